/*
 * Concrete data binding for a results list item. The constructor maps the tree into three slots,
 * marks the binding dirty and requests a rebind. setTip stores the model and sets a dirty bit.
 * executeBindings takes and clears the bits under the same lock and, when either bit is set,
 * writes the model's item content into the text view.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ResultsViewItemBindingImpl extends ResultsViewItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tick view is found by id, into slot 2; mapBindings fills the root (slot 0) and
        // the text (slot 1) from their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.results_tick, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ResultsViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultsViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customViews.TextViewMovistarRegular) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings still matches, so the
                // text is rewritten even if no tip was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same one setTip notifies; any other id returns false to tell the caller it
        // was not handled.
        if (3 == variableId) {
            setTip((com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTip(@Nullable com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel Tip) {
        this.mTip = Tip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a setTip that runs during
            // binding sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel tip = mTip;
        java.lang.String tipItemContent = null;

        // For example, after setTip alone the flags are 0x1, and 0x1 & 0x3 is 1, so the content is
        // read; a null tip leaves it null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (tip != null) {
                    // read Tip.itemContent
                    tipItemContent = tip.getItemContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultsText, tipItemContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Tip
        flag 1 (0x2L): null
    flag mapping end*/
}
