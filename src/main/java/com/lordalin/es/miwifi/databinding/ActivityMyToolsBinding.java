/*
 * Declares the views of the tools screen and a bindable view model slot, while a concrete subclass
 * implements setViewModel. Both factory methods use the default binding component. inflate creates
 * the layout with no parent, and bind wraps a view that was already inflated from
 * activity_my_tools.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Abstract binding for layout activity_my_tools: the tools screen with its diagnosis, speed test
 * and restart router entries (included layouts) and the Wi-Fi tips entry.
 */
public abstract class ActivityMyToolsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextViewMovistarRegular myNetworkHeader;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    @NonNull
    public final LinearLayout toolsTips;

    @NonNull
    public final TextViewMovistarRegular tvRepeaterSpaced;

    @NonNull
    public final TextViewTelefonicaLight tvToolsTip;

    /**
     * Read by getViewModel. Only this class and its subclasses can write it, which setViewModel is
     * declared for.
     */
    @Bindable
    protected MyToolsViewModel mViewModel;

    /**
     * Receives views that were already looked up, in this parameter order. _localFieldCount goes
     * straight to ViewDataBinding as the number of observed fields.
     */
    protected ActivityMyToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton,
        TextViewMovistarRegular myNetworkHeader,
        Toolbar toolbar,
        TextViewMovistarRegular toolbarTitle,
        LinearLayout toolsTips,
        TextViewMovistarRegular tvRepeaterSpaced,
        TextViewTelefonicaLight tvToolsTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.myNetworkHeader = myNetworkHeader;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolsTips = toolsTips;
        this.tvRepeaterSpaced = tvRepeaterSpaced;
        this.tvToolsTip = tvToolsTip;
    }

    /**
     * Each subclass decides how the model is stored and bound.
     */
    public abstract void setViewModel(@Nullable MyToolsViewModel viewModel);

    @Nullable
    public MyToolsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the root's XML layout params are not resolved
        // against any container.
        return ViewDataBinding.<ActivityMyToolsBinding>inflateInternal(inflater, R.layout.activity_my_tools, null, false, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyToolsBinding bind(@NonNull View view) {
        // The layout id tells data binding which binding class to build for this view. The result
        // is cast to this type.
        return (ActivityMyToolsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_tools);
    }
}
