/*
 * Binding for a layout whose six views are found by id and exposed as public final fields. The
 * view model can be set and read back. Setting it, or calling invalidateAll, raises the single
 * dirty bit and requests a rebind. executeBindings clears that bit and sets nothing on the views,
 * so their content comes from the layout and from callers using the fields. The dirty flag is
 * touched only under synchronized(this).
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binding for layout wifi_changed_dialog (reconnect by hand); the screen fills and handles its views.
 */
public class WifiChangedDialogBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its slot index; slots 1 to 6 must match the casts in the private
     * constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvText01, 2);
        sViewsWithIds.put(R.id.tvNewPassContainer, 3);
        sViewsWithIds.put(R.id.btnCopy, 4);
        sViewsWithIds.put(R.id.tvKeyCopied, 5);
        sViewsWithIds.put(R.id.btnConnect, 6);
    }

    @NonNull
    public final TextViewMovistarRegular tvTitle;
    @NonNull
    public final TextViewMovistarRegular tvText01;
    @NonNull
    public final TextViewMovistarRegular tvNewPassContainer;
    @NonNull
    public final Button btnCopy;
    @NonNull
    public final TextViewMovistarRegular tvKeyCopied;
    @NonNull
    public final Button btnConnect;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public WifiChangedDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six views sit at 1 to 6, and index 0 is left unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WifiChangedDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        tvTitle = (TextViewMovistarRegular) bindings[1];
        tvText01 = (TextViewMovistarRegular) bindings[2];
        tvNewPassContainer = (TextViewMovistarRegular) bindings[3];
        btnCopy = (Button) bindings[4];
        tvKeyCopied = (TextViewMovistarRegular) bindings[5];
        btnConnect = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for all bindings, the view model included.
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
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Not an override: this class extends ViewDataBinding directly, so it declares the view-model
     * field and its accessors itself.
     */
    public void setViewModel(@Nullable MyNewNetworkViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Returns whatever setViewModel last stored, possibly null.
     */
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
    }

}
