/*
 * Gives direct typed access to a dialog layout's title, confirm and cancel texts under a
 * LinearLayout root, which is exposed both through getRoot and as llDialog. inflate builds the
 * layout and hands it to bind. bind finds each text by ID and throws, naming the missing resource,
 * when one is absent.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class LayoutNavigationInterceptorDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextViewMovistarRegular tvCancel;

  @NonNull
  public final TextViewMovistarRegular tvConfirm;

  @NonNull
  public final TextViewMovistarRegular tvTitle;

  private LayoutNavigationInterceptorDialogBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout llDialog, @NonNull final TextViewMovistarRegular tvCancel,
      @NonNull final TextViewMovistarRegular tvConfirm,
      @NonNull final TextViewMovistarRegular tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationInterceptorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationInterceptorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_navigation_interceptor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationInterceptorDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // llDialog is the root itself, so it needs no lookup and cannot be missing; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llDialog = (LinearLayout) rootView;
      // id is set before each lookup, so the error below reports the first text view not found, in
      // the order cancel, confirm, title.
      id = R.id.tv_cancel;
      TextViewMovistarRegular tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextViewMovistarRegular tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewMovistarRegular tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNavigationInterceptorDialogBinding((LinearLayout) rootView, llDialog,
          tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
