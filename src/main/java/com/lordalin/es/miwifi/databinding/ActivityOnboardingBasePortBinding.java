/*
 * Holds typed references to the views of the activity_onboarding_base_port layout, so callers can
 * reach them without searching by id. Both inflate methods turn the layout resource into a view
 * tree and hand its root to bind. bind looks up each required id in a fixed order and casts the
 * result to the expected view class. Only when every lookup succeeds does it pass them all to the
 * private constructor, which stores them in final fields. If any id is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.GifImageView;
import customViews.TextViewMovistarRegular;

/**
 * Implements the AndroidX ViewBinding contract, whose only required member is getRoot; everything
 * else is the set of public view fields. Instances come only from bind, directly or through
 * inflate, because the constructor is private, and that path guarantees each field is non-null.
 * The object keeps views only; it holds no reference to the inflater or to any activity.
 */
public final class ActivityOnboardingBasePortBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so the layout's top element
   * has to be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four instruction and welcome text fields use the customViews text class; bind casts each
   * lookup to that class, so changing a widget's type in the layout without changing it here gives
   * a ClassCastException at bind time rather than a compile error.
   */
  @NonNull
  public final TextViewMovistarRegular BPOInstruction1;

  @NonNull
  public final TextViewMovistarRegular BPOInstruction2;

  @NonNull
  public final TextViewMovistarRegular BPOInstruction2b;

  @NonNull
  public final TextViewMovistarRegular BPOWelcome;

  /**
   * RelativeLayout containers. This one matches id RLrepeaterPicked exactly, but several of the
   * fields that follow take their names from ids spelled differently.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked;

  @NonNull
  public final RelativeLayout RLrepeaterPicked2;

  /**
   * Bound to id RLrepeaterPicked_4, with the underscore dropped from the field name; it is not the
   * view with id RLrepeaterPicked4.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked4;

  /**
   * Bound to id RLrepeaterPicked4, the id without an underscore; the trailing 1 keeps it apart
   * from the field above, which already carries the name RLrepeaterPicked4.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked41;

  @NonNull
  public final RelativeLayout RLrepeaterPicked5;

  /**
   * Comes from id RLrepeaterPicked_6; the underscore in the id is not in the field name.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked6;

  @NonNull
  public final RelativeLayout RLrepeaterPickedFinal;

  /**
   * This and the four following smart-wifi containers come from ids written with an underscore
   * (RLsmartWifiPicked_2, _2b, _4, _8 and _9), so search the layout with the underscore form.
   */
  @NonNull
  public final RelativeLayout RLsmartWifiPicked2;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked2b;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked4;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked8;

  @NonNull
  public final RelativeLayout RLsmartWifiPicked9;

  /**
   * A RelativeLayout, whereas allDoneSmartWifi2 below is a text view bound to id
   * allDoneSmartWifi_2; the similar names do not mean similar view types.
   */
  @NonNull
  public final RelativeLayout allDoneRepeater;

  @NonNull
  public final TextViewMovistarRegular allDoneSmartWifi2;

  @NonNull
  public final RelativeLayout blockFirstSelectionOptions;

  /**
   * The five buttons use the customViews button class; bind casts to it, so each view in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final ButtonMovistarRegularPlainStyle btnConfirmed;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnFinished;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnRepeater;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnSmartWifi;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnTutorialGetStarted;

  @NonNull
  public final RelativeLayout firstChoicesBlock;

  /**
   * Fourteen GIF image views from the customViews package, each found by an id spelled exactly
   * like its field name.
   */
  @NonNull
  public final GifImageView gifAllDoneRepeater;

  @NonNull
  public final GifImageView gifBasePort;

  @NonNull
  public final GifImageView gifBasePortAC;

  @NonNull
  public final GifImageView gifBasePortAC2;

  @NonNull
  public final GifImageView gifBasePortEth;

  @NonNull
  public final GifImageView gifBpoInstruction2;

  @NonNull
  public final GifImageView gifBpoInstruction2b;

  @NonNull
  public final GifImageView gifFinalTutorial;

  @NonNull
  public final GifImageView gifOld2Ghz;

  @NonNull
  public final GifImageView gifWifi;

  @NonNull
  public final GifImageView gifWifiRep;

  @NonNull
  public final GifImageView gifWifiRep2;

  @NonNull
  public final GifImageView gifWifiRep3;

  @NonNull
  public final GifImageView gifWifiRepFinal;

  /**
   * The scroll container is an AndroidX NestedScrollView; bind requires it under id
   * onboardingScroll like any other view.
   */
  @NonNull
  public final NestedScrollView onboardingScroll;

  /**
   * The three option text views; optionSmartWifitaken has a lowercase t, matching its id, unlike
   * the other two.
   */
  @NonNull
  public final TextViewMovistarRegular optionGetStartedTaken;

  @NonNull
  public final TextViewMovistarRegular optionRepeaterTaken;

  @NonNull
  public final TextViewMovistarRegular optionSmartWifitaken;

  /**
   * Container found under id repeaterBlock; the repeaterDone fields that follow match ids of the
   * same spelling, including the b and c suffixes.
   */
  @NonNull
  public final RelativeLayout repeaterBlock;

  @NonNull
  public final TextViewMovistarRegular repeaterDone1;

  @NonNull
  public final TextViewMovistarRegular repeaterDone2;

  @NonNull
  public final TextViewMovistarRegular repeaterDone3;

  @NonNull
  public final TextViewMovistarRegular repeaterDone3b;

  @NonNull
  public final TextViewMovistarRegular repeaterDone3c;

  @NonNull
  public final TextViewMovistarRegular repeaterDone4;

  @NonNull
  public final TextViewMovistarRegular repeaterDone5;

  /**
   * The repeaterPicked text fields come from ids with an underscore before the suffix; for
   * example, field repeaterPicked3b comes from id repeaterPicked_3b. They are a separate set from
   * the RLrepeaterPicked containers above.
   */
  @NonNull
  public final TextViewMovistarRegular repeaterPicked0;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked1;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked2;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked3;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked3b;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked4;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked4c;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked5;

  @NonNull
  public final TextViewMovistarRegular repeaterPicked6;

  /**
   * Container under id smartWifiBlock; the smartWifiDone1 to smartWifiDone8 fields that follow
   * match their ids exactly.
   */
  @NonNull
  public final RelativeLayout smartWifiBlock;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone1;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone2;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone3;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone4;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone5;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone6;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone7;

  @NonNull
  public final TextViewMovistarRegular smartWifiDone8;

  /**
   * The smartWifiPicked fields come from underscore ids such as smartWifiPicked_0 and
   * smartWifiPicked_2b, whose underscore the field names drop.
   */
  @NonNull
  public final TextViewMovistarRegular smartWifiPicked0;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked1;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked2;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked2b;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked4;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked4b;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked5;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked6;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked7;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked8;

  @NonNull
  public final TextViewMovistarRegular smartWifiPicked9;

  /**
   * Text view under id tvAllDoneRepeater; it is last in lookup order, so it is reported as missing
   * only when every earlier id was found.
   */
  @NonNull
  public final TextViewMovistarRegular tvAllDoneRepeater;

  private ActivityOnboardingBasePortBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMovistarRegular BPOInstruction1, @NonNull TextViewMovistarRegular BPOInstruction2,
      @NonNull TextViewMovistarRegular BPOInstruction2b, @NonNull TextViewMovistarRegular BPOWelcome,
      @NonNull RelativeLayout RLrepeaterPicked, @NonNull RelativeLayout RLrepeaterPicked2,
      @NonNull RelativeLayout RLrepeaterPicked4, @NonNull RelativeLayout RLrepeaterPicked41,
      @NonNull RelativeLayout RLrepeaterPicked5, @NonNull RelativeLayout RLrepeaterPicked6,
      @NonNull RelativeLayout RLrepeaterPickedFinal, @NonNull RelativeLayout RLsmartWifiPicked2,
      @NonNull RelativeLayout RLsmartWifiPicked2b, @NonNull RelativeLayout RLsmartWifiPicked4,
      @NonNull RelativeLayout RLsmartWifiPicked8, @NonNull RelativeLayout RLsmartWifiPicked9,
      @NonNull RelativeLayout allDoneRepeater, @NonNull TextViewMovistarRegular allDoneSmartWifi2,
      @NonNull RelativeLayout blockFirstSelectionOptions,
      @NonNull ButtonMovistarRegularPlainStyle btnConfirmed,
      @NonNull ButtonMovistarRegularPlainStyle btnFinished,
      @NonNull ButtonMovistarRegularPlainStyle btnRepeater,
      @NonNull ButtonMovistarRegularPlainStyle btnSmartWifi,
      @NonNull ButtonMovistarRegularPlainStyle btnTutorialGetStarted,
      @NonNull RelativeLayout firstChoicesBlock, @NonNull GifImageView gifAllDoneRepeater,
      @NonNull GifImageView gifBasePort, @NonNull GifImageView gifBasePortAC,
      @NonNull GifImageView gifBasePortAC2, @NonNull GifImageView gifBasePortEth,
      @NonNull GifImageView gifBpoInstruction2, @NonNull GifImageView gifBpoInstruction2b,
      @NonNull GifImageView gifFinalTutorial, @NonNull GifImageView gifOld2Ghz,
      @NonNull GifImageView gifWifi, @NonNull GifImageView gifWifiRep, @NonNull GifImageView gifWifiRep2,
      @NonNull GifImageView gifWifiRep3, @NonNull GifImageView gifWifiRepFinal,
      @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular optionGetStartedTaken,
      @NonNull TextViewMovistarRegular optionRepeaterTaken,
      @NonNull TextViewMovistarRegular optionSmartWifitaken, @NonNull RelativeLayout repeaterBlock,
      @NonNull TextViewMovistarRegular repeaterDone1,
      @NonNull TextViewMovistarRegular repeaterDone2,
      @NonNull TextViewMovistarRegular repeaterDone3,
      @NonNull TextViewMovistarRegular repeaterDone3b,
      @NonNull TextViewMovistarRegular repeaterDone3c,
      @NonNull TextViewMovistarRegular repeaterDone4,
      @NonNull TextViewMovistarRegular repeaterDone5,
      @NonNull TextViewMovistarRegular repeaterPicked0,
      @NonNull TextViewMovistarRegular repeaterPicked1,
      @NonNull TextViewMovistarRegular repeaterPicked2,
      @NonNull TextViewMovistarRegular repeaterPicked3,
      @NonNull TextViewMovistarRegular repeaterPicked3b,
      @NonNull TextViewMovistarRegular repeaterPicked4,
      @NonNull TextViewMovistarRegular repeaterPicked4c,
      @NonNull TextViewMovistarRegular repeaterPicked5,
      @NonNull TextViewMovistarRegular repeaterPicked6, @NonNull RelativeLayout smartWifiBlock,
      @NonNull TextViewMovistarRegular smartWifiDone1,
      @NonNull TextViewMovistarRegular smartWifiDone2,
      @NonNull TextViewMovistarRegular smartWifiDone3,
      @NonNull TextViewMovistarRegular smartWifiDone4,
      @NonNull TextViewMovistarRegular smartWifiDone5,
      @NonNull TextViewMovistarRegular smartWifiDone6,
      @NonNull TextViewMovistarRegular smartWifiDone7,
      @NonNull TextViewMovistarRegular smartWifiDone8,
      @NonNull TextViewMovistarRegular smartWifiPicked0,
      @NonNull TextViewMovistarRegular smartWifiPicked1,
      @NonNull TextViewMovistarRegular smartWifiPicked2,
      @NonNull TextViewMovistarRegular smartWifiPicked2b,
      @NonNull TextViewMovistarRegular smartWifiPicked4,
      @NonNull TextViewMovistarRegular smartWifiPicked4b,
      @NonNull TextViewMovistarRegular smartWifiPicked5,
      @NonNull TextViewMovistarRegular smartWifiPicked6,
      @NonNull TextViewMovistarRegular smartWifiPicked7,
      @NonNull TextViewMovistarRegular smartWifiPicked8,
      @NonNull TextViewMovistarRegular smartWifiPicked9,
      @NonNull TextViewMovistarRegular tvAllDoneRepeater) {
    // Plain assignments only; the fields are final, so these references stay fixed for the life of
    // the binding.
    this.rootView = rootView;
    this.BPOInstruction1 = BPOInstruction1;
    this.BPOInstruction2 = BPOInstruction2;
    this.BPOInstruction2b = BPOInstruction2b;
    this.BPOWelcome = BPOWelcome;
    this.RLrepeaterPicked = RLrepeaterPicked;
    this.RLrepeaterPicked2 = RLrepeaterPicked2;
    this.RLrepeaterPicked4 = RLrepeaterPicked4;
    this.RLrepeaterPicked41 = RLrepeaterPicked41;
    this.RLrepeaterPicked5 = RLrepeaterPicked5;
    this.RLrepeaterPicked6 = RLrepeaterPicked6;
    this.RLrepeaterPickedFinal = RLrepeaterPickedFinal;
    this.RLsmartWifiPicked2 = RLsmartWifiPicked2;
    this.RLsmartWifiPicked2b = RLsmartWifiPicked2b;
    this.RLsmartWifiPicked4 = RLsmartWifiPicked4;
    this.RLsmartWifiPicked8 = RLsmartWifiPicked8;
    this.RLsmartWifiPicked9 = RLsmartWifiPicked9;
    this.allDoneRepeater = allDoneRepeater;
    this.allDoneSmartWifi2 = allDoneSmartWifi2;
    this.blockFirstSelectionOptions = blockFirstSelectionOptions;
    this.btnConfirmed = btnConfirmed;
    this.btnFinished = btnFinished;
    this.btnRepeater = btnRepeater;
    this.btnSmartWifi = btnSmartWifi;
    this.btnTutorialGetStarted = btnTutorialGetStarted;
    this.firstChoicesBlock = firstChoicesBlock;
    this.gifAllDoneRepeater = gifAllDoneRepeater;
    this.gifBasePort = gifBasePort;
    this.gifBasePortAC = gifBasePortAC;
    this.gifBasePortAC2 = gifBasePortAC2;
    this.gifBasePortEth = gifBasePortEth;
    this.gifBpoInstruction2 = gifBpoInstruction2;
    this.gifBpoInstruction2b = gifBpoInstruction2b;
    this.gifFinalTutorial = gifFinalTutorial;
    this.gifOld2Ghz = gifOld2Ghz;
    this.gifWifi = gifWifi;
    this.gifWifiRep = gifWifiRep;
    this.gifWifiRep2 = gifWifiRep2;
    this.gifWifiRep3 = gifWifiRep3;
    this.gifWifiRepFinal = gifWifiRepFinal;
    this.onboardingScroll = onboardingScroll;
    this.optionGetStartedTaken = optionGetStartedTaken;
    this.optionRepeaterTaken = optionRepeaterTaken;
    this.optionSmartWifitaken = optionSmartWifitaken;
    this.repeaterBlock = repeaterBlock;
    this.repeaterDone1 = repeaterDone1;
    this.repeaterDone2 = repeaterDone2;
    this.repeaterDone3 = repeaterDone3;
    this.repeaterDone3b = repeaterDone3b;
    this.repeaterDone3c = repeaterDone3c;
    this.repeaterDone4 = repeaterDone4;
    this.repeaterDone5 = repeaterDone5;
    this.repeaterPicked0 = repeaterPicked0;
    this.repeaterPicked1 = repeaterPicked1;
    this.repeaterPicked2 = repeaterPicked2;
    this.repeaterPicked3 = repeaterPicked3;
    this.repeaterPicked3b = repeaterPicked3b;
    this.repeaterPicked4 = repeaterPicked4;
    this.repeaterPicked4c = repeaterPicked4c;
    this.repeaterPicked5 = repeaterPicked5;
    this.repeaterPicked6 = repeaterPicked6;
    this.smartWifiBlock = smartWifiBlock;
    this.smartWifiDone1 = smartWifiDone1;
    this.smartWifiDone2 = smartWifiDone2;
    this.smartWifiDone3 = smartWifiDone3;
    this.smartWifiDone4 = smartWifiDone4;
    this.smartWifiDone5 = smartWifiDone5;
    this.smartWifiDone6 = smartWifiDone6;
    this.smartWifiDone7 = smartWifiDone7;
    this.smartWifiDone8 = smartWifiDone8;
    this.smartWifiPicked0 = smartWifiPicked0;
    this.smartWifiPicked1 = smartWifiPicked1;
    this.smartWifiPicked2 = smartWifiPicked2;
    this.smartWifiPicked2b = smartWifiPicked2b;
    this.smartWifiPicked4 = smartWifiPicked4;
    this.smartWifiPicked4b = smartWifiPicked4b;
    this.smartWifiPicked5 = smartWifiPicked5;
    this.smartWifiPicked6 = smartWifiPicked6;
    this.smartWifiPicked7 = smartWifiPicked7;
    this.smartWifiPicked8 = smartWifiPicked8;
    this.smartWifiPicked9 = smartWifiPicked9;
    this.tvAllDoneRepeater = tvAllDoneRepeater;
  }

  /**
   * Returns the same view that inflate created or that was given to bind, already typed as
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. Without a parent, LayoutInflater creates no layout params for
   * the root from its layout attributes, so those attributes have no effect until the caller adds
   * the root to a container that supplies params.
   */
  @NonNull
  public static ActivityOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBasePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the layout's own root
    // rather than the parent. Passing parent still lets LayoutInflater build layout params for the
    // root that suit the parent's type.
    View root = inflater.inflate(R.layout.activity_onboarding_base_port, parent, false);
    // Attaching is done here by hand after inflation. parent may be null only when attachToParent
    // is false; with true, the call below dereferences it and throws a NullPointerException.
    if (attachToParent) {
      // addView(View) reuses the layout params the inflater set on root from parent, so the
      // attributes of the layout's top element apply.
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception comes only after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each required view and builds the binding. rootView can
   * come from inflate or be any view whose subtree holds all the ids. The cast of rootView to
   * LinearLayout happens only after all lookups succeed, so a wrong root type shows up as
   * ClassCastException only when every id is present.
   */
  @NonNull
  public static ActivityOnboardingBasePortBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block because the error path after the block reads it to name
    // the view that was not found; each lookup sets it just before calling findViewById.
    int id;
    // Labeled block used as an early exit: any null lookup breaks out to the error path, and only
    // reaching the return at its end yields a binding. Lookup order decides which id is reported
    // when several are absent; for example, with both btnFinished and gifWifi missing, btnFinished
    // is looked up first and is the one named.
    missingId: {
      id = R.id.BPOInstruction1;
      // findViewById checks rootView itself and then its descendants. Casting null is legal, so a
      // missing view reaches the null check, while a view of another class throws
      // ClassCastException at this cast.
      TextViewMovistarRegular BPOInstruction1 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (BPOInstruction1 == null) {
        break missingId;
      }

      id = R.id.BPOInstruction2;
      TextViewMovistarRegular BPOInstruction2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (BPOInstruction2 == null) {
        break missingId;
      }

      id = R.id.BPOInstruction2b;
      TextViewMovistarRegular BPOInstruction2b = (TextViewMovistarRegular) rootView.findViewById(id);
      if (BPOInstruction2b == null) {
        break missingId;
      }

      id = R.id.BPOWelcome;
      TextViewMovistarRegular BPOWelcome = (TextViewMovistarRegular) rootView.findViewById(id);
      if (BPOWelcome == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked;
      RelativeLayout RLrepeaterPicked = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPicked == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked2;
      RelativeLayout RLrepeaterPicked2 = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPicked2 == null) {
        break missingId;
      }

      // Cross-mapping: id RLrepeaterPicked_4 fills local RLrepeaterPicked4, and the next lookup,
      // id RLrepeaterPicked4, fills RLrepeaterPicked41.
      id = R.id.RLrepeaterPicked_4;
      RelativeLayout RLrepeaterPicked4 = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPicked4 == null) {
        break missingId;
      }

      // Without the underscore this is a different id from the one above, and both views must
      // exist for bind to succeed.
      id = R.id.RLrepeaterPicked4;
      RelativeLayout RLrepeaterPicked41 = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPicked41 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked5;
      RelativeLayout RLrepeaterPicked5 = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPicked5 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked_6;
      RelativeLayout RLrepeaterPicked6 = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPicked6 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPickedFinal;
      RelativeLayout RLrepeaterPickedFinal = (RelativeLayout) rootView.findViewById(id);
      if (RLrepeaterPickedFinal == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_2;
      RelativeLayout RLsmartWifiPicked2 = (RelativeLayout) rootView.findViewById(id);
      if (RLsmartWifiPicked2 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_2b;
      RelativeLayout RLsmartWifiPicked2b = (RelativeLayout) rootView.findViewById(id);
      if (RLsmartWifiPicked2b == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_4;
      RelativeLayout RLsmartWifiPicked4 = (RelativeLayout) rootView.findViewById(id);
      if (RLsmartWifiPicked4 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_8;
      RelativeLayout RLsmartWifiPicked8 = (RelativeLayout) rootView.findViewById(id);
      if (RLsmartWifiPicked8 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_9;
      RelativeLayout RLsmartWifiPicked9 = (RelativeLayout) rootView.findViewById(id);
      if (RLsmartWifiPicked9 == null) {
        break missingId;
      }

      id = R.id.allDoneRepeater;
      RelativeLayout allDoneRepeater = (RelativeLayout) rootView.findViewById(id);
      if (allDoneRepeater == null) {
        break missingId;
      }

      // The id carries an underscore that the local lacks: allDoneSmartWifi_2.
      id = R.id.allDoneSmartWifi_2;
      TextViewMovistarRegular allDoneSmartWifi2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (allDoneSmartWifi2 == null) {
        break missingId;
      }

      id = R.id.blockFirstSelectionOptions;
      RelativeLayout blockFirstSelectionOptions = (RelativeLayout) rootView.findViewById(id);
      if (blockFirstSelectionOptions == null) {
        break missingId;
      }

      id = R.id.btnConfirmed;
      // The layout must declare btnConfirmed as the customViews button class or a subclass, or
      // this cast fails before the null check.
      ButtonMovistarRegularPlainStyle btnConfirmed = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      ButtonMovistarRegularPlainStyle btnFinished = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnRepeater;
      ButtonMovistarRegularPlainStyle btnRepeater = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
      if (btnRepeater == null) {
        break missingId;
      }

      id = R.id.btnSmartWifi;
      ButtonMovistarRegularPlainStyle btnSmartWifi = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
      if (btnSmartWifi == null) {
        break missingId;
      }

      id = R.id.btnTutorialGetStarted;
      ButtonMovistarRegularPlainStyle btnTutorialGetStarted = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
      if (btnTutorialGetStarted == null) {
        break missingId;
      }

      id = R.id.firstChoicesBlock;
      RelativeLayout firstChoicesBlock = (RelativeLayout) rootView.findViewById(id);
      if (firstChoicesBlock == null) {
        break missingId;
      }

      id = R.id.gifAllDoneRepeater;
      GifImageView gifAllDoneRepeater = (GifImageView) rootView.findViewById(id);
      if (gifAllDoneRepeater == null) {
        break missingId;
      }

      id = R.id.gifBasePort;
      GifImageView gifBasePort = (GifImageView) rootView.findViewById(id);
      if (gifBasePort == null) {
        break missingId;
      }

      id = R.id.gifBasePortAC;
      GifImageView gifBasePortAC = (GifImageView) rootView.findViewById(id);
      if (gifBasePortAC == null) {
        break missingId;
      }

      id = R.id.gifBasePortAC2;
      GifImageView gifBasePortAC2 = (GifImageView) rootView.findViewById(id);
      if (gifBasePortAC2 == null) {
        break missingId;
      }

      id = R.id.gifBasePortEth;
      GifImageView gifBasePortEth = (GifImageView) rootView.findViewById(id);
      if (gifBasePortEth == null) {
        break missingId;
      }

      id = R.id.gifBpoInstruction2;
      GifImageView gifBpoInstruction2 = (GifImageView) rootView.findViewById(id);
      if (gifBpoInstruction2 == null) {
        break missingId;
      }

      id = R.id.gifBpoInstruction2b;
      GifImageView gifBpoInstruction2b = (GifImageView) rootView.findViewById(id);
      if (gifBpoInstruction2b == null) {
        break missingId;
      }

      id = R.id.gifFinalTutorial;
      GifImageView gifFinalTutorial = (GifImageView) rootView.findViewById(id);
      if (gifFinalTutorial == null) {
        break missingId;
      }

      id = R.id.gifOld2Ghz;
      GifImageView gifOld2Ghz = (GifImageView) rootView.findViewById(id);
      if (gifOld2Ghz == null) {
        break missingId;
      }

      id = R.id.gifWifi;
      GifImageView gifWifi = (GifImageView) rootView.findViewById(id);
      if (gifWifi == null) {
        break missingId;
      }

      id = R.id.gifWifiRep;
      GifImageView gifWifiRep = (GifImageView) rootView.findViewById(id);
      if (gifWifiRep == null) {
        break missingId;
      }

      id = R.id.gifWifiRep2;
      GifImageView gifWifiRep2 = (GifImageView) rootView.findViewById(id);
      if (gifWifiRep2 == null) {
        break missingId;
      }

      id = R.id.gifWifiRep3;
      GifImageView gifWifiRep3 = (GifImageView) rootView.findViewById(id);
      if (gifWifiRep3 == null) {
        break missingId;
      }

      id = R.id.gifWifiRepFinal;
      GifImageView gifWifiRepFinal = (GifImageView) rootView.findViewById(id);
      if (gifWifiRepFinal == null) {
        break missingId;
      }

      id = R.id.onboardingScroll;
      // Containers follow the same null-then-break rule as leaf views, so the scroll view is
      // required too.
      NestedScrollView onboardingScroll = (NestedScrollView) rootView.findViewById(id);
      if (onboardingScroll == null) {
        break missingId;
      }

      id = R.id.optionGetStartedTaken;
      TextViewMovistarRegular optionGetStartedTaken = (TextViewMovistarRegular) rootView.findViewById(id);
      if (optionGetStartedTaken == null) {
        break missingId;
      }

      id = R.id.optionRepeaterTaken;
      TextViewMovistarRegular optionRepeaterTaken = (TextViewMovistarRegular) rootView.findViewById(id);
      if (optionRepeaterTaken == null) {
        break missingId;
      }

      id = R.id.optionSmartWifitaken;
      TextViewMovistarRegular optionSmartWifitaken = (TextViewMovistarRegular) rootView.findViewById(id);
      if (optionSmartWifitaken == null) {
        break missingId;
      }

      id = R.id.repeaterBlock;
      RelativeLayout repeaterBlock = (RelativeLayout) rootView.findViewById(id);
      if (repeaterBlock == null) {
        break missingId;
      }

      id = R.id.repeaterDone1;
      TextViewMovistarRegular repeaterDone1 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone1 == null) {
        break missingId;
      }

      id = R.id.repeaterDone2;
      TextViewMovistarRegular repeaterDone2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone2 == null) {
        break missingId;
      }

      id = R.id.repeaterDone3;
      TextViewMovistarRegular repeaterDone3 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone3 == null) {
        break missingId;
      }

      id = R.id.repeaterDone3b;
      TextViewMovistarRegular repeaterDone3b = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone3b == null) {
        break missingId;
      }

      id = R.id.repeaterDone3c;
      TextViewMovistarRegular repeaterDone3c = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone3c == null) {
        break missingId;
      }

      id = R.id.repeaterDone4;
      TextViewMovistarRegular repeaterDone4 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone4 == null) {
        break missingId;
      }

      id = R.id.repeaterDone5;
      TextViewMovistarRegular repeaterDone5 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterDone5 == null) {
        break missingId;
      }

      // From here the repeaterPicked ids use the underscore form, repeaterPicked_0 through
      // repeaterPicked_6 plus _3b and _4c, while the locals drop it.
      id = R.id.repeaterPicked_0;
      TextViewMovistarRegular repeaterPicked0 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked0 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_1;
      TextViewMovistarRegular repeaterPicked1 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked1 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_2;
      TextViewMovistarRegular repeaterPicked2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked2 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_3;
      TextViewMovistarRegular repeaterPicked3 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked3 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_3b;
      TextViewMovistarRegular repeaterPicked3b = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked3b == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_4;
      TextViewMovistarRegular repeaterPicked4 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked4 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_4c;
      TextViewMovistarRegular repeaterPicked4c = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked4c == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_5;
      TextViewMovistarRegular repeaterPicked5 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked5 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_6;
      TextViewMovistarRegular repeaterPicked6 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (repeaterPicked6 == null) {
        break missingId;
      }

      id = R.id.smartWifiBlock;
      RelativeLayout smartWifiBlock = (RelativeLayout) rootView.findViewById(id);
      if (smartWifiBlock == null) {
        break missingId;
      }

      id = R.id.smartWifiDone1;
      TextViewMovistarRegular smartWifiDone1 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone1 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone2;
      TextViewMovistarRegular smartWifiDone2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone2 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone3;
      TextViewMovistarRegular smartWifiDone3 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone3 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone4;
      TextViewMovistarRegular smartWifiDone4 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone4 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone5;
      TextViewMovistarRegular smartWifiDone5 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone5 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone6;
      TextViewMovistarRegular smartWifiDone6 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone6 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone7;
      TextViewMovistarRegular smartWifiDone7 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone7 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone8;
      TextViewMovistarRegular smartWifiDone8 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiDone8 == null) {
        break missingId;
      }

      // Same underscore rule for the smartWifiPicked ids, from smartWifiPicked_0 to
      // smartWifiPicked_9 plus _2b and _4b.
      id = R.id.smartWifiPicked_0;
      TextViewMovistarRegular smartWifiPicked0 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked0 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_1;
      TextViewMovistarRegular smartWifiPicked1 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked1 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_2;
      TextViewMovistarRegular smartWifiPicked2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked2 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_2b;
      TextViewMovistarRegular smartWifiPicked2b = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked2b == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_4;
      TextViewMovistarRegular smartWifiPicked4 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked4 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_4b;
      TextViewMovistarRegular smartWifiPicked4b = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked4b == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_5;
      TextViewMovistarRegular smartWifiPicked5 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked5 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_6;
      TextViewMovistarRegular smartWifiPicked6 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked6 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_7;
      TextViewMovistarRegular smartWifiPicked7 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked7 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_8;
      TextViewMovistarRegular smartWifiPicked8 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked8 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_9;
      TextViewMovistarRegular smartWifiPicked9 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (smartWifiPicked9 == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every local is non-null and the constructor call below is
      // reached.
      id = R.id.tvAllDoneRepeater;
      TextViewMovistarRegular tvAllDoneRepeater = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tvAllDoneRepeater == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView is the only check of the root's type; a root of another
      // class throws ClassCastException here instead of the NullPointerException used for missing
      // ids. The argument order must match the constructor's parameter list exactly.
      return new ActivityOnboardingBasePortBinding((LinearLayout) rootView, BPOInstruction1,
          BPOInstruction2, BPOInstruction2b, BPOWelcome, RLrepeaterPicked, RLrepeaterPicked2,
          RLrepeaterPicked4, RLrepeaterPicked41, RLrepeaterPicked5, RLrepeaterPicked6,
          RLrepeaterPickedFinal, RLsmartWifiPicked2, RLsmartWifiPicked2b, RLsmartWifiPicked4,
          RLsmartWifiPicked8, RLsmartWifiPicked9, allDoneRepeater, allDoneSmartWifi2,
          blockFirstSelectionOptions, btnConfirmed, btnFinished, btnRepeater, btnSmartWifi,
          btnTutorialGetStarted, firstChoicesBlock, gifAllDoneRepeater, gifBasePort, gifBasePortAC,
          gifBasePortAC2, gifBasePortEth, gifBpoInstruction2, gifBpoInstruction2b, gifFinalTutorial,
          gifOld2Ghz, gifWifi, gifWifiRep, gifWifiRep2, gifWifiRep3, gifWifiRepFinal,
          onboardingScroll, optionGetStartedTaken, optionRepeaterTaken, optionSmartWifitaken,
          repeaterBlock, repeaterDone1, repeaterDone2, repeaterDone3, repeaterDone3b,
          repeaterDone3c, repeaterDone4, repeaterDone5, repeaterPicked0, repeaterPicked1,
          repeaterPicked2, repeaterPicked3, repeaterPicked3b, repeaterPicked4, repeaterPicked4c,
          repeaterPicked5, repeaterPicked6, smartWifiBlock, smartWifiDone1, smartWifiDone2,
          smartWifiDone3, smartWifiDone4, smartWifiDone5, smartWifiDone6, smartWifiDone7,
          smartWifiDone8, smartWifiPicked0, smartWifiPicked1, smartWifiPicked2, smartWifiPicked2b,
          smartWifiPicked4, smartWifiPicked4b, smartWifiPicked5, smartWifiPicked6,
          smartWifiPicked7, smartWifiPicked8, smartWifiPicked9, tvAllDoneRepeater);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null.
    // getResourceName turns it into a full name of the form package:type/entry, ending in
    // id/BPOWelcome when that view is absent. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so callers of bind and inflate get either a complete
    // binding or this exception, never a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
