package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.adapters.MyNewNetworkRecyclerViewBasePortFeaturesAdapter
import com.lordalin.es.miwifi.adapters.OfflineModeRecyclerViewBasePortAdapter
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.logic.Devices
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.Wifi
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

class MyNewNetwork : WifiRequiredAppCompatActivity() {

        private lateinit var binding: ActivityMyNewNetworkBinding;
        /**
         * Holds the value typed in a change dialog. It must be set before the guest password
         * warning is accepted, because that handler reads it.
         */
        private lateinit var changedValue: String;
        private var processing:Boolean = false;

        private var isWifiPwVisible: Boolean = false
        private var isWifiPlusPwVisible: Boolean = false
        private var isWifiGuestPwVisible: Boolean = false
        private var isAndroidQorMore: Boolean = false

        private var comingFromManualWifiReconnect: Boolean = false
        /**
         * Read by the result observer when a change reports OK, so it must be assigned before any
         * change is submitted to the view model.
         */
        private lateinit var whatToChange: MyNewNetworkViewModel.WhatToChange

        /**
         * How a submitted change ended. OK navigates on, ROUTER_ERROR opens the generic error
         * screen, and the other four all open the manual reconnection dialog.
         */
        enum class ChangeResult{
            OK,
            OUT_FROM_SMART_WIFI,
            TIMEOUT_RECONNECT,
            ROUTER_ERROR,
            MANUAL_RECONNECTION_NEEDED,
            USER_CANCELED
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState);

            // Giving the binding a lifecycle owner lets LiveData expressions in the layout refresh
            // themselves. Without it the bound views keep their first values.
            binding = ActivityMyNewNetworkBinding.inflate(layoutInflater).apply{
                this.lifecycleOwner = this@MyNewNetwork
                this.viewModel = this@MyNewNetwork.viewModel
            }
            setContentView(binding.root);

            // TODO: Better detector
            if (Build.VERSION.SDK_INT >= 29) {
                isAndroidQorMore = true
            }

            if (intent.extras != null) {
                // A missing extra or missing extras bundle both leave the screen in online mode.
                offlineMode = intent.extras!!.getBoolean("arg_offline_mode", false)
            }

            comingFromManualWifiReconnect = false;

            AnalyticsManager.sendScreenViewEvent("MyNetwork", this.javaClass.simpleName)

            // Counts are only filled in online. Each count is passed twice: once to choose the
            // plural form and once as the format argument. With 3 devices, for example, the
            // "other" form is picked and shows 3.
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
                // Offline mode only changes the status bar colour here. The counters keep their
                // layout defaults.
                showGreyStatusBar()
            }

            var rz = RouterAccess.getInstance()
            // The Wi-Fi+ section is hidden only when online, the router instance exists and it
            // reports no Wi-Fi+. Offline, or with no router instance, the section stays visible.
            if (!offlineMode && rz != null && !rz.hasWifiPlus()) {
                binding.myNewNetworkContent.networkWifiPlus.myNewNetworkWifiPlus.visibility = View.GONE
            }

            val layoutManager = LinearLayoutManager(this)
            val rvNewBasePort = binding.myNewNetworkContent.rvNewBasePortView
            rvNewBasePort.layoutManager = layoutManager
            // Nested scrolling is turned off so the enclosing layout scrolls these lists along
            // with the rest of the content.
            rvNewBasePort.setNestedScrollingEnabled(false);

            val featureLayoutManager = LinearLayoutManager(this)
            val rvNewBasePortFeature = binding.myNewNetworkContent.rvNewBasePortFeatureView
            rvNewBasePortFeature.layoutManager = featureLayoutManager
            rvNewBasePortFeature.setNestedScrollingEnabled(false);

            // Both base port lists depend on an amplifier being connected. Offline mode swaps only
            // the port adapter, which also receives the profile. The features adapter is the same
            // in both modes.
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
                // Edit dialogs never open in offline mode, so the change and dismiss events that
                // follow can only come from a dialog opened online.
                if (!offlineMode) {
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", "EditWiFiPwd")
                    AnalyticsManager.sendPopUpEvent("MyNetwork", "EditWiFiPwd")
                    changeWifiPasswordDialog()
                }
            })

            viewModel.changeWifiPasswordDialogEvent.observe(this, Observer{
                changeWifiPasswordLogic()
            })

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
            viewModel.acceptGuestPwdWarningDialogEvent.observe(this, Observer{
                guestPasswordWarningDialog.dismiss()
                // The guest password is checked only after the user accepts the warning. An
                // invalid value opens the validation failure screen and nothing is sent to the
                // router.
                if (!Wifi.isValidPassword(changedValue)) {
                    AnalyticsManager.sendErrorEvent("personalizarError", "MyNetwork")
                    val intent: Intent = Intent(this@MyNewNetwork, PinkSSIDorPasswordValidationFail::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@MyNewNetwork.startActivity(intent)
                } else {
                    // Set before the change is requested so the OK branch of the result observer
                    // navigates for the right field.
                    whatToChange = MyNewNetworkViewModel.WhatToChange.CHANGE_WIFI_GUEST_PASSWORD
                    viewModel.afterSsidPwdChanged(whatToChange, changedValue);
                    // The wait dialog stays up until wifiChangeResult delivers a result and
                    // dismisses it.
                    showWaitForItDialog();
                }
            })

            viewModel.dismissGuestPwdWarningDialogEvent.observe(this, Observer{
                // Declining the warning reopens the guest password dialog so the user can enter
                // another value.
                guestPasswordWarningDialog.dismiss();
                changeWifiGuestPasswordDialog();
            })

            viewModel.wifiChangeResult.observe(this, Observer{result: ChangeResult ->
                Log.d("MyNewNetworkActivity", "Change result : $result")
                // Every result clears the processing flag and closes the wait dialog before
                // branching. A new change can then start whatever the outcome.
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
                    // The result is passed on so the dialog can tell these four cases apart.
                    summonManuallyConnectDialog(result)
                }
            })

            //WiFi Info events
            viewModel.openWifiInfoEvent.observe(this, Observer{
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "WiFiFaq")
                val intent: Intent = Intent(this@MyNewNetwork, WiFiTypesExplanationScreen::class.java)
                // The CALLER_ACTIVITY extra is what tells the explanation screen which topic was
                // requested. The Wi-Fi+ and guest handlers below send their own values.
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
                Logtrust.log(Logtrust.Action.SHARE_24_WIFI, null); //LOGTRUST
                AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPwd");
                // The launchShare index is 0 for the main Wi-Fi, 1 for guest Wi-Fi and 2 for
                // Wi-Fi+. These handlers do not call it in numeric order, so match by network.
                launchShare(0);
            })
            //Shared wifi+ Info events
            viewModel.openShareWifiPlusInfoEvent.observe(this, Observer{
                Logtrust.log(Logtrust.Action.SHARE_5_WIFI, null); //LOGTRUST
                AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareWiFiPlusPwd");
                launchShare(2);
            })
            //Shared guest wifi Info events
            viewModel.openShareWifiGuestInfoEvent.observe(this, Observer{
                Logtrust.log(Logtrust.Action.SHARE_GUEST, null); //LOGTRUST
                AnalyticsManager.sendPopUpEvent("MyNetwork", "ShareGuestWiFiPwd");
                launchShare(1);
            })

            viewModel.dismissShareInfoEvent.observe(this, Observer{
                shareOptionsDialog.dismiss()
            })

            //Observers relative to pressed events
            viewModel.toggleWifiPwdEvent.observe(this, Observer{
                // Visibility is tracked in a flag rather than read back from the view.
                // HideReturnsTransformationMethod shows the text in plain form. The icon then
                // flips to eye_off, so its next tap hides the password again.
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
                // Same show and hide toggle as the main Wi-Fi, with its own flag so each network's
                // password is revealed independently.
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

            viewModel.goBackEvent.observe(this, Observer{
                AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Back")
                // Routed through onBackPressed so the back arrow behaves exactly like the system
                // back action.
                onBackPressed()
            })

            viewModel.contentLoaded.observe(this, Observer{value ->
                Log.d("MyNewNetworkActivity", "Content loaded: $value")
                // fillData runs only once the counter reaches 2. It runs again on every later
                // emission of 2 or more, so it must tolerate repeated calls.
                if (value >= 2) {
                    fillData()
                }
            })

            /***********************************************************************************/

        }
}
