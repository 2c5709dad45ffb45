/*
 * Wraps the pairing choice screen's back image and two buttons and sends their clicks to a
 * MultipleRouterPairingScreenViewModel. The views come out of the array that mapBindings fills
 * from sViewsWithIds. setViewModel and invalidateAll set the dirty bit and queue a rebind.
 * executeBindings then clears the bit and attaches the three listeners. Each listener reads
 * mViewModel only when clicked, so swapping the view model takes effect at once, and a click with
 * no view model does nothing.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel;

/**
 * Binding for layout activity_multiple_router_pairing: pair the new router, see the stored network,
 * or go back, each through the view model.
 */
public class ActivityMultipleRouterPairingBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; the constructor reads back exactly
     * slots 1, 2 and 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.btnNewRouter, 2);
        sViewsWithIds.put(R.id.btnMyNetwork, 3);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Button btnNewRouter;
    @NonNull
    public final Button btnMyNetwork;
    @Nullable
    private MultipleRouterPairingScreenViewModel mViewModel;
    /**
     * Dirty bits for the bindable inputs; with one view model only bit 0x1 is used. Starting at -1
     * makes hasPendingBindings report true even before the constructor's invalidateAll resets the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMultipleRouterPairingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 keeps slot 3, the highest one in sViewsWithIds, in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMultipleRouterPairingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        btnNewRouter = (Button) bindings[2];
        btnMyNetwork = (Button) bindings[3];
        setRootTag(root);
        // Queues the first bind. The click listeners are attached only when it runs, so until then
        // the views have none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes this same lock.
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
            setViewModel((MultipleRouterPairingScreenViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MultipleRouterPairingScreenViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any other bits, but with only 0x1 in use this just sets it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that viewModel changed before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public MultipleRouterPairingScreenViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the views are touched, so a setViewModel arriving
            // during this pass sets them again and earns a pass of its own.
            mDirtyFlags = 0;
        }
        MultipleRouterPairingScreenViewModel viewModel = mViewModel;
        // The listeners are rebuilt on every pass, but they read the field mViewModel rather than
        // the local copy, so each click reaches whichever model is current.
        backButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
        btnNewRouter.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onStartPairingRouterClicked();
            }
        });
        btnMyNetwork.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onOpenShareRouterDataClicked();
            }
        });
    }

    @NonNull
    public static ActivityMultipleRouterPairingBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_multiple_router_pairing, null, false);
    }
}
