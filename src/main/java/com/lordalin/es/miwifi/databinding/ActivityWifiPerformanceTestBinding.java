/*
 * Binds the Wi-Fi performance test screen: an animation, speed readouts, step and tip text, a
 * cancel control, an app bar and a WebView. Both inflate overloads end in bind. It takes the
 * ConstraintLayout root as both rootView and performanceContainer, and looks up the other twelve
 * views by ID. Lookups stop at the first absent view, and bind throws a NullPointerException
 * naming it. The resulting fields are final and never null, so screen code can use them without
 * checks.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;
import customViews.TextViewVivoOfficinaSerifBold;

public final class ActivityWifiPerformanceTestBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backButton;

  /**
   * Held as a text-view type, so taps are handled through the ordinary View click listener rather
   * than a button API.
   */
  @NonNull
  public final TextViewVivoOfficinaSerifBold btnCancelTest;

  /**
   * The same object as rootView, obtained by a cast in bind rather than by lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout performanceContainer;

  @NonNull
  public final TextViewMovistarRegular speedMbps;

  @NonNull
  public final TextViewMovistarRegular speedNumber;

  @NonNull
  public final ImageView testArrow;

  /**
   * Typed AppBarLayout, not Toolbar as in the other bindings that use the toolbar ID, so Toolbar
   * methods are not available on it directly.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewMovistarRegular tvSpeedTitle;

  @NonNull
  public final TextViewTelefonicaLight tvTestLoadingTips;

  @NonNull
  public final TextViewTelefonicaLight tvTestSteps;

  /**
   * The binding only stores this reference. It applies no settings and loads nothing, so the
   * caller must do both.
   */
  @NonNull
  public final WebView uiWebView;

  /**
   * Private; bind is the only way in, and it supplies the root twice, as rootView and as
   * performanceContainer.
   */
  private ActivityWifiPerformanceTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView backButton,
      @NonNull TextViewVivoOfficinaSerifBold btnCancelTest,
      @NonNull ConstraintLayout performanceContainer,
      @NonNull TextViewMovistarRegular speedMbps, @NonNull TextViewMovistarRegular speedNumber,
      @NonNull ImageView testArrow, @NonNull AppBarLayout toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle, @NonNull TextViewMovistarRegular tvSpeedTitle,
      @NonNull TextViewTelefonicaLight tvTestLoadingTips,
      @NonNull TextViewTelefonicaLight tvTestSteps, @NonNull WebView uiWebView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backButton = backButton;
    this.btnCancelTest = btnCancelTest;
    this.performanceContainer = performanceContainer;
    this.speedMbps = speedMbps;
    this.speedNumber = speedNumber;
    this.testArrow = testArrow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTestLoadingTips = tvTestLoadingTips;
    this.tvTestSteps = tvTestSteps;
    this.uiWebView = uiWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiPerformanceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiPerformanceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the explicit add below can be skipped. bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_wifi_performance_test, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiPerformanceTestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field-name order, which decides which ID is reported when several are
      // missing.
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel_test;
      TextViewVivoOfficinaSerifBold btnCancelTest = rootView.findViewById(id);
      if (btnCancelTest == null) {
        break missingId;
      }

      // No ID check is needed because the root is the container. id still holds the
      // btn_cancel_test value here, and the next lookup overwrites it. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before any later view is
      // checked.
      ConstraintLayout performanceContainer = (ConstraintLayout) rootView;

      id = R.id.speed_mbps;
      TextViewMovistarRegular speedMbps = rootView.findViewById(id);
      if (speedMbps == null) {
        break missingId;
      }

      id = R.id.speed_number;
      TextViewMovistarRegular speedNumber = rootView.findViewById(id);
      if (speedNumber == null) {
        break missingId;
      }

      id = R.id.test_arrow;
      ImageView testArrow = rootView.findViewById(id);
      if (testArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextViewMovistarRegular tvSpeedTitle = rootView.findViewById(id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_test_loading_tips;
      TextViewTelefonicaLight tvTestLoadingTips = rootView.findViewById(id);
      if (tvTestLoadingTips == null) {
        break missingId;
      }

      id = R.id.tv_test_steps;
      TextViewTelefonicaLight tvTestSteps = rootView.findViewById(id);
      if (tvTestSteps == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all twelve IDs were found under the root.
      id = R.id.uiWebView;
      WebView uiWebView = rootView.findViewById(id);
      if (uiWebView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root would already have failed at the earlier cast, so this cast
      // cannot fail once execution reaches it.
      return new ActivityWifiPerformanceTestBinding((ConstraintLayout) rootView, animationView,
          backButton, btnCancelTest, performanceContainer, speedMbps, speedNumber, testArrow,
          toolbar, toolbarTitle, tvSpeedTitle, tvTestLoadingTips, tvTestSteps, uiWebView);
    }
    // id names the lookup that broke out. For example, with speed_number missing, speed_mbps
    // resolved, so the message names speed_number.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
