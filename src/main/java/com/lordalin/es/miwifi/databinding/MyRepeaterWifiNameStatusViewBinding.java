/*
 * Binds the my_repeater_wifi_name_status_view layout, a RelativeLayout holding an edit icon, a
 * switch and two text views, to typed fields. The inflate overloads create the tree detached, add
 * it to the parent only when asked, and pass it to bind. bind resolves each child by id in a fixed
 * order and stops at the first one that is missing.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRepeaterWifiNameStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * This holds the root view itself, so it and rootView are always the same object.
   */
  @NonNull
  public final RelativeLayout myRepeaterWifiStatusView;

  @NonNull
  public final SwitchCompat repeaterWifiSwitch;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiName;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiTitle;

  private MyRepeaterWifiNameStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditGray, @NonNull RelativeLayout myRepeaterWifiStatusView,
      @NonNull SwitchCompat repeaterWifiSwitch,
      @NonNull TextViewMovistarRegular tvRepeaterWifiName,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiTitle) {
    this.rootView = rootView;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiStatusView = myRepeaterWifiStatusView;
    this.repeaterWifiSwitch = repeaterWifiSwitch;
    this.tvRepeaterWifiName = tvRepeaterWifiName;
    this.tvRepeaterWifiTitle = tvRepeaterWifiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiNameStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiNameStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards. When attachToParent is true the
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.my_repeater_wifi_name_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiNameStatusViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If both the icon
      // and the switch are absent, only ivEditGray is named.
      id = R.id.ivEditGray;
      ImageView ivEditGray = rootView.findViewById(id);
      if (ivEditGray == null) {
        break missingId;
      }

      // The root is cast here after the first lookup, so a wrong root type surfaces as
      // ClassCastException only once the edit icon has been found.
      RelativeLayout myRepeaterWifiStatusView = (RelativeLayout) rootView;

      id = R.id.repeaterWifiSwitch;
      SwitchCompat repeaterWifiSwitch = rootView.findViewById(id);
      if (repeaterWifiSwitch == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiName;
      TextViewMovistarRegular tvRepeaterWifiName = rootView.findViewById(id);
      if (tvRepeaterWifiName == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiTitle;
      TextViewTelefonicaLight tvRepeaterWifiTitle = rootView.findViewById(id);
      if (tvRepeaterWifiTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiNameStatusViewBinding((RelativeLayout) rootView, ivEditGray,
          myRepeaterWifiStatusView, repeaterWifiSwitch, tvRepeaterWifiName, tvRepeaterWifiTitle);
    }
    // The failed id is resolved to its resource name to build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
