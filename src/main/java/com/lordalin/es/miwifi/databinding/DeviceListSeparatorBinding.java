/*
 * Wraps the device_list_separator layout, whose LinearLayout root has no child views referenced by
 * ID, so the binding holds only that root. inflate produces the root and passes it to bind, which
 * only null-checks it and casts it.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class DeviceListSeparatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, which performs the null check and cast.
     */
    private DeviceListSeparatorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.device_list_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceListSeparatorBinding bind(@NonNull View rootView) {
        // There are no child lookups to fail, so this explicit check is what turns a null root
        // into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a LinearLayout.
        return new DeviceListSeparatorBinding((LinearLayout) rootView);
    }
}
