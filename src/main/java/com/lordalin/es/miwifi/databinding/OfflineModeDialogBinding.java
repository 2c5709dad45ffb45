package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

/**
 * A view binding class for the layout file {@code offline_mode_dialog.xml}.
 * <p>
 * In plain English, this generated class puts a wrapper around the content of this layout file so
 * that you can easily and safely access the views inside.
 *
 * To get an instance of this class, you can use the {@link #inflate(LayoutInflater)} method or the
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method if you want the inflater to
 * automatically add this view to a parent view group.
 * Alternatively, you can use the {@link #bind(View)} method if you are already managing the
 * inflation process yourself.
 */
public final class OfflineModeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView offlineModeDialogImageview;

  @NonNull
  public final TextViewMovistarRegular offlineModeDialogText;

  private OfflineModeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView offlineModeDialogImageview,
      @NonNull TextViewMovistarRegular offlineModeDialogText) {
    this.rootView = rootView;
    this.offlineModeDialogImageview = offlineModeDialogImageview;
    this.offlineModeDialogText = offlineModeDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added below, and bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.offline_mode_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineModeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it names the first view not found.
    // Views after it are not checked.
    missingId: {
      id = R.id.offline_mode_dialog_imageview;
      ImageView offlineModeDialogImageview = rootView.findViewById(id);
      if (offlineModeDialogImageview == null) {
        break missingId;
      }

      id = R.id.offline_mode_dialog_text;
      TextViewMovistarRegular offlineModeDialogText = rootView.findViewById(id);
      if (offlineModeDialogText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other type throws ClassCastException here.
      return new OfflineModeDialogBinding((RelativeLayout) rootView, offlineModeDialogImageview,
          offlineModeDialogText);
    }
    // Reports the missing view by its resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
