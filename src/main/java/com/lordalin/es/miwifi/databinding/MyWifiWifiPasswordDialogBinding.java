/*
 * Fills the main network password dialog from the view model and passes Accept and Cancel clicks
 * to it. The public constructor maps eight slots through sViewsWithIds, and the private one casts
 * seven views from slots 1 to 7: the field, two text views, the strength image and label, and the
 * two buttons. Each executeBindings pass clears the single flag, sets both listeners again, and
 * writes the password from getProfile().getNormalWifi() into the field when a view model exists.
 * The two texts and the strength views get fields only and receive no bound values here.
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
import customViews.TextViewMovistarRegular;

/**
 * Binding for layout my_wifi_wifi_password_dialog: the field starts with the 2.4 GHz password; Accept
 * and Cancel go to the view model.
 */
public class MyWifiWifiPasswordDialogBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root; the seven ids take slots 1 to 7 in the order the private constructor
     * casts them, so both lists must change together.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextPassword, 1);
        sViewsWithIds.put(R.id.tvWifiPasswordDialogText, 2);
        sViewsWithIds.put(R.id.tvWifiPasswordDialogText02, 3);
        sViewsWithIds.put(R.id.ivPasswordStrength, 4);
        sViewsWithIds.put(R.id.tvPasswordStrength, 5);
        sViewsWithIds.put(R.id.btnAccept, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }

    @NonNull
    public final EditText editTextPassword;
    @NonNull
    public final TextViewMovistarRegular tvWifiPasswordDialogText;
    @NonNull
    public final TextViewMovistarRegular tvWifiPasswordDialogText02;
    @NonNull
    public final ImageView ivPasswordStrength;
    @NonNull
    public final TextViewMovistarBold tvPasswordStrength;
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final Button btnCancel;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public MyWifiWifiPasswordDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MyWifiWifiPasswordDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        editTextPassword = (EditText) bindings[1];
        // The two dialog text views are cast to the custom regular-weight type and the strength
        // label to the bold type; the layout must use those exact classes or the cast fails.
        tvWifiPasswordDialogText = (TextViewMovistarRegular) bindings[2];
        tvWifiPasswordDialogText02 = (TextViewMovistarRegular) bindings[3];
        ivPasswordStrength = (ImageView) bindings[4];
        tvPasswordStrength = (TextViewMovistarBold) bindings[5];
        btnAccept = (Button) bindings[6];
        btnCancel = (Button) bindings[7];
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
            // Any set bit counts as pending: true after construction or setViewModel, false once
            // executeBindings has run.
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
        // Only bit 0x1 is ever set, so the flags are cleared unread and every binding below runs
        // on each pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // The listeners are rebuilt each pass and look up mViewModel only when clicked; with no
        // view model then, the click is dropped.
        btnAccept.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onChangeWifiPasswordDialogClicked();
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDismissWifiPasswordDialogCLicked();
            }
        });
        // Writes the stored password only if a view model is set; because this runs on every pass,
        // a rebind while the dialog is open replaces what the user typed.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(editTextPassword, viewModel.getProfile().getNormalWifi().getWifiPassword());
        }
    }

}
