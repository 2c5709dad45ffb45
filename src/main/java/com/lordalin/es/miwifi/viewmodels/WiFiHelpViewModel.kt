/*
 * Builds both tip lists once, when the view model is created, and hands them to the screen as
 * LiveData. A click on a tip sends the string it receives to the screen as a one-shot event. The
 * back action comes from BasicViewModel.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.models.Tip

/**
 * The two lists of the Wi-Fi help screen: Wi-Fi tips 1 to 8 and router tips 9 to 11. A click
 * emits the tip's key on [tipClickedEvent].
 */
class WiFiHelpViewModel : BasicViewModel() {

    /**
     * Keys run across both lists, 1 to 11, so a key alone names one tip.
     */
    val wifiTips: LiveData<List<Tip>> = MutableLiveData(listOf(
        Tip("1", R.string.wifi_interference_cause_tip1_title),
        Tip("2", R.string.wifi_router_best_place_tip2_title),
        Tip("3", R.string.wifi_interference_tip3_title),
        Tip("4", R.string.wifi_devices_tip4_title),
        Tip("5", R.string.wifi_repeater_tip5_title),
        Tip("6", R.string.wifi_many_devices_tip6_title),
        Tip("7", R.string.wifi_differences_tip7_title),
        Tip("8", R.string.wifi_optimization_tip8_title)
    ))

    /**
     * These are keyed 9 to 11, although their resource names number them tip1 to tip3.
     */
    val routerTips: LiveData<List<Tip>> = MutableLiveData(listOf(
        Tip("9", R.string.router_care_wire_tip1_title),
        Tip("10", R.string.router_care_tip2_title),
        Tip("11", R.string.router_plug_wire_tip3_title)
    ))

    val tipClickedEvent = SingleLiveEvent<String>()

    fun onTipClicked(tipDescription: String) {
        // Setting value rather than calling call() carries the string as the event's payload.
        tipClickedEvent.value = tipDescription
    }
}
