/*
 * Gives typed access to a loading dialog's cancel button, tips text and progress bar under a
 * RelativeLayout root, which is also exposed as myLoadingDialog. inflate builds the layout and
 * passes it to bind. bind finds each child by ID and throws, naming the first one that is missing.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class LoadingDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnWaitforitCancel;

  @NonNull
  public final TextViewMovistarRegular loadingtips;

  @NonNull
  public final RelativeLayout myLoadingDialog;

  @NonNull
  public final ProgressBar routerInternetProgressBar;

  private LoadingDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ButtonMovistarRegularPlainStyle btnWaitforitCancel,
      @NonNull final TextViewMovistarRegular loadingtips,
      @NonNull final RelativeLayout myLoadingDialog,
      @NonNull final ProgressBar routerInternetProgressBar) {
    this.rootView = rootView;
    this.btnWaitforitCancel = btnWaitforitCancel;
    this.loadingtips = loadingtips;
    this.myLoadingDialog = myLoadingDialog;
    this.routerInternetProgressBar = routerInternetProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The lookups run in the order cancel button, tips text, progress bar. id is set before each
    // lookup, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.btn_waitforit_cancel;
      ButtonMovistarRegularPlainStyle btnWaitforitCancel = rootView.findViewById(id);
      if (btnWaitforitCancel == null) {
        break missingId;
      }

      id = R.id.loadingtips;
      TextViewMovistarRegular loadingtips = rootView.findViewById(id);
      if (loadingtips == null) {
        break missingId;
      }

      // The root doubles as myLoadingDialog, so this cast needs no lookup and leaves id unchanged;
      // a root of another type throws ClassCastException.
      RelativeLayout myLoadingDialog = (RelativeLayout) rootView;

      id = R.id.routerInternetProgressBar;
      ProgressBar routerInternetProgressBar = rootView.findViewById(id);
      if (routerInternetProgressBar == null) {
        break missingId;
      }

      return new LoadingDialogBinding((RelativeLayout) rootView, btnWaitforitCancel, loadingtips,
          myLoadingDialog, routerInternetProgressBar);
    }
    // The exception message carries the resource name of the missing view, which identifies the
    // layout entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
