/*
 * Binds a layout whose LinearLayout root holds two RecyclerViews and a RelativeLayout separator,
 * exposing them as public final fields. Both inflate overloads inflate the layout, attach it only
 * on request, then pass the root to bind. bind looks the three views up in field order and builds
 * the instance only once all are found. Otherwise it throws a NullPointerException naming the id
 * that failed.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class ConnectedMapMainLandingTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final RecyclerView deviceListRecyclerViewLast24h;

  @NonNull
  public final RelativeLayout last24hSeparator;

  private ConnectedMapMainLandingTab1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceListRecyclerView,
      @NonNull RecyclerView deviceListRecyclerViewLast24h,
      @NonNull RelativeLayout last24hSeparator) {
    this.rootView = rootView;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.deviceListRecyclerViewLast24h = deviceListRecyclerViewLast24h;
    this.last24hSeparator = last24hSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedMapMainLandingTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; attaching happens only in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.connected_map_main_landing_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedMapMainLandingTab1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If both lists were absent, the break happens here, so the error names
      // deviceListRecyclerView and never the second list.
      id = R.id.deviceListRecyclerView;
      RecyclerView deviceListRecyclerView = rootView.findViewById(id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.deviceListRecyclerViewLast24h;
      RecyclerView deviceListRecyclerViewLast24h = rootView.findViewById(id);
      if (deviceListRecyclerViewLast24h == null) {
        break missingId;
      }

      id = R.id.last24hSeparator;
      RelativeLayout last24hSeparator = rootView.findViewById(id);
      if (last24hSeparator == null) {
        break missingId;
      }

      // Cast assumes a LinearLayout root; any other root type raises ClassCastException here.
      return new ConnectedMapMainLandingTab1Binding((LinearLayout) rootView, deviceListRecyclerView,
          deviceListRecyclerViewLast24h, last24hSeparator);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:id/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
