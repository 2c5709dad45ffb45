/*
 * Declares the views of activity_device_list_by_type, in the order the data-binding runtime passes
 * them to the constructor. Static factories inflate or bind that layout, each through the default
 * component or one given by the caller. The view model is stored in the protected mViewModel
 * field. getViewModel reads that field, so it returns null until a subclass's setViewModel has set
 * it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Abstract binding for layout activity_device_list_by_type. It exposes the layout's views as final
 * non-null fields and leaves setViewModel to ActivityDeviceListByTypeBindingImpl.
 */
public abstract class ActivityDeviceListByTypeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RelativeLayout blockedSeparator;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RecyclerView deviceListRecyclerViewByBlocked;

    @NonNull
    public final RecyclerView deviceListRecyclerViewByConnected;

    @NonNull
    public final ImageView imgMockFAB;

    @NonNull
    public final TextViewMovistarRegular lastupdate;

    @NonNull
    public final View lastupdateLine;

    @NonNull
    public final TextViewMovistarRegular lockedDevsHeader;

    @NonNull
    public final RelativeLayout rlCollapsable;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextViewMovistarRegular toolbarSubText;

    @NonNull
    public final TextViewMovistarRegular toolbarText;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    /**
     * Protected so that the subclass's setViewModel can store the model, which getViewModel then
     * returns.
     */
    @Bindable
    protected DeviceListByTypeViewModel mViewModel;

    /**
     * The constructor only stores what the runtime already found in the layout. The local field
     * count goes to ViewDataBinding so it can track that many observable fields.
     */
    protected ActivityDeviceListByTypeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, RelativeLayout blockedSeparator,
        CollapsingToolbarLayout collapsingToolbar, RecyclerView deviceListRecyclerViewByBlocked,
        RecyclerView deviceListRecyclerViewByConnected, ImageView imgMockFAB,
        TextViewMovistarRegular lastupdate, View lastupdateLine,
        TextViewMovistarRegular lockedDevsHeader, RelativeLayout rlCollapsable, Toolbar toolbar,
        TextViewMovistarRegular toolbarSubText, TextViewMovistarRegular toolbarText,
        TextViewMovistarRegular toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.blockedSeparator = blockedSeparator;
        this.collapsingToolbar = collapsingToolbar;
        this.deviceListRecyclerViewByBlocked = deviceListRecyclerViewByBlocked;
        this.deviceListRecyclerViewByConnected = deviceListRecyclerViewByConnected;
        this.imgMockFAB = imgMockFAB;
        this.lastupdate = lastupdate;
        this.lastupdateLine = lastupdateLine;
        this.lockedDevsHeader = lockedDevsHeader;
        this.rlCollapsable = rlCollapsable;
        this.toolbar = toolbar;
        this.toolbarSubText = toolbarSubText;
        this.toolbarText = toolbarText;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Subclasses decide how a new view model reaches the views. A null argument must be allowed.
     */
    public abstract void setViewModel(@Nullable DeviceListByTypeViewModel viewModel);

    @Nullable
    public DeviceListByTypeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The non-deprecated factories delegate to the deprecated ones, passing DataBindingUtil's
     * default component.
     */
    @NonNull
    public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding the data-binding
        // runtime creates for it. With attachToRoot true, the root view is added to the given
        // parent.
        return ViewDataBinding.<ActivityDeviceListByTypeBinding>inflateInternal(inflater, R.layout.activity_device_list_by_type, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceListByTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The overload without a parent inflates unattached, so the caller must add getRoot to a
        // container.
        return ViewDataBinding.<ActivityDeviceListByTypeBinding>inflateInternal(inflater, R.layout.activity_device_list_by_type, null, false, component);
    }
    @NonNull
    public static ActivityDeviceListByTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceListByTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The data-binding runtime picks the binding by layout id, and the result is cast to this
        // type.
        return (ActivityDeviceListByTypeBinding)bind(component, view, R.layout.activity_device_list_by_type);
    }
}
