/*
 * Binds the insert-telephone dialog layout: a title, a description, a phone edit field and accept
 * and cancel buttons under a LinearLayout root. inflate creates the layout and calls bind, which
 * looks up the five children in order and builds the binding only when all of them exist. Unlike
 * the RelativeLayout-rooted blocks, the root is not also held in a named field; it is reached only
 * through getRoot().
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

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisInsertTelephoneDialogBinding implements ViewBinding {
  /**
   * Root of the dialog content; getRoot() narrows the ViewBinding return type to LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextPhone;

  @NonNull
  public final TextViewMovistarRegular tvInsertTelephoneDesc;

  @NonNull
  public final TextViewMovistarRegular tvInsertTelephoneDialogTitle;

  private FailureDiagnosisInsertTelephoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextPhone,
      @NonNull TextViewMovistarRegular tvInsertTelephoneDesc,
      @NonNull TextViewMovistarRegular tvInsertTelephoneDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPhone = editTextPhone;
    this.tvInsertTelephoneDesc = tvInsertTelephoneDesc;
    this.tvInsertTelephoneDialogTitle = tvInsertTelephoneDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisInsertTelephoneDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisInsertTelephoneDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes the root's layout params, and addView below
    // attaches it on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_insert_telephone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisInsertTelephoneDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // The result is cast to Button, so a view of an unrelated class under btnAccept throws
      // ClassCastException here instead of breaking out.
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditTextMovistarRegular editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.tvInsertTelephoneDesc;
      TextViewMovistarRegular tvInsertTelephoneDesc = rootView.findViewById(id);
      if (tvInsertTelephoneDesc == null) {
        break missingId;
      }

      id = R.id.tvInsertTelephoneDialogTitle;
      TextViewMovistarRegular tvInsertTelephoneDialogTitle = rootView.findViewById(id);
      if (tvInsertTelephoneDialogTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all five lookups, so a root that is not a LinearLayout
      // passes every check and then fails at this cast.
      return new FailureDiagnosisInsertTelephoneDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, editTextPhone, tvInsertTelephoneDesc, tvInsertTelephoneDialogTitle);
    }
    // The message carries the resource name of the first absent view; for example, it names
    // editTextPhone when both buttons exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
