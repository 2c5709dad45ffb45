/*
 * Connects a layout that has a back button and three included sub-layouts to a MyToolsViewModel
 * through the data binding library. The constructor has mapBindings gather the views into a
 * twelve-slot array, then unpacks it into superclass and local fields. mDirtyFlags records pending
 * work: bit 0x1 when a view model is set, bit 0x2 on full invalidation. executeBindings reads and
 * clears these bits, forwards the view model to each included binding, attaches the back-button
 * listener, and runs the children. Invalidation, pending checks and the lifecycle owner are passed
 * on to the three included bindings too.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyToolsBindingImpl extends ActivityMyToolsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * The view at index 2 includes three layouts; their bindings fill indexes 3, 4 and 5, in the
     * same order as the names and layout ids listed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"my_tools_diagnostic_view", "my_tools_speedtest_view", "my_tools_restart_router_view"},
            new int[] {3, 4, 5},
            new int[] {com.lordalin.es.miwifi.R.layout.my_tools_diagnostic_view,
                com.lordalin.es.miwifi.R.layout.my_tools_speedtest_view,
                com.lordalin.es.miwifi.R.layout.my_tools_restart_router_view});
        // Views found by id land at indexes 6 through 11, which the constructor casts and passes
        // to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.toolbar, 6);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.toolbar_title, 7);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.tools_tips, 8);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.tvRepeaterSpaced, 9);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.tvToolsTip, 10);
        sViewsWithIds.put(com.lordalin.es.miwifi.R.id.myNetworkHeader, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsDiagnosticViewBinding mboundView21;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsSpeedtestViewBinding mboundView22;
    @NonNull
    private final com.lordalin.es.miwifi.databinding.MyToolsRestartRouterViewBinding mboundView23;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a twelve-entry array using the include and id tables;
     * the private constructor below unpacks it.
     */
    public ActivityMyToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields; there are none, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (customViews.TextViewMovistarRegular) bindings[9]
            , (customViews.TextViewTelefonicaLight) bindings[10]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.lordalin.es.miwifi.databinding.MyToolsDiagnosticViewBinding) bindings[3];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.lordalin.es.miwifi.databinding.MyToolsSpeedtestViewBinding) bindings[4];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.lordalin.es.miwifi.databinding.MyToolsRestartRouterViewBinding) bindings[5];
        setContainedBinding(this.mboundView23);
        setRootTag(root);
        // listeners
        mCallback41 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Starts with the full-invalidation bit set, so the first pass both forwards the view
        // model and attaches the click listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, since a full pass also does the 0x1 work;
     * the included bindings are invalidated before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding does; only
     * this binding's own flags are read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 4, so the caller can tell the variable was not
        // taken; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyToolsViewModel ViewModel) {
        // Only bit 0x1 is set, so the next pass forwards the new view model but leaves the click
        // listener as it is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change made while bindings run sets
        // a fresh bit, which triggers another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so
        // the view model, even if null, goes to all three children. After a later setViewModel the
        // flags are 0x1, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView21.setViewModel(viewModel);
            this.mboundView22.setViewModel(viewModel);
            this.mboundView23.setViewModel(viewModel);
        }
        // Only a full invalidation attaches the listener; a view-model change alone skips it,
        // because the callback reads the view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback41);
        }
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }

    /**
     * sourceId is not checked because this binding creates one callback, with id 1. Since
     * mViewModel is read on each click, a later setViewModel takes effect at once, and with no
     * view model set the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.lordalin.es.miwifi.viewmodels.MyToolsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onGoBackClicked();
        }
    }
}
