/*
 * Holds typed references to the views of the welcome carousel layout: a pager, a dots container
 * and two custom buttons. Both inflate overloads end in bind, which resolves every view once under
 * the given root, so callers need no lookups of their own. If any view is absent, bind throws with
 * that view's ID name. Otherwise it returns an object whose fields are final and never null.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;

public final class ActivityWelcomeCarouselBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ButtonMovistarRegularPlainStyle nextBtn;

  @NonNull
  public final ButtonMovistarRegularPlainStyle skipBtn;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dots, @NonNull ButtonMovistarRegularPlainStyle nextBtn,
      @NonNull ButtonMovistarRegularPlainStyle skipBtn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.nextBtn = nextBtn;
    this.skipBtn = skipBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to bind, so callers can hand it to setContentView or add it
    // to a parent themselves.
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // and the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_welcome_carousel, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeCarouselBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dots;
      LinearLayout dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ButtonMovistarRegularPlainStyle nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      ButtonMovistarRegularPlainStyle skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Otherwise this throws
      // ClassCastException instead of the missing-view NullPointerException.
      return new ActivityWelcomeCarouselBinding((LinearLayout) rootView, dots, nextBtn, skipBtn,
          viewPager);
    }
    // id still holds the value set just before the failed lookup. For example, if dots and nextBtn
    // resolve but skipBtn does not, the message names skipBtn.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
