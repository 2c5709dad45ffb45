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

import customViews.TextViewTelefonicaLight;

/**
 * A view binding class for the layout file {@code pairing_recycler_item.xml}.
 * <p>
 * In plain English, this generated class puts a wrapper around the content of this layout file so
 * that you can easily and safely access the views inside.
 *
 * To get an instance of this class, you can use the {@link #inflate(LayoutInflater)} method or the
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method if you want the inflater to
 * automatically add this view to a parent view group.
 * Alternatively, you can use the {@link #bind(View)} method if you are already managing the
 * inflation process yourself.
 */
public final class PairingRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final TextViewTelefonicaLight pairingRecyclerItem;

  private PairingRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWifiIcon,
      @NonNull TextViewTelefonicaLight pairingRecyclerItem) {
    this.rootView = rootView;
    this.imgWifiIcon = imgWifiIcon;
    this.pairingRecyclerItem = pairingRecyclerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairingRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees this item's own root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pairing_recycler_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.imgWifiIcon;
      ImageView imgWifiIcon = rootView.findViewById(id);
      if (imgWifiIcon == null) {
        break missingId;
      }

      id = R.id.pairingRecyclerItem;
      TextViewTelefonicaLight pairingRecyclerItem = rootView.findViewById(id);
      if (pairingRecyclerItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PairingRecyclerItemBinding((RelativeLayout) rootView, imgWifiIcon,
          pairingRecyclerItem);
    }
    // The message carries the resource name of the first missing id. imgWifiIcon is checked before
    // pairingRecyclerItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
