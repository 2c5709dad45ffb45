/*
 * Keeps typed references to the views of the failure_diagnosis_bottom_view layout: an optimize
 * button and a tip text view inside a RelativeLayout root. Both inflate overloads hand the
 * inflated root to bind. bind requires the two children and throws a NullPointerException naming
 * the first missing one.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.ButtonMovistarRegularPlainStyle;
import customViews.TextViewMovistarRegular;

public final class FailureDiagnosisBottomViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed under the block's own name.
     */
    @NonNull
    public final RelativeLayout bottomDiagBlock;

    @NonNull
    public final ButtonMovistarRegularPlainStyle btnOptimize;

    @NonNull
    public final TextViewMovistarRegular tvOptimizationTip;

    private FailureDiagnosisBottomViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomDiagBlock,
            @NonNull ButtonMovistarRegularPlainStyle btnOptimize,
            @NonNull TextViewMovistarRegular tvOptimizationTip) {
        this.rootView = rootView;
        this.bottomDiagBlock = bottomDiagBlock;
        this.btnOptimize = btnOptimize;
        this.tvOptimizationTip = tvOptimizationTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FailureDiagnosisBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailureDiagnosisBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the parent, if any, only shapes layout parameters until the addView
        // below adds the view explicitly.
        View root = inflater.inflate(R.layout.failure_diagnosis_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailureDiagnosisBottomViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast from the root before any lookup, so a root of another type throws
            // ClassCastException rather than reaching the missing-view message.
            RelativeLayout bottomDiagBlock = (RelativeLayout) rootView;

            id = R.id.btnOptimize;
            ButtonMovistarRegularPlainStyle btnOptimize = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
            if (btnOptimize == null) {
                break missingId;
            }

            id = R.id.tvOptimizationTip;
            TextViewMovistarRegular tvOptimizationTip = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvOptimizationTip == null) {
                break missingId;
            }

            // Built only after both lookups succeed; bottomDiagBlock and getRoot refer to the same
            // view.
            return new FailureDiagnosisBottomViewBinding((RelativeLayout) rootView, bottomDiagBlock,
                    btnOptimize, tvOptimizationTip);
        }
        // id here is whichever of btnOptimize or tvOptimizationTip failed, checked in that order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
