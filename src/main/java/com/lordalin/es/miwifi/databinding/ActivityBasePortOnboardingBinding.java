/*
 * Gives typed, non-null references to the views of the layout
 * R.layout.activity_base_port_onboarding, so calling code can reach each child view without its
 * own id lookups. Control runs from either inflate overload, which creates the view tree from the
 * layout, into bind, which looks up every id in a fixed order beneath the root and then hands all
 * found views to the private constructor. bind can also be called on its own with a tree that was
 * already inflated. If any lookup returns null, bind stops and throws a NullPointerException
 * naming that id, so no half-filled instance is ever returned. Instances only hold final
 * references and keep no other state.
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

import customViews.GifImageView;
import customViews.TextViewMovistarRegular;

/**
 * Holds one final reference per looked-up view plus the root, and implements androidx ViewBinding
 * so getRoot can be used wherever that interface is expected. Every instance comes from bind,
 * because the constructor is private, and bind only builds one after all of its lookups succeed.
 */
public final class ActivityBasePortOnboardingBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy. bind casts the view it was given to LinearLayout, so the
   * layout's root element has to be a LinearLayout or a ClassCastException is raised before the
   * constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound in bind to R.id.BPOInstruction1. Each field's declared type must match the view class
   * used for that id in the layout, because findViewById assigns it to this type and throws
   * ClassCastException on a mismatch.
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
   * Bound to R.id.RLrepeaterPicked. Where the resource id has an underscore, the field drops it,
   * so R.id.RLrepeaterPicked_4 ends up in RLrepeaterPicked4.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked;

  @NonNull
  public final RelativeLayout RLrepeaterPicked2;

  /**
   * Holds R.id.RLrepeaterPicked_4 (with the underscore), not R.id.RLrepeaterPicked4. That second
   * id is held in RLrepeaterPicked41, so check bind before changing either name.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked4;

  /**
   * Holds the view with id R.id.RLrepeaterPicked4. The trailing 1 keeps it apart from
   * RLrepeaterPicked4, which already holds R.id.RLrepeaterPicked_4, so renaming either id in the
   * layout changes which field gets which view.
   */
  @NonNull
  public final RelativeLayout RLrepeaterPicked41;

  @NonNull
  public final RelativeLayout RLrepeaterPicked5;

  @NonNull
  public final RelativeLayout RLrepeaterPicked6;

  @NonNull
  public final RelativeLayout RLrepeaterPickedFinal;

  /**
   * Bound to R.id.RLsmartWifiPicked_2. The same underscore-dropping rule gives
   * RLsmartWifiPicked2b, 4, 8 and 9 from their _2b, _4, _8 and _9 ids.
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
   * Bound to R.id.allDoneRepeater, while allDoneSmartWifi2 below comes from
   * R.id.allDoneSmartWifi_2.
   */
  @NonNull
  public final TextViewMovistarRegular allDoneRepeater;

  @NonNull
  public final TextViewMovistarRegular allDoneSmartWifi2;

  @NonNull
  public final RelativeLayout blockFirstSelectionOptions;

  /**
   * The fields named btn are TextViewMovistarRegular instances, not Button, so only calls
   * available on that custom view type can be made on them through this binding.
   */
  @NonNull
  public final TextViewMovistarRegular btnConfirmed;

  @NonNull
  public final TextViewMovistarRegular btnFinished;

  @NonNull
  public final TextViewMovistarRegular btnRepeater;

  @NonNull
  public final TextViewMovistarRegular btnSmartWifi;

  @NonNull
  public final TextViewMovistarRegular btnTutorialGetStarted;

  @NonNull
  public final RelativeLayout firstChoicesBlock;

  /**
   * The gif fields are typed as customViews.GifImageView, so the layout must use that exact class,
   * or a subclass of it, for each of these ids.
   */
  @NonNull
  public final GifImageView gifBasePort;

  @NonNull
  public final GifImageView gifBasePortAC;

  @NonNull
  public final GifImageView gifBasePortAC2;

  @NonNull
  public final GifImageView gifBasePortEth;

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
   * The one NestedScrollView in the binding, looked up by R.id.onboardingScroll like any other
   * required view.
   */
  @NonNull
  public final NestedScrollView onboardingScroll;

  /**
   * Bound to R.id.optionGetStartedTaken. Note the lowercase t in optionSmartWifitaken below, which
   * matches its id R.id.optionSmartWifitaken as it is spelled.
   */
  @NonNull
  public final TextViewMovistarRegular optionGetStartedTaken;

  @NonNull
  public final TextViewMovistarRegular optionRepeaterTaken;

  @NonNull
  public final TextViewMovistarRegular optionSmartWifitaken;

  /**
   * RelativeLayout bound to R.id.repeaterBlock. It is found by searching from the root, so it can
   * sit at any depth in the layout, not only directly under the LinearLayout.
   */
  @NonNull
  public final RelativeLayout repeaterBlock;

  /**
   * The repeaterDone fields take their ids as written, with no underscore: repeaterDone1 to
   * repeaterDone5 plus repeaterDone3b and repeaterDone3c.
   */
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
   * The repeaterPicked fields come from underscore ids: R.id.repeaterPicked_0 maps to
   * repeaterPicked0, and so on, including repeaterPicked_3b and repeaterPicked_4c.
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
   * RelativeLayout bound to R.id.smartWifiBlock. The smartWifiDone fields that follow use ids with
   * no underscore, smartWifiDone1 to smartWifiDone8.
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
   * The smartWifiPicked fields come from underscore ids such as R.id.smartWifiPicked_0 and
   * R.id.smartWifiPicked_2b. The set skips a plain _3, so there is no smartWifiPicked3 field.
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
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument list in bind exactly: many neighbouring parameters share a type, so swapping two of
   * them still compiles but binds the wrong views.
   */
  private ActivityBasePortOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMovistarRegular BPOInstruction1,
      @NonNull TextViewMovistarRegular BPOInstruction2,
      @NonNull TextViewMovistarRegular BPOInstruction2b,
      @NonNull TextViewMovistarRegular BPOWelcome, @NonNull RelativeLayout RLrepeaterPicked,
      @NonNull RelativeLayout RLrepeaterPicked2, @NonNull RelativeLayout RLrepeaterPicked4,
      @NonNull RelativeLayout RLrepeaterPicked41, @NonNull RelativeLayout RLrepeaterPicked5,
      @NonNull RelativeLayout RLrepeaterPicked6, @NonNull RelativeLayout RLrepeaterPickedFinal,
      @NonNull RelativeLayout RLsmartWifiPicked2, @NonNull RelativeLayout RLsmartWifiPicked2b,
      @NonNull RelativeLayout RLsmartWifiPicked4, @NonNull RelativeLayout RLsmartWifiPicked8,
      @NonNull RelativeLayout RLsmartWifiPicked9,
      @NonNull TextViewMovistarRegular allDoneRepeater,
      @NonNull TextViewMovistarRegular allDoneSmartWifi2,
      @NonNull RelativeLayout blockFirstSelectionOptions,
      @NonNull TextViewMovistarRegular btnConfirmed,
      @NonNull TextViewMovistarRegular btnFinished, @NonNull TextViewMovistarRegular btnRepeater,
      @NonNull TextViewMovistarRegular btnSmartWifi,
      @NonNull TextViewMovistarRegular btnTutorialGetStarted,
      @NonNull RelativeLayout firstChoicesBlock, @NonNull GifImageView gifBasePort,
      @NonNull GifImageView gifBasePortAC, @NonNull GifImageView gifBasePortAC2,
      @NonNull GifImageView gifBasePortEth, @NonNull GifImageView gifFinalTutorial,
      @NonNull GifImageView gifOld2Ghz, @NonNull GifImageView gifWifi,
      @NonNull GifImageView gifWifiRep, @NonNull GifImageView gifWifiRep2,
      @NonNull GifImageView gifWifiRep3, @NonNull GifImageView gifWifiRepFinal,
      @NonNull NestedScrollView onboardingScroll,
      @NonNull TextViewMovistarRegular optionGetStartedTaken,
      @NonNull TextViewMovistarRegular optionRepeaterTaken,
      @NonNull TextViewMovistarRegular optionSmartWifitaken,
      @NonNull RelativeLayout repeaterBlock, @NonNull TextViewMovistarRegular repeaterDone1,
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
      @NonNull TextViewMovistarRegular smartWifiPicked9) {
    // Plain stores with no checks of their own. Non-nullness rests on bind returning early on each
    // null lookup before it gets here.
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
    this.gifBasePort = gifBasePort;
    this.gifBasePortAC = gifBasePortAC;
    this.gifBasePortAC2 = gifBasePortAC2;
    this.gifBasePortEth = gifBasePortEth;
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
  }

  /**
   * Fulfils ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object that was passed to bind, not a copy, so changes made through it show up in
    // the bound child views.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because LayoutInflater has no parent to create
   * LayoutParams from, the root element's layout_ attributes are not applied until a caller adds
   * the view to a container.
   */
  @NonNull
  public static ActivityBasePortOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, where null with false is allowed because the
    // attach branch is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is called directly after
   * inflation. When it is false, parent is only used by LayoutInflater to create matching
   * LayoutParams for the root.
   */
  @NonNull
  public static ActivityBasePortOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the call returns the inflated root rather than the
    // parent. If true were passed, inflate would return the parent, and bind would then search the
    // wrong tree and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_base_port_onboarding, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the LayoutParams that inflate made from parent, so
      // the result matches inflating with attachment, while root still points at the layout's own
      // top view.
      parent.addView(root);
    }
    // Lookups start from root, so views elsewhere in parent are never matched, even if they share
    // an id.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every required id below
   * or at that root. Lookups use findViewById, which checks the view itself and then its
   * descendants, so each child view has to be present in the tree passed in.
   */
  @NonNull
  public static ActivityBasePortOnboardingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Labeled block: every lookup sets id before searching, and each null result breaks out of the
    // block. The code after the block only runs on failure, because the success path returns from
    // inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if BPOInstruction2 and smartWifiPicked9 are both absent, the break at
      // BPOInstruction2 happens first, so only that name appears in the exception.
      id = R.id.BPOInstruction1;
      TextViewMovistarRegular BPOInstruction1 = rootView.findViewById(id);
      if (BPOInstruction1 == null) {
        break missingId;
      }

      id = R.id.BPOInstruction2;
      TextViewMovistarRegular BPOInstruction2 = rootView.findViewById(id);
      if (BPOInstruction2 == null) {
        break missingId;
      }

      id = R.id.BPOInstruction2b;
      TextViewMovistarRegular BPOInstruction2b = rootView.findViewById(id);
      if (BPOInstruction2b == null) {
        break missingId;
      }

      id = R.id.BPOWelcome;
      TextViewMovistarRegular BPOWelcome = rootView.findViewById(id);
      if (BPOWelcome == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked;
      RelativeLayout RLrepeaterPicked = rootView.findViewById(id);
      if (RLrepeaterPicked == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked2;
      RelativeLayout RLrepeaterPicked2 = rootView.findViewById(id);
      if (RLrepeaterPicked2 == null) {
        break missingId;
      }

      // Looks up R.id.RLrepeaterPicked_4 (with the underscore) for the local RLrepeaterPicked4.
      // The next lookup handles the id without the underscore.
      id = R.id.RLrepeaterPicked_4;
      RelativeLayout RLrepeaterPicked4 = rootView.findViewById(id);
      if (RLrepeaterPicked4 == null) {
        break missingId;
      }

      // R.id.RLrepeaterPicked4 goes into the local RLrepeaterPicked41, which is then passed in the
      // constructor position of the RLrepeaterPicked41 field.
      id = R.id.RLrepeaterPicked4;
      RelativeLayout RLrepeaterPicked41 = rootView.findViewById(id);
      if (RLrepeaterPicked41 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPicked5;
      RelativeLayout RLrepeaterPicked5 = rootView.findViewById(id);
      if (RLrepeaterPicked5 == null) {
        break missingId;
      }

      // R.id.RLrepeaterPicked_6 feeds RLrepeaterPicked6, and there is no id without the underscore
      // competing for that name.
      id = R.id.RLrepeaterPicked_6;
      RelativeLayout RLrepeaterPicked6 = rootView.findViewById(id);
      if (RLrepeaterPicked6 == null) {
        break missingId;
      }

      id = R.id.RLrepeaterPickedFinal;
      RelativeLayout RLrepeaterPickedFinal = rootView.findViewById(id);
      if (RLrepeaterPickedFinal == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_2;
      RelativeLayout RLsmartWifiPicked2 = rootView.findViewById(id);
      if (RLsmartWifiPicked2 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_2b;
      RelativeLayout RLsmartWifiPicked2b = rootView.findViewById(id);
      if (RLsmartWifiPicked2b == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_4;
      RelativeLayout RLsmartWifiPicked4 = rootView.findViewById(id);
      if (RLsmartWifiPicked4 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_8;
      RelativeLayout RLsmartWifiPicked8 = rootView.findViewById(id);
      if (RLsmartWifiPicked8 == null) {
        break missingId;
      }

      id = R.id.RLsmartWifiPicked_9;
      RelativeLayout RLsmartWifiPicked9 = rootView.findViewById(id);
      if (RLsmartWifiPicked9 == null) {
        break missingId;
      }

      id = R.id.allDoneRepeater;
      TextViewMovistarRegular allDoneRepeater = rootView.findViewById(id);
      if (allDoneRepeater == null) {
        break missingId;
      }

      id = R.id.allDoneSmartWifi_2;
      TextViewMovistarRegular allDoneSmartWifi2 = rootView.findViewById(id);
      if (allDoneSmartWifi2 == null) {
        break missingId;
      }

      id = R.id.blockFirstSelectionOptions;
      RelativeLayout blockFirstSelectionOptions = rootView.findViewById(id);
      if (blockFirstSelectionOptions == null) {
        break missingId;
      }

      id = R.id.btnConfirmed;
      TextViewMovistarRegular btnConfirmed = rootView.findViewById(id);
      if (btnConfirmed == null) {
        break missingId;
      }

      id = R.id.btnFinished;
      TextViewMovistarRegular btnFinished = rootView.findViewById(id);
      if (btnFinished == null) {
        break missingId;
      }

      id = R.id.btnRepeater;
      TextViewMovistarRegular btnRepeater = rootView.findViewById(id);
      if (btnRepeater == null) {
        break missingId;
      }

      id = R.id.btnSmartWifi;
      TextViewMovistarRegular btnSmartWifi = rootView.findViewById(id);
      if (btnSmartWifi == null) {
        break missingId;
      }

      id = R.id.btnTutorialGetStarted;
      TextViewMovistarRegular btnTutorialGetStarted = rootView.findViewById(id);
      if (btnTutorialGetStarted == null) {
        break missingId;
      }

      id = R.id.firstChoicesBlock;
      RelativeLayout firstChoicesBlock = rootView.findViewById(id);
      if (firstChoicesBlock == null) {
        break missingId;
      }

      // From here on the lookups return GifImageView. A view under one of these ids that is not a
      // GifImageView causes a ClassCastException at the assignment rather than a null, so it does
      // not lead to the missing-view message.
      id = R.id.gifBasePort;
      GifImageView gifBasePort = rootView.findViewById(id);
      if (gifBasePort == null) {
        break missingId;
      }

      id = R.id.gifBasePortAC;
      GifImageView gifBasePortAC = rootView.findViewById(id);
      if (gifBasePortAC == null) {
        break missingId;
      }

      id = R.id.gifBasePortAC2;
      GifImageView gifBasePortAC2 = rootView.findViewById(id);
      if (gifBasePortAC2 == null) {
        break missingId;
      }

      id = R.id.gifBasePortEth;
      GifImageView gifBasePortEth = rootView.findViewById(id);
      if (gifBasePortEth == null) {
        break missingId;
      }

      id = R.id.gifFinalTutorial;
      GifImageView gifFinalTutorial = rootView.findViewById(id);
      if (gifFinalTutorial == null) {
        break missingId;
      }

      id = R.id.gifOld2Ghz;
      GifImageView gifOld2Ghz = rootView.findViewById(id);
      if (gifOld2Ghz == null) {
        break missingId;
      }

      id = R.id.gifWifi;
      GifImageView gifWifi = rootView.findViewById(id);
      if (gifWifi == null) {
        break missingId;
      }

      id = R.id.gifWifiRep;
      GifImageView gifWifiRep = rootView.findViewById(id);
      if (gifWifiRep == null) {
        break missingId;
      }

      id = R.id.gifWifiRep2;
      GifImageView gifWifiRep2 = rootView.findViewById(id);
      if (gifWifiRep2 == null) {
        break missingId;
      }

      id = R.id.gifWifiRep3;
      GifImageView gifWifiRep3 = rootView.findViewById(id);
      if (gifWifiRep3 == null) {
        break missingId;
      }

      id = R.id.gifWifiRepFinal;
      GifImageView gifWifiRepFinal = rootView.findViewById(id);
      if (gifWifiRepFinal == null) {
        break missingId;
      }

      // The only NestedScrollView lookup. It is still required: a null result here stops binding
      // just as for any text or layout view.
      id = R.id.onboardingScroll;
      NestedScrollView onboardingScroll = rootView.findViewById(id);
      if (onboardingScroll == null) {
        break missingId;
      }

      id = R.id.optionGetStartedTaken;
      TextViewMovistarRegular optionGetStartedTaken = rootView.findViewById(id);
      if (optionGetStartedTaken == null) {
        break missingId;
      }

      id = R.id.optionRepeaterTaken;
      TextViewMovistarRegular optionRepeaterTaken = rootView.findViewById(id);
      if (optionRepeaterTaken == null) {
        break missingId;
      }

      id = R.id.optionSmartWifitaken;
      TextViewMovistarRegular optionSmartWifitaken = rootView.findViewById(id);
      if (optionSmartWifitaken == null) {
        break missingId;
      }

      id = R.id.repeaterBlock;
      RelativeLayout repeaterBlock = rootView.findViewById(id);
      if (repeaterBlock == null) {
        break missingId;
      }

      id = R.id.repeaterDone1;
      TextViewMovistarRegular repeaterDone1 = rootView.findViewById(id);
      if (repeaterDone1 == null) {
        break missingId;
      }

      id = R.id.repeaterDone2;
      TextViewMovistarRegular repeaterDone2 = rootView.findViewById(id);
      if (repeaterDone2 == null) {
        break missingId;
      }

      id = R.id.repeaterDone3;
      TextViewMovistarRegular repeaterDone3 = rootView.findViewById(id);
      if (repeaterDone3 == null) {
        break missingId;
      }

      id = R.id.repeaterDone3b;
      TextViewMovistarRegular repeaterDone3b = rootView.findViewById(id);
      if (repeaterDone3b == null) {
        break missingId;
      }

      id = R.id.repeaterDone3c;
      TextViewMovistarRegular repeaterDone3c = rootView.findViewById(id);
      if (repeaterDone3c == null) {
        break missingId;
      }

      id = R.id.repeaterDone4;
      TextViewMovistarRegular repeaterDone4 = rootView.findViewById(id);
      if (repeaterDone4 == null) {
        break missingId;
      }

      id = R.id.repeaterDone5;
      TextViewMovistarRegular repeaterDone5 = rootView.findViewById(id);
      if (repeaterDone5 == null) {
        break missingId;
      }

      // These lookups use underscore ids (repeaterPicked_0 and on) while the locals drop the
      // underscore, matching the field names used in the constructor call below.
      id = R.id.repeaterPicked_0;
      TextViewMovistarRegular repeaterPicked0 = rootView.findViewById(id);
      if (repeaterPicked0 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_1;
      TextViewMovistarRegular repeaterPicked1 = rootView.findViewById(id);
      if (repeaterPicked1 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_2;
      TextViewMovistarRegular repeaterPicked2 = rootView.findViewById(id);
      if (repeaterPicked2 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_3;
      TextViewMovistarRegular repeaterPicked3 = rootView.findViewById(id);
      if (repeaterPicked3 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_3b;
      TextViewMovistarRegular repeaterPicked3b = rootView.findViewById(id);
      if (repeaterPicked3b == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_4;
      TextViewMovistarRegular repeaterPicked4 = rootView.findViewById(id);
      if (repeaterPicked4 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_4c;
      TextViewMovistarRegular repeaterPicked4c = rootView.findViewById(id);
      if (repeaterPicked4c == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_5;
      TextViewMovistarRegular repeaterPicked5 = rootView.findViewById(id);
      if (repeaterPicked5 == null) {
        break missingId;
      }

      id = R.id.repeaterPicked_6;
      TextViewMovistarRegular repeaterPicked6 = rootView.findViewById(id);
      if (repeaterPicked6 == null) {
        break missingId;
      }

      id = R.id.smartWifiBlock;
      RelativeLayout smartWifiBlock = rootView.findViewById(id);
      if (smartWifiBlock == null) {
        break missingId;
      }

      id = R.id.smartWifiDone1;
      TextViewMovistarRegular smartWifiDone1 = rootView.findViewById(id);
      if (smartWifiDone1 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone2;
      TextViewMovistarRegular smartWifiDone2 = rootView.findViewById(id);
      if (smartWifiDone2 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone3;
      TextViewMovistarRegular smartWifiDone3 = rootView.findViewById(id);
      if (smartWifiDone3 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone4;
      TextViewMovistarRegular smartWifiDone4 = rootView.findViewById(id);
      if (smartWifiDone4 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone5;
      TextViewMovistarRegular smartWifiDone5 = rootView.findViewById(id);
      if (smartWifiDone5 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone6;
      TextViewMovistarRegular smartWifiDone6 = rootView.findViewById(id);
      if (smartWifiDone6 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone7;
      TextViewMovistarRegular smartWifiDone7 = rootView.findViewById(id);
      if (smartWifiDone7 == null) {
        break missingId;
      }

      id = R.id.smartWifiDone8;
      TextViewMovistarRegular smartWifiDone8 = rootView.findViewById(id);
      if (smartWifiDone8 == null) {
        break missingId;
      }

      // Last group of lookups. The final check, for smartWifiPicked_9, being non-null is the point
      // at which every required view has been found.
      id = R.id.smartWifiPicked_0;
      TextViewMovistarRegular smartWifiPicked0 = rootView.findViewById(id);
      if (smartWifiPicked0 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_1;
      TextViewMovistarRegular smartWifiPicked1 = rootView.findViewById(id);
      if (smartWifiPicked1 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_2;
      TextViewMovistarRegular smartWifiPicked2 = rootView.findViewById(id);
      if (smartWifiPicked2 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_2b;
      TextViewMovistarRegular smartWifiPicked2b = rootView.findViewById(id);
      if (smartWifiPicked2b == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_4;
      TextViewMovistarRegular smartWifiPicked4 = rootView.findViewById(id);
      if (smartWifiPicked4 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_4b;
      TextViewMovistarRegular smartWifiPicked4b = rootView.findViewById(id);
      if (smartWifiPicked4b == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_5;
      TextViewMovistarRegular smartWifiPicked5 = rootView.findViewById(id);
      if (smartWifiPicked5 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_6;
      TextViewMovistarRegular smartWifiPicked6 = rootView.findViewById(id);
      if (smartWifiPicked6 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_7;
      TextViewMovistarRegular smartWifiPicked7 = rootView.findViewById(id);
      if (smartWifiPicked7 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_8;
      TextViewMovistarRegular smartWifiPicked8 = rootView.findViewById(id);
      if (smartWifiPicked8 == null) {
        break missingId;
      }

      id = R.id.smartWifiPicked_9;
      TextViewMovistarRegular smartWifiPicked9 = rootView.findViewById(id);
      if (smartWifiPicked9 == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast of rootView to LinearLayout
      // happens here, so a tree that has all the ids but a different root type fails with
      // ClassCastException rather than the missing-view exception.
      return new ActivityBasePortOnboardingBinding((LinearLayout) rootView, BPOInstruction1,
          BPOInstruction2, BPOInstruction2b, BPOWelcome, RLrepeaterPicked, RLrepeaterPicked2,
          RLrepeaterPicked4, RLrepeaterPicked41, RLrepeaterPicked5, RLrepeaterPicked6,
          RLrepeaterPickedFinal, RLsmartWifiPicked2, RLsmartWifiPicked2b, RLsmartWifiPicked4,
          RLsmartWifiPicked8, RLsmartWifiPicked9, allDoneRepeater, allDoneSmartWifi2,
          blockFirstSelectionOptions, btnConfirmed, btnFinished, btnRepeater, btnSmartWifi,
          btnTutorialGetStarted, firstChoicesBlock, gifBasePort, gifBasePortAC, gifBasePortAC2,
          gifBasePortEth, gifFinalTutorial, gifOld2Ghz, gifWifi, gifWifiRep, gifWifiRep2,
          gifWifiRep3, gifWifiRepFinal, onboardingScroll, optionGetStartedTaken, optionRepeaterTaken,
          optionSmartWifitaken, repeaterBlock, repeaterDone1, repeaterDone2, repeaterDone3,
          repeaterDone3b, repeaterDone3c, repeaterDone4, repeaterDone5, repeaterPicked0,
          repeaterPicked1, repeaterPicked2, repeaterPicked3, repeaterPicked3b, repeaterPicked4,
          repeaterPicked4c, repeaterPicked5, repeaterPicked6, smartWifiBlock, smartWifiDone1,
          smartWifiDone2, smartWifiDone3, smartWifiDone4, smartWifiDone5, smartWifiDone6,
          smartWifiDone7, smartWifiDone8, smartWifiPicked0, smartWifiPicked1, smartWifiPicked2,
          smartWifiPicked2b, smartWifiPicked4, smartWifiPicked4b, smartWifiPicked5,
          smartWifiPicked6, smartWifiPicked7, smartWifiPicked8, smartWifiPicked9);
    }
    // id still holds the resource id of the lookup that returned null. getResourceName turns it
    // into the package:id/entry form so the message names the id from the layout. If the resource
    // itself cannot be resolved, Resources throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown on failure, so bind never returns null and never returns a binding with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
