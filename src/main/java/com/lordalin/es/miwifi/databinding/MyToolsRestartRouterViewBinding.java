/*
 * Shows the restart-router entry of the tools screen and passes a click on its root to the view
 * model. The constructor maps the root RelativeLayout, makes one click callback with source id 1,
 * then calls invalidateAll, which sets bit 0x2 and schedules a rebind. executeBindings attaches
 * the callback in that pass. setViewModel sets only bit 0x1, so a new view model is picked up
 * through the field read at click time, not through a new listener.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

/**
 * Binding for layout my_tools_restart_router_view, the restart router entry of the tools screen, included by activity_my_tools.
 * A click anywhere on the root calls MyToolsViewModel.onRestartRouterClicked.
 */
public class MyToolsRestartRouterViewBinding extends ViewDataBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    @Bindable
    protected MyToolsViewModel mViewModel;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x2; bit 0x1 marks a new view model, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public MyToolsRestartRouterViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot, index 0 for the root, with no id table, since no child view is
        // reached by id.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4, the view model, is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((MyToolsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyToolsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MyToolsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the same lock keeps a flag set during this pass for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads mViewModel at click time, so it is set once, on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // One read into a local keeps the null check and the call on the same object; with no view
        // model the click does nothing.
        MyToolsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRestartRouterClicked();
        }
    }
}
