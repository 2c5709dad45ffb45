/*
 * Gives direct typed access to a dialog layout's background image, close image and loading
 * progress bar under a RelativeLayout root. Both inflate methods build the layout and hand it to
 * bind. bind looks up each required view and, if one is absent, throws with the name of the
 * missing resource.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class LayoutInAppNotificationDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBackground;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutInAppNotificationDialogBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imBackground, @NonNull final ImageView imClose,
      @NonNull final ProgressBar pbLoading) {
    this.rootView = rootView;
    this.imBackground = imBackground;
    this.imClose = imClose;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInAppNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInAppNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done explicitly below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_in_app_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInAppNotificationDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that was not found;
    // reaching the return means all three views exist.
    missingId: {
      id = R.id.im_background;
      ImageView imBackground = rootView.findViewById(id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException.
      return new LayoutInAppNotificationDialogBinding((RelativeLayout) rootView, imBackground,
          imClose, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
