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
 * A view binding class for the layout file {@code pairing_recycler_mock_view_3.xml}.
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
public final class PairingRecyclerMockView3Binding implements ViewBinding {
  /**
   * Same two view ids as PairingRecyclerItemBinding, bound against pairing_recycler_mock_view_3.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final TextViewTelefonicaLight pairingRecyclerItem;

  private PairingRecyclerMockView3Binding(@NonNull RelativeLayout rootView,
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
  public static PairingRecyclerMockView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingRecyclerMockView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets this layout's root. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.pairing_recycler_mock_view_3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingRecyclerMockView3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written before each lookup, so a break leaves it pointing at the first missing
      // view. Later views stay unchecked.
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

      // Casting the root fails with ClassCastException unless the layout root is a RelativeLayout.
      return new PairingRecyclerMockView3Binding((RelativeLayout) rootView, imgWifiIcon,
          pairingRecyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
