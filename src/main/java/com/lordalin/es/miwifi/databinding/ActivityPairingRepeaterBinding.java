/*
 * Holds typed references to the views of the activity_pairing_repeater layout, so callers reach
 * them without doing their own lookups. An instance comes either from inflate, which builds the
 * view tree and hands it to bind, or from bind on a tree the caller already holds. bind looks up
 * each required id in a fixed order and then either passes every view to the private constructor
 * or throws an error naming the first id it could not find. The root must be a CoordinatorLayout,
 * and that same object also fills pairingRepeaterCoordinator.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRepeaterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnPairingDone;

  @NonNull
  public final EditTextMovistarRegular editTextPairingRepeater;

  @NonNull
  public final RelativeLayout pairingRepeaterBottom;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so it and getRoot
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout pairingRepeaterCoordinator;

  @NonNull
  public final NestedScrollView pairingRepeaterScroll;

  @NonNull
  public final RelativeLayout pairingRepeaterTop;

  @NonNull
  public final RelativeLayout rlAnchored;

  @NonNull
  public final RelativeLayout rlPairingRepeaterContainer;

  @NonNull
  public final ImageView topPairingRepeaterLogo;

  @NonNull
  public final TextViewTelefonicaLight topPairingRepeaterTip;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterAccessDesc;

  @NonNull
  public final TextViewMovistarBold tvRepeaterAccessTitle;

  @NonNull
  public final TextViewMovistarBold tvRepeaterPairingPass;

  @NonNull
  public final TextViewMovistarBold tvRepeaterPairingPassTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityPairingRepeaterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnPairingDone,
      @NonNull EditTextMovistarRegular editTextPairingRepeater,
      @NonNull RelativeLayout pairingRepeaterBottom,
      @NonNull CoordinatorLayout pairingRepeaterCoordinator,
      @NonNull NestedScrollView pairingRepeaterScroll, @NonNull RelativeLayout pairingRepeaterTop,
      @NonNull RelativeLayout rlAnchored, @NonNull RelativeLayout rlPairingRepeaterContainer,
      @NonNull ImageView topPairingRepeaterLogo, @NonNull TextViewTelefonicaLight topPairingRepeaterTip,
      @NonNull TextViewMovistarRegular tvRepeaterAccessDesc,
      @NonNull TextViewMovistarBold tvRepeaterAccessTitle,
      @NonNull TextViewMovistarBold tvRepeaterPairingPass,
      @NonNull TextViewMovistarBold tvRepeaterPairingPassTitle) {
    this.rootView = rootView;
    this.btnPairingDone = btnPairingDone;
    this.editTextPairingRepeater = editTextPairingRepeater;
    this.pairingRepeaterBottom = pairingRepeaterBottom;
    this.pairingRepeaterCoordinator = pairingRepeaterCoordinator;
    this.pairingRepeaterScroll = pairingRepeaterScroll;
    this.pairingRepeaterTop = pairingRepeaterTop;
    this.rlAnchored = rlAnchored;
    this.rlPairingRepeaterContainer = rlPairingRepeaterContainer;
    this.topPairingRepeaterLogo = topPairingRepeaterLogo;
    this.topPairingRepeaterTip = topPairingRepeaterTip;
    this.tvRepeaterAccessDesc = tvRepeaterAccessDesc;
    this.tvRepeaterAccessTitle = tvRepeaterAccessTitle;
    this.tvRepeaterPairingPass = tvRepeaterPairingPass;
    this.tvRepeaterPairingPassTitle = tvRepeaterPairingPassTitle;
  }

  /**
   * This narrows the ViewBinding return type from View to CoordinatorLayout, so callers can use
   * coordinator methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so the root's
   * own layout attributes are not applied until the root is added somewhere.
   */
  @NonNull
  public static ActivityPairingRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is always refused here and done by hand below, so bind sees the same root in both cases.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pairing_repeater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRepeaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first miss. For example, if both editTextPairingRepeater and rlAnchored
    // were absent, only editTextPairingRepeater would be reported. findViewById also checks the
    // root itself and takes its type from the variable, so a view of another class under a listed
    // id fails with ClassCastException instead.
    missingId: {
      id = R.id.btnPairingDone;
      ButtonMovistarRegularPlainStyle btnPairingDone = rootView.findViewById(id);
      if (btnPairingDone == null) {
        break missingId;
      }

      id = R.id.editTextPairingRepeater;
      EditTextMovistarRegular editTextPairingRepeater = rootView.findViewById(id);
      if (editTextPairingRepeater == null) {
        break missingId;
      }

      id = R.id.pairingRepeaterBottom;
      RelativeLayout pairingRepeaterBottom = rootView.findViewById(id);
      if (pairingRepeaterBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated here. A root that is not a
      // CoordinatorLayout throws ClassCastException before the remaining lookups run.
      CoordinatorLayout pairingRepeaterCoordinator = (CoordinatorLayout) rootView;

      id = R.id.pairingRepeaterScroll;
      NestedScrollView pairingRepeaterScroll = rootView.findViewById(id);
      if (pairingRepeaterScroll == null) {
        break missingId;
      }

      id = R.id.pairingRepeaterTop;
      RelativeLayout pairingRepeaterTop = rootView.findViewById(id);
      if (pairingRepeaterTop == null) {
        break missingId;
      }

      id = R.id.rlAnchored;
      RelativeLayout rlAnchored = rootView.findViewById(id);
      if (rlAnchored == null) {
        break missingId;
      }

      id = R.id.rlPairingRepeaterContainer;
      RelativeLayout rlPairingRepeaterContainer = rootView.findViewById(id);
      if (rlPairingRepeaterContainer == null) {
        break missingId;
      }

      id = R.id.topPairingRepeaterLogo;
      ImageView topPairingRepeaterLogo = rootView.findViewById(id);
      if (topPairingRepeaterLogo == null) {
        break missingId;
      }

      id = R.id.topPairingRepeaterTip;
      TextViewTelefonicaLight topPairingRepeaterTip = rootView.findViewById(id);
      if (topPairingRepeaterTip == null) {
        break missingId;
      }

      id = R.id.tvRepeaterAccessDesc;
      TextViewMovistarRegular tvRepeaterAccessDesc = rootView.findViewById(id);
      if (tvRepeaterAccessDesc == null) {
        break missingId;
      }

      id = R.id.tvRepeaterAccessTitle;
      TextViewMovistarBold tvRepeaterAccessTitle = rootView.findViewById(id);
      if (tvRepeaterAccessTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeaterPairingPass;
      TextViewMovistarBold tvRepeaterPairingPass = rootView.findViewById(id);
      if (tvRepeaterPairingPass == null) {
        break missingId;
      }

      id = R.id.tvRepeaterPairingPassTitle;
      TextViewMovistarBold tvRepeaterPairingPassTitle = rootView.findViewById(id);
      if (tvRepeaterPairingPassTitle == null) {
        break missingId;
      }

      // Control reaches here only after all thirteen lookups have succeeded. The constructor
      // receives the root twice: once as rootView and once as pairingRepeaterCoordinator.
      return new ActivityPairingRepeaterBinding((CoordinatorLayout) rootView, btnPairingDone,
          editTextPairingRepeater, pairingRepeaterBottom, pairingRepeaterCoordinator,
          pairingRepeaterScroll, pairingRepeaterTop, rlAnchored, rlPairingRepeaterContainer,
          topPairingRepeaterLogo, topPairingRepeaterTip, tvRepeaterAccessDesc,
          tvRepeaterAccessTitle, tvRepeaterPairingPass, tvRepeaterPairingPassTitle);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully populated binding or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
