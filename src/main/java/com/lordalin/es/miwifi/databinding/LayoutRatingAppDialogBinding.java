/*
 * Gives typed access to a dialog layout's two text views, tvLater and tvMarket, under a
 * LinearLayout root, which is exposed both through getRoot and as llDialogPassword. inflate builds
 * the layout and passes it to bind. bind finds each text by ID and throws, naming the first
 * missing one.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class LayoutRatingAppDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogPassword;

  @NonNull
  public final TextViewMovistarRegular tvLater;

  @NonNull
  public final TextViewMovistarRegular tvMarket;

  private LayoutRatingAppDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout llDialogPassword, @NonNull final TextViewMovistarRegular tvLater,
      @NonNull final TextViewMovistarRegular tvMarket) {
    this.rootView = rootView;
    this.llDialogPassword = llDialogPassword;
    this.tvLater = tvLater;
    this.tvMarket = tvMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rating_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingAppDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // llDialogPassword is the root view itself, cast once, so only the two texts are looked up;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout llDialogPassword = (LinearLayout) rootView;

      // The lookup order is tvLater then tvMarket, so when both are absent the error names only
      // tvLater's ID.
      id = R.id.tv_later;
      TextViewMovistarRegular tvLater = rootView.findViewById(id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextViewMovistarRegular tvMarket = rootView.findViewById(id);
      if (tvMarket == null) {
        break missingId;
      }

      return new LayoutRatingAppDialogBinding((LinearLayout) rootView, llDialogPassword, tvLater,
          tvMarket);
    }
    // The stored id is turned into a resource name so the exception points at the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
