/*
 * Binds the router-reset progress dialog layout, exposing its progress bar and two text views
 * under a LinearLayout root. inflate creates the tree from the layout resource and delegates to
 * bind, which can also take a root inflated elsewhere. bind looks up the three children by id in
 * order and throws on the first one missing, so an instance exists only when all three are
 * present.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class MyRouterRouterResetExecutingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar routerInternetProgressBar;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogText;

  @NonNull
  public final TextViewMovistarRegular tvResettingTitle;

  /**
   * Private: only bind creates instances, after checking each view for null.
   */
  private MyRouterRouterResetExecutingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar routerInternetProgressBar,
      @NonNull TextViewMovistarRegular tvRenameWifiDialogText,
      @NonNull TextViewMovistarRegular tvResettingTitle) {
    this.rootView = rootView;
    this.routerInternetProgressBar = routerInternetProgressBar;
    this.tvRenameWifiDialogText = tvRenameWifiDialogText;
    this.tvResettingTitle = tvResettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterRouterResetExecutingDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterRouterResetExecutingDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; with true,
    // LayoutInflater would return parent.
    View root = inflater.inflate(R.layout.my_router_router_reset_executing_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterRouterResetExecutingDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the missing view.
    int id;
    // A failed lookup breaks out to the error path below; success leaves only through the return.
    missingId: {
      id = R.id.routerInternetProgressBar;
      ProgressBar routerInternetProgressBar = rootView.findViewById(id);
      if (routerInternetProgressBar == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiDialogText;
      TextViewMovistarRegular tvRenameWifiDialogText = rootView.findViewById(id);
      if (tvRenameWifiDialogText == null) {
        break missingId;
      }

      id = R.id.tvResettingTitle;
      TextViewMovistarRegular tvResettingTitle = rootView.findViewById(id);
      if (tvResettingTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is made only now, so a root of the wrong type fails here with
      // ClassCastException after every lookup has passed.
      return new MyRouterRouterResetExecutingDialogBinding((LinearLayout) rootView,
          routerInternetProgressBar, tvRenameWifiDialogText, tvResettingTitle);
    }
    // Converts the failing id into its resource name for the message; if the progress bar is
    // absent, the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
