/*
 * Binds the splash layout, a RelativeLayout root holding two progress bars, an image and a text
 * view, to typed final fields. Both inflate overloads inflate R.layout.activity_splash_activity
 * and delegate to bind, which finds each child by ID in a fixed order and constructs the binding
 * only when all four exist, otherwise throwing NullPointerException with the missing view's name.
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

import customViews.TextViewMovistarRegular;

public final class ActivitySplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * determinateBar and indeterminateProgress share the ProgressBar type, so only their IDs tell
   * them apart; swapping the IDs in the layout would silently swap these fields without any error
   * from bind.
   */
  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final ProgressBar indeterminateProgress;

  @NonNull
  public final ImageView secondlogo;

  @NonNull
  public final TextViewMovistarRegular splashTips;

  /**
   * Private, so instances come only from bind; it assigns the arguments and checks nothing.
   */
  private ActivitySplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar determinateBar, @NonNull ProgressBar indeterminateProgress,
      @NonNull ImageView secondlogo, @NonNull TextViewMovistarRegular splashTips) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.indeterminateProgress = indeterminateProgress;
    this.secondlogo = secondlogo;
    this.splashTips = splashTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back for bind; when
    // attachToParent is true, parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.activity_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to report its ID.
    int id;
    // The first missing view in the order determinateBar, indeterminateProgress, secondlogo,
    // splashTips is the one reported; for example, with secondlogo and splashTips both absent, the
    // message names secondlogo.
    missingId: {
      id = R.id.determinateBar;
      ProgressBar determinateBar = rootView.findViewById(id);
      if (determinateBar == null) {
        break missingId;
      }

      id = R.id.indeterminateProgress;
      ProgressBar indeterminateProgress = rootView.findViewById(id);
      if (indeterminateProgress == null) {
        break missingId;
      }

      id = R.id.secondlogo;
      ImageView secondlogo = rootView.findViewById(id);
      if (secondlogo == null) {
        break missingId;
      }

      id = R.id.splashTips;
      TextViewMovistarRegular splashTips = rootView.findViewById(id);
      if (splashTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root isn't a RelativeLayout.
      return new ActivitySplashActivityBinding((RelativeLayout) rootView, determinateBar,
          indeterminateProgress, secondlogo, splashTips);
    }
    // Maps the int ID held in id to its resource name for the message; an unresolvable ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
