package com.lordalin.es.miwifi.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException

class MyNewNetwork : WifiRequiredAppCompatActivity() {

    private var processing = false
    private var comingFromManualWifiReconnect = false
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiChangedDialogBinding: WifiChangedDialogBinding

    private var isConnectedTo24Wifi = false
    private var isConnectedToWifiPlus = false
    private var connectedToSecond5g = false
    private var isFromChange = false
    private var backPressed = false

    enum class ChangeResult {
        OK,
        OUT_FROM_SMART_WIFI,
        TIMEOUT_RECONNECT,
        ROUTER_ERROR,
        MANUAL_RECONNECTION_NEEDED,
        USER_CANCELED
    }

    // shareType: 1 = guest wifi, 2 = wifi plus, anything else = main wifi
    private fun shareClick(
        shareType: Int,
        ssid: String,
        password: String,
        caller: View?
    ) {
        // If neither option is checked, nothing is shared, but the dialog is still dismissed
        // below.
        if (shareCredentialsDialogBinding.rbSendCredentials.isChecked) {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            var text: String
            when (shareType) {
                1 -> {
                    AnalyticsManager.sendSimpleClickEvent(
                        "MyNetwork",
                        "ShareGuestWiFiPwdNative"
                    )
                    text =
                        getString(R.string.share_pass_desc) //Customize message to send.
                    // share_pass_desc takes the SSID first and then the password.
                    text = String.format(text, ssid, password)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            resources.getString(R.string.share_guest_wifi_via)
                        )
                    )
                }
                2 -> {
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
                1 -> {
                    callerType = "ShareGuestWiFiPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", callerType)
                }
                2 -> {
                    callerType = "ShareWiFiPlusPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", callerType)
                }
                else -> {
                    callerType = "ShareWiFiPwdQr"
                    AnalyticsManager.sendSimpleClickEvent("MyNetwork", callerType)
                }
            }
            // callerType is sent with the intent so the QR screen knows which network type is
            // being shared.
            val intent = Intent(this, GenerateQrScreen::class.java)
            intent.putExtra("SSID", ssid)
                .putExtra("PASSWORD", password)
                .putExtra("CALLER_ACTIVITY", callerType)
            startActivity(intent)
        }
        shareOptionsDialog.dismiss()
    }

    override fun onBackPressed() {
        // While the wait dialog is up or work is in progress, the first back press only arms
        // backPressed; a second press dismisses the wait dialog, closes every activity in the task
        // and ends the process.
        if (!waitForItDialog.isShowing && !processing) {
            finish()
        } else {
            Toast.makeText(
                waitForItDialog.context,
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

    private fun showWaitForItDialog() {
        processing = true
        // Once set, onResume skips the permission, GPS and profile checks and only calls
        // checkConnectedWifi.
        isFromChange = true
        waitForItDialog.setContentView(R.layout.loading_dialog)
        // The listener returns true for every key, so the dialog never handles back or any other
        // key itself; only back presses while processing reach the two-press exit below.
        waitForItDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && processing) {
                Toast.makeText(
                    waitForItDialog.context,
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
        waitForItDialog.show()
    }

    @Throws(WifiNotFoundException::class)
    private fun ensureConnected(context: Context?) {
        // Both 2.4 GHz and the second 5 GHz link reconnect to the normal Wi-Fi credentials, and
        // Wi-Fi Plus uses the wifi5G ones. If none of the flags is set, this does nothing.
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
        // Only the first showing dialog, in this order, is dismissed on each call.
        when {
            waitForItDialog.isShowing -> waitForItDialog.dismiss()
            changeWifiNameDialog.isShowing -> changeWifiNameDialog.dismiss()
            changeWifiPasswordDialog.isShowing -> changeWifiPasswordDialog.dismiss()
            changeGuestWifiNameDialog.isShowing -> changeGuestWifiNameDialog.dismiss()
            changeGuestWifiPasswordDialog.isShowing -> changeGuestWifiPasswordDialog.dismiss()
            shareOptionsDialog.isShowing -> shareOptionsDialog.dismiss()
        }
    }

    private fun summonManuallyConnectDialog(reason: ChangeResult) {
        comingFromManualWifiReconnect = true
        val layoutInflater = LayoutInflater.from(this)
        wifiChangedDialogBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.wifi_changed_dialog, null, false)
        wifiChangedDialog.setContentView(wifiChangedDialogBinding.root)
        wifiChangedDialogBinding.viewModel = viewModel
        wifiChangedDialogBinding.lifecycleOwner = this
        // The dialog cannot be cancelled, so the Connect button is the only way to close it.
        wifiChangedDialog.setCancelable(false)
        wifiChangedDialog.setCanceledOnTouchOutside(false)
        val text = wifiChangedDialogBinding.tvNewPassContainer
        // The password follows the same choice as ensureConnected: normal Wi-Fi for 2.4 GHz or the
        // second 5 GHz link, wifi5G otherwise.
        text.text = if (isConnectedTo24Wifi || connectedToSecond5g) currentProfile.normalWifi.wifiPassword else currentProfile.wifi5G.wifiPassword
        // For OK, ROUTER_ERROR and MANUAL_RECONNECTION_NEEDED the title and text keep the layout
        // defaults.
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
               if (isConnectedTo24Wifi) getString(
                    R.string.reconnect_description,
                    currentProfile.normalWifi.wifiSsid
                )else
               getString(
               R.string.reconnect_description,
               currentProfile.wifi5G.wifiSsid)
        }

        wifiChangedDialogBinding.btnCopy.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                getString(R.string.sharepass_extra_subject),
                text.text.toString()
            )
            clipboard.setPrimaryClip(clip)
            wifiChangedDialogBinding.tvKeyCopied.visibility = View.VISIBLE
        }
        wifiChangedDialogBinding.btnConnect.setOnClickListener {
            val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
            // The flag lets the Wi-Fi picker start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            wifiChangedDialog.dismiss()
        }
        wifiChangedDialog.show()
    }

    // The permission, location, Wi-Fi and profile checks are WifiRequiredAppCompatActivity's.
    override fun checkOnResume(): Boolean {
        // The full check sequence runs only on resumes that did not follow a change started here.
        if (!isFromChange) {
            if (!super.checkOnResume()) return false
            setIsConnectedToWhatWifi()
            showOffLineModeUI()
            // Firmware detection needs the router, so it is skipped in offline mode.
            if (!offlineMode) setIsNewCliFw()
            // Set when the manual reconnect dialog was shown, so the return from the system Wi-Fi
            // picker is handled here.
            if (comingFromManualWifiReconnect) processComingFromManualWifiReconnect()
        } else {
            checkConnectedWifi()
        }
        return true
    }
}
