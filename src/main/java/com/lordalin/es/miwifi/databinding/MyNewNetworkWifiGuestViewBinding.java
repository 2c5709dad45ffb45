/*
 * Declares the guest Wi-Fi card's views as final fields and keeps a MyNewNetworkViewModel for it,
 * while the binding logic comes from a subclass that implements setViewModel. The card has an
 * on/off switch and name and password rows, each row with a gray edit icon. It also has a
 * show/hide password image, a password strength image and a title row with an info button.
 * ContentMyNewNetworkBinding holds one of these and passes its own view model down through
 * setViewModel on every binding pass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Abstract binding for layout my_new_network_wifi_guest_view (the guest Wi-Fi card): the views as
 * final fields, setViewModel left to MyNewNetworkWifiGuestViewBindingImpl.
 */
public abstract class MyNewNetworkWifiGuestViewBinding extends ViewDataBinding {
    /**
     * A SwitchCompat, so its checked state is read and set through the standard compound-button
     * methods.
     */
    @NonNull
    public final SwitchCompat guestWifiSwitch;

    @NonNull
    public final View guestWifiView;

    @NonNull
    public final ImageView hidePwGuestBtn;

    @NonNull
    public final ImageButton ibWiFiGuestInfo;

    @NonNull
    public final ImageButton ibWifiGuestTitle;

    @NonNull
    public final ImageView ivEditGuestNameGray;

    @NonNull
    public final ImageView ivEditGuestPassGray;

    @NonNull
    public final RelativeLayout rlGuestWifiName;

    @NonNull
    public final RelativeLayout rlGuestWifiPwd;

    @NonNull
    public final RelativeLayout rlHidePwGuestBtn;

    @NonNull
    public final RelativeLayout rlWifiGuest;

    @NonNull
    public final TextViewMovistarRegular tvWifiGuest;

    @NonNull
    public final TextViewTelefonicaLight tvWifiGuestName;

    @NonNull
    public final TextViewMovistarRegular tvWifiGuestPassTitle;

    @NonNull
    public final TextViewMovistarRegular tvWifiGuestTitle;

    @NonNull
    public final TextViewTelefonicaLight tvWifiPass;

    @NonNull
    public final ImageView wifiGuestPwStrength;

    @NonNull
    public final RelativeLayout wifiGuestTitle;

    /**
     * Written only by subclasses; getViewModel returns it, or null before the first setViewModel.
     */
    @Bindable
    protected MyNewNetworkViewModel mViewModel;

    /**
     * The parameters are in alphabetical order and five of them are RelativeLayouts, so swapping
     * two arguments of the same type compiles but mixes up the views.
     */
    protected MyNewNetworkWifiGuestViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat guestWifiSwitch, View guestWifiView, ImageView hidePwGuestBtn,
        ImageButton ibWiFiGuestInfo, ImageButton ibWifiGuestTitle, ImageView ivEditGuestNameGray,
        ImageView ivEditGuestPassGray, RelativeLayout rlGuestWifiName,
        RelativeLayout rlGuestWifiPwd, RelativeLayout rlHidePwGuestBtn, RelativeLayout rlWifiGuest,
        TextViewMovistarRegular tvWifiGuest, TextViewTelefonicaLight tvWifiGuestName,
        TextViewMovistarRegular tvWifiGuestPassTitle, TextViewMovistarRegular tvWifiGuestTitle,
        TextViewTelefonicaLight tvWifiPass, ImageView wifiGuestPwStrength,
        RelativeLayout wifiGuestTitle) {
        // _localFieldCount goes to the superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.guestWifiSwitch = guestWifiSwitch;
        this.guestWifiView = guestWifiView;
        this.hidePwGuestBtn = hidePwGuestBtn;
        this.ibWiFiGuestInfo = ibWiFiGuestInfo;
        this.ibWifiGuestTitle = ibWifiGuestTitle;
        this.ivEditGuestNameGray = ivEditGuestNameGray;
        this.ivEditGuestPassGray = ivEditGuestPassGray;
        this.rlGuestWifiName = rlGuestWifiName;
        this.rlGuestWifiPwd = rlGuestWifiPwd;
        this.rlHidePwGuestBtn = rlHidePwGuestBtn;
        this.rlWifiGuest = rlWifiGuest;
        this.tvWifiGuest = tvWifiGuest;
        this.tvWifiGuestName = tvWifiGuestName;
        this.tvWifiGuestPassTitle = tvWifiGuestPassTitle;
        this.tvWifiGuestTitle = tvWifiGuestTitle;
        this.tvWifiPass = tvWifiPass;
        this.wifiGuestPwStrength = wifiGuestPwStrength;
        this.wifiGuestTitle = wifiGuestTitle;
    }

    /**
     * Called by ContentMyNewNetworkBinding.executeBindings with the parent's model, which may be
     * null.
     */
    public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

}
