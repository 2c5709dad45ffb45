/*
 * Binds the share-credentials dialog. Construction maps the layout's views by id into the base
 * class's fields. Each invalidateAll or setViewModel call raises the single dirty bit and asks for
 * a rebind. executeBindings then clears that bit and wires the Cancel button. The dirty flags are
 * read and written only inside synchronized(this).
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binds share_credentials_dialog: Cancel goes to the view model; the screen handles the options and OK.
 */
public class ShareCredentialsDialogBindingImpl extends ShareCredentialsDialogBinding {
    /**
     * Maps each layout id to its slot index in the array that mapBindings returns; the index order
     * must match the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnOK, 2);
        sViewsWithIds.put(R.id.credentialsView, 3);
        sViewsWithIds.put(R.id.qrIcon, 4);
        sViewsWithIds.put(R.id.rbGenerateQr, 5);
        sViewsWithIds.put(R.id.rbSendCredentials, 6);
        sViewsWithIds.put(R.id.rgShareOptions, 7);
        sViewsWithIds.put(R.id.tvGuestPasswordWarningTitle, 8);
        sViewsWithIds.put(R.id.whatsappIcon, 9);
    }
    private long mDirtyFlags = -1L;

    public ShareCredentialsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indexes 1 to 9 receive the views listed above, and index 0 is not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShareCredentialsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (View) bindings[3]
            , (ImageView) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[7]
            , (TextViewMovistarRegular) bindings[8]
            , (ImageView) bindings[9]
            );
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, which is what attaches the Cancel
        // listener.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable belongs to this layout; returning false tells the caller
        // that any other id was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyNewNetworkViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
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
        // A new listener replaces the old one on each rebind. It reads mViewModel when clicked, so
        // Cancel does nothing while the view model is null.
        btnCancel.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDismissShareInfoEventClicked();
            }
        });
    }
}
