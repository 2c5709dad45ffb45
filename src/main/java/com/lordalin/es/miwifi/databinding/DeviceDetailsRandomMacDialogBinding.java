/*
 * Keeps typed references to the views of the device_details_random_mac_dialog layout: three
 * buttons and two text views under a LinearLayout root. Each inflate overload inflates the layout
 * and then calls bind. bind is also the entry point for an existing root. It looks up the five
 * children in a fixed order, and the first null result ends the lookup with a NullPointerException
 * that names that view.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class DeviceDetailsRandomMacDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBlockNew;

    @NonNull
    public final Button btnDoNothing;

    @NonNull
    public final Button btnRefreshBlock;

    @NonNull
    public final TextViewMovistarRegular tvRandomMacDialogText;

    @NonNull
    public final TextViewMovistarRegular tvRandomMacDialogTitle;

    private DeviceDetailsRandomMacDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBlockNew, @NonNull Button btnDoNothing,
            @NonNull Button btnRefreshBlock,
            @NonNull TextViewMovistarRegular tvRandomMacDialogText,
            @NonNull TextViewMovistarRegular tvRandomMacDialogTitle) {
        this.rootView = rootView;
        this.btnBlockNew = btnBlockNew;
        this.btnDoNothing = btnDoNothing;
        this.btnRefreshBlock = btnRefreshBlock;
        this.tvRandomMacDialogText = tvRandomMacDialogText;
        this.tvRandomMacDialogTitle = tvRandomMacDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailsRandomMacDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailsRandomMacDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters that fit the
        // parent without adding it; the addView below does the adding only when asked.
        View root = inflater.inflate(R.layout.device_details_random_mac_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailsRandomMacDialogBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block in place of nested conditionals; every break jumps past the return to
        // the shared exception code, carrying the most recently assigned id.
        missingId: {
            id = R.id.btnBlockNew;
            Button btnBlockNew = (Button) rootView.findViewById(id);
            if (btnBlockNew == null) {
                break missingId;
            }

            id = R.id.btnDoNothing;
            Button btnDoNothing = (Button) rootView.findViewById(id);
            if (btnDoNothing == null) {
                break missingId;
            }

            id = R.id.btnRefreshBlock;
            Button btnRefreshBlock = (Button) rootView.findViewById(id);
            if (btnRefreshBlock == null) {
                break missingId;
            }

            id = R.id.tvRandomMacDialogText;
            TextViewMovistarRegular tvRandomMacDialogText = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvRandomMacDialogText == null) {
                break missingId;
            }

            // The title is checked last, so it is reported only when the four earlier views are
            // all present. For example, a layout with the buttons and text view but without the
            // title yields a message naming tvRandomMacDialogTitle.
            id = R.id.tvRandomMacDialogTitle;
            TextViewMovistarRegular tvRandomMacDialogTitle = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvRandomMacDialogTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException here, after all
            // lookups, if the layout's root element is another type.
            return new DeviceDetailsRandomMacDialogBinding((LinearLayout) rootView, btnBlockNew,
                    btnDoNothing, btnRefreshBlock, tvRandomMacDialogText, tvRandomMacDialogTitle);
        }
        // Runs only after a break, since the return inside the block exits on success.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
