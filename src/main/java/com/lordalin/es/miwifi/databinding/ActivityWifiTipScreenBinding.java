/*
 * Holds the Wi-Fi tip screen and connects its five clickable views to a WiFiTipScreenViewModel:
 * close, diagnosis, tell-me-more, like and dislike. All twelve views are found by id in the
 * constructor, and the listeners are attached there too. Each listener reads mViewModel when
 * clicked, so setViewModel takes effect at once and needs no rebind. Texts, the image and the
 * content list are exposed for the screen to fill, and nothing here writes to them. Rebind hooks
 * are empty, and hasPendingBindings is always false.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

/**
 * Binding for layout activity_wifi_tip_screen: one tip (image, title, text, content list), the
 * diagnosis button, the base-port upsell block and the like/dislike feedback. Each button calls
 * its handler on the view model.
 */
public class ActivityWifiTipScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ButtonMovistarRegularPlainStyle doDiagnosis;

    @NonNull
    public final ImageView imgDislike;

    @NonNull
    public final ImageView imgLike;

    @NonNull
    public final ImageView imgWifiTip;

    @NonNull
    public final LinearLayout linearBpUpsell;

    @NonNull
    public final RecyclerView rvTipContent;

    @NonNull
    public final ButtonMovistarRegularPlainStyle tellMeMoreAmplify;

    @NonNull
    public final TextViewMovistarRegular tvNegativeFeedback;

    @NonNull
    public final TextViewMovistarRegular tvPositiveFeedback;

    @NonNull
    public final TextViewTelefonicaLight tvTipContent;

    @NonNull
    public final TextViewMovistarRegular tvTipTitle;

    @Bindable
    protected WiFiTipScreenViewModel mViewModel;

    protected ActivityWifiTipScreenBinding(@NonNull View root) {
        // Passes no binding component and zero observed fields, so ViewDataBinding tracks nothing
        // for this screen.
        super(null, root, 0);
        // The layout must contain each id that gets a listener below: closeButton, doDiagnosis,
        // tellMeMoreAmplify, imgLike and imgDislike. findViewById returns null for a missing one.
        this.closeButton = root.findViewById(R.id.closeButton);
        this.doDiagnosis = root.findViewById(R.id.doDiagnosis);
        this.imgDislike = root.findViewById(R.id.imgDislike);
        this.imgLike = root.findViewById(R.id.imgLike);
        this.imgWifiTip = root.findViewById(R.id.imgWifiTip);
        // The upsell block is stored here, but this class neither shows nor hides it.
        this.linearBpUpsell = root.findViewById(R.id.linearBpUpsell);
        this.rvTipContent = root.findViewById(R.id.rv_tip_content);
        this.tellMeMoreAmplify = root.findViewById(R.id.tellMeMoreAmplify);
        this.tvNegativeFeedback = root.findViewById(R.id.tvNegativeFeedback);
        this.tvPositiveFeedback = root.findViewById(R.id.tvPositiveFeedback);
        this.tvTipContent = root.findViewById(R.id.tvTipContent);
        this.tvTipTitle = root.findViewById(R.id.tvTipTitle);
        // The listeners read mViewModel at click time; with no view model a click does nothing.
        this.closeButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onGoBackClicked();
            }
        });
        // Diagnosis clicks go to onDoDiagnosisClicked.
        this.doDiagnosis.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDoDiagnosisClicked();
            }
        });
        // The tell-me-more button inside the upsell block calls onTellMeMoreClicked.
        this.tellMeMoreAmplify.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onTellMeMoreClicked();
            }
        });
        // Like and dislike each call their own handler; this class keeps no state about which one
        // was chosen.
        this.imgLike.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onLikeClicked();
            }
        });
        this.imgDislike.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDislikeClicked();
            }
        });
    }

    public void setViewModel(@Nullable WiFiTipScreenViewModel viewModel) {
        // Only stores the model. Because the listeners read this field on each click, no rebind is
        // needed.
        this.mViewModel = viewModel;
    }

    @Nullable
    public WiFiTipScreenViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWifiTipScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, and the constructor attaches all five listeners before this
        // returns.
        return new ActivityWifiTipScreenBinding(inflater.inflate(R.layout.activity_wifi_tip_screen, null, false));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is accepted, with the value cast to WiFiTipScreenViewModel. Any other
        // id returns false.
        if (4 == variableId) {
            setViewModel((WiFiTipScreenViewModel) variable);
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
