/*
 * Fills the main network name dialog from the view model and passes Accept and Cancel clicks back
 * to it. Construction maps four slots, casts the name field and both buttons from slots 1 to 3,
 * and invalidates. Every executeBindings pass clears the flag, sets both listeners again, and puts
 * the SSID from getProfile().getNormalWifi() into the field when a view model is set. setViewModel
 * and invalidateAll share bit 0x1, so both schedule the same full pass.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

/**
 * Binding for layout my_wifi_wifi_name_dialog: the field starts with the 2.4 GHz name; Accept and
 * Cancel go to the view model.
 */
public class MyWifiWifiNameDialogBinding extends ViewDataBinding {
    /**
     * Layout ids to bindings slots; 0 is the root, so the field and buttons get 1, 2 and 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextName, 1);
        sViewsWithIds.put(R.id.btnAccept, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
    }

    @NonNull
    public final EditText editTextName;
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final Button btnCancel;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public MyWifiWifiNameDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MyWifiWifiNameDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        editTextName = (EditText) bindings[1];
        btnAccept = (Button) bindings[2];
        btnCancel = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while bit 0x1 is set, which holds from construction or setViewModel
            // until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyNewNetworkViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public MyNewNetworkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are dropped without inspection because one bit covers every binding below.
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // The lambdas read the field at click time, so a later setViewModel reaches them even
        // before the next pass, and a null view model turns a click into a no-op.
        btnAccept.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onChangeWifiNameDialogClicked();
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onDismissWifiNameDialogCLicked();
            }
        });
        // No view model leaves the text as it is; otherwise each pass resets the field to the
        // stored SSID, replacing typed text if a rebind comes first.
        if (viewModel != null) {
            TextViewBindingAdapter.setText(editTextName, viewModel.getProfile().getNormalWifi().getWifiSsid());
        }
    }

}
