/*
 * Binds the views of the failure diagnosis layout to typed, final fields: a collapsing app bar
 * with toolbar and title, a report button, two status texts, header images and four wave layouts.
 * The inflate methods build the tree and hand its root to bind, which resolves sixteen required
 * views by id in declaration order and throws at the first one absent. A binding therefore exists
 * only with every field filled, and getRoot returns the CoordinatorLayout that was bound.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.InfiniteRelativeLayout;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Fields are public and final and are set only by the private constructor, which bind alone calls,
 * after every lookup has succeeded.
 */
public final class ActivityFailureDiagnosisBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as CoordinatorLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnReport;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView movistarRouterCenteredDiagnosis;

  @NonNull
  public final ImageView movistarRouterHeader;

  @NonNull
  public final RelativeLayout rlCollapsable;

  @NonNull
  public final RelativeLayout rlWavesTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDescBaseStatus;

  @NonNull
  public final TextViewTelefonicaLight tvHeaderBaseStatus;

  /**
   * Four instances of the same custom layout type, each bound under its own id; bind requires all
   * four, so a layout that drops one fails to bind.
   */
  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload01;

  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload02;

  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload03;

  @NonNull
  public final InfiniteRelativeLayout waveLatencyUpload04;

  /**
   * Plain assignment with no checks; the argument order must match the call in bind, because
   * several parameters share a type and a swap would still compile.
   */
  private ActivityFailureDiagnosisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backButton,
      @NonNull ButtonMovistarRegularPlainStyle btnReport,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView movistarRouterCenteredDiagnosis, @NonNull ImageView movistarRouterHeader,
      @NonNull RelativeLayout rlCollapsable, @NonNull RelativeLayout rlWavesTop,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvDescBaseStatus,
      @NonNull TextViewTelefonicaLight tvHeaderBaseStatus,
      @NonNull InfiniteRelativeLayout waveLatencyUpload01,
      @NonNull InfiniteRelativeLayout waveLatencyUpload02,
      @NonNull InfiniteRelativeLayout waveLatencyUpload03,
      @NonNull InfiniteRelativeLayout waveLatencyUpload04) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backButton = backButton;
    this.btnReport = btnReport;
    this.collapsingToolbar = collapsingToolbar;
    this.movistarRouterCenteredDiagnosis = movistarRouterCenteredDiagnosis;
    this.movistarRouterHeader = movistarRouterHeader;
    this.rlCollapsable = rlCollapsable;
    this.rlWavesTop = rlWavesTop;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDescBaseStatus = tvDescBaseStatus;
    this.tvHeaderBaseStatus = tvHeaderBaseStatus;
    this.waveLatencyUpload01 = waveLatencyUpload01;
    this.waveLatencyUpload02 = waveLatencyUpload02;
    this.waveLatencyUpload03 = waveLatencyUpload03;
    this.waveLatencyUpload04 = waveLatencyUpload04;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied to any container
   * until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is then added to it.
   */
  @NonNull
  public static ActivityFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts, not
    // the parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_failure_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the sixteen ids; findViewById searches the root and its
   * descendants, and the first missing id in the order below is the one reported.
   */
  @NonNull
  public static ActivityFailureDiagnosisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnReport;
      ButtonMovistarRegularPlainStyle btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      // The layout ids collapsing_toolbar and toolbar_title use underscores while the fields use
      // camel case; a rename in the layout must be mirrored in these R.id references.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.movistarRouterCenteredDiagnosis;
      ImageView movistarRouterCenteredDiagnosis = rootView.findViewById(id);
      if (movistarRouterCenteredDiagnosis == null) {
        break missingId;
      }

      id = R.id.movistarRouterHeader;
      ImageView movistarRouterHeader = rootView.findViewById(id);
      if (movistarRouterHeader == null) {
        break missingId;
      }

      id = R.id.rlCollapsable;
      RelativeLayout rlCollapsable = rootView.findViewById(id);
      if (rlCollapsable == null) {
        break missingId;
      }

      id = R.id.rlWavesTop;
      RelativeLayout rlWavesTop = rootView.findViewById(id);
      if (rlWavesTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDescBaseStatus;
      TextViewTelefonicaLight tvDescBaseStatus = rootView.findViewById(id);
      if (tvDescBaseStatus == null) {
        break missingId;
      }

      id = R.id.tvHeaderBaseStatus;
      TextViewTelefonicaLight tvHeaderBaseStatus = rootView.findViewById(id);
      if (tvHeaderBaseStatus == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload01;
      InfiniteRelativeLayout waveLatencyUpload01 = rootView.findViewById(id);
      if (waveLatencyUpload01 == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload02;
      InfiniteRelativeLayout waveLatencyUpload02 = rootView.findViewById(id);
      if (waveLatencyUpload02 == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload03;
      InfiniteRelativeLayout waveLatencyUpload03 = rootView.findViewById(id);
      if (waveLatencyUpload03 == null) {
        break missingId;
      }

      id = R.id.waveLatencyUpload04;
      InfiniteRelativeLayout waveLatencyUpload04 = rootView.findViewById(id);
      if (waveLatencyUpload04 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the cast fails with
      // ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ActivityFailureDiagnosisBinding((CoordinatorLayout) rootView, appbar, backButton,
          btnReport, collapsingToolbar, movistarRouterCenteredDiagnosis, movistarRouterHeader,
          rlCollapsable, rlWavesTop, toolbar, toolbarTitle, tvDescBaseStatus, tvHeaderBaseStatus,
          waveLatencyUpload01, waveLatencyUpload02, waveLatencyUpload03, waveLatencyUpload04);
    }
    // Resolves the stored id to a name such as <package>:id/appbar for the message, so the error
    // points at the missing view rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
