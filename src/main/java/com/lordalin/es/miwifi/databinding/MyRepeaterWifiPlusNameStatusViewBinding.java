/*
 * Wraps the view tree of the repeater name-and-status layout in a typed holder, so callers reach
 * its edit icon, switch and two text views without repeated lookups. An instance comes from
 * inflate, which builds the tree from the layout resource and hands the root to bind, or from bind
 * called directly on a root inflated elsewhere. bind resolves each child by id in a fixed order
 * and throws on the first one it cannot find, so a returned instance holds only non-null
 * references. The root must be a RelativeLayout and is stored twice, as rootView and as
 * myRepeaterWifiPlusNameStatusView.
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

public final class MyRepeaterWifiPlusNameStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditGray;

  @NonNull
  public final RelativeLayout myRepeaterWifiPlusNameStatusView;

  @NonNull
  public final SwitchCompat repeaterWifiPlusSwitch;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterWifiPlusName;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterWifiPlusTitle;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private MyRepeaterWifiPlusNameStatusViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditGray, @NonNull RelativeLayout myRepeaterWifiPlusNameStatusView,
      @NonNull SwitchCompat repeaterWifiPlusSwitch,
      @NonNull TextViewMovistarRegular tvRepeaterWifiPlusName,
      @NonNull TextViewTelefonicaLight tvRepeaterWifiPlusTitle) {
    this.rootView = rootView;
    this.ivEditGray = ivEditGray;
    this.myRepeaterWifiPlusNameStatusView = myRepeaterWifiPlusNameStatusView;
    this.repeaterWifiPlusSwitch = repeaterWifiPlusSwitch;
    this.tvRepeaterWifiPlusName = tvRepeaterWifiPlusName;
    this.tvRepeaterWifiPlusTitle = tvRepeaterWifiPlusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusNameStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameStatusViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, LayoutInflater returns
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_name_status_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameStatusViewBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; the block is only
    // left normally through its return.
    missingId: {
      id = R.id.ivEditGray;
      ImageView ivEditGray = rootView.findViewById(id);
      if (ivEditGray == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so it cannot be missing; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout myRepeaterWifiPlusNameStatusView = (RelativeLayout) rootView;

      id = R.id.repeaterWifiPlusSwitch;
      SwitchCompat repeaterWifiPlusSwitch = rootView.findViewById(id);
      if (repeaterWifiPlusSwitch == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPlusName;
      TextViewMovistarRegular tvRepeaterWifiPlusName = rootView.findViewById(id);
      if (tvRepeaterWifiPlusName == null) {
        break missingId;
      }

      id = R.id.tvRepeaterWifiPlusTitle;
      TextViewTelefonicaLight tvRepeaterWifiPlusTitle = rootView.findViewById(id);
      if (tvRepeaterWifiPlusTitle == null) {
        break missingId;
      }

      return new MyRepeaterWifiPlusNameStatusViewBinding((RelativeLayout) rootView, ivEditGray,
          myRepeaterWifiPlusNameStatusView, repeaterWifiPlusSwitch, tvRepeaterWifiPlusName,
          tvRepeaterWifiPlusTitle);
    }
    // Turns the numeric id into its full resource name for the message, e.g. a missing switch is
    // reported by a name ending in id/repeaterWifiPlusSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
