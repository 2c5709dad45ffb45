/*
 * Binds a password dialog layout to a MyNewNetworkViewModel. The constructor collects the views
 * into fixed slots, sets up two click callbacks and schedules a full first bind. Each
 * executeBindings pass copies viewModel.profile.wifi5G.wifiPassword into the password field. It
 * also attaches the accept and cancel listeners when a full rebind is pending. Button clicks come
 * back through _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyWifiWifiPlusPasswordDialogBindingImpl extends MyWifiWifiPlusPasswordDialogBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are only looked up, with no binding expression, take slots 4 to 9. Slots 0 to
        // 3 hold the root, the password field, cancel and accept, as the private constructor reads
        // them.
        sViewsWithIds.put(R.id.tvRenameWifiPasswordDialogTitle, 4);
        sViewsWithIds.put(R.id.tvWifiPasswordDialogText, 5);
        sViewsWithIds.put(R.id.tvWifiPasswordDialogText02, 6);
        sViewsWithIds.put(R.id.rlWifiPwdInfo, 7);
        sViewsWithIds.put(R.id.tvPasswordStrength, 8);
        sViewsWithIds.put(R.id.ivPasswordStrength, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mChangePasswordCallback;
    private final android.view.View.OnClickListener mDismissCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public MyWifiWifiPlusPasswordDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the slot array, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyWifiWifiPlusPasswordDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (customViews.TextViewMovistarBold) bindings[8]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewMovistarRegular) bindings[5]
            , (customViews.TextViewMovistarRegular) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.btnAccept.setTag(null);
        this.btnCancel.setTag(null);
        this.editTextPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mChangePasswordCallback = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mDismissCallback = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, since the 0x3 tests in executeBindings also match
                // it, so both listeners and text are rebound.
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
        // 4 is the binding id of viewModel
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so a setViewModel arriving during
        // binding keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileWifi5GWifiPassword = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelProfileWifi5G = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null at any step of the chain leaves the password null, and the field is then
                // bound with null text.
                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read viewModel.profile.wifi5G
                    viewModelProfileWifi5G = viewModelProfile.getWifi5G();
                }


                if (viewModelProfileWifi5G != null) {
                    // read viewModel.profile.wifi5G.wifiPassword
                    viewModelProfileWifi5GWifiPassword = viewModelProfileWifi5G.getWifiPassword();
                }
        }
        // Listeners depend only on the full-rebind bit, because the callbacks are final and read
        // the view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAccept.setOnClickListener(mChangePasswordCallback);
            this.btnCancel.setOnClickListener(mDismissCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelProfileWifi5GWifiPassword);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the cancel button's callback.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // The view model is read when the click happens; if none is set, the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismissWifiPlusPasswordDialogCLicked();
                }
                break;
            }
            // Id 2 is the accept button's callback.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeWifiPlusPasswordDialogClicked();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can ever mark this binding dirty.
        return false;
    }
}
