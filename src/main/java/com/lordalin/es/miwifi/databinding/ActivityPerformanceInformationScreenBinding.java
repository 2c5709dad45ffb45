/*
 * Holds the views of one performance information page and sends back clicks to a
 * PerformanceInformationViewModel. Every view is found by id in the constructor, and the back
 * listener is attached there too. The binding tracks no dirty state: invalidateAll and
 * executeBindings do nothing, and hasPendingBindings always returns false. The view model is
 * stored and read only by that listener, and nothing in this class writes model data into the
 * views.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Binding for layout activity_performance_information_screen: one information page of the
 * performance results (title, text and the sections of the band, speed and channel pages). The
 * back button calls the view model's onGoBackClicked.
 */
public class ActivityPerformanceInformationScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextViewTelefonicaLight informationContent;

    @NonNull
    public final TextViewMovistarRegular informationTitle;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    @NonNull
    public final LinearLayout wifiBandInformation;

    @NonNull
    public final LinearLayout wifiChannelInformation;

    @NonNull
    public final LinearLayout wifiSpeedInformation;

    @Bindable
    protected PerformanceInformationViewModel mViewModel;

    protected ActivityPerformanceInformationScreenBinding(@NonNull View root) {
        // No binding component and zero observed local fields, so ViewDataBinding has nothing to
        // watch or rebind.
        super(null, root, 0);
        // findViewById returns null for an id missing from the layout, and backButton is
        // dereferenced right below, so the layout must contain it.
        this.backButton = root.findViewById(R.id.backButton);
        this.informationContent = root.findViewById(R.id.information_content);
        this.informationTitle = root.findViewById(R.id.information_title);
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        this.wifiBandInformation = root.findViewById(R.id.wifi_band_information);
        this.wifiChannelInformation = root.findViewById(R.id.wifi_channel_information);
        this.wifiSpeedInformation = root.findViewById(R.id.wifi_speed_information);
        // The listener reads mViewModel at click time; with no view model a click does nothing.
        this.backButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
    }

    /**
     * Only stores the model. No property change is sent and no rebind is queued, since no view
     * reads from the model.
     */
    public void setViewModel(@Nullable PerformanceInformationViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public PerformanceInformationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPerformanceInformationScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The constructor does all the wiring, so the binding is ready
        // as soon as it returns.
        return new ActivityPerformanceInformationScreenBinding(inflater.inflate(R.layout.activity_performance_information_screen, null, false));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted, and the value is cast to
        // PerformanceInformationViewModel. Any other id returns false and leaves the model
        // unchanged.
        if (4 == variableId) {
            setViewModel((PerformanceInformationViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Empty because no view takes data from the model, so there is nothing to refresh.
     */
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
