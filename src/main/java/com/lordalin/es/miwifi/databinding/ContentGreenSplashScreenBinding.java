/*
 * Binds a layout whose RelativeLayout root holds two custom buttons, an ImageView and two custom
 * text views, exposing each as a public final field. inflate inflates the layout, adds it to the
 * parent only on request, and hands it to bind. bind checks all five views in field order before
 * calling the private constructor. A missing view makes bind throw a NullPointerException with
 * that view's resource name.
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

public final class ContentGreenSplashScreenBinding implements ViewBinding {
  /**
   * Top view of the layout, private and reached only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnCambioDispCompartirOK;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnNoThanks;

  @NonNull
  public final ImageView imageViewConfirm;

  @NonNull
  public final TextViewTelefonicaLight tvConfirmDesc;

  @NonNull
  public final TextViewTelefonicaLight tvConfirmHeader;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check there.
   */
  private ContentGreenSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnCambioDispCompartirOK,
      @NonNull ButtonMovistarRegularPlainStyle btnNoThanks, @NonNull ImageView imageViewConfirm,
      @NonNull TextViewTelefonicaLight tvConfirmDesc,
      @NonNull TextViewTelefonicaLight tvConfirmHeader) {
    this.rootView = rootView;
    this.btnCambioDispCompartirOK = btnCambioDispCompartirOK;
    this.btnNoThanks = btnNoThanks;
    this.imageViewConfirm = imageViewConfirm;
    this.tvConfirmDesc = tvConfirmDesc;
    this.tvConfirmHeader = tvConfirmHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGreenSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGreenSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterwards keeps layout params from parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_green_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGreenSplashScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The two buttons are checked before the image and texts, so a layout missing both a button
      // and a text view reports the button's id.
      id = R.id.btnCambioDispCompartirOK;
      ButtonMovistarRegularPlainStyle btnCambioDispCompartirOK = rootView.findViewById(id);
      if (btnCambioDispCompartirOK == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      ButtonMovistarRegularPlainStyle btnNoThanks = rootView.findViewById(id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.imageViewConfirm;
      ImageView imageViewConfirm = rootView.findViewById(id);
      if (imageViewConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmDesc;
      TextViewTelefonicaLight tvConfirmDesc = rootView.findViewById(id);
      if (tvConfirmDesc == null) {
        break missingId;
      }

      id = R.id.tvConfirmHeader;
      TextViewTelefonicaLight tvConfirmHeader = rootView.findViewById(id);
      if (tvConfirmHeader == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException is thrown instead
      // of the missing-view error.
      return new ContentGreenSplashScreenBinding((RelativeLayout) rootView, btnCambioDispCompartirOK,
          btnNoThanks, imageViewConfirm, tvConfirmDesc, tvConfirmHeader);
    }
    // With imageViewConfirm absent, id stays at its value after two successful button lookups, and
    // the message ends in package:id/imageViewConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
