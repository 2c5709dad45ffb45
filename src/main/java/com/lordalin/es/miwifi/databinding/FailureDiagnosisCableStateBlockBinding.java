/*
 * Binds the cable-state block layout to typed fields, so callers reach the available-ports text,
 * the root container and four port view and image pairs without repeated lookups. An instance
 * comes either from inflate, which inflates the layout and passes the new root to bind, or from
 * bind on a root that is already inflated. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent, naming its id in a NullPointerException. All fields are
 * final and set once, so an instance never changes after construction.
 */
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

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisCableStateBlockBinding implements ViewBinding {
  /**
   * Root of the layout; cableStateBlock is the same RelativeLayout object, so both fields point to
   * one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewMovistarRegular availablePorts;

  @NonNull
  public final RelativeLayout cableStateBlock;

  /**
   * port1 through port4 are held as plain Views, each paired with an ImageView portNImg; bind
   * requires all eight, so the layout must keep four of each.
   */
  @NonNull
  public final View port1;

  @NonNull
  public final ImageView port1Img;

  @NonNull
  public final View port2;

  @NonNull
  public final ImageView port2Img;

  @NonNull
  public final View port3;

  @NonNull
  public final ImageView port3Img;

  @NonNull
  public final View port4;

  @NonNull
  public final ImageView port4Img;

  private FailureDiagnosisCableStateBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMovistarRegular availablePorts, @NonNull RelativeLayout cableStateBlock,
      @NonNull View port1, @NonNull ImageView port1Img, @NonNull View port2,
      @NonNull ImageView port2Img, @NonNull View port3, @NonNull ImageView port3Img,
      @NonNull View port4, @NonNull ImageView port4Img) {
    this.rootView = rootView;
    this.availablePorts = availablePorts;
    this.cableStateBlock = cableStateBlock;
    this.port1 = port1;
    this.port1Img = port1Img;
    this.port2 = port2;
    this.port2Img = port2Img;
    this.port3 = port3;
    this.port3Img = port3Img;
    this.port4 = port4;
    this.port4Img = port4Img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisCableStateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisCableStateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false here, so LayoutInflater can build the
    // root's layout params from it; attaching happens below only on request, and attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_cable_state_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisCableStateBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.availablePorts;
      TextViewMovistarRegular availablePorts = rootView.findViewById(id);
      if (availablePorts == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, and it is cast only after the first lookup; a root
      // that is not a RelativeLayout throws ClassCastException unless availablePorts was already
      // missing.
      RelativeLayout cableStateBlock = (RelativeLayout) rootView;

      id = R.id.port1;
      View port1 = rootView.findViewById(id);
      if (port1 == null) {
        break missingId;
      }

      id = R.id.port1_img;
      ImageView port1Img = rootView.findViewById(id);
      if (port1Img == null) {
        break missingId;
      }

      id = R.id.port2;
      View port2 = rootView.findViewById(id);
      if (port2 == null) {
        break missingId;
      }

      id = R.id.port2_img;
      ImageView port2Img = rootView.findViewById(id);
      if (port2Img == null) {
        break missingId;
      }

      id = R.id.port3;
      View port3 = rootView.findViewById(id);
      if (port3 == null) {
        break missingId;
      }

      id = R.id.port3_img;
      ImageView port3Img = rootView.findViewById(id);
      if (port3Img == null) {
        break missingId;
      }

      id = R.id.port4;
      View port4 = rootView.findViewById(id);
      if (port4 == null) {
        break missingId;
      }

      id = R.id.port4_img;
      ImageView port4Img = rootView.findViewById(id);
      if (port4Img == null) {
        break missingId;
      }

      return new FailureDiagnosisCableStateBlockBinding((RelativeLayout) rootView, availablePorts,
          cableStateBlock, port1, port1Img, port2, port2Img, port3, port3Img, port4, port4Img);
    }
    // id still holds the id of the view that broke out. For example, if port2_img is absent, the
    // message ends with its resource name in the form package:id/port2_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
