/*
 * Declares the views of the Wi-Fi Plus password dialog as public final fields, plus the view model
 * field, and leaves setViewModel abstract so a subclass stores the model and schedules the rebind.
 * The constructor receives views that have already been located; it passes the binding component,
 * root and local field count to ViewDataBinding and copies the nine views into their fields.
 * getViewModel only reads mViewModel, which this class never writes itself.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

/**
 * Abstract binding for layout my_wifi_wifi_plus_password_dialog: the views as final fields,
 * setViewModel left to MyWifiWifiPlusPasswordDialogBindingImpl.
 */
public abstract class MyWifiWifiPlusPasswordDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final ImageView ivPasswordStrength;

    @NonNull
    public final RelativeLayout rlWifiPwdInfo;

    @NonNull
    public final TextViewMovistarBold tvPasswordStrength;

    @NonNull
    public final TextViewMovistarRegular tvRenameWifiPasswordDialogTitle;

    @NonNull
    public final TextViewMovistarRegular tvWifiPasswordDialogText;

    @NonNull
    public final TextViewMovistarRegular tvWifiPasswordDialogText02;

    @Bindable
    protected MyNewNetworkViewModel mViewModel;

    protected MyWifiWifiPlusPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnAccept, Button btnCancel, EditText editTextPassword,
        ImageView ivPasswordStrength, RelativeLayout rlWifiPwdInfo,
        TextViewMovistarBold tvPasswordStrength,
        TextViewMovistarRegular tvRenameWifiPasswordDialogTitle,
        TextViewMovistarRegular tvWifiPasswordDialogText,
        TextViewMovistarRegular tvWifiPasswordDialogText02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.editTextPassword = editTextPassword;
        this.ivPasswordStrength = ivPasswordStrength;
        this.rlWifiPwdInfo = rlWifiPwdInfo;
        this.tvPasswordStrength = tvPasswordStrength;
        this.tvRenameWifiPasswordDialogTitle = tvRenameWifiPasswordDialogTitle;
        this.tvWifiPasswordDialogText = tvWifiPasswordDialogText;
        this.tvWifiPasswordDialogText02 = tvWifiPasswordDialogText02;
    }

    /**
     * Implementations must set mViewModel and request a rebind for the dialog to reflect the new
     * model.
     */
    public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

    /**
     * Null until setViewModel has been called with a model.
     */
    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

}
