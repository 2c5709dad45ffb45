/*
 * Binds the options menu's six text entries to an OptionsMenuViewModel. setViewModel and
 * invalidateAll mark the binding dirty and queue a rebind. executeBindings, when a model is
 * present, sets the visibility of the tools and security entries from getOfflineMode and attaches
 * all six click listeners. Each listener is bound to the model captured in that pass, so a new
 * model reaches the clicks only once the queued rebind has run.
 */
package com.lordalin.es.miwifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordalin.es.miwifi.BR;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel;

import customViews.TextViewMovistarRegular;

/**
 * Binding for layout activity_options_menu: each entry calls its click handler on the view model;
 * offline, the tools and security entries are hidden.
 */
public class ActivityOptionsMenuBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 hold the six entries; the constructor passes 7 to mapBindings so slot 6 fits.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuClose, 1);
        sViewsWithIds.put(R.id.menuMyNetwork, 2);
        sViewsWithIds.put(R.id.menuMyDevices, 3);
        sViewsWithIds.put(R.id.menuMyTools, 4);
        sViewsWithIds.put(R.id.menuMySecurity, 5);
        sViewsWithIds.put(R.id.menuMyAccount, 6);
    }

    @NonNull
    public final TextViewMovistarRegular menuClose;
    @NonNull
    public final TextViewMovistarRegular menuMyNetwork;
    @NonNull
    public final TextViewMovistarRegular menuMyDevices;
    @NonNull
    public final TextViewMovistarRegular menuMyTools;
    @NonNull
    public final TextViewMovistarRegular menuMySecurity;
    @NonNull
    public final TextViewMovistarRegular menuMyAccount;
    @Nullable
    private OptionsMenuViewModel mViewModel;
    /**
     * Starts at -1, so the binding counts as pending until the first pass clears it. After that,
     * only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public ActivityOptionsMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityOptionsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        menuClose = (TextViewMovistarRegular) bindings[1];
        menuMyNetwork = (TextViewMovistarRegular) bindings[2];
        menuMyDevices = (TextViewMovistarRegular) bindings[3];
        menuMyTools = (TextViewMovistarRegular) bindings[4];
        menuMySecurity = (TextViewMovistarRegular) bindings[5];
        menuMyAccount = (TextViewMovistarRegular) bindings[6];
        setRootTag(root);
        // Queues the first bind. Until it runs, no entry has a click listener.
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
            // Returns true while any dirty bit is set. The lock is the same one that every write
            // to mDirtyFlags takes.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((OptionsMenuViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable OptionsMenuViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // With only bit 0x1 in use, this marks the whole binding dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Nullable
    public OptionsMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding, so a model set during this pass causes another pass.
            mDirtyFlags = 0;
        }
        OptionsMenuViewModel viewModel = mViewModel;
        // With no view model the pass stops here. Visibility and listeners from an earlier pass
        // stay as they were, and before any model is set the entries have no listeners.
        if (viewModel == null) {
            return;
        }
        // If getOfflineMode returns true, the tools and security entries become GONE; if false,
        // they are VISIBLE. The other four entries keep whatever visibility the layout gives them.
        int onlineOnly = viewModel.getOfflineMode() ? View.GONE : View.VISIBLE;
        menuMyTools.setVisibility(onlineOnly);
        menuMySecurity.setVisibility(onlineOnly);
        // Each lambda captures this pass's local viewModel, unlike a field read. After
        // setViewModel, clicks keep reaching the old model until the queued rebind replaces the
        // listeners.
        menuClose.setOnClickListener(v -> viewModel.onCloseOptionsMenuClicked());
        menuMyNetwork.setOnClickListener(v -> viewModel.onMyNetworkClicked());
        menuMyDevices.setOnClickListener(v -> viewModel.onMyDevicesClicked());
        menuMyTools.setOnClickListener(v -> viewModel.onMyToolsClicked());
        menuMySecurity.setOnClickListener(v -> viewModel.onMySecurityClicked());
        menuMyAccount.setOnClickListener(v -> viewModel.onMyAccountClicked());
    }
}
