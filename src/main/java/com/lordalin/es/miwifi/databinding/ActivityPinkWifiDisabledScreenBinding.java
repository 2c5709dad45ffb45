/*
 * Finds the wifi-disabled screen's views once and keeps them in final fields for the caller. Both
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * with its resource name. Otherwise it casts the root to RelativeLayout and constructs the binding
 * with every child it found.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPinkWifiDisabledScreenBinding implements ViewBinding {
  /**
   * This field is private and is only handed out through getRoot. The public fields below are
   * descendants of this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOpenSplash;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnShareData;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView routerIcon;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewMovistarRegular tvErrorHeader;

  @NonNull
  public final TextViewTelefonicaLight tvShareDesc;

  private ActivityPinkWifiDisabledScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull ButtonMovistarRegularPlainStyle btnOpenSplash,
      @NonNull ButtonMovistarRegularPlainStyle btnShareData, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView routerIcon, @NonNull TextViewTelefonicaLight tvErrorDesc,
      @NonNull TextViewMovistarRegular tvErrorHeader,
      @NonNull TextViewTelefonicaLight tvShareDesc) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnOpenSplash = btnOpenSplash;
    this.btnShareData = btnShareData;
    this.buttonLayout = buttonLayout;
    this.routerIcon = routerIcon;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinkWifiDisabledScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinkWifiDisabledScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params. addView then
    // attaches the root only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pink_wifi_disabled_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinkWifiDisabledScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so when several views are absent only the first one is
    // reported. For example, if bottomLinear is found but btnOpenSplash is not, id still holds
    // R.id.btnOpenSplash at the break.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnOpenSplash;
      ButtonMovistarRegularPlainStyle btnOpenSplash = rootView.findViewById(id);
      if (btnOpenSplash == null) {
        break missingId;
      }

      id = R.id.btnShareData;
      ButtonMovistarRegularPlainStyle btnShareData = rootView.findViewById(id);
      if (btnShareData == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.routerIcon;
      ImageView routerIcon = rootView.findViewById(id);
      if (routerIcon == null) {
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

      id = R.id.tvShareDesc;
      TextViewTelefonicaLight tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityPinkWifiDisabledScreenBinding((RelativeLayout) rootView, bottomLinear,
          btnOpenSplash, btnShareData, buttonLayout, routerIcon, tvErrorDesc, tvErrorHeader,
          tvShareDesc);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
