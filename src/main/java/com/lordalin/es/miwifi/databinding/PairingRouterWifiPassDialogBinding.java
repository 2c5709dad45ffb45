/*
 * Turns the pairing_router_wifi_pass_dialog layout into an object with typed references to its
 * accept and cancel buttons, its text input and its title. The inflate overloads build the view
 * tree and pass its root to bind. bind looks each child up by id and either returns a filled
 * binding or throws. The root must be a LinearLayout because bind casts it to one.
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

public final class PairingRouterWifiPassDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextPairingWifi;

  @NonNull
  public final TextViewMovistarRegular tvPairingWifiPassDialogTitleOnExec;

  /**
   * Private, so bind is the only way to create an instance, and by then every argument has been
   * checked to be non-null.
   */
  private PairingRouterWifiPassDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextPairingWifi,
      @NonNull TextViewMovistarRegular tvPairingWifiPassDialogTitleOnExec) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextPairingWifi = editTextPairingWifi;
    this.tvPairingWifiPassDialogTitleOnExec = tvPairingWifiPassDialogTitleOnExec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingRouterWifiPassDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRouterWifiPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the parent only
    // lends layout params here; the attaching is done by the addView below.
    View root = inflater.inflate(R.layout.pairing_router_wifi_pass_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRouterWifiPassDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return; id still holds the id of
    // the first missing view, so the error names that one view.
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

      id = R.id.editTextPairingWifi;
      EditTextMovistarRegular editTextPairingWifi = rootView.findViewById(id);
      if (editTextPairingWifi == null) {
        break missingId;
      }

      id = R.id.tvPairingWifiPassDialogTitleOnExec;
      TextViewMovistarRegular tvPairingWifiPassDialogTitleOnExec = rootView.findViewById(id);
      if (tvPairingWifiPassDialogTitleOnExec == null) {
        break missingId;
      }

      return new PairingRouterWifiPassDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          editTextPairingWifi, tvPairingWifiPassDialogTitleOnExec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
