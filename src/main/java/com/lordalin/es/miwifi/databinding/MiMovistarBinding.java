/*
 * Gives typed access to a layout with a download button and two text views under a RelativeLayout
 * root, which is also exposed as a field of its own. inflate builds the layout and passes it to
 * bind. bind finds each child by ID and throws, naming the first one that is missing.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class MiMovistarBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnDownloadMiMovistar;

  @NonNull
  public final RelativeLayout miMovistar;

  @NonNull
  public final TextViewMovistarRegular tvMovistarSpaced;

  @NonNull
  public final TextViewTelefonicaLight tvMovistarTip;

  private MiMovistarBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ButtonMovistarRegularPlainStyle btnDownloadMiMovistar,
      @NonNull final RelativeLayout miMovistar,
      @NonNull final TextViewMovistarRegular tvMovistarSpaced,
      @NonNull final TextViewTelefonicaLight tvMovistarTip) {
    this.rootView = rootView;
    this.btnDownloadMiMovistar = btnDownloadMiMovistar;
    this.miMovistar = miMovistar;
    this.tvMovistarSpaced = tvMovistarSpaced;
    this.tvMovistarTip = tvMovistarTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiMovistarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiMovistarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mi_movistar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiMovistarBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The lookups run in the order button, spaced text, tip text. id is set before each lookup, so
    // a break leaves it on the first view not found.
    missingId: {
      id = R.id.btnDownloadMiMovistar;
      ButtonMovistarRegularPlainStyle btnDownloadMiMovistar = rootView.findViewById(id);
      if (btnDownloadMiMovistar == null) {
        break missingId;
      }

      // The root view is reused for this field by a plain cast, so nothing is looked up and id is
      // left as it was.
      RelativeLayout miMovistar = (RelativeLayout) rootView;

      id = R.id.tvMovistarSpaced;
      TextViewMovistarRegular tvMovistarSpaced = rootView.findViewById(id);
      if (tvMovistarSpaced == null) {
        break missingId;
      }

      id = R.id.tvMovistarTip;
      // The tip text uses a different text view class than the spaced text. If the layout declares
      // another class for this ID, the assignment from findViewById throws ClassCastException.
      TextViewTelefonicaLight tvMovistarTip = rootView.findViewById(id);
      if (tvMovistarTip == null) {
        break missingId;
      }

      return new MiMovistarBinding((RelativeLayout) rootView, btnDownloadMiMovistar, miMovistar,
          tvMovistarSpaced, tvMovistarTip);
    }
    // The stored id becomes the resource name in the exception, so the missing layout entry can be
    // found directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
