/*
 * Abstract data binding base for the share_credentials_dialog layout. It holds final references to
 * the dialog's two buttons, its share-option radio group and radio buttons, two icons, a title and
 * a plain View, plus a bindable view model. Every static inflate and bind overload hands the
 * layout id to the data binding library, which returns an instance of a concrete subclass. The
 * non-deprecated overloads fill in DataBindingUtil's default component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

public abstract class ShareCredentialsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final View credentialsView;

  @NonNull
  public final ImageView qrIcon;

  @NonNull
  public final RadioButton rbGenerateQr;

  @NonNull
  public final RadioButton rbSendCredentials;

  @NonNull
  public final RadioGroup rgShareOptions;

  @NonNull
  public final TextViewMovistarRegular tvGuestPasswordWarningTitle;

  @NonNull
  public final ImageView whatsappIcon;

  /**
   * Protected so the implementing subclass can store it; getViewModel returns null until it is
   * set.
   */
  @Bindable
  protected MyNewNetworkViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ShareCredentialsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOK, View credentialsView, ImageView qrIcon,
      RadioButton rbGenerateQr, RadioButton rbSendCredentials, RadioGroup rgShareOptions,
      TextViewMovistarRegular tvGuestPasswordWarningTitle, ImageView whatsappIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.credentialsView = credentialsView;
    this.qrIcon = qrIcon;
    this.rbGenerateQr = rbGenerateQr;
    this.rbSendCredentials = rbSendCredentials;
    this.rgShareOptions = rgShareOptions;
    this.tvGuestPasswordWarningTitle = tvGuestPasswordWarningTitle;
    this.whatsappIcon = whatsappIcon;
  }

  public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

  @Nullable
  public MyNewNetworkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets the default component at call time and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns its binding typed as this class.
    return ViewDataBinding.<ShareCredentialsDialogBinding>inflateInternal(inflater, R.layout.share_credentials_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the result is not attached to any parent.
    return ViewDataBinding.<ShareCredentialsDialogBinding>inflateInternal(inflater, R.layout.share_credentials_dialog, null, false, component);
  }

  @NonNull
  public static ShareCredentialsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCredentialsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind is given the layout id so it can build the matching binding for a
    // view that is already inflated; the cast narrows its general result type to this class.
    return (ShareCredentialsDialogBinding)bind(component, view, R.layout.share_credentials_dialog);
  }
}
