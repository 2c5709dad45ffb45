/*
 * Gives typed access to the extended-tips layout: a title and a content text, three tip blocks
 * each with a bold circle label and a body text, and a separator view, all under a RelativeLayout
 * root that is also exposed as extendedTipsBlock. inflate creates the layout and hands it to bind.
 * bind looks up twelve child ids in a fixed order, aliases the root, and builds the binding only
 * when every lookup succeeds; otherwise it reports the first missing id. The instance's fields are
 * final and never reassigned.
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

import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class FailureDiagnosisExtendedTipsBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * block01Text to block03Text, circleTip01 to circleTip03 and tipBlock01 to tipBlock03 form
   * numbered triples; bind checks the texts first, then the circles, then the blocks.
   */
  @NonNull
  public final TextViewMovistarRegular block01Text;

  @NonNull
  public final TextViewMovistarRegular block02Text;

  @NonNull
  public final TextViewMovistarRegular block03Text;

  @NonNull
  public final TextViewMovistarBold circleTip01;

  @NonNull
  public final TextViewMovistarBold circleTip02;

  @NonNull
  public final TextViewMovistarBold circleTip03;

  @NonNull
  public final RelativeLayout extendedTipsBlock;

  /**
   * Only one separator is bound, and as a plain View it accepts any view class under that id.
   */
  @NonNull
  public final View tip2separator;

  @NonNull
  public final RelativeLayout tipBlock01;

  @NonNull
  public final RelativeLayout tipBlock02;

  @NonNull
  public final RelativeLayout tipBlock03;

  @NonNull
  public final TextViewMovistarRegular tvFailureDiagnosisBasicStepsTitle;

  @NonNull
  public final TextViewTelefonicaLight tvFailureDiagnosisFiberOkContent;

  private FailureDiagnosisExtendedTipsBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewMovistarRegular block01Text, @NonNull TextViewMovistarRegular block02Text,
      @NonNull TextViewMovistarRegular block03Text, @NonNull TextViewMovistarBold circleTip01,
      @NonNull TextViewMovistarBold circleTip02, @NonNull TextViewMovistarBold circleTip03,
      @NonNull RelativeLayout extendedTipsBlock, @NonNull View tip2separator,
      @NonNull RelativeLayout tipBlock01, @NonNull RelativeLayout tipBlock02,
      @NonNull RelativeLayout tipBlock03,
      @NonNull TextViewMovistarRegular tvFailureDiagnosisBasicStepsTitle,
      @NonNull TextViewTelefonicaLight tvFailureDiagnosisFiberOkContent) {
    this.rootView = rootView;
    this.block01Text = block01Text;
    this.block02Text = block02Text;
    this.block03Text = block03Text;
    this.circleTip01 = circleTip01;
    this.circleTip02 = circleTip02;
    this.circleTip03 = circleTip03;
    this.extendedTipsBlock = extendedTipsBlock;
    this.tip2separator = tip2separator;
    this.tipBlock01 = tipBlock01;
    this.tipBlock02 = tipBlock02;
    this.tipBlock03 = tipBlock03;
    this.tvFailureDiagnosisBasicStepsTitle = tvFailureDiagnosisBasicStepsTitle;
    this.tvFailureDiagnosisFiberOkContent = tvFailureDiagnosisFiberOkContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisExtendedTipsBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisExtendedTipsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and addView attaches the root
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_extended_tips_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisExtendedTipsBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.block01Text;
      TextViewMovistarRegular block01Text = rootView.findViewById(id);
      if (block01Text == null) {
        break missingId;
      }

      id = R.id.block02Text;
      TextViewMovistarRegular block02Text = rootView.findViewById(id);
      if (block02Text == null) {
        break missingId;
      }

      id = R.id.block03Text;
      TextViewMovistarRegular block03Text = rootView.findViewById(id);
      if (block03Text == null) {
        break missingId;
      }

      id = R.id.circleTip01;
      TextViewMovistarBold circleTip01 = rootView.findViewById(id);
      if (circleTip01 == null) {
        break missingId;
      }

      id = R.id.circleTip02;
      TextViewMovistarBold circleTip02 = rootView.findViewById(id);
      if (circleTip02 == null) {
        break missingId;
      }

      id = R.id.circleTip03;
      TextViewMovistarBold circleTip03 = rootView.findViewById(id);
      if (circleTip03 == null) {
        break missingId;
      }

      // The root is cast after six lookups; if it is not a RelativeLayout, ClassCastException is
      // thrown only after block01Text through circleTip03 were all found.
      RelativeLayout extendedTipsBlock = (RelativeLayout) rootView;

      id = R.id.tip2separator;
      // Declared as View, so this lookup can fail only on absence, never on type.
      View tip2separator = rootView.findViewById(id);
      if (tip2separator == null) {
        break missingId;
      }

      id = R.id.tipBlock01;
      RelativeLayout tipBlock01 = rootView.findViewById(id);
      if (tipBlock01 == null) {
        break missingId;
      }

      id = R.id.tipBlock02;
      RelativeLayout tipBlock02 = rootView.findViewById(id);
      if (tipBlock02 == null) {
        break missingId;
      }

      id = R.id.tipBlock03;
      RelativeLayout tipBlock03 = rootView.findViewById(id);
      if (tipBlock03 == null) {
        break missingId;
      }

      id = R.id.tvFailureDiagnosisBasicStepsTitle;
      TextViewMovistarRegular tvFailureDiagnosisBasicStepsTitle = rootView.findViewById(id);
      if (tvFailureDiagnosisBasicStepsTitle == null) {
        break missingId;
      }

      id = R.id.tvFailureDiagnosisFiberOkContent;
      TextViewTelefonicaLight tvFailureDiagnosisFiberOkContent = rootView.findViewById(id);
      if (tvFailureDiagnosisFiberOkContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast again for rootView
      // is the same object as extendedTipsBlock.
      return new FailureDiagnosisExtendedTipsBlockBinding((RelativeLayout) rootView, block01Text,
          block02Text, block03Text, circleTip01, circleTip02, circleTip03, extendedTipsBlock,
          tip2separator, tipBlock01, tipBlock02, tipBlock03, tvFailureDiagnosisBasicStepsTitle,
          tvFailureDiagnosisFiberOkContent);
    }
    // id holds the last id assigned before the break. For example, if tipBlock02 and
    // tvFailureDiagnosisFiberOkContent are both absent, tipBlock02 is checked first and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
