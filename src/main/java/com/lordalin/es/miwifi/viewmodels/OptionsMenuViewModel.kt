/*
 * Turns each click on a drawer entry into its own one-shot event, which the screen observes to
 * navigate or to close the drawer. The view model keeps no state beyond the offlineMode flag it is
 * given. The back action and its event come from BasicViewModel.
 */
package com.lordalin.es.miwifi.viewmodels

import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

/** The drawer menu of the map. Offline, the entries that need the router are hidden. */
class OptionsMenuViewModel(val offlineMode: Boolean) : BasicViewModel() {

    /* Observables */
    val navigateToMyNetworkEvent = SingleLiveEvent<Void>()
    val navigateToMyDevicesEvent = SingleLiveEvent<Void>()
    val navigateToMyToolsEvent = SingleLiveEvent<Void>()
    val navigateToMySecurityEvent = SingleLiveEvent<Void>()
    val navigateToMyAccountEvent = SingleLiveEvent<Void>()
    /**
     * Closing the drawer has its own event, apart from goBackEvent, so the screen can tell the two
     * actions apart.
     */
    val closeOptionsMenuEvent = SingleLiveEvent<Void>()

    fun onMyNetworkClicked() {
        navigateToMyNetworkEvent.call()
    }

    fun onMyDevicesClicked() {
        navigateToMyDevicesEvent.call()
    }

    fun onMyToolsClicked() {
        navigateToMyToolsEvent.call()
    }

    fun onMySecurityClicked() {
        navigateToMySecurityEvent.call()
    }

    fun onMyAccountClicked() {
        navigateToMyAccountEvent.call()
    }

    fun onCloseOptionsMenuClicked() {
        closeOptionsMenuEvent.call()
    }
}
