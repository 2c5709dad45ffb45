/*
 * Keeps typed references to the views of the device_details_device_rssi_block layout, so callers
 * avoid repeated ID lookups. Both inflate overloads inflate the layout and pass the root to bind.
 * bind can also be called on a root that was inflated elsewhere. It finds each required child by
 * ID and builds the instance, or throws a NullPointerException naming the first missing view
 * rather than returning a partly filled binding. All fields are final and set once, so they
 * reflect the view tree as it was when bind ran.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceRssiBlockBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; deviceDetailsDeviceRssiBlock holds this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView connectionArc;

    @NonNull
    public final TextViewTelefonicaLight connectionNumber;

    @NonNull
    public final TextViewMovistarRegular connectionQuality;

    @NonNull
    public final TextViewMovistarRegular connectionTitle;

    @NonNull
    public final ConstraintLayout deviceDetailsDeviceRssiBlock;

    @NonNull
    public final TextViewMovistarRegular deviceRssiAdvice;

    private DeviceDetailsDeviceRssiBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView connectionArc, @NonNull TextViewTelefonicaLight connectionNumber,
            @NonNull TextViewMovistarRegular connectionQuality,
            @NonNull TextViewMovistarRegular connectionTitle,
            @NonNull ConstraintLayout deviceDetailsDeviceRssiBlock,
            @NonNull TextViewMovistarRegular deviceRssiAdvice) {
        this.rootView = rootView;
        this.connectionArc = connectionArc;
        this.connectionNumber = connectionNumber;
        this.connectionQuality = connectionQuality;
        this.connectionTitle = connectionTitle;
        this.deviceDetailsDeviceRssiBlock = deviceDetailsDeviceRssiBlock;
        this.deviceRssiAdvice = deviceRssiAdvice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailsDeviceRssiBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailsDeviceRssiBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters and any attaching happens through the explicit addView below.
        // A non-null parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.device_details_device_rssi_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailsDeviceRssiBlockBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block routes every failed lookup to one shared error path. id always holds
        // the ID of the lookup that just ran, so after a break it names the view that was missing.
        // Lookups run in order and stop at the first gap: if connectionArc is found but
        // connectionNumber is not, the message names connectionNumber.
        missingId: {
            id = R.id.connectionArc;
            ImageView connectionArc = (ImageView) rootView.findViewById(id);
            if (connectionArc == null) {
                break missingId;
            }

            id = R.id.connectionNumber;
            TextViewTelefonicaLight connectionNumber = (TextViewTelefonicaLight) rootView.findViewById(id);
            if (connectionNumber == null) {
                break missingId;
            }

            id = R.id.connectionQuality;
            TextViewMovistarRegular connectionQuality = (TextViewMovistarRegular) rootView.findViewById(id);
            if (connectionQuality == null) {
                break missingId;
            }

            id = R.id.connectionTitle;
            TextViewMovistarRegular connectionTitle = (TextViewMovistarRegular) rootView.findViewById(id);
            if (connectionTitle == null) {
                break missingId;
            }

            // This block is the root itself, so it needs no lookup or null check; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout deviceDetailsDeviceRssiBlock = (ConstraintLayout) rootView;

            id = R.id.deviceRssiAdvice;
            TextViewMovistarRegular deviceRssiAdvice = (TextViewMovistarRegular) rootView.findViewById(id);
            if (deviceRssiAdvice == null) {
                break missingId;
            }

            return new DeviceDetailsDeviceRssiBlockBinding((ConstraintLayout) rootView, connectionArc,
                    connectionNumber, connectionQuality, connectionTitle, deviceDetailsDeviceRssiBlock,
                    deviceRssiAdvice);
        }
        // Reached only through a break; resolves the numeric ID to its full resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
