/*
 * Declares the Wi-Fi Plus card's views as final fields and keeps its MyNewNetworkViewModel, with
 * setViewModel left to a subclass. Unlike the guest card, it has a connected-devices count text
 * and no on/off switch. Like the guest card, it has name and password rows with gray edit icons, a
 * show/hide password image and a strength image. ContentMyNewNetworkBinding passes its own model
 * to this card on each of its binding passes.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Abstract binding for layout my_new_network_wifi_plus_view (the Wi-Fi Plus card): the views as final
 * fields, setViewModel left to MyNewNetworkWifiPlusViewBindingImpl.
 */
public abstract class MyNewNetworkWifiPlusViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hidePwPlusBtn;

    @NonNull
    public final ImageButton ibWiFiPlusInfo;

    @NonNull
    public final ImageView ivEditPlusNameGray;

    @NonNull
    public final ImageView ivEditPlusPassGray;

    /**
     * An ImageButton, unlike the ImageView edit icons, so it is focusable by default.
     */
    @NonNull
    public final ImageButton ivWifiPlusTitle;

    @NonNull
    public final RelativeLayout myNewNetworkWifiPlus;

    /**
     * Count text for this card; no code in this class writes it.
     */
    @NonNull
    public final TextViewTelefonicaLight newWifiPlusConnectedDevicesCount;

    @NonNull
    public final RelativeLayout rlHidePwPlusBtn;

    @NonNull
    public final RelativeLayout rlWifiPlusInfo;

    @NonNull
    public final TextViewMovistarRegular tvWifiPlus;

    @NonNull
    public final TextViewTelefonicaLight tvWifiPlusName;

    @NonNull
    public final TextViewTelefonicaLight tvWifiPlusPass;

    @NonNull
    public final TextViewMovistarRegular tvWifiPlusPassTitle;

    @NonNull
    public final TextViewMovistarRegular tvWifiPlusTitle;

    @NonNull
    public final ImageView wifiPlusPwStrength;

    @NonNull
    public final RelativeLayout wifiPlusTitle;

    /**
     * Written only by subclasses; getViewModel returns it, or null before the first setViewModel.
     */
    @Bindable
    protected MyNewNetworkViewModel mViewModel;

    /**
     * The parameters are in alphabetical order, four of them are RelativeLayouts and several text
     * views share a type, so swapping two arguments of the same type compiles but binds the wrong
     * views.
     */
    protected MyNewNetworkWifiPlusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView hidePwPlusBtn, ImageButton ibWiFiPlusInfo, ImageView ivEditPlusNameGray,
        ImageView ivEditPlusPassGray, ImageButton ivWifiPlusTitle,
        RelativeLayout myNewNetworkWifiPlus,
        TextViewTelefonicaLight newWifiPlusConnectedDevicesCount, RelativeLayout rlHidePwPlusBtn,
        RelativeLayout rlWifiPlusInfo, TextViewMovistarRegular tvWifiPlus,
        TextViewTelefonicaLight tvWifiPlusName, TextViewTelefonicaLight tvWifiPlusPass,
        TextViewMovistarRegular tvWifiPlusPassTitle, TextViewMovistarRegular tvWifiPlusTitle,
        ImageView wifiPlusPwStrength, RelativeLayout wifiPlusTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hidePwPlusBtn = hidePwPlusBtn;
        this.ibWiFiPlusInfo = ibWiFiPlusInfo;
        this.ivEditPlusNameGray = ivEditPlusNameGray;
        this.ivEditPlusPassGray = ivEditPlusPassGray;
        this.ivWifiPlusTitle = ivWifiPlusTitle;
        this.myNewNetworkWifiPlus = myNewNetworkWifiPlus;
        this.newWifiPlusConnectedDevicesCount = newWifiPlusConnectedDevicesCount;
        this.rlHidePwPlusBtn = rlHidePwPlusBtn;
        this.rlWifiPlusInfo = rlWifiPlusInfo;
        this.tvWifiPlus = tvWifiPlus;
        this.tvWifiPlusName = tvWifiPlusName;
        this.tvWifiPlusPass = tvWifiPlusPass;
        this.tvWifiPlusPassTitle = tvWifiPlusPassTitle;
        this.tvWifiPlusTitle = tvWifiPlusTitle;
        this.wifiPlusPwStrength = wifiPlusPwStrength;
        this.wifiPlusTitle = wifiPlusTitle;
    }

    /**
     * getViewModel returns only what an implementation stores in mViewModel, and the parent may
     * pass null here.
     */
    public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

}
