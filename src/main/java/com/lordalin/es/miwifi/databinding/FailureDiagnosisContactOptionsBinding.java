/*
 * Holds typed references to the contact-options layout: two nested RelativeLayout blocks, a title,
 * two images and two descriptions, with the root also exposed as contactCompleteBlock. inflate
 * builds the layout and passes its root to bind. bind finds each child by id in field order, and
 * the first absent one ends construction with a NullPointerException naming that id. Every field
 * is final and assigned once in the private constructor, so an instance exists only when every
 * view was found.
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
import customViews.TextViewTelefonicaLight;

public final class FailureDiagnosisContactOptionsBinding implements ViewBinding {
  /**
   * Root of the layout; contactCompleteBlock refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout callCenterBlock;

  @NonNull
  public final RelativeLayout contactBlock;

  @NonNull
  public final RelativeLayout contactCompleteBlock;

  @NonNull
  public final TextViewMovistarRegular contactTitle;

  @NonNull
  public final ImageView imgAssistant;

  @NonNull
  public final ImageView imgTelephone;

  @NonNull
  public final TextViewTelefonicaLight tvAssistantDesc;

  @NonNull
  public final TextViewTelefonicaLight tvCallCenterDesc;

  private FailureDiagnosisContactOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout callCenterBlock, @NonNull RelativeLayout contactBlock,
      @NonNull RelativeLayout contactCompleteBlock, @NonNull TextViewMovistarRegular contactTitle,
      @NonNull ImageView imgAssistant, @NonNull ImageView imgTelephone,
      @NonNull TextViewTelefonicaLight tvAssistantDesc,
      @NonNull TextViewTelefonicaLight tvCallCenterDesc) {
    this.rootView = rootView;
    this.callCenterBlock = callCenterBlock;
    this.contactBlock = contactBlock;
    this.contactCompleteBlock = contactCompleteBlock;
    this.contactTitle = contactTitle;
    this.imgAssistant = imgAssistant;
    this.imgTelephone = imgTelephone;
    this.tvAssistantDesc = tvAssistantDesc;
    this.tvCallCenterDesc = tvCallCenterDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes the root's layout params, and attaching is
    // a separate addView below that needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_contact_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisContactOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.callCenterBlock;
      // findViewById searches the root and its descendants, and the match is cast to the declared
      // type here, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      RelativeLayout callCenterBlock = rootView.findViewById(id);
      if (callCenterBlock == null) {
        break missingId;
      }

      id = R.id.contactBlock;
      RelativeLayout contactBlock = rootView.findViewById(id);
      if (contactBlock == null) {
        break missingId;
      }

      // The root is cast after two lookups, so a root that is not a RelativeLayout is only
      // detected once callCenterBlock and contactBlock were found.
      RelativeLayout contactCompleteBlock = (RelativeLayout) rootView;

      id = R.id.contactTitle;
      TextViewMovistarRegular contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.imgAssistant;
      ImageView imgAssistant = rootView.findViewById(id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.imgTelephone;
      ImageView imgTelephone = rootView.findViewById(id);
      if (imgTelephone == null) {
        break missingId;
      }

      id = R.id.tvAssistantDesc;
      TextViewTelefonicaLight tvAssistantDesc = rootView.findViewById(id);
      if (tvAssistantDesc == null) {
        break missingId;
      }

      id = R.id.tvCallCenterDesc;
      TextViewTelefonicaLight tvCallCenterDesc = rootView.findViewById(id);
      if (tvCallCenterDesc == null) {
        break missingId;
      }

      return new FailureDiagnosisContactOptionsBinding((RelativeLayout) rootView, callCenterBlock,
          contactBlock, contactCompleteBlock, contactTitle, imgAssistant, imgTelephone,
          tvAssistantDesc, tvCallCenterDesc);
    }
    // Lookups run in a fixed order, so if both imgAssistant and tvCallCenterDesc are missing, the
    // message names imgAssistant, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
