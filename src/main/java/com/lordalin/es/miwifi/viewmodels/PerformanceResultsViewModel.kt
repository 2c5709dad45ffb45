package com.lordalin.es.miwifi.viewmodels

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.service.NetworkServicesAccess

/**
 * Results of the last performance test, as stored by WiFiPerformanceTest, and the network it ran
 * on. Shared by PerformanceResults and its two tabs.
 */
class PerformanceResultsViewModel(application: Application, state: SavedStateHandle) :
    AndroidViewModel(application) {

    /** Jitter, ping, download, upload, RSSI: the order the technical details tab reads. */
    private val resultKeys = listOf("Jitter", "Ping", "SpeedDown", "SpeedUp", "RSSI")

    val goBackEvent = SingleLiveEvent<Void?>()
    val openInformationEvent = SingleLiveEvent<String>()
    val restartPerformanceTestEvent = SingleLiveEvent<Void?>()

    /** Wi-Fi name, band, this phone's MAC, channel. */
    val networkInformation: LiveData<ArrayList<String>>
    val performanceTestResults: LiveData<ArrayList<String>> =
        MutableLiveData(ArrayList(resultKeys.map { PreferencesStorage.getPerformanceTestResult(it) }))
    val conversionTestOkValues = MutableLiveData<Map<String, String>>()
    val logtrustTestValues = MutableLiveData<Map<String, String>>()

    init {
        val wifiInfo = (application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
        val frequency = wifiInfo.frequency
        networkInformation = MutableLiveData(arrayListOf(
            wifiInfo.ssid.removeSurrounding("\""),
            if (frequency > 4900) "5 GHz" else "2.4 GHz",
            NetworkServicesAccess.getThisDeviceMac(),
            AppRouterIntegration.channelOf(frequency).toString()
        ))
        // Coming back from an information page (it passes "PerformaneTab") is not a new test
        if (!state.contains("PerformaneTab")) {
            val values = resultKeys.zip(performanceTestResults.value!!).toMap()
            conversionTestOkValues.value = values
            logtrustTestValues.value = values
        }
    }

    fun onGoBackClicked() {
        goBackEvent.call()
    }

    fun onOpenRssiInformationCLicked() {
        openInformationEvent.value = "RSSI"
    }

    fun onOpenJitterInformationCLicked() {
        openInformationEvent.value = "Jitter"
    }

    fun onOpenPingInformationCLicked() {
        openInformationEvent.value = "Ping"
    }

    fun onOpenBandInformationCLicked() {
        openInformationEvent.value = "WiFiType"
    }

    fun onOpenChannelInformationCLicked() {
        openInformationEvent.value = "ChannelFaq"
    }

    fun onRestartPerformanceTestCLicked() {
        restartPerformanceTestEvent.call()
    }
}
