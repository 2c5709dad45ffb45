/*
 * Binds the CPU view layout: a title, a description and a status text inside a RelativeLayout
 * root, which is also exposed as failureDiagnosisCPUView. Callers either inflate the layout, which
 * then calls bind, or call bind on an existing root. bind returns an instance only once all three
 * text views are found.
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

import customViews.TextViewMovistarRegular;
import customViews.TextViewTelefonicaLight;

public final class FailureDiagnosisCpuViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public field named CPUStatus, matching the id R.id.CPUStatus that bind looks up first.
   */
  @NonNull
  public final TextViewTelefonicaLight CPUStatus;

  @NonNull
  public final RelativeLayout failureDiagnosisCPUView;

  @NonNull
  public final TextViewMovistarRegular tvCPU;

  @NonNull
  public final TextViewTelefonicaLight tvCPUDesc;

  private FailureDiagnosisCpuViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewTelefonicaLight CPUStatus, @NonNull RelativeLayout failureDiagnosisCPUView,
      @NonNull TextViewMovistarRegular tvCPU, @NonNull TextViewTelefonicaLight tvCPUDesc) {
    this.rootView = rootView;
    this.CPUStatus = CPUStatus;
    this.failureDiagnosisCPUView = failureDiagnosisCPUView;
    this.tvCPU = tvCPU;
    this.tvCPUDesc = tvCPUDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisCpuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisCpuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from that parent without
    // adding it; addView below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.failure_diagnosis_cpu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisCpuViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.CPUStatus;
      TextViewTelefonicaLight CPUStatus = rootView.findViewById(id);
      if (CPUStatus == null) {
        break missingId;
      }

      // Alias of the root, not a lookup; a root of another class throws ClassCastException here,
      // but only once CPUStatus was found.
      RelativeLayout failureDiagnosisCPUView = (RelativeLayout) rootView;

      id = R.id.tvCPU;
      TextViewMovistarRegular tvCPU = rootView.findViewById(id);
      if (tvCPU == null) {
        break missingId;
      }

      id = R.id.tvCPUDesc;
      TextViewTelefonicaLight tvCPUDesc = rootView.findViewById(id);
      if (tvCPUDesc == null) {
        break missingId;
      }

      return new FailureDiagnosisCpuViewBinding((RelativeLayout) rootView, CPUStatus,
          failureDiagnosisCPUView, tvCPU, tvCPUDesc);
    }
    // Reports the id still held in id; for example, when only tvCPUDesc is absent, the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
