/*
 * Holds every view of the technical-details layout as a final field, plus the
 * PerformanceResultsViewModel that a subclass sets through the abstract setViewModel. Each row is
 * a title and value text pair with a plain View, for Wi-Fi name, MAC, band, channel, RSSI, ping
 * and jitter. Band, channel, jitter, ping and RSSI also carry an info image, while MAC and Wi-Fi
 * name do not. A restart-test button stands apart from the rows. Instances come from inflate or
 * bind, and both use the default binding component.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

/**
 * Abstract binding for layout fragment_technical_details, the technical details tab of the
 * performance results.
 */
public abstract class FragmentTechnicalDetailsBinding extends ViewDataBinding {
    /**
     * The info controls are ImageViews, not buttons, and this class attaches no click handler to
     * them.
     */
    @NonNull
    public final ImageView bandInfoButton;

    /**
     * Typed as plain View, so without a cast callers can change only generic properties such as
     * visibility.
     */
    @NonNull
    public final View bandView;

    /**
     * Custom plain-style button for restarting the test; this class attaches no listener to it.
     */
    @NonNull
    public final ButtonMovistarRegularPlainStyle btnRestartTest;

    @NonNull
    public final ImageView channelInfoButton;

    @NonNull
    public final View channelView;

    @NonNull
    public final ImageView jitterInfoButton;

    @NonNull
    public final View jitterView;

    @NonNull
    public final View macView;

    @NonNull
    public final ImageView pingInfoButton;

    @NonNull
    public final View pingView;

    @NonNull
    public final ImageView rssiInfoButton;

    @NonNull
    public final View rssiView;

    @NonNull
    public final TextViewMovistarRegular tvBandTitle;

    @NonNull
    public final TextViewMovistarRegular tvBandValue;

    @NonNull
    public final TextViewMovistarRegular tvChannelTitle;

    @NonNull
    public final TextViewMovistarRegular tvChannelValue;

    @NonNull
    public final TextViewMovistarRegular tvJitterTitle;

    @NonNull
    public final TextViewMovistarRegular tvJitterValue;

    @NonNull
    public final TextViewMovistarRegular tvMacTitle;

    @NonNull
    public final TextViewMovistarRegular tvMacValue;

    @NonNull
    public final TextViewMovistarRegular tvPingTitle;

    @NonNull
    public final TextViewMovistarRegular tvPingValue;

    @NonNull
    public final TextViewMovistarRegular tvRssiTitle;

    @NonNull
    public final TextViewMovistarRegular tvRssiValue;

    /**
     * The Wi-Fi name row calls its value field tvWifiName, without the Value suffix that the other
     * rows use.
     */
    @NonNull
    public final TextViewMovistarRegular tvWifiName;

    @NonNull
    public final TextViewMovistarRegular tvWifiNameTitle;

    @NonNull
    public final View wifiNameView;

    /**
     * Set only through a subclass's setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected PerformanceResultsViewModel mViewModel;

    /**
     * The parameters are in alphabetical order, not screen order, and many share a type. A caller
     * that swaps two text views or two View arguments still compiles but binds the wrong views.
     */
    protected FragmentTechnicalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bandInfoButton,
        View bandView,
        ButtonMovistarRegularPlainStyle btnRestartTest,
        ImageView channelInfoButton,
        View channelView,
        ImageView jitterInfoButton,
        View jitterView,
        View macView,
        ImageView pingInfoButton,
        View pingView,
        ImageView rssiInfoButton,
        View rssiView,
        TextViewMovistarRegular tvBandTitle,
        TextViewMovistarRegular tvBandValue,
        TextViewMovistarRegular tvChannelTitle,
        TextViewMovistarRegular tvChannelValue,
        TextViewMovistarRegular tvJitterTitle,
        TextViewMovistarRegular tvJitterValue,
        TextViewMovistarRegular tvMacTitle,
        TextViewMovistarRegular tvMacValue,
        TextViewMovistarRegular tvPingTitle,
        TextViewMovistarRegular tvPingValue,
        TextViewMovistarRegular tvRssiTitle,
        TextViewMovistarRegular tvRssiValue,
        TextViewMovistarRegular tvWifiName,
        TextViewMovistarRegular tvWifiNameTitle,
        View wifiNameView) {
        // _localFieldCount goes to the superclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bandInfoButton = bandInfoButton;
        this.bandView = bandView;
        this.btnRestartTest = btnRestartTest;
        this.channelInfoButton = channelInfoButton;
        this.channelView = channelView;
        this.jitterInfoButton = jitterInfoButton;
        this.jitterView = jitterView;
        this.macView = macView;
        this.pingInfoButton = pingInfoButton;
        this.pingView = pingView;
        this.rssiInfoButton = rssiInfoButton;
        this.rssiView = rssiView;
        this.tvBandTitle = tvBandTitle;
        this.tvBandValue = tvBandValue;
        this.tvChannelTitle = tvChannelTitle;
        this.tvChannelValue = tvChannelValue;
        this.tvJitterTitle = tvJitterTitle;
        this.tvJitterValue = tvJitterValue;
        this.tvMacTitle = tvMacTitle;
        this.tvMacValue = tvMacValue;
        this.tvPingTitle = tvPingTitle;
        this.tvPingValue = tvPingValue;
        this.tvRssiTitle = tvRssiTitle;
        this.tvRssiValue = tvRssiValue;
        this.tvWifiName = tvWifiName;
        this.tvWifiNameTitle = tvWifiNameTitle;
        this.wifiNameView = wifiNameView;
    }

    public abstract void setViewModel(@Nullable PerformanceResultsViewModel viewModel);

    @Nullable
    public PerformanceResultsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentTechnicalDetailsBinding>inflateInternal(inflater, R.layout.fragment_technical_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTechnicalDetailsBinding bind(@NonNull View view) {
        return (FragmentTechnicalDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_technical_details);
    }
}
