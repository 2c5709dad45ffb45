/*
 * Binds a Wi-Fi section of the network screen to the view model's profile 5G Wi-Fi entry, showing
 * its SSID and an ellipsized password and forwarding six clicks to view-model methods. The
 * constructor maps the layout into 18 slots, keeps two rows the base class does not hold, and
 * creates the listeners. setViewModel and invalidateAll mark bits in a lock-guarded dirty mask and
 * request a rebind, which executeBindings consumes. Unlike the guest binding, nothing here depends
 * on an enabled flag, so no visibility, switch or background is bound.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkWifiPlusViewBindingImpl extends MyNewNetworkWifiPlusViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 17 hold views without expressions, and slots 0 to 7 hold the bound views; all
        // of them fall within the 18 slots passed to mapBindings.
        sViewsWithIds.put(R.id.wifiPlusTitle, 8);
        sViewsWithIds.put(R.id.rlWifiPlusInfo, 9);
        sViewsWithIds.put(R.id.tvWifiPlus, 10);
        sViewsWithIds.put(R.id.newWifiPlusConnectedDevicesCount, 11);
        sViewsWithIds.put(R.id.ivEditPlusNameGray, 12);
        sViewsWithIds.put(R.id.tvWifiPlusName, 13);
        sViewsWithIds.put(R.id.ivEditPlusPassGray, 14);
        sViewsWithIds.put(R.id.hidePwPlusBtn, 15);
        sViewsWithIds.put(R.id.tvWifiPlusPass, 16);
        sViewsWithIds.put(R.id.wifiPlusPwStrength, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    public MyNewNetworkWifiPlusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once to fill the 18-slot array that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkWifiPlusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot, and the argument order must match the
        // base constructor. The 0 local field count fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.TextViewTelefonicaLight) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewTelefonicaLight) bindings[13]
            , (customViews.TextViewTelefonicaLight) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[7]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.ibWiFiPlusInfo.setTag(null);
        this.ivWifiPlusTitle.setTag(null);
        // Slots 3 and 5 are read here rather than passed to super, and their tags are cleared like
        // those of the other bound views.
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.myNewNetworkWifiPlus.setTag(null);
        this.rlHidePwPlusBtn.setTag(null);
        this.tvWifiPlusPassTitle.setTag(null);
        this.tvWifiPlusTitle.setTag(null);
        setRootTag(root);
        // listeners
        mPassTitleClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mPwdClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mTitleClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        mHidePwClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mNameClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mInfoClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set, so the first pass attaches the listeners and also reads the
        // data through the 0x3 mask.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing drops a pending 0x1 bit, which is harmless since 0x3 matches
     * either bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 4, matching the id passed to notifyPropertyChanged in setViewModel;
     * other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1 under the lock, notifies property 4 and schedules a rebind;
     * null is allowed.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the mask under the lock, so updates made during this pass trigger
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEllipsizeProfileGetWifi5GGetWifiPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        com.lordalin.es.miwifi.router.models.BaseWifi profileWifi5G = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        java.lang.String profileWifi5GGetWifiPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        java.lang.String profileWifi5GGetWifiSsidAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = null;

        // With a null view model, profile or 5G entry, the SSID and password stay null. ellipsize
        // is still called, with a null password, whenever a model exists.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getProfile()
                    viewModelProfile = viewModel.getProfile();
                }


                // read viewModel.profile.getWifi5G()
                profileWifi5G = viewModelProfile != null ? viewModelProfile.getWifi5G() : null;


                if (profileWifi5G != null) {
                    // read profile.wifi5G.getWifiSsid()
                    profileWifi5GGetWifiSsidAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = profileWifi5G.getWifiSsid();
                    // read profile.wifi5G.getWifiPassword()
                    profileWifi5GGetWifiPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = profileWifi5G.getWifiPassword();
                }


                if (viewModel != null) {
                    // read viewModel::ellipsize
                    ViewModelEllipsizeProfileGetWifi5GGetWifiPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = viewModel.ellipsize(profileWifi5GGetWifiPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText);
                }
        }
        // Here the listeners are attached before the texts are set. The two blocks touch separate
        // view properties, so their order has no effect.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ibWiFiPlusInfo.setOnClickListener(mInfoClickListener);
            this.ivWifiPlusTitle.setOnClickListener(mTitleClickListener);
            this.mboundView3.setOnClickListener(mNameClickListener);
            this.mboundView5.setOnClickListener(mPwdClickListener);
            this.rlHidePwPlusBtn.setOnClickListener(mHidePwClickListener);
            this.tvWifiPlusPassTitle.setOnClickListener(mPassTitleClickListener);
        }
        // tvWifiPlusPassTitle shows the ellipsized password and tvWifiPlusTitle the SSID.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiPlusPassTitle, ViewModelEllipsizeProfileGetWifi5GGetWifiPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiPlusTitle, profileWifi5GGetWifiSsidAndroidxDatabindingAdaptersTextViewBindingAdapterSetText);
        }
    }
    // Listeners for bindings
    private final android.view.View.OnClickListener mPassTitleClickListener;
    private final android.view.View.OnClickListener mPwdClickListener;
    private final android.view.View.OnClickListener mTitleClickListener;
    private final android.view.View.OnClickListener mHidePwClickListener;
    private final android.view.View.OnClickListener mNameClickListener;
    private final android.view.View.OnClickListener mInfoClickListener;
    /**
     * Routes clicks by source id: 1 info button, 2 title button, 3 name row (mboundView3), 4
     * password row (mboundView5), 5 hide-password control, 6 password text. Ids 4 and 6 both open
     * the password dialog. A null model makes the click do nothing, and unknown ids fall to
     * default.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenWifiPlusInfoClicked();
                }
                break;
            }
            case 2: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenShareWifiPlusInfoEventClicked();
                }
                break;
            }
            case 3: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowWifiPlusNameDialogClicked();
                }
                break;
            }
            case 4: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowWifiPlusPasswordDialogClicked();
                }
                break;
            }
            case 5: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onToggleWifiPlusPwdClicked();
                }
                break;
            }
            case 6: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowWifiPlusPasswordDialogClicked();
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
