/*
 * Binds the wait progress layout, a RelativeLayout root with an image, a ProgressBar and a
 * description text view, to typed final fields. Both inflate overloads inflate
 * R.layout.activity_wait_progress_bar and pass the root to bind, which resolves the three children
 * by ID in order and throws on the first one that is missing instead of returning a partial
 * binding.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

import customViews.TextViewTelefonicaLight;

public final class ActivityWaitProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOptimization;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewTelefonicaLight tvOptimizationDesc;

  /**
   * Private, so bind is the only path to an instance; the arguments are stored as given.
   */
  private ActivityWaitProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOptimization, @NonNull ProgressBar progressBar,
      @NonNull TextViewTelefonicaLight tvOptimizationDesc) {
    this.rootView = rootView;
    this.imageOptimization = imageOptimization;
    this.progressBar = progressBar;
    this.tvOptimizationDesc = tvOptimizationDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent; attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_wait_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitProgressBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to report its ID.
    int id;
    // Order is imageOptimization, progressBar, tvOptimizationDesc; if the first and last are both
    // missing, only imageOptimization is named.
    missingId: {
      id = R.id.imageOptimization;
      ImageView imageOptimization = rootView.findViewById(id);
      if (imageOptimization == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvOptimizationDesc;
      TextViewTelefonicaLight tvOptimizationDesc = rootView.findViewById(id);
      if (tvOptimizationDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a RelativeLayout, which is separate
      // from the missing-ID path.
      return new ActivityWaitProgressBarBinding((RelativeLayout) rootView, imageOptimization,
          progressBar, tvOptimizationDesc);
    }
    // Turns the failing ID into its resource name so the exception names the view; an ID unknown
    // to the resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
