/*
 * Connects the new-network Wi-Fi card layout to a MyNewNetworkViewModel. It maps the layout's
 * views into the base binding's fields, shows the normal Wi-Fi SSID and an ellipsized password
 * taken from the view model's profile, and routes six clicks back to view model handlers. Pending
 * work is tracked in mDirtyFlags: setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears those flags under the object's lock before it reads the view
 * model. Click listeners are created once in the constructor and carry ids 1 to 6, which
 * _internalCallbackOnClick switches on.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkWifiViewBindingImpl extends MyNewNetworkWifiViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 8 to 16 are found by id only.
        // Slots 0 to 7 are not listed here; they are the tagged views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wifiTitle, 8);
        sViewsWithIds.put(R.id.tvWifi, 9);
        sViewsWithIds.put(R.id.newWifiConnectedDevicesCount, 10);
        sViewsWithIds.put(R.id.ivEditNameGray, 11);
        sViewsWithIds.put(R.id.tvWifiName, 12);
        sViewsWithIds.put(R.id.ivEditPassGray, 13);
        sViewsWithIds.put(R.id.hidePwBtn, 14);
        sViewsWithIds.put(R.id.tvWifiPass, 15);
        sViewsWithIds.put(R.id.wifiPwStrength, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Each callback wraps this binding with a source id. The number in the field name is not that
     * id: mCallback79 carries 1, and so on up to mCallback84, which carries 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public MyNewNetworkWifiViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, so indexes 0 to 16 match the slots the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkWifiViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. With none registered, onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (customViews.TextViewTelefonicaLight) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[9]
            , (customViews.TextViewTelefonicaLight) bindings[12]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewTelefonicaLight) bindings[15]
            , (customViews.TextViewMovistarRegular) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Slots 0 to 7 are the views found by tag, and every one of them has its tag cleared here
        // after mapping. setRootTag then ties the root view to this binding.
        this.ibWiFiPlusInfo.setTag(null);
        this.ivWifiTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rlHidePwBtn.setTag(null);
        this.tvWifiNameTitle.setTag(null);
        this.tvWifiPassTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback82 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback80 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback81 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        // The field initializer's all-ones value is replaced by 0x2 here. That bit passes both
        // masks in executeBindings, so the first pass attaches the listeners and also sets the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. A pending 0x1 is dropped
                // harmlessly, because 0x2 alone already satisfies the 0x3 text mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from either setViewModel or invalidateAll, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the viewModel variable id, the same one passed to notifyPropertyChanged below. Any
        // other id leaves the binding unchanged and returns false.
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
        // The field is written before the flag so the rebind reads the new model. Only 0x1 is set,
        // so the text refreshes but listeners are not reattached; they read mViewModel at click
        // time anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        java.lang.String viewModelEllipsize = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        java.lang.String viewModelNormalWifiWifiPassword = null;
        com.lordalin.es.miwifi.router.models.BaseWifi viewModelNormalWifi = null;
        java.lang.String viewModelNormalWifiWifiSsid = null;

        // Each link in the chain is read only if the previous one is non-null, and a null link
        // leaves SSID and password null. For example, with a view model but a null profile, the
        // SSID stays null and ellipsize is still called with a null password.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profile
                    viewModelProfile = viewModel.getProfile();
                }


                if (viewModelProfile != null) {
                    // read viewModel.profile.normalWifi
                    viewModelNormalWifi = viewModelProfile.getNormalWifi();
                }


                if (viewModelNormalWifi != null) {
                    // read viewModel.profile.normalWifi.wifiPassword
                    viewModelNormalWifiWifiPassword = viewModelNormalWifi.getWifiPassword();
                    // read viewModel.profile.normalWifi.wifiSsid
                    viewModelNormalWifiWifiSsid = viewModelNormalWifi.getWifiSsid();
                }

                if (viewModel != null) {
                    // read viewModel.ellipsize(viewModel.profile.normalWifi.wifiPassword)
                    viewModelEllipsize = viewModel.ellipsize(viewModelNormalWifiWifiPassword);
                }
        }
        // Listeners are attached only on full invalidation (bit 0x2), which the constructor always
        // requests.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ibWiFiPlusInfo.setOnClickListener(mCallback79);
            this.ivWifiTitle.setOnClickListener(mCallback80);
            this.mboundView3.setOnClickListener(mCallback81);
            this.mboundView5.setOnClickListener(mCallback82);
            this.rlHidePwBtn.setOnClickListener(mCallback83);
            this.tvWifiPassTitle.setOnClickListener(mCallback84);
        }
        // Both texts are written together, even when the values are null because the chain above
        // broke early.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiNameTitle, viewModelNormalWifiWifiSsid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiPassTitle, viewModelEllipsize);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Id 1 is the plus-info button, 2 the title icon, 3 the name row, 4 the password row, 5
        // the hide toggle and 6 the password text. Ids 4 and 6 call the same handler. Each case
        // copies mViewModel into a local once and does nothing when it is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOpenWifiPlusInfoClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onOpenShareWifiInfoEventClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowWifiNameDialogClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowWifiPasswordDialogClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onToggleWifiPwdClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowWifiPasswordDialogClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
