/*
 * Binds the develop choose dialog layout, a LinearLayout root with five buttons, to typed fields.
 * The inflate overloads inflate the layout and defer to bind. bind resolves the buttons in field
 * order and either returns a fully populated binding or throws NullPointerException naming the
 * first id it could not find. The public button fields are final and are set only through the
 * private constructor, so callers read them directly to attach handlers.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class DevelopChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskey;

  @NonNull
  public final Button btnMitra;

  @NonNull
  public final Button btnMock;

  @NonNull
  public final Button btnMockSkipPairing;

  @NonNull
  public final Button btnNone;

  private DevelopChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAskey,
      @NonNull Button btnMitra, @NonNull Button btnMock, @NonNull Button btnMockSkipPairing,
      @NonNull Button btnNone) {
    this.rootView = rootView;
    this.btnAskey = btnAskey;
    this.btnMitra = btnMitra;
    this.btnMock = btnMock;
    this.btnMockSkipPairing = btnMockSkipPairing;
    this.btnNone = btnNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevelopChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent, so the caller must place getRoot() somewhere itself,
    // for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevelopChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so that layout params can be built for the root; the actual attach is
    // the explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.develop_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevelopChooseDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so when several buttons are absent
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.btnAskey;
      Button btnAskey = (Button) rootView.findViewById(id);
      if (btnAskey == null) {
        break missingId;
      }

      id = R.id.btnMitra;
      Button btnMitra = (Button) rootView.findViewById(id);
      if (btnMitra == null) {
        break missingId;
      }

      id = R.id.btnMock;
      Button btnMock = (Button) rootView.findViewById(id);
      if (btnMock == null) {
        break missingId;
      }

      id = R.id.btnMockSkipPairing;
      Button btnMockSkipPairing = (Button) rootView.findViewById(id);
      if (btnMockSkipPairing == null) {
        break missingId;
      }

      id = R.id.btnNone;
      Button btnNone = (Button) rootView.findViewById(id);
      if (btnNone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have already succeeded.
      return new DevelopChooseDialogBinding((LinearLayout) rootView, btnAskey, btnMitra, btnMock,
          btnMockSkipPairing, btnNone);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
