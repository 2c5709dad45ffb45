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
 * A view binding class for the layout file {@code pairing_recycler_mock_view_1.xml}.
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
public final class PairingRecyclerMockView1Binding implements ViewBinding {
  /**
   * Uses the same two view ids as PairingRecyclerItemBinding but is tied to
   * pairing_recycler_mock_view_1.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final TextViewTelefonicaLight pairingRecyclerItem;

  private PairingRecyclerMockView1Binding(@NonNull RelativeLayout rootView,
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
  public static PairingRecyclerMockView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRecyclerMockView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so bind receives the layout root. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.pairing_recycler_mock_view_1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRecyclerMockView1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it names the first absent view.
      // pairingRecyclerItem is not checked if imgWifiIcon is missing.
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

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new PairingRecyclerMockView1Binding((RelativeLayout) rootView, imgWifiIcon,
          pairingRecyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
