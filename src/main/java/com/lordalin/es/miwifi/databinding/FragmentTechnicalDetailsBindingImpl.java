/*
 * Keeps a technical-details screen in sync with a PerformanceResultsViewModel. Two LiveData lists
 * of strings supply the Wi-Fi name and MAC text and the formatted RSSI, jitter and ping text, and
 * six buttons forward their clicks to view-model methods. State is shared through mDirtyFlags, a
 * bit set guarded by synchronizing on the binding: setViewModel sets 0x4, a LiveData change sets
 * 0x1 or 0x2, and invalidateAll sets 0x8. Each of these asks for a rebind. executeBindings then
 * takes and clears the flags and refreshes only the views whose bits are set. Each click listener
 * carries a numeric id that _internalCallbackOnClick maps to one view-model call.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordalin.es.miwifi.R;

/**
 * Implements the click callback interface so that the six listeners built in the constructor call
 * back into _internalCallbackOnClick with their own id.
 */
public class FragmentTechnicalDetailsBindingImpl extends FragmentTechnicalDetailsBinding implements com.lordalin.es.miwifi.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null for the includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 12 to 27 of the bindings array for views that are reached by ID but
     * carry no binding expression; slots 0 to 11 are filled by mapBindings without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name_title, 12);
        sViewsWithIds.put(R.id.wifi_name_view, 13);
        sViewsWithIds.put(R.id.tv_rssi_title, 14);
        sViewsWithIds.put(R.id.rssi_view, 15);
        sViewsWithIds.put(R.id.tv_jitter_title, 16);
        sViewsWithIds.put(R.id.jitter_view, 17);
        sViewsWithIds.put(R.id.tv_ping_title, 18);
        sViewsWithIds.put(R.id.ping_view, 19);
        sViewsWithIds.put(R.id.tv_band_title, 20);
        sViewsWithIds.put(R.id.tv_band_value, 21);
        sViewsWithIds.put(R.id.band_view, 22);
        sViewsWithIds.put(R.id.tv_channel_title, 23);
        sViewsWithIds.put(R.id.tv_channel_value, 24);
        sViewsWithIds.put(R.id.channel_view, 25);
        sViewsWithIds.put(R.id.tv_mac_title, 26);
        sViewsWithIds.put(R.id.mac_view, 27);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public FragmentTechnicalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 sizes the bindings array for slots 0 to 27: the root, eleven bound views and the
        // sixteen views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTechnicalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, which are used as local field ids 0 and 1 by
        // updateLiveDataRegistration and onFieldChange. Each array index is cast to the view type
        // expected at that constructor position, so reordering either side mismatches views.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[22]
            , (customViews.ButtonMovistarRegularPlainStyle) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[15]
            , (customViews.TextViewMovistarRegular) bindings[20]
            , (customViews.TextViewMovistarRegular) bindings[21]
            , (customViews.TextViewMovistarRegular) bindings[23]
            , (customViews.TextViewMovistarRegular) bindings[24]
            , (customViews.TextViewMovistarRegular) bindings[16]
            , (customViews.TextViewMovistarRegular) bindings[4]
            , (customViews.TextViewMovistarRegular) bindings[26]
            , (customViews.TextViewMovistarRegular) bindings[10]
            , (customViews.TextViewMovistarRegular) bindings[18]
            , (customViews.TextViewMovistarRegular) bindings[6]
            , (customViews.TextViewMovistarRegular) bindings[14]
            , (customViews.TextViewMovistarRegular) bindings[2]
            , (customViews.TextViewMovistarRegular) bindings[1]
            , (customViews.TextViewMovistarRegular) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.bandInfoButton.setTag(null);
        this.btnRestartTest.setTag(null);
        this.channelInfoButton.setTag(null);
        this.jitterInfoButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.pingInfoButton.setTag(null);
        this.rssiInfoButton.setTag(null);
        this.tvJitterValue.setTag(null);
        this.tvMacValue.setTag(null);
        this.tvPingValue.setTag(null);
        this.tvRssiValue.setTag(null);
        this.tvWifiName.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 1);
        mCallback32 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 5);
        mCallback31 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.lordalin.es.miwifi.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass so the listeners get attached and all text views are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only bit 0x8 still refreshes everything, because executeBindings tests
                // the masks 0xd and 0xe, and both include 0x8. For example, 0x8 & 0xd = 0x8, which
                // is not zero. The assignment drops any other pending bits, but the full pass
                // covers them.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is queued; executeBindings resets the flags to 0, after which
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the same id that setViewModel passes to notifyPropertyChanged, is
        // handled; any other id leaves the binding untouched and returns false.
        if (4 == variableId) {
            setViewModel((com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel ViewModel) {
        // Setting bit 0x4 makes both LiveData sections rerun, which moves the observers onto the
        // new model's LiveData. A null model unregisters both observers and sets the Wi-Fi name
        // and MAC text to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the view-model variable changed, using the same
        // id 4.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the slots registered in executeBindings for network
        // information and test results; a true result tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNetworkInformation((androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelPerformanceTestResults((androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNetworkInformation(androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> ViewModelNetworkInformation, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other field id is ignored and
        // returns false.
        if (fieldId == com.lordalin.es.miwifi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPerformanceTestResults(androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> ViewModelPerformanceTestResults, int fieldId) {
        if (fieldId == com.lordalin.es.miwifi.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means that a change arriving while this
        // pass runs sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> viewModelNetworkInformation = null;
        java.util.ArrayList<java.lang.String> viewModelNetworkInformationValue = null;
        java.lang.String viewModelNetworkInformationGet0 = null;
        java.lang.String viewModelNetworkInformationGet2 = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<java.lang.String>> viewModelPerformanceTestResults = null;
        java.util.ArrayList<java.lang.String> viewModelPerformanceTestResultsValue = null;
        java.lang.String viewModelPerformanceTestResultsGet0 = null;
        java.lang.String viewModelPerformanceTestResultsGet1 = null;
        java.lang.String viewModelPerformanceTestResultsGet4 = null;
        java.lang.String rssiText = null;
        java.lang.String jitterText = null;
        java.lang.String pingText = null;

        // 0xf covers all four bits, and every later mask is a subset of it, so with no bits set
        // nothing is computed or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines network information (0x1), model (0x4) and full refresh (0x8). A lone
            // test-results change gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkInformation
                        viewModelNetworkInformation = viewModel.getNetworkInformation();
                    }
                    // Registration runs even with null, which drops the observer on whatever
                    // LiveData held slot 0 before, so swapping models moves the observer.
                    updateLiveDataRegistration(0, viewModelNetworkInformation);


                    if (viewModelNetworkInformation != null) {
                        // read viewModel.networkInformation.getValue()
                        viewModelNetworkInformationValue = viewModelNetworkInformation.getValue();
                    }


                    // Entry 0 feeds the Wi-Fi name and entry 2 the MAC text. getFromList returns
                    // null for an index past the end, so a list shorter than three entries sets
                    // the MAC text to null instead of throwing.
                    if (viewModelNetworkInformationValue != null) {
                        // read viewModel.networkInformation.getValue().get(0)
                        viewModelNetworkInformationGet0 = getFromList(viewModelNetworkInformationValue, 0);
                        // read viewModel.networkInformation.getValue().get(2)
                        viewModelNetworkInformationGet2 = getFromList(viewModelNetworkInformationValue, 2);
                    }
            }
            // 0xe combines test results (0x2), model (0x4) and full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.performanceTestResults
                        viewModelPerformanceTestResults = viewModel.getPerformanceTestResults();
                    }
                    // As with slot 0, passing null here releases the LiveData that slot 1 held
                    // before.
                    updateLiveDataRegistration(1, viewModelPerformanceTestResults);


                    if (viewModelPerformanceTestResults != null) {
                        // read viewModel.performanceTestResults.getValue()
                        viewModelPerformanceTestResultsValue = viewModelPerformanceTestResults.getValue();
                    }


                    // Entry 4 is the RSSI value, entry 0 the jitter value and entry 1 the ping
                    // value.
                    if (viewModelPerformanceTestResultsValue != null) {
                        // read viewModel.performanceTestResults.getValue().get(4)
                        viewModelPerformanceTestResultsGet4 = getFromList(viewModelPerformanceTestResultsValue, 4);
                        // read viewModel.performanceTestResults.getValue().get(0)
                        viewModelPerformanceTestResultsGet0 = getFromList(viewModelPerformanceTestResultsValue, 0);
                        // read viewModel.performanceTestResults.getValue().get(1)
                        viewModelPerformanceTestResultsGet1 = getFromList(viewModelPerformanceTestResultsValue, 1);
                    }

                    // These format calls run even when the list or an entry is null, so the texts
                    // are still rebuilt with null arguments; jitter and ping share one format
                    // string.
                    rssiText = tvRssiValue.getResources().getString(R.string.detail_rssi_content, viewModelPerformanceTestResultsGet4);
                    jitterText = tvJitterValue.getResources().getString(R.string.detail_jitter_ping__content, viewModelPerformanceTestResultsGet0);
                    pingText = tvPingValue.getResources().getString(R.string.detail_jitter_ping__content, viewModelPerformanceTestResultsGet1);
            }
        }
        // Only invalidateAll sets 0x8, so the listeners are attached once per full refresh. A new
        // model needs no re-attach because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bandInfoButton.setOnClickListener(mCallback31);
            this.btnRestartTest.setOnClickListener(mCallback33);
            this.channelInfoButton.setOnClickListener(mCallback32);
            this.jitterInfoButton.setOnClickListener(mCallback29);
            this.pingInfoButton.setOnClickListener(mCallback30);
            this.rssiInfoButton.setOnClickListener(mCallback28);
        }
        // Uses the same masks as the computing blocks, so each text view is written only when its
        // values were recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJitterValue, jitterText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPingValue, pingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRssiValue, rssiText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMacValue, viewModelNetworkInformationGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWifiName, viewModelNetworkInformationGet0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local so the null check and the call use the same
        // object; when no model is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOpenRssiInformationCLicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOpenJitterInformationCLicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOpenPingInformationCLicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOpenBandInformationCLicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOpenChannelInformationCLicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 6 is the restart-test button, wired to btnRestartTest.
                    viewModel.onRestartPerformanceTestCLicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.networkInformation
        flag 1 (0x2L): viewModel.performanceTestResults
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
