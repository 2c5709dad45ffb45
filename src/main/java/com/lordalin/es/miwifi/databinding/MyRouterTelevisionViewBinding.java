/*
 * Binds the router television status row: a RelativeLayout root holding an inner RelativeLayout, a
 * progress bar and three text views. inflate builds the tree from the layout resource and hands
 * its root to bind; bind may also be used on a root inflated elsewhere. bind takes the root itself
 * as myRouterTelevisionView, then resolves the remaining five children by id in a fixed order,
 * throwing on the first one not found. Every public field of a returned instance is therefore
 * non-null, and rootView and myRouterTelevisionView refer to the same view.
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

public final class MyRouterTelevisionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout myRouterTelevisionView;

  /**
   * Found under the id relativeLayout, so it is a child distinct from the root even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar routerTelevisionProgressBar;

  @NonNull
  public final TextViewTelefonicaLight routerTelevisionStatus;

  @NonNull
  public final TextViewMovistarRegular tvRouterTelevision;

  @NonNull
  public final TextViewTelefonicaLight tvRouterTelevisionDesc;

  /**
   * Private: bind is the only place instances are created, once each view has been found.
   */
  private MyRouterTelevisionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myRouterTelevisionView, @NonNull RelativeLayout relativeLayout,
      @NonNull ProgressBar routerTelevisionProgressBar,
      @NonNull TextViewTelefonicaLight routerTelevisionStatus,
      @NonNull TextViewMovistarRegular tvRouterTelevision,
      @NonNull TextViewTelefonicaLight tvRouterTelevisionDesc) {
    this.rootView = rootView;
    this.myRouterTelevisionView = myRouterTelevisionView;
    this.relativeLayout = relativeLayout;
    this.routerTelevisionProgressBar = routerTelevisionProgressBar;
    this.routerTelevisionStatus = routerTelevisionStatus;
    this.tvRouterTelevision = tvRouterTelevision;
    this.tvRouterTelevisionDesc = tvRouterTelevisionDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRouterTelevisionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRouterTelevisionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, LayoutInflater would return
    // parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.my_router_television_view, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRouterTelevisionViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it holds the id of the view that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // every id check; the root needs no null check because it is the argument itself.
      RelativeLayout myRouterTelevisionView = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.routerTelevisionProgressBar;
      // The assignment casts the result to ProgressBar, so a view of another type under this id
      // throws ClassCastException rather than reaching the null check.
      ProgressBar routerTelevisionProgressBar = rootView.findViewById(id);
      if (routerTelevisionProgressBar == null) {
        break missingId;
      }

      id = R.id.routerTelevisionStatus;
      TextViewTelefonicaLight routerTelevisionStatus = rootView.findViewById(id);
      if (routerTelevisionStatus == null) {
        break missingId;
      }

      id = R.id.tvRouterTelevision;
      TextViewMovistarRegular tvRouterTelevision = rootView.findViewById(id);
      if (tvRouterTelevision == null) {
        break missingId;
      }

      id = R.id.tvRouterTelevisionDesc;
      TextViewTelefonicaLight tvRouterTelevisionDesc = rootView.findViewById(id);
      if (tvRouterTelevisionDesc == null) {
        break missingId;
      }

      return new MyRouterTelevisionViewBinding((RelativeLayout) rootView, myRouterTelevisionView,
          relativeLayout, routerTelevisionProgressBar, routerTelevisionStatus, tvRouterTelevision,
          tvRouterTelevisionDesc);
    }
    // Builds the message from the failing id's resource name; if relativeLayout is absent, none of
    // the later views are looked up and only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
