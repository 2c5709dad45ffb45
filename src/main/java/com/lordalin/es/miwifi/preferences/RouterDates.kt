package com.lordalin.es.miwifi.preferences

import com.lordalin.es.miwifi.MyWifiApplication
import org.json.JSONObject

/**
 * When each change or check was last made on the current profile's router (keys such as
 * "SSID:", "PWD:", "GUEST_ACT:", "OPTIMIZATION:", "COMP_PERF"), kept per profile.
 */
object RouterDates {

    @JvmStatic
    fun persistDiagnosisDateForCurrentProfile(key: String, epochMillis: Long) {
        val profile = MyWifiApplication.getCurrentProfile() ?: return
        val preferences = PreferencesStorage.preferences
        val dates = JSONObject(preferences.getString("dates_" + profile.id, "{}")!!).put(key, epochMillis)
        preferences.edit().putString("dates_" + profile.id, dates.toString()).apply()
    }
}
