/*
 * Maps the device details block layout onto typed fields: a RelativeLayout root, six row
 * containers, and a title and content text view for each row. bind reuses the root as
 * deviceDetailsDeviceTypeBlock, then finds the six rows and then the twelve text views in a fixed
 * order. It stops at the first absent view and throws NullPointerException with that view's
 * resource name, and it calls the private constructor only when all eighteen lookups succeed. The
 * inflate overloads inflate the layout and go through bind, so every binding a caller receives has
 * all nineteen public fields non-null.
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

public final class DeviceDetailsDeviceDetailsBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout deviceDetailsDeviceTypeBlock;

  /**
   * The six rl fields are row containers that bind finds by id anywhere below the root, at any
   * depth.
   */
  @NonNull
  public final RelativeLayout rlDeviceIP;

  @NonNull
  public final RelativeLayout rlDeviceLastConnection;

  @NonNull
  public final RelativeLayout rlDeviceMAC;

  @NonNull
  public final RelativeLayout rlDeviceRSSI;

  @NonNull
  public final RelativeLayout rlDeviceWifiReception;

  @NonNull
  public final RelativeLayout rlFingInfo;

  /**
   * The text views come in content and title pairs per row, such as tvDeviceIPContent with
   * tvDeviceIPTitle; content views use one custom text type and titles another, and bind casts
   * each one to its own type.
   */
  @NonNull
  public final TextViewTelefonicaLight tvDeviceIPContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceIPTitle;

  /**
   * Unlike the other content views, this one has no Content suffix, but it is found and checked
   * the same way as the rest.
   */
  @NonNull
  public final TextViewTelefonicaLight tvDeviceLastConnection;

  @NonNull
  public final TextViewMovistarRegular tvDeviceLastConnectionTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceMACContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceMACTitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceRSSIContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceRSSITitle;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceWifiReceptionContent;

  @NonNull
  public final TextViewMovistarRegular tvDeviceWifiReceptionTitle;

  @NonNull
  public final TextViewTelefonicaLight tvFingInfo;

  @NonNull
  public final TextViewMovistarRegular tvFingInfoTitle;

  /**
   * Private, so bind is the only caller; it receives views that were already checked for null and
   * stores them with no further checks.
   */
  private DeviceDetailsDeviceDetailsBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceDetailsDeviceTypeBlock, @NonNull RelativeLayout rlDeviceIP,
      @NonNull RelativeLayout rlDeviceLastConnection, @NonNull RelativeLayout rlDeviceMAC,
      @NonNull RelativeLayout rlDeviceRSSI, @NonNull RelativeLayout rlDeviceWifiReception,
      @NonNull RelativeLayout rlFingInfo, @NonNull TextViewTelefonicaLight tvDeviceIPContent,
      @NonNull TextViewMovistarRegular tvDeviceIPTitle,
      @NonNull TextViewTelefonicaLight tvDeviceLastConnection,
      @NonNull TextViewMovistarRegular tvDeviceLastConnectionTitle,
      @NonNull TextViewTelefonicaLight tvDeviceMACContent,
      @NonNull TextViewMovistarRegular tvDeviceMACTitle,
      @NonNull TextViewTelefonicaLight tvDeviceRSSIContent,
      @NonNull TextViewMovistarRegular tvDeviceRSSITitle,
      @NonNull TextViewTelefonicaLight tvDeviceWifiReceptionContent,
      @NonNull TextViewMovistarRegular tvDeviceWifiReceptionTitle,
      @NonNull TextViewTelefonicaLight tvFingInfo, @NonNull TextViewMovistarRegular tvFingInfoTitle) {
    this.rootView = rootView;
    this.deviceDetailsDeviceTypeBlock = deviceDetailsDeviceTypeBlock;
    this.rlDeviceIP = rlDeviceIP;
    this.rlDeviceLastConnection = rlDeviceLastConnection;
    this.rlDeviceMAC = rlDeviceMAC;
    this.rlDeviceRSSI = rlDeviceRSSI;
    this.rlDeviceWifiReception = rlDeviceWifiReception;
    this.rlFingInfo = rlFingInfo;
    this.tvDeviceIPContent = tvDeviceIPContent;
    this.tvDeviceIPTitle = tvDeviceIPTitle;
    this.tvDeviceLastConnection = tvDeviceLastConnection;
    this.tvDeviceLastConnectionTitle = tvDeviceLastConnectionTitle;
    this.tvDeviceMACContent = tvDeviceMACContent;
    this.tvDeviceMACTitle = tvDeviceMACTitle;
    this.tvDeviceRSSIContent = tvDeviceRSSIContent;
    this.tvDeviceRSSITitle = tvDeviceRSSITitle;
    this.tvDeviceWifiReceptionContent = tvDeviceWifiReceptionContent;
    this.tvDeviceWifiReceptionTitle = tvDeviceWifiReceptionTitle;
    this.tvFingInfo = tvFingInfo;
    this.tvFingInfoTitle = tvFingInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailsDeviceDetailsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from the root's layout
    // attributes; the caller must supply params when adding getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailsDeviceDetailsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it attaches only through the explicit
    // addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.device_details_device_details_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailsDeviceDetailsBlockBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any missing child can be reported.
      RelativeLayout deviceDetailsDeviceTypeBlock = (RelativeLayout) rootView;

      // The rows are checked before any text view, so a layout that lacks both a row and a text
      // view reports the row.
      id = R.id.rlDeviceIP;
      RelativeLayout rlDeviceIP = (RelativeLayout) rootView.findViewById(id);
      if (rlDeviceIP == null) {
        break missingId;
      }

      id = R.id.rlDeviceLastConnection;
      RelativeLayout rlDeviceLastConnection = (RelativeLayout) rootView.findViewById(id);
      if (rlDeviceLastConnection == null) {
        break missingId;
      }

      id = R.id.rlDeviceMAC;
      RelativeLayout rlDeviceMAC = (RelativeLayout) rootView.findViewById(id);
      if (rlDeviceMAC == null) {
        break missingId;
      }

      id = R.id.rlDeviceRSSI;
      RelativeLayout rlDeviceRSSI = (RelativeLayout) rootView.findViewById(id);
      if (rlDeviceRSSI == null) {
        break missingId;
      }

      id = R.id.rlDeviceWifiReception;
      RelativeLayout rlDeviceWifiReception = (RelativeLayout) rootView.findViewById(id);
      if (rlDeviceWifiReception == null) {
        break missingId;
      }

      id = R.id.rlFingInfo;
      RelativeLayout rlFingInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlFingInfo == null) {
        break missingId;
      }

      // From here on, each pair is checked content first, then title; if tvDeviceMACContent and
      // tvDeviceMACTitle are both absent, the message names only tvDeviceMACContent.
      id = R.id.tvDeviceIPContent;
      TextViewTelefonicaLight tvDeviceIPContent = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceIPContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceIPTitle;
      TextViewMovistarRegular tvDeviceIPTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceIPTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceLastConnection;
      TextViewTelefonicaLight tvDeviceLastConnection = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceLastConnection == null) {
        break missingId;
      }

      id = R.id.tvDeviceLastConnectionTitle;
      TextViewMovistarRegular tvDeviceLastConnectionTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceLastConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACContent;
      TextViewTelefonicaLight tvDeviceMACContent = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceMACContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceMACTitle;
      TextViewMovistarRegular tvDeviceMACTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceMACTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceRSSIContent;
      TextViewTelefonicaLight tvDeviceRSSIContent = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceRSSIContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceRSSITitle;
      TextViewMovistarRegular tvDeviceRSSITitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceRSSITitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceWifiReceptionContent;
      TextViewTelefonicaLight tvDeviceWifiReceptionContent = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvDeviceWifiReceptionContent == null) {
        break missingId;
      }

      id = R.id.tvDeviceWifiReceptionTitle;
      TextViewMovistarRegular tvDeviceWifiReceptionTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvDeviceWifiReceptionTitle == null) {
        break missingId;
      }

      id = R.id.tvFingInfo;
      TextViewTelefonicaLight tvFingInfo = (TextViewTelefonicaLight) rootView.findViewById(id);
      if (tvFingInfo == null) {
        break missingId;
      }

      id = R.id.tvFingInfoTitle;
      TextViewMovistarRegular tvFingInfoTitle = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvFingInfoTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Seven of them are
      // RelativeLayout and the text views share two types, so swapping two of the same type would
      // still compile but bind the wrong views to the fields.
      return new DeviceDetailsDeviceDetailsBlockBinding((RelativeLayout) rootView,
          deviceDetailsDeviceTypeBlock, rlDeviceIP, rlDeviceLastConnection, rlDeviceMAC, rlDeviceRSSI,
          rlDeviceWifiReception, rlFingInfo, tvDeviceIPContent, tvDeviceIPTitle, tvDeviceLastConnection,
          tvDeviceLastConnectionTitle, tvDeviceMACContent, tvDeviceMACTitle, tvDeviceRSSIContent,
          tvDeviceRSSITitle, tvDeviceWifiReceptionContent, tvDeviceWifiReceptionTitle, tvFingInfo,
          tvFingInfoTitle);
    }
    // Every break is preceded by an assignment to id, so at this point it names the single lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
