/*
 * Keeps typed references to the views of the device_details_device_type_block layout: an edit
 * icon, a title text view and a content text view under a RelativeLayout root. The inflate
 * overloads delegate to bind. bind requires all three children to exist and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class DeviceDetailsDeviceTypeBlockBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same RelativeLayout as rootView, exposed publicly under the block's own ID
     * name.
     */
    @NonNull
    public final RelativeLayout deviceDetailsDeviceTypeBlock;

    @NonNull
    public final ImageView ivEditGray;

    @NonNull
    public final TextViewTelefonicaLight tvDeviceTypeContent;

    @NonNull
    public final TextViewMovistarRegular tvDeviceTypeTitle;

    private DeviceDetailsDeviceTypeBlockBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout deviceDetailsDeviceTypeBlock, @NonNull ImageView ivEditGray,
            @NonNull TextViewTelefonicaLight tvDeviceTypeContent,
            @NonNull TextViewMovistarRegular tvDeviceTypeTitle) {
        this.rootView = rootView;
        this.deviceDetailsDeviceTypeBlock = deviceDetailsDeviceTypeBlock;
        this.ivEditGray = ivEditGray;
        this.tvDeviceTypeContent = tvDeviceTypeContent;
        this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailsDeviceTypeBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailsDeviceTypeBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout parameters; the view is attached by the
        // explicit addView when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.device_details_device_type_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailsDeviceTypeBlockBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root stands in for the block view, so this cast comes before any lookup and can
            // throw ClassCastException before id is ever assigned.
            RelativeLayout deviceDetailsDeviceTypeBlock = (RelativeLayout) rootView;

            // Each lookup sets id first, so a break after any failed findViewById leaves id
            // pointing at the absent view.
            id = R.id.ivEditGray;
            ImageView ivEditGray = (ImageView) rootView.findViewById(id);
            if (ivEditGray == null) {
                break missingId;
            }

            id = R.id.tvDeviceTypeContent;
            TextViewTelefonicaLight tvDeviceTypeContent = (TextViewTelefonicaLight) rootView.findViewById(id);
            if (tvDeviceTypeContent == null) {
                break missingId;
            }

            id = R.id.tvDeviceTypeTitle;
            TextViewMovistarRegular tvDeviceTypeTitle = (TextViewMovistarRegular) rootView.findViewById(id);
            if (tvDeviceTypeTitle == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded; the root is passed twice, once as
            // rootView and once as deviceDetailsDeviceTypeBlock.
            return new DeviceDetailsDeviceTypeBlockBinding((RelativeLayout) rootView,
                    deviceDetailsDeviceTypeBlock, ivEditGray, tvDeviceTypeContent, tvDeviceTypeTitle);
        }
        // The resource name is looked up only on failure, so a successful bind never touches
        // Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
