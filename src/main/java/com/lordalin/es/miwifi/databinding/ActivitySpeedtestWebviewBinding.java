/*
 * Binds the speed-test web view layout, whose root is a ConstraintLayout holding an app bar,
 * toolbar, title, back button and WebView, to typed final fields. Both inflate overloads inflate
 * R.layout.activity_speedtest_webview and then call bind, which looks up all five children by ID
 * before building the binding and throws if any is absent.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ActivitySpeedtestWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only source of instances; it stores the arguments without checking
   * them.
   */
  private ActivitySpeedtestWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedtestWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedtestWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_speedtest_webview, parent, false);
    // The root is attached only afterwards, so attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedtestWebviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to report its ID.
    int id;
    // Checks run from appBarLayout to webview; if both are missing, the exception names
    // appBarLayout, because the first failed lookup ends the search.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The ID is spelled toolbar_title, unlike the camelCase variable.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a ConstraintLayout; that failure
      // bypasses the missing-ID message.
      return new ActivitySpeedtestWebviewBinding((ConstraintLayout) rootView, appBarLayout,
          backButton, toolbar, toolbarTitle, webview);
    }
    // Converts the failing int ID into its readable resource name for the message; an ID unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
