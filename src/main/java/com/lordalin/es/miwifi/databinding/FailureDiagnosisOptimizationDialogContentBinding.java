/*
 * Binds the optimization dialog content: a LinearLayout root holding a title, two content text
 * views, and cancel and optimize buttons. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds the five children by id in a fixed order and either builds the
 * binding or throws, naming the first missing id. Nothing here sets listeners or text, so whoever
 * holds the binding attaches click handling to btnCancel and btnOptimize.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisOptimizationDialogContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so any other
   * root type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOptimize;

  @NonNull
  public final TextViewMovistarRegular tvDiagnosisOptimizationDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvOptimizationContent01;

  @NonNull
  public final TextViewMovistarRegular tvOptimizationContent02;

  private FailureDiagnosisOptimizationDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOptimize,
      @NonNull TextViewMovistarRegular tvDiagnosisOptimizationDialogTitle,
      @NonNull TextViewMovistarRegular tvOptimizationContent01,
      @NonNull TextViewMovistarRegular tvOptimizationContent02) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOptimize = btnOptimize;
    this.tvDiagnosisOptimizationDialogTitle = tvDiagnosisOptimizationDialogTitle;
    this.tvOptimizationContent01 = tvOptimizationContent01;
    this.tvOptimizationContent02 = tvOptimizationContent02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisOptimizationDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the view comes back detached, with no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisOptimizationDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.failure_diagnosis_optimization_dialog_content, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisOptimizationDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and a break leaves id pointing at the first absent view. For
    // example, a layout without btnOptimize reports R.id.btnOptimize even if later views are also
    // missing.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOptimize;
      Button btnOptimize = rootView.findViewById(id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisOptimizationDialogTitle;
      TextViewMovistarRegular tvDiagnosisOptimizationDialogTitle = rootView.findViewById(id);
      if (tvDiagnosisOptimizationDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvOptimizationContent01;
      TextViewMovistarRegular tvOptimizationContent01 = rootView.findViewById(id);
      if (tvOptimizationContent01 == null) {
        break missingId;
      }

      id = R.id.tvOptimizationContent02;
      TextViewMovistarRegular tvOptimizationContent02 = rootView.findViewById(id);
      if (tvOptimizationContent02 == null) {
        break missingId;
      }

      // This cast is the only type check on the root; a root that is not a LinearLayout throws
      // ClassCastException after all lookups have succeeded.
      return new FailureDiagnosisOptimizationDialogContentBinding((LinearLayout) rootView, btnCancel,
          btnOptimize, tvDiagnosisOptimizationDialogTitle, tvOptimizationContent01,
          tvOptimizationContent02);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
