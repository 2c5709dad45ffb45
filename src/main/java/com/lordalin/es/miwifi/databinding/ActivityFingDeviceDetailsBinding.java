/*
 * Finds each required view of activity_fing_device_details by id and fails with a named exception
 * if one is absent. The included name and type blocks are bound through their own binding classes.
 * inflate builds the layout and then hands its root to bind. All fields are final and set once, so
 * a binding always refers to the views found at bind time.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Holds the views of activity_fing_device_details, plus a binding for the included name and type
 * blocks. The root is always a CoordinatorLayout.
 */
public final class ActivityFingDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final DeviceDetailsDeviceNameBlockBinding deviceNameBlock;

  @NonNull
  public final DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock;

  @NonNull
  public final CircularImageView imgCirclePhoto;

  @NonNull
  public final ImageView imgLittleMockFAB;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final RelativeLayout rlCircles;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceIPContent;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceMACContent;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceManufacturerContent;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been
   * checked.
   */
  private ActivityFingDeviceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull DeviceDetailsDeviceNameBlockBinding deviceNameBlock,
      @NonNull DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock,
      @NonNull CircularImageView imgCirclePhoto, @NonNull ImageView imgLittleMockFAB,
      @NonNull ImageView imgMockFAB, @NonNull RelativeLayout rlCircles,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvDeviceIPContent,
      @NonNull TextViewTelefonicaLight tvDeviceMACContent,
      @NonNull TextViewTelefonicaLight tvDeviceManufacturerContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.deviceNameBlock = deviceNameBlock;
    this.deviceTypeBlock = deviceTypeBlock;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgLittleMockFAB = imgLittleMockFAB;
    this.imgMockFAB = imgMockFAB;
    this.rlCircles = rlCircles;
    this.toolbarTitle = toolbarTitle;
    this.tvDeviceIPContent = tvDeviceIPContent;
    this.tvDeviceMACContent = tvDeviceMACContent;
    this.tvDeviceManufacturerContent = tvDeviceManufacturerContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument inflate passes no parent and false, so the root is returned detached.
   */
  @NonNull
  public static ActivityFingDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach = false and added to the parent by hand. Inflating
    // attached would return the parent rather than the layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_fing_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingDeviceDetailsBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails it still holds that view's id for
    // the error message.
    int id;
    // Any missing view breaks out of this labelled block to the throw below. Only a complete set
    // reaches the return.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deviceNameBlock;
      View deviceNameBlock = rootView.findViewById(id);
      if (deviceNameBlock == null) {
        break missingId;
      }
      // The included block's root is passed to its own binding's bind, which checks that block's
      // views the same way.
      DeviceDetailsDeviceNameBlockBinding binding_deviceNameBlock = DeviceDetailsDeviceNameBlockBinding.bind(deviceNameBlock);

      id = R.id.deviceTypeBlock;
      View deviceTypeBlock = rootView.findViewById(id);
      if (deviceTypeBlock == null) {
        break missingId;
      }
      DeviceDetailsDeviceTypeBlockBinding binding_deviceTypeBlock = DeviceDetailsDeviceTypeBlockBinding.bind(deviceTypeBlock);

      id = R.id.imgCirclePhoto;
      CircularImageView imgCirclePhoto = rootView.findViewById(id);
      if (imgCirclePhoto == null) {
        break missingId;
      }

      id = R.id.imgLittleMockFAB;
      ImageView imgLittleMockFAB = rootView.findViewById(id);
      if (imgLittleMockFAB == null) {
        break missingId;
      }

      id = R.id.imgMockFAB;
      ImageView imgMockFAB = rootView.findViewById(id);
      if (imgMockFAB == null) {
        break missingId;
      }

      id = R.id.rlCircles;
      RelativeLayout rlCircles = rootView.findViewById(id);
      if (rlCircles == null) {
        break missingId;
      }

      // The view id is toolbar_title, while the field is named toolbarTitle.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceIPContent;
      TextViewTelefonicaLight tvDeviceIPContent = rootView.findViewById(id);
      if (tvDeviceIPContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACContent;
      TextViewTelefonicaLight tvDeviceMACContent = rootView.findViewById(id);
      if (tvDeviceMACContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceManufacturerContent;
      TextViewTelefonicaLight tvDeviceManufacturerContent = rootView.findViewById(id);
      if (tvDeviceManufacturerContent == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a view of any other type fails here with a
      // ClassCastException.
      return new ActivityFingDeviceDetailsBinding((CoordinatorLayout) rootView, backButton,
          binding_deviceNameBlock, binding_deviceTypeBlock, imgCirclePhoto, imgLittleMockFAB,
          imgMockFAB, rlCircles, toolbarTitle, tvDeviceIPContent, tvDeviceMACContent,
          tvDeviceManufacturerContent);
    }
    // getResourceName gives the full resource name. For example, a missing MAC view yields
    // "Missing required view with ID: " followed by the package, then ":id/tvDeviceMACContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
