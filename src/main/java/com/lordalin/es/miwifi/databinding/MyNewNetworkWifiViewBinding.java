/*
 * Declares the view fields and view-model slot for bindings of the my_new_network_wifi_view
 * layout, and offers static inflate and bind entry points. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout, and bind goes through the base bind for the
 * same layout id. Both return a concrete subclass whose constructor passes the views up to the
 * protected constructor here. Subclasses supply setViewModel, while getViewModel reads the
 * protected field they write.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public abstract class MyNewNetworkWifiViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hidePwBtn;

    @NonNull
    public final ImageButton ibWiFiPlusInfo;

    @NonNull
    public final ImageView ivEditNameGray;

    @NonNull
    public final ImageView ivEditPassGray;

    @NonNull
    public final ImageButton ivWifiTitle;

    @NonNull
    public final TextViewTelefonicaLight newWifiConnectedDevicesCount;

    @NonNull
    public final RelativeLayout rlHidePwBtn;

    @NonNull
    public final TextViewMovistarRegular tvWifi;

    @NonNull
    public final TextViewTelefonicaLight tvWifiName;

    @NonNull
    public final TextViewMovistarRegular tvWifiNameTitle;

    @NonNull
    public final TextViewTelefonicaLight tvWifiPass;

    @NonNull
    public final TextViewMovistarRegular tvWifiPassTitle;

    @NonNull
    public final ImageView wifiPwStrength;

    @NonNull
    public final RelativeLayout wifiTitle;

    @Bindable
    protected MyNewNetworkViewModel mViewModel;

    /**
     * Stores the views in final fields in the order given, so a subclass must pass them in exactly
     * this order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected MyNewNetworkWifiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView hidePwBtn, ImageButton ibWiFiPlusInfo, ImageView ivEditNameGray,
        ImageView ivEditPassGray, ImageButton ivWifiTitle,
        TextViewTelefonicaLight newWifiConnectedDevicesCount, RelativeLayout rlHidePwBtn,
        TextViewMovistarRegular tvWifi, TextViewTelefonicaLight tvWifiName,
        TextViewMovistarRegular tvWifiNameTitle, TextViewTelefonicaLight tvWifiPass,
        TextViewMovistarRegular tvWifiPassTitle, ImageView wifiPwStrength,
        RelativeLayout wifiTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hidePwBtn = hidePwBtn;
        this.ibWiFiPlusInfo = ibWiFiPlusInfo;
        this.ivEditNameGray = ivEditNameGray;
        this.ivEditPassGray = ivEditPassGray;
        this.ivWifiTitle = ivWifiTitle;
        this.newWifiConnectedDevicesCount = newWifiConnectedDevicesCount;
        this.rlHidePwBtn = rlHidePwBtn;
        this.tvWifi = tvWifi;
        this.tvWifiName = tvWifiName;
        this.tvWifiNameTitle = tvWifiNameTitle;
        this.tvWifiPass = tvWifiPass;
        this.tvWifiPassTitle = tvWifiPassTitle;
        this.wifiPwStrength = wifiPwStrength;
        this.wifiTitle = wifiTitle;
    }

    /**
     * Left to the concrete binding, which must also assign mViewModel for getViewModel to return
     * the model.
     */
    public abstract void setViewModel(@Nullable MyNewNetworkViewModel viewModel);

    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil; the deprecated overload below takes an
     * explicit component instead.
     */
    @NonNull
    public static MyNewNetworkWifiViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyNewNetworkWifiViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MyNewNetworkWifiViewBinding>inflateInternal(inflater, R.layout.my_new_network_wifi_view, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller has to add the root view
     * itself.
     */
    @NonNull
    public static MyNewNetworkWifiViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyNewNetworkWifiViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MyNewNetworkWifiViewBinding>inflateInternal(inflater, R.layout.my_new_network_wifi_view, null, false, component);
    }
    /**
     * Binds a view that is already inflated; it is expected to come from my_new_network_wifi_view.
     */
    @NonNull
    public static MyNewNetworkWifiViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyNewNetworkWifiViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base bind returning the binding class registered for this layout
        // id.
        return (MyNewNetworkWifiViewBinding)bind(component, view, R.layout.my_new_network_wifi_view);
    }
}
