/*
 * Backs the screen that edits the home router's main, 5G ("plus") and guest WiFi settings. Most
 * public handlers only fire one-shot events for the screen to observe. afterSsidPwdChanged reads
 * the old value from the profile, launches changeWifiSomethingTask on the view model scope and
 * posts the resulting ChangeResult to wifiChangeResult. That task runs on the IO dispatcher and
 * first makes sure the phone has a WiFi connection. It then sends the change through RouterAccess
 * and updates the profile. If the phone sits on the network that was changed, it drops and
 * re-joins it through waitConnection or changeWifiDataAndReconnect before persisting the profile.
 * The connection flags set by setIsConnectedToWhatWifi and setIsNewCliFw decide which reconnect
 * path runs, and each reconnect wait loop polls operationCanceled.
 */
package com.lordalin.es.miwifi.viewmodels

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.activities.ConnectedMapMainLanding
import com.lordalin.es.miwifi.activities.MyNewNetwork.ChangeResult
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewColombiaV2WebAccess
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.service.WifiNotFoundException
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.util.Wifi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

class MyNewNetworkViewModel(val profile: Profile, application: Application) : AndroidViewModel(application) {
  /**
   * Evaluated once, when the view model is built, from the flavor check.
   */
  val hideEthernetView = Flavor.isChile()
  /**
   * Seeded in init from the profile's guest flag; the change task updates the profile field, not
   * this property.
   */
  var guestEnabled: Boolean
  /**
   * Set to true only by setIsNewCliFw, when the current BSSID matches the profile's band-steering
   * BSSID, and never reset in this class. Together with isConnectedTo24Wifi it routes the task
   * onto the main-network reconnect paths.
   */
  private var connectedToSecond5g = false
  /**
   * Set by setIsConnectedToWhatWifi; it and isConnectedToWifiPlus are both false until the first
   * task runs, and after that at most one of them is true.
   */
  private var isConnectedTo24Wifi = false
  private var isConnectedToWifiPlus = false
  private var operationCanceled = false
  /**
   * Computed once. On Q (API 29) and later, the task skips reading the network id and removing the
   * old network, and password changes go through changeWifiDataAndReconnect instead.
   */
  private var isAndroidQorMore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

  /**
   * Counter that starts at 0 in init and grows by one on each ellipsize call.
   */
  private val _contentLoaded = MutableLiveData<Int>()
  val contentLoaded: LiveData<Int> = _contentLoaded

  private val _wifiChangeResult = MutableLiveData<ChangeResult>()
  val wifiChangeResult: LiveData<ChangeResult> = _wifiChangeResult

  /**
   * Picks the branch of changeWifiSomethingTask that runs and the profile field that
   * afterSsidPwdChanged reads as the old value.
   */
  enum class WhatToChange {
    ENABLE_WIFI_GUEST,
    CHANGE_WIFI_GUEST_SSID,
    CHANGE_WIFI_GUEST_PASSWORD,
    CHANGE_WIFI_PASSWORD,
    CHANGE_WIFI_SSID,
    CHANGE_WIFI_PLUS_PASSWORD,
    CHANGE_WIFI_PLUS_SSID;
  }

  init {
    guestEnabled = profile.normalWifi.isWifiGuestOn
    // Gives the counter a non-null start so that ellipsize's null-safe increment actually adds.
    _contentLoaded.value = 0
  }

  /**
   * Fires goBackEvent, which is declared further down; that works because the property is only
   * read when the handler runs, after construction has finished.
   */
  fun onGoBackClicked() {
    goBackEvent.call()
  }

  /**
   * Each event below is paired with the click handler that fires it. The view model keeps no state
   * for them and only forwards the click.
   */
  val openShareWifiInfoEvent = SingleLiveEvent<Nothing?>()
  fun onOpenShareWifiInfoEventClicked() {
    openShareWifiInfoEvent.call()
  }

  val openShareWifiPlusInfoEvent = SingleLiveEvent<Nothing?>()
  fun onOpenShareWifiPlusInfoEventClicked() {
    openShareWifiPlusInfoEvent.call()
  }

  val openShareWifiGuestInfoEvent = SingleLiveEvent<Nothing?>()
  fun onOpenShareWifiGuestInfoEventClicked() {
    openShareWifiGuestInfoEvent.call()
  }

  val dismissShareInfoEvent = SingleLiveEvent<Nothing?>()
  fun onDismissShareInfoEventClicked() {
    dismissShareInfoEvent.call()
  }

  val openWifiInfoEvent = SingleLiveEvent<Nothing?>()
  fun onOpenWifiInfoClicked() {
    openWifiInfoEvent.call()
  }

  val openWifiPlusInfoEvent = SingleLiveEvent<Nothing?>()
  fun onOpenWifiPlusInfoClicked() {
    openWifiPlusInfoEvent.call()
  }

  val openWifiGuestInfoEvent = SingleLiveEvent<Nothing?>()
  fun onOpenWifiGuestInfoClicked() {
    openWifiGuestInfoEvent.call()
  }

  val toggleWifiPwdEvent = SingleLiveEvent<Nothing?>()
  fun onToggleWifiPwdClicked() {
    toggleWifiPwdEvent.call()
  }

  val toggleWifiPlusPwdEvent = SingleLiveEvent<Nothing?>()
  fun onToggleWifiPlusPwdClicked() {
    toggleWifiPlusPwdEvent.call()
  }

  val toggleWifiGuestPwdEvent = SingleLiveEvent<Nothing?>()
  fun onToggleWifiGuestPwdClicked() {
    toggleWifiGuestPwdEvent.call()
  }

  val showWifiPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onShowWifiPasswordDialogClicked() {
    showWifiPasswordDialogEvent.call()
  }

  val changeWifiPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onChangeWifiPasswordDialogClicked() {
    changeWifiPasswordDialogEvent.call()
  }

  val dismissWifiPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWifiPasswordDialogCLicked() {
    dismissWifiPasswordDialogEvent.call()
  }

  val showWifiNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onShowWifiNameDialogClicked() {
    showWifiNameDialogEvent.call()
  }

  val changeWifiNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onChangeWifiNameDialogClicked() {
    changeWifiNameDialogEvent.call()
  }

  val dismissWifiNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWifiNameDialogCLicked() {
    dismissWifiNameDialogEvent.call()
  }

  val showWifiPlusPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onShowWifiPlusPasswordDialogClicked() {
    showWifiPlusPasswordDialogEvent.call()
  }

  val changeWifiPlusPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onChangeWifiPlusPasswordDialogClicked() {
    changeWifiPlusPasswordDialogEvent.call()
  }

  val dismissWifiPlusPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWifiPlusPasswordDialogCLicked() {
    dismissWifiPlusPasswordDialogEvent.call()
  }

  val showWifiPlusNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onShowWifiPlusNameDialogClicked() {
    showWifiPlusNameDialogEvent.call()
  }

  val changeWifiPlusNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onChangeWifiPlusNameDialogClicked() {
    changeWifiPlusNameDialogEvent.call()
  }

  val dismissWifiPlusNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWifiPlusNameDialogCLicked() {
    dismissWifiPlusNameDialogEvent.call()
  }

  val showWifiGuestPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onShowWifiGuestPasswordDialogClicked() {
    showWifiGuestPasswordDialogEvent.call()
  }

  val changeWifiGuestPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onChangeWifiGuestPasswordDialogClicked() {
    changeWifiGuestPasswordDialogEvent.call()
  }

  val dismissWifiGuestPasswordDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWifiGuestPasswordDialogCLicked() {
    dismissWifiGuestPasswordDialogEvent.call()
  }

  val showWifiGuestNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onShowWifiGuestNameDialogClicked() {
    showWifiGuestNameDialogEvent.call()
  }

  val changeWifiGuestNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onChangeWifiGuestNameDialogClicked() {
    changeWifiGuestNameDialogEvent.call()
  }

  val dismissWifiGuestNameDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWifiGuestNameDialogCLicked() {
    dismissWifiGuestNameDialogEvent.call()
  }

  /**
   * Event with no click handler in this class.
   */
  val toggleWifiGuestEvent = SingleLiveEvent<Nothing?>()

  val dismissGuestPwdWarningDialogEvent = SingleLiveEvent<Nothing?>()
  fun onDismissWarningDialogClicked() {
    dismissGuestPwdWarningDialogEvent.call()
  }

  val acceptGuestPwdWarningDialogEvent = SingleLiveEvent<Nothing?>()
  fun onAcceptWarningDialogClicked() {
    acceptGuestPwdWarningDialogEvent.call()
  }

  val goBackEvent = SingleLiveEvent<Nothing?>()

  /**
   * Captures the old value before the task starts, because the task overwrites these profile
   * fields. Only CHANGE_WIFI_GUEST_PASSWORD reads oldValue. For ENABLE_WIFI_GUEST the stored flag
   * is passed as "true" or "false", and the task toggles that flag without reading either string.
   */
  fun afterSsidPwdChanged(whatToChange: WhatToChange, newValue: String) {
    val oldValue: String = when (whatToChange) {
      WhatToChange.ENABLE_WIFI_GUEST -> profile.normalWifi.isWifiGuestOn.toString()
      WhatToChange.CHANGE_WIFI_GUEST_SSID -> profile.normalWifi.wifiGuestSsid
      WhatToChange.CHANGE_WIFI_GUEST_PASSWORD -> profile.normalWifi.wifiGuestPassword
      WhatToChange.CHANGE_WIFI_PASSWORD -> profile.normalWifi.wifiPassword
      WhatToChange.CHANGE_WIFI_SSID -> profile.normalWifi.wifiSsid
      WhatToChange.CHANGE_WIFI_PLUS_PASSWORD -> profile.wifi5G.wifiPassword
      WhatToChange.CHANGE_WIFI_PLUS_SSID -> profile.wifi5G.wifiSsid
    }
    // The coroutine runs on the view model scope, so it is cancelled when the view model is
    // cleared. The result is assigned after withContext returns to the scope's dispatcher.
    viewModelScope.launch {
      _wifiChangeResult.value = changeWifiSomethingTask(
        whatToChange,
        oldValue,
        newValue
      )
    }
  }

  /**
   * Example: a 20-character password returns its first 16 characters plus "…"; a 17-character one
   * comes back unchanged. Each call also adds one to contentLoaded, so it must run on the main
   * thread.
   */
  fun ellipsize(password: String): String {
    _contentLoaded.value = _contentLoaded.value?.plus(1)
    return if (password.length >= 18) {
      password.substring(0, 16) + "…"
    } else
      password
  }

  /**
   * Applies one change and reports how the phone got back onto the network. Error paths return
   * early without persisting the profile. Profile fields updated before such a return stay changed
   * in memory only.
   */
  private suspend fun changeWifiSomethingTask(
    whatToChange: WhatToChange,
    oldValue: String,
    newValue: String
  ): ChangeResult {
    // Runs on the IO dispatcher because the body blocks on router calls, network waits and
    // Thread.sleep.
    return withContext(Dispatchers.IO)
    {
      val applicationContext = getApplication<Application>().applicationContext
      val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
      // Read before any reconnect attempt. The branches below may read it again after
      // ensureConnected has run.
      var currentWifiConfiguration = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager)
      // Must run before ensureConnected and the branch checks, since those read the flags it sets.
      setIsConnectedToWhatWifi()
      val ssid: String
      // Stays -1 on Q and later, where it is never read.
      var netId = -1

      // On API 23 and later without WiFi capabilities, the code tries to rejoin with the profile
      // credentials for the current band. A failure is swallowed and only the second capability
      // check decides the outcome. If neither band flag is set, ensureConnected does nothing.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && !NetworkServicesAccess.hasWifiNetworkCapabilities()) {
        try {
          ensureConnected(applicationContext)
        } catch (e: Exception) {
          // Ignored: connectivity is checked right below
        }

        if (!NetworkServicesAccess.hasWifiNetworkCapabilities()) {
          return@withContext ChangeResult.OUT_FROM_SMART_WIFI
        }
        currentWifiConfiguration = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager)
      } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && currentWifiConfiguration == null) {
        try {
          ensureConnected(applicationContext)
        } catch (e: Exception) {
          // Ignored: connectivity is checked right below
        }
        currentWifiConfiguration = NetworkServicesAccess.getCurrentWifiConfiguration(wifiManager)
        if (currentWifiConfiguration == null) {
          return@withContext ChangeResult.OUT_FROM_SMART_WIFI
        }
      }

      // Raised before any router call, so it stays set even when the task later returns an error.
      ConnectedMapMainLanding.recentlyChangedSSIDorPass = true
      // Runs after the connection checks, so the BSSID it compares belongs to the connection the
      // task will work with.
      setIsNewCliFw()
      // WifiManager reports SSIDs wrapped in double quotes, so "\"Home\"" becomes Home. This value
      // is the network waitConnection waits for in the guest branches.
      ssid = wifiManager.connectionInfo.ssid.replace("\"", "")

      if (!isAndroidQorMore) {
        // Needed before Q for Wifi.removeNetwork in the SSID branches. It relies on the
        // configuration checks above having left currentWifiConfiguration set.
        netId = currentWifiConfiguration!!.networkId
      }

      when (whatToChange) {
        WhatToChange.ENABLE_WIFI_GUEST -> {
          // The toggle flips the stored flag; newValue is not read in this branch.
          val enableGuest = !profile.normalWifi.isWifiGuestOn
          if (enableGuest) {
            // A guest password shorter than 8 characters, the WPA minimum, is replaced by a random
            // 12-character one before the guest network is turned on. Example: a stored "abc" has
            // length 3, so a new password is generated; a 10-character one is kept.
            if (profile.normalWifi.wifiGuestPassword.isEmpty() || profile.normalWifi.wifiGuestPassword.length < 8) {
              val password = Wifi.randomString(
                12
              )
              try {
                // CLI routers receive the password through a call that also switches guest
                // security away from open; other routers only get the password set.
                if (RouterAccess.getInstance().innerAccess.isCliRouter) {
                  Logtrust.log(
                    Logtrust.Action.LOGTRUST_DEBUG_WIFIGUEST_SECURE,
                    null
                  )
                  RouterAccess.getInstance().setWifiGuestSecurityNotOpen(password)
                } else {
                  RouterAccess.getInstance().setNormalWifiGuestPassword(password)
                }
              } catch (rE: RouterException) {
                Log.e(LOG_TAG, "Router Exception", rE)
                return@withContext ChangeResult.ROUTER_ERROR
              } catch (e: ConnectionAbortException) {
                Log.w(LOG_TAG, "Connection Abort. Wait for connection", e)
              }

              // Stored only after the router call has succeeded or aborted, since a
              // RouterException has already returned ROUTER_ERROR.
              profile.isGuestPasswordGenerated = true
              profile.normalWifi.wifiGuestPassword = password

              // Applying the password can drop the phone's WiFi, so when the phone is on the main
              // 2.4 GHz or second 5G network, the task waits to rejoin the same SSID before
              // toggling.
              if (isConnectedTo24Wifi || connectedToSecond5g) {
                val result = waitConnection(ssid)
                if (ChangeResult.OK != result) {
                  return@withContext result
                }
              }
            }

            // Send activa wifi invitados
            Logtrust.log(
              Logtrust.Action.ENABLE_WIFI_GUEST,
              null
            )
            // Logtrust, analytics and the diagnosis date are recorded before the router call that
            // actually toggles the guest network, so they are written even if that call fails.
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "ActivaWifiInvitados")
            RouterDates.persistDiagnosisDateForCurrentProfile(
              "GUEST_ACT:", DateTime().millis
            )
          } else {
            // Send desactiva wifi invitados
            Logtrust.log(
              Logtrust.Action.DISABLE_GUEST,
              null
            )
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "DesactivaWifiInvitados")
            RouterDates.persistDiagnosisDateForCurrentProfile(
              "GUEST_DEAC:", DateTime().millis
            )
          }

          var wifiName = profile.normalWifi.wifiSsid
          var guestName = profile.normalWifi.wifiGuestSsid
          // wifiName is a local copy used only to build the guest name; the profile's SSID is not
          // changed. Example: a 30-character name becomes 26 characters in the Brasil flavor and
          // 28 in the others, and a 27-character name is cut to 26 in Brasil but kept whole
          // elsewhere.
          if (Flavor.isBrasil() && wifiName.length >= 26) {
            wifiName = wifiName.substring(0, 26)
          } else if (wifiName.length >= 28) {
            wifiName = wifiName.substring(0, 28)
          }
          // The guest SSID is rebuilt as the base name plus guest_acronym when the name flag is
          // unset or the stored name is under 2 characters. The name flag is then set, so later
          // toggles keep the stored guest name.
          if (!profile.isGuestNameGenerated || guestName.length < 2) {
            guestName =
              wifiName + applicationContext.getString(R.string.guest_acronym)
            profile.isGuestNameGenerated = true
          }

          // One retry after waiting for any connection. It only runs if the phone is back on the
          // home network. A RouterException on the retry ends the task with ROUTER_ERROR. An abort
          // on the retry is logged, and the new state is still stored below.
          try {
            // The first catch takes any Exception, including ConnectionAbortException, so every
            // failure of the first call leads to the retry.
            RouterAccess.getInstance().setNormalWifiGuestEnabled(enableGuest, guestName)
          } catch (e: Exception) {
            Log.w(LOG_TAG, "First try enable wifi guest failed. Retry", e)
            try {
              // A WifiNotFoundException from this wait or from the retry ends the task with
              // TIMEOUT_RECONNECT.
              NetworkServicesAccess.waitUntilConnectedAnywhere()

              if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
                Log.w(LOG_TAG, "Reconnected but not at home.")
                return@withContext ChangeResult.OUT_FROM_SMART_WIFI
              }

              RouterAccess.getInstance()
                .setNormalWifiGuestEnabled(enableGuest, guestName)
            } catch (wNE: WifiNotFoundException) {
              Log.e(LOG_TAG, "Not connected", e)
              return@withContext ChangeResult.TIMEOUT_RECONNECT
            } catch (e: RouterException) {
              Log.w(LOG_TAG, "RouterException. Will wait for new connection")
              return@withContext ChangeResult.ROUTER_ERROR
            } catch (e: ConnectionAbortException) {
              Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
            }

          }
          // Stored after success, or after an abort on the retry, so the profile reflects the
          // requested state even when the router's reply was lost.
          profile.normalWifi.isWifiGuestOn = enableGuest
          profile.normalWifi.wifiGuestSsid = guestName

          // Toggling the guest network can restart the radio, so the task waits again for the
          // phone's own network, using the SSID read at the start.
          if (isConnectedTo24Wifi || connectedToSecond5g) {
            val result = waitConnection(ssid)
            if (ChangeResult.OK != result) {
              return@withContext result
            }
          }
        }
        // Same pattern as the other router changes: a RouterException aborts the task before the
        // profile changes, an abort is logged and the change is still stored.
        WhatToChange.CHANGE_WIFI_GUEST_SSID -> {
          try {
            RouterAccess.getInstance().setNormalWifiGuestSsid(newValue)
          } catch (e: RouterException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: ConnectionAbortException) {
            Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
          }

          profile.normalWifi.wifiGuestSsid = newValue

          if (isConnectedTo24Wifi || connectedToSecond5g) {
            val result = waitConnection(ssid)
            if (ChangeResult.OK != result) {
              return@withContext result
            }
          }
        }
        WhatToChange.CHANGE_WIFI_GUEST_PASSWORD -> {
          try {
            // An old guest password that is empty or shorter than 8 characters triggers the
            // security call. Only CLI routers receive it; other routers get no call in this case,
            // yet the profile still stores newValue below. The check reads the oldValue captured
            // in afterSsidPwdChanged, not the profile, which is overwritten below.
            if (oldValue == "" || oldValue.length < 8) {
              Logtrust.log(
                Logtrust.Action.LOGTRUST_DEBUG_WIFIGUEST_SECURE,
                null
              )
              if (RouterAccess.getInstance().innerAccess.isCliRouter) {
                RouterAccess.getInstance().setWifiGuestSecurityNotOpen(newValue)
              }
            } else {
              RouterAccess.getInstance().setNormalWifiGuestPassword(newValue)
            }
          } catch (e: RouterException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: ConnectionAbortException) {
            Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
          }

          profile.normalWifi.wifiGuestPassword = newValue

          if (isConnectedTo24Wifi || connectedToSecond5g) {
            val result = waitConnection(ssid)
            if (ChangeResult.OK != result) {
              return@withContext result
            }
          }
        }
        // ensureConnected first rejoins the band the phone was on. A WifiNotFoundException from it
        // is reported as ROUTER_ERROR, like a router failure.
        WhatToChange.CHANGE_WIFI_PASSWORD -> {
          try {
            ensureConnected(applicationContext)
            RouterAccess.getInstance().setNormalWifiPassword(newValue)
          } catch (e: RouterException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: WifiNotFoundException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: ConnectionAbortException) {
            Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
          }

          profile.normalWifi.wifiPassword = newValue
          // Must follow the profile update, because it copies the new WiFi password into the
          // router password for one router model.
          checkChangedRouterPassword(profile)

          if (isConnectedTo24Wifi || connectedToSecond5g) {
            // The Q path returns straight away and skips the persist at the end of the task, so
            // the profile is saved first.
            if (isAndroidQorMore) {
              Log.d(LOG_TAG, "Android Q changing WiFi password")
              PreferencesStorage.persistCurrentProfile()
              return@withContext changeWifiDataAndReconnect(
                wifiManager,
                profile.normalWifi.wifiSsid,
                newValue
              )
            }
            try {
              // Before Q the task drops the network itself, waits for the loss and 2 s more, waits
              // until the SSID is visible again, then rewrites the saved configuration's password.
              // A false result saves the profile and asks the user to reconnect manually.
              wifiManager.disconnect()
              // after connecting again we should give a little time to prevent disconnection again
              NetworkServicesAccess.waitConnectionLost()
              uncheckedSleep(2000)
              NetworkServicesAccess.waitNetworkVisible(wifiManager, profile.normalWifi.wifiSsid)
              if (!NetworkServicesAccess.changeCurrentPassword(
                  wifiManager,
                  currentWifiConfiguration,
                  newValue
                )
              ) {
                PreferencesStorage.persistCurrentProfile()
                return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }

              // Throws WifiNotFoundException when the phone does not come back to the main SSID,
              // which is reported as TIMEOUT_RECONNECT.
              NetworkServicesAccess.ensureConnected(profile.normalWifi.wifiSsid)
            } catch (e: WifiNotFoundException) {
              Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
              return@withContext ChangeResult.TIMEOUT_RECONNECT
            }
          }
        }
        WhatToChange.CHANGE_WIFI_SSID -> {
          try {
            ensureConnected(applicationContext)
            // The router call is made while the phone is still on the old SSID; only afterwards
            // does the phone have to move to the new name.
            RouterAccess.getInstance().setNormalWifiSsid(newValue)
          } catch (e: RouterException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: WifiNotFoundException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: ConnectionAbortException) {
            Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
          }

          profile.normalWifi.wifiSsid = newValue

          // The do-while(false) block runs exactly once.
          do {
            if (isConnectedTo24Wifi || connectedToSecond5g) {
              try {
                wifiManager.disconnect()
                // A false result means the phone is still connected after the wait. If that
                // connection is not the home network the task gives up with ROUTER_ERROR; if it
                // is, the task carries on.
                if (!NetworkServicesAccess.waitConnectionLost()) {
                  Log.d(
                    LOG_TAG,
                    "Wifi still connected after timeout. Router was too slow?"
                  )
                  if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
                    return@withContext ChangeResult.ROUTER_ERROR
                  }
                }
                // after connecting again we should give a little time to prevent disconnection again
                uncheckedSleep(2000)
              } catch (e: WifiNotFoundException) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext ChangeResult.TIMEOUT_RECONNECT
              }

              try {
                // Waits for the renamed network to appear in scans before anything else is tried;
                // a timeout is recorded in Crashlytics and reported as ROUTER_ERROR.
                NetworkServicesAccess.waitNetworkVisible(wifiManager, newValue)
              } catch (e: WifiNotFoundException) {
                Log.e(
                  LOG_TAG,
                  "Wifi not visible after timeout. Router was too slow?"
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext ChangeResult.ROUTER_ERROR
              }

              //Remove old wifi
              var t0: Long = 0
              var workArround = false //Work arround
              try {
                // Before Q the configuration for the old name is removed by the id captured at the
                // start, so the phone does not keep joining a name that no longer exists.
                if (!isAndroidQorMore) {
                  Wifi.removeNetwork(netId, wifiManager)
                }
                t0 = System.currentTimeMillis()
                // The Boolean result is kept as workArround and chooses both the confirmation
                // style and the result returned on timeout below.
                workArround = NetworkServicesAccess.changeCurrentSSID(
                  newValue,
                  profile.normalWifi.wifiPassword
                )
              } catch (e: WifiNotFoundException) {
                workArround = true //Work arround
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                // workArround was just set to true, so this catch always returns
                // TIMEOUT_RECONNECT.
                return@withContext if (workArround) ChangeResult.TIMEOUT_RECONNECT else ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }

              try {
                NetworkServicesAccess.connectToSsid(
                  newValue,
                  profile.normalWifi.wifiPassword
                )
              } catch (e: WifiNotFoundException) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext if (workArround) ChangeResult.TIMEOUT_RECONNECT else ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }

              try {
                // Without the workaround, each pass needs three ensureConnected checks in a row, 8
                // s timeout each with a 2 s sleep after each; any failed check restarts the pass.
                // With it, one check is enough. Once 30 s have passed since t0, the result is
                // MANUAL_RECONNECTION_NEEDED either way: directly with the workaround, or through
                // the outer catch without it. The 300 s check only fires if a single pass overran
                // that long.
                while (true) {
                  if (System.currentTimeMillis() > t0 + 300000) {
                    throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                  }

                  if (System.currentTimeMillis() > t0 + 30000) {
                    if (!workArround) {
                      throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                    } else { //Work arround
                      return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED
                    }

                  }

                  if (operationCanceled) {
                    Log.d(LOG_TAG, "Operation was canceled by user")
                    return@withContext ChangeResult.USER_CANCELED
                  }
                  try {
                    if (!workArround) {
                      var i = 0
                      while (i < 3) {
                        NetworkServicesAccess.ensureConnected(newValue, 8000)
                        uncheckedSleep(2000)
                        i++
                      }
                    } else { //Work arround
                      NetworkServicesAccess.ensureConnected(newValue, 8000)
                    }
                    break
                  } catch (e: WifiNotFoundException) {
                    Log.d(LOG_TAG, "Not connected, waiting moar")
                  }
                }
              } catch (e: WifiNotFoundException) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext if (workArround) ChangeResult.TIMEOUT_RECONNECT else ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }
            }
            // Renaming the main network turns the guest network off on the router, keeping its
            // stored name. A WifiNotFoundException while waiting for the new name is only logged
            // and leaves the guest flag on in the profile.
            if (profile.normalWifi.isWifiGuestOn) {
              val guestName = profile.normalWifi.wifiGuestSsid
              try {
                NetworkServicesAccess.waitNetworkVisible(wifiManager, newValue)
                RouterAccess.getInstance().setNormalWifiGuestEnabled(false, guestName)
                profile.normalWifi.isWifiGuestOn = false
                profile.normalWifi.wifiGuestSsid = guestName
              } catch (e: RouterException) {
                return@withContext ChangeResult.ROUTER_ERROR
              } catch (e: WifiNotFoundException) {
                Log.w("ChangeSsid", "Wifi not found", e)
              } catch (e: ConnectionAbortException) {
                Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
              }

              // Runs even when the block above already confirmed the reconnect, and waits for the
              // profile's SSID, which already holds the new name.
              if (isConnectedTo24Wifi || connectedToSecond5g) {
                val result = waitConnection(profile.normalWifi.wifiSsid)
                if (ChangeResult.OK != result) {
                  return@withContext result
                }
              }
            }
          } while (false)
        }
        // Unlike the main password branch, the reconnect here depends only on
        // isConnectedToWifiPlus, and before Q the phone is not disconnected before its saved
        // password is changed.
        WhatToChange.CHANGE_WIFI_PLUS_PASSWORD -> {
          try {
            ensureConnected(applicationContext)
            RouterAccess.getInstance().set5GWifiPassword(newValue)
          } catch (e: RouterException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: WifiNotFoundException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: ConnectionAbortException) {
            Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
          }

          // Stored even after an abort, before any reconnect attempt.
          profile.wifi5G.wifiPassword = newValue

          if (isConnectedToWifiPlus) {
            if (isAndroidQorMore) {
              Log.d(LOG_TAG, "Android Q changing WiFi Plus password")
              PreferencesStorage.persistCurrentProfile()
              return@withContext changeWifiDataAndReconnect(
                wifiManager,
                profile.wifi5G.wifiSsid,
                newValue
              )
            }
            try {
              // Waits for the 5G SSID to be visible before rewriting the saved password; a false
              // result from changeCurrentPassword saves the profile and asks for a manual
              // reconnect.
              NetworkServicesAccess.waitNetworkVisible(wifiManager, profile.wifi5G.wifiSsid)
              if (!NetworkServicesAccess.changeCurrentPassword(
                  wifiManager,
                  currentWifiConfiguration,
                  newValue
                )
              ) {
                PreferencesStorage.persistCurrentProfile()
                return@withContext ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }
              NetworkServicesAccess.ensureConnected(profile.wifi5G.wifiSsid)
            } catch (e: WifiNotFoundException) {
              Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
              return@withContext ChangeResult.TIMEOUT_RECONNECT
            }
          }

          // Mitrastar CLI routers: wait until the main WiFi is visible again
          if (profile.routerManufacturer == RouterManufacturer.HGU_MITRASTAR && RouterAccess.getInstance().innerAccess.isCliRouter) {
            try {
              NetworkServicesAccess.waitNetworkVisible(wifiManager, profile.normalWifi.wifiSsid)
            } catch (e: WifiNotFoundException) {
              Log.e(
                LOG_TAG,
                "Wifi not visible after timeout. Router was too slow?"
              )
              FirebaseCrashlytics.getInstance().recordException(e)
              return@withContext ChangeResult.ROUTER_ERROR
            }
          }
        }
        // Mirrors the main SSID branch for the 5G network, without the guest network step.
        WhatToChange.CHANGE_WIFI_PLUS_SSID -> {
          try {
            ensureConnected(applicationContext)
            RouterAccess.getInstance().set5GWifiSsid(newValue)
          } catch (e: RouterException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: WifiNotFoundException) {
            return@withContext ChangeResult.ROUTER_ERROR
          } catch (e: ConnectionAbortException) {
            Log.w(LOG_TAG, "Connection Abort. Will wait for new connection")
          }

          profile.wifi5G.wifiSsid = newValue

          do {
            if (isConnectedToWifiPlus) {
              try {
                wifiManager.disconnect()
                if (!NetworkServicesAccess.waitConnectionLost()) {
                  Log.d(
                    LOG_TAG,
                    "Wifi still connected after timeout. Router was too slow?"
                  )
                  if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
                    return@withContext ChangeResult.ROUTER_ERROR
                  }
                }

                // after connecting again we should give a little time to prevent disconnection again
                uncheckedSleep(2000)
              } catch (e: WifiNotFoundException) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext ChangeResult.TIMEOUT_RECONNECT
              }

              try {
                NetworkServicesAccess.waitNetworkVisible(
                  wifiManager,
                  newValue
                )
              } catch (e: WifiNotFoundException) {
                Log.e(
                  LOG_TAG,
                  "Wifi not visible after timeout. Router was too slow?"
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext ChangeResult.ROUTER_ERROR
              }

              //Remove old wifi
              var t0: Long = 0
              var workArround = false //Work arround
              try {
                // Here t0 is taken before removeNetwork, while the main SSID branch takes it
                // after.
                t0 = System.currentTimeMillis()
                if (!isAndroidQorMore) {
                  Wifi.removeNetwork(netId, wifiManager)
                }

                workArround = NetworkServicesAccess.changeCurrentSSID(
                  newValue,
                  profile.wifi5G.wifiPassword
                )
              } catch (e: WifiNotFoundException) {
                workArround = true //Work arround
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext if (workArround) ChangeResult.TIMEOUT_RECONNECT else ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }

              try {
                NetworkServicesAccess.connectToSsid(
                  newValue,
                  profile.wifi5G.wifiPassword
                )
              } catch (e: WifiNotFoundException) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext if (workArround) ChangeResult.TIMEOUT_RECONNECT else ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }

              try {
                while (true) {
                  if (System.currentTimeMillis() > t0 + 300000) {
                    throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                  }

                  // Differs from the main SSID branch: after 30 s with the workaround, this branch
                  // returns TIMEOUT_RECONNECT rather than MANUAL_RECONNECTION_NEEDED. Without the
                  // workaround it still ends as MANUAL_RECONNECTION_NEEDED through the outer
                  // catch.
                  if (System.currentTimeMillis() > t0 + 30000) {
                    if (!workArround) {
                      throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
                    } else { //Work arround
                      return@withContext ChangeResult.TIMEOUT_RECONNECT
                    }
                  }

                  if (operationCanceled) {
                    Log.d(LOG_TAG, "Operation was canceled by user")
                    return@withContext ChangeResult.USER_CANCELED
                  }

                  try {
                    if (!workArround) {
                      var i = 0
                      while (i < 3) {
                        NetworkServicesAccess.ensureConnected(newValue, 8000)
                        uncheckedSleep(2000)
                        i++
                      }
                    } else { //Work arround
                      // connected were we should be
                      NetworkServicesAccess.ensureConnected(newValue, 8000)
                    }
                    break
                  } catch (e: WifiNotFoundException) {
                    Log.d(LOG_TAG, "Not connected, waiting moar")
                  }
                }
              } catch (e: WifiNotFoundException) {
                Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
                return@withContext if (workArround) ChangeResult.TIMEOUT_RECONNECT else ChangeResult.MANUAL_RECONNECTION_NEEDED //Work arround
              }
            }

            // Mitrastar CLI routers: wait until the main WiFi is visible again
            if (profile.routerManufacturer == RouterManufacturer.HGU_MITRASTAR && RouterAccess.getInstance().innerAccess.isCliRouter) {
              try {
                NetworkServicesAccess.waitNetworkVisible(wifiManager, profile.normalWifi.wifiSsid)
              } catch (e: WifiNotFoundException) {
                Log.e(
                  LOG_TAG,
                  "Wifi not visible after timeout. Router was too slow?"
                )
                FirebaseCrashlytics.getInstance().recordException(e)
                return@withContext ChangeResult.ROUTER_ERROR
              }
            }
          } while (false)
        }
      }

      // Reached only by branches that finished without an early return.
      PreferencesStorage.persistCurrentProfile()
      ChangeResult.OK
    }
  }

  /**
   * Drops the WiFi, starts a background gateway ping, waits for the expected SSID to be visible
   * and asks WifiManager to reconnect. It then loops until that SSID is joined and its gateway
   * answers. Past 30 s from t0 the loop returns TIMEOUT_RECONNECT, and a canceled operation
   * returns USER_CANCELED.
   */
  private fun waitConnection(expectedReconnectionSsid: String): ChangeResult {
    val applicationContext = getApplication<Application>().applicationContext
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    wifiManager.disconnect()
    // Started right after the disconnect and before the visibility wait.
    NetworkServicesAccess.backgroundPingGateway()
    try {
      NetworkServicesAccess.waitNetworkVisible(wifiManager, expectedReconnectionSsid)
      wifiManager.reconnect()
    } catch (e: WifiNotFoundException) {
      Log.e(
        LOG_TAG,
        "Wifi not visible after timeout. Router was too slow?"
      )
      FirebaseCrashlytics.getInstance().recordException(e)
      return ChangeResult.ROUTER_ERROR
    }

    try {
      val t0 = System.currentTimeMillis()

      var count = 0
      while (true) {
        if (System.currentTimeMillis() > t0 + 300000) {
          throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
        }

        if (System.currentTimeMillis() > t0 + 30000) {
          return ChangeResult.TIMEOUT_RECONNECT
        }

        if (operationCanceled) {
          Log.d(LOG_TAG, "Operation was canceled by user")
          return ChangeResult.USER_CANCELED
        }

        try {
          // The count starts tryReconect after more than 3 attempts. Example: attempts 1 to 3 only
          // check; on attempt 4, if WiFi is down, tryReconect runs and count restarts at 0, so the
          // next forced reconnect comes four attempts later. If WiFi is up on attempt 4, count
          // keeps growing and the check repeats on every later attempt.
          count++
          Log.d(LOG_TAG, "ensureConnected $count")
          if (count > 3) {//Work arround
            if (!NetworkServicesAccess.isWifiConnected(applicationContext)) {
              NetworkServicesAccess.tryReconect(applicationContext, expectedReconnectionSsid)
              count = 0
            }
          }

          NetworkServicesAccess.ensureConnected(
            expectedReconnectionSsid,
            8000
          )
          // Can block for up to 60 s, so one slow pass can carry the loop well past the 30 s limit
          // before the time checks run again.
          NetworkServicesAccess.waitGatewayAlive(
            applicationContext,
            expectedReconnectionSsid,
            60000
          )
          break
        } catch (tooMuchFailsException: TooManyFailsException) {
        } catch (e: WifiNotFoundException) {
          Log.d(LOG_TAG, "Not connected, waiting moar")
        }
      }
    } catch (e: WifiNotFoundException) {
      Log.e(LOG_TAG, "Not connected", e)
      return ChangeResult.TIMEOUT_RECONNECT
    }

    // Joining the expected SSID is not enough; a connection that is not the home network is
    // reported as OUT_FROM_SMART_WIFI.
    if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
      Log.w(LOG_TAG, "Reconnected but not at home.")
      return ChangeResult.OUT_FROM_SMART_WIFI
    }

    // Refreshes the band flags, since the phone may have rejoined a different band than before.
    setIsConnectedToWhatWifi()
    return ChangeResult.OK
  }

  /**
   * Q-and-later reconnect. It does not disconnect itself; it waits for the drop the router change
   * causes, then 2 s, then for the SSID to be visible. It then retries ensureConnected with the
   * new credentials for up to 30 s.
   */
  private fun changeWifiDataAndReconnect(
    wifiManager: WifiManager,
    ssid: String,
    password: String
  ): ChangeResult {
    try {
      val applicationContext = getApplication<Application>().applicationContext

      if (!NetworkServicesAccess.waitConnectionLost()) {
        Log.d(LOG_TAG, "Wifi still connected after timeout. Router was too slow?")
        if (!NetworkServicesAccess.getConnectedTo().isAtHome) {
          return ChangeResult.ROUTER_ERROR
        }
      }

      uncheckedSleep(2000)
      try {
        NetworkServicesAccess.waitNetworkVisible(wifiManager, ssid)
      } catch (e: WifiNotFoundException) {
        Log.e(LOG_TAG, "Wifi not visible after timeout. Router was too slow?")
        FirebaseCrashlytics.getInstance().recordException(e)
        return ChangeResult.ROUTER_ERROR
      }

      val t0 = System.currentTimeMillis()

      // Its result is kept as connected. Even if the loop below rejoins, a false value ends with
      // MANUAL_RECONNECTION_NEEDED.
      val connected = NetworkServicesAccess.removeNetworkSuggestion(ssid, password)

      while (true) {
        // Checked before the 30 s limit, so it only fires if one ensureConnected call overran past
        // 60 s; the outer catch then turns it into TIMEOUT_RECONNECT.
        if (System.currentTimeMillis() > t0 + 60000) {
          throw WifiNotFoundException(NetworkServicesAccess.WifiConnectedTo.NONE)
        }

        if (System.currentTimeMillis() > t0 + 30000) {
          return ChangeResult.TIMEOUT_RECONNECT
        }

        if (operationCanceled) {
          Log.d(LOG_TAG, "Operation was canceled by user")
          return ChangeResult.USER_CANCELED
        }

        try {
          // connected were we should be
          NetworkServicesAccess.ensureConnected(
            applicationContext,
            ssid,
            password
          )
          break
        } catch (e: WifiNotFoundException) {
          Log.d(LOG_TAG, "Not connected, waiting moar")
        }
      }

      if (!connected) {
        return ChangeResult.MANUAL_RECONNECTION_NEEDED
      }
    } catch (e: WifiNotFoundException) {
      Log.w(LOG_TAG, "Could not reconnect automatically to the wifi")
      return ChangeResult.TIMEOUT_RECONNECT
    }

    Log.d(LOG_TAG, "Android Q password change success")
    return ChangeResult.OK
  }

  /**
   * Rejoins with the profile credentials of whichever band the flags point at. If neither flag is
   * set, nothing happens and nothing is thrown.
   */
  private fun ensureConnected(context: Context) {
    if (isConnectedTo24Wifi || connectedToSecond5g) {
      NetworkServicesAccess.ensureConnected(
        context,
        profile.normalWifi.wifiSsid,
        profile.normalWifi.wifiPassword
      )
    } else if (isConnectedToWifiPlus) {
      NetworkServicesAccess.ensureConnected(
        context,
        profile.wifi5G.wifiSsid,
        profile.wifi5G.wifiPassword
      )
    }
  }

  /**
   * Leaves both flags unchanged when the phone is on neither home network, so they keep values
   * from an earlier call. getConnectedTo is called up to twice, and the two reads can differ if
   * the connection changes in between.
   */
  private fun setIsConnectedToWhatWifi() {
    if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI == NetworkServicesAccess.getConnectedTo()) {
      isConnectedTo24Wifi = true
      isConnectedToWifiPlus = false
    } else if (NetworkServicesAccess.WifiConnectedTo.HGU_WIFI_PLUS == NetworkServicesAccess.getConnectedTo()) {
      isConnectedTo24Wifi = false
      isConnectedToWifiPlus = true
    }
  }

  /**
   * For the VDSL_MITRASTAR_CO_V2 model the router login password follows the main WiFi password,
   * so the profile copy is updated along with the live router object.
   */
  private fun checkChangedRouterPassword(currentProfile: Profile) {
    if (currentProfile.routerManufacturer == RouterManufacturer.VDSL_MITRASTAR_CO_V2) {
      currentProfile.routerPassword = currentProfile.normalWifi.wifiPassword

      //Si es de colombia v2 necesitamos informar a la clase wrapper si hemos cambiado la contraseña
      val instance = RouterAccess.getInstance()
      if (instance != null && instance.routerClass != null && instance.routerClass is MitraStarVdslNewColombiaV2WebAccess) {
        (instance.routerClass as MitraStarVdslNewColombiaV2WebAccess).setRouterAccessPassword(
          currentProfile.normalWifi.wifiPassword
        )
      }
    }
  }

  /**
   * Compares the current BSSID, upper-cased, with the profile's band-steering BSSID, which is
   * compared as stored. Example: a current "aa:bb:cc:dd:ee:ff" only matches a stored
   * "AA:BB:CC:DD:EE:FF". A match sets connectedToSecond5g; a mismatch leaves the flag as it was.
   */
  private fun setIsNewCliFw() {
    Log.d(LOG_TAG, "Checking CLI FW")
    val currentWifiInformation = NetworkServicesAccess.getCurrentWifiInformation()
    val bandSteeringBssid = profile.normalWifi.bandSteeringBssid

    if (currentWifiInformation != null && bandSteeringBssid != null) {
      Log.d(LOG_TAG, "It is CLI")
      var bssid: String? = currentWifiInformation.connectionInfo.bssid
      bssid = bssid?.uppercase()

      if (bssid == bandSteeringBssid) {
        Log.d(LOG_TAG, "It is connected to second 5G BSSID")
        connectedToSecond5g = true
      }
    }
  }

  /**
   * Blocks the calling IO thread. An interruption is logged and swallowed, so the wait ends early
   * and the task goes on; the thread's interrupt flag is cleared by Thread.sleep when it throws.
   */
  private fun uncheckedSleep(milliseconds: Long) {
    try {
      Thread.sleep(milliseconds)
    } catch (e: Exception) {
      Log.e(LOG_TAG, "Sleep interrupted. Weird")
    }
  }

  companion object {
    private const val LOG_TAG = "MyNewNetworkViewModel"
  }
}
