/*
 * Binds a dialog layout whose LinearLayout root holds two buttons and three text views, giving
 * callers direct typed handles to each. Either inflate overload builds the tree and passes it to
 * bind. bind looks up all five children, throws with the resource name of the first one missing,
 * and otherwise calls the private constructor.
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

public final class ConnectedMapMainLandingLockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextViewMovistarRegular tvLockDialogText;

  @NonNull
  public final TextViewMovistarRegular tvLockDialogTextConfirm;

  @NonNull
  public final TextViewMovistarRegular tvLockDialogTitle;

  /**
   * Private, so bind is its only caller, and each argument has already been checked against null.
   */
  private ConnectedMapMainLandingLockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull TextViewMovistarRegular tvLockDialogText,
      @NonNull TextViewMovistarRegular tvLockDialogTextConfirm,
      @NonNull TextViewMovistarRegular tvLockDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.tvLockDialogText = tvLockDialogText;
    this.tvLockDialogTextConfirm = tvLockDialogTextConfirm;
    this.tvLockDialogTitle = tvLockDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedMapMainLandingLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout parameters but never lets the inflater attach. With attachToParent
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ConnectedMapMainLandingLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connected_map_main_landing_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID. It returns a complete binding or throws; it
   * never returns one with a null field.
   */
  @NonNull
  public static ConnectedMapMainLandingLockDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failed lookup. For example, if tvLockDialogTextConfirm is absent,
    // btnAccept, btnCancel and tvLockDialogText are found first, and the message names
    // R.id.tvLockDialogTextConfirm.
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

      id = R.id.tvLockDialogText;
      TextViewMovistarRegular tvLockDialogText = rootView.findViewById(id);
      if (tvLockDialogText == null) {
        break missingId;
      }

      id = R.id.tvLockDialogTextConfirm;
      TextViewMovistarRegular tvLockDialogTextConfirm = rootView.findViewById(id);
      if (tvLockDialogTextConfirm == null) {
        break missingId;
      }

      id = R.id.tvLockDialogTitle;
      TextViewMovistarRegular tvLockDialogTitle = rootView.findViewById(id);
      if (tvLockDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ConnectedMapMainLandingLockDialogBinding((LinearLayout) rootView, btnAccept,
          btnCancel, tvLockDialogText, tvLockDialogTextConfirm, tvLockDialogTitle);
    }
    // Converts the failing ID into readable "package:type/entry" text. An ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
