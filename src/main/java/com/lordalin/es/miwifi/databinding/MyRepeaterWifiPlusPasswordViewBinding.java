/*
 * Binds the repeater password row layout: a share image button, an edit icon and two text views
 * under a RelativeLayout root. inflate creates the tree from the layout resource and passes its
 * root to bind, which works equally on a root inflated elsewhere. bind looks the children up by id
 * in a fixed order and throws on the first one not found, so every public field of a returned
 * instance is non-null. The root is stored both as rootView and as myRepeaterWifiPlusPasswordView.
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

public final class MyRepeaterWifiPlusPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnWifiPlusShare;

  @NonNull
  public final ImageView ivEditGray;

  @NonNull
  public final RelativeLayout myRepeaterWifiPlusPasswordView;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiPlusPassword;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiPlusPasswordTitle;

  /**
   * Private, so instances only come from bind once every view has been found.
   */
  private MyRepeaterWifiPlusPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnWifiPlusShare, @NonNull ImageView ivEditGray,
      @NonNull RelativeLayout myRepeaterWifiPlusPasswordView,
      @NonNull TextViewMovistarRegular tvRepeaterWifiPlusPassword,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiPlusPasswordTitle) {
    this.rootView = rootView;
    this.btnWifiPlusShare = btnWifiPlusShare;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiPlusPasswordView = myRepeaterWifiPlusPasswordView;
    this.tvRepeaterWifiPlusPassword = tvRepeaterWifiPlusPassword;
    this.tvRepeaterWifiPlusPasswordTitle = tvRepeaterWifiPlusPasswordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, LayoutInflater returns parent,
    // which bind would then search instead.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_password_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordViewBinding bind(@NonNull View rootView) {
    // Always set before the lookup it guards, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnWifiPlusShare;
      // The assignment casts the found view to ImageButton, so a view of another type under this
      // id throws ClassCastException rather than reaching the null check.
      ImageButton btnWifiPlusShare = rootView.findViewById(id);
      if (btnWifiPlusShare == null) {
        break missingId;
      }

      id = R.id.ivEditGray;
      ImageView ivEditGray = rootView.findViewById(id);
      if (ivEditGray == null) {
        break missingId;
      }

      // Taken from the root itself, not by id, so it cannot be missing; this cast runs only after
      // the first two lookups succeed and throws ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout myRepeaterWifiPlusPasswordView = (RelativeLayout) rootView;

      id = R.id.tvRepeaterWifiPlusPassword;
      TextViewMovistarRegular tvRepeaterWifiPlusPassword = rootView.findViewById(id);
      if (tvRepeaterWifiPlusPassword == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPlusPasswordTitle;
      TextViewTelefonicaLight tvRepeaterWifiPlusPasswordTitle = rootView.findViewById(id);
      if (tvRepeaterWifiPlusPasswordTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiPlusPasswordViewBinding((RelativeLayout) rootView, btnWifiPlusShare,
          ivEditGray, myRepeaterWifiPlusPasswordView, tvRepeaterWifiPlusPassword,
          tvRepeaterWifiPlusPasswordTitle);
    }
    // If btnWifiPlusShare and tvRepeaterWifiPlusPassword are both absent, id still holds the share
    // button's id, because the break comes before id is reassigned, and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
