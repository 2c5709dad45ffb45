/*
 * Keeps typed references to the views of the failure_diagnosis_1002_view layout: two custom
 * buttons, two custom text views, an inner RelativeLayout, and the RelativeLayout root itself. The
 * inflate overloads delegate to bind. bind checks each required child by ID in order and builds
 * the binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing resource.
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

public final class FailureDiagnosis1002ViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ButtonMovistarRegularPlainStyle btnRepeatDiagnosis;

    @NonNull
    public final ButtonMovistarRegularPlainStyle btnReportIssue;

    /**
     * The root view under its block name; it is the same object as rootView, not a separately
     * found child.
     */
    @NonNull
    public final RelativeLayout diagOptionsBlock;

    @NonNull
    public final RelativeLayout diagOptionsBlockBottomSubpart;

    @NonNull
    public final TextViewMovistarRegular tvFrag01;

    @NonNull
    public final TextViewMovistarRegular tvFrag02;

    private FailureDiagnosis1002ViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ButtonMovistarRegularPlainStyle btnRepeatDiagnosis,
            @NonNull ButtonMovistarRegularPlainStyle btnReportIssue,
            @NonNull RelativeLayout diagOptionsBlock,
            @NonNull RelativeLayout diagOptionsBlockBottomSubpart,
            @NonNull TextViewMovistarRegular tvFrag01, @NonNull TextViewMovistarRegular tvFrag02) {
        this.rootView = rootView;
        this.btnRepeatDiagnosis = btnRepeatDiagnosis;
        this.btnReportIssue = btnReportIssue;
        this.diagOptionsBlock = diagOptionsBlock;
        this.diagOptionsBlockBottomSubpart = diagOptionsBlockBottomSubpart;
        this.tvFrag01 = tvFrag01;
        this.tvFrag02 = tvFrag02;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FailureDiagnosis1002ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailureDiagnosis1002ViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters only; attachToParent decides whether the addView
        // below runs, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.failure_diagnosis_1002_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailureDiagnosis1002ViewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break always reports the view that was actually
        // missing. The order is btnRepeatDiagnosis, btnReportIssue, diagOptionsBlockBottomSubpart,
        // tvFrag01, tvFrag02, so if both text views are missing only tvFrag01 is reported.
        missingId: {
            id = R.id.btnRepeatDiagnosis;
            ButtonMovistarRegularPlainStyle btnRepeatDiagnosis = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
            if (btnRepeatDiagnosis == null) {
                break missingId;
            }

            id = R.id.btnReportIssue;
            ButtonMovistarRegularPlainStyle btnReportIssue = (ButtonMovistarRegularPlainStyle) rootView.findViewById(id);
            if (btnReportIssue == null) {
                break missingId;
            }

            // Taken from the root rather than found by ID, so it comes between lookups without
            // changing id or adding a null check; a non-RelativeLayout root fails here with
            // ClassCastException.
            RelativeLayout diagOptionsBlock = (RelativeLayout) rootView;

            id = R.id.diagOptionsBlockBottomSubpart;
            RelativeLayout diagOptionsBlockBottomSubpart = (RelativeLayout) rootView.findViewById(id);
            if (diagOptionsBlockBottomSubpart == null) {
                break missingId;
            }

            id = R.id.tvFrag01;
            TextViewMovistarRegular tvFrag01 = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvFrag01 == null) {
                break missingId;
            }

            id = R.id.tvFrag02;
            TextViewMovistarRegular tvFrag02 = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvFrag02 == null) {
                break missingId;
            }

            // The root is passed both as rootView and as diagOptionsBlock, so getRoot and
            // diagOptionsBlock return the same view.
            return new FailureDiagnosis1002ViewBinding((RelativeLayout) rootView, btnRepeatDiagnosis,
                    btnReportIssue, diagOptionsBlock, diagOptionsBlockBottomSubpart, tvFrag01,
                    tvFrag02);
        }
        // Converts the failed ID into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
