/*
 * Wraps the device details screen in typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required view by id in a fixed
 * order and hands each of the five block views to that block's own binding. The private
 * constructor then only stores the results. If a lookup returns null, bind throws a
 * NullPointerException that names the missing id, so the constructor never receives a null view
 * from bind.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
  /**
   * The layout root must be a CoordinatorLayout, because bind casts the root view to that type
   * after every lookup succeeds; a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnChangeDeviceLockState;

  /**
   * The fields typed as DeviceDetails...Binding are nested bindings rather than views; reach the
   * views inside each block through them.
   */
  @NonNull
  public final DeviceDetailsDeviceConnectionBlockBinding deviceConnectionBlock;

  @NonNull
  public final TextViewMovistarRegular deviceConnectionVia;

  @NonNull
  public final DeviceDetailsDeviceDetailsBlockBinding deviceDetailsBlock;

  @NonNull
  public final TextViewMovistarRegular deviceDetailsLock;

  @NonNull
  public final DeviceDetailsDeviceNameBlockBinding deviceNameBlock;

  @NonNull
  public final DeviceDetailsDeviceRssiBlockBinding deviceRssiBlock;

  @NonNull
  public final DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock;

  @NonNull
  public final CircularImageView imgCirclePhoto;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final TextViewMovistarRegular lockUnlockTip;

  @NonNull
  public final LinearLayout randomMacInfo;

  @NonNull
  public final RelativeLayout rlCenterWrapper;

  @NonNull
  public final RelativeLayout rlCircles;

  @NonNull
  public final RelativeLayout rlLockTipAndButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvMacInfoContent;

  @NonNull
  public final TextViewMovistarRegular tvMacInfoTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded; each argument is stored unchanged.
   */
  private ActivityDeviceDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ButtonMovistarRegularPlainStyle btnChangeDeviceLockState,
      @NonNull DeviceDetailsDeviceConnectionBlockBinding deviceConnectionBlock,
      @NonNull TextViewMovistarRegular deviceConnectionVia,
      @NonNull DeviceDetailsDeviceDetailsBlockBinding deviceDetailsBlock,
      @NonNull TextViewMovistarRegular deviceDetailsLock,
      @NonNull DeviceDetailsDeviceNameBlockBinding deviceNameBlock,
      @NonNull DeviceDetailsDeviceRssiBlockBinding deviceRssiBlock,
      @NonNull DeviceDetailsDeviceTypeBlockBinding deviceTypeBlock,
      @NonNull CircularImageView imgCirclePhoto, @NonNull ImageView imgMockFAB,
      @NonNull TextViewMovistarRegular lockUnlockTip, @NonNull LinearLayout randomMacInfo,
      @NonNull RelativeLayout rlCenterWrapper, @NonNull RelativeLayout rlCircles,
      @NonNull RelativeLayout rlLockTipAndButton, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvMacInfoContent,
      @NonNull TextViewMovistarRegular tvMacInfoTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnChangeDeviceLockState = btnChangeDeviceLockState;
    this.deviceConnectionBlock = deviceConnectionBlock;
    this.deviceConnectionVia = deviceConnectionVia;
    this.deviceDetailsBlock = deviceDetailsBlock;
    this.deviceDetailsLock = deviceDetailsLock;
    this.deviceNameBlock = deviceNameBlock;
    this.deviceRssiBlock = deviceRssiBlock;
    this.deviceTypeBlock = deviceTypeBlock;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgMockFAB = imgMockFAB;
    this.lockUnlockTip = lockUnlockTip;
    this.randomMacInfo = randomMacInfo;
    this.rlCenterWrapper = rlCenterWrapper;
    this.rlCircles = rlCircles;
    this.rlLockTipAndButton = rlLockTipAndButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvMacInfoContent = tvMacInfoContent;
    this.tvMacInfoTitle = tvMacInfoTitle;
  }

  /**
   * Returns the same root view that was passed to bind, already typed as CoordinatorLayout for
   * callers.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the layout root's XML layout parameters
   * against, so those parameters are not applied.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is passed only so layout parameters
    // can be built, and any attaching is done below. If attachToParent is true but parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left early it names the view that
    // was not found.
    int id;
    // Each break missingId skips the return and falls through to the throw below the block.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnChangeDeviceLockState;
      ButtonMovistarRegularPlainStyle btnChangeDeviceLockState = rootView.findViewById(id);
      if (btnChangeDeviceLockState == null) {
        break missingId;
      }

      // Block views are found as plain View and passed to their own binding's bind, which resolves
      // the views inside them. Lookups run top to bottom, so the first missing id decides the
      // message: if both toolbar and tvMacInfoTitle are missing, the error names toolbar.
      id = R.id.deviceConnectionBlock;
      View deviceConnectionBlock = rootView.findViewById(id);
      if (deviceConnectionBlock == null) {
        break missingId;
      }
      DeviceDetailsDeviceConnectionBlockBinding binding_deviceConnectionBlock = DeviceDetailsDeviceConnectionBlockBinding.bind(deviceConnectionBlock);

      id = R.id.deviceConnectionVia;
      TextViewMovistarRegular deviceConnectionVia = rootView.findViewById(id);
      if (deviceConnectionVia == null) {
        break missingId;
      }

      id = R.id.deviceDetailsBlock;
      View deviceDetailsBlock = rootView.findViewById(id);
      if (deviceDetailsBlock == null) {
        break missingId;
      }
      DeviceDetailsDeviceDetailsBlockBinding binding_deviceDetailsBlock = DeviceDetailsDeviceDetailsBlockBinding.bind(deviceDetailsBlock);

      id = R.id.deviceDetailsLock;
      TextViewMovistarRegular deviceDetailsLock = rootView.findViewById(id);
      if (deviceDetailsLock == null) {
        break missingId;
      }

      id = R.id.deviceNameBlock;
      View deviceNameBlock = rootView.findViewById(id);
      if (deviceNameBlock == null) {
        break missingId;
      }
      DeviceDetailsDeviceNameBlockBinding binding_deviceNameBlock = DeviceDetailsDeviceNameBlockBinding.bind(deviceNameBlock);

      id = R.id.deviceRssiBlock;
      View deviceRssiBlock = rootView.findViewById(id);
      if (deviceRssiBlock == null) {
        break missingId;
      }
      DeviceDetailsDeviceRssiBlockBinding binding_deviceRssiBlock = DeviceDetailsDeviceRssiBlockBinding.bind(deviceRssiBlock);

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

      id = R.id.imgMockFAB;
      ImageView imgMockFAB = rootView.findViewById(id);
      if (imgMockFAB == null) {
        break missingId;
      }

      id = R.id.lockUnlockTip;
      TextViewMovistarRegular lockUnlockTip = rootView.findViewById(id);
      if (lockUnlockTip == null) {
        break missingId;
      }

      id = R.id.randomMacInfo;
      LinearLayout randomMacInfo = rootView.findViewById(id);
      if (randomMacInfo == null) {
        break missingId;
      }

      id = R.id.rlCenterWrapper;
      RelativeLayout rlCenterWrapper = rootView.findViewById(id);
      if (rlCenterWrapper == null) {
        break missingId;
      }

      id = R.id.rlCircles;
      RelativeLayout rlCircles = rootView.findViewById(id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.rlLockTipAndButton;
      RelativeLayout rlLockTipAndButton = rootView.findViewById(id);
      if (rlLockTipAndButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The id here is toolbar_title while the field is toolbarTitle; renaming the id in the
      // layout means changing this line too.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvMacInfoContent;
      TextViewTelefonicaLight tvMacInfoContent = rootView.findViewById(id);
      if (tvMacInfoContent == null) {
        break missingId;
      }

      id = R.id.tvMacInfoTitle;
      TextViewMovistarRegular tvMacInfoTitle = rootView.findViewById(id);
      if (tvMacInfoTitle == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a missing view is reported before a
      // wrongly typed root.
      return new ActivityDeviceDetailsBinding((CoordinatorLayout) rootView, backButton,
          btnChangeDeviceLockState, binding_deviceConnectionBlock, deviceConnectionVia,
          binding_deviceDetailsBlock, deviceDetailsLock, binding_deviceNameBlock,
          binding_deviceRssiBlock, binding_deviceTypeBlock, imgCirclePhoto, imgMockFAB,
          lockUnlockTip, randomMacInfo, rlCenterWrapper, rlCircles, rlLockTipAndButton, toolbar,
          toolbarTitle, tvMacInfoContent, tvMacInfoTitle);
    }
    // getResourceName gives the full resource name, in the form package:type/entry, so the message
    // identifies the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
