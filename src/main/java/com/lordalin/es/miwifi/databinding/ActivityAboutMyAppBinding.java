/*
 * The constructor finds each view and included block by id and attaches all click listeners once.
 * setViewModel then stores the model and writes the visibility and version text straight into the
 * views. Because that work happens right away, none of it goes through executeBindings and nothing
 * is ever pending. Each click calls the matching handler on whichever model is stored when the
 * click happens.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Binding for layout activity_about_my_app (bound by DataBindingUtil.setContentView): the links
 * (terms, FAQ, base-port tutorial, Chile fibre tips), the included mi_movistar and repeater_offer
 * blocks and the version. Setting the view model shows each link by its flag and wires every click
 * to the view model's handler.
 */
public class ActivityAboutMyAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final MiMovistarBinding miMovistar;

    @NonNull
    public final RepeaterOfferBinding repeaterOffer;

    @NonNull
    public final TextViewMovistarRegular tvBp2Tutorial;

    @NonNull
    public final TextViewMovistarRegular tvChileHguTips;

    @NonNull
    public final TextViewMovistarRegular tvFaqs;

    @NonNull
    public final TextViewMovistarRegular tvTermsConditions;

    @NonNull
    public final TextViewTelefonicaLight tvVersion;

    @Bindable
    protected AboutMyAppViewModel mViewModel;

    public ActivityAboutMyAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange never
        // receives any.
        super(bindingComponent, root, 0);
        this.backButton = root.findViewById(R.id.backButton);
        // The two included blocks are bound through their own binding classes, which gives this
        // binding access to the buttons inside them.
        this.miMovistar = MiMovistarBinding.bind(root.findViewById(R.id.miMovistar));
        this.repeaterOffer = RepeaterOfferBinding.bind(root.findViewById(R.id.repeaterOffer));
        this.tvBp2Tutorial = root.findViewById(R.id.tvBp2Tutorial);
        this.tvChileHguTips = root.findViewById(R.id.tvChileHguTips);
        this.tvFaqs = root.findViewById(R.id.tvFaqs);
        this.tvTermsConditions = root.findViewById(R.id.tvTermsConditions);
        this.tvVersion = root.findViewById(R.id.tvVersion);
        // Tagging the root lets data binding find this binding again from the root view.
        setRootTag(root);
        // The listeners read mViewModel at click time; with no view model a click does nothing.
        this.backButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
        this.tvTermsConditions.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onOpenTermsAndConditionsClicked();
            }
        });
        this.tvFaqs.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onOpenFaqsClicked();
            }
        });
        this.tvBp2Tutorial.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onOpenBp2Clicked();
            }
        });
        this.tvChileHguTips.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onOpenChileHguTipsClicked();
            }
        });
        this.miMovistar.btnDownloadMiMovistar.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onOpenMiMovistarClicked();
            }
        });
        this.repeaterOffer.btnTellMeMore.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onTellMeMoreClicked();
            }
        });
    }

    /** The flags are read once here: the view model computes them once from the profile. */
    public void setViewModel(@Nullable AboutMyAppViewModel viewModel) {
        this.mViewModel = viewModel;
        // A null model is stored but changes no view, so the visibility and version text from the
        // previous model stay on screen.
        if (viewModel == null) {
            return;
        }
        // Each flag maps to VISIBLE or GONE, so a hidden link takes no space in the layout.
        tvTermsConditions.setVisibility(visibleIf(viewModel.getTcsVisible()));
        tvBp2Tutorial.setVisibility(visibleIf(viewModel.getBp2TutorialVisible()));
        tvChileHguTips.setVisibility(visibleIf(viewModel.isChileHgu()));
        miMovistar.getRoot().setVisibility(visibleIf(viewModel.getMiMovistarVisible()));
        repeaterOffer.getRoot().setVisibility(visibleIf(viewModel.getRepeaterOfferVisible()));
        // The version name is inserted into the about_version string resource.
        tvVersion.setText(getRoot().getResources().getString(R.string.about_version, viewModel.getVersionName()));
    }

    private static int visibleIf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    @Nullable
    public AboutMyAppViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted, and it is cast to AboutMyAppViewModel. Any other id
        // returns false to signal it was not taken.
        if (4 == variableId) {
            setViewModel((AboutMyAppViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * setViewModel updates the views immediately, so there is nothing to invalidate, nothing
     * pending and nothing to run in executeBindings.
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
