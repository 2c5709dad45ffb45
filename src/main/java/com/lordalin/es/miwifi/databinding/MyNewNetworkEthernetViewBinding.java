/*
 * Binds the ethernet card to a MyNewNetworkViewModel; the only bound property is the card's
 * visibility. A binding pass runs after setViewModel or invalidateAll. It clears the dirty bit
 * and, when a model is present, reads getHideEthernetView once. No observable fields are
 * registered, so later changes inside the model are not seen until one of those calls schedules
 * another pass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewTelefonicaLight;

/**
 * Binding for layout my_new_network_ethernet_view, the cable card of my networks: hidden where the
 * view model says so.
 */
public class MyNewNetworkEthernetViewBinding extends ViewDataBinding {
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views found by id, at slots 1 and 2 of the three-slot array.
        sViewsWithIds.put(R.id.ethernetBlock, 1);
        sViewsWithIds.put(R.id.newEthernetConnectedDevicesCount, 2);
    }

    @NonNull
    public final RelativeLayout ethernetBlock;
    /**
     * Kept as a field, but executeBindings never writes it.
     */
    @NonNull
    public final TextViewTelefonicaLight newEthernetConnectedDevicesCount;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll replaces it with 0x1, the only bit
     * used.
     */
    private long mDirtyFlags = -1L;

    public MyNewNetworkEthernetViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MyNewNetworkEthernetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ethernetBlock = (RelativeLayout) bindings[1];
        newEthernetConnectedDevicesCount = (TextViewTelefonicaLight) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // Any other id returns false; a value of the wrong type throws ClassCastException at
            // the cast.
            setViewModel((MyNewNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyNewNetworkViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // With a null model the visibility is left as it was, not reset; for example, after
        // setViewModel(null) a hidden card stays hidden.
        if (viewModel != null) {
            // True gives GONE, which also gives up the card's space in the layout; false gives
            // VISIBLE.
            ethernetBlock.setVisibility(viewModel.getHideEthernetView() ? View.GONE : View.VISIBLE);
        }
    }

}
