/*
 * Binds the permission_explanation_dialog layout to an accept button and four text views. inflate
 * creates the tree from the layout, adds it to a parent if asked and calls bind. bind fetches the
 * five children by id in order and either builds the binding or throws, naming the first id it
 * could not find. bind can also be used on its own with a view inflated elsewhere, as long as its
 * root is a LinearLayout.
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

public final class PermissionExplanationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextViewMovistarRegular tvPermissionDialogHeader2;

  @NonNull
  public final TextViewMovistarRegular tvPermissionDialogTitle;

  @NonNull
  public final TextViewMovistarRegular tvPermissionExplanation;

  @NonNull
  public final TextViewMovistarRegular tvPermissionRequirementName;

  /**
   * Reached only from bind, so every field holds a view already found inside rootView.
   */
  private PermissionExplanationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull TextViewMovistarRegular tvPermissionDialogHeader2,
      @NonNull TextViewMovistarRegular tvPermissionDialogTitle,
      @NonNull TextViewMovistarRegular tvPermissionExplanation,
      @NonNull TextViewMovistarRegular tvPermissionRequirementName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.tvPermissionDialogHeader2 = tvPermissionDialogHeader2;
    this.tvPermissionDialogTitle = tvPermissionDialogTitle;
    this.tvPermissionExplanation = tvPermissionExplanation;
    this.tvPermissionRequirementName = tvPermissionRequirementName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplanationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.permission_explanation_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplanationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in the order btnAccept, header 2, title, explanation, requirement name; a break
    // on any null jumps to the throw below, with id left at the lookup that failed.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogHeader2;
      TextViewMovistarRegular tvPermissionDialogHeader2 = rootView.findViewById(id);
      if (tvPermissionDialogHeader2 == null) {
        break missingId;
      }

      id = R.id.tvPermissionDialogTitle;
      TextViewMovistarRegular tvPermissionDialogTitle = rootView.findViewById(id);
      if (tvPermissionDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPermissionExplanation;
      TextViewMovistarRegular tvPermissionExplanation = rootView.findViewById(id);
      if (tvPermissionExplanation == null) {
        break missingId;
      }

      id = R.id.tvPermissionRequirementName;
      TextViewMovistarRegular tvPermissionRequirementName = rootView.findViewById(id);
      if (tvPermissionRequirementName == null) {
        break missingId;
      }

      return new PermissionExplanationDialogBinding((LinearLayout) rootView, btnAccept,
          tvPermissionDialogHeader2, tvPermissionDialogTitle, tvPermissionExplanation,
          tvPermissionRequirementName);
    }
    // The message uses the full resource name from getResourceName, for example a package:id/entry
    // string, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
