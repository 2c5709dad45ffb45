/*
 * Shows the screen for pairing one more router and turns three view-model events, fired from the
 * layout's bindings, into navigation. Pairing opens PairingRouter marked as coming from the
 * multi-router flow. The share-data event opens ShareRouterDataScreen, or, when offline mode is
 * switched on, loads the last updated profile and its stored devices and opens the map landing in
 * offline mode. Back always ends on PairingRouter.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.databinding.ActivityMultipleRouterPairingBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.util.Constants
import com.lordalin.es.miwifi.viewmodels.MultipleRouterPairingScreenViewModel

class MultipleRouterPairingScreen : BaseActivity() {
    private lateinit var binding : ActivityMultipleRouterPairingBinding
    /**
     * Lazy, so the provider lookup first runs in onCreate, after the activity is attached; the
     * provider keeps the same instance across configuration changes.
     */
    private val viewModel : MultipleRouterPairingScreenViewModel by lazy {
        ViewModelProvider(this).get(MultipleRouterPairingScreenViewModel::class.java)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a lifecycle owner, the layout's LiveData bindings would not update; the view
        // model must be bound before the events can fire.
        binding = ActivityMultipleRouterPairingBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@MultipleRouterPairingScreen
            viewModel = this@MultipleRouterPairingScreen.viewModel
        }
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent("OfflineNewRouter", javaClass.simpleName)
        AnalyticsManager.setProperty("SW_MODE", "OFFLINE")

        viewModel.startPairingRouterEvent.observe(this){
            AnalyticsManager.sendSimpleClickEvent("OfflineNewRouter", "NewRouterPairing")
            val intent = Intent(this, PairingRouter::class.java)
            intent.putExtra("CALLER_ACTIVITY", "MULTI_ROUTER")
            startActivity(intent)
        }

        viewModel.openShareRouterDataEvent.observe(this){
            if (!Constants.OFFLINE_MODE_ACTIVATE) {
                AnalyticsManager.sendSimpleClickEvent("OfflineNewRouter", "MyNetworkOffline")
                val intent = Intent(this, ShareRouterDataScreen::class.java)
                startActivity(intent)
            } else {
                // The profile is switched before the devices are read, so that read runs with the
                // new profile in place.
                MyWifiApplication.changeCurrentProfile (PreferencesStorage.getLastUpdatedProfile())
                Devices.getInstance().offlineMode = true
                // Copying into a new ArrayList gives Devices its own mutable list.
                Devices.getInstance().setAllDevices(ArrayList(PreferencesStorage.getStoredDevicesForCurrentProfile()))

                var intent = Intent(this, ConnectedMapMainLanding::class.java)
                intent.putExtra(WifiRequiredAppCompatActivity.ARG_OFFLINE_MODE, true)

                // Only below API 23: if the landing screen is already in the task, the activities
                // above it are cleared.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
            }
        }

        // The layout's back action takes the same path as the system back key.
        viewModel.goBackEvent.observe(this){
            onBackPressed()
        }
    }

    /**
     * The default handling finishes this screen first. Then PairingRouter starts with the same
     * extra as a pairing tap, and finishAffinity also closes the activities below this one in the
     * task.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, PairingRouter::class.java)
        intent.putExtra("CALLER_ACTIVITY", "MULTI_ROUTER")
        startActivity(intent)
        finishAffinity()
    }
}
