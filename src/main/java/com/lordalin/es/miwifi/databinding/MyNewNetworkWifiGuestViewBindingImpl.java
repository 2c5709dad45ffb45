/*
 * Binds the guest Wi-Fi section of the network screen to a view model. The constructor maps the
 * inflated layout into view slots, clears the tags on the bound views and builds six click
 * listeners, each with its own source id. Changes are tracked in a dirty bit mask guarded by the
 * instance lock. invalidateAll and setViewModel set bits and request a rebind; executeBindings
 * later snapshots and clears the mask, reads the guest-enabled flag and the guest SSID and
 * password from the view model's profile, and pushes them into the views. Clicks come back through
 * _internalCallbackOnClick, which routes each source id to a view-model method.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class MyNewNetworkWifiGuestViewBindingImpl extends MyNewNetworkWifiGuestViewBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no binding expression to a fixed slot in the bindings array.
        // Slots 11 to 17 sit above the 0 to 10 range used by the bound views, and all of them fit
        // inside the 18 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWifiGuest, 11);
        sViewsWithIds.put(R.id.ivEditGuestNameGray, 12);
        sViewsWithIds.put(R.id.tvWifiGuestName, 13);
        sViewsWithIds.put(R.id.ivEditGuestPassGray, 14);
        sViewsWithIds.put(R.id.hidePwGuestBtn, 15);
        sViewsWithIds.put(R.id.tvWifiPass, 16);
        sViewsWithIds.put(R.id.wifiGuestPwStrength, 17);
    }

    public MyNewNetworkWifiGuestViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once and fills an 18-slot array, one entry per mapped view, which
        // the private constructor then casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MyNewNetworkWifiGuestViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor parameters, and each cast
        // assumes the view in that slot has that type. A layout edit that changes a view's type
        // therefore fails here with a ClassCastException. The 0 is the local field count, which
        // matches onFieldChange never observing anything.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (customViews.TextViewMovistarRegular) bindings[11]
            , (customViews.TextViewTelefonicaLight) bindings[13]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[7]
            , (customViews.TextViewTelefonicaLight) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tags the layout used to locate the bound views; setRootTag then ties the root
        // view back to this binding.
        this.guestWifiSwitch.setTag(null);
        this.guestWifiView.setTag(null);
        this.ibWiFiGuestInfo.setTag(null);
        this.ibWifiGuestTitle.setTag(null);
        this.rlGuestWifiName.setTag(null);
        this.rlGuestWifiPwd.setTag(null);
        this.rlHidePwGuestBtn.setTag(null);
        this.rlWifiGuest.setTag(null);
        this.tvWifiGuestPassTitle.setTag(null);
        this.tvWifiGuestTitle.setTag(null);
        this.wifiGuestTitle.setTag(null);
        setRootTag(root);
        // listeners
        mPassTitleClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mNameClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mInfoClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mHidePwClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mPwdClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mTitleClickListener = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with only the 0x2 bit. The first
        // executeBindings then both attaches the listeners and, through the 0x3 mask, reads the
        // view-model data.
        invalidateAll();
    }

    /**
     * Assigning 0x2 instead of OR-ing it drops any pending 0x1 bit. That loses nothing, because
     * the 0x3 check in executeBindings matches either bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; with no included layouts there are no
     * child bindings to ask.
     */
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
     * Only variable id 4, the same id that setViewModel announces through notifyPropertyChanged,
     * is accepted. Any other id returns false and leaves the binding unchanged. A value that is
     * not a MyNewNetworkViewModel makes the cast throw.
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
     * Stores the model, marks bit 0x1 under the lock, notifies property 4 and schedules a rebind.
     * Null is accepted and leads executeBindings to its default values.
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

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. Changes made while the views are being
        // updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEllipsizeProfileGetNormalWifiGetWifiGuestPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        java.lang.String profileNormalWifiGetWifiGuestSsidAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        java.lang.String profileNormalWifiGetWifiGuestPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
        boolean viewModelGuestEnabled = false;
        android.graphics.drawable.Drawable WifiGuestTitleAndroidxAppcompatContentResAppCompatResourcesGetDrawable = null;
        com.lordalin.es.miwifi.preferences.Profile viewModelProfile = null;
        int viewModelGuestEnabledViewVISIBLEViewGONE = 0;
        com.lordalin.es.miwifi.router.models.BaseWifi profileNormalWifi = null;
        boolean profileNormalWifiIsWifiGuestOn = false;

        // Bit 0x1 (a new view model) or 0x2 (full invalidation) both require every data value to
        // be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a non-null model the guest-enabled flag and profile are read. Otherwise
                // they stay false and null, which later yields GONE visibility, null texts and an
                // unchecked, disabled switch.
                if (viewModel != null) {
                    // read viewModel.getGuestEnabled()
                    viewModelGuestEnabled = viewModel.getGuestEnabled();
                    // read viewModel.getProfile()
                    viewModelProfile = viewModel.getProfile();
                }
            // These bits record which guest-enabled branch was taken, and they change only the
            // local copy of the mask, not mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGuestEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.guestEnabled ? View.VISIBLE : View.GONE
                viewModelGuestEnabledViewVISIBLEViewGONE = ((viewModelGuestEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.profile.getNormalWifi()
                profileNormalWifi = viewModelProfile != null ? viewModelProfile.getNormalWifi() : null;


                // Password, SSID and on-state come from the profile's normal Wi-Fi entry. If the
                // profile or that entry is null they stay null and false.
                if (profileNormalWifi != null) {
                    // read profile.normalWifi.getWifiGuestPassword()
                    profileNormalWifiGetWifiGuestPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = profileNormalWifi.getWifiGuestPassword();
                    // read profile.normalWifi.getWifiGuestSsid()
                    profileNormalWifiGetWifiGuestSsidAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = profileNormalWifi.getWifiGuestSsid();
                    // read profile.normalWifi.isWifiGuestOn()
                    profileNormalWifiIsWifiGuestOn = profileNormalWifi.isWifiGuestOn();
                }
            // As with the earlier pair, these bits change only the local mask copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(profileNormalWifiIsWifiGuestOn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The shown password goes through the view model's ellipsize, which receives null
                // when there is no Wi-Fi entry; without a view model the text stays null.
                if (viewModel != null) {
                    // read viewModel::ellipsize
                    ViewModelEllipsizeProfileGetNormalWifiGetWifiGuestPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText = viewModel.ellipsize(profileNormalWifiGetWifiGuestPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText);
                }
                // title background depends on whether the guest wifi is on
                WifiGuestTitleAndroidxAppcompatContentResAppCompatResourcesGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(wifiGuestTitle.getContext(), profileNormalWifiIsWifiGuestOn ? R.drawable.rounded_rectangular_blue_only_top : R.drawable.rounded_rectangular_blue_background);
        }
        // Example: guestEnabled true gives an enabled, checked switch and VISIBLE on
        // guestWifiView, the title button and both rows. False hides all four with GONE and leaves
        // the switch disabled and unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

            this.guestWifiSwitch.setEnabled(viewModelGuestEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.guestWifiSwitch, viewModelGuestEnabled);
            this.guestWifiView.setVisibility(viewModelGuestEnabledViewVISIBLEViewGONE);
            this.ibWifiGuestTitle.setVisibility(viewModelGuestEnabledViewVISIBLEViewGONE);
            this.rlGuestWifiName.setVisibility(viewModelGuestEnabledViewVISIBLEViewGONE);
            this.rlGuestWifiPwd.setVisibility(viewModelGuestEnabledViewVISIBLEViewGONE);
            // The password title view shows the ellipsized password and tvWifiGuestTitle shows the
            // SSID; a null value is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiGuestPassTitle, ViewModelEllipsizeProfileGetNormalWifiGetWifiGuestPasswordAndroidxDatabindingAdaptersTextViewBindingAdapterSetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiGuestTitle, profileNormalWifiGetWifiGuestSsidAndroidxDatabindingAdaptersTextViewBindingAdapterSetText);
            // isWifiGuestOn true selects rounded_rectangular_blue_only_top for the title. False,
            // which includes the case with no Wi-Fi entry, selects
            // rounded_rectangular_blue_background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wifiGuestTitle, WifiGuestTitleAndroidxAppcompatContentResAppCompatResourcesGetDrawable);
        }
        // Listeners are attached only on a full invalidation (bit 0x2), which the constructor
        // triggers; setViewModel alone sets 0x1 and leaves them in place. Each listener reads
        // mViewModel at click time, so swapping the model needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ibWiFiGuestInfo.setOnClickListener(mInfoClickListener);
            this.ibWifiGuestTitle.setOnClickListener(mTitleClickListener);
            this.rlGuestWifiName.setOnClickListener(mNameClickListener);
            this.rlGuestWifiPwd.setOnClickListener(mPwdClickListener);
            this.rlHidePwGuestBtn.setOnClickListener(mHidePwClickListener);
            this.tvWifiGuestPassTitle.setOnClickListener(mPassTitleClickListener);
        }
    }
    // Listeners for bindings
    private final android.view.View.OnClickListener mPassTitleClickListener;
    /**
     * Final and built once in the constructor; each one forwards to _internalCallbackOnClick with
     * its own source id.
     */
    private final android.view.View.OnClickListener mNameClickListener;
    private final android.view.View.OnClickListener mInfoClickListener;
    private final android.view.View.OnClickListener mHidePwClickListener;
    private final android.view.View.OnClickListener mPwdClickListener;
    private final android.view.View.OnClickListener mTitleClickListener;
    /**
     * Routes a click by its listener's source id: 1 info button, 2 title button, 3 name row, 4
     * password row, 5 hide-password control, 6 password text. Ids 4 and 6 both open the password
     * dialog. Copying mViewModel into a local keeps the null check and the call on the same
     * reference. A null model makes the click do nothing, and unknown ids fall to default.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenWifiGuestInfoClicked();
                }
                break;
            }
            case 2: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOpenShareWifiGuestInfoEventClicked();
                }
                break;
            }
            case 3: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowWifiGuestNameDialogClicked();
                }
                break;
            }
            case 4: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowWifiGuestPasswordDialogClicked();
                }
                break;
            }
            case 5: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onToggleWifiGuestPwdClicked();
                }
                break;
            }
            case 6: {
                com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowWifiGuestPasswordDialogClicked();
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
        flag 2 (0x4L): profile.normalWifi.isWifiGuestOn() false
        flag 3 (0x8L): profile.normalWifi.isWifiGuestOn() true
        flag 4 (0x10L): viewModel.guestEnabled false
        flag 5 (0x20L): viewModel.guestEnabled true
    flag mapping end*/
}
