/*
 * Binds the onboarding screen's layout views to typed final fields, so callers reach each view
 * without doing their own lookups. A caller either inflates the layout with one of the two inflate
 * methods, which both end in bind, or hands an already inflated root to bind directly. bind looks
 * up every required id in a fixed order and calls the private constructor only when all of them
 * were found. Every public field is therefore non-null once an instance exists. If an id is
 * missing, bind throws a NullPointerException naming that id, and no partial binding is ever
 * returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

/**
 * Holds one reference per view id and keeps no other state. It never queries the hierarchy again
 * after bind, so a view later removed or replaced in the layout is still the one held here.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout. Otherwise bind fails with ClassCastException once
   * all the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five block fields, like every public field here, are final and set once by the
   * constructor. Each id must exist in the layout, or bind throws before any instance is made.
   */
  @NonNull
  public final RelativeLayout block00;

  @NonNull
  public final RelativeLayout block01;

  @NonNull
  public final RelativeLayout block02;

  @NonNull
  public final RelativeLayout block03;

  @NonNull
  public final RelativeLayout block04;

  /**
   * Thirteen tutorial buttons of the custom plain-style button type. For each id, the layout
   * element's class must be this type or a subclass, since bind assigns the lookup result straight
   * to a variable of this type.
   */
  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial01;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial01b;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial02;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial03;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial04;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial04b;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial05;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial06;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial07;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial08;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial09;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorial10;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorialFinal;

  /**
   * Three image views, looked up right after the final tutorial button.
   */
  @NonNull
  public final ImageView emojiA;

  @NonNull
  public final ImageView emojiB;

  @NonNull
  public final ImageView emojiC;

  /**
   * Scroll container from androidx. Its children are still found by bind, because findViewById
   * searches the whole subtree under the root, not just direct children.
   */
  @NonNull
  public final NestedScrollView onboardingScroll;

  /**
   * Eight text views whose ids pair with some of the tutorial steps (01, 01b, 02, 04, 04b, 05, 07,
   * 09). Not every button number has one.
   */
  @NonNull
  public final TextViewMovistarRegular option01btaken;

  @NonNull
  public final TextViewMovistarRegular option01taken;

  @NonNull
  public final TextViewMovistarRegular option02taken;

  @NonNull
  public final TextViewMovistarRegular option04btaken;

  @NonNull
  public final TextViewMovistarRegular option04taken;

  @NonNull
  public final TextViewMovistarRegular option05taken;

  @NonNull
  public final TextViewMovistarRegular option07taken;

  @NonNull
  public final TextViewMovistarRegular option09taken;

  /**
   * The step fields mix types. step05, step05b and step07 are RelativeLayout, and the rest are
   * custom text views. Changing an element's type in the layout means changing the field, the
   * constructor parameter and the local variable in bind together.
   */
  @NonNull
  public final TextViewMovistarRegular step01;

  @NonNull
  public final TextViewMovistarRegular step02;

  @NonNull
  public final TextViewMovistarRegular step03;

  @NonNull
  public final TextViewMovistarRegular step04;

  @NonNull
  public final TextViewMovistarRegular step04b;

  @NonNull
  public final RelativeLayout step05;

  @NonNull
  public final RelativeLayout step05b;

  @NonNull
  public final TextViewMovistarRegular step05text;

  @NonNull
  public final TextViewMovistarRegular step06;

  @NonNull
  public final RelativeLayout step07;

  @NonNull
  public final TextViewMovistarRegular step07textA;

  @NonNull
  public final TextViewMovistarRegular step07textB;

  @NonNull
  public final TextViewMovistarRegular step08;

  @NonNull
  public final TextViewMovistarRegular step09;

  @NonNull
  public final TextViewMovistarRegular step10;

  @NonNull
  public final TextViewMovistarRegular step11;

  @NonNull
  public final TextViewMovistarRegular step12;

  @NonNull
  public final TextViewMovistarRegular step13;

  @NonNull
  public final TextViewMovistarRegular step14;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument list bind passes. Many parameters share a type, so swapping two of the same type
   * would still compile and leave fields pointing at the wrong views.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout block00, @NonNull RelativeLayout block01,
      @NonNull RelativeLayout block02, @NonNull RelativeLayout block03,
      @NonNull RelativeLayout block04,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial01,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial01b,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial02,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial03,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial04,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial04b,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial05,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial06,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial07,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial08,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial09,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorial10,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorialFinal, @NonNull ImageView emojiA,
      @NonNull ImageView emojiB, @NonNull ImageView emojiC,
      @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular option01btaken,
      @NonNull TextViewMovistarRegular option01taken,
      @NonNull TextViewMovistarRegular option02taken,
      @NonNull TextViewMovistarRegular option04btaken,
      @NonNull TextViewMovistarRegular option04taken,
      @NonNull TextViewMovistarRegular option05taken,
      @NonNull TextViewMovistarRegular option07taken,
      @NonNull TextViewMovistarRegular option09taken, @NonNull TextViewMovistarRegular step01,
      @NonNull TextViewMovistarRegular step02, @NonNull TextViewMovistarRegular step03,
      @NonNull TextViewMovistarRegular step04, @NonNull TextViewMovistarRegular step04b,
      @NonNull RelativeLayout step05, @NonNull RelativeLayout step05b,
      @NonNull TextViewMovistarRegular step05text, @NonNull TextViewMovistarRegular step06,
      @NonNull RelativeLayout step07, @NonNull TextViewMovistarRegular step07textA,
      @NonNull TextViewMovistarRegular step07textB, @NonNull TextViewMovistarRegular step08,
      @NonNull TextViewMovistarRegular step09, @NonNull TextViewMovistarRegular step10,
      @NonNull TextViewMovistarRegular step11, @NonNull TextViewMovistarRegular step12,
      @NonNull TextViewMovistarRegular step13, @NonNull TextViewMovistarRegular step14) {
    // The root is stored separately from the listed views, and getRoot returns it.
    this.rootView = rootView;
    this.block00 = block00;
    this.block01 = block01;
    this.block02 = block02;
    this.block03 = block03;
    this.block04 = block04;
    this.btnTutorial01 = btnTutorial01;
    this.btnTutorial01b = btnTutorial01b;
    this.btnTutorial02 = btnTutorial02;
    this.btnTutorial03 = btnTutorial03;
    this.btnTutorial04 = btnTutorial04;
    this.btnTutorial04b = btnTutorial04b;
    this.btnTutorial05 = btnTutorial05;
    this.btnTutorial06 = btnTutorial06;
    this.btnTutorial07 = btnTutorial07;
    this.btnTutorial08 = btnTutorial08;
    this.btnTutorial09 = btnTutorial09;
    this.btnTutorial10 = btnTutorial10;
    this.btnTutorialFinal = btnTutorialFinal;
    this.emojiA = emojiA;
    this.emojiB = emojiB;
    this.emojiC = emojiC;
    this.onboardingScroll = onboardingScroll;
    this.option01btaken = option01btaken;
    this.option01taken = option01taken;
    this.option02taken = option02taken;
    this.option04btaken = option04btaken;
    this.option04taken = option04taken;
    this.option05taken = option05taken;
    this.option07taken = option07taken;
    this.option09taken = option09taken;
    this.step01 = step01;
    this.step02 = step02;
    this.step03 = step03;
    this.step04 = step04;
    this.step04b = step04b;
    this.step05 = step05;
    this.step05b = step05b;
    this.step05text = step05text;
    this.step06 = step06;
    this.step07 = step07;
    this.step07textA = step07textA;
    this.step07textB = step07textB;
    this.step08 = step08;
    this.step09 = step09;
    this.step10 = step10;
    this.step11 = step11;
    this.step12 = step12;
    this.step13 = step13;
    this.step14 = step14;
  }

  /**
   * Meets the ViewBinding contract. The narrower LinearLayout return type is allowed by Java's
   * covariant return rules, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is inflated with no container, so the top element's
    // layout attributes are not resolved against any parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards. With attach true,
    // LayoutInflater returns the parent instead of the layout's own top view, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable mark, because it
    // is dereferenced here. With false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below, whether it came from inflate here or
   * from inflation done elsewhere. Each lookup walks the subtree, so the cost grows with the
   * number of ids times the size of the hierarchy.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, with no flag
    // or nested ifs. The block's last statement is a return, so control reaches the throw only
    // through a break.
    missingId: {
      // Example: if block00 and block01 are found but block02 is not, id still holds R.id.block02
      // when the break runs, and the thrown message names block02.
      id = R.id.block00;
      RelativeLayout block00 = rootView.findViewById(id);
      if (block00 == null) {
        break missingId;
      }

      id = R.id.block01;
      RelativeLayout block01 = rootView.findViewById(id);
      if (block01 == null) {
        break missingId;
      }

      id = R.id.block02;
      RelativeLayout block02 = rootView.findViewById(id);
      if (block02 == null) {
        break missingId;
      }

      id = R.id.block03;
      RelativeLayout block03 = rootView.findViewById(id);
      if (block03 == null) {
        break missingId;
      }

      id = R.id.block04;
      RelativeLayout block04 = rootView.findViewById(id);
      if (block04 == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to the declared local type at this
      // assignment. A layout element of an unrelated class under this id throws ClassCastException
      // here rather than returning null.
      id = R.id.btnTutorial01;
      ButtonMovistarRegularPlainStyle btnTutorial01 = rootView.findViewById(id);
      if (btnTutorial01 == null) {
        break missingId;
      }

      id = R.id.btnTutorial01b;
      ButtonMovistarRegularPlainStyle btnTutorial01b = rootView.findViewById(id);
      if (btnTutorial01b == null) {
        break missingId;
      }

      id = R.id.btnTutorial02;
      ButtonMovistarRegularPlainStyle btnTutorial02 = rootView.findViewById(id);
      if (btnTutorial02 == null) {
        break missingId;
      }

      id = R.id.btnTutorial03;
      ButtonMovistarRegularPlainStyle btnTutorial03 = rootView.findViewById(id);
      if (btnTutorial03 == null) {
        break missingId;
      }

      id = R.id.btnTutorial04;
      ButtonMovistarRegularPlainStyle btnTutorial04 = rootView.findViewById(id);
      if (btnTutorial04 == null) {
        break missingId;
      }

      id = R.id.btnTutorial04b;
      ButtonMovistarRegularPlainStyle btnTutorial04b = rootView.findViewById(id);
      if (btnTutorial04b == null) {
        break missingId;
      }

      id = R.id.btnTutorial05;
      ButtonMovistarRegularPlainStyle btnTutorial05 = rootView.findViewById(id);
      if (btnTutorial05 == null) {
        break missingId;
      }

      id = R.id.btnTutorial06;
      ButtonMovistarRegularPlainStyle btnTutorial06 = rootView.findViewById(id);
      if (btnTutorial06 == null) {
        break missingId;
      }

      id = R.id.btnTutorial07;
      ButtonMovistarRegularPlainStyle btnTutorial07 = rootView.findViewById(id);
      if (btnTutorial07 == null) {
        break missingId;
      }

      id = R.id.btnTutorial08;
      ButtonMovistarRegularPlainStyle btnTutorial08 = rootView.findViewById(id);
      if (btnTutorial08 == null) {
        break missingId;
      }

      id = R.id.btnTutorial09;
      ButtonMovistarRegularPlainStyle btnTutorial09 = rootView.findViewById(id);
      if (btnTutorial09 == null) {
        break missingId;
      }

      id = R.id.btnTutorial10;
      ButtonMovistarRegularPlainStyle btnTutorial10 = rootView.findViewById(id);
      if (btnTutorial10 == null) {
        break missingId;
      }

      // Last of the thirteen button lookups. Field order in the class matches lookup order, and
      // that order decides which missing id gets reported when several are absent.
      id = R.id.btnTutorialFinal;
      ButtonMovistarRegularPlainStyle btnTutorialFinal = rootView.findViewById(id);
      if (btnTutorialFinal == null) {
        break missingId;
      }

      id = R.id.emojiA;
      ImageView emojiA = rootView.findViewById(id);
      if (emojiA == null) {
        break missingId;
      }

      id = R.id.emojiB;
      ImageView emojiB = rootView.findViewById(id);
      if (emojiB == null) {
        break missingId;
      }

      id = R.id.emojiC;
      ImageView emojiC = rootView.findViewById(id);
      if (emojiC == null) {
        break missingId;
      }

      // Looked up in the same pass as its children. A missing scroll view stops the lookup here
      // even if the views inside it would have been found.
      id = R.id.onboardingScroll;
      NestedScrollView onboardingScroll = rootView.findViewById(id);
      if (onboardingScroll == null) {
        break missingId;
      }

      // The option text views are fetched in declared field order, so 01b comes before 01 and 04b
      // before 04, not in numeric order.
      id = R.id.option01btaken;
      TextViewMovistarRegular option01btaken = rootView.findViewById(id);
      if (option01btaken == null) {
        break missingId;
      }

      id = R.id.option01taken;
      TextViewMovistarRegular option01taken = rootView.findViewById(id);
      if (option01taken == null) {
        break missingId;
      }

      id = R.id.option02taken;
      TextViewMovistarRegular option02taken = rootView.findViewById(id);
      if (option02taken == null) {
        break missingId;
      }

      id = R.id.option04btaken;
      TextViewMovistarRegular option04btaken = rootView.findViewById(id);
      if (option04btaken == null) {
        break missingId;
      }

      id = R.id.option04taken;
      TextViewMovistarRegular option04taken = rootView.findViewById(id);
      if (option04taken == null) {
        break missingId;
      }

      id = R.id.option05taken;
      TextViewMovistarRegular option05taken = rootView.findViewById(id);
      if (option05taken == null) {
        break missingId;
      }

      id = R.id.option07taken;
      TextViewMovistarRegular option07taken = rootView.findViewById(id);
      if (option07taken == null) {
        break missingId;
      }

      id = R.id.option09taken;
      TextViewMovistarRegular option09taken = rootView.findViewById(id);
      if (option09taken == null) {
        break missingId;
      }

      id = R.id.step01;
      TextViewMovistarRegular step01 = rootView.findViewById(id);
      if (step01 == null) {
        break missingId;
      }

      id = R.id.step02;
      TextViewMovistarRegular step02 = rootView.findViewById(id);
      if (step02 == null) {
        break missingId;
      }

      id = R.id.step03;
      TextViewMovistarRegular step03 = rootView.findViewById(id);
      if (step03 == null) {
        break missingId;
      }

      id = R.id.step04;
      TextViewMovistarRegular step04 = rootView.findViewById(id);
      if (step04 == null) {
        break missingId;
      }

      id = R.id.step04b;
      TextViewMovistarRegular step04b = rootView.findViewById(id);
      if (step04b == null) {
        break missingId;
      }

      // Unlike the neighbouring step text views, this id and step05b resolve to RelativeLayout.
      // The local type here must match the layout element's class.
      id = R.id.step05;
      RelativeLayout step05 = rootView.findViewById(id);
      if (step05 == null) {
        break missingId;
      }

      id = R.id.step05b;
      RelativeLayout step05b = rootView.findViewById(id);
      if (step05b == null) {
        break missingId;
      }

      id = R.id.step05text;
      TextViewMovistarRegular step05text = rootView.findViewById(id);
      if (step05text == null) {
        break missingId;
      }

      id = R.id.step06;
      TextViewMovistarRegular step06 = rootView.findViewById(id);
      if (step06 == null) {
        break missingId;
      }

      // step07 is another RelativeLayout. Its two text views, step07textA and step07textB, are
      // found separately by their own ids, each searched from the root, not from step07.
      id = R.id.step07;
      RelativeLayout step07 = rootView.findViewById(id);
      if (step07 == null) {
        break missingId;
      }

      id = R.id.step07textA;
      TextViewMovistarRegular step07textA = rootView.findViewById(id);
      if (step07textA == null) {
        break missingId;
      }

      id = R.id.step07textB;
      TextViewMovistarRegular step07textB = rootView.findViewById(id);
      if (step07textB == null) {
        break missingId;
      }

      id = R.id.step08;
      TextViewMovistarRegular step08 = rootView.findViewById(id);
      if (step08 == null) {
        break missingId;
      }

      id = R.id.step09;
      TextViewMovistarRegular step09 = rootView.findViewById(id);
      if (step09 == null) {
        break missingId;
      }

      id = R.id.step10;
      TextViewMovistarRegular step10 = rootView.findViewById(id);
      if (step10 == null) {
        break missingId;
      }

      id = R.id.step11;
      TextViewMovistarRegular step11 = rootView.findViewById(id);
      if (step11 == null) {
        break missingId;
      }

      id = R.id.step12;
      TextViewMovistarRegular step12 = rootView.findViewById(id);
      if (step12 == null) {
        break missingId;
      }

      id = R.id.step13;
      TextViewMovistarRegular step13 = rootView.findViewById(id);
      if (step13 == null) {
        break missingId;
      }

      // Last lookup. Only after this succeeds can the binding be built, so a layout missing just
      // this final id still does all the earlier lookups before failing.
      id = R.id.step14;
      TextViewMovistarRegular step14 = rootView.findViewById(id);
      if (step14 == null) {
        break missingId;
      }

      // The root cast happens only here, after every id was found. Arguments must stay in the
      // constructor's parameter order, since same-typed neighbours could be swapped without any
      // compile error.
      return new ActivityOnboardingBinding((LinearLayout) rootView, block00, block01, block02,
          block03, block04, btnTutorial01, btnTutorial01b, btnTutorial02, btnTutorial03,
          btnTutorial04, btnTutorial04b, btnTutorial05, btnTutorial06, btnTutorial07,
          btnTutorial08, btnTutorial09, btnTutorial10, btnTutorialFinal, emojiA, emojiB,
          emojiC, onboardingScroll, option01btaken, option01taken, option02taken,
          option04btaken, option04taken, option05taken, option07taken, option09taken,
          step01, step02, step03, step04, step04b, step05, step05b, step05text,
          step06, step07, step07textA, step07textB, step08, step09, step10,
          step11, step12, step13, step14);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. The message
    // then names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    // The exception carries the first missing id only, so fixing that one may expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
