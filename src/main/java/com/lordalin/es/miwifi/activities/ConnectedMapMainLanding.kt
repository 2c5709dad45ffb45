/*
 * Shows the network map. On creation it either loads the devices stored with the current profile
 * (offline) or asks RouterAccess, off the main thread, for the map devices and the blocked
 * devices. It hands them to the Devices singleton and, on success, stores them with a new update
 * time. The per-category counts are always recomputed from Devices, both when the devices are
 * shown and on resume unless a refresh is still running. The refreshing flag keeps only one
 * refresh in flight, and cancelling the scope in onDestroy stops a late result from touching a
 * destroyed view.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat

import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityConnectedMapMainLandingBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.router.models.types.DeviceType.GenericDeviceType
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.LastRefreshTimeUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The network map: the devices the router reports (or, offline, the stored ones) counted by
 * category, with the OptionsMenu in its drawer.
 */
class ConnectedMapMainLanding : BaseActivity(), OptionsMenu.MenuListener {

    /**
     * Inflated in onCreate before anything else, and every other method relies on it being set.
     */
    private lateinit var binding: ActivityConnectedMapMainLandingBinding
    /**
     * Read once from the intent (false when the extra is absent). It hides the refresh controls
     * and is passed on to every screen opened from the map.
     */
    private var offlineMode = false
    /**
     * True from the start of refresh until its coroutine is back on the main thread. It keeps the
     * button and the swipe from starting a second refresh, and stops onResume from redrawing
     * counts mid-load.
     */
    private var refreshing = false
    /**
     * MainScope runs on the main dispatcher, so everything after withContext in refresh touches
     * the views on the UI thread.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectedMapMainLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        offlineMode = intent.getBooleanExtra(WifiRequiredAppCompatActivity.ARG_OFFLINE_MODE, false)
        AnalyticsManager.sendScreenViewEvent("Map", javaClass.simpleName)

        // The drawer's OptionsMenu is created with the same offlineMode as the map.
        supportFragmentManager.beginTransaction()
                .replace(R.id.mapCoordinator_left_frame, OptionsMenu.newInstance(false, offlineMode))
                .commit()
        binding.menuButtonTop.setOnClickListener { binding.mainDrawerLayout.openDrawer(GravityCompat.START) }
        binding.refreshButton.setOnClickListener { refresh() }
        binding.swipe.setOnRefreshListener { refresh() }
        binding.btnMapPhone.setOnClickListener { openCategory(GenericDeviceType.PHONE) }
        binding.btnMapComputers.setOnClickListener { openCategory(GenericDeviceType.COMPUTER) }
        binding.btnMapTv.setOnClickListener { openCategory(GenericDeviceType.TV) }
        binding.btnMapVideogames.setOnClickListener { openCategory(GenericDeviceType.VIDEOGAMES) }
        binding.btnMapDomotic.setOnClickListener { openCategory(GenericDeviceType.DOMOTIC) }
        binding.btnMapOther.setOnClickListener { openCategory(GenericDeviceType.OTHER) }
        binding.btnCentralRouter.setOnClickListener { onOpenMyNetwork() }
        binding.fingDevicesButton.setOnClickListener { openFingDevice() }

        // Devices gets the mode before any devices are set or filtered below.
        Devices.getInstance().offlineMode = offlineMode
        if (offlineMode) {
            // No router call: the devices stored with the current profile.
            binding.refreshButton.visibility = View.GONE
            binding.swipe.isEnabled = false
            // The stored devices are copied into a new ArrayList before Devices takes them.
            Devices.getInstance().setAllDevices(ArrayList(PreferencesStorage.getStoredDevicesForCurrentProfile()))
            showDevices()
        } else {
            // refresh ends in showDevices on success and on failure, so the online screen is
            // always filled once the router call returns.
            refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // MyNewNetworkViewModel sets it after a name or password change.
        if (recentlyChangedSSIDorPass && !offlineMode) {
            recentlyChangedSSIDorPass = false
            refresh()
        } else if (!refreshing) {
            // Back from a screen that typed or blocked a device: counted as the devices now stand.
            showCounts()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun refresh() {
        // A second call while one is running does nothing, so button and swipe cannot overlap two
        // router loads.
        if (refreshing) return
        refreshing = true
        binding.swipe.isRefreshing = true
        binding.tvMapState.setText(R.string.map_state_refreshing)
        scope.launch {
            // Both router calls run on the IO dispatcher. A RouterException from either turns the
            // whole result into null, so a device list is never applied without its blocked list.
            val devices = withContext(Dispatchers.IO) {
                try {
                    val access = RouterAccess.getInstance()
                    access.refreshMapDevices() to access.getBlockedDevices()
                } catch (e: RouterException) {
                    null
                }
            }
            // Reset on the main thread once the IO work returns, whether it succeeded or not.
            refreshing = false
            binding.swipe.isRefreshing = false
            if (devices != null) {
                Devices.getInstance().setAllDevices(ArrayList(devices.first), devices.second)
                // The profile must exist here (!! throws otherwise). The time is set only on
                // success, so after a failure the "updated" text still shows the last good
                // refresh.
                MyWifiApplication.getCurrentProfile()!!.lastUpdateEpochTime = System.currentTimeMillis()
                PreferencesStorage.persistCurrentProfile()
                PreferencesStorage.persistStoredDevicesForCurrentProfile()
            }
            // On failure the devices already in Devices are shown. The error text is set after
            // showDevices because showDevices writes the online state text.
            showDevices()
            if (devices == null) binding.tvMapState.setText(R.string.map_state_router_error)
        }
    }

    private fun showDevices() {
        showCounts()
        binding.tvMapState.setText(if (offlineMode) R.string.map_state_offline else R.string.map_state_online)
        binding.tvMapStateUpdated.text = LastRefreshTimeUtil.getLastRefreshStringOfflineMode(MyWifiApplication.getCurrentProfile()!!.lastUpdateEpochTime)
    }

    private fun showCounts() {
        // Every GenericDeviceType gets an entry, so the lookups below find each listed type. For
        // example, 3 phones and 2 TVs with the rest 0 give a total of 5.
        val counts = GenericDeviceType.values().associateWith {
            Devices.getInstance().filterDevices(null, it, true, true, true, false).size
        }
        binding.phoneCount.text = counts[GenericDeviceType.PHONE].toString()
        binding.laptopCount.text = counts[GenericDeviceType.COMPUTER].toString()
        binding.tvCount.text = counts[GenericDeviceType.TV].toString()
        binding.videogamesCount.text = counts[GenericDeviceType.VIDEOGAMES].toString()
        binding.domoticCount.text = counts[GenericDeviceType.DOMOTIC].toString()
        binding.otherCount.text = counts[GenericDeviceType.OTHER].toString()
        // Repeaters are not counted from Devices but from the current profile's online base ports.
        binding.repeaterCount.text = MyWifiApplication.getCurrentProfile()!!.onlineBasePortList.size.toString()

        // The sum over all GenericDeviceType values picks the plural form and is also its format
        // argument, e.g. 5 gives quantity 5 with "5".
        val total = counts.values.sum()
        binding.tvMapStateDevices.text = resources.getQuantityString(R.plurals.map_devices_count, total, total)
    }

    private fun openCategory(category: GenericDeviceType) {
        AnalyticsManager.sendSimpleClickEvent("Map", category.name)
        // The category goes by its enum name; DeviceListByType also gets the offline mode.
        startActivity(Intent(this, DeviceListByType::class.java).putExtra("category", category.name)
                .putExtra(WifiRequiredAppCompatActivity.ARG_OFFLINE_MODE, offlineMode))
    }

    /**
     * FingDeviceDetails of the router: the gateway as the device list has it, or as the phone sees
     * it (no name, no MAC) when the list lacks it.
     */
    private fun openFingDevice() {
        // The router's entry is found by matching the gateway IP against the device list.
        val gateway = NetworkServicesAccess.getCurrentGatewayIp()
        val device = Devices.getInstance().getAllDevices().firstOrNull { it.ip == gateway }
                ?: MapDeviceBuilder.newBuilder().setIp(gateway).setHostname(gateway)
                        .setDeviceType(DeviceType.UNKNOWN).setIsOnline(true).createMapDevice()
        startActivity(Intent(this, FingDeviceDetails::class.java).putExtra(FingDeviceDetails.DEVICE_KEY, device))
    }

    override fun onOpenMyNetwork() {
        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        // The drawer is closed first so it is shut when the user comes back.
        startActivity(Intent(this, MyNewNetwork::class.java).putExtra(WifiRequiredAppCompatActivity.ARG_OFFLINE_MODE, offlineMode))
    }

    override fun onOpenDevices() {
        // The map is the devices screen (its category buttons open DeviceListByType): back to it.
        onCloseOptionsMenu()
    }

    override fun onOpenTools() {
        startActivity(Intent(this, MyToolsBrazil::class.java))
    }

    override fun openMySecurity() {
        startActivity(Intent(this, MySecurity::class.java))
    }

    override fun openMyAccount() {
        startActivity(Intent(this, AboutMyApp::class.java))
    }

    override fun onCloseOptionsMenu() {
        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
    }

    companion object {
        /** Set when a Wi-Fi name or password changed: the map refreshes on its next resume. */
        @JvmField
        var recentlyChangedSSIDorPass = false
    }
}
