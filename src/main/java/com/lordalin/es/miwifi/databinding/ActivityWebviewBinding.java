/*
 * Binds the web view layout, a FrameLayout root holding two image views, a loading LinearLayout
 * and a WebView, to typed final fields. Both inflate overloads inflate R.layout.activity_webview
 * and delegate to bind, which reads each child from an underscore-style ID such as wv_container
 * and builds the binding only if all four are present.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordalin.es.miwifi.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * imCloned and imClosed are both ImageView, so only their IDs, im_cloned and im_closed, decide
   * which field gets which view.
   */
  @NonNull
  public final ImageView imCloned;

  @NonNull
  public final ImageView imClosed;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final WebView wvContainer;

  /**
   * Private, so instances come only from bind, which has already rejected every missing view.
   */
  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imCloned,
      @NonNull ImageView imClosed, @NonNull LinearLayout llLoading,
      @NonNull WebView wvContainer) {
    this.rootView = rootView;
    this.imCloned = imCloned;
    this.imClosed = imClosed;
    this.llLoading = llLoading;
    this.wvContainer = wvContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to report its ID.
    int id;
    // Order is im_cloned, im_closed, ll_loading, wv_container; for example, if ll_loading and
    // wv_container are both absent, the exception names ll_loading.
    missingId: {
      id = R.id.im_cloned;
      ImageView imCloned = rootView.findViewById(id);
      if (imCloned == null) {
        break missingId;
      }

      id = R.id.im_closed;
      ImageView imClosed = rootView.findViewById(id);
      if (imClosed == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.wv_container;
      WebView wvContainer = rootView.findViewById(id);
      if (wvContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root isn't a FrameLayout.
      return new ActivityWebviewBinding((FrameLayout) rootView, imCloned, imClosed, llLoading,
          wvContainer);
    }
    // Resolves the int ID to its resource name for the message; an unresolvable ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
