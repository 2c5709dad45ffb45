/*
 * Keeps typed references to the views of the device_details_device_type_dialog layout: accept and
 * cancel buttons, a RadioGroup, a RelativeLayout placed under it, and a title text view. Both
 * inflate overloads feed their root to bind. bind checks all five children in declaration order
 * and builds the binding only if every one is present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing child.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public final class DeviceDetailsDeviceTypeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btnAccept and btnCancel are found by ID inside the root, so they are plain references into
     * the inflated tree; the binding itself attaches no listeners.
     */
    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RelativeLayout rlBelowRadioGroup;

    @NonNull
    public final TextViewMovistarRegular tvChangeDeviceTypeDialogTitle;

    private DeviceDetailsDeviceTypeDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull RadioGroup radioGroup,
            @NonNull RelativeLayout rlBelowRadioGroup,
            @NonNull TextViewMovistarRegular tvChangeDeviceTypeDialogTitle) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnCancel = btnCancel;
        this.radioGroup = radioGroup;
        this.rlBelowRadioGroup = rlBelowRadioGroup;
        this.tvChangeDeviceTypeDialogTitle = tvChangeDeviceTypeDialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailsDeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailsDeviceTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, or on the one-argument overload where parent is null, the
        // returned root is left detached for the caller to add.
        View root = inflater.inflate(R.layout.device_details_device_type_dialog, parent, false);
        // attachToParent true is valid only with a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailsDeviceTypeDialogBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value is still readable after
        // a break.
        int id;
        missingId: {
            id = R.id.btnAccept;
            Button btnAccept = (Button) rootView.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = (Button) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            // If btnAccept and btnCancel are found but the RadioGroup is not, the break leaves id
            // equal to R.id.radioGroup, and that name appears in the exception.
            id = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rlBelowRadioGroup;
            RelativeLayout rlBelowRadioGroup = (RelativeLayout) rootView.findViewById(id);
            if (rlBelowRadioGroup == null) {
                break missingId;
            }

            id = R.id.tvChangeDeviceTypeDialogTitle;
            TextViewMovistarRegular tvChangeDeviceTypeDialogTitle = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvChangeDeviceTypeDialogTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here; a root of another type fails with
            // ClassCastException even after every child lookup has passed.
            return new DeviceDetailsDeviceTypeDialogBinding((RelativeLayout) rootView, btnAccept,
                    btnCancel, radioGroup, rlBelowRadioGroup, tvChangeDeviceTypeDialogTitle);
        }
        // Turns the failing ID into its package:type/name resource name, so the message names the
        // layout entry instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
