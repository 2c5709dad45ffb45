/*
 * Connects the device list by type layout to a DeviceListByTypeViewModel. The constructor maps the
 * view tree into a 15-slot array, passes the views to the superclass and marks everything dirty.
 * setViewModel and changes to the blockedDevices LiveData set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 means the blocked list changed, 0x2 means a new view model was set, and
 * 0x4 means everything must be rebound.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

public class ActivityDeviceListByTypeBindingImpl extends ActivityDeviceListByTypeBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 5 to 14 for views that are passed to the superclass but written
     * by no expression here. Slots 0 to 4 hold the root and the four views that executeBindings
     * updates, and the constructor clears their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.rlCollapsable, 7);
        sViewsWithIds.put(R.id.imgMockFAB, 8);
        sViewsWithIds.put(R.id.toolbarText, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(R.id.deviceListRecyclerViewByConnected, 12);
        sViewsWithIds.put(R.id.lockedDevsHeader, 13);
        sViewsWithIds.put(R.id.deviceListRecyclerViewByBlocked, 14);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityDeviceListByTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size and must cover the highest slot used, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceListByTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData registered at index
        // 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (customViews.TextViewMovistarRegular) bindings[2]
            , (android.view.View) bindings[3]
            , (customViews.TextViewMovistarRegular) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[9]
            , (customViews.TextViewMovistarRegular) bindings[11]
            );
        this.blockedSeparator.setTag(null);
        this.lastupdate.setTag(null);
        this.lastupdateLine.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarSubText.setTag(null);
        setRootTag(root);
        // Sets 0x4, which falls inside both the 0x7 and 0x6 masks, so the first executeBindings
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones value that the field starts
                // with.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setViewModel
        // or LiveData change.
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
        // 4 is the id of the viewModel variable. Any other id returns false so the caller knows
        // this layout does not declare it. A wrong object type throws ClassCastException.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel ViewModel) {
        // The field is assigned outside the lock and only the flag is set inside it.
        // notifyPropertyChanged reports variable 4 to observers, and requestRebind schedules
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the blockedDevices LiveData, registered under that index in
        // executeBindings; other indexes report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBlockedDevices((androidx.lifecycle.LiveData<java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBlockedDevices(androidx.lifecycle.LiveData<java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice>> ViewModelBlockedDevices, int fieldId) {
        // Sets only 0x1, so the next pass re-runs the 0x7 branch (the blocked separator) but skips
        // the 0x6 branch.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBlockedDevicesSizeInt0 = 0;
        java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice> viewModelBlockedDevicesGetValue = null;
        java.lang.String viewModelGetLastRefreshTime = null;
        int viewModelBlockedDevicesGetValueSize = 0;
        boolean viewModelBlockedDevicesSizeInt0Boolean0 = false;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.lordalin.es.miwifi.router.models.MapDevice>> viewModelBlockedDevices = null;
        com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel viewModel = mViewModel;
        boolean viewModelOffline = false;
        int viewModelOfflineViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetLastRefreshTimeAndroidStringLastUpdateViewModelGetLastRefreshTime = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.blockedDevices
                    viewModelBlockedDevices = viewModel.getBlockedDevices();
                }
                // Registers whichever LiveData the current view model returns, or none, under slot
                // 0, so after a new view model is set, its list is the one observed.
                updateLiveDataRegistration(0, viewModelBlockedDevices);


                if (viewModelBlockedDevices != null) {
                    // read viewModel.blockedDevices.getValue()
                    viewModelBlockedDevicesGetValue = viewModelBlockedDevices.getValue();
                }


                // A null view model, a null LiveData or a null value all leave the size at 0 and
                // hide the separator. For example, a list of 3 devices gives VISIBLE and an empty
                // list gives GONE.
                if (viewModelBlockedDevicesGetValue != null) {
                    // read viewModel.blockedDevices.getValue().size()
                    viewModelBlockedDevicesGetValueSize = viewModelBlockedDevicesGetValue.size();
                }


                // read viewModel.blockedDevices.getValue().size() > 0
                viewModelBlockedDevicesSizeInt0Boolean0 = (viewModelBlockedDevicesGetValueSize) > (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBlockedDevicesSizeInt0Boolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.blockedDevices.getValue().size() > 0 ? View.VISIBLE : View.GONE
                viewModelBlockedDevicesSizeInt0 = ((viewModelBlockedDevicesSizeInt0Boolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only for a new view model or a full invalidate, never for 0x1 alone. offline and
        // getLastRefreshTime are plain reads that are not observed, so changes to them show only
        // after setViewModel or invalidateAll. The refresh time is formatted into
        // R.string.last_update, and a null view model passes null as the format argument.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.offline
                    viewModelOffline = viewModel.getOffline();
                    // read viewModel.getLastRefreshTime()
                    viewModelGetLastRefreshTime = viewModel.getLastRefreshTime();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelOffline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.offline ? View.VISIBLE : View.GONE
                viewModelOfflineViewVISIBLEViewGONE = ((viewModelOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read @string/last_update
                viewModelGetLastRefreshTimeAndroidStringLastUpdateViewModelGetLastRefreshTime = lastupdate.getResources().getString(R.string.last_update, viewModelGetLastRefreshTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.blockedSeparator.setVisibility(viewModelBlockedDevicesSizeInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The single offline flag drives three views, which are shown only when offline; the
            // text is set even when the view is hidden.
            this.lastupdate.setText(viewModelGetLastRefreshTimeAndroidStringLastUpdateViewModelGetLastRefreshTime);
            this.lastupdate.setVisibility(viewModelOfflineViewVISIBLEViewGONE);
            this.lastupdateLine.setVisibility(viewModelOfflineViewVISIBLEViewGONE);
            this.toolbarSubText.setVisibility(viewModelOfflineViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
