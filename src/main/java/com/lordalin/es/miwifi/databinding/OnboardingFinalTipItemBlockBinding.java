package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

/**
 * A view binding class for the layout file {@code onboarding_final_tip_item_block.xml}.
 * <p>
 * In plain English, this generated class puts a wrapper around the content of this layout file so
 * that you can easily and safely access the views inside.
 *
 * To get an instance of this class, you can use the {@link #inflate(LayoutInflater)} method or the
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method if you want the inflater to
 * automatically add this view to a parent view group.
 * Alternatively, you can use the {@link #bind(View)} method if you are already managing the
 * inflation process yourself.
 */
public final class OnboardingFinalTipItemBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout item01;

  @NonNull
  public final LinearLayout item02;

  @NonNull
  public final LinearLayout item03;

  @NonNull
  public final LinearLayout item04;

  @NonNull
  public final LinearLayout item05;

  @NonNull
  public final LinearLayout item06;

  @NonNull
  public final LinearLayout item07;

  @NonNull
  public final LinearLayout item08;

  /**
   * Same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout step13b;

  private OnboardingFinalTipItemBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout item01, @NonNull LinearLayout item02, @NonNull LinearLayout item03,
      @NonNull LinearLayout item04, @NonNull LinearLayout item05, @NonNull LinearLayout item06,
      @NonNull LinearLayout item07, @NonNull LinearLayout item08,
      @NonNull RelativeLayout step13b) {
    this.rootView = rootView;
    this.item01 = item01;
    this.item02 = item02;
    this.item03 = item03;
    this.item04 = item04;
    this.item05 = item05;
    this.item06 = item06;
    this.item07 = item07;
    this.item08 = item08;
    this.step13b = step13b;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFinalTipItemBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFinalTipItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means bind gets this layout's root, not the parent. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.onboarding_final_tip_item_block, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFinalTipItemBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from item01 to item08 in order. The first absent one ends the block, so later
      // items are never checked.
      id = R.id.item01;
      LinearLayout item01 = rootView.findViewById(id);
      if (item01 == null) {
        break missingId;
      }

      id = R.id.item02;
      LinearLayout item02 = rootView.findViewById(id);
      if (item02 == null) {
        break missingId;
      }

      id = R.id.item03;
      LinearLayout item03 = rootView.findViewById(id);
      if (item03 == null) {
        break missingId;
      }

      id = R.id.item04;
      LinearLayout item04 = rootView.findViewById(id);
      if (item04 == null) {
        break missingId;
      }

      id = R.id.item05;
      LinearLayout item05 = rootView.findViewById(id);
      if (item05 == null) {
        break missingId;
      }

      id = R.id.item06;
      LinearLayout item06 = rootView.findViewById(id);
      if (item06 == null) {
        break missingId;
      }

      id = R.id.item07;
      LinearLayout item07 = rootView.findViewById(id);
      if (item07 == null) {
        break missingId;
      }

      id = R.id.item08;
      LinearLayout item08 = rootView.findViewById(id);
      if (item08 == null) {
        break missingId;
      }

      // Taken from the root itself, so it can never be the missing view and is always the same
      // object getRoot returns.
      RelativeLayout step13b = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout throws ClassCastException instead of the missing-view
      // error.
      return new OnboardingFinalTipItemBlockBinding((RelativeLayout) rootView, item01, item02,
          item03, item04, item05, item06, item07, item08, step13b);
    }
    // The id holds whichever item lookup failed last, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
