/*
 * Shows the devices of one generic device type, split into a connected list and a blocked list.
 * onCreate reads the category from the launching intent, builds the view model through a factory
 * with the current profile and offline flag, binds the layout and registers observers so that each
 * LiveData emission rebuilds the matching RecyclerView adapter. refreshData asks the view model to
 * load both lists and fills the header title, icon and device-count subtitle for the category. It
 * runs at the end of onCreate and again in every onPostResume. An app bar listener swaps the back
 * arrow and title colour depending on whether the bar is fully collapsed.
 */
package com.lordalin.es.miwifi.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.DeviceListRecyclerAdapterByMagic
import com.lordalin.es.miwifi.databinding.ActivityDeviceListByTypeBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.types.DeviceType.GenericDeviceType
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel
import com.lordalin.es.miwifi.viewmodels.factory.DeviceListByTypeViewModelFactory

/**
 * offlineMode is used here without being declared, so it comes from WifiRequiredAppCompatActivity.
 */
class DeviceListByType : WifiRequiredAppCompatActivity() {

    private lateinit var binding: ActivityDeviceListByTypeBinding
    private lateinit var viewModel: DeviceListByTypeViewModel
    /**
     * Set once in onCreate from the intent and then passed to every refreshData call.
     */
    private var category: GenericDeviceType? = null
    /**
     * Evaluated on first access, which is the factory construction in onCreate; the !! throws
     * NullPointerException if no current profile exists at that moment.
     */
    private val currentProfile: Profile by lazy { MyWifiApplication.getCurrentProfile()!! }

    /**
     * Each adapter field is reassigned with a new instance on every emission of its LiveData.
     */
    private lateinit var deviceListBlockedAdapter: DeviceListRecyclerAdapterByMagic
    private lateinit var deviceListBlockedRv: RecyclerView
    private lateinit var deviceListConnectedAdapter: DeviceListRecyclerAdapterByMagic
    private lateinit var deviceListConnectedRv: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "category" extra must match a GenericDeviceType constant name exactly: valueOf
        // throws IllegalArgumentException on any other text, and a missing bundle or string fails
        // on the !!.
        category = GenericDeviceType
                .valueOf(intent.extras!!.getString("category")!!)

        val factory = DeviceListByTypeViewModelFactory(currentProfile, offlineMode, category!!)
        // ViewModelProvider returns the existing instance for this activity if one survives a
        // configuration change, so the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(DeviceListByTypeViewModel::class.java)

        Logtrust.log(Logtrust.Action.CLICK_GREEN_BALL, null)
        binding = ActivityDeviceListByTypeBinding.inflate(layoutInflater)
        // The layout's LiveData bindings refresh only while a lifecycle owner is set; the view
        // model must already exist for the next assignment.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        // These lookups work only after setContentView has attached the binding's root.
        deviceListConnectedRv = findViewById(R.id.deviceListRecyclerViewByConnected)
        deviceListBlockedRv = findViewById(R.id.deviceListRecyclerViewByBlocked)

        AnalyticsManager.sendScreenViewEvent("ListaDispositivos",
                this.javaClass.simpleName)

        // A fresh adapter and layout manager are installed on every emission instead of updating
        // the old ones; the second constructor argument is false here and true for the blocked
        // list.
        viewModel.connectedDevices.observe(this, Observer {
            deviceListConnectedAdapter = DeviceListRecyclerAdapterByMagic(
                    it,
                    false,
                    mustAllowBandwidthEdition = false,
                    mustAllowBlockActions = true,
                    activity = this,
                    offlineMode = viewModel.offline)
            deviceListConnectedRv.layoutManager = LinearLayoutManager(applicationContext)
            deviceListConnectedRv.itemAnimator = DefaultItemAnimator()
            deviceListConnectedRv.adapter = deviceListConnectedAdapter
        })

        viewModel.blockedDevices.observe(this, Observer {
            deviceListBlockedAdapter = DeviceListRecyclerAdapterByMagic(
                    it,
                    true,
                    mustAllowBandwidthEdition = false,
                    mustAllowBlockActions = true,
                    activity = this,
                    offlineMode = viewModel.offline)
            deviceListBlockedRv.layoutManager = LinearLayoutManager(applicationContext)
            deviceListBlockedRv.itemAnimator = DefaultItemAnimator()
            deviceListBlockedRv.adapter = deviceListBlockedAdapter
        })

        // An emission closes the screen, because onBackPressed below just calls finish.
        viewModel.goBackEvent.observe(this, Observer {
            onBackPressed()
        })

        val window = this.window

        setSupportActionBar(binding.toolbar)
        val ab = supportActionBar!!
        ab.setDisplayHomeAsUpEnabled(true)
        ab.setDisplayShowHomeEnabled(true)
        // The title is left blank because the visible title is drawn in binding.toolbarTitle.
        ab.setTitle("")

        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark)

        // The toolbar title turns dark and the back arrow coloured once the app bar is fully collapsed
        // (white over the expanded header)
        binding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Records whether the collapsed styling is applied, so the expanded styling is
            // restored only once when the bar leaves the collapsed state.
            var isShow = false
            var scrollRange = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The scroll range is read on the first callback and cached; -1 marks that it has
                // not been read yet.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed, for example range 300 and offset -300 sum to 0.
                if (scrollRange + verticalOffset == 0) {
                    // The flavor decides the collapsed arrow colour: purple for the Brazil flavor,
                    // blue otherwise.
                    if (Flavor.isBrasil()) {
                        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(applicationContext, R.drawable
                                .ic_action_back_purple))
                    } else {
                        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_back_blue))
                    }
                    binding.toolbarTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                    isShow = true
                } else if (isShow) {
                    supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_back_white))
                    binding.toolbarTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                    isShow = false
                }
            }
        })

        // First load; the list observers above receive the results.
        refreshData(category)
    }

    private fun refreshData(category: GenericDeviceType?) {
        // Starts loading both lists; the connected and blocked observers rebuild their adapters
        // when the results arrive.
        viewModel.getConnectedBlockedDevices()

        // Each branch sets the header text and icon as side effects, and its last expression is
        // the subtitle stored in title.
        var title = when (category) {
            GenericDeviceType.PHONE -> {
                binding.toolbarTitle.text = resources.getString(R.string.type_mobile)
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.phone))
                // The count comes from the Devices singleton rather than from the view model
                // lists, and it serves both to pick the plural form and as the format argument;
                // for example, 1 device selects the singular form with 1 filled in.
                resources.getQuantityString(R.plurals.connected_devices_type_phone_plural_uncolored,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size)
            }
            GenericDeviceType.COMPUTER -> {
                binding.toolbarTitle.text = resources.getString(R.string.type_computer)
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.computer))
                resources.getQuantityString(R.plurals.connected_devices_type_computer_plural_uncolored,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size)
            }
            GenericDeviceType.TV -> {
                binding.toolbarTitle.text = resources.getString(R.string.type_tv)
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.tv))
                resources.getQuantityString(R.plurals.connected_devices_type_tv_plural_uncolored,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size)
            }
            GenericDeviceType.DOMOTIC -> {
                binding.toolbarTitle.text = resources.getString(R.string.type_domotic)
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.domotics))
                resources.getQuantityString(R.plurals.connected_devices_type_domotic_plural_uncolored,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size)
            }
            GenericDeviceType.VIDEOGAMES -> {
                binding.toolbarTitle.text = resources.getString(R.string.type_videogames)
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.videogames))
                resources.getQuantityString(R.plurals.connected_devices_type_videogames_plural_uncolored,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size)
            }
            else -> {
                // This branch covers every category not listed above, including null.
                binding.toolbarTitle.text = resources.getString(R.string.type_other)
                binding.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_action_settings_white))
                // Only this branch sets the rotation, which turns the settings icon 90 degrees.
                binding.imgMockFAB.rotation = 90f
                resources.getQuantityString(R.plurals.connected_devices_type_other_plural_uncolored,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size,
                        Devices.getInstance()
                                .filterDevices(null, category, true, true, true, false).size)
            }
        }

        // In offline mode the device-count subtitle is replaced by a fixed offline text.
        if (offlineMode) {
            title = resources.getString(R.string.title_main_landing_offline)
        }

        binding.toolbarText.text = title
    }

    /**
     * Reloads the lists and counts each time the activity resumes, so on first start refreshData
     * runs twice: once at the end of onCreate and once here.
     */
    override fun onPostResume() {
        super.onPostResume()
        refreshData(category)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled the same way as the system back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Finishes directly without calling super, so the default back handling never runs.
     */
    override fun onBackPressed() {
        finish()
    }
}
