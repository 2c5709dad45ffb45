/*
 * Binds the views of the diagnosis result layout to typed, final fields, so callers reach each
 * button, text view and section container without their own lookups. Callers use one of the two
 * inflate methods, which build the view tree and pass its root to bind, or they call bind directly
 * on a tree that is already inflated. bind resolves twenty-eight required views by id in a fixed
 * order and throws as soon as one is absent, so an instance exists only when every field holds a
 * view. The root must be a CoordinatorLayout, and getRoot hands it back.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;

/**
 * Immutable holder: every reference is assigned once by the private constructor, and only bind
 * calls it, so a binding cannot be built with some views missing.
 */
public final class ActivityDiagnosisKoScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnContact1002;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRepeatDiagnosis;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnResetRouter;

  @NonNull
  public final TextViewMovistarBold circle01;

  @NonNull
  public final TextViewMovistarBold circle02;

  @NonNull
  public final TextViewMovistarBold circle03;

  @NonNull
  public final TextViewMovistarBold circle04;

  @NonNull
  public final TextViewMovistarBold circleInternet01;

  @NonNull
  public final TextViewMovistarBold circleInternet02;

  @NonNull
  public final TextViewMovistarBold circleInternet03;

  @NonNull
  public final TextViewMovistarRegular firstSentenceText;

  @NonNull
  public final RelativeLayout internetKOBlock01;

  @NonNull
  public final RelativeLayout internetKOBlock02;

  @NonNull
  public final RelativeLayout internetKOBlock03;

  @NonNull
  public final RelativeLayout internetKOBlock04;

  @NonNull
  public final NestedScrollView onboardingScroll;

  @NonNull
  public final RelativeLayout telephoneKOBlock01;

  /**
   * Declared as a text view, while its siblings with the same naming pattern are RelativeLayouts;
   * the field type must match the view the layout defines under this id, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextViewMovistarRegular telephoneKOBlock02;

  @NonNull
  public final RelativeLayout telephoneKOBlock03;

  @NonNull
  public final RelativeLayout televisionKOBlock01;

  @NonNull
  public final RelativeLayout televisionKOBlock02;

  @NonNull
  public final RelativeLayout televisionKOBlock03;

  @NonNull
  public final RelativeLayout televisionKOBlock04;

  @NonNull
  public final RelativeLayout televisionKOBlock05;

  @NonNull
  public final TextViewMovistarRegular thirdSentenceText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  /**
   * Stores each argument in the field of the same name without checks; the non-null guarantee
   * comes from bind, which rejects any missing view before it reaches this call, and the argument
   * order must match that call because many parameters share a type.
   */
  private ActivityDiagnosisKoScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ButtonMovistarRegularPlainStyle btnContact1002,
      @NonNull ButtonMovistarRegularPlainStyle btnRepeatDiagnosis,
      @NonNull ButtonMovistarRegularPlainStyle btnResetRouter,
      @NonNull TextViewMovistarBold circle01, @NonNull TextViewMovistarBold circle02,
      @NonNull TextViewMovistarBold circle03, @NonNull TextViewMovistarBold circle04,
      @NonNull TextViewMovistarBold circleInternet01,
      @NonNull TextViewMovistarBold circleInternet02,
      @NonNull TextViewMovistarBold circleInternet03,
      @NonNull TextViewMovistarRegular firstSentenceText,
      @NonNull RelativeLayout internetKOBlock01, @NonNull RelativeLayout internetKOBlock02,
      @NonNull RelativeLayout internetKOBlock03, @NonNull RelativeLayout internetKOBlock04,
      @NonNull NestedScrollView onboardingScroll, @NonNull RelativeLayout telephoneKOBlock01,
      @NonNull TextViewMovistarRegular telephoneKOBlock02,
      @NonNull RelativeLayout telephoneKOBlock03, @NonNull RelativeLayout televisionKOBlock01,
      @NonNull RelativeLayout televisionKOBlock02, @NonNull RelativeLayout televisionKOBlock03,
      @NonNull RelativeLayout televisionKOBlock04, @NonNull RelativeLayout televisionKOBlock05,
      @NonNull TextViewMovistarRegular thirdSentenceText, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnContact1002 = btnContact1002;
    this.btnRepeatDiagnosis = btnRepeatDiagnosis;
    this.btnResetRouter = btnResetRouter;
    this.circle01 = circle01;
    this.circle02 = circle02;
    this.circle03 = circle03;
    this.circle04 = circle04;
    this.circleInternet01 = circleInternet01;
    this.circleInternet02 = circleInternet02;
    this.circleInternet03 = circleInternet03;
    this.firstSentenceText = firstSentenceText;
    this.internetKOBlock01 = internetKOBlock01;
    this.internetKOBlock02 = internetKOBlock02;
    this.internetKOBlock03 = internetKOBlock03;
    this.internetKOBlock04 = internetKOBlock04;
    this.onboardingScroll = onboardingScroll;
    this.telephoneKOBlock01 = telephoneKOBlock01;
    this.telephoneKOBlock02 = telephoneKOBlock02;
    this.telephoneKOBlock03 = telephoneKOBlock03;
    this.televisionKOBlock01 = televisionKOBlock01;
    this.televisionKOBlock02 = televisionKOBlock02;
    this.televisionKOBlock03 = televisionKOBlock03;
    this.televisionKOBlock04 = televisionKOBlock04;
    this.televisionKOBlock05 = televisionKOBlock05;
    this.thirdSentenceText = thirdSentenceText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Satisfies ViewBinding and returns the root typed as CoordinatorLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated detached, so the root's layout_
   * attributes are not resolved against any container until the caller attaches it somewhere.
   */
  @NonNull
  public static ActivityDiagnosisKoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * to it directly; when it is false, parent may be null and is used only for layout parameters.
   */
  @NonNull
  public static ActivityDiagnosisKoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout root itself
    // rather than the parent; passing parent still lets the inflater build matching layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_diagnosis_ko_screen, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
    // bind needs as its CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, for example a tree inflated elsewhere;
   * findViewById searches the root and its descendants, and the lookup order below decides which
   * id is reported when several are absent.
   */
  @NonNull
  public static ActivityDiagnosisKoScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each step records the id before looking it up, so at a break the variable names exactly
      // the view that failed; reordering these steps changes only which missing id is reported,
      // not the result on success.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnContact1002;
      ButtonMovistarRegularPlainStyle btnContact1002 = rootView.findViewById(id);
      if (btnContact1002 == null) {
        break missingId;
      }

      id = R.id.btnRepeatDiagnosis;
      ButtonMovistarRegularPlainStyle btnRepeatDiagnosis = rootView.findViewById(id);
      if (btnRepeatDiagnosis == null) {
        break missingId;
      }

      id = R.id.btnResetRouter;
      ButtonMovistarRegularPlainStyle btnResetRouter = rootView.findViewById(id);
      if (btnResetRouter == null) {
        break missingId;
      }

      id = R.id.circle01;
      TextViewMovistarBold circle01 = rootView.findViewById(id);
      if (circle01 == null) {
        break missingId;
      }

      id = R.id.circle02;
      TextViewMovistarBold circle02 = rootView.findViewById(id);
      if (circle02 == null) {
        break missingId;
      }

      id = R.id.circle03;
      TextViewMovistarBold circle03 = rootView.findViewById(id);
      if (circle03 == null) {
        break missingId;
      }

      id = R.id.circle04;
      TextViewMovistarBold circle04 = rootView.findViewById(id);
      if (circle04 == null) {
        break missingId;
      }

      id = R.id.circleInternet01;
      TextViewMovistarBold circleInternet01 = rootView.findViewById(id);
      if (circleInternet01 == null) {
        break missingId;
      }

      id = R.id.circleInternet02;
      TextViewMovistarBold circleInternet02 = rootView.findViewById(id);
      if (circleInternet02 == null) {
        break missingId;
      }

      id = R.id.circleInternet03;
      TextViewMovistarBold circleInternet03 = rootView.findViewById(id);
      if (circleInternet03 == null) {
        break missingId;
      }

      id = R.id.firstSentenceText;
      TextViewMovistarRegular firstSentenceText = rootView.findViewById(id);
      if (firstSentenceText == null) {
        break missingId;
      }

      id = R.id.internetKOBlock01;
      RelativeLayout internetKOBlock01 = rootView.findViewById(id);
      if (internetKOBlock01 == null) {
        break missingId;
      }

      id = R.id.internetKOBlock02;
      RelativeLayout internetKOBlock02 = rootView.findViewById(id);
      if (internetKOBlock02 == null) {
        break missingId;
      }

      id = R.id.internetKOBlock03;
      RelativeLayout internetKOBlock03 = rootView.findViewById(id);
      if (internetKOBlock03 == null) {
        break missingId;
      }

      id = R.id.internetKOBlock04;
      RelativeLayout internetKOBlock04 = rootView.findViewById(id);
      if (internetKOBlock04 == null) {
        break missingId;
      }

      id = R.id.onboardingScroll;
      NestedScrollView onboardingScroll = rootView.findViewById(id);
      if (onboardingScroll == null) {
        break missingId;
      }

      id = R.id.telephoneKOBlock01;
      RelativeLayout telephoneKOBlock01 = rootView.findViewById(id);
      if (telephoneKOBlock01 == null) {
        break missingId;
      }

      id = R.id.telephoneKOBlock02;
      TextViewMovistarRegular telephoneKOBlock02 = rootView.findViewById(id);
      if (telephoneKOBlock02 == null) {
        break missingId;
      }

      id = R.id.telephoneKOBlock03;
      RelativeLayout telephoneKOBlock03 = rootView.findViewById(id);
      if (telephoneKOBlock03 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock01;
      RelativeLayout televisionKOBlock01 = rootView.findViewById(id);
      if (televisionKOBlock01 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock02;
      RelativeLayout televisionKOBlock02 = rootView.findViewById(id);
      if (televisionKOBlock02 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock03;
      RelativeLayout televisionKOBlock03 = rootView.findViewById(id);
      if (televisionKOBlock03 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock04;
      RelativeLayout televisionKOBlock04 = rootView.findViewById(id);
      if (televisionKOBlock04 == null) {
        break missingId;
      }

      id = R.id.televisionKOBlock05;
      RelativeLayout televisionKOBlock05 = rootView.findViewById(id);
      if (televisionKOBlock05 == null) {
        break missingId;
      }

      id = R.id.thirdSentenceText;
      TextViewMovistarRegular thirdSentenceText = rootView.findViewById(id);
      if (thirdSentenceText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id uses an underscore while the field uses camel case; a rename in the layout
      // must be mirrored in this R.id reference.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast throws ClassCastException
      // if the given root is not a CoordinatorLayout, even though all child views were found.
      return new ActivityDiagnosisKoScreenBinding((CoordinatorLayout) rootView, backButton,
          btnContact1002, btnRepeatDiagnosis, btnResetRouter, circle01, circle02, circle03, circle04,
          circleInternet01, circleInternet02, circleInternet03, firstSentenceText, internetKOBlock01,
          internetKOBlock02, internetKOBlock03, internetKOBlock04, onboardingScroll,
          telephoneKOBlock01, telephoneKOBlock02, telephoneKOBlock03, televisionKOBlock01,
          televisionKOBlock02, televisionKOBlock03, televisionKOBlock04, televisionKOBlock05,
          thirdSentenceText, toolbar, toolbarTitle);
    }
    // Turns the numeric id into its full resource name, for example <package>:id/backButton, so
    // the message names the view; getResourceName throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, so the failure surfaces at bind time
    // instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
