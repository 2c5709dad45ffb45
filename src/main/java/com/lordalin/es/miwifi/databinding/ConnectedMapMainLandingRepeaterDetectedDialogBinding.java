/*
 * Gives typed access to a dialog layout: two buttons and four custom text views under a
 * LinearLayout root. Both inflate overloads end in bind, which runs every lookup and null check
 * before calling the private constructor, so any instance holds all six views. The one-argument
 * inflate passes no parent and no attaching. A layout lacking any listed id makes bind throw a
 * NullPointerException naming that id, and a root that is not a LinearLayout fails on the cast
 * instead.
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

public final class ConnectedMapMainLandingRepeaterDetectedDialogBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, private and reached only through getRoot, which returns it as
   * a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogHardwareName;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogText;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogTextConfirm;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogTitle;

  /**
   * Private, so bind is the only caller, and each argument has already passed a null check there.
   */
  private ConnectedMapMainLandingRepeaterDetectedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextViewMovistarRegular tvHardwareDialogHardwareName,
      @NonNull TextViewMovistarRegular tvHardwareDialogText,
      @NonNull TextViewMovistarRegular tvHardwareDialogTextConfirm,
      @NonNull TextViewMovistarRegular tvHardwareDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvHardwareDialogHardwareName = tvHardwareDialogHardwareName;
    this.tvHardwareDialogText = tvHardwareDialogText;
    this.tvHardwareDialogTextConfirm = tvHardwareDialogTextConfirm;
    this.tvHardwareDialogTitle = tvHardwareDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedMapMainLandingRepeaterDetectedDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; use the three-argument form
    // when it must be sized by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingRepeaterDetectedDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below splits inflating from attaching, while the
    // parent still supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.connected_map_main_landing_repeater_detected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedMapMainLandingRepeaterDetectedDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogHardwareName;
      TextViewMovistarRegular tvHardwareDialogHardwareName = rootView.findViewById(id);
      if (tvHardwareDialogHardwareName == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogText;
      TextViewMovistarRegular tvHardwareDialogText = rootView.findViewById(id);
      if (tvHardwareDialogText == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogTextConfirm;
      TextViewMovistarRegular tvHardwareDialogTextConfirm = rootView.findViewById(id);
      if (tvHardwareDialogTextConfirm == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogTitle;
      TextViewMovistarRegular tvHardwareDialogTitle = rootView.findViewById(id);
      if (tvHardwareDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, otherwise a ClassCastException is
      // thrown rather than the missing-view error.
      return new ConnectedMapMainLandingRepeaterDetectedDialogBinding((LinearLayout) rootView,
          btnAccept, btnCancel, tvHardwareDialogHardwareName, tvHardwareDialogText,
          tvHardwareDialogTextConfirm, tvHardwareDialogTitle);
    }
    // Reached only through a break, so id still holds the failed lookup; with btnCancel absent,
    // getResourceName yields the package:id/btnCancel form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
