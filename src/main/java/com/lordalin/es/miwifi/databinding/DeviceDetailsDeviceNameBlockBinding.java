/*
 * Binds the device name block layout, a RelativeLayout root holding an image view and a title and
 * content text view. bind reuses the root as deviceDetailsDeviceNameBlock, then finds the image
 * view, the content text and the title in that order. It throws NullPointerException with the
 * resource name of the first one that is absent. The inflate overloads only inflate the layout and
 * pass it to bind, so a returned binding always has every field set.
 */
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
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceNameBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind assigns the root here without an id lookup.
   */
  @NonNull
  public final RelativeLayout deviceDetailsDeviceNameBlock;

  /**
   * Typed as a plain ImageView, so bind's cast accepts any ImageView subclass the layout declares
   * under this id.
   */
  @NonNull
  public final ImageView ivEditGray;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceNameContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceNameTitle;

  private DeviceDetailsDeviceNameBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceNameBlock, @NonNull ImageView ivEditGray,
      @NonNull TextViewTelefonicaLight tvDeviceNameContent,
      @NonNull TextViewMovistarRegular tvDeviceNameTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceNameBlock = deviceDetailsDeviceNameBlock;
    this.ivEditGray = ivEditGray;
    this.tvDeviceNameContent = tvDeviceNameContent;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceNameBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceNameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for the root; attaching happens
    // through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_details_device_name_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceNameBlockBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than a missing-view message.
      RelativeLayout deviceDetailsDeviceNameBlock = (RelativeLayout) rootView;

      // The image view is checked first, so a layout missing both it and a text view reports
      // ivEditGray.
      id = R.id.ivEditGray;
      ImageView ivEditGray = (ImageView) rootView.findViewById(id);
      if (ivEditGray == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameContent;
      TextViewTelefonicaLight tvDeviceNameContent = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceNameContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceNameTitle;
      TextViewMovistarRegular tvDeviceNameTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as deviceDetailsDeviceNameBlock, which
      // makes the two fields identical.
      return new DeviceDetailsDeviceNameBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceNameBlock, ivEditGray, tvDeviceNameContent, tvDeviceNameTitle);
    }
    // Runs only after a break; id is then the lookup that failed, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
