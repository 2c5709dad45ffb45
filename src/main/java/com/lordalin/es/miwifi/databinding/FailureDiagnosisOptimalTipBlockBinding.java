/*
 * Wraps the optimal-tip block layout, whose root is a RelativeLayout, and exposes that root both
 * as rlOptimalTip and through getRoot; inflate delegates to bind, which looks up no children.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class FailureDiagnosisOptimalTipBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOptimalTip;

  private FailureDiagnosisOptimalTipBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOptimalTip) {
    this.rootView = rootView;
    this.rlOptimalTip = rlOptimalTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisOptimalTipBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisOptimalTipBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, as the cast
    // in bind requires.
    View root = inflater.inflate(R.layout.failure_diagnosis_optimal_tip_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisOptimalTipBlockBinding bind(@NonNull View rootView) {
    // Explicit null guard; with no child lookup, a null root would otherwise pass both casts and
    // be stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as rlOptimalTip; a root of any other type throws ClassCastException.
    RelativeLayout rlOptimalTip = (RelativeLayout) rootView;

    return new FailureDiagnosisOptimalTipBlockBinding((RelativeLayout) rootView, rlOptimalTip);
  }
}
