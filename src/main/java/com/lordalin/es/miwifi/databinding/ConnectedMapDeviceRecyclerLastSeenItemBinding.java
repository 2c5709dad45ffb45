/*
 * Binds the last-seen variant of the device row: eleven child views plus a LinearLayout root.
 * Compared with the full row, it has no blockText, notBlockable, swipeIndicator or
 * tvDeviceConnection. Either inflate overload creates the tree and passes it to bind. bind
 * resolves each child by ID and throws with the resource name of the first one absent. Only then
 * does it call the private constructor. Callers reach each view through the final public fields
 * and reach the root through getRoot.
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

public final class ConnectedMapDeviceRecyclerLastSeenItemBinding implements ViewBinding {
  /**
   * Root reference. bind casts the view it is given to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout blockLayout;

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
  public final RelativeLayout rlCircles;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextViewMovistarRegular tvDeviceName;

  @NonNull
  public final TextViewTelefonicaLight tvNewDevice;

  @NonNull
  public final TextViewTelefonicaLight tvYourDevice;

  /**
   * Private, so it is reached only from bind after all eleven lookups returned non-null views.
   * Every stored field is therefore non-null.
   */
  private ConnectedMapDeviceRecyclerLastSeenItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockLayout, @NonNull FrameLayout deviceLayout,
      @NonNull LinearLayout deviceSeparator, @NonNull CircularImageView imgCirclePhoto,
      @NonNull ImageView imgMockFAB, @NonNull ImageView ivSuspiciousMac,
      @NonNull RelativeLayout rlCircles, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextViewMovistarRegular tvDeviceName, @NonNull TextViewTelefonicaLight tvNewDevice,
      @NonNull TextViewTelefonicaLight tvYourDevice) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.deviceLayout = deviceLayout;
    this.deviceSeparator = deviceSeparator;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgMockFAB = imgMockFAB;
    this.ivSuspiciousMac = ivSuspiciousMac;
    this.rlCircles = rlCircles;
    this.swipeLayout = swipeLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvNewDevice = tvNewDevice;
    this.tvYourDevice = tvYourDevice;
  }

  /**
   * Hands back the exact root instance that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root keeps no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLastSeenItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, because the inflater is always
   * told not to attach.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLastSeenItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connected_map_device_recycler_last_seen_item, parent, false);
    // Attaching is done manually, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains these IDs, since findViewById searches rootView and its
   * descendants. It either returns a complete binding or throws.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLastSeenItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and leaves id at the failed lookup. For example, if swipeLayout is
    // missing, the seven lookups before it pass, id becomes R.id.swipeLayout, and the exception
    // names it.
    missingId: {
      id = R.id.blockLayout;
      FrameLayout blockLayout = rootView.findViewById(id);
      if (blockLayout == null) {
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

      id = R.id.rlCircles;
      RelativeLayout rlCircles = rootView.findViewById(id);
      if (rlCircles == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRevealLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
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

      // Reached only when every lookup succeeded. A non-LinearLayout root makes this cast throw
      // ClassCastException.
      return new ConnectedMapDeviceRecyclerLastSeenItemBinding((LinearLayout) rootView, blockLayout,
          deviceLayout, deviceSeparator, imgCirclePhoto, imgMockFAB, ivSuspiciousMac, rlCircles,
          swipeLayout, tvDeviceName, tvNewDevice, tvYourDevice);
    }
    // Converts the failing numeric ID into its "package:type/entry" name so the message is
    // readable. An ID these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
