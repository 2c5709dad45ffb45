/*
 * Binds one carousel slide layout: an image, a header and content text inside a LinearLayout. bind
 * treats the root itself as carouselSlide and looks up the three children. It throws with the
 * first absent ID's name, so a returned instance always has all of them.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class CarouselSlideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken by casting the root in bind, so it is never looked up or
   * reported missing.
   */
  @NonNull
  public final LinearLayout carouselSlide;

  @NonNull
  public final TextViewTelefonicaLight slideContent;

  @NonNull
  public final TextViewMovistarRegular slideHeader;

  @NonNull
  public final ImageView slideImage;

  private CarouselSlideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carouselSlide, @NonNull TextViewTelefonicaLight slideContent,
      @NonNull TextViewMovistarRegular slideHeader, @NonNull ImageView slideImage) {
    this.rootView = rootView;
    this.carouselSlide = carouselSlide;
    this.slideContent = slideContent;
    this.slideHeader = slideHeader;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as carouselSlide; either reference can be used for the slide's top view.
    return rootView;
  }

  @NonNull
  public static CarouselSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the slide gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent while keeping attach false lets the inflater size the slide for that
    // container without adding it. The add below happens only on request.
    View root = inflater.inflate(R.layout.carousel_slide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselSlideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // No ID check for the root. If it is not a LinearLayout, this cast throws ClassCastException
      // before any child lookup, and id is never read.
      LinearLayout carouselSlide = (LinearLayout) rootView;

      id = R.id.slideContent;
      TextViewTelefonicaLight slideContent = rootView.findViewById(id);
      if (slideContent == null) {
        break missingId;
      }

      id = R.id.slideHeader;
      TextViewMovistarRegular slideHeader = rootView.findViewById(id);
      if (slideHeader == null) {
        break missingId;
      }

      id = R.id.slideImage;
      ImageView slideImage = rootView.findViewById(id);
      if (slideImage == null) {
        break missingId;
      }

      // Casts the root again; by now the earlier cast has already succeeded.
      return new CarouselSlideBinding((LinearLayout) rootView, carouselSlide, slideContent,
          slideHeader, slideImage);
    }
    // id holds the child that came back null. For example, a missing slideImage is reported after
    // slideContent and slideHeader resolved.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
