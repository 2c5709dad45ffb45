/*
 * Gives typed access to the views of the activity_my_repeater layout, whose root must be a
 * CoordinatorLayout. After inflation, bind looks up eighteen child views by id and stores each one
 * in a public final field. The root stays private and is returned by getRoot. Both inflate
 * overloads finish in bind, and bind is the only caller of the private constructor. So a binding
 * exists only when every view was found; otherwise bind throws before any object is created.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class ActivityMyRepeaterBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout basePortWifiBlock;

  @NonNull
  public final LinearLayout basePortWifiPlusBlock;

  @NonNull
  public final ImageButton btnCloseSpeedTestSummary;

  @NonNull
  public final ButtonMovistarRegularPlainStyle btnResetRepeater;

  @NonNull
  public final ImageView imgRepeater;

  @NonNull
  public final TextViewMovistarRegular myRepeaterWifiHeader;

  @NonNull
  public final TextViewMovistarRegular myWifiHeader;

  @NonNull
  public final TextViewMovistarRegular myWifiManageWifi;

  @NonNull
  public final RelativeLayout rlRepeaterProTip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  @NonNull
  public final TextViewTelefonicaLight topDeviceCountTip;

  @NonNull
  public final TextViewTelefonicaLight topRepeaterDeviceCountHeader;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterTipExplained;

  @NonNull
  public final TextViewMovistarRegular tvRepeaterTipTitle;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final FrameLayout viewTop;

  private ActivityMyRepeaterBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout basePortWifiBlock, @NonNull LinearLayout basePortWifiPlusBlock,
      @NonNull ImageButton btnCloseSpeedTestSummary,
      @NonNull ButtonMovistarRegularPlainStyle btnResetRepeater, @NonNull ImageView imgRepeater,
      @NonNull TextViewMovistarRegular myRepeaterWifiHeader,
      @NonNull TextViewMovistarRegular myWifiHeader,
      @NonNull TextViewMovistarRegular myWifiManageWifi,
      @NonNull RelativeLayout rlRepeaterProTip, @NonNull Toolbar toolbar,
      @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull TextViewTelefonicaLight topDeviceCountTip,
      @NonNull TextViewTelefonicaLight topRepeaterDeviceCountHeader,
      @NonNull TextViewMovistarRegular tvRepeaterTipExplained,
      @NonNull TextViewMovistarRegular tvRepeaterTipTitle, @NonNull LinearLayout viewBottom,
      @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.basePortWifiBlock = basePortWifiBlock;
    this.basePortWifiPlusBlock = basePortWifiPlusBlock;
    this.btnCloseSpeedTestSummary = btnCloseSpeedTestSummary;
    this.btnResetRepeater = btnResetRepeater;
    this.imgRepeater = imgRepeater;
    this.myRepeaterWifiHeader = myRepeaterWifiHeader;
    this.myWifiHeader = myWifiHeader;
    this.myWifiManageWifi = myWifiManageWifi;
    this.rlRepeaterProTip = rlRepeaterProTip;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topDeviceCountTip = topDeviceCountTip;
    this.topRepeaterDeviceCountHeader = topRepeaterDeviceCountHeader;
    this.tvRepeaterTipExplained = tvRepeaterTipExplained;
    this.tvRepeaterTipTitle = tvRepeaterTipTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Returns the top of the inflated hierarchy already typed as CoordinatorLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params derived from a parent.
   */
  @NonNull
  public static ActivityMyRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null.
   */
  @NonNull
  public static ActivityMyRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view itself; a non-null parent only
    // lets it build layout params for the root.
    View root = inflater.inflate(R.layout.activity_my_repeater, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the root becomes the parent's last child and keeps
      // the layout params chosen above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRepeaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw after it. Normal
    // flow never reaches that throw, because the block's last statement is a return.
    missingId: {
      // The lookups run in a fixed order and stop at the first null, so only one absent view is
      // reported even if several are missing.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.basePortWifiBlock;
      LinearLayout basePortWifiBlock = rootView.findViewById(id);
      if (basePortWifiBlock == null) {
        break missingId;
      }

      id = R.id.basePortWifiPlusBlock;
      LinearLayout basePortWifiPlusBlock = rootView.findViewById(id);
      if (basePortWifiPlusBlock == null) {
        break missingId;
      }

      id = R.id.btnCloseSpeedTestSummary;
      ImageButton btnCloseSpeedTestSummary = rootView.findViewById(id);
      if (btnCloseSpeedTestSummary == null) {
        break missingId;
      }

      id = R.id.btnResetRepeater;
      ButtonMovistarRegularPlainStyle btnResetRepeater = rootView.findViewById(id);
      if (btnResetRepeater == null) {
        break missingId;
      }

      id = R.id.imgRepeater;
      ImageView imgRepeater = rootView.findViewById(id);
      if (imgRepeater == null) {
        break missingId;
      }

      id = R.id.myRepeaterWifiHeader;
      TextViewMovistarRegular myRepeaterWifiHeader = rootView.findViewById(id);
      if (myRepeaterWifiHeader == null) {
        break missingId;
      }

      id = R.id.myWifiHeader;
      TextViewMovistarRegular myWifiHeader = rootView.findViewById(id);
      if (myWifiHeader == null) {
        break missingId;
      }

      id = R.id.myWifiManageWifi;
      TextViewMovistarRegular myWifiManageWifi = rootView.findViewById(id);
      if (myWifiManageWifi == null) {
        break missingId;
      }

      id = R.id.rlRepeaterProTip;
      RelativeLayout rlRepeaterProTip = rootView.findViewById(id);
      if (rlRepeaterProTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The field is toolbarTitle but the resource id is toolbar_title, so this reference and the
      // id in the layout must change together.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topDeviceCountTip;
      TextViewTelefonicaLight topDeviceCountTip = rootView.findViewById(id);
      if (topDeviceCountTip == null) {
        break missingId;
      }

      id = R.id.topRepeaterDeviceCountHeader;
      TextViewTelefonicaLight topRepeaterDeviceCountHeader = rootView.findViewById(id);
      if (topRepeaterDeviceCountHeader == null) {
        break missingId;
      }

      id = R.id.tvRepeaterTipExplained;
      TextViewMovistarRegular tvRepeaterTipExplained = rootView.findViewById(id);
      if (tvRepeaterTipExplained == null) {
        break missingId;
      }

      id = R.id.tvRepeaterTipTitle;
      TextViewMovistarRegular tvRepeaterTipTitle = rootView.findViewById(id);
      if (tvRepeaterTipTitle == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is some other view type.
      return new ActivityMyRepeaterBinding((CoordinatorLayout) rootView, backButton,
          basePortWifiBlock, basePortWifiPlusBlock, btnCloseSpeedTestSummary, btnResetRepeater,
          imgRepeater, myRepeaterWifiHeader, myWifiHeader, myWifiManageWifi, rlRepeaterProTip,
          toolbar, toolbarTitle, topDeviceCountTip, topRepeaterDeviceCountHeader,
          tvRepeaterTipExplained, tvRepeaterTipTitle, viewBottom, viewTop);
    }
    // id still holds the value from the lookup that failed. For example, if backButton and
    // basePortWifiBlock were found but basePortWifiPlusBlock was not, the name resolved here ends
    // in id/basePortWifiPlusBlock.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time, with the full
    // resource name appended to the fixed message, before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
