/*
 * Binds the my_repeater_wifi_plus_name_dialog layout, a LinearLayout with accept and cancel
 * buttons, a name edit field and three text views, to typed fields. The inflate overloads create
 * the tree detached, add it to the parent only when asked, and then call bind. bind checks the six
 * children by id in declaration order and throws for the first missing one, so every public field
 * of a returned binding is set.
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

public final class MyRepeaterWifiPlusNameDialogBinding implements ViewBinding {
  /**
   * Unlike the repeater views, this root is a LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditTextMovistarRegular editTextName;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiDialogTip;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPlusDialogText;

  @NonNull
  public final TextViewMovistarRegular tvRenameWifiPlusDialogTitle;

  private MyRepeaterWifiPlusNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnCancel,
      @NonNull EditTextMovistarRegular editTextName,
      @NonNull TextViewMovistarRegular tvRenameWifiDialogTip,
      @NonNull TextViewMovistarRegular tvRenameWifiPlusDialogText,
      @NonNull TextViewMovistarRegular tvRenameWifiPlusDialogTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.editTextName = editTextName;
    this.tvRenameWifiDialogTip = tvRenameWifiDialogTip;
    this.tvRenameWifiPlusDialogText = tvRenameWifiPlusDialogText;
    this.tvRenameWifiPlusDialogTitle = tvRenameWifiPlusDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRepeaterWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog content is built standalone and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the explicit addView follows only on request. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_repeater_wifi_plus_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRepeaterWifiPlusNameDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The six lookups run in a fixed order: accept, cancel, edit field, tip, text, title. If
      // several are missing, the earliest one in that order is the id reported.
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

      id = R.id.editTextName;
      EditTextMovistarRegular editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiDialogTip;
      TextViewMovistarRegular tvRenameWifiDialogTip = rootView.findViewById(id);
      if (tvRenameWifiDialogTip == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiPlusDialogText;
      TextViewMovistarRegular tvRenameWifiPlusDialogText = rootView.findViewById(id);
      if (tvRenameWifiPlusDialogText == null) {
        break missingId;
      }

      id = R.id.tvRenameWifiPlusDialogTitle;
      TextViewMovistarRegular tvRenameWifiPlusDialogTitle = rootView.findViewById(id);
      if (tvRenameWifiPlusDialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups pass, so a root of another type
      // throws ClassCastException at this point.
      return new MyRepeaterWifiPlusNameDialogBinding((LinearLayout) rootView, btnAccept, btnCancel,
          editTextName, tvRenameWifiDialogTip, tvRenameWifiPlusDialogText,
          tvRenameWifiPlusDialogTitle);
    }
    // The failed lookup's id is resolved to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
