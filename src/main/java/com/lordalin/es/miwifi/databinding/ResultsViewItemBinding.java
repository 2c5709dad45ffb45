/*
 * Holds the tick image and text view of one tip row and the SimpleRecycleViewItemModel being
 * shown, and leaves setTip to a subclass. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil with the default component and the results_view_item layout,
 * so callers get a typed binding without naming the subclass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel;

import customViews.TextViewMovistarRegular;

/**
 * Abstract binding for layout results_view_item: a tick and the text of one tip.
 */
public abstract class ResultsViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextViewMovistarRegular resultsText;

    @NonNull
    public final ImageView resultsTick;

    @Bindable
    protected SimpleRecycleViewItemModel mTip;

    protected ResultsViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextViewMovistarRegular resultsText, ImageView resultsTick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsText = resultsText;
        this.resultsTick = resultsTick;
    }

    public abstract void setTip(@Nullable SimpleRecycleViewItemModel tip);

    @Nullable
    public SimpleRecycleViewItemModel getTip() {
        return mTip;
    }

    /**
     * Inflates results_view_item; attachToRoot true adds the view to root, false only uses root
     * for layout parameters.
     */
    @NonNull
    public static ResultsViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ResultsViewItemBinding>inflateInternal(inflater, R.layout.results_view_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from results_view_item; the cast assumes the view came from
     * that layout.
     */
    @NonNull
    public static ResultsViewItemBinding bind(@NonNull View view) {
        return (ResultsViewItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.results_view_item);
    }
}
