/*
 * Binds the views of the activity_pairing_router layout to public final fields, including a
 * GifImageView and a terms text view. The inflate overloads create the tree and then call bind;
 * bind may also be called on an existing tree whose root is a CoordinatorLayout. bind tries
 * fifteen ids one after another and either returns a binding with every field non-null or throws
 * at the first id it fails to find. The root object fills both rootView and pairingCoordinator.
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
import customViews.GifImageView;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRouterBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot; it refers to the same object as
   * pairingCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnPairingDone;

  @NonNull
  public final EditTextMovistarRegular editTextPairing;

  @NonNull
  public final RelativeLayout pairingBottom;

  /**
   * This field comes from the root itself, not from an id lookup. Code that reads it gets the view
   * that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout pairingCoordinator;

  @NonNull
  public final NestedScrollView pairingScroll;

  @NonNull
  public final RelativeLayout pairingTop;

  @NonNull
  public final RelativeLayout rlAnchored;

  @NonNull
  public final RelativeLayout rlPairingContainer;

  @NonNull
  public final GifImageView routerGif;

  @NonNull
  public final TextViewMovistarBold terms;

  @NonNull
  public final TextViewTelefonicaLight topPairingHi;

  @NonNull
  public final ImageView topPairingLogo;

  @NonNull
  public final TextViewTelefonicaLight topPairingTip;

  @NonNull
  public final TextViewMovistarRegular tvRouterAccessDesc;

  @NonNull
  public final TextViewMovistarBold tvRouterAccessTitle;

  @NonNull
  public final TextViewMovistarBold tvRouterPairingPass;

  /**
   * Seventeen view parameters are stored as they are. The only way in is bind, which guarantees
   * that none is null.
   */
  private ActivityPairingRouterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnPairingDone,
      @NonNull EditTextMovistarRegular editTextPairing, @NonNull RelativeLayout pairingBottom,
      @NonNull CoordinatorLayout pairingCoordinator, @NonNull NestedScrollView pairingScroll,
      @NonNull RelativeLayout pairingTop, @NonNull RelativeLayout rlAnchored,
      @NonNull RelativeLayout rlPairingContainer, @NonNull GifImageView routerGif,
      @NonNull TextViewMovistarBold terms, @NonNull TextViewTelefonicaLight topPairingHi,
      @NonNull ImageView topPairingLogo, @NonNull TextViewTelefonicaLight topPairingTip,
      @NonNull TextViewMovistarRegular tvRouterAccessDesc,
      @NonNull TextViewMovistarBold tvRouterAccessTitle,
      @NonNull TextViewMovistarBold tvRouterPairingPass) {
    this.rootView = rootView;
    this.btnPairingDone = btnPairingDone;
    this.editTextPairing = editTextPairing;
    this.pairingBottom = pairingBottom;
    this.pairingCoordinator = pairingCoordinator;
    this.pairingScroll = pairingScroll;
    this.pairingTop = pairingTop;
    this.rlAnchored = rlAnchored;
    this.rlPairingContainer = rlPairingContainer;
    this.routerGif = routerGif;
    this.terms = terms;
    this.topPairingHi = topPairingHi;
    this.topPairingLogo = topPairingLogo;
    this.topPairingTip = topPairingTip;
    this.tvRouterAccessDesc = tvRouterAccessDesc;
    this.tvRouterAccessTitle = tvRouterAccessTitle;
    this.tvRouterPairingPass = tvRouterPairingPass;
  }

  /**
   * The covariant return type lets callers treat the root as a CoordinatorLayout directly.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false. Without a parent, the root's layout attributes
    // are not resolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null when not attaching, supplies layout parameters while false
    // blocks attachment during inflation. The addView call below attaches instead, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pairing_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRouterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that was
    // missing. Views are checked in the order listed, which decides which one is reported when
    // several are absent.
    missingId: {
      id = R.id.btnPairingDone;
      ButtonMovistarRegularPlainStyle btnPairingDone = rootView.findViewById(id);
      if (btnPairingDone == null) {
        break missingId;
      }

      id = R.id.editTextPairing;
      EditTextMovistarRegular editTextPairing = rootView.findViewById(id);
      if (editTextPairing == null) {
        break missingId;
      }

      id = R.id.pairingBottom;
      RelativeLayout pairingBottom = rootView.findViewById(id);
      if (pairingBottom == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout, ending bind before pairingScroll is checked.
      CoordinatorLayout pairingCoordinator = (CoordinatorLayout) rootView;

      id = R.id.pairingScroll;
      NestedScrollView pairingScroll = rootView.findViewById(id);
      if (pairingScroll == null) {
        break missingId;
      }

      id = R.id.pairingTop;
      RelativeLayout pairingTop = rootView.findViewById(id);
      if (pairingTop == null) {
        break missingId;
      }

      id = R.id.rlAnchored;
      RelativeLayout rlAnchored = rootView.findViewById(id);
      if (rlAnchored == null) {
        break missingId;
      }

      id = R.id.rlPairingContainer;
      RelativeLayout rlPairingContainer = rootView.findViewById(id);
      if (rlPairingContainer == null) {
        break missingId;
      }

      // routerGif must be a GifImageView. The type is inferred from the variable, so a plain
      // ImageView under this id fails with ClassCastException instead of reaching the missing-view
      // path.
      id = R.id.routerGif;
      GifImageView routerGif = rootView.findViewById(id);
      if (routerGif == null) {
        break missingId;
      }

      id = R.id.terms;
      TextViewMovistarBold terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.topPairingHi;
      TextViewTelefonicaLight topPairingHi = rootView.findViewById(id);
      if (topPairingHi == null) {
        break missingId;
      }

      id = R.id.topPairingLogo;
      ImageView topPairingLogo = rootView.findViewById(id);
      if (topPairingLogo == null) {
        break missingId;
      }

      id = R.id.topPairingTip;
      TextViewTelefonicaLight topPairingTip = rootView.findViewById(id);
      if (topPairingTip == null) {
        break missingId;
      }

      id = R.id.tvRouterAccessDesc;
      TextViewMovistarRegular tvRouterAccessDesc = rootView.findViewById(id);
      if (tvRouterAccessDesc == null) {
        break missingId;
      }

      id = R.id.tvRouterAccessTitle;
      TextViewMovistarBold tvRouterAccessTitle = rootView.findViewById(id);
      if (tvRouterAccessTitle == null) {
        break missingId;
      }

      id = R.id.tvRouterPairingPass;
      TextViewMovistarBold tvRouterPairingPass = rootView.findViewById(id);
      if (tvRouterPairingPass == null) {
        break missingId;
      }

      // Control reaches here only when all fifteen lookups return views. The root appears twice in
      // the call: as rootView and as pairingCoordinator.
      return new ActivityPairingRouterBinding((CoordinatorLayout) rootView, btnPairingDone,
          editTextPairing, pairingBottom, pairingCoordinator, pairingScroll, pairingTop,
          rlAnchored, rlPairingContainer, routerGif, terms, topPairingHi, topPairingLogo,
          topPairingTip, tvRouterAccessDesc, tvRouterAccessTitle, tvRouterPairingPass);
    }
    // getResourceName converts the id left from the failed step into its package:type/entry form,
    // so the exception names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
