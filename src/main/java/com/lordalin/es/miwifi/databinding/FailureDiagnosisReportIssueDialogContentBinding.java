/*
 * Binds the report-issue dialog content: a LinearLayout root with a title, two content text views,
 * cancel and proceed buttons, and two plain-style buttons. inflate builds the view tree and
 * forwards its root to bind. bind checks that all seven children are present, in the order the
 * fields are declared, and either returns a binding holding them or throws for the first absent
 * one. The binding only stores references, so any behaviour is added by whoever holds it.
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

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisReportIssueDialogContentBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as the plain-style custom button class while btnCancel and btnProceed are plain
   * Buttons, so the view under this id must be of that subclass or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ButtonMovistarRegularPlainStyle btnFacebook;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTwitter;

  @NonNull
  public final TextViewMovistarRegular tvReportContent01;

  @NonNull
  public final TextViewMovistarRegular tvReportContent02;

  @NonNull
  public final TextViewMovistarRegular tvReportDialogTitle;

  /**
   * Private, so callers go through bind, which ensures none of these arguments is null.
   */
  private FailureDiagnosisReportIssueDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ButtonMovistarRegularPlainStyle btnFacebook,
      @NonNull Button btnProceed, @NonNull ButtonMovistarRegularPlainStyle btnTwitter,
      @NonNull TextViewMovistarRegular tvReportContent01,
      @NonNull TextViewMovistarRegular tvReportContent02,
      @NonNull TextViewMovistarRegular tvReportDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFacebook = btnFacebook;
    this.btnProceed = btnProceed;
    this.btnTwitter = btnTwitter;
    this.tvReportContent01 = tvReportContent01;
    this.tvReportContent02 = tvReportContent02;
    this.tvReportDialogTitle = tvReportDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisReportIssueDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload with no parent, leaving the returned view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisReportIssueDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.failure_diagnosis_report_issue_dialog_content, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisReportIssueDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break jumps past the return with id still holding the failed lookup. For example, a
    // missing tvReportContent01 leaves id set to R.id.tvReportContent01.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ButtonMovistarRegularPlainStyle btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ButtonMovistarRegularPlainStyle btnTwitter = rootView.findViewById(id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.tvReportContent01;
      TextViewMovistarRegular tvReportContent01 = rootView.findViewById(id);
      if (tvReportContent01 == null) {
        break missingId;
      }

      id = R.id.tvReportContent02;
      TextViewMovistarRegular tvReportContent02 = rootView.findViewById(id);
      if (tvReportContent02 == null) {
        break missingId;
      }

      id = R.id.tvReportDialogTitle;
      TextViewMovistarRegular tvReportDialogTitle = rootView.findViewById(id);
      if (tvReportDialogTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FailureDiagnosisReportIssueDialogContentBinding((LinearLayout) rootView, btnCancel,
          btnFacebook, btnProceed, btnTwitter, tvReportContent01, tvReportContent02,
          tvReportDialogTitle);
    }
    // Resolves the id to its resource name, so the exception says which view is missing instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
