/*
 * Binds the my_repeater_password_view layout to typed fields for its RelativeLayout root and two
 * header text views. Both inflate overloads build the tree without attaching it, optionally add it
 * to the parent, and pass it to bind. bind looks up each required child by id and throws when one
 * is absent.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRepeaterPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout myRepeaterPasswordView;

  @NonNull
  public final TextViewMovistarRegular tvHeaderRepeaterWifiName;

  @NonNull
  public final TextViewTelefonicaLight tvHeaderRepeaterWifiTitle;

  private MyRepeaterPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRepeaterPasswordView,
      @NonNull TextViewMovistarRegular tvHeaderRepeaterWifiName,
      @NonNull TextViewTelefonicaLight tvHeaderRepeaterWifiTitle) {
    this.rootView = rootView;
    this.myRepeaterPasswordView = myRepeaterPasswordView;
    this.tvHeaderRepeaterWifiName = tvHeaderRepeaterWifiName;
    this.tvHeaderRepeaterWifiTitle = tvHeaderRepeaterWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is never attached, and the root's layout params stay unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.my_repeater_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterPasswordViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout myRepeaterPasswordView = (RelativeLayout) rootView;

      id = R.id.tvHeaderRepeaterWifiName;
      TextViewMovistarRegular tvHeaderRepeaterWifiName = rootView.findViewById(id);
      if (tvHeaderRepeaterWifiName == null) {
        break missingId;
      }

      id = R.id.tvHeaderRepeaterWifiTitle;
      TextViewTelefonicaLight tvHeaderRepeaterWifiTitle = rootView.findViewById(id);
      if (tvHeaderRepeaterWifiTitle == null) {
        break missingId;
      }

      return new MyRepeaterPasswordViewBinding((RelativeLayout) rootView, myRepeaterPasswordView,
          tvHeaderRepeaterWifiName, tvHeaderRepeaterWifiTitle);
    }
    // id holds the first lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
