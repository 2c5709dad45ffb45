/*
 * Binds the unsupported-router screen: two buttons, a bottom LinearLayout and four text views
 * under a RelativeLayout root. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds the seven children by id in a fixed order. If any is absent it throws with the
 * first missing resource name, otherwise it builds the binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityRouterUnsupportedPinkSplashScreenBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. The public fields hold views found inside it by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnShareData;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewMovistarRegular tvErrorHeader;

  @NonNull
  public final TextViewTelefonicaLight tvRouterList;

  @NonNull
  public final TextViewTelefonicaLight tvShareDesc;

  private ActivityRouterUnsupportedPinkSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull ButtonMovistarRegularPlainStyle btnOK,
      @NonNull ButtonMovistarRegularPlainStyle btnShareData,
      @NonNull TextViewTelefonicaLight tvErrorDesc, @NonNull TextViewMovistarRegular tvErrorHeader,
      @NonNull TextViewTelefonicaLight tvRouterList,
      @NonNull TextViewTelefonicaLight tvShareDesc) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnOK = btnOK;
    this.btnShareData = btnShareData;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
    this.tvRouterList = tvRouterList;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterUnsupportedPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterUnsupportedPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only contributes
    // layout params. The explicit addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_router_unsupported_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterUnsupportedPinkSplashScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of lookups decides what is reported. For example, if the first four views are
    // found but tvRouterList and tvShareDesc are missing, id is R.id.tvRouterList at the break,
    // and only that view appears in the exception.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnShareData;
      ButtonMovistarRegularPlainStyle btnShareData = rootView.findViewById(id);
      if (btnShareData == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewTelefonicaLight tvErrorDesc = rootView.findViewById(id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewMovistarRegular tvErrorHeader = rootView.findViewById(id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      id = R.id.tvRouterList;
      TextViewTelefonicaLight tvRouterList = rootView.findViewById(id);
      if (tvRouterList == null) {
        break missingId;
      }

      id = R.id.tvShareDesc;
      TextViewTelefonicaLight tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      // This is reached only when all seven lookups return views. Casting the root to
      // RelativeLayout throws ClassCastException for any other root type.
      return new ActivityRouterUnsupportedPinkSplashScreenBinding((RelativeLayout) rootView,
          bottomLinear, btnOK, btnShareData, tvErrorDesc, tvErrorHeader, tvRouterList, tvShareDesc);
    }
    // getResourceName maps the id to package:type/entry form, so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
