/*
 * Gives typed access to the views of the activity_pairing_repeater_pink_splash_screen layout.
 * inflate builds the tree from that layout and passes its root to bind; callers that already hold
 * the tree can call bind directly. bind checks seven ids in order and either builds the binding or
 * throws with the name of the first missing id. No field wraps the root here, so the
 * CoordinatorLayout is reachable only through getRoot.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewTelefonicaLight;

public final class ActivityPairingRepeaterPinkSplashScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomLinear;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnOK;

  @NonNull
  public final ImageView fadingDottedLine;

  @NonNull
  public final ImageView imageViewErrorRouter;

  @NonNull
  public final ImageView mockWhiteFAB;

  @NonNull
  public final TextViewTelefonicaLight tvErrorDesc;

  @NonNull
  public final TextViewTelefonicaLight tvErrorHeader;

  /**
   * The constructor is reached only from bind, after every view has been found non-null.
   */
  private ActivityPairingRepeaterPinkSplashScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomLinear, @NonNull ButtonMovistarRegularPlainStyle btnOK,
      @NonNull ImageView fadingDottedLine, @NonNull ImageView imageViewErrorRouter,
      @NonNull ImageView mockWhiteFAB, @NonNull TextViewTelefonicaLight tvErrorDesc,
      @NonNull TextViewTelefonicaLight tvErrorHeader) {
    this.rootView = rootView;
    this.bottomLinear = bottomLinear;
    this.btnOK = btnOK;
    this.fadingDottedLine = fadingDottedLine;
    this.imageViewErrorRouter = imageViewErrorRouter;
    this.mockWhiteFAB = mockWhiteFAB;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorHeader = tvErrorHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingRepeaterPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This passes a null parent and no attach. The root's layout attributes then stay unapplied
    // until the root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingRepeaterPinkSplashScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. Attaching happens by hand below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pairing_repeater_pink_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingRepeaterPinkSplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The first of the seven lookups to return null ends the block. Later ids are never checked,
    // so only that one id appears in the error.
    missingId: {
      id = R.id.bottomLinear;
      LinearLayout bottomLinear = rootView.findViewById(id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ButtonMovistarRegularPlainStyle btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.fadingDottedLine;
      ImageView fadingDottedLine = rootView.findViewById(id);
      if (fadingDottedLine == null) {
        break missingId;
      }

      id = R.id.imageViewErrorRouter;
      ImageView imageViewErrorRouter = rootView.findViewById(id);
      if (imageViewErrorRouter == null) {
        break missingId;
      }

      id = R.id.mockWhiteFAB;
      ImageView mockWhiteFAB = rootView.findViewById(id);
      if (mockWhiteFAB == null) {
        break missingId;
      }

      id = R.id.tvErrorDesc;
      TextViewTelefonicaLight tvErrorDesc = rootView.findViewById(id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorHeader;
      TextViewTelefonicaLight tvErrorHeader = rootView.findViewById(id);
      if (tvErrorHeader == null) {
        break missingId;
      }

      // This cast is the only check that the root is a CoordinatorLayout. A root of another type
      // therefore fails with ClassCastException only after all seven ids have been found.
      return new ActivityPairingRepeaterPinkSplashScreenBinding((CoordinatorLayout) rootView,
          bottomLinear, btnOK, fadingDottedLine, imageViewErrorRouter, mockWhiteFAB, tvErrorDesc,
          tvErrorHeader);
    }
    // id holds the failing lookup's value, which getResourceName turns into a readable
    // package:type/entry name for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
