/*
 * Gives typed access to the views of the activity_my_security layout, whose root must be a
 * LinearLayout, by resolving sixteen child views by id into public final fields. The two inflate
 * overloads inflate the layout and pass the result to bind. bind is the only caller of the private
 * constructor. So a binding is built only when every listed view was found; otherwise bind throws
 * a NullPointerException naming the first absent id.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityMySecurityBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnKeepMeUpdated;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTellMeMore;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTellMeMoreSecured;

  @NonNull
  public final LinearLayout completeProtection;

  @NonNull
  public final ImageView ivProtectionStatus;

  @NonNull
  public final LinearLayout protectionBlock;

  @NonNull
  public final LinearLayout securityStatus;

  @NonNull
  public final LinearLayout securityTextBlock;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvProtectionContent;

  @NonNull
  public final TextViewTelefonicaLight tvProtectionStatus;

  @NonNull
  public final TextViewMovistarRegular tvProtectionTitle;

  @NonNull
  public final TextViewTelefonicaLight tvSecurityContent;

  @NonNull
  public final TextViewMovistarRegular tvSecuritySpaced;

  private ActivityMySecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ButtonMovistarRegularPlainStyle btnKeepMeUpdated,
      @NonNull ButtonMovistarRegularPlainStyle btnTellMeMore,
      @NonNull ButtonMovistarRegularPlainStyle btnTellMeMoreSecured,
      @NonNull LinearLayout completeProtection, @NonNull ImageView ivProtectionStatus,
      @NonNull LinearLayout protectionBlock, @NonNull LinearLayout securityStatus,
      @NonNull LinearLayout securityTextBlock, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvProtectionContent,
      @NonNull TextViewTelefonicaLight tvProtectionStatus,
      @NonNull TextViewMovistarRegular tvProtectionTitle,
      @NonNull TextViewTelefonicaLight tvSecurityContent,
      @NonNull TextViewMovistarRegular tvSecuritySpaced) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnKeepMeUpdated = btnKeepMeUpdated;
    this.btnTellMeMore = btnTellMeMore;
    this.btnTellMeMoreSecured = btnTellMeMoreSecured;
    this.completeProtection = completeProtection;
    this.ivProtectionStatus = ivProtectionStatus;
    this.protectionBlock = protectionBlock;
    this.securityStatus = securityStatus;
    this.securityTextBlock = securityTextBlock;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvProtectionContent = tvProtectionContent;
    this.tvProtectionStatus = tvProtectionStatus;
    this.tvProtectionTitle = tvProtectionTitle;
    this.tvSecurityContent = tvSecurityContent;
    this.tvSecuritySpaced = tvSecuritySpaced;
  }

  /**
   * Hands the caller the LinearLayout at the top of the hierarchy without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root has no parent-derived
   * layout params and is not attached.
   */
  @NonNull
  public static ActivityMySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null since addView is invoked on it; the
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static ActivityMySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here; attaching, when asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_my_security, parent, false);
    if (attachToParent) {
      // Added after inflation finishes, so the root becomes parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains all sixteen ids, not only one just inflated by
   * this class.
   */
  @NonNull
  public static ActivityMySecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block jumps to the exception code after it; the block ends in a return, so
    // success never falls through.
    missingId: {
      // The order of these checks decides which view is named on failure. With both btnTellMeMore
      // and tvSecuritySpaced missing, only btnTellMeMore is reported, because checking stops at
      // the first null.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnKeepMeUpdated;
      ButtonMovistarRegularPlainStyle btnKeepMeUpdated = rootView.findViewById(id);
      if (btnKeepMeUpdated == null) {
        break missingId;
      }

      id = R.id.btnTellMeMore;
      ButtonMovistarRegularPlainStyle btnTellMeMore = rootView.findViewById(id);
      if (btnTellMeMore == null) {
        break missingId;
      }

      id = R.id.btnTellMeMoreSecured;
      ButtonMovistarRegularPlainStyle btnTellMeMoreSecured = rootView.findViewById(id);
      if (btnTellMeMoreSecured == null) {
        break missingId;
      }

      id = R.id.completeProtection;
      LinearLayout completeProtection = rootView.findViewById(id);
      if (completeProtection == null) {
        break missingId;
      }

      id = R.id.ivProtectionStatus;
      ImageView ivProtectionStatus = rootView.findViewById(id);
      if (ivProtectionStatus == null) {
        break missingId;
      }

      id = R.id.protectionBlock;
      LinearLayout protectionBlock = rootView.findViewById(id);
      if (protectionBlock == null) {
        break missingId;
      }

      // The resource id is security_status while the field is securityStatus; the layout must keep
      // the id in that form for this lookup to succeed.
      id = R.id.security_status;
      LinearLayout securityStatus = rootView.findViewById(id);
      if (securityStatus == null) {
        break missingId;
      }

      id = R.id.securityTextBlock;
      LinearLayout securityTextBlock = rootView.findViewById(id);
      if (securityTextBlock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Likewise the id toolbar_title maps to the field toolbarTitle.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvProtectionContent;
      TextViewTelefonicaLight tvProtectionContent = rootView.findViewById(id);
      if (tvProtectionContent == null) {
        break missingId;
      }

      id = R.id.tvProtectionStatus;
      TextViewTelefonicaLight tvProtectionStatus = rootView.findViewById(id);
      if (tvProtectionStatus == null) {
        break missingId;
      }

      id = R.id.tvProtectionTitle;
      TextViewMovistarRegular tvProtectionTitle = rootView.findViewById(id);
      if (tvProtectionTitle == null) {
        break missingId;
      }

      id = R.id.tvSecurityContent;
      TextViewTelefonicaLight tvSecurityContent = rootView.findViewById(id);
      if (tvSecurityContent == null) {
        break missingId;
      }

      id = R.id.tvSecuritySpaced;
      TextViewMovistarRegular tvSecuritySpaced = rootView.findViewById(id);
      if (tvSecuritySpaced == null) {
        break missingId;
      }

      // Reachable only once all sixteen views were found; if the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ActivityMySecurityBinding((LinearLayout) rootView, backButton, btnKeepMeUpdated,
          btnTellMeMore, btnTellMeMoreSecured, completeProtection, ivProtectionStatus,
          protectionBlock, securityStatus, securityTextBlock, toolbar, toolbarTitle,
          tvProtectionContent, tvProtectionStatus, tvProtectionTitle, tvSecurityContent,
          tvSecuritySpaced);
    }
    // id keeps the value from the failed lookup, and getResourceName turns it into a readable name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops the screen at bind time rather than leaving a null in a field declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
