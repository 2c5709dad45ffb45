/*
 * Binds the locked variant of the device row: twelve child views under a LinearLayout root. Next
 * to the full row it has no blockText, ivSuspiciousMac or notBlockable, but it keeps
 * swipeIndicator and tvDeviceConnection. The inflate overloads build the tree and delegate to
 * bind. bind resolves each child by ID, throws with the resource name of the first one missing,
 * and only then constructs the object. The public final fields give callers fixed handles to every
 * child, and getRoot returns the top view.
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

public final class ConnectedMapDeviceRecyclerLockedItemBinding implements ViewBinding {
  /**
   * Root reference. bind casts its argument to LinearLayout, so the bound layout must have one at
   * the top.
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
   * Private, and called only from bind after all twelve lookups succeeded. No field here can hold
   * null.
   */
  private ConnectedMapDeviceRecyclerLockedItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout blockLayout, @NonNull FrameLayout deviceLayout,
      @NonNull LinearLayout deviceSeparator, @NonNull CircularImageView imgCirclePhoto,
      @NonNull ImageView imgMockFAB, @NonNull RelativeLayout rlCircles,
      @NonNull ImageView swipeIndicator, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextViewTelefonicaLight tvDeviceConnection,
      @NonNull TextViewMovistarRegular tvDeviceName, @NonNull TextViewTelefonicaLight tvNewDevice,
      @NonNull TextViewTelefonicaLight tvYourDevice) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.deviceLayout = deviceLayout;
    this.deviceSeparator = deviceSeparator;
    this.imgCirclePhoto = imgCirclePhoto;
    this.imgMockFAB = imgMockFAB;
    this.rlCircles = rlCircles;
    this.swipeIndicator = swipeIndicator;
    this.swipeLayout = swipeLayout;
    this.tvDeviceConnection = tvDeviceConnection;
    this.tvDeviceName = tvDeviceName;
    this.tvNewDevice = tvNewDevice;
    this.tvYourDevice = tvYourDevice;
  }

  /**
   * Returns the root that bind cast and stored, as ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout parameters and is left unattached.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLockedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so parent contributes only layout
   * parameters. Attaching, if asked for, happens by hand afterwards.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLockedItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.connected_map_device_recycler_locked_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, since findViewById searches rootView and its
   * descendants. The result is a full binding or an exception, never a partial one.
   */
  @NonNull
  public static ConnectedMapDeviceRecyclerLockedItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps to the throw below with id left at the failed lookup. For example, if
    // tvDeviceConnection is missing, the eight lookups before it succeed, id is
    // R.id.tvDeviceConnection, and the message reports that view.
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

      // Reached only after all twelve views were found. The cast throws ClassCastException when
      // rootView is not a LinearLayout.
      return new ConnectedMapDeviceRecyclerLockedItemBinding((LinearLayout) rootView, blockLayout,
          deviceLayout, deviceSeparator, imgCirclePhoto, imgMockFAB, rlCircles, swipeIndicator,
          swipeLayout, tvDeviceConnection, tvDeviceName, tvNewDevice, tvYourDevice);
    }
    // getResourceName gives the failing ID as "package:type/entry" text. It throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
