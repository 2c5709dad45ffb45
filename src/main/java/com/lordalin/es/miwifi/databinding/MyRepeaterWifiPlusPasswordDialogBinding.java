/*
 * Holds typed references to the eight views of the repeater password dialog layout: accept and
 * cancel buttons, the password field, a strength icon and label, and three text views. inflate
 * builds the tree from its layout resource and passes the inflated root to bind; bind can also be
 * called directly on a root inflated elsewhere. bind looks up every child by id in a fixed order,
 * stops at the first one absent and throws an exception naming it, so an instance exists only when
 * all eight were found. The root must be a LinearLayout, and that cast is made only after every
 * lookup has succeeded.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.EditTextMovistarRegular;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

public final class MyRepeaterWifiPlusPasswordDialogBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextPassword;

  @NonNull
  public final ImageView ivRepeaterPlusPasswordStrength;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPlusPasswordDialogTitle;

  @NonNull
  public final TextViewMovistarBold tvRepeaterPlusPasswordStrength;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusPasswordDialogText;

  @NonNull
  public final TextViewMovistarRegular tvWifiPlusPasswordDialogText02;

  /**
   * Private: instances are created only in bind, after all eight references have been checked
   * non-null.
   */
  private MyRepeaterWifiPlusPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextPassword,
      @NonNull ImageView ivRepeaterPlusPasswordStrength,
      @NonNull TextViewMovistarRegular tvRenameWifiPlusPasswordDialogTitle,
      @NonNull TextViewMovistarBold tvRepeaterPlusPasswordStrength,
      @NonNull TextViewMovistarRegular tvWifiPlusPasswordDialogText,
      @NonNull TextViewMovistarRegular tvWifiPlusPasswordDialogText02) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPassword = editTextPassword;
    this.ivRepeaterPlusPasswordStrength = ivRepeaterPlusPasswordStrength;
    this.tvRenameWifiPlusPasswordDialogTitle = tvRenameWifiPlusPasswordDialogTitle;
    this.tvRepeaterPlusPasswordStrength = tvRepeaterPlusPasswordStrength;
    this.tvWifiPlusPasswordDialogText = tvWifiPlusPasswordDialogText;
    this.tvWifiPlusPasswordDialogText02 = tvWifiPlusPasswordDialogText02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; with true, LayoutInflater would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_password_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusPasswordDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; the block is only left
    // normally through its return.
    missingId: {
      id = R.id.btnAccept;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; the assignment casts the result to Button, so a view of another type with this id
      // throws ClassCastException instead.
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditTextMovistarRegular editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.ivRepeaterPlusPasswordStrength;
      ImageView ivRepeaterPlusPasswordStrength = rootView.findViewById(id);
      if (ivRepeaterPlusPasswordStrength == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiPlusPasswordDialogTitle;
      TextViewMovistarRegular tvRenameWifiPlusPasswordDialogTitle = rootView.findViewById(id);
      if (tvRenameWifiPlusPasswordDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeaterPlusPasswordStrength;
      TextViewMovistarBold tvRepeaterPlusPasswordStrength = rootView.findViewById(id);
      if (tvRepeaterPlusPasswordStrength == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusPasswordDialogText;
      TextViewMovistarRegular tvWifiPlusPasswordDialogText = rootView.findViewById(id);
      if (tvWifiPlusPasswordDialogText == null) {
        break missingId;
      }

      id = R.id.tvWifiPlusPasswordDialogText02;
      TextViewMovistarRegular tvWifiPlusPasswordDialogText02 = rootView.findViewById(id);
      if (tvWifiPlusPasswordDialogText02 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another type with every id present
      // fails at this point with ClassCastException.
      return new MyRepeaterWifiPlusPasswordDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, editTextPassword, ivRepeaterPlusPasswordStrength,
          tvRenameWifiPlusPasswordDialogTitle, tvRepeaterPlusPasswordStrength,
          tvWifiPlusPasswordDialogText, tvWifiPlusPasswordDialogText02);
    }
    // Only the first missing id is reported: if both buttons were absent, the message names
    // btnAccept, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that wants to tolerate an
    // incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
