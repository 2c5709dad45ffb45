/*
 * Fills the guest password dialog from the view model and wires its Accept and Cancel buttons to
 * it. The public constructor maps six slots through sViewsWithIds, and the private one casts the
 * password field, the strength image, the strength text and both buttons, then invalidates.
 * executeBindings clears the only dirty bit, sets both listeners again, and copies the guest
 * password from getProfile().getNormalWifi() into the field when a view model is present. The
 * strength image and text get fields here, but no value is bound to them in this pass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarBold;

/**
 * Binding for layout my_wifi_guest_wifi_password_dialog: the field starts with the guest password;
 * Accept and Cancel go to the view model.
 */
public class MyWifiGuestWifiPasswordDialogBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, so the five ids below fill slots 1 to 5; the order must match the casts
     * in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.ivGuestPasswordStrength, 2);
        sViewsWithIds.put(R.id.tvGuestPasswordStrength, 3);
        sViewsWithIds.put(R.id.btnAccept, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView ivGuestPasswordStrength;
    @NonNull
    public final TextViewMovistarBold tvGuestPasswordStrength;
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final Button btnCancel;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public MyWifiGuestWifiPasswordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root and five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MyWifiGuestWifiPasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast follows the slot given in sViewsWithIds; a view type changed in the layout
        // would fail here with a ClassCastException.
        editText = (EditText) bindings[1];
        ivGuestPasswordStrength = (ImageView) bindings[2];
        tvGuestPasswordStrength = (TextViewMovistarBold) bindings[3];
        btnAccept = (Button) bindings[4];
        btnCancel = (Button) bindings[5];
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
            // Any set bit means a pending pass; after construction or setViewModel this stays true
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // With a single flag bit there is nothing to choose between, so the flags are reset
            // and every binding below runs.
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // Listeners are replaced on every pass; they read mViewModel when clicked, so a null view
        // model at that moment makes the click do nothing.
        btnAccept.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onChangeWifiGuestPasswordDialogClicked();
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDismissWifiGuestPasswordDialogCLicked();
            }
        });
        // The field is only written when a view model exists; each pass resets it to the stored
        // guest password, so text typed before a rebind is replaced.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(editText, viewModel.getProfile().getNormalWifi().getWifiGuestPassword());
        }
    }

}
