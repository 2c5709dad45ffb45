/*
 * Holds the Wi-Fi help screen's back image, title and two RecyclerViews, all found by id in the
 * constructor. The back listener reads mViewModel when clicked and calls onGoBackClicked on the
 * WiFiHelpViewModel. No adapters are set here, and the rebind hooks do nothing.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binding for layout activity_wifi_help: the Wi-Fi tips and router tips lists (filled by the
 * screen) and the back button, which calls the view model's onGoBackClicked.
 */
public class ActivityWifiHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView rvRouterTips;

    @NonNull
    public final RecyclerView rvWifiTips;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    @Bindable
    protected WiFiHelpViewModel mViewModel;

    protected ActivityWifiHelpBinding(@NonNull View root) {
        // No binding component and no observed fields, so no rebinds are ever scheduled.
        super(null, root, 0);
        // backButton gets a listener below, so the layout must contain that id.
        this.backButton = root.findViewById(R.id.backButton);
        this.rvRouterTips = root.findViewById(R.id.rv_router_tips);
        this.rvWifiTips = root.findViewById(R.id.rv_wifi_tips);
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        // The listener reads mViewModel at click time; with no view model a click does nothing.
        this.backButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
    }

    public void setViewModel(@Nullable WiFiHelpViewModel viewModel) {
        // Only stores the model. Nothing is rebound, because the views do not read it.
        this.mViewModel = viewModel;
    }

    @Nullable
    public WiFiHelpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns a fully wired binding.
        return new ActivityWifiHelpBinding(inflater.inflate(R.layout.activity_wifi_help, null, false));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted, cast to WiFiHelpViewModel. Any other id returns false.
        if (4 == variableId) {
            setViewModel((WiFiHelpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
