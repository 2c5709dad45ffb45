/*
 * Binds the router telephone status row: a RelativeLayout root, an inner RelativeLayout, a
 * progress bar and three text views. inflate builds the tree from its layout resource and passes
 * the root to bind, which also works on a root inflated elsewhere. bind first takes the root
 * itself as myRouterTelephoneView, then resolves the other five children by id in a fixed order
 * and throws on the first one absent. A returned instance therefore has all six public fields
 * non-null, and two of its references, rootView and myRouterTelephoneView, are the same object.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MyRouterTelephoneViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout myRouterTelephoneView;

  /**
   * A child found under the id relativeLayout, a separate view from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar routerTelephoneProgressBar;

  @NonNull
  public final TextViewTelefonicaLight routerTelephoneStatus;

  @NonNull
  public final TextViewMovistarRegular tvRouterTelephone;

  @NonNull
  public final TextViewTelefonicaLight tvRouterTelephoneDesc;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MyRouterTelephoneViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRouterTelephoneView, @NonNull RelativeLayout relativeLayout,
      @NonNull ProgressBar routerTelephoneProgressBar,
      @NonNull TextViewTelefonicaLight routerTelephoneStatus,
      @NonNull TextViewMovistarRegular tvRouterTelephone,
      @NonNull TextViewTelefonicaLight tvRouterTelephoneDesc) {
    this.rootView = rootView;
    this.myRouterTelephoneView = myRouterTelephoneView;
    this.relativeLayout = relativeLayout;
    this.routerTelephoneProgressBar = routerTelephoneProgressBar;
    this.routerTelephoneStatus = routerTelephoneStatus;
    this.tvRouterTelephone = tvRouterTelephone;
    this.tvRouterTelephoneDesc = tvRouterTelephoneDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterTelephoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterTelephoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, LayoutInflater would return
    // parent and bind would search it instead.
    View root = inflater.inflate(R.layout.my_router_telephone_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterTelephoneViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that could not be found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout myRouterTelephoneView = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id, which sends control to the error path.
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.routerTelephoneProgressBar;
      ProgressBar routerTelephoneProgressBar = rootView.findViewById(id);
      if (routerTelephoneProgressBar == null) {
        break missingId;
      }

      id = R.id.routerTelephoneStatus;
      TextViewTelefonicaLight routerTelephoneStatus = rootView.findViewById(id);
      if (routerTelephoneStatus == null) {
        break missingId;
      }

      id = R.id.tvRouterTelephone;
      TextViewMovistarRegular tvRouterTelephone = rootView.findViewById(id);
      if (tvRouterTelephone == null) {
        break missingId;
      }

      id = R.id.tvRouterTelephoneDesc;
      TextViewTelefonicaLight tvRouterTelephoneDesc = rootView.findViewById(id);
      if (tvRouterTelephoneDesc == null) {
        break missingId;
      }

      return new MyRouterTelephoneViewBinding((RelativeLayout) rootView, myRouterTelephoneView,
          relativeLayout, routerTelephoneProgressBar, routerTelephoneStatus, tvRouterTelephone,
          tvRouterTelephoneDesc);
    }
    // Only the first missing view is named: with both text views absent, the message ends in
    // id/tvRouterTelephone, since it is checked before tvRouterTelephoneDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
