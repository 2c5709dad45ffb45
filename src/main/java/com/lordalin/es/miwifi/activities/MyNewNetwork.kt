/*
 * Activity that shows the current profile's main, Wi-Fi Plus and guest Wi-Fi names and passwords
 * and lets the user change them, switch the guest network on or off and share the credentials.
 * User actions arrive as view-model events, which the observers registered in onCreate receive.
 * Each change dialog's Accept runs a matching Logic method that validates the typed value, stores
 * it in whatToChange and changedValue, calls viewModel.afterSsidPwdChanged and shows the loading
 * dialog. The view model answers through wifiChangeResult, whose observer updates the screen
 * through setDatesAndNavigate, opens an error screen or shows the manual reconnect dialog. On the
 * next resume checkOnResume confirms the Wi-Fi connection, and after a manual reconnect the router
 * configuration is reloaded in reloadScope and written back to the profile.
 */
package com.lordalin.es.miwifi.activities

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortFeaturesAdapter
import com.lordalin.es.miwifi.adapters.OfflineModeRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.databinding.GuestPasswordWarningDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.models.BothBaseWifi
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.AnalyticsConstants
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.PasswordUtil
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel.WhatToChange
import com.lordalin.es.miwifi.viewmodels.factory.MyNewNetworkViewModelFactory
import customViews.TextViewMovistarBold
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Screen for changing the main Wi-Fi name and password and the guest Wi-Fi name, each through its
 * own dialog. Each dialog builds a fresh binding whenever it is opened.
 *
 * Screen showing the profile's normal and 5G Wi-Fi names and passwords. After a manual Wi-Fi
 * reconnect, it reloads them from the router.
 */
class MyNewNetwork : WifiRequiredAppCompatActivity() {

    /**
     * Inflated in onCreate; every method that touches the screen reads its views through this
     * binding, so none of them may run before onCreate assigns it.
     */
    private lateinit var binding: ActivityMyNewNetworkBinding

    /**
     * Resolved on first use, which is the viewModel lookup in onCreate; the !! throws
     * NullPointerException when the application has no current profile. Only
     * summonManuallyConnectDialog reads it directly, while the rest of the code goes through
     * viewModel.profile.
     */
    private val currentProfile: Profile by lazy {
        MyWifiApplication.getCurrentProfile()!!
    }

    /**
     * Built with a factory that receives the profile and the application; ViewModelProvider keeps
     * one instance for this activity across configuration changes, so all observers in onCreate
     * listen to the same view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, MyNewNetworkViewModelFactory(
                currentProfile,
                application
            )
        ).get(
            MyNewNetworkViewModel::class.java
        )
    }

    /**
     * Each flag records whether the matching password view shows clear text; only the toggle
     * observers flip it, together with the transformation method and the eye icon, so flag and
     * view stay in step.
     */
    private var isWifiPwVisible = false
    private var isWifiPlusPwVisible = false
    private var isWifiGuestPwVisible = false


    /**
     * True from showLoadingDialog until a ChangeResult arrives; while true, back presses and the
     * loading dialog's back key show a wait toast instead of closing the screen.
     */
    private var processing = false

    /**
     * Main-dispatcher scope for the connection check and the router reload, so their UI steps run
     * on the main thread; cancelled in onDestroy.
     */
    private val reloadScope = MainScope()

    /**
     * Armed by the first back press while work is pending; nothing here sets it back to false, so
     * any later back press while busy exits the app.
     */
    private var backPressed = false

    /**
     * Set by setIsConnectedToWhatWifi; they choose which credentials ensureConnected re-checks and
     * which password and name the reconnect dialog shows.
     */
    private var isConnectedTo24Wifi = false
    private var isConnectedToWifiPlus = false

    /**
     * isFromChange is set by showLoadingDialog and cleared in checkConnectedWifi, so the first
     * resume after a change only re-checks the connection. comingFromManualWifiReconnect is set
     * when the reconnect dialog opens and cleared by processComingFromManualWifiReconnect, so the
     * reload runs once per reconnect.
     */
    private var isFromChange = false
    private var comingFromManualWifiReconnect = false

    /**
     * Set by setIsNewCliFw on a band steering BSSID match; it is treated like the 2.4 GHz
     * connection when credentials are chosen.
     */
    private var connectedToSecond5g = false

    /**
     * Only passed to the online base port adapter; true from API 29 (Q) upwards.
     */
    private var isAndroidQorMore = false

    /**
     * The OK branch of the wifiChangeResult observer reads this, so every path that calls
     * afterSsidPwdChanged sets it first.
     */
    private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange

    /**
     * The Dialog objects are created once and reused, and each open only swaps the content view.
     * The Wi-Fi Plus name and password dialogs also live in changeWifiNameDialog and
     * changeWifiPasswordDialog, which is why their cancel events dismiss those two.
     */
    private val changeWifiNameDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val changeWifiPasswordDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val changeGuestWifiNameDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val changeGuestWifiPasswordDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val guestPasswordWarningDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    private val shareOptionsDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    /**
     * Full-screen style. It is shown by showLoadingDialog while a change is pending, and
     * onBackPressed and ensureConnectedWifi check whether it is showing.
     */
    private val loadingDialog by lazy {
        Dialog(this, R.style.customDialogFullScreen)
    }

    private val wifiChangedDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    /**
     * Each holds the binding of the dialog opened last. The Logic methods read the typed text from
     * them, so a dialog must have been opened before its Logic runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wifiNameDialogBinding: MyWifiWifiNameDialogBinding
    private lateinit var wifiPasswordDialogBinding: MyWifiWifiPasswordDialogBinding
    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var wifiGuestPasswordDialogBinding: MyWifiGuestWifiPasswordDialogBinding
    private lateinit var wifiPlusNameDialogBinding: MyWifiWifiPlusNameDialogBinding
    private lateinit var wifiPlusPasswordDialogBinding: MyWifiWifiPlusPasswordDialogBinding
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiChangedDialogBinding: WifiChangedDialogBinding

    /**
     * Holds the value typed in a change dialog. It must be set before the guest password
     * warning is accepted, because that handler reads it.
     * Must be set before setDatesAndNavigate reaches a branch that reads it, or access throws
     * UninitializedPropertyAccessException.
     * whatToChange and changedValue always hold the last requested change and must be set before
     * afterSsidPwdChanged is called.
     */
    private lateinit var changedValue: String

    /**
     * Delivered by the view model through wifiChangeResult. OK redraws the changed field,
     * ROUTER_ERROR opens the generic error screen, and the other four open the manual reconnect
     * dialog with a title chosen by the reason.
     */
    enum class ChangeResult {
        OK, // Completed
        OUT_FROM_SMART_WIFI, // Needs to reconnect, User was out of the smart-wifi area
        TIMEOUT_RECONNECT, // Needs to reconnect, Timeout while waiting to apply changes
        ROUTER_ERROR, // Needs to reconnect, Router returned exception
        MANUAL_RECONNECTION_NEEDED, // Needs to reconnect, Router needs to be restarted to check if there were changes
        USER_CANCELED
    }

    companion object {
        private const val LOG_TAG = "MyNewNetworkActivity"

        /**
         * These serve as startActivityForResult request codes for the success splash screens and
         * as the type argument of launchShare and shareClick. A splash returning OK therefore
         * shares the same network that was changed, so the three values must stay distinct.
         */
        private const val WIFI_REQUEST_CODE = 0
        private const val GUEST_REQUEST_CODE = 1
        private const val WIFI_PLUS_REQUEST_CODE = 2

        @JvmField
        var specialChar: Pattern = Pattern.compile(".*[`~!@#\$%^&*()\\-_=+\\\\|\\[{\\]};:\'\",<.>/?].*")
    }

    /**
     * Reads the offline flag, fills the device counters, sets up the base port lists and then
     * registers every observer; the Wi-Fi data itself is drawn later by fillData, once
     * contentLoaded reaches 2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyNewNetworkBinding.inflate(layoutInflater).apply{
            this.lifecycleOwner = this@MyNewNetwork
            this.viewModel = this@MyNewNetwork.viewModel
        }
        setContentView(binding.root);

        // TODO: Better detector
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isAndroidQorMore = true
        }

        // When extras exist but lack the key, getBoolean returns false, so the screen runs online.
        if (intent.extras != null) {
            offlineMode = intent.extras!!.getBoolean(ARG_OFFLINE_MODE, false)
        }

        comingFromManualWifiReconnect = false;

        AnalyticsManager.sendScreenViewEvent("MyNetwork", this.javaClass.simpleName)

        // Each count comes from the shared Devices instance and is passed twice, once to pick the
        // plural form and once as the format argument; offline the counters keep their layout text
        // and the status bar turns grey.
        if (!offlineMode) {
            binding.myNewNetworkContent.networkWifi.newWifiConnectedDevicesCount.setText(resources.getQuantityString(
                    R.plurals.connected_device_count_plural_uncolored_short,
                    Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI),
                    Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI)
            ))
            binding.myNewNetworkContent.networkEthernet.newEthernetConnectedDevicesCount.setText(
                    resources.getQuantityString(
                            R.plurals.connected_device_count_plural_uncolored_short,
                            Devices.getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET),
                            Devices.getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET)
                    )
            )
            binding.myNewNetworkContent.networkWifiPlus.newWifiPlusConnectedDevicesCount.setText(
                    resources.getQuantityString(
                            R.plurals.connected_device_count_plural_uncolored_short,
                            Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS), Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS)
                    )
            )
        } else {
            showGreyStatusBar()
        }

        // The Wi-Fi Plus section is hidden only when the screen is online, a router access exists
        // and it reports no Wi-Fi Plus; a null routerAccess leaves the section visible. Offline,
        // showOffLineModeUI decides from the stored 5 GHz SSID instead.
        var routerAccess = RouterAccess.getInstance()
        if (!offlineMode && routerAccess != null && !routerAccess.hasWifiPlus()) {
            binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.GONE
        }

        val layoutManager = LinearLayoutManager(this)
        val rvNewBasePort = binding.myNewNetworkContent.rvNewBasePortView
        rvNewBasePort.layoutManager = layoutManager
        // Nested scrolling is off, so the list scrolls with the surrounding content instead of on
        // its own.
        rvNewBasePort.setNestedScrollingEnabled(false);

        val featureLayoutManager = LinearLayoutManager(this)
        val rvNewBasePortFeature = binding.myNewNetworkContent.rvNewBasePortFeatureView
        rvNewBasePortFeature.layoutManager = featureLayoutManager
        rvNewBasePortFeature.setNestedScrollingEnabled(false);

        // Both base port lists show only while an extender is connected. Offline uses a different
        // adapter that also gets the profile, while the features list uses the same adapter in
        // both modes.
        if (currentProfile.isAnyAmpliConnected) {
            if (!offlineMode) {
                rvNewBasePort.adapter = MyNewNetworkRecyclerViewBasePortAdapter(
                        this,
                        currentProfile.getOnlineBasePortList(),
                        isAndroidQorMore
                )
            } else {
                rvNewBasePort.adapter = OfflineModeRecyclerViewBasePortAdapter(
                        this,
                        currentProfile.getOnlineBasePortList(),
                        currentProfile
                )
            }
            rvNewBasePortFeature.adapter = MyNewNetworkRecyclerViewBasePortFeaturesAdapter(this, currentProfile.getOnlineBasePortList())

        } else {
            rvNewBasePort.visibility = View.GONE
            rvNewBasePortFeature.visibility = View.GONE
        }

        /***********************************************************************************/
        /** Observers and onClicks **/
        /***********************************************************************************/

        // Password section observers
        viewModel.showWifiPasswordDialogEvent.observe(this, Observer{
            // Edit dialogs open only online; offline the event is ignored, which matches the
            // hidden edit icons.
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPwd")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPwd")
                changeWifiPasswordDialog()
            }
        })

        // Fired by the dialog's Accept button; the Logic method reads the typed text from the
        // dialog's binding.
        viewModel.changeWifiPasswordDialogEvent.observe(this, Observer{
            changeWifiPasswordLogic()
        })

        // Cancel only closes the dialog; whatToChange and changedValue stay as they were.
        viewModel.dismissWifiPasswordDialogEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeWifiPasswordDialog.dismiss()
        })

        // SSID section observers
        viewModel.showWifiNameDialogEvent.observe(this, Observer{
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiName")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiName")
                changeWifiNameDialog()
            }
        })

        viewModel.changeWifiNameDialogEvent.observe(this, Observer{
            changeWifiNameLogic()
        })

        viewModel.dismissWifiNameDialogEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeWifiNameDialog.dismiss()
        })

        //WiFi+ observers
        viewModel.showWifiPlusPasswordDialogEvent.observe(this, Observer{
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPlusPwd")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPlusPwd")
                changeWifiPlusPasswordDialog()
            }
        })

        viewModel.changeWifiPlusPasswordDialogEvent.observe(this, Observer{
            changeWifiPlusPasswordLogic()
        })

        viewModel.dismissWifiPlusPasswordDialogEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            // The Wi-Fi Plus password dialog is hosted in changeWifiPasswordDialog, so this
            // dismisses it.
            changeWifiPasswordDialog.dismiss()
        })

        viewModel.showWifiPlusNameDialogEvent.observe(this, Observer{
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPlusName")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPlusName")
                changeWifiPlusNameDialog()
            }
        })

        viewModel.changeWifiPlusNameDialogEvent.observe(this, Observer{
            changeWifiPlusNameLogic()
        })

        viewModel.dismissWifiPlusNameDialogEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            // The Wi-Fi Plus name dialog is hosted in changeWifiNameDialog, so this dismisses it.
            changeWifiNameDialog.dismiss()
        })

        //WiFi Guest observers
        viewModel.showWifiGuestPasswordDialogEvent.observe(this, Observer{
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditGuestWiFiPwd")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditGuestWiFiPwd")
                changeWifiGuestPasswordDialog()
            }
        })

        viewModel.changeWifiGuestPasswordDialogEvent.observe(this, Observer{
            changeWifiGuestPasswordLogic()
        })

        viewModel.dismissWifiGuestPasswordDialogEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeGuestWifiPasswordDialog.dismiss()
        })

        viewModel.showWifiGuestNameDialogEvent.observe(this, Observer{
            if (!offlineMode) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditGuestWiFiName")
                AnalyticsManager.sendPopUpEvent("MyNetwork", "EditGuestWiFiName")
                changeWifiGuestNameDialog()
            }
        })

        viewModel.changeWifiGuestNameDialogEvent.observe(this, Observer{
            changeWifiGuestNameLogic()
        })

        viewModel.dismissWifiGuestNameDialogEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Cancel")
            changeGuestWifiNameDialog.dismiss()
        })
        // Reached after changeWifiGuestPasswordLogic found a new guest password equal to the main
        // one and stored it in changedValue. Accepting still validates it: an invalid value opens
        // the validation error screen, and a valid one starts the guest password change.
        viewModel.acceptGuestPwdWarningDialogEvent.observe(this, Observer{
            guestPasswordWarningDialog.dismiss()
            if (!Wifi.isValidPassword(changedValue)) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent: Intent = Intent(this@MyNewNetwork, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@MyNewNetwork.startActivity(intent)
            } else {
                whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
                viewModel.afterSsidPwdChanged(whatToChange, changedValue);
                showLoadingDialog();
            }
        })

        // Declining reopens the guest password dialog with a newly inflated binding instead of
        // submitting.
        viewModel.dismissGuestPwdWarningDialogEvent.observe(this, Observer{
            guestPasswordWarningDialog.dismiss();
            changeWifiGuestPasswordDialog();
        })

        // processing is cleared before dismissWaitDialog, so a back press after the result leaves
        // normally. For example, a CHANGE_WIFI_PASSWORD request ending in OK runs
        // setDatesAndNavigate, which redraws the password and opens the success splash, while
        // TIMEOUT_RECONNECT opens the reconnect dialog.
        viewModel.wifiChangeResult.observe(this, Observer{result: ChangeResult ->
            Log.d(LOG_TAG, "Change result : $result")
            processing = false
            dismissWaitDialog()
            if (MyNewNetwork.ChangeResult.OK == result) {
                setDatesAndNavigate(whatToChange)
            } else if (MyNewNetwork.ChangeResult.ROUTER_ERROR == result) {
                AnalyticsManager.sendErrorEvent("genericError", "MyNetwork")
                startActivity(Intent(this@MyNewNetwork, PinkGenericErrorScreen::class.java))
            } else if (MyNewNetwork.ChangeResult.USER_CANCELED == result ||
                    MyNewNetwork.ChangeResult.MANUAL_RECONNECTION_NEEDED == result ||
                    MyNewNetwork.ChangeResult.OUT_FROM_SMART_WIFI == result ||
                    MyNewNetwork.ChangeResult.TIMEOUT_RECONNECT == result) {
                summonManuallyConnectDialog(result)
            }
        })

        //WiFi Info events
        viewModel.openWifiInfoEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "WiFiFaq")
            // The three info events open the same explanation screen and differ only in the
            // analytics name and the CALLER_ACTIVITY extra.
            val intent: Intent = Intent(this@MyNewNetwork, WiFiTypesExplanationScreen::class.java)
            intent.putExtra("CALLER_ACTIVITY", "WiFiFaq")
            startActivity(intent)
        })
        //WiFiPlus Info events
        viewModel.openWifiPlusInfoEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "WiFiPlusFaq")
            val intent: Intent = Intent(this@MyNewNetwork, WiFiTypesExplanationScreen::class.java)
            intent.putExtra("CALLER_ACTIVITY", "WiFiPlusFaq")
            startActivity(intent)
        })
        //Guest Wifi Info events
        viewModel.openWifiGuestInfoEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "GuestWiFiFaq")
            val intent: Intent = Intent(this@MyNewNetwork, WiFiTypesExplanationScreen::class.java)
            intent.putExtra("CALLER_ACTIVITY", "GuestWiFiFaq")
            startActivity(intent)
        })

        //Shared wifi Info events
        viewModel.openShareWifiInfoEvent.observe(this, Observer{
            // Each share event passes its request code as the share type, so launchShare picks
            // that network's name and password.
            Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null); //LOGTRUST
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPwd");
            launchShare(WIFI_REQUEST_CODE);
        })
        //Shared wifi+ Info events
        viewModel.openShareWifiPlusInfoEvent.observe(this, Observer{
            Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null); //LOGTRUST
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPlusPwd");
            launchShare(WIFI_PLUS_REQUEST_CODE);
        })
        //Shared guest wifi Info events
        viewModel.openShareWifiGuestInfoEvent.observe(this, Observer{
            Logtrust.log(Logtrust.Action.SHARE_GUEST, null); //LOGTRUST
            AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareGuestWiFiPwd");
            launchShare(GUEST_REQUEST_CODE);
        })

        // Closes the share options dialog without sharing.
        viewModel.dismissShareInfoEvent.observe(this, Observer{
            shareOptionsDialog.dismiss()
        })

        //Observers relative to pressed events
        viewModel.toggleWifiPwdEvent.observe(this, Observer{
            if (!isWifiPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowWiFiPwd")
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_off, null)
                isWifiPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideWiFiPwd")
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifi.hidePwBtn.background = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye, null)
                isWifiPwVisible = false
            }
        })
        viewModel.toggleWifiPlusPwdEvent.observe(this, Observer {
            if (!isWifiPlusPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowWiFiPlusPwd")
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_off, null)
                isWifiPlusPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideWiFiPlusPwd")
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiPlus.hidePwPlusBtn.background = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye, null)
                isWifiPlusPwVisible = false
            }
        })
        viewModel.toggleWifiGuestPwdEvent.observe(this, Observer{
            if (!isWifiGuestPwVisible) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShowGuestWiFiPwd")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye_off, null)
                isWifiGuestPwVisible = true
            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "HideGuestWiFiPwd")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.myNewNetworkContent.networkWifiGuest.hidePwGuestBtn.background = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_eye, null)
                isWifiGuestPwVisible = false
            }
        })

        // Goes through onBackPressed, so the back button is also blocked while a change is
        // pending.
        viewModel.goBackEvent.observe(this, Observer{
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Back")
            onBackPressed()
        })

        // fillData runs only at 2 or above: an emission of 1 does nothing, and each later emission
        // of 2 or more draws the data again.
        viewModel.contentLoaded.observe(this, Observer{value ->
            Log.d(LOG_TAG, "Content loaded: $value")
            if (value >= 2) {
                fillData()
            }
        })

        /***********************************************************************************/

    }

    /**
     * The wait dialog is dismissed before the scope is cancelled, so coroutines in reloadScope do
     * not resume after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissWaitDialog()
        reloadScope.cancel()
    }

    /**
     * Draws the three strength icons from viewModel.profile; each setPasswordStrengthImage call
     * also sends a strength analytics event, so every fillData run sends three events.
     */
    private fun fillData() {

        val guestPassword = viewModel.profile.normalWifi.wifiGuestPassword
        val wifiPlusPassword = viewModel.profile.wifi5G.wifiPassword
        val wifiPassword = viewModel.profile.normalWifi.wifiPassword

        // Cleared first; in online mode showOffLineModeUI attaches the listener again, and in
        // offline mode it stays cleared.
        binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)

        showOffLineModeUI()

        setPasswordStrengthImage(guestPassword, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
        setPasswordStrengthImage(wifiPassword, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
        setPasswordStrengthImage(wifiPlusPassword, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)

    }

    /**
     * Launches the share for the given request once the started screen returns OK
     *
     * @param requestCode request of the started screen
     * @param resultCode  result of the started screen
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            launchShare(requestCode)
        }
    }

    /**
     * User changes the Wifi Guest state
     *
     * @param v The changes Wifi Guest Switch check box
     */
    private fun switchStatusChanged(v: View) {

        //Firsts update what to change
        whatToChange = WhatToChange.ENABLE_WIFI_GUEST


        // Sends the opposite of the stored guest state as text, so with isWifiGuestOn true the
        // value is "false". changedValue is left alone; the ENABLE_WIFI_GUEST branch of
        // setDatesAndNavigate reads the switch instead.
        viewModel.afterSsidPwdChanged(whatToChange, (!viewModel.profile.normalWifi.isWifiGuestOn).toString())

        showLoadingDialog()
    }

    /**
     * Called only for an OK result. Each change branch stores the current time under its own key
     * prefix through RouterDates and redraws the changed field. Password branches also start a
     * splash screen for a result, and its OK leads to launchShare for that network.
     * ENABLE_WIFI_GUEST stores no date and follows the switch's current checked state.
     */
    private fun setDatesAndNavigate(whatToChange: WhatToChange) {
        when (whatToChange) {
            WhatToChange.CHANGE_WIFI_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("SSID:", DateTime().millis)
                // The new name is read back from the profile, not from changedValue.
                binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text = viewModel.profile.normalWifi.wifiSsid
                // The listener is removed while the switch is unchecked, so setting isChecked does
                // not call switchStatusChanged and start another change; the guest rows are then
                // hidden.
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener(null)
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked = false
                binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ -> switchStatusChanged(binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch) }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            WhatToChange.CHANGE_WIFI_PLUS_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text = changedValue
            }
            WhatToChange.CHANGE_WIFI_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifi.wifiPwStrength, AnalyticsConstants.WifiType.Wifi)
                binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text = changedValue
                // The request codes come back through onActivityResult and select what
                // launchShare runs.
                startActivityForResult(Intent(this, WifiPasswordChangedGreenSplashScreen::class.java), WIFI_REQUEST_CODE)
            }
            WhatToChange.CHANGE_WIFI_PLUS_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("PLUS_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiPlus.wifiPlusPwStrength, AnalyticsConstants.WifiType.WiFiPlus)
                binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text = changedValue
                startActivityForResult(Intent(this, WifiPasswordChangedGreenSplashScreen::class.java), WIFI_PLUS_REQUEST_CODE)
            }
            // A checked switch shows the guest name and its rows, and an unchecked one hides them;
            // on the Chile flavor the title background also switches between the top-rounded and
            // fully rounded shapes.
            WhatToChange.ENABLE_WIFI_GUEST -> if (binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.isChecked) {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "CreateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "ACTIVE")
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = viewModel.profile.normalWifi.wifiGuestSsid
                if (Flavor.isChile()) {
                    binding.myNewNetworkContent.networkWifiGuest.wifiGuestTitle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rectangular_blue_only_top, null)
                }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.VISIBLE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.VISIBLE
            } else {
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "DesactivateGuestWiFi")
                AnalyticsManager.setProperty("GUEST_WIFI", "DESACTIVATED")
                if (Flavor.isChile()) {
                    binding.myNewNetworkContent.networkWifiGuest.wifiGuestTitle.background = ResourcesCompat.getDrawable(resources, R.drawable.rounded_rectangular_blue_background, null)
                }
                binding.myNewNetworkContent.networkWifiGuest.guestWifiView.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.ibWifiGuestTitle.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiName.visibility = View.GONE
                binding.myNewNetworkContent.networkWifiGuest.rlGuestWifiPwd.visibility = View.GONE
            }
            WhatToChange.CHANGE_WIFI_GUEST_SSID -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_SSID:", DateTime().millis)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestTitle.text = changedValue
            }
            WhatToChange.CHANGE_WIFI_GUEST_PASSWORD -> {
                RouterDates.persistDiagnosisDateForCurrentProfile("GUEST_PWD:", DateTime().millis)
                setPasswordStrengthImage(changedValue, binding.myNewNetworkContent.networkWifiGuest.wifiGuestPwStrength, AnalyticsConstants.WifiType.GuestWiFi)
                binding.myNewNetworkContent.networkWifiGuest.tvWifiGuestPassTitle.text = changedValue
                startActivityForResult(Intent(this, GuestWifiPasswordChangedGreenSplashScreen::class.java), GUEST_REQUEST_CODE)
            }
            else -> {
            }
        }
    }

    /**
     * Opens the main name dialog with a fresh binding tied to the view model, an editor action
     * that only hides the keyboard, and a NameTextWatcher that keeps Accept disabled while the
     * field is empty.
     */
    private fun changeWifiNameDialog() {
        wifiNameDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_name_dialog, null, false)
        changeWifiNameDialog.setContentView(wifiNameDialogBinding.root)

        wifiNameDialogBinding.viewModel = viewModel

        wifiNameDialogBinding.lifecycleOwner = this
        val editText = wifiNameDialogBinding.editTextName
        // Enter or Done hides the keyboard and returns true to consume the action; any other
        // action returns false and is handled as usual.
        editText.setOnEditorActionListener { _, actionId, event ->
            // When user press 'Enter' key on keyboard or 'DONE' key, dismiss keyboard
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        val btnAccept = wifiNameDialogBinding.btnAccept
        val textWatcher = NameTextWatcher(btnAccept)
        editText.addTextChangedListener(textWatcher)
        changeWifiNameDialog.show()
    }

    /**
     * An unchanged name only closes the dialog. An invalid name opens the validation error screen
     * and returns before the dismiss, so the dialog stays open. A valid new name stores
     * whatToChange and changedValue before afterSsidPwdChanged, because the result observer reads
     * them later.
     */
    private fun changeWifiNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiName")
        var ssid = viewModel.profile.normalWifi.wifiSsid
        val newSsid = wifiNameDialogBinding.editTextName.text.toString()

        if (ssid != newSsid) {
            if(!Wifi.isValidSsid(wifiNameDialogBinding.editTextName.text.toString())){
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            Logtrust.log(Logtrust.Action.SSID_24_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifi")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_SSID
            changedValue = wifiNameDialogBinding.editTextName.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showLoadingDialog()
        }
        changeWifiNameDialog.dismiss()

    }

    private fun changeWifiPasswordDialog(){

        wifiPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_password_dialog, null, false)
        changeWifiPasswordDialog.setContentView(wifiPasswordDialogBinding.root)

        wifiPasswordDialogBinding.viewModel = viewModel

        wifiPasswordDialogBinding.lifecycleOwner = this
        val editText = wifiPasswordDialogBinding.editTextPassword
        // For this router model the first tip is replaced with a model-specific text and the
        // second tip line is hidden.
        if(viewModel.profile.routerManufacturer == RouterManufacturer.VDSL_MITRASTAR_CO_V2){
            wifiPasswordDialogBinding.tvWifiPasswordDialogText.setText(R.string.wifi_password_tip_co_v2)
            wifiPasswordDialogBinding.tvWifiPasswordDialogText02.visibility = View.GONE
        }
        editText.setOnEditorActionListener { _, actionId, event ->
            // When user press 'Enter' key on keyboard or 'DONE' key, dismiss keyboard
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        val ivPasswordStrength = wifiPasswordDialogBinding.ivPasswordStrength
        val tvPasswordStrength = wifiPasswordDialogBinding.tvPasswordStrength

        // Set password strength image
        val password = viewModel.profile.normalWifi.wifiPassword
        // The indicator starts at the strength of the stored password, not of the empty field,
        // until the watcher sees typing.
        setPasswordDialogImage(password, tvPasswordStrength, ivPasswordStrength)

        val btnAccept = wifiPasswordDialogBinding.btnAccept
        val textWatcher = PasswordTextWatcher(btnAccept, this, tvPasswordStrength, ivPasswordStrength)
        editText.addTextChangedListener(textWatcher)
        changeWifiPasswordDialog.show()

    }

    private fun changeWifiPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPwd")
        var password = viewModel.profile.normalWifi.wifiPassword
        val newPassword = wifiPasswordDialogBinding.editTextPassword.text.toString()

        if (password != newPassword) {

            // The strength event is sent before validation, so an invalid password still records a
            // Change event. Typing the stored password again skips both and only dismisses the
            // dialog.
            sendPasswordEvent(
                "Change",
                AnalyticsConstants.WifiType.Wifi,
                PasswordUtil.getStrength(wifiPasswordDialogBinding.editTextPassword.text.toString())
            )
            if(!Wifi.isValidPassword(wifiPasswordDialogBinding.editTextPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            Logtrust.log(Logtrust.Action.PASSWORD_24_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifi")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PASSWORD
            changedValue = wifiPasswordDialogBinding.editTextPassword.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showLoadingDialog()
        }
        changeWifiPasswordDialog.dismiss()

    }

    private fun changeWifiGuestNameDialog() {
        wifiGuestNameDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_guest_wifi_name_dialog, null, false)
        changeGuestWifiNameDialog.setContentView(wifiGuestNameDialogBinding.root)

        wifiGuestNameDialogBinding.viewModel = viewModel

        wifiGuestNameDialogBinding.lifecycleOwner = this
        val editText = wifiGuestNameDialogBinding.editTextName
        editText.setOnEditorActionListener { _, actionId, event ->
            // When user press 'Enter' key on keyboard or 'DONE' key, dismiss keyboard
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        val btnAccept = wifiGuestNameDialogBinding.btnAccept
        val textWatcher = NameTextWatcher(btnAccept)
        editText.addTextChangedListener(textWatcher)
        changeGuestWifiNameDialog.show()
    }

    /**
     * Same steps as the main name dialog, but hosted in changeWifiNameDialog, with an inline
     * watcher that only toggles Accept.
     */
    private fun changeWifiPlusNameDialog() {
        wifiPlusNameDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.my_wifi_wifi_plus_name_dialog,
            null,
            false
        )
        changeWifiNameDialog.setContentView(wifiPlusNameDialogBinding.root)
        wifiPlusNameDialogBinding.viewModel = viewModel
        wifiPlusNameDialogBinding.lifecycleOwner = this

        val etNetworkName = wifiPlusNameDialogBinding.editTextName
        // keyEvent is null for IME actions, so the safe call makes the key test false and the
        // action id alone decides.
        etNetworkName.setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etNetworkName.windowToken, 0)
                true
            } else false
        }

        val btnAccept = wifiPlusNameDialogBinding.btnAccept
        etNetworkName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                btnAccept.isEnabled = !s.isNullOrEmpty()
            }
        })

        changeWifiNameDialog.show()
    }

    private fun changeWifiPlusNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusName")

        val wifiSsid = viewModel.profile.wifi5G.wifiSsid
        // changedValue is assigned before the comparison, so it is overwritten even when the name
        // is unchanged and no change starts.
        changedValue = wifiPlusNameDialogBinding.editTextName.text.toString()
        if (wifiSsid != changedValue) {
            if (!Wifi.isValidSsid(changedValue)) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val showSSIDorPWErrorActivity =
                    Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                showSSIDorPWErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(showSSIDorPWErrorActivity)
                return
            }

            Logtrust.log(Logtrust.Action.SSID_5_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifiPlus")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PLUS_SSID
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showLoadingDialog()
        }
        changeWifiNameDialog.dismiss()
    }

    // Guest name
    private fun changeWifiGuestNameLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiName")

        // The guest name follows the same rule: an unchanged value closes the dialog, an invalid
        // one opens the error screen and keeps the dialog open.
        if (viewModel.profile.normalWifi.wifiGuestSsid != wifiGuestNameDialogBinding.editTextName.text.toString()) {
            if (!Wifi.isValidSsid(wifiGuestNameDialogBinding.editTextName.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val showSSIDorPWErrorActivity =
                    Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                showSSIDorPWErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(showSSIDorPWErrorActivity)
                return
            }

            Logtrust.log(Logtrust.Action.MODIFY_SSID_GUEST, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarNombreWifiInvitados")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_SSID
            changedValue = wifiGuestNameDialogBinding.editTextName.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showLoadingDialog()
        }
        changeGuestWifiNameDialog.dismiss()
    }

    // Guest password
    private fun changeWifiGuestPasswordLogic() {
        // With main password A and guest password B, typing A takes the first branch: the value is
        // stored and the warning dialog opens without validation or strength event. Typing B takes
        // neither branch and the dialog only closes. Any other value is validated and submitted.
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeGuestWifiPwd")

        val guestPassword = viewModel.profile.normalWifi.wifiGuestPassword
        val etPassword = wifiGuestPasswordDialogBinding.editText

        if (viewModel.profile.normalWifi.wifiPassword == etPassword.text.toString()
            && guestPassword != etPassword.text.toString()
        ) {
            changedValue = etPassword.text.toString()
            changeGuestWifiPasswordDialog.dismiss()
            showGuestWifiPasswordDialog()
        } else if (guestPassword != etPassword.text.toString()) {
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.GuestWiFi, PasswordUtil.getStrength(etPassword.text.toString()))

            if (!Wifi.isValidPassword(etPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val showSSIDorPWErrorActivity =
                    Intent(this@MyNewNetwork, PinkSSIDorPasswordValidationFail::class.java)
                showSSIDorPWErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(showSSIDorPWErrorActivity)
                return
            }

            Logtrust.log(Logtrust.Action.MODIFY_PASSWORD_GUEST, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContraseñaWifiInvitados")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
            changedValue = etPassword.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showLoadingDialog()
        }
        changeGuestWifiPasswordDialog.dismiss()
    }

    private fun changeWifiGuestPasswordDialog() {
        wifiGuestPasswordDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.my_wifi_guest_wifi_password_dialog,
            null,
            false
        )
        changeGuestWifiPasswordDialog.setContentView(wifiGuestPasswordDialogBinding.root)
        wifiGuestPasswordDialogBinding.viewModel = viewModel
        wifiGuestPasswordDialogBinding.lifecycleOwner = this

        val etPassword = wifiGuestPasswordDialogBinding.editText
        etPassword.setOnEditorActionListener { textView, i, keyEvent ->
            if (keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etPassword.windowToken, 0)
                true
            } else false
        }

        val ivGuestPasswordStrength = wifiGuestPasswordDialogBinding.ivGuestPasswordStrength
        val tvGuestPasswordStrength = wifiGuestPasswordDialogBinding.tvGuestPasswordStrength

        setPasswordDialogImage(viewModel.profile.normalWifi.wifiGuestPassword, tvGuestPasswordStrength, ivGuestPasswordStrength)

        // Accept is looked up by id on the Dialog, so it is nullable and set with a safe call; the
        // inline watcher also refreshes the strength indicator on each keystroke.
        val btnAccept = changeGuestWifiPasswordDialog.findViewById<Button>(R.id.btnAccept)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Refresh the strength indicator while the password is typed
                setPasswordDialogImage(s.toString(), tvGuestPasswordStrength, ivGuestPasswordStrength)
                btnAccept?.isEnabled = !s.isNullOrEmpty()
            }
        })

        changeGuestWifiPasswordDialog.show()
    }

    private fun showGuestWifiPasswordDialog() {
        // Kept local because only the view model uses it: accept and dismiss come back through
        // acceptGuestPwdWarningDialogEvent and dismissGuestPwdWarningDialogEvent.
        val guestPasswordWarningDialogBinding = DataBindingUtil.inflate<GuestPasswordWarningDialogBinding>(
            LayoutInflater.from(this),
            R.layout.guest_password_warning_dialog,
            null,
            false
        )
        guestPasswordWarningDialog.setContentView(guestPasswordWarningDialogBinding.root)
        guestPasswordWarningDialogBinding.viewModel = viewModel
        guestPasswordWarningDialogBinding.lifecycleOwner = this

        guestPasswordWarningDialog.show()
    }

    private fun changeWifiPlusPasswordDialog() {
        wifiPlusPasswordDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.my_wifi_wifi_plus_password_dialog, null, false)
        // Hosted in changeWifiPasswordDialog, and the strength indicator starts from the stored 5
        // GHz password.
        changeWifiPasswordDialog.setContentView(wifiPlusPasswordDialogBinding.root)
        wifiPlusPasswordDialogBinding.viewModel = viewModel
        wifiPlusPasswordDialogBinding.lifecycleOwner = this
        val et = wifiPlusPasswordDialogBinding.editTextPassword
        et.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(et.windowToken, 0)
                true
            } else false
        }
        val ivPasswordStrength = wifiPlusPasswordDialogBinding.ivPasswordStrength
        val tvPasswordStrength = wifiPlusPasswordDialogBinding.tvPasswordStrength
        setPasswordDialogImage(viewModel.profile.wifi5G.wifiPassword, tvPasswordStrength, ivPasswordStrength)
        val btnAccept = wifiPlusPasswordDialogBinding.btnAccept
        et.addTextChangedListener(PasswordTextWatcher(btnAccept, this, tvPasswordStrength, ivPasswordStrength))
        changeWifiPasswordDialog.show()
    }

    private fun changeWifiPlusPasswordLogic() {
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "OK")
        AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ChangeWifiPlusPwd")
        // Same order as the main password: the strength event is sent, then validation runs, then
        // whatToChange and changedValue are stored before the request.
        if (viewModel.profile.wifi5G.wifiPassword != wifiPlusPasswordDialogBinding.editTextPassword.text.toString()) {
            sendPasswordEvent("Change", AnalyticsConstants.WifiType.WiFiPlus, PasswordUtil.getStrength(wifiPlusPasswordDialogBinding.editTextPassword.text.toString()))
            if (!Wifi.isValidPassword(wifiPlusPasswordDialogBinding.editTextPassword.text.toString())) {
                AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                val intent = Intent(this, PinkSSIDorPasswordValidationFail::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                return
            }
            Logtrust.log(Logtrust.Action.PASSWORD_5_CHANGE, null)
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "FinModificarContrase\u00f1aWifiPlus")
            whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_PLUS_PASSWORD
            changedValue = wifiPlusPasswordDialogBinding.editTextPassword.text.toString()
            viewModel.afterSsidPwdChanged(whatToChange, changedValue)
            showLoadingDialog()
        }
        changeWifiPasswordDialog.dismiss()
    }

    /**
     * ssid and password come from the profile by type, where any value other than
     * GUEST_REQUEST_CODE or WIFI_PLUS_REQUEST_CODE means the main Wi-Fi. On the Argentina flavor
     * the text is shared at once through a system chooser; otherwise the share options dialog
     * opens and its OK calls shareClick.
     */
    private fun launchShare(type: Int) {
        // The binding is inflated and set on the dialog on both paths, but on the Argentina path
        // the dialog is never shown.
        shareCredentialsDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.share_credentials_dialog, null, false)
        shareOptionsDialog.setContentView(shareCredentialsDialogBinding.root)
        shareCredentialsDialogBinding.viewModel = viewModel
        shareCredentialsDialogBinding.lifecycleOwner = this
        val btnOK = shareCredentialsDialogBinding.btnOK
        val ssid: String
        val password: String
        when (type) {
            GUEST_REQUEST_CODE -> {
                ssid = viewModel.profile.normalWifi.wifiGuestSsid
                password = viewModel.profile.normalWifi.wifiGuestPassword
            }
            WIFI_PLUS_REQUEST_CODE -> {
                ssid = viewModel.profile.wifi5G.wifiSsid
                password = viewModel.profile.wifi5G.wifiPassword
            }
            else -> {
                ssid = viewModel.profile.normalWifi.wifiSsid
                password = viewModel.profile.normalWifi.wifiPassword
            }
        }
        if (Flavor.isArgentina()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            when (type) {
                GUEST_REQUEST_CODE -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareGuestWiFiPwdNative")
                    // share_pass_desc takes the network name and then the password as its two
                    // format arguments.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_pass_desc), ssid, password))
                    val intent = Intent.createChooser(shareIntent, resources.getString(R.string.share_guest_wifi_via))
                    startActivity(intent)
                }
                WIFI_PLUS_REQUEST_CODE -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPlusPwdNative")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_pass_desc), ssid, password))
                    val wifiplus = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                    startActivity(wifiplus)
                }
                else -> {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ShareWiFiPwdNative")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.share_pass_desc), ssid, password))
                    val wifiBasic = Intent.createChooser(shareIntent, resources.getString(R.string.share_wifi_via))
                    startActivity(wifiBasic)
                }
            }
        } else {
            // OK becomes clickable and green once any option in the group is picked.
            shareCredentialsDialogBinding.rgShareOptions.setOnCheckedChangeListener { radioGroup, i ->
                btnOK.isClickable = true
                btnOK.setTextColor(ResourcesCompat.getColor(resources, R.color.pine_green, null))
            }
            val ssidShared = ssid
            val passwordShared = password
            btnOK.setOnClickListener { view -> shareClick(type, ssidShared, passwordShared, view) }
            shareOptionsDialog.show()
        }
    }

    // shareType: 1 = guest wifi, 2 = wifi plus, anything else = main wifi
    private fun shareClick(
        shareType: Int,
        ssid: String,
        password: String,
        caller: View?
    ) {
        // Send text opens a chooser with the formatted credentials; Generate QR opens
        // GenerateQrScreen with SSID, PASSWORD and a CALLER_ACTIVITY naming the network. With
        // neither option checked, only the dialog closes.
        if (shareCredentialsDialogBinding.rbSendCredentials.isChecked) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            var text: String
            when (shareType) {
                GUEST_REQUEST_CODE -> {
                    AnalyticsManager.sendSimpleClickEvent(
                        "MyNetwork",
                        "ShareGuestWiFiPwdNative"
                    )
                    text =
                        getString(R.string.share_pass_desc) //Customize message to send.
                    text = String.format(text, ssid, password)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            resources.getString(R.string.share_guest_wifi_via)
                        )
                    )
                }
                WIFI_PLUS_REQUEST_CODE -> {
                    AnalyticsManager.sendSimpleClickEvent(
                        "MyNetwork",
                        "ShareWiFiPlusPwdNative"
                    )
                    text = getString(R.string.share_pass_desc)
                    text = String.format(text, ssid, password)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            resources.getString(R.string.share_wifi_via)
                        )
                    )
                }
                else -> {
                    AnalyticsManager.sendSimpleClickEvent(
                        "MyNetwork",
                        "ShareWiFiPwdNative"
                    )
                    text =
                        getString(R.string.share_pass_desc) //Customize message to send.
                    text = String.format(text, ssid, password)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            resources.getString(R.string.share_wifi_via)
                        )
                    )
                }
            }
        } else if (shareCredentialsDialogBinding.rbGenerateQr.isChecked) {
            var callerType = "ShareWiFiPwdQr"
            when (shareType) {
                GUEST_REQUEST_CODE -> {
                    callerType = "ShareGuestWiFiPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", callerType)
                }
                WIFI_PLUS_REQUEST_CODE -> {
                    callerType = "ShareWiFiPlusPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", callerType)
                }
                else -> {
                    callerType = "ShareWiFiPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", callerType)
                }
            }
            // The chained putExtra calls all act on the same intent, so it carries all three
            // extras.
            val intent = Intent(this, GenerateQrScreen::class.java)
            intent.putExtra("SSID", ssid)
                .putExtra("PASSWORD", password)
                .putExtra("CALLER_ACTIVITY", callerType)
            startActivity(intent)
        }
        shareOptionsDialog.dismiss()
    }

    override fun onBackPressed() {
        // Leaves only when no loading dialog shows and nothing is processing. While busy, the
        // first press shows a toast and arms backPressed; a later press dismisses the wait dialog,
        // finishes the task's activities and ends the process.
        if (!loadingDialog.isShowing && !processing) {
            finish()
        } else {
            Toast.makeText(
                loadingDialog.context,
                getString(R.string.wait_for_it_toast),
                Toast.LENGTH_LONG
            ).show()
            if (!backPressed) {
                backPressed = true
            } else {
                dismissWaitDialog()
                finishAffinity()
                System.exit(0)
            }
        }
    }

    private fun showLoadingDialog() {
        processing = true
        isFromChange = true
        loadingDialog.setContentView(R.layout.loading_dialog)
        // The listener returns true for every key, so no key, back included, can dismiss this
        // dialog; back counts toward the forced exit only while processing is true.
        loadingDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && processing) {
                Toast.makeText(
                    loadingDialog.context,
                    getString(R.string.wait_for_it_toast),
                    Toast.LENGTH_LONG
                ).show()
                if (!backPressed) {
                    backPressed = true
                } else {
                    dismissWaitDialog()
                    finishAffinity()
                    System.exit(0)
                }
            }
            true
        })
        loadingDialog.show()
    }

    /**
     * Re-checks the connection with the credentials of the network the phone was on: the normal
     * ones for 2.4 GHz or the second 5G, the 5 GHz ones for Wi-Fi Plus. With neither flag set
     * nothing is called and nothing is thrown, so ensureConnectedWifi reports success.
     */
    @Throws(WifiNotFoundException::class)
    private fun ensureConnected(context: Context?) {
        if (isConnectedTo24Wifi||connectedToSecond5g)
            NetworkServicesAccess.ensureConnected(
                context,
                viewModel.profile.normalWifi.wifiSsid, viewModel.profile.normalWifi.wifiPassword)
        else if (isConnectedToWifiPlus)
            NetworkServicesAccess.ensureConnected(
                context,
                viewModel.profile.wifi5G.wifiSsid, viewModel.profile.wifi5G.wifiPassword)
    }

    private fun dismissWaitDialog() {
        // A subjectless when stops at the first match, so only the first showing dialog in this
        // order is dismissed; the guest warning and reconnect dialogs are not checked.
        when {
            loadingDialog.isShowing -> loadingDialog.dismiss()
            changeWifiNameDialog.isShowing -> changeWifiNameDialog.dismiss()
            changeWifiPasswordDialog.isShowing -> changeWifiPasswordDialog.dismiss()
            changeGuestWifiNameDialog.isShowing -> changeGuestWifiNameDialog.dismiss()
            changeGuestWifiPasswordDialog.isShowing -> changeGuestWifiPasswordDialog.dismiss()
            shareOptionsDialog.isShowing -> shareOptionsDialog.dismiss()
        }
    }

    private fun summonManuallyConnectDialog(reason: ChangeResult) {
        // Set first, so the next resume reloads the router configuration even if the user leaves
        // this dialog through the Wi-Fi picker.
        comingFromManualWifiReconnect = true
        val layoutInflater = LayoutInflater.from(this)
        wifiChangedDialogBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.wifi_changed_dialog, null, false)
        wifiChangedDialog.setContentView(wifiChangedDialogBinding.root)
        wifiChangedDialogBinding.viewModel = viewModel
        wifiChangedDialogBinding.lifecycleOwner = this
        wifiChangedDialog.setCancelable(false)
        wifiChangedDialog.setCanceledOnTouchOutside(false)
        val text = wifiChangedDialogBinding.tvNewPassContainer
        text.text = if (isConnectedTo24Wifi || connectedToSecond5g) currentProfile.normalWifi.wifiPassword else currentProfile.wifi5G.wifiPassword
        // OUT_FROM_SMART_WIFI always names the normal SSID, while TIMEOUT_RECONNECT and
        // USER_CANCELED name the network the phone was on; MANUAL_RECONNECTION_NEEDED keeps the
        // layout's own title and text.
        if (ChangeResult.OUT_FROM_SMART_WIFI == reason) {
            wifiChangedDialogBinding.tvTitle.text =
                getString(R.string.reconnect_out_smart_wifi_title)
            wifiChangedDialogBinding.tvText01.text = getString(
                R.string.reconnect_description,
                currentProfile.normalWifi.wifiSsid
            )
        } else if (ChangeResult.TIMEOUT_RECONNECT == reason || ChangeResult.USER_CANCELED == reason) {
            wifiChangedDialogBinding.tvTitle.text = getString(R.string.reconnect_timeout_title)
            wifiChangedDialogBinding.tvText01.text =
               if (isConnectedTo24Wifi || connectedToSecond5g) getString(
                    R.string.reconnect_description,
                    currentProfile.normalWifi.wifiSsid
                )else
               getString(
               R.string.reconnect_description,
               currentProfile.wifi5G.wifiSsid)
        }

        // Copies whatever the password view shows, labelled with the share subject string, then
        // reveals the copied notice.
        wifiChangedDialogBinding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                getString(R.string.sharepass_extra_subject),
                text.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            wifiChangedDialogBinding.tvKeyCopied.visibility = View.VISIBLE
        }
        // Opens the system Wi-Fi picker and closes the dialog, which cannot be closed by back or
        // by touching outside.
        wifiChangedDialogBinding.btnConnect.setOnClickListener {
            val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            wifiChangedDialog.dismiss()
        }
        wifiChangedDialog.show()
    }

    // The permission, location, Wi-Fi and profile checks are WifiRequiredAppCompatActivity's.
    override fun checkOnResume(): Boolean {
        // A normal resume runs the superclass checks first and returns false if they fail. It then
        // refreshes the connection flags and online or offline controls, runs the second-5G check
        // online, and handles a pending reconnect. After a change, only the background connection
        // check starts, and true is returned either way.
        if (!isFromChange) {
            if (!super.checkOnResume()) return false
            setIsConnectedToWhatWifi()
            showOffLineModeUI()
            if (!offlineMode) setIsNewCliFw()
            if (comingFromManualWifiReconnect) processComingFromManualWifiReconnect()
        } else {
            checkConnectedWifi()
        }
        return true
    }

    private suspend fun comingFromManualReconnectTask(): Boolean {
        // Reads both Wi-Fi configurations from the router on the IO dispatcher, stores them in the
        // profile and persists it; any exception is logged and gives false, which the caller turns
        // into the error screen.
        return withContext(Dispatchers.IO) {
            try {
                var bothBaseWifiConfiguration: BothBaseWifi =
                    RouterAccess.getInstance().bothBaseWifiConfiguration
                // Both branches store the result; when the first read has no main password, the
                // second read is stored whatever it holds.
                if (bothBaseWifiConfiguration.baseWifi.wifiPassword != null) {
                    viewModel.profile.normalWifi = bothBaseWifiConfiguration.baseWifi
                    viewModel.profile.wifi5G = bothBaseWifiConfiguration.baseWifi5G
                    PreferencesStorage.persistCurrentProfile()
                } else {
                    // Without a password the configuration is read a second time
                    bothBaseWifiConfiguration = RouterAccess.getInstance().bothBaseWifiConfiguration
                    viewModel.profile.normalWifi = bothBaseWifiConfiguration.baseWifi
                    viewModel.profile.wifi5G = bothBaseWifiConfiguration.baseWifi5G
                    PreferencesStorage.persistCurrentProfile()
                }
                true
            } catch (e: java.lang.Exception) {
                Log.e(LOG_TAG, "Error reloading wifi configuration", e)
                false
            }
        }
    }

    private fun processComingFromManualWifiReconnect() {
        // The flag is cleared before the profile check, so a failed check drops the reload instead
        // of retrying it on a later resume.
        if (!comingFromManualWifiReconnect) return
        else comingFromManualWifiReconnect = false
        if (!checkWifiAndProfile()) {
            return
        } else {
            // Runs on the main dispatcher: the reloading dialog shows its tip, the router read
            // suspends on IO, then the views are updated back on the main thread.
            reloadScope.launch {
                var reloadingDialog: Dialog?
                reloadingDialog =
                    Dialog(this@MyNewNetwork, R.style.customDialogFullScreen)
                reloadingDialog.setContentView(R.layout.loading_dialog)
                reloadingDialog.show()

                val textTips: TextView = reloadingDialog.findViewById(R.id.loadingtips)
                textTips.text = getString(R.string.reloading_wifi_tip)
                textTips.visibility = View.VISIBLE

                val isRouterConfigReloaded = comingFromManualReconnectTask()

                // Success redraws the strength icons through fillData and writes the four names
                // and passwords straight into their views; either way the reloading dialog is
                // cancelled.
                if (isRouterConfigReloaded) {
                    fillData()
                    binding.myNewNetworkContent.networkWifi.tvWifiNameTitle.text =
                        viewModel.profile.normalWifi.wifiSsid
                    binding.myNewNetworkContent.networkWifi.tvWifiPassTitle.text =
                        viewModel.profile.normalWifi.wifiPassword
                    binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusTitle.text =
                        viewModel.profile.wifi5G.wifiSsid
                    binding.myNewNetworkContent.networkWifiPlus.tvWifiPlusPassTitle.text =
                        viewModel.profile.wifi5G.wifiPassword

                    reloadingDialog.cancel()
                } else {
                    reloadingDialog.cancel()
                    startActivity(Intent(this@MyNewNetwork, PinkGenericErrorScreen::class.java))
                }

            }
        }

    }

    /**
     * Picks the low, medium or high icon for the strength and sends an analytics event with an
     * empty prefix; for example Wifi and Strong give "WiFiPwdStrong". strengthImage must not be
     * null, or the !! throws.
     */
    private fun setPasswordStrengthImage(
        password: String,
        strengthImage: ImageView?,
        wifiType: AnalyticsConstants.WifiType
    ) {
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_low,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Weak)
            }
            PasswordUtil.Strength.Good -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_med,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Good)
            }
            PasswordUtil.Strength.Strong -> {
                strengthImage!!.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_high,
                        null
                    )
                )
                sendPasswordEvent("", wifiType, PasswordUtil.Strength.Strong)
            }
        }
    }

    /**
     * Dialog counterpart of the strength icon: sets the label text, its colour and the icon, and
     * sends no analytics. Both dialog watchers call it on every keystroke.
     */
    fun setPasswordDialogImage(
        password: String,
        strengthText: TextViewMovistarBold,
        dialogImage: ImageView
    ) {
        when (PasswordUtil.getStrength(password)) {
            PasswordUtil.Strength.Weak -> {
                strengthText.text = resources.getString(R.string.password_strength_low)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.strength_low,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_low,
                        null
                    )
                )
            }
            PasswordUtil.Strength.Good -> {
                strengthText.text = resources.getString(R.string.password_strength_med)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.greenText,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_med,
                        null
                    )
                )
            }
            PasswordUtil.Strength.Strong -> {
                strengthText.text = resources.getString(R.string.password_strength_high)
                strengthText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.strength_high,
                        null
                    )
                )
                dialogImage.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.strength_high,
                        null
                    )
                )
            }
        }
    }

    private fun setIsConnectedToWhatWifi() {
        // Only the two router networks change the flags; any other connection leaves them as they
        // were.
        when (NetworkServicesAccess.getConnectedTo()) {
            NetworkServicesAccess.WifiConnectedTo.HGU_WIFI -> {
                isConnectedTo24Wifi = true
                isConnectedToWifiPlus = false
            }
            NetworkServicesAccess.WifiConnectedTo.HGU_WIFI_PLUS -> {
                isConnectedTo24Wifi = false
                isConnectedToWifiPlus = true
            }
            else -> {
            }
        }
    }

    /**
     * Sets connectedToSecond5g when the current BSSID, upper-cased, equals the stored band
     * steering BSSID. The stored value is compared as it is, so it matches only when held in upper
     * case; nothing here sets the flag back to false.
     */
    private fun setIsNewCliFw() {
        Log.d(LOG_TAG, "Checking CLI FW")
        val wifiManager = NetworkServicesAccess.getCurrentWifiInformation()
        val bandSteeringBssid = viewModel.profile.normalWifi.bandSteeringBssid

        if (wifiManager != null) {
            if (bandSteeringBssid != null) {
                Log.d(LOG_TAG, "It is CLI")
                if (wifiManager.connectionInfo.bssid?.uppercase() == bandSteeringBssid) {
                    Log.d(LOG_TAG, "It is connected to second 5G BSSID")
                    connectedToSecond5g = true
                }
            }
        }
    }

    private fun sendPasswordEvent(
        eventName: String,
        wifiType: AnalyticsConstants.WifiType,
        passwordStrength: PasswordUtil.Strength
    ) {
        // Builds the name from prefix, network and strength, so ("Change", GuestWiFi, Weak) gives
        // "ChangeGuestWiFiPwdWeak"; a network type outside the three listed adds nothing.
        var passwordName = eventName

        when (wifiType) {
            AnalyticsConstants.WifiType.Wifi -> {
                passwordName += "WiFiPwd"
            }
            AnalyticsConstants.WifiType.WiFiPlus -> {
                passwordName += "WiFiPlusPwd"
            }
            AnalyticsConstants.WifiType.GuestWiFi -> {
                passwordName += "GuestWiFiPwd"
            }
            else -> {
            }
        }
        when (passwordStrength) {
            PasswordUtil.Strength.Weak -> {
                passwordName += "Weak"
            }
            PasswordUtil.Strength.Good -> {
                passwordName += "Good"
            }
            PasswordUtil.Strength.Strong -> {
                passwordName += "Strong"
            }
        }

        AnalyticsManager.sendEvent(passwordName)
    }


    private fun checkConnectedWifi() {
        // On success isFromChange is cleared, the connection flags are refreshed and a pending
        // reconnect reload runs. On failure onResume is called again, and because isFromChange is
        // now false that resume runs the full checks.
        reloadScope.launch {
            val isConnectedTo = ensureConnectedWifi()
            isFromChange = false

            if (isConnectedTo) {
                Log.d(LOG_TAG, "EnsureConnectedWifi OK")
                setIsConnectedToWhatWifi()
                setIsNewCliFw()

                if (comingFromManualWifiReconnect) {
                    processComingFromManualWifiReconnect()
                }

            } else {
                Log.d(LOG_TAG, "EnsureConnectedWifi ERROR")
                onResume()
            }
        }
    }

    private suspend fun ensureConnectedWifi(): Boolean {
        // Returns false when ensureConnected throws; on success it also closes the loading dialog
        // if it is still showing.
        return withContext(Dispatchers.IO) {
            try {
                ensureConnected(applicationContext)
            } catch (e: Exception) {
                return@withContext false
            }

            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            true
        }
    }
    //region Functions
    // checkWifiAndProfile, isConnectedToCurrentProfile, checkAllPermissions, gpsStatusCheck,
    // buildAlertMessageNoGps, the offline flag and the startActivity that passes it on are
    // WifiRequiredAppCompatActivity's.

    override fun startActivity(intent: Intent) {
        // Every startActivity call in this class passes here; on API levels up to HONEYCOMB the
        // no-animation flag is added before the superclass handles the intent.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
        super.startActivity(intent)
    }

    private fun showOffLineModeUI() {
        // Online, the guest switch is enabled, the edit icons are shown and the switch listener is
        // attached. Offline, the switch is disabled, the edit icons become INVISIBLE so they keep
        // their space, and the text and eye buttons are re-anchored.
        if (!offlineMode) {
            /* Allow user interaction on the guest wifi Switch */
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(true)
            binding.myNewNetworkContent.networkWifi.ivEditNameGray.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.visibility = View.VISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.visibility =
                View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.visibility =
                View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.visibility =
                View.VISIBLE
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setOnCheckedChangeListener { _, _ ->
                switchStatusChanged(binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch)
            }

        } else {

            /* Don't allow user interaction on the guest wifi Switch */
            binding.myNewNetworkContent.networkWifiGuest.guestWifiSwitch.setEnabled(false)

            binding.myNewNetworkContent.networkWifi.ivEditNameGray.visibility = View.INVISIBLE
            binding.myNewNetworkContent.networkWifi.ivEditPassGray.visibility = View.INVISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusNameGray.visibility =
                View.INVISIBLE
            binding.myNewNetworkContent.networkWifiPlus.ivEditPlusPassGray.visibility =
                View.INVISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestNameGray.visibility =
                View.INVISIBLE
            binding.myNewNetworkContent.networkWifiGuest.ivEditGuestPassGray.visibility =
                View.INVISIBLE

            /* Move wifi text to the center vertically */
            val layoutParams =
                binding.myNewNetworkContent.networkWifi.tvWifi.layoutParams as RelativeLayout.LayoutParams
            // The same LayoutParams objects are later assigned to the Wi-Fi Plus and guest views
            // too, so a rule added to one applies to all views sharing it.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            val layoutParamsRelativeLayout =
                binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams as RelativeLayout.LayoutParams
            layoutParamsRelativeLayout.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParamsRelativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            binding.myNewNetworkContent.networkWifi.rlHidePwBtn.layoutParams =
                layoutParamsRelativeLayout

            // Hide the Wifi Plus section when its 5GHz SSID is a placeholder or empty
            if (viewModel.profile.wifi5G.wifiSsid == "**SSID**" ||
                viewModel.profile.wifi5G.wifiSsid.isEmpty() ||
                viewModel.profile.wifi5G.wifiSsid == "**NOSHEIT**") {
                binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility =
                    View.GONE
            } else {
                binding.myNewNetworkContent.networkWifiPlus.rlWifiPlusInfo.layoutParams =
                    layoutParams
                binding.myNewNetworkContent.networkWifiPlus.rlHidePwPlusBtn.layoutParams =
                    layoutParamsRelativeLayout
            }

            binding.myNewNetworkContent.networkWifiGuest.rlHidePwGuestBtn.layoutParams =
                layoutParamsRelativeLayout


        }
    }

    //endregion

    /**
     * Enables Accept only while the name field holds at least one character.
     */
    private class NameTextWatcher(private val btnAccept: Button) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            btnAccept.isEnabled = !s.isNullOrEmpty()
        }
    }

    /**
     * Refreshes the dialog's strength label and icon while the password is typed, and enables
     * Accept only while the field is not empty.
     */
    private class PasswordTextWatcher(
        private val btnAccept: Button,
        private val activity: MyNewNetwork,
        private val strengthText: TextViewMovistarBold,
        private val strengthImage: ImageView
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            activity.setPasswordDialogImage(s.toString(), strengthText, strengthImage)
            btnAccept.isEnabled = !s.isNullOrEmpty()
        }
    }
}
