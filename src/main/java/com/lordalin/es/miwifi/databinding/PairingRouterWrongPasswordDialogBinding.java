/*
 * Binds the pairing_router_wrong_password_dialog layout: an accept button and two text views,
 * reached through public final fields. inflate creates the tree from the layout without attaching
 * it, adds it to the parent if asked, then hands it to bind. bind resolves the three children by
 * id in a fixed order and throws on the first one that is absent.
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

public final class PairingRouterWrongPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvHardwareDialogText;

  @NonNull
  public final TextViewMovistarRegular tvNoInternetDialogTitle;

  /**
   * Only called from bind, after all three lookups have succeeded.
   */
  private PairingRouterWrongPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull TextViewMovistarRegular tvHardwareDialogText,
      @NonNull TextViewMovistarRegular tvNoInternetDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvHardwareDialogText = tvHardwareDialogText;
    this.tvNoInternetDialogTitle = tvNoInternetDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingRouterWrongPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRouterWrongPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params; attachToParent decides
    // separately whether addView runs.
    View root = inflater.inflate(R.layout.pairing_router_wrong_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRouterWrongPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, body text, title; if more than one is missing, only the first in
    // that order is reported.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.tvHardwareDialogText;
      TextViewMovistarRegular tvHardwareDialogText = rootView.findViewById(id);
      if (tvHardwareDialogText == null) {
        break missingId;
      }

      id = R.id.tvNoInternetDialogTitle;
      TextViewMovistarRegular tvNoInternetDialogTitle = rootView.findViewById(id);
      if (tvNoInternetDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type gives a
      // ClassCastException instead of the missing-id error.
      return new PairingRouterWrongPasswordDialogBinding((LinearLayout) rootView, btnAccept,
          tvHardwareDialogText, tvNoInternetDialogTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
