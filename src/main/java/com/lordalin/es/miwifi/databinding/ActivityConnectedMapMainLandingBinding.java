/*
 * Holds typed references to the views of the activity_connected_map_main_landing layout, so
 * callers can reach them without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * root straight to bind. bind looks up each required view under the root in a fixed order. It
 * builds the binding through the private constructor only when all of them exist, and otherwise
 * throws naming the first missing id. The root must be a DrawerLayout: getRoot returns it and it
 * is also exposed as mainDrawerLayout, and every field is final, so a binding never changes after
 * bind returns.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.InfiniteRelativeLayout;
import customViews.TextViewMovistarRegular;

public final class ActivityConnectedMapMainLandingBinding implements ViewBinding {
  /**
   * Kept private and typed as DrawerLayout; getRoot hands it out, and it is the very object also
   * stored in mainDrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every public view field below is set once from the view with the matching id and is never null
   * after construction, since bind throws before building a binding with any of these views
   * absent.
   */
  @NonNull
  public final ImageButton btnCentralRouter;

  @NonNull
  public final ImageButton btnMapComputers;

  @NonNull
  public final ImageButton btnMapDomotic;

  @NonNull
  public final ImageButton btnMapOther;

  @NonNull
  public final ImageButton btnMapPhone;

  @NonNull
  public final ImageButton btnMapTv;

  @NonNull
  public final ImageButton btnMapVideogames;

  @NonNull
  public final ButtonMovistarRegularPlainStyle domoticCount;

  /**
   * The five drwWave fields are separate lookups with separate failure points; each must exist
   * under the root even though they share one type.
   */
  @NonNull
  public final InfiniteRelativeLayout drwWave1;

  @NonNull
  public final InfiniteRelativeLayout drwWave2;

  @NonNull
  public final InfiniteRelativeLayout drwWave3;

  @NonNull
  public final InfiniteRelativeLayout drwWave4;

  @NonNull
  public final InfiniteRelativeLayout drwWave5;

  @NonNull
  public final ImageButton fingDevicesButton;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle laptopCount;

  /**
   * Not found by id: bind passes the root view itself here, so mainDrawerLayout and getRoot() are
   * the same object in every binding.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final CoordinatorLayout mapCoordinator;

  @NonNull
  public final FrameLayout mapCoordinatorLeftFrame;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageButton menuButtonTop;

  @NonNull
  public final ImageView movistarM;

  @NonNull
  public final ButtonMovistarRegularPlainStyle otherCount;

  @NonNull
  public final ButtonMovistarRegularPlainStyle phoneCount;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ButtonMovistarRegularPlainStyle repeaterCount;

  @NonNull
  public final RelativeLayout rlBtnCentral;

  @NonNull
  public final RelativeLayout rlBtnMapComputers;

  @NonNull
  public final RelativeLayout rlBtnMapDomotic;

  @NonNull
  public final RelativeLayout rlBtnMapOther;

  @NonNull
  public final RelativeLayout rlBtnMapPhone;

  @NonNull
  public final RelativeLayout rlBtnMapTV;

  @NonNull
  public final RelativeLayout rlBtnMapVideogames;

  @NonNull
  public final RelativeLayout rlDomoticCount;

  @NonNull
  public final RelativeLayout rlLaptopCount;

  @NonNull
  public final RelativeLayout rlOtherCount;

  @NonNull
  public final RelativeLayout rlPhoneCount;

  @NonNull
  public final RelativeLayout rlRepeaterCount;

  @NonNull
  public final RelativeLayout rlTVCount;

  @NonNull
  public final RelativeLayout rlVideogamesCount;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ButtonMovistarRegularPlainStyle tvCount;

  @NonNull
  public final TextViewMovistarRegular tvMapState;

  @NonNull
  public final TextViewMovistarRegular tvMapStateDevices;

  @NonNull
  public final TextViewMovistarRegular tvMapStateUpdated;

  @NonNull
  public final ButtonMovistarRegularPlainStyle videogamesCount;

  /**
   * Private, so a binding can only come from bind, which has already checked every view; the
   * constructor stores its arguments without any check. Its parameter order must match the
   * argument list in bind, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private ActivityConnectedMapMainLandingBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton btnCentralRouter, @NonNull ImageButton btnMapComputers,
      @NonNull ImageButton btnMapDomotic, @NonNull ImageButton btnMapOther,
      @NonNull ImageButton btnMapPhone, @NonNull ImageButton btnMapTv,
      @NonNull ImageButton btnMapVideogames, @NonNull ButtonMovistarRegularPlainStyle domoticCount,
      @NonNull InfiniteRelativeLayout drwWave1, @NonNull InfiniteRelativeLayout drwWave2,
      @NonNull InfiniteRelativeLayout drwWave3, @NonNull InfiniteRelativeLayout drwWave4,
      @NonNull InfiniteRelativeLayout drwWave5, @NonNull ImageButton fingDevicesButton,
      @NonNull ImageButton infoButton, @NonNull ButtonMovistarRegularPlainStyle laptopCount,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull CoordinatorLayout mapCoordinator,
      @NonNull FrameLayout mapCoordinatorLeftFrame, @NonNull RelativeLayout mapLayout,
      @NonNull ImageButton menuButtonTop, @NonNull ImageView movistarM,
      @NonNull ButtonMovistarRegularPlainStyle otherCount,
      @NonNull ButtonMovistarRegularPlainStyle phoneCount, @NonNull ImageButton refreshButton,
      @NonNull ButtonMovistarRegularPlainStyle repeaterCount, @NonNull RelativeLayout rlBtnCentral,
      @NonNull RelativeLayout rlBtnMapComputers, @NonNull RelativeLayout rlBtnMapDomotic,
      @NonNull RelativeLayout rlBtnMapOther, @NonNull RelativeLayout rlBtnMapPhone,
      @NonNull RelativeLayout rlBtnMapTV, @NonNull RelativeLayout rlBtnMapVideogames,
      @NonNull RelativeLayout rlDomoticCount, @NonNull RelativeLayout rlLaptopCount,
      @NonNull RelativeLayout rlOtherCount, @NonNull RelativeLayout rlPhoneCount,
      @NonNull RelativeLayout rlRepeaterCount, @NonNull RelativeLayout rlTVCount,
      @NonNull RelativeLayout rlVideogamesCount, @NonNull SwipeRefreshLayout swipe,
      @NonNull ButtonMovistarRegularPlainStyle tvCount,
      @NonNull TextViewMovistarRegular tvMapState,
      @NonNull TextViewMovistarRegular tvMapStateDevices,
      @NonNull TextViewMovistarRegular tvMapStateUpdated,
      @NonNull ButtonMovistarRegularPlainStyle videogamesCount) {
    // Assigned straight from the arguments; nothing here copies or validates the views.
    this.rootView = rootView;
    this.btnCentralRouter = btnCentralRouter;
    this.btnMapComputers = btnMapComputers;
    this.btnMapDomotic = btnMapDomotic;
    this.btnMapOther = btnMapOther;
    this.btnMapPhone = btnMapPhone;
    this.btnMapTv = btnMapTv;
    this.btnMapVideogames = btnMapVideogames;
    this.domoticCount = domoticCount;
    this.drwWave1 = drwWave1;
    this.drwWave2 = drwWave2;
    this.drwWave3 = drwWave3;
    this.drwWave4 = drwWave4;
    this.drwWave5 = drwWave5;
    this.fingDevicesButton = fingDevicesButton;
    this.infoButton = infoButton;
    this.laptopCount = laptopCount;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mapCoordinator = mapCoordinator;
    this.mapCoordinatorLeftFrame = mapCoordinatorLeftFrame;
    this.mapLayout = mapLayout;
    this.menuButtonTop = menuButtonTop;
    this.movistarM = movistarM;
    this.otherCount = otherCount;
    this.phoneCount = phoneCount;
    this.refreshButton = refreshButton;
    this.repeaterCount = repeaterCount;
    this.rlBtnCentral = rlBtnCentral;
    this.rlBtnMapComputers = rlBtnMapComputers;
    this.rlBtnMapDomotic = rlBtnMapDomotic;
    this.rlBtnMapOther = rlBtnMapOther;
    this.rlBtnMapPhone = rlBtnMapPhone;
    this.rlBtnMapTV = rlBtnMapTV;
    this.rlBtnMapVideogames = rlBtnMapVideogames;
    this.rlDomoticCount = rlDomoticCount;
    this.rlLaptopCount = rlLaptopCount;
    this.rlOtherCount = rlOtherCount;
    this.rlPhoneCount = rlPhoneCount;
    this.rlRepeaterCount = rlRepeaterCount;
    this.rlTVCount = rlTVCount;
    this.rlVideogamesCount = rlVideogamesCount;
    this.swipe = swipe;
    this.tvCount = tvCount;
    this.tvMapState = tvMapState;
    this.tvMapStateDevices = tvMapStateDevices;
    this.tvMapStateUpdated = tvMapStateUpdated;
    this.videogamesCount = videogamesCount;
  }

  /**
   * Overrides the ViewBinding method with the narrower DrawerLayout return type, so callers can
   * use drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and the caller must
   * place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityConnectedMapMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes attachToRoot false to LayoutInflater, so inflate returns the layout's own root
   * rather than parent; parent is still given so the root's layout params are built for that
   * container. When attaching is asked for, it is then done by hand.
   */
  @NonNull
  public static ActivityConnectedMapMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connected_map_main_landing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws for a missing view, the root stays added
    // to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be the layout's root DrawerLayout, not a
   * child, because it is cast to that type and every lookup searches from it down through its
   * descendants.
   */
  @NonNull
  public static ActivityConnectedMapMainLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one here is reported; id always holds the id of the view last
      // tried.
      id = R.id.btnCentralRouter;
      // findViewById infers its result type from the variable, so a view of a different class
      // under this id fails with ClassCastException on assignment rather than reaching the
      // missing-view path.
      ImageButton btnCentralRouter = rootView.findViewById(id);
      if (btnCentralRouter == null) {
        break missingId;
      }

      id = R.id.btn_map_computers;
      ImageButton btnMapComputers = rootView.findViewById(id);
      if (btnMapComputers == null) {
        break missingId;
      }

      id = R.id.btn_map_domotic;
      ImageButton btnMapDomotic = rootView.findViewById(id);
      if (btnMapDomotic == null) {
        break missingId;
      }

      id = R.id.btn_map_other;
      ImageButton btnMapOther = rootView.findViewById(id);
      if (btnMapOther == null) {
        break missingId;
      }

      id = R.id.btn_map_phone;
      ImageButton btnMapPhone = rootView.findViewById(id);
      if (btnMapPhone == null) {
        break missingId;
      }

      id = R.id.btn_map_tv;
      ImageButton btnMapTv = rootView.findViewById(id);
      if (btnMapTv == null) {
        break missingId;
      }

      id = R.id.btn_map_videogames;
      ImageButton btnMapVideogames = rootView.findViewById(id);
      if (btnMapVideogames == null) {
        break missingId;
      }

      id = R.id.domoticCount;
      ButtonMovistarRegularPlainStyle domoticCount = rootView.findViewById(id);
      if (domoticCount == null) {
        break missingId;
      }

      id = R.id.drw_wave1;
      InfiniteRelativeLayout drwWave1 = rootView.findViewById(id);
      if (drwWave1 == null) {
        break missingId;
      }

      id = R.id.drw_wave2;
      InfiniteRelativeLayout drwWave2 = rootView.findViewById(id);
      if (drwWave2 == null) {
        break missingId;
      }

      id = R.id.drw_wave3;
      InfiniteRelativeLayout drwWave3 = rootView.findViewById(id);
      if (drwWave3 == null) {
        break missingId;
      }

      id = R.id.drw_wave4;
      InfiniteRelativeLayout drwWave4 = rootView.findViewById(id);
      if (drwWave4 == null) {
        break missingId;
      }

      id = R.id.drw_wave5;
      InfiniteRelativeLayout drwWave5 = rootView.findViewById(id);
      if (drwWave5 == null) {
        break missingId;
      }

      id = R.id.fing_devices_button;
      ImageButton fingDevicesButton = rootView.findViewById(id);
      if (fingDevicesButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageButton infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.laptopCount;
      ButtonMovistarRegularPlainStyle laptopCount = rootView.findViewById(id);
      if (laptopCount == null) {
        break missingId;
      }

      // No lookup for the drawer: the root itself is cast, so a root of another class throws
      // ClassCastException here, after the sixteen earlier lookups have already run.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.mapCoordinator;
      CoordinatorLayout mapCoordinator = rootView.findViewById(id);
      if (mapCoordinator == null) {
        break missingId;
      }

      id = R.id.mapCoordinator_left_frame;
      FrameLayout mapCoordinatorLeftFrame = rootView.findViewById(id);
      if (mapCoordinatorLeftFrame == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.menuButtonTop;
      ImageButton menuButtonTop = rootView.findViewById(id);
      if (menuButtonTop == null) {
        break missingId;
      }

      id = R.id.movistarM;
      ImageView movistarM = rootView.findViewById(id);
      if (movistarM == null) {
        break missingId;
      }

      id = R.id.otherCount;
      ButtonMovistarRegularPlainStyle otherCount = rootView.findViewById(id);
      if (otherCount == null) {
        break missingId;
      }

      id = R.id.phoneCount;
      ButtonMovistarRegularPlainStyle phoneCount = rootView.findViewById(id);
      if (phoneCount == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.repeaterCount;
      ButtonMovistarRegularPlainStyle repeaterCount = rootView.findViewById(id);
      if (repeaterCount == null) {
        break missingId;
      }

      id = R.id.rlBtnCentral;
      RelativeLayout rlBtnCentral = rootView.findViewById(id);
      if (rlBtnCentral == null) {
        break missingId;
      }

      id = R.id.rlBtnMapComputers;
      RelativeLayout rlBtnMapComputers = rootView.findViewById(id);
      if (rlBtnMapComputers == null) {
        break missingId;
      }

      id = R.id.rlBtnMapDomotic;
      RelativeLayout rlBtnMapDomotic = rootView.findViewById(id);
      if (rlBtnMapDomotic == null) {
        break missingId;
      }

      id = R.id.rlBtnMapOther;
      RelativeLayout rlBtnMapOther = rootView.findViewById(id);
      if (rlBtnMapOther == null) {
        break missingId;
      }

      id = R.id.rlBtnMapPhone;
      RelativeLayout rlBtnMapPhone = rootView.findViewById(id);
      if (rlBtnMapPhone == null) {
        break missingId;
      }

      id = R.id.rlBtnMapTV;
      RelativeLayout rlBtnMapTV = rootView.findViewById(id);
      if (rlBtnMapTV == null) {
        break missingId;
      }

      id = R.id.rlBtnMapVideogames;
      RelativeLayout rlBtnMapVideogames = rootView.findViewById(id);
      if (rlBtnMapVideogames == null) {
        break missingId;
      }

      id = R.id.rlDomoticCount;
      RelativeLayout rlDomoticCount = rootView.findViewById(id);
      if (rlDomoticCount == null) {
        break missingId;
      }

      id = R.id.rlLaptopCount;
      RelativeLayout rlLaptopCount = rootView.findViewById(id);
      if (rlLaptopCount == null) {
        break missingId;
      }

      id = R.id.rlOtherCount;
      RelativeLayout rlOtherCount = rootView.findViewById(id);
      if (rlOtherCount == null) {
        break missingId;
      }

      id = R.id.rlPhoneCount;
      RelativeLayout rlPhoneCount = rootView.findViewById(id);
      if (rlPhoneCount == null) {
        break missingId;
      }

      id = R.id.rlRepeaterCount;
      RelativeLayout rlRepeaterCount = rootView.findViewById(id);
      if (rlRepeaterCount == null) {
        break missingId;
      }

      id = R.id.rlTVCount;
      RelativeLayout rlTVCount = rootView.findViewById(id);
      if (rlTVCount == null) {
        break missingId;
      }

      id = R.id.rlVideogamesCount;
      RelativeLayout rlVideogamesCount = rootView.findViewById(id);
      if (rlVideogamesCount == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = rootView.findViewById(id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tvCount;
      ButtonMovistarRegularPlainStyle tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMapState;
      TextViewMovistarRegular tvMapState = rootView.findViewById(id);
      if (tvMapState == null) {
        break missingId;
      }

      id = R.id.tvMapStateDevices;
      TextViewMovistarRegular tvMapStateDevices = rootView.findViewById(id);
      if (tvMapStateDevices == null) {
        break missingId;
      }

      id = R.id.tvMapStateUpdated;
      TextViewMovistarRegular tvMapStateUpdated = rootView.findViewById(id);
      if (tvMapStateUpdated == null) {
        break missingId;
      }

      id = R.id.videogamesCount;
      ButtonMovistarRegularPlainStyle videogamesCount = rootView.findViewById(id);
      if (videogamesCount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the root is cast to
      // DrawerLayout again for the rootView field.
      return new ActivityConnectedMapMainLandingBinding((DrawerLayout) rootView, btnCentralRouter,
          btnMapComputers, btnMapDomotic, btnMapOther, btnMapPhone, btnMapTv, btnMapVideogames,
          domoticCount, drwWave1, drwWave2, drwWave3, drwWave4, drwWave5, fingDevicesButton,
          infoButton, laptopCount, mainDrawerLayout, mapCoordinator, mapCoordinatorLeftFrame,
          mapLayout, menuButtonTop, movistarM, otherCount, phoneCount, refreshButton, repeaterCount,
          rlBtnCentral, rlBtnMapComputers, rlBtnMapDomotic, rlBtnMapOther, rlBtnMapPhone,
          rlBtnMapTV, rlBtnMapVideogames, rlDomoticCount, rlLaptopCount, rlOtherCount, rlPhoneCount,
          rlRepeaterCount, rlTVCount, rlVideogamesCount, swipe, tvCount, tvMapState,
          tvMapStateDevices, tvMapStateUpdated, videogamesCount);
    }
    // Reached only by a break, with id still set to the missing view's id; getResourceName turns
    // it into the package:type/entry name, so the message identifies the view by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name: if refresh_button is absent, for
    // example, the message ends with the resource name of R.id.refresh_button and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
