/*
 * Binds a layout whose RelativeLayout root holds a NestedScrollView, a LinearLayout and one custom
 * text view, exposing them as public final fields. inflate inflates the layout, optionally adds it
 * to a parent, and passes it to bind. bind finds the three views in order, then calls the private
 * constructor. If a view is missing, bind instead throws a NullPointerException naming the first
 * missing id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ContentFailureDiagnosisBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView diagnosisNsv;

  @NonNull
  public final LinearLayout hidingOnDiagnosisExecution;

  @NonNull
  public final TextViewMovistarRegular tvFailureDiagnosisMovistarBaseSectionTitle;

  private ContentFailureDiagnosisBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView diagnosisNsv, @NonNull LinearLayout hidingOnDiagnosisExecution,
      @NonNull TextViewMovistarRegular tvFailureDiagnosisMovistarBaseSectionTitle) {
    this.rootView = rootView;
    this.diagnosisNsv = diagnosisNsv;
    this.hidingOnDiagnosisExecution = hidingOnDiagnosisExecution;
    this.tvFailureDiagnosisMovistarBaseSectionTitle = tvFailureDiagnosisMovistarBaseSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFailureDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attachToParent true with a null parent fails at
    // the addView below.
    View root = inflater.inflate(R.layout.content_failure_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFailureDiagnosisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If diagnosisNsv and the views after it were all absent, the break happens here and only
      // diagnosisNsv's id appears in the error.
      id = R.id.diagnosisNsv;
      NestedScrollView diagnosisNsv = rootView.findViewById(id);
      if (diagnosisNsv == null) {
        break missingId;
      }

      id = R.id.hidingOnDiagnosisExecution;
      LinearLayout hidingOnDiagnosisExecution = rootView.findViewById(id);
      if (hidingOnDiagnosisExecution == null) {
        break missingId;
      }

      id = R.id.tvFailureDiagnosisMovistarBaseSectionTitle;
      TextViewMovistarRegular tvFailureDiagnosisMovistarBaseSectionTitle = rootView.findViewById(id);
      if (tvFailureDiagnosisMovistarBaseSectionTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException is thrown.
      return new ContentFailureDiagnosisBinding((RelativeLayout) rootView, diagnosisNsv,
          hidingOnDiagnosisExecution, tvFailureDiagnosisMovistarBaseSectionTitle);
    }
    // id still holds the failed lookup, which getResourceName renders as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
