/*
 * Binds the repeater_offer layout, rooted at a RelativeLayout, to typed references: a button, an
 * image, three text views of two custom kinds, and the root itself under a second name. inflate
 * builds the tree, adds it to the parent only on request and passes it to bind. bind looks up the
 * five children by id and throws naming the first missing one; otherwise it returns the binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class RepeaterOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTellMeMore;

  @NonNull
  public final ImageView imgRepeater;

  @NonNull
  public final RelativeLayout repeaterOffer;

  @NonNull
  public final TextViewMovistarRegular tvMaybe;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvRepeaterTip;

  /**
   * Private; bind is the only caller and passes rootView twice, once as the root and once as
   * repeaterOffer.
   */
  private RepeaterOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonMovistarRegularPlainStyle btnTellMeMore, @NonNull ImageView imgRepeater,
      @NonNull RelativeLayout repeaterOffer, @NonNull TextViewMovistarRegular tvMaybe,
      @NonNull TextViewMovistarRegular tvRepeaterSpaced,
      @NonNull TextViewTelefonicaLight tvRepeaterTip) {
    this.rootView = rootView;
    this.btnTellMeMore = btnTellMeMore;
    this.imgRepeater = imgRepeater;
    this.repeaterOffer = repeaterOffer;
    this.tvMaybe = tvMaybe;
    this.tvRepeaterSpaced = tvRepeaterSpaced;
    this.tvRepeaterTip = tvRepeaterTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeaterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeaterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because its last argument is false; the parent only provides
    // layout params, and addView below does the attaching, throwing on a null parent.
    View root = inflater.inflate(R.layout.repeater_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeaterOfferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.btnTellMeMore;
      ButtonMovistarRegularPlainStyle btnTellMeMore = rootView.findViewById(id);
      if (btnTellMeMore == null) {
        break missingId;
      }

      id = R.id.imgRepeater;
      ImageView imgRepeater = rootView.findViewById(id);
      if (imgRepeater == null) {
        break missingId;
      }

      // repeaterOffer is the root view itself rather than a lookup, so it needs no null check and
      // does not change id; a root that is not a RelativeLayout fails here with ClassCastException
      // before the later lookups run.
      RelativeLayout repeaterOffer = (RelativeLayout) rootView;

      id = R.id.tvMaybe;
      TextViewMovistarRegular tvMaybe = rootView.findViewById(id);
      if (tvMaybe == null) {
        break missingId;
      }

      id = R.id.tvRepeaterSpaced;
      TextViewMovistarRegular tvRepeaterSpaced = rootView.findViewById(id);
      if (tvRepeaterSpaced == null) {
        break missingId;
      }

      // tvRepeaterTip is a different custom text view type from tvMaybe and tvRepeaterSpaced;
      // findViewById takes its type from the variable, so a view of another type under this id in
      // the layout fails with ClassCastException at this assignment.
      id = R.id.tvRepeaterTip;
      TextViewTelefonicaLight tvRepeaterTip = rootView.findViewById(id);
      if (tvRepeaterTip == null) {
        break missingId;
      }

      return new RepeaterOfferBinding((RelativeLayout) rootView, btnTellMeMore, imgRepeater,
          repeaterOffer, tvMaybe, tvRepeaterSpaced, tvRepeaterTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
