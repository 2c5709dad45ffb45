/*
 * Wraps the inflated speed-test warning layout and gives callers typed references to its views: a
 * RelativeLayout root, a toolbar with its title, a back button, a start button, and a tips section
 * made of six containers, six texts, six circle tips and four separators. Either inflate overload
 * inflates R.layout.activity_speedtest_warning and delegates to bind, or a caller can call bind
 * directly on a view tree that already exists. bind resolves all twenty-eight child views by ID
 * before the private constructor runs, so an instance exists only when every one was found, and it
 * throws otherwise. The fields are final, so a binding keeps the references it was built with even
 * if the tree changes later.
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
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarBold;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivitySpeedTestWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it was given to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view bind found under the matching ID; all are final and set once,
   * so callers can use them without null checks.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Nothing in this class ties block01Text to tipBlock01 or circleTip01; any nesting between them
   * comes from the layout resource, not from these lookups.
   */
  @NonNull
  public final TextViewMovistarRegular block01Text;

  @NonNull
  public final TextViewMovistarRegular block02Text;

  @NonNull
  public final TextViewMovistarRegular block03Text;

  @NonNull
  public final TextViewMovistarRegular block04Text;

  @NonNull
  public final TextViewMovistarRegular block05Text;

  @NonNull
  public final TextViewMovistarRegular block06Text;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnStartSpeedTest;

  /**
   * Bind assigns findViewById's generic result to this bold text view type, so an ID that points
   * at a different view class fails with ClassCastException inside bind rather than with the
   * missing-view message.
   */
  @NonNull
  public final TextViewMovistarBold circleTip01;

  @NonNull
  public final TextViewMovistarBold circleTip02;

  @NonNull
  public final TextViewMovistarBold circleTip03;

  @NonNull
  public final TextViewMovistarBold circleTip04;

  @NonNull
  public final TextViewMovistarBold circleTip05;

  @NonNull
  public final TextViewMovistarBold circleTip06;

  @NonNull
  public final RelativeLayout speedTestTipsBlock;

  /**
   * There are four separators, numbered 2 to 5, for six tip blocks; they are typed as plain View,
   * so any widget class under these IDs is accepted.
   */
  @NonNull
  public final View tip2separator;

  @NonNull
  public final View tip3separator;

  @NonNull
  public final View tip4separator;

  @NonNull
  public final View tip5separator;

  /**
   * tipBlock01 to tipBlock06 are RelativeLayout containers; as with every field, a missing one
   * aborts bind rather than leaving the field null.
   */
  @NonNull
  public final RelativeLayout tipBlock01;

  @NonNull
  public final RelativeLayout tipBlock02;

  @NonNull
  public final RelativeLayout tipBlock03;

  @NonNull
  public final RelativeLayout tipBlock04;

  @NonNull
  public final RelativeLayout tipBlock05;

  @NonNull
  public final RelativeLayout tipBlock06;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read from R.id.toolbar_title, the one ID in this class whose spelling differs from its field
   * name.
   */
  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight tvSpeedTestTipsBlockTitle;

  /**
   * Private, so bind is the only way to get an instance; it only stores its arguments and does no
   * checks of its own, relying on bind to have rejected every missing view first.
   */
  private ActivitySpeedTestWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull TextViewMovistarRegular block01Text,
      @NonNull TextViewMovistarRegular block02Text, @NonNull TextViewMovistarRegular block03Text,
      @NonNull TextViewMovistarRegular block04Text, @NonNull TextViewMovistarRegular block05Text,
      @NonNull TextViewMovistarRegular block06Text,
      @NonNull ButtonMovistarRegularPlainStyle btnStartSpeedTest,
      @NonNull TextViewMovistarBold circleTip01, @NonNull TextViewMovistarBold circleTip02,
      @NonNull TextViewMovistarBold circleTip03, @NonNull TextViewMovistarBold circleTip04,
      @NonNull TextViewMovistarBold circleTip05, @NonNull TextViewMovistarBold circleTip06,
      @NonNull RelativeLayout speedTestTipsBlock, @NonNull View tip2separator,
      @NonNull View tip3separator, @NonNull View tip4separator, @NonNull View tip5separator,
      @NonNull RelativeLayout tipBlock01, @NonNull RelativeLayout tipBlock02,
      @NonNull RelativeLayout tipBlock03, @NonNull RelativeLayout tipBlock04,
      @NonNull RelativeLayout tipBlock05, @NonNull RelativeLayout tipBlock06,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight tvSpeedTestTipsBlockTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.block01Text = block01Text;
    this.block02Text = block02Text;
    this.block03Text = block03Text;
    this.block04Text = block04Text;
    this.block05Text = block05Text;
    this.block06Text = block06Text;
    this.btnStartSpeedTest = btnStartSpeedTest;
    this.circleTip01 = circleTip01;
    this.circleTip02 = circleTip02;
    this.circleTip03 = circleTip03;
    this.circleTip04 = circleTip04;
    this.circleTip05 = circleTip05;
    this.circleTip06 = circleTip06;
    this.speedTestTipsBlock = speedTestTipsBlock;
    this.tip2separator = tip2separator;
    this.tip3separator = tip3separator;
    this.tip4separator = tip4separator;
    this.tip5separator = tip5separator;
    this.tipBlock01 = tipBlock01;
    this.tipBlock02 = tipBlock02;
    this.tipBlock03 = tipBlock03;
    this.tipBlock04 = tipBlock04;
    this.tipBlock05 = tipBlock05;
    this.tipBlock06 = tipBlock06;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSpeedTestTipsBlockTitle = tvSpeedTestTipsBlockTitle;
  }

  /**
   * Returns the same view passed to bind, typed as RelativeLayout rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySpeedTestWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs. When a parent is given, its layout params still apply.
    View root = inflater.inflate(R.layout.activity_speed_test_warning, parent, false);
    // The root is added only after inflation, so attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs. findViewById also checks rootView
   * itself and returns the first match its search meets, so with duplicate IDs the binding gets
   * whichever copy that search reaches first.
   */
  @NonNull
  public static ActivitySpeedTestWarningBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to report its ID.
    int id;
    // The labeled block works as a forward jump: a break skips the return and goes to the error
    // path, while passing every check reaches the constructor call. id always holds the ID under
    // test when a break fires.
    missingId: {
      // Lookups follow field order, so when several views are missing only the first is reported;
      // for example, if both tip3separator and toolbar are absent, the exception names
      // tip3separator.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.block04Text;
      TextViewMovistarRegular block04Text = rootView.findViewById(id);
      if (block04Text == null) {
        break missingId;
      }

      id = R.id.block05Text;
      TextViewMovistarRegular block05Text = rootView.findViewById(id);
      if (block05Text == null) {
        break missingId;
      }

      id = R.id.block06Text;
      TextViewMovistarRegular block06Text = rootView.findViewById(id);
      if (block06Text == null) {
        break missingId;
      }

      id = R.id.btnStartSpeedTest;
      ButtonMovistarRegularPlainStyle btnStartSpeedTest = rootView.findViewById(id);
      if (btnStartSpeedTest == null) {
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

      id = R.id.circleTip04;
      TextViewMovistarBold circleTip04 = rootView.findViewById(id);
      if (circleTip04 == null) {
        break missingId;
      }

      id = R.id.circleTip05;
      TextViewMovistarBold circleTip05 = rootView.findViewById(id);
      if (circleTip05 == null) {
        break missingId;
      }

      id = R.id.circleTip06;
      TextViewMovistarBold circleTip06 = rootView.findViewById(id);
      if (circleTip06 == null) {
        break missingId;
      }

      id = R.id.speedTestTipsBlock;
      RelativeLayout speedTestTipsBlock = rootView.findViewById(id);
      if (speedTestTipsBlock == null) {
        break missingId;
      }

      id = R.id.tip2separator;
      View tip2separator = rootView.findViewById(id);
      if (tip2separator == null) {
        break missingId;
      }

      id = R.id.tip3separator;
      View tip3separator = rootView.findViewById(id);
      if (tip3separator == null) {
        break missingId;
      }

      id = R.id.tip4separator;
      View tip4separator = rootView.findViewById(id);
      if (tip4separator == null) {
        break missingId;
      }

      id = R.id.tip5separator;
      View tip5separator = rootView.findViewById(id);
      if (tip5separator == null) {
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

      id = R.id.tipBlock04;
      RelativeLayout tipBlock04 = rootView.findViewById(id);
      if (tipBlock04 == null) {
        break missingId;
      }

      id = R.id.tipBlock05;
      RelativeLayout tipBlock05 = rootView.findViewById(id);
      if (tipBlock05 == null) {
        break missingId;
      }

      id = R.id.tipBlock06;
      RelativeLayout tipBlock06 = rootView.findViewById(id);
      if (tipBlock06 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The variable is camelCase, but the ID uses an underscore.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestTipsBlockTitle;
      TextViewTelefonicaLight tvSpeedTestTipsBlockTitle = rootView.findViewById(id);
      if (tvSpeedTestTipsBlockTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout, and that case is not reported as a missing ID.
      return new ActivitySpeedTestWarningBinding((RelativeLayout) rootView, backButton, block01Text,
          block02Text, block03Text, block04Text, block05Text, block06Text, btnStartSpeedTest,
          circleTip01, circleTip02, circleTip03, circleTip04, circleTip05, circleTip06,
          speedTestTipsBlock, tip2separator, tip3separator, tip4separator, tip5separator,
          tipBlock01, tipBlock02, tipBlock03, tipBlock04, tipBlock05, tipBlock06, toolbar,
          toolbarTitle, tvSpeedTestTipsBlockTitle);
    }
    // getResourceName turns the int ID back into its package:type/entry name, ending for example
    // in id/toolbar, so the message names the view instead of a raw number; it throws
    // Resources.NotFoundException if the ID can't be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with a missing
    // view; the message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
