/*
 * Binds the new network screen: a toolbar with a back image and title, plus the included
 * content_my_new_network layout, which has its own ContentMyNewNetworkBinding. One
 * MyNewNetworkViewModel is shared by both. Each pass of executeBindings hands the model to the
 * child and flushes the child's bindings right away. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are all forwarded to the child as well, so the child never lags behind its
 * parent. Back clicks read mViewModel when they happen.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binding for layout activity_my_new_network: the toolbar (back goes to the view model) and the
 * included content, given the same view model.
 */
public class ActivityMyNewNetworkBinding extends ViewDataBinding {
    /**
     * Declares one include, content_my_new_network, nested under binding slot 0 and stored in slot
     * 3 of the bindings array.
     */
    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 matches the bindings array size that the constructor passes to mapBindings.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"content_my_new_network"},
            new int[] {3},
            new int[] {R.layout.content_my_new_network});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextViewMovistarRegular toolbarTitle;
    @NonNull
    public final ContentMyNewNetworkBinding myNewNetworkContent;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    /**
     * The dirty bits start at -1, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyNewNetworkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyNewNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        toolbarTitle = (TextViewMovistarRegular) bindings[2];
        // For an include, mapBindings stores the child's binding object in the slot rather than a
        // View.
        myNewNetworkContent = (ContentMyNewNetworkBinding) bindings[3];
        // Registers the child as contained in this binding, tying its rebinds to this one.
        setContainedBinding(myNewNetworkContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included content too, so a full rebind also refreshes it.
        myNewNetworkContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included content has any left; own
        // flags are checked first.
        return myNewNetworkContent.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        myNewNetworkContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyNewNetworkViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Only bit 0x1 is in use, so this marks the whole binding dirty.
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
            // Clears the flags before binding, so a model set during the pass triggers another
            // one.
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // The listener looks up mViewModel at click time, so a back click with no view model is
        // ignored.
        backButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
        // Passes the model down on every pass, null included. executeBindingsOn then runs the
        // child's pending bindings now, so parent and child update in the same pass.
        myNewNetworkContent.setViewModel(viewModel);
        executeBindingsOn(myNewNetworkContent);
    }

    @NonNull
    public static ActivityMyNewNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_new_network, null, false);
    }
}
