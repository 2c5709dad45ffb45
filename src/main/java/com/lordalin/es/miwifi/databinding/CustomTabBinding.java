/*
 * Binds the custom tab layout, a LinearLayout root holding two custom text views, to typed fields.
 * Both inflate overloads inflate the layout and pass it to bind, which can also take a view
 * inflated elsewhere. bind either returns a binding with every field set or throws
 * NullPointerException naming the first missing id.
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

import customViews.TextViewMovistarRegular;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMovistarRegular tabText1;

  @NonNull
  public final TextViewMovistarRegular tabText2;

  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextViewMovistarRegular tabText1,
      @NonNull TextViewMovistarRegular tabText2) {
    this.rootView = rootView;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params against the
    // parent, while attaching is left to addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tab_text1;
      TextViewMovistarRegular tabText1 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tabText1 == null) {
        break missingId;
      }

      id = R.id.tab_text2;
      TextViewMovistarRegular tabText2 = (TextViewMovistarRegular) rootView.findViewById(id);
      if (tabText2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type throws ClassCastException
      // here, not the missing-view message.
      return new CustomTabBinding((LinearLayout) rootView, tabText1, tabText2);
    }
    // Reached only through a break, with id still holding the failed lookup: if tab_text1 is found
    // and tab_text2 is not, id is R.id.tab_text2 and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
