/*
 * Binds the Wi-Fi power layout: a toolbar with a back button and title, a detector image and a
 * power-number text. Both inflate overloads end in bind, which resolves the five views under the
 * RelativeLayout root or throws naming the first absent ID. An instance therefore always holds
 * every view, in final fields set once by the private constructor.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ActivityWifiPowerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView detector;

  @NonNull
  public final TextViewMovistarRegular powerNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ActivityWifiPowerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView detector, @NonNull TextViewMovistarRegular powerNumber,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.detector = detector;
    this.powerNumber = powerNumber;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the inflated root; the add, if
    // requested, follows.
    View root = inflater.inflate(R.layout.activity_wifi_power, parent, false);
    if (attachToParent) {
      // Attaching with a null parent fails here, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiPowerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in field-name order, so with several views missing, the first in this sequence is
      // the one reported.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detector;
      ImageView detector = rootView.findViewById(id);
      if (detector == null) {
        break missingId;
      }

      id = R.id.power_number;
      TextViewMovistarRegular powerNumber = rootView.findViewById(id);
      if (powerNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityWifiPowerBinding((RelativeLayout) rootView, backButton, detector,
          powerNumber, toolbar, toolbarTitle);
    }
    // id is the lookup that returned null. For example, a missing power_number is reported after
    // backButton and detector resolved.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
