/*
 * Binds the screen shown after too many router failures: one button, an image and three text views
 * under a RelativeLayout root. inflate builds the tree from its layout and always ends in bind.
 * bind looks up the five children by id in a fixed order. It either wraps them in a new binding or
 * throws, naming the first id it could not find.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewTelefonicaLight;

public final class ActivityRouterUnavailableTooManyFailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The five public fields are descendants of this view, found through
   * findViewById.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc2;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  private ActivityRouterUnavailableTooManyFailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnOK, @NonNull ImageView imageViewError,
      @NonNull TextViewTelefonicaLight tvErrorDesc, @NonNull TextViewTelefonicaLight tvErrorDesc2,
      @NonNull TextViewTelefonicaLight tvErrorHeader) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.imageViewError = imageViewError;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorDesc2 = tvErrorDesc2;
    this.tvErrorHeader = tvErrorHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterUnavailableTooManyFailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterUnavailableTooManyFailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. addView attaches it only when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_router_unavailable_too_many_fails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterUnavailableTooManyFailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup starts at rootView and searches its descendants. If both btnOK and tvErrorHeader
    // were absent, the break at btnOK fires first, so only btnOK is reported.
    missingId: {
      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.imageViewError;
      ImageView imageViewError = rootView.findViewById(id);
      if (imageViewError == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewTelefonicaLight tvErrorDesc = rootView.findViewById(id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc2;
      TextViewTelefonicaLight tvErrorDesc2 = rootView.findViewById(id);
      if (tvErrorDesc2 == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewTelefonicaLight tvErrorHeader = rootView.findViewById(id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new ActivityRouterUnavailableTooManyFailsBinding((RelativeLayout) rootView, btnOK,
          imageViewError, tvErrorDesc, tvErrorDesc2, tvErrorHeader);
    }
    // The resource name, such as package:id/tvErrorDesc2, makes the message readable where the raw
    // id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
