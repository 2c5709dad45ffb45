/*
 * Wraps the channel-changed block layout, whose root is the only view bound; rlChannelChanged and
 * getRoot() return the same RelativeLayout. inflate creates the layout and delegates to bind,
 * which does no child lookups and so never reports a missing id.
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

public final class FailureDiagnosisChannelChangedBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChannelChanged;

  private FailureDiagnosisChannelChangedBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChannelChanged) {
    this.rootView = rootView;
    this.rlChannelChanged = rlChannelChanged;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisChannelChangedBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisChannelChangedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and addView attaches the
    // root on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_channel_changed_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisChannelChangedBlockBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    RelativeLayout rlChannelChanged = (RelativeLayout) rootView;

    return new FailureDiagnosisChannelChangedBlockBinding((RelativeLayout) rootView,
        rlChannelChanged);
  }
}
