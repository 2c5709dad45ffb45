/*
 * Wraps the optimization splash layout, which has a single required image inside a RelativeLayout
 * root, and uses no data binding variables. Both inflate paths end in bind, which throws with the
 * view's resource name if the image is missing.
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


public final class ActivityOptimizationSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOptimization;

  private ActivityOptimizationSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOptimization) {
    this.rootView = rootView;
    this.imageOptimization = imageOptimization;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizationSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizationSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflating with attach returns the parent, while bind
    // needs the layout root. Attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_optimization_splash_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizationSplashScreenBinding bind(@NonNull View rootView) {
    int id = R.id.imageOptimization;
    ImageView imageOptimization = rootView.findViewById(id);
    if (imageOptimization == null) {
      // Converts the numeric id into its resource name so the exception message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root view is a RelativeLayout.
    return new ActivityOptimizationSplashScreenBinding((RelativeLayout) rootView, imageOptimization);
  }
}
