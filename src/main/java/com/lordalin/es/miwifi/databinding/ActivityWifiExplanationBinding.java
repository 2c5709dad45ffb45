/*
 * Binds the Wi-Fi explanation layout: a toolbar with a back button and title, plus two content
 * blocks, each with a header and an explanation view. Both inflate overloads funnel into bind,
 * which runs nine lookups under the root. It either returns an object holding all of them or
 * throws naming the first absent ID. Fields are final and set once in the private constructor, so
 * an instance always carries every view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class ActivityWifiExplanationBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout rlWifiPlusContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewMovistarRegular toolbarTitle;

  /**
   * Held as a plain View, so only View methods are usable without a cast. The concrete widget is
   * whatever the layout declares under that ID.
   */
  @NonNull
  public final View viewWifiGuestExplanation;

  @NonNull
  public final View viewWifiPlusExplanation;

  @NonNull
  public final RelativeLayout wifiGuestContent;

  @NonNull
  public final TextViewMovistarRegular wifiGuestExplanationHeader;

  @NonNull
  public final TextViewMovistarRegular wifiPlusExplanationHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWifiExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout rlWifiPlusContent,
      @NonNull Toolbar toolbar, @NonNull TextViewMovistarRegular toolbarTitle,
      @NonNull View viewWifiGuestExplanation, @NonNull View viewWifiPlusExplanation,
      @NonNull RelativeLayout wifiGuestContent,
      @NonNull TextViewMovistarRegular wifiGuestExplanationHeader,
      @NonNull TextViewMovistarRegular wifiPlusExplanationHeader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rlWifiPlusContent = rlWifiPlusContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewWifiGuestExplanation = viewWifiGuestExplanation;
    this.viewWifiPlusExplanation = viewWifiPlusExplanation;
    this.wifiGuestContent = wifiGuestContent;
    this.wifiGuestExplanationHeader = wifiGuestExplanationHeader;
    this.wifiPlusExplanationHeader = wifiPlusExplanationHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the view handed to bind; callers attach or display it themselves.
    return rootView;
  }

  @NonNull
  public static ActivityWifiExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done by hand below so that bind sees the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_explanation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiExplanationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run alphabetically by field name. That order decides which ID is reported when
      // several views are missing.
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rlWifiPlusContent;
      RelativeLayout rlWifiPlusContent = rootView.findViewById(id);
      if (rlWifiPlusContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource name is toolbar_title while the field is toolbarTitle. Renaming the ID in the
      // layout requires changing this line as well.
      id = R.id.toolbar_title;
      TextViewMovistarRegular toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_wifi_guest_explanation;
      View viewWifiGuestExplanation = rootView.findViewById(id);
      if (viewWifiGuestExplanation == null) {
        break missingId;
      }

      id = R.id.view_wifi_plus_explanation;
      View viewWifiPlusExplanation = rootView.findViewById(id);
      if (viewWifiPlusExplanation == null) {
        break missingId;
      }

      id = R.id.wifi_guest_content;
      RelativeLayout wifiGuestContent = rootView.findViewById(id);
      if (wifiGuestContent == null) {
        break missingId;
      }

      id = R.id.wifi_guest_explanation_header;
      TextViewMovistarRegular wifiGuestExplanationHeader = rootView.findViewById(id);
      if (wifiGuestExplanationHeader == null) {
        break missingId;
      }

      id = R.id.wifi_plus_explanation_header;
      TextViewMovistarRegular wifiPlusExplanationHeader = rootView.findViewById(id);
      if (wifiPlusExplanationHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A different root type ends in ClassCastException,
      // not the missing-view error.
      return new ActivityWifiExplanationBinding((LinearLayout) rootView, backButton,
          rlWifiPlusContent, toolbar, toolbarTitle, viewWifiGuestExplanation,
          viewWifiPlusExplanation, wifiGuestContent, wifiGuestExplanationHeader,
          wifiPlusExplanationHeader);
    }
    // Reached only through a break, so id is the view that came back null. For example, a missing
    // wifi_guest_content is reported after the first six lookups succeeded.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
