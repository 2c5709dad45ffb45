/*
 * Binds the security_warning_dialog layout, a LinearLayout root holding an accept button and a
 * text view. inflate builds the tree and attaches it if asked, then bind finds both children by id
 * and returns the binding. If a child is missing, bind throws a NullPointerException naming the
 * first id it did not find.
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

public final class SecurityWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvDialogText;

  private SecurityWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextViewMovistarRegular tvDialogText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvDialogText = tvDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens in addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.security_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out past the return; the button is checked before the text, so the
    // button is named when both are missing.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextViewMovistarRegular tvDialogText = rootView.findViewById(id);
      if (tvDialogText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new SecurityWarningDialogBinding((LinearLayout) rootView, btnAccept, tvDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
