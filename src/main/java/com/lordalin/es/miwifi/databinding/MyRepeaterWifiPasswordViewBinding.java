/*
 * Binds the my_repeater_wifi_password_view layout, a RelativeLayout with a share button, an edit
 * icon and two text views, to typed fields. The inflate overloads build the view detached,
 * optionally add it to the given parent, and hand it to bind. bind finds each child by id in a
 * fixed order and throws for the first one that is absent, so a binding is returned only when
 * every field is filled.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRepeaterWifiPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnWifiShare;

  @NonNull
  public final ImageView ivEditGray;

  /**
   * This is the root itself under its layout id, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout myRepeaterWifiPasswordView;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiPassword;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiPasswordTitle;

  private MyRepeaterWifiPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnWifiShare, @NonNull ImageView ivEditGray,
      @NonNull RelativeLayout myRepeaterWifiPasswordView,
      @NonNull TextViewMovistarRegular tvRepeaterWifiPassword,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiPasswordTitle) {
    this.rootView = rootView;
    this.btnWifiShare = btnWifiShare;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiPasswordView = myRepeaterWifiPasswordView;
    this.tvRepeaterWifiPassword = tvRepeaterWifiPassword;
    this.tvRepeaterWifiPasswordTitle = tvRepeaterWifiPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand afterwards. When
    // attachToParent is true a null parent makes addView fail.
    View root = inflater.inflate(R.layout.my_repeater_wifi_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPasswordViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The share button is checked first. If both it and the edit icon are missing, the error
      // names btnWifiShare.
      id = R.id.btnWifiShare;
      ImageButton btnWifiShare = rootView.findViewById(id);
      if (btnWifiShare == null) {
        break missingId;
      }

      id = R.id.ivEditGray;
      ImageView ivEditGray = rootView.findViewById(id);
      if (ivEditGray == null) {
        break missingId;
      }

      // The cast happens only after the two lookups succeed. A root of another type therefore
      // fails here with ClassCastException, not with the missing-view message.
      RelativeLayout myRepeaterWifiPasswordView = (RelativeLayout) rootView;

      id = R.id.tvRepeaterWifiPassword;
      TextViewMovistarRegular tvRepeaterWifiPassword = rootView.findViewById(id);
      if (tvRepeaterWifiPassword == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPasswordTitle;
      TextViewTelefonicaLight tvRepeaterWifiPasswordTitle = rootView.findViewById(id);
      if (tvRepeaterWifiPasswordTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiPasswordViewBinding((RelativeLayout) rootView, btnWifiShare,
          ivEditGray, myRepeaterWifiPasswordView, tvRepeaterWifiPassword,
          tvRepeaterWifiPasswordTitle);
    }
    // id still holds the lookup that broke out of the block, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
