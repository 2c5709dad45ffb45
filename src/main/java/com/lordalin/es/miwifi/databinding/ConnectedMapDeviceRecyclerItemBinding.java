/*
 * Wraps one inflated device-row layout in an object holding typed references to its fifteen child
 * views plus the LinearLayout root, so callers read fields instead of searching the tree again.
 * Either inflate overload builds the view tree and hands it to bind. bind finds every child once
 * and fails fast with the resource name of the first view it cannot find. Only when all are found
 * does it call the private constructor. The fields are final, so each reference stays fixed for
 * the life of the object.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pkmmte.view.CircularImageView;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ConnectedMapDeviceRecyclerItemBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so only a tree whose top
   * element is a LinearLayout can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blockLayout;

  @NonNull
  public final TextViewMovistarRegular blockText;

  @NonNull
  public final FrameLayout deviceLayout;

  @NonNull
  public final LinearLayout deviceSeparator;

  @NonNull
  public final CircularImageView imgCirclePhoto;

  @NonNull
  public final ImageView imgMockFAB;

  @NonNull
  public final ImageView ivSuspiciousMac;

  @NonNull
  public final TextViewMovistarRegular notBlockable;

  @NonNull
  public final RelativeLayout rlCircles;

  @NonNull
  public final ImageView swipeIndicator;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextViewTelefonicaLight tvDeviceConnection;

  @NonNull
  public final TextViewMovistarRegular tvDeviceName;

  @NonNull
  public final TextViewTelefonicaLight tvNewDevice;

  @NonNull
  public final TextViewTelefonicaLight tvYourDevice;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there. The constructor only stores each reference and does no lookups of its own.
   */
  private ConnectedMapDeviceRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockLayout, @NonNull TextViewMovistarRegular blockText,
      @NonNull FrameLayout deviceLayout, @NonNull LinearLayout deviceSeparator,
      @NonNull CircularImageView imgCirclePhoto, @NonNull ImageView imgMockFAB,
      @NonNull ImageView ivSuspiciousMac, @NonNull TextViewMovistarRegular notBlockable,
      @NonNull RelativeLayout rlCircles, @NonNull ImageView swipeIndicator,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextViewTelefonicaLight tvDeviceConnection,
      @NonNull TextViewMovistarRegular tvDeviceName, @NonNull TextViewTelefonicaLight tvNewDevice,
      @NonNull TextViewTelefonicaLight tvYourDevice) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.blockText = blockText;
    this.deviceLayout = deviceLayout;
    this.deviceSeparator = deviceSeparator;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgMockFAB = imgMockFAB;
    this.ivSuspiciousMac = ivSuspiciousMac;
    this.notBlockable = notBlockable;
    this.rlCircles = rlCircles;
    this.swipeIndicator = swipeIndicator;
    this.swipeLayout = swipeLayout;
    this.tvDeviceConnection = tvDeviceConnection;
    this.tvDeviceName = tvDeviceName;
    this.tvNewDevice = tvNewDevice;
    this.tvYourDevice = tvYourDevice;
  }

  /**
   * Returns the same root instance that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout parameters from a parent and stays detached.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so its layout parameters apply, but always passes false for
   * attaching. Any attaching is done by hand below, after inflation.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connected_map_device_recycler_item, parent, false);
    // With attachToParent true, parent must be non-null; a null parent reaches addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. findViewById searches rootView and all its
   * descendants. A missing child always ends in an exception, never in a partly filled binding.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return straight to the throw below, with id still holding the ID
    // that failed. For example, if imgMockFAB is absent, the five lookups before it succeed, id is
    // R.id.imgMockFAB, and the message names that view.
    missingId: {
      id = R.id.blockLayout;
      FrameLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.blockText;
      TextViewMovistarRegular blockText = rootView.findViewById(id);
      if (blockText == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      FrameLayout deviceLayout = rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceSeparator;
      LinearLayout deviceSeparator = rootView.findViewById(id);
      if (deviceSeparator == null) {
        break missingId;
      }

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

      id = R.id.ivSuspiciousMac;
      ImageView ivSuspiciousMac = rootView.findViewById(id);
      if (ivSuspiciousMac == null) {
        break missingId;
      }

      id = R.id.notBlockable;
      TextViewMovistarRegular notBlockable = rootView.findViewById(id);
      if (notBlockable == null) {
        break missingId;
      }

      id = R.id.rlCircles;
      RelativeLayout rlCircles = rootView.findViewById(id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.swipeIndicator;
      ImageView swipeIndicator = rootView.findViewById(id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRevealLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDeviceConnection;
      TextViewTelefonicaLight tvDeviceConnection = rootView.findViewById(id);
      if (tvDeviceConnection == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextViewMovistarRegular tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvNewDevice;
      TextViewTelefonicaLight tvNewDevice = rootView.findViewById(id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tvYourDevice;
      TextViewTelefonicaLight tvYourDevice = rootView.findViewById(id);
      if (tvYourDevice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ConnectedMapDeviceRecyclerItemBinding((LinearLayout) rootView, blockLayout,
          blockText, deviceLayout, deviceSeparator, imgCirclePhoto, imgMockFAB, ivSuspiciousMac,
          notBlockable, rlCircles, swipeIndicator, swipeLayout, tvDeviceConnection, tvDeviceName,
          tvNewDevice, tvYourDevice);
    }
    // getResourceName turns the numeric ID into its readable "package:type/entry" form for the
    // message. It throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever holds a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
