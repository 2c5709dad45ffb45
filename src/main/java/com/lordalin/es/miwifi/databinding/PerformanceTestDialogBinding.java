/*
 * Wraps the performance_test_dialog layout, whose root is a ConstraintLayout, and exposes its
 * cancel and retry buttons and its title and content text views. The inflate overloads create the
 * view tree and pass its root to bind. bind finds each of the four children by id and returns a
 * binding only when all are present; otherwise it throws a NullPointerException naming the absent
 * id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class PerformanceTestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelPerformanceTest;

  @NonNull
  public final Button btnRetryPerformanceTest;

  @NonNull
  public final TextViewMovistarRegular performanceDialogContent;

  @NonNull
  public final TextViewMovistarRegular performanceDialogTitle;

  /**
   * Private: instances come only from bind, which makes sure each field is non-null as the
   * annotations promise.
   */
  private PerformanceTestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelPerformanceTest, @NonNull Button btnRetryPerformanceTest,
      @NonNull TextViewMovistarRegular performanceDialogContent,
      @NonNull TextViewMovistarRegular performanceDialogTitle) {
    this.rootView = rootView;
    this.btnCancelPerformanceTest = btnCancelPerformanceTest;
    this.btnRetryPerformanceTest = btnRetryPerformanceTest;
    this.performanceDialogContent = performanceDialogContent;
    this.performanceDialogTitle = performanceDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no attaching, and no parent-derived
    // layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is fixed at false; when attachToParent is true the root
    // is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.performance_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceTestDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after the block still knows which
    // lookup failed.
    int id;
    missingId: {
      // Example: if btn_retry_performance_test is absent, the cancel lookup succeeds, id is set to
      // the retry id, the break skips the rest and the message names the retry button.
      id = R.id.btn_cancel_performance_test;
      Button btnCancelPerformanceTest = rootView.findViewById(id);
      if (btnCancelPerformanceTest == null) {
        break missingId;
      }

      id = R.id.btn_retry_performance_test;
      Button btnRetryPerformanceTest = rootView.findViewById(id);
      if (btnRetryPerformanceTest == null) {
        break missingId;
      }

      id = R.id.performance_dialog_content;
      TextViewMovistarRegular performanceDialogContent = rootView.findViewById(id);
      if (performanceDialogContent == null) {
        break missingId;
      }

      id = R.id.performance_dialog_title;
      TextViewMovistarRegular performanceDialogTitle = rootView.findViewById(id);
      if (performanceDialogTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top element is one; getRoot returns this
      // same cast object.
      return new PerformanceTestDialogBinding((ConstraintLayout) rootView, btnCancelPerformanceTest,
          btnRetryPerformanceTest, performanceDialogContent, performanceDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
