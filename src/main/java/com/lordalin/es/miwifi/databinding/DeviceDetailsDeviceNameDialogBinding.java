/*
 * Binds the device name dialog layout, a LinearLayout root with two buttons, a custom edit text
 * and a title text view, to typed fields. The inflate overloads inflate the layout and defer to
 * bind. bind looks up the four views in field order and either builds the binding through the
 * private constructor or throws NullPointerException naming the first missing id. Callers read the
 * edit text and attach button handlers through the public final fields.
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

public final class DeviceDetailsDeviceNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextDeviceName;

  @NonNull
  public final TextViewMovistarRegular tvRenameDeviceDialogTitle;

  private DeviceDetailsDeviceNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextDeviceName,
      @NonNull TextViewMovistarRegular tvRenameDeviceDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextDeviceName = editTextDeviceName;
    this.tvRenameDeviceDialogTitle = tvRenameDeviceDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot() itself, for example into a
    // dialog, and must supply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured only by the addView below, which
    // fails when parent is null.
    View root = inflater.inflate(R.layout.device_details_device_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceNameDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Order matters for error reporting: if btnCancel and editTextDeviceName are both absent, id
    // holds R.id.btnCancel at the break, so only btnCancel is named.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = (Button) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextDeviceName;
      // The view under this id must be the custom edit text type or a subclass; a plain EditText
      // gives ClassCastException, not the missing-view message.
      EditTextMovistarRegular editTextDeviceName = (EditTextMovistarRegular) rootView.findViewById(id);
      if (editTextDeviceName == null) {
        break missingId;
      }

      id = R.id.tvRenameDeviceDialogTitle;
      TextViewMovistarRegular tvRenameDeviceDialogTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvRenameDeviceDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass, so a root of another
      // type fails here.
      return new DeviceDetailsDeviceNameDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          editTextDeviceName, tvRenameDeviceDialogTitle);
    }
    // id always holds the lookup that returned null, so the message names that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
