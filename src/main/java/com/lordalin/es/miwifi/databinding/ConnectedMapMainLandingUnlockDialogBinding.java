/*
 * Gives typed access to a dialog layout: accept and cancel buttons plus three custom text views
 * under a LinearLayout root. Callers use inflate, which always routes through bind, or call bind
 * on a view already inflated elsewhere. bind resolves each id in declaration order and builds the
 * instance only when all five are present. A missing view ends in a NullPointerException that
 * names it, so an instance never has a null field.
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

public final class ConnectedMapMainLandingUnlockDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, private and reached only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextViewMovistarRegular tvUnlockDialogText;

  @NonNull
  public final TextViewMovistarRegular tvUnlockDialogTextConfirm;

  @NonNull
  public final TextViewMovistarRegular tvUnlockDialogTitle;

  /**
   * Private, so bind is the only caller, and each argument has already passed a null check there.
   */
  private ConnectedMapMainLandingUnlockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextViewMovistarRegular tvUnlockDialogText,
      @NonNull TextViewMovistarRegular tvUnlockDialogTextConfirm,
      @NonNull TextViewMovistarRegular tvUnlockDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvUnlockDialogText = tvUnlockDialogText;
    this.tvUnlockDialogTextConfirm = tvUnlockDialogTextConfirm;
    this.tvUnlockDialogTitle = tvUnlockDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedMapMainLandingUnlockDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingUnlockDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.connected_map_main_landing_unlock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedMapMainLandingUnlockDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Other dialog layouts use the same btnAccept and btnCancel ids; findViewById searches only
      // rootView and its descendants, so each binding gets its own layout's buttons.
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

      id = R.id.tvUnlockDialogText;
      TextViewMovistarRegular tvUnlockDialogText = rootView.findViewById(id);
      if (tvUnlockDialogText == null) {
        break missingId;
      }

      id = R.id.tvUnlockDialogTextConfirm;
      TextViewMovistarRegular tvUnlockDialogTextConfirm = rootView.findViewById(id);
      if (tvUnlockDialogTextConfirm == null) {
        break missingId;
      }

      id = R.id.tvUnlockDialogTitle;
      TextViewMovistarRegular tvUnlockDialogTitle = rootView.findViewById(id);
      if (tvUnlockDialogTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise a ClassCastException replaces the
      // missing-view error.
      return new ConnectedMapMainLandingUnlockDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, tvUnlockDialogText, tvUnlockDialogTextConfirm, tvUnlockDialogTitle);
    }
    // With tvUnlockDialogTitle absent, the four earlier lookups succeed, id stays at that title's
    // id, and the message ends in its package:id/tvUnlockDialogTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
