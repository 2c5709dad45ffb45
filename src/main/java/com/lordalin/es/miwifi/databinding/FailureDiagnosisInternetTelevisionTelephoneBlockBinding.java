/*
 * Holds typed references to the views of a failure-diagnosis block with internet, television and
 * telephone rows, each with a check image, a clickable area, a loading indicator and two labels.
 * Callers get an instance through either inflate overload, which inflates the layout and hands the
 * root to bind, or by calling bind on a view already inflated from this layout. bind looks up
 * eighteen children by id and throws at the first one that is absent. Otherwise it passes them,
 * along with the root, to the private constructor. All fields are final, so a binding stays tied
 * to one inflated view tree.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;
import com.wang.avi.AVLoadingIndicatorView;

import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisInternetTelevisionTelephoneBlockBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; rlInternetTelevisionTelephoneBlock refers to
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInternetChk;

  @NonNull
  public final ImageView imgTelephoneChk;

  @NonNull
  public final ImageView imgTelevisionChk;

  @NonNull
  public final RelativeLayout internetClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView internetLoadingDialog;

  @NonNull
  public final RelativeLayout rlBlockInternet;

  @NonNull
  public final RelativeLayout rlBlockTelephone;

  @NonNull
  public final RelativeLayout rlBlockTelevision;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rlInternetTelevisionTelephoneBlock;

  @NonNull
  public final RelativeLayout telephoneClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView telephoneLoadingDialog;

  @NonNull
  public final RelativeLayout televisionClickableBlock;

  @NonNull
  public final AVLoadingIndicatorView televisionLoadingDialog;

  @NonNull
  public final TextViewMovistarRegular tvInternet;

  @NonNull
  public final TextViewMovistarRegular tvInternetNotAvailable;

  @NonNull
  public final TextViewMovistarRegular tvTelephone;

  @NonNull
  public final TextViewMovistarRegular tvTelephoneNotAvailable;

  @NonNull
  public final TextViewMovistarRegular tvTelevision;

  @NonNull
  public final TextViewMovistarRegular tvTelevisionNotAvailable;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FailureDiagnosisInternetTelevisionTelephoneBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInternetChk, @NonNull ImageView imgTelephoneChk,
      @NonNull ImageView imgTelevisionChk, @NonNull RelativeLayout internetClickableBlock,
      @NonNull AVLoadingIndicatorView internetLoadingDialog,
      @NonNull RelativeLayout rlBlockInternet, @NonNull RelativeLayout rlBlockTelephone,
      @NonNull RelativeLayout rlBlockTelevision,
      @NonNull LinearLayout rlInternetTelevisionTelephoneBlock,
      @NonNull RelativeLayout telephoneClickableBlock,
      @NonNull AVLoadingIndicatorView telephoneLoadingDialog,
      @NonNull RelativeLayout televisionClickableBlock,
      @NonNull AVLoadingIndicatorView televisionLoadingDialog,
      @NonNull TextViewMovistarRegular tvInternet,
      @NonNull TextViewMovistarRegular tvInternetNotAvailable,
      @NonNull TextViewMovistarRegular tvTelephone,
      @NonNull TextViewMovistarRegular tvTelephoneNotAvailable,
      @NonNull TextViewMovistarRegular tvTelevision,
      @NonNull TextViewMovistarRegular tvTelevisionNotAvailable) {
    this.rootView = rootView;
    this.imgInternetChk = imgInternetChk;
    this.imgTelephoneChk = imgTelephoneChk;
    this.imgTelevisionChk = imgTelevisionChk;
    this.internetClickableBlock = internetClickableBlock;
    this.internetLoadingDialog = internetLoadingDialog;
    this.rlBlockInternet = rlBlockInternet;
    this.rlBlockTelephone = rlBlockTelephone;
    this.rlBlockTelevision = rlBlockTelevision;
    this.rlInternetTelevisionTelephoneBlock = rlInternetTelevisionTelephoneBlock;
    this.telephoneClickableBlock = telephoneClickableBlock;
    this.telephoneLoadingDialog = telephoneLoadingDialog;
    this.televisionClickableBlock = televisionClickableBlock;
    this.televisionLoadingDialog = televisionLoadingDialog;
    this.tvInternet = tvInternet;
    this.tvInternetNotAvailable = tvInternetNotAvailable;
    this.tvTelephone = tvTelephone;
    this.tvTelephoneNotAvailable = tvTelephoneNotAvailable;
    this.tvTelevision = tvTelevision;
    this.tvTelevisionNotAvailable = tvTelevisionNotAvailable;
  }

  /**
   * Returns the view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisInternetTelevisionTelephoneBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisInternetTelevisionTelephoneBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root instead of the parent, which bind needs because
    // it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.failure_diagnosis_internet_television_telephone_block, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisInternetTelevisionTelephoneBlockBinding bind(
      @NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block works as a jump: any break skips the constructor call and falls through to
    // the error path with id holding the failed lookup. For example, if imgTelephoneChk is absent,
    // id is R.id.imgTelephoneChk and the message names that resource.
    missingId: {
      id = R.id.imgInternetChk;
      ImageView imgInternetChk = rootView.findViewById(id);
      if (imgInternetChk == null) {
        break missingId;
      }

      id = R.id.imgTelephoneChk;
      ImageView imgTelephoneChk = rootView.findViewById(id);
      if (imgTelephoneChk == null) {
        break missingId;
      }

      id = R.id.imgTelevisionChk;
      ImageView imgTelevisionChk = rootView.findViewById(id);
      if (imgTelevisionChk == null) {
        break missingId;
      }

      id = R.id.internetClickableBlock;
      RelativeLayout internetClickableBlock = rootView.findViewById(id);
      if (internetClickableBlock == null) {
        break missingId;
      }

      id = R.id.internetLoadingDialog;
      AVLoadingIndicatorView internetLoadingDialog = rootView.findViewById(id);
      if (internetLoadingDialog == null) {
        break missingId;
      }

      id = R.id.rlBlockInternet;
      RelativeLayout rlBlockInternet = rootView.findViewById(id);
      if (rlBlockInternet == null) {
        break missingId;
      }

      id = R.id.rlBlockTelephone;
      RelativeLayout rlBlockTelephone = rootView.findViewById(id);
      if (rlBlockTelephone == null) {
        break missingId;
      }

      id = R.id.rlBlockTelevision;
      RelativeLayout rlBlockTelevision = rootView.findViewById(id);
      if (rlBlockTelevision == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      LinearLayout rlInternetTelevisionTelephoneBlock = (LinearLayout) rootView;

      id = R.id.telephoneClickableBlock;
      RelativeLayout telephoneClickableBlock = rootView.findViewById(id);
      if (telephoneClickableBlock == null) {
        break missingId;
      }

      id = R.id.telephoneLoadingDialog;
      AVLoadingIndicatorView telephoneLoadingDialog = rootView.findViewById(id);
      if (telephoneLoadingDialog == null) {
        break missingId;
      }

      id = R.id.televisionClickableBlock;
      RelativeLayout televisionClickableBlock = rootView.findViewById(id);
      if (televisionClickableBlock == null) {
        break missingId;
      }

      id = R.id.televisionLoadingDialog;
      AVLoadingIndicatorView televisionLoadingDialog = rootView.findViewById(id);
      if (televisionLoadingDialog == null) {
        break missingId;
      }

      id = R.id.tvInternet;
      TextViewMovistarRegular tvInternet = rootView.findViewById(id);
      if (tvInternet == null) {
        break missingId;
      }

      id = R.id.tvInternetNotAvailable;
      TextViewMovistarRegular tvInternetNotAvailable = rootView.findViewById(id);
      if (tvInternetNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvTelephone;
      TextViewMovistarRegular tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tvTelephoneNotAvailable;
      TextViewMovistarRegular tvTelephoneNotAvailable = rootView.findViewById(id);
      if (tvTelephoneNotAvailable == null) {
        break missingId;
      }

      id = R.id.tvTelevision;
      TextViewMovistarRegular tvTelevision = rootView.findViewById(id);
      if (tvTelevision == null) {
        break missingId;
      }

      id = R.id.tvTelevisionNotAvailable;
      TextViewMovistarRegular tvTelevisionNotAvailable = rootView.findViewById(id);
      if (tvTelevisionNotAvailable == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views.
      return new FailureDiagnosisInternetTelevisionTelephoneBlockBinding((LinearLayout) rootView,
          imgInternetChk, imgTelephoneChk, imgTelevisionChk, internetClickableBlock,
          internetLoadingDialog, rlBlockInternet, rlBlockTelephone, rlBlockTelevision,
          rlInternetTelevisionTelephoneBlock, telephoneClickableBlock, telephoneLoadingDialog,
          televisionClickableBlock, televisionLoadingDialog, tvInternet, tvInternetNotAvailable,
          tvTelephone, tvTelephoneNotAvailable, tvTelevision, tvTelevisionNotAvailable);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
