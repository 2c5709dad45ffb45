/*
 * Binds a layout whose LinearLayout root contains one RecyclerView and exposes it as
 * lockedDeviceListRecyclerView. The inflate overloads inflate the layout, attach it only when
 * asked, then hand the root to bind. bind throws a NullPointerException carrying the id's resource
 * name if that list is absent.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class ConnectedMapMainLandingTab2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lockedDeviceListRecyclerView;

  private ConnectedMapMainLandingTab2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lockedDeviceListRecyclerView) {
    this.rootView = rootView;
    this.lockedDeviceListRecyclerView = lockedDeviceListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedMapMainLandingTab2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedMapMainLandingTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches here, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.connected_map_main_landing_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedMapMainLandingTab2Binding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, this breaks out with its id.
    int id;
    missingId: {
      id = R.id.lockedDeviceListRecyclerView;
      RecyclerView lockedDeviceListRecyclerView = rootView.findViewById(id);
      if (lockedDeviceListRecyclerView == null) {
        break missingId;
      }

      // Cast assumes the root is a LinearLayout; any other root type raises ClassCastException
      // here.
      return new ConnectedMapMainLandingTab2Binding((LinearLayout) rootView,
          lockedDeviceListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
