/*
 * Binds a layout whose RelativeLayout root holds one custom button, an ImageView and two custom
 * text views, exposing each as a public final field. Both inflate overloads inflate the layout,
 * attach it only when asked, and pass the root to bind. bind looks up the four views in field
 * order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ContentPinkSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ImageView imageViewError;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  private ContentPinkSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnOK, @NonNull ImageView imageViewError,
      @NonNull TextViewTelefonicaLight tvErrorDesc,
      @NonNull TextViewTelefonicaLight tvErrorHeader) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.imageViewError = imageViewError;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPinkSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPinkSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attachToParent true with a null parent fails at
    // the addView below.
    View root = inflater.inflate(R.layout.content_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPinkSplashScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btnOK is checked first, so a layout missing it and any later view reports only btnOK's id.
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

      id = R.id.tvErrorHeader;
      TextViewTelefonicaLight tvErrorHeader = rootView.findViewById(id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException replaces the
      // missing-view error.
      return new ContentPinkSplashScreenBinding((RelativeLayout) rootView, btnOK, imageViewError,
          tvErrorDesc, tvErrorHeader);
    }
    // With tvErrorHeader absent, the three earlier lookups succeed, id keeps tvErrorHeader's id,
    // and the message ends in package:id/tvErrorHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
