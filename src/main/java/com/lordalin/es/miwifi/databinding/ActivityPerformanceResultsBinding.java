/*
 * Holds the performance results screen: back image, title, tab strip and a ViewPager2. All of them
 * are found by id when the binding is built. The only link to the PerformanceResultsViewModel is
 * the back listener, which reads mViewModel at click time. The tabs and the pager are exposed but
 * get nothing from this class. Rebind hooks are empty and hasPendingBindings is always false.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binding for layout activity_performance_results: toolbar, tabs and the pager of the two result
 * tabs. The back button calls the view model's onGoBackClicked.
 */
public class ActivityPerformanceResultsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TabLayout performanceTabs;

    @NonNull
    public final TextViewMovistarRegular toolbarTitle;

    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    protected PerformanceResultsViewModel mViewModel;

    protected ActivityPerformanceResultsBinding(@NonNull View root) {
        // No binding component and zero observed fields, so ViewDataBinding has nothing to track.
        super(null, root, 0);
        // The listener below is set on backButton, so the layout must contain that id; a missing
        // id would leave it null.
        this.backButton = root.findViewById(R.id.backButton);
        this.performanceTabs = root.findViewById(R.id.performanceTabs);
        this.toolbarTitle = root.findViewById(R.id.toolbar_title);
        this.viewPager = root.findViewById(R.id.viewPager);
        // The listener reads mViewModel at click time; with no view model a click does nothing.
        this.backButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
    }

    public void setViewModel(@Nullable PerformanceResultsViewModel viewModel) {
        // Only stores the model. No rebind is needed, because only the click listener reads it.
        this.mViewModel = viewModel;
    }

    @Nullable
    public PerformanceResultsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPerformanceResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, and the constructor performs all lookups and wiring.
        return new ActivityPerformanceResultsBinding(inflater.inflate(R.layout.activity_performance_results, null, false));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable id 4 and casts the value to PerformanceResultsViewModel. Other ids
        // return false.
        if (4 == variableId) {
            setViewModel((PerformanceResultsViewModel) variable);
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
