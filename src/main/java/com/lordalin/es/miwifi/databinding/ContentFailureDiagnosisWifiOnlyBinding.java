/*
 * Binds a layout whose RelativeLayout root holds a NestedScrollView and a LinearLayout, with the
 * same two ids as the fuller diagnosis binding but without its title view. Both inflate overloads
 * end in bind, which builds the instance only if both views are found. Otherwise bind throws a
 * NullPointerException naming the missing id.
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

public final class ContentFailureDiagnosisWifiOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView diagnosisNsv;

  @NonNull
  public final LinearLayout hidingOnDiagnosisExecution;

  private ContentFailureDiagnosisWifiOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView diagnosisNsv,
      @NonNull LinearLayout hidingOnDiagnosisExecution) {
    this.rootView = rootView;
    this.diagnosisNsv = diagnosisNsv;
    this.hidingOnDiagnosisExecution = hidingOnDiagnosisExecution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFailureDiagnosisWifiOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFailureDiagnosisWifiOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the addView below attaches and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_failure_diagnosis_wifi_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFailureDiagnosisWifiOnlyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.diagnosisNsv;
      NestedScrollView diagnosisNsv = rootView.findViewById(id);
      if (diagnosisNsv == null) {
        break missingId;
      }

      // Reached only after diagnosisNsv was found, so an error from here always names
      // hidingOnDiagnosisExecution.
      id = R.id.hidingOnDiagnosisExecution;
      LinearLayout hidingOnDiagnosisExecution = rootView.findViewById(id);
      if (hidingOnDiagnosisExecution == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException replaces the
      // missing-view error.
      return new ContentFailureDiagnosisWifiOnlyBinding((RelativeLayout) rootView, diagnosisNsv,
          hidingOnDiagnosisExecution);
    }
    // id still holds the failed lookup; getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
