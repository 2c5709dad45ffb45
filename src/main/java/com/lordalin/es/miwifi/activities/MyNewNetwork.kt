package com.lordalin.es.miwifi.activities

import android.app.Dialog
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityMyNewNetworkBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiGuestWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusNameDialogBinding
import com.lordalin.es.miwifi.databinding.MyWifiWifiPlusPasswordDialogBinding
import com.lordalin.es.miwifi.databinding.ShareCredentialsDialogBinding
import com.lordalin.es.miwifi.databinding.WifiChangedDialogBinding
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel
import com.lordalin.es.miwifi.viewmodels.factory.MyNewNetworkViewModelFactory
import java.util.regex.Pattern

class MyNewNetwork : WifiRequiredAppCompatActivity() {
    /**
     * Stays null until assigned, so every use must handle null.
     */
    private var binding: ActivityMyNewNetworkBinding? = null

    /**
     * Read once on first access and cached for this activity instance, so a later profile switch
     * is not seen here.
     */
    private val currentProfile: Profile by lazy {
        MyWifiApplication.getCurrentProfile()!!
    }

    /**
     * The provider keeps one view model per activity across configuration changes, so the factory
     * and its profile are used only when that view model is first created. First access also
     * resolves currentProfile.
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

    private var isWifiPwVisible = false
    private var isWifiPlusPwVisible = false
    private var isWifiGuestPwVisible = false


    private var processing = false

    private var backPressed = false

    private var isConnectedTo24Wifi = false
    private var isConnectedToWifiPlus = false

    private var isFromChange = false
    private var comingFromManualWifiReconnect = false

    private var connectedToSecond5g = false

    private var isAndroidQorMore = false

    private var whatToChange: MyNewNetworkViewModel.WhatToChange? = null

    /**
     * Each dialog is built on first use and then reused for the life of this activity instance.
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

    private val waitForItDialog by lazy {
        Dialog(this, R.style.customDialogFullScreen)
    }

    private val wifiChangedDialog by lazy {
        Dialog(this, R.style.customDialogStyle)
    }

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiNameDialogBinding: MyWifiWifiNameDialogBinding
    private lateinit var wifiPasswordDialogBinding: MyWifiWifiPasswordDialogBinding
    private lateinit var wifiGuestNameDialogBinding: MyWifiGuestWifiNameDialogBinding
    private lateinit var wifiGuestPasswordDialogBinding: MyWifiGuestWifiPasswordDialogBinding
    private lateinit var wifiPlusNameDialogBinding: MyWifiWifiPlusNameDialogBinding
    private lateinit var wifiPlusPasswordDialogBinding: MyWifiWifiPlusPasswordDialogBinding
    private lateinit var shareCredentialsDialogBinding: ShareCredentialsDialogBinding
    private lateinit var wifiChangedDialogBinding: WifiChangedDialogBinding

    private var changedValue: String? = null

    companion object {
        private const val LOG_TAG = "MyNewNetworkActivity"

        private const val WIFI_REQUEST_CODE = 0
        private const val GUEST_REQUEST_CODE = 1
        private const val WIFI_PLUS_REQUEST_CODE = 2

        /**
         * Matches when the text holds at least one of the listed ASCII punctuation characters
         * anywhere, so it is meant for matches(). "casa#1" matches, while "casa 1" does not,
         * because space is not in the set. Since "." does not match line terminators, text
         * containing a newline never matches.
         */
        @JvmField
        var specialChar: Pattern = Pattern.compile(".*[`~!@#\$%^&*()\\-_=+\\\\|\\[{\\]};:\'\",<.>/?].*")
    }

}
