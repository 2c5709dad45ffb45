/*
 * Binds the new-network screen content. The constructor maps the view tree into nine slots, keeps
 * three views found by id and four included card bindings, and registers each card as a contained
 * binding. One MyNewNetworkViewModel is held here. On each binding pass it is handed down to every
 * card, and then the cards are made to bind in that same pass. Invalidation, pending-binding
 * checks and lifecycle owner changes are all forwarded to the four cards, so callers only deal
 * with this object. No observable fields are tracked, so a rebind happens only after setViewModel
 * or invalidateAll.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binding for layout content_my_new_network: the Wi-Fi, Wi-Fi Plus, guest and cable cards (included
 * layouts, given the same view model) and the base port lists.
 */
public class ContentMyNewNetworkBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 2 to 4 hold the views found by id and 5 to 8 hold the card bindings; slots 0
        // and 1 are not kept as fields.
        sIncludes = new IncludedLayouts(9);
        // The view tagged as slot 1 holds the four card layouts, whose bindings land in slots 5 to
        // 8 in this order: wifi, wifi plus, guest, ethernet; the casts in the constructor depend
        // on that order.
        sIncludes.setIncludes(1,
            new String[] {"my_new_network_wifi_view", "my_new_network_wifi_plus_view", "my_new_network_wifi_guest_view", "my_new_network_ethernet_view"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.my_new_network_wifi_view, R.layout.my_new_network_wifi_plus_view, R.layout.my_new_network_wifi_guest_view, R.layout.my_new_network_ethernet_view});
        // Views found by id rather than by binding tag, mapped to slots 2, 3 and 4, which the
        // constructor casts to the header and the two port lists.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myNewNetworkHeader, 2);
        sViewsWithIds.put(R.id.rvNewBasePortView, 3);
        sViewsWithIds.put(R.id.rvNewBasePortFeatureView, 4);
    }

    @NonNull
    public final TextViewMovistarRegular myNewNetworkHeader;
    @NonNull
    public final RecyclerView rvNewBasePortView;
    @NonNull
    public final RecyclerView rvNewBasePortFeatureView;
    /**
     * Card bindings for the included layouts; each one receives this binding's view model in
     * executeBindings.
     */
    @NonNull
    public final MyNewNetworkWifiViewBinding networkWifi;
    @NonNull
    public final MyNewNetworkWifiPlusViewBinding networkWifiPlus;
    @NonNull
    public final MyNewNetworkWifiGuestViewBinding networkWifiGuest;
    @NonNull
    public final MyNewNetworkEthernetViewBinding networkEthernet;
    @Nullable
    private MyNewNetworkViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, the single
     * bit this class uses for the view model.
     */
    private long mDirtyFlags = -1L;

    public ContentMyNewNetworkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's tree into the nine-slot array and hands it to the private constructor,
        // which does the casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContentMyNewNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        myNewNetworkHeader = (TextViewMovistarRegular) bindings[2];
        rvNewBasePortView = (RecyclerView) bindings[3];
        rvNewBasePortFeatureView = (RecyclerView) bindings[4];
        networkWifi = (MyNewNetworkWifiViewBinding) bindings[5];
        // Registering each card as contained routes the card's rebind requests through this
        // binding.
        setContainedBinding(networkWifi);
        networkWifiPlus = (MyNewNetworkWifiPlusViewBinding) bindings[6];
        setContainedBinding(networkWifiPlus);
        networkWifiGuest = (MyNewNetworkWifiGuestViewBinding) bindings[7];
        setContainedBinding(networkWifiGuest);
        networkEthernet = (MyNewNetworkEthernetViewBinding) bindings[8];
        setContainedBinding(networkEthernet);
        // Stores this binding on the root view; invalidateAll then schedules the first binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The cards are invalidated too, so a full refresh redraws every card, not only the
        // parent.
        networkWifi.invalidateAll();
        networkWifiPlus.invalidateAll();
        networkWifiGuest.invalidateAll();
        networkEthernet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding itself is clean; it returns true if any card still has
        // work, so callers waiting for a clean screen also wait for the cards.
        return networkWifi.hasPendingBindings() || networkWifiPlus.hasPendingBindings() || networkWifiGuest.hasPendingBindings() || networkEthernet.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        networkWifi.setLifecycleOwner(lifecycleOwner);
        networkWifiPlus.setLifecycleOwner(lifecycleOwner);
        networkWifiGuest.setLifecycleOwner(lifecycleOwner);
        networkEthernet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted and any other id returns false; a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MyNewNetworkViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyNewNetworkViewModel viewModel) {
        // Null is accepted; it is passed on to the cards at the next pass.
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
            // Flags are cleared first, so a setViewModel arriving during this pass sets the bit
            // again and schedules another pass.
            mDirtyFlags = 0;
        }
        MyNewNetworkViewModel viewModel = mViewModel;
        // Every card gets the same model, possibly null, before any of them binds;
        // executeBindingsOn then makes each card bind now, inside this pass.
        networkWifi.setViewModel(viewModel);
        networkWifiPlus.setViewModel(viewModel);
        networkWifiGuest.setViewModel(viewModel);
        networkEthernet.setViewModel(viewModel);
        executeBindingsOn(networkWifi);
        executeBindingsOn(networkWifiPlus);
        executeBindingsOn(networkWifiGuest);
        executeBindingsOn(networkEthernet);
    }

}
