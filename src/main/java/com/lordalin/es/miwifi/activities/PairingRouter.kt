/*
 * Pairs the app with the router of the current network using a typed password. pair() ignores a
 * second attempt, reads the password on the main thread and runs pairWith on the IO dispatcher
 * inside a MainScope that onDestroy cancels. pairWith finds the gateway, identifies the router
 * model, logs in and reads its Wi-Fi into a new Profile, answering with the profile, false or
 * null. Back on the main thread, a profile is stored, made current and followed by the map; false
 * shows the wrong-password dialog; null shows a toast.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.TermsAndConditionsPairingWebView
import com.lordalin.es.miwifi.databinding.ActivityPairingRouterBinding
import com.lordalin.es.miwifi.databinding.PairingRouterWrongPasswordDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user types the router password: the model is identified on the gateway, logged in to, its
 * Wi-Fi read and stored as a new profile, then the map opens.
 */
class PairingRouter : BaseActivity() {

    private lateinit var binding: ActivityPairingRouterBinding
    /**
     * True from the start of pair() until its result arrives, so repeat taps or IME Done presses
     * in between are ignored; pair() and the code after withContext both run on the main thread.
     */
    private var pairing = false
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPairingRouterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent("Pairing", javaClass.simpleName)

        // SplashActivity found no profile of this router, so a stored one is of a second router,
        // unless the user chose to pair this one there (MultipleRouterPairingScreen).
        if (intent.getStringExtra("CALLER_ACTIVITY") != "MULTI_ROUTER" && PreferencesStorage.getNumberOfProfiles() > 0) {
            startActivity(Intent(this, MultipleRouterPairingScreen::class.java))
            finish()
            return
        }

        binding.terms.setOnClickListener { openTerms() }
        binding.btnPairingDone.setOnClickListener { pair() }
        // Returns true only for the Done action, so other editor actions keep their default
        // handling.
        binding.editTextPairing.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) pair()
            actionId == EditorInfo.IME_ACTION_DONE
        }
    }

    override fun onDestroy() {
        // Cancels a pairing still in flight, so its result never reaches this destroyed activity.
        scope.cancel()
        super.onDestroy()
    }

    private fun openTerms() {
        AnalyticsManager.sendSimpleClickEvent("Pairing", "T&C")
        // Used as an expression with no else, the when must cover every Flavor value, so adding a
        // flavor needs a branch here for the build to compile.
        val url = when (Flavor.currentFlavor()) {
            Flavor.ARGENTINA -> "https://www.operator-ar.example/legales/internet/smartwifi?utm_source=AppSW"
            Flavor.SPAIN -> "https://www.operator-ar.example/smartwifi?utm_source=AppSW"
            Flavor.BRASIL -> "https://www.operator-br.example/content/dam/operator-sites/operator-com-br/pdf/para-voce/produtos-e-servicos/para-casa/internet/operator-smart-wifi/tc-smartwifi-mc-mbtv-15052017.pdf?utm_source=operator-smart-wi-fi"
            Flavor.PERU -> "http://www.operator-pe.example/proteccion-datos?utm_source=AppSW"
            Flavor.CHILE -> "https://ww2.operator-cl.example/smart-wifi/?utm_source=AppSW"
            Flavor.COLOMBIA -> "http://descubre.operator-co.example/smart-wifi/?utm_source=AppSW"
        }
        startActivity(Intent(this, TermsAndConditionsPairingWebView::class.java)
                .putExtra("ABOUT_URL", url)
                .putExtra("HEADER_EXTRA", getString(R.string.pairing_terms_header)))
    }

    private fun pair() {
        if (pairing) return
        pairing = true
        // Read on the main thread before the switch to the IO dispatcher, because views are only
        // touched from the main thread.
        val password = binding.editTextPairing.text.toString()
        binding.btnPairingDone.isEnabled = false
        scope.launch {
            val result = withContext(Dispatchers.IO) { pairWith(password) }
            pairing = false
            binding.btnPairingDone.isEnabled = true
            // result is Any?: a Profile, false, or null; null falls to the else branch and shows
            // the not-found toast.
            when (result) {
                is Profile -> {
                    // Stored first, then made the current profile, before the map opens and this
                    // screen finishes.
                    PreferencesStorage.persistProfile(result)
                    MyWifiApplication.changeCurrentProfile(result)
                    startActivity(Intent(this@PairingRouter, ConnectedMapMainLanding::class.java))
                    finish()
                }
                false -> showWrongPasswordDialog()
                else -> Toast.makeText(this@PairingRouter, R.string.pairing_router_not_found, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** The new profile; false when the router refuses the password; null when no router answers. */
    private fun pairWith(password: String): Any? {
        try {
            val ip = NetworkServicesAccess.getCurrentGatewayIp()
            // The profile starts with NO_ROUTER and the password, and the probe receives an
            // AppRouterIntegration built on it; guessManufacturer's answer then replaces
            // NO_ROUTER.
            val profile = Profile(RouterManufacturer.NO_ROUTER, password)
            profile.routerManufacturer = UnknownRouterWebAccess(ip, password, AppRouterIntegration(profile)).guessManufacturer()
            if (profile.routerManufacturer == RouterManufacturer.NO_ROUTER) return null
            val access = AppRouterIntegration.buildRouterAccess(profile)
            // A refused login is the only path that returns false.
            if (!access.doLogin()) return false
            val wifi = access.bothBaseWifiConfiguration
            profile.normalWifi = wifi.baseWifi
            // The 5 GHz network is copied only when the router reports one; otherwise wifi5G keeps
            // its current value.
            wifi.baseWifi5G?.let { profile.wifi5G = it }
            // Empty when the Wi-Fi information or its connection info is null.
            profile.connectedBssid = NetworkServicesAccess.getCurrentWifiInformation()?.connectionInfo?.bssid ?: ""
            profile.lastUpdateEpochTime = System.currentTimeMillis()
            return profile
        } catch (e: Exception) {
            Log.e("PairingRouter", "Pairing", e)
            return null
        }
    }

    private fun showWrongPasswordDialog() {
        AnalyticsManager.sendPopUpEvent("Pairing", "WrongPassword")
        val dialog = Dialog(this, R.style.customDialogStyle)
        val dialogBinding = PairingRouterWrongPasswordDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.btnAccept.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
