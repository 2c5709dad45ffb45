/*
 * Wraps the fiber-state block layout with no child views bound; the RelativeLayout root is
 * returned by getRoot() and is also held as fiberStateBlock. inflate builds the layout and
 * delegates to bind, which only checks for null and casts.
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

public final class FailureDiagnosisFiberStateBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fiberStateBlock;

  private FailureDiagnosisFiberStateBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fiberStateBlock) {
    this.rootView = rootView;
    this.fiberStateBlock = fiberStateBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDiagnosisFiberStateBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDiagnosisFiberStateBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and addView attaches on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_diagnosis_fiber_state_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDiagnosisFiberStateBlockBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so this explicit test gives a
    // NullPointerException naming rootView instead of one from the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout fiberStateBlock = (RelativeLayout) rootView;

    return new FailureDiagnosisFiberStateBlockBinding((RelativeLayout) rootView, fiberStateBlock);
  }
}
