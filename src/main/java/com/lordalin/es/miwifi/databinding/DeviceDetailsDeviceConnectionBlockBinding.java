/*
 * Binds the device connection block layout, a RelativeLayout root with a title text view and a
 * content text view. bind stores the root itself as deviceDetailsDeviceContentBlock, so that field
 * and getRoot return the same object, and it searches only for the two text views. The inflate
 * overloads inflate the layout and hand it to bind, which returns a complete binding or throws
 * NullPointerException naming the absent view.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceConnectionBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of finding a view by id, so it is
   * never reported missing.
   */
  @NonNull
  public final RelativeLayout deviceDetailsDeviceContentBlock;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceConnectionContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceConnectionTitle;

  private DeviceDetailsDeviceConnectionBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceContentBlock,
      @NonNull TextViewTelefonicaLight tvDeviceConnectionContent,
      @NonNull TextViewMovistarRegular tvDeviceConnectionTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceContentBlock = deviceDetailsDeviceContentBlock;
    this.tvDeviceConnectionContent = tvDeviceConnectionContent;
    this.tvDeviceConnectionTitle = tvDeviceConnectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceConnectionBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceConnectionBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the addView below does it,
    // and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_details_device_connection_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceConnectionBlockBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root stands in for the block view, so there is no lookup or null check for it; a root
      // that is not a RelativeLayout throws ClassCastException here, before any lookup runs.
      RelativeLayout deviceDetailsDeviceContentBlock = (RelativeLayout) rootView;

      // The content view is looked up before the title, so if both are absent the message names
      // tvDeviceConnectionContent.
      id = R.id.tvDeviceConnectionContent;
      // The cast needs the exact custom text type, or a subclass of it; a plain TextView with this
      // id gives ClassCastException, not the missing-view message.
      TextViewTelefonicaLight tvDeviceConnectionContent = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceConnectionContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceConnectionTitle;
      TextViewMovistarRegular tvDeviceConnectionTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceConnectionTitle == null) {
        break missingId;
      }

      return new DeviceDetailsDeviceConnectionBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceContentBlock, tvDeviceConnectionContent, tvDeviceConnectionTitle);
    }
    // id always holds the last lookup that was tried, which is the one that returned null, because
    // every break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
