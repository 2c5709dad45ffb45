/*
 * Provides typed fields for the views of the activity_pairing_router_wifi layout, among them a
 * FloatingActionButton and a RecyclerView. inflate creates the tree and calls bind; bind can also
 * wrap a tree built elsewhere. bind resolves seven ids in a fixed sequence and returns a binding
 * only when all are present; otherwise it throws with the readable name of the first missing id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lordalin.es.miwifi.R;

import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRouterWifiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name keeps its leading capital to match its id R.id.FabPairingQR, which bind uses
   * for the lookup.
   */
  @NonNull
  public final FloatingActionButton FabPairingQR;

  @NonNull
  public final TextViewTelefonicaLight bottomPairingWifiTip;

  @NonNull
  public final RecyclerView pairingRecycler;

  @NonNull
  public final FrameLayout rlPairingWifiBottom;

  @NonNull
  public final FrameLayout rlPairingWifiTop;

  @NonNull
  public final ImageView topPairingWifiLogo;

  @NonNull
  public final TextViewTelefonicaLight topPairingWifiTip;

  /**
   * The constructor is private, so every instance comes through bind with all seven views already
   * checked for null.
   */
  private ActivityPairingRouterWifiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton FabPairingQR,
      @NonNull TextViewTelefonicaLight bottomPairingWifiTip,
      @NonNull RecyclerView pairingRecycler, @NonNull FrameLayout rlPairingWifiBottom,
      @NonNull FrameLayout rlPairingWifiTop, @NonNull ImageView topPairingWifiLogo,
      @NonNull TextViewTelefonicaLight topPairingWifiTip) {
    this.rootView = rootView;
    this.FabPairingQR = FabPairingQR;
    this.bottomPairingWifiTip = bottomPairingWifiTip;
    this.pairingRecycler = pairingRecycler;
    this.rlPairingWifiBottom = rlPairingWifiBottom;
    this.rlPairingWifiTop = rlPairingWifiTop;
    this.topPairingWifiLogo = topPairingWifiLogo;
    this.topPairingWifiTip = topPairingWifiTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRouterWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach are used here, which leaves the root's layout attributes
    // unapplied until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRouterWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attachment waits for the addView call below.
    // That call requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pairing_router_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRouterWifiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup writes its id first and breaks on null, so the exception below always names the
    // earliest missing view in this sequence.
    missingId: {
      id = R.id.FabPairingQR;
      FloatingActionButton FabPairingQR = rootView.findViewById(id);
      if (FabPairingQR == null) {
        break missingId;
      }

      id = R.id.bottomPairingWifiTip;
      TextViewTelefonicaLight bottomPairingWifiTip = rootView.findViewById(id);
      if (bottomPairingWifiTip == null) {
        break missingId;
      }

      id = R.id.pairingRecycler;
      RecyclerView pairingRecycler = rootView.findViewById(id);
      if (pairingRecycler == null) {
        break missingId;
      }

      id = R.id.rlPairingWifiBottom;
      FrameLayout rlPairingWifiBottom = rootView.findViewById(id);
      if (rlPairingWifiBottom == null) {
        break missingId;
      }

      id = R.id.rlPairingWifiTop;
      FrameLayout rlPairingWifiTop = rootView.findViewById(id);
      if (rlPairingWifiTop == null) {
        break missingId;
      }

      id = R.id.topPairingWifiLogo;
      ImageView topPairingWifiLogo = rootView.findViewById(id);
      if (topPairingWifiLogo == null) {
        break missingId;
      }

      id = R.id.topPairingWifiTip;
      TextViewTelefonicaLight topPairingWifiTip = rootView.findViewById(id);
      if (topPairingWifiTip == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all seven lookups. A root of
      // another type passes every id check and then fails with ClassCastException.
      return new ActivityPairingRouterWifiBinding((CoordinatorLayout) rootView, FabPairingQR,
          bottomPairingWifiTip, pairingRecycler, rlPairingWifiBottom, rlPairingWifiTop,
          topPairingWifiLogo, topPairingWifiTip);
    }
    // The id left over from the failed lookup becomes a package:type/entry name, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
