/*
 * Explains WiFi types, with the visible sections chosen by the calling screen, the app flavor and
 * the current profile. The caller's name arrives in the CALLER_ACTIVITY extra and serves both as
 * the analytics screen name and, on Chile, to pick between the WiFi extras and guest WiFi
 * sections. The WiFi extras section is hidden whenever the profile's 5 GHz SSID is empty or equals
 * one of two listed literal values.
 */
package com.lordalin.es.miwifi.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.Profile
import customViews.TextViewMovistarRegular

class WiFiTypesExplanationScreen : AppCompatActivity() {
    /**
     * Set from the CALLER_ACTIVITY extra in onCreate; it is null before that and stays null if the
     * extra is missing.
     */
    private var SCREEN_NAME: String? = null

    /**
     * Current profile
     */
    private val currentProfile: Profile? = MyWifiApplication.getCurrentProfile()

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_explanation)

        val wifiExtrasContent = findViewById<RelativeLayout>(R.id.rlWifiPlusContent)
        val guestWifiContent = findViewById<RelativeLayout>(R.id.wifi_guest_content)
        // The activity requires extras; launching it without any throws here.
        val extras = intent.extras!!

        SCREEN_NAME = extras.getString("CALLER_ACTIVITY")

        val title = findViewById<TextViewMovistarRegular>(R.id.toolbar_title)

        AnalyticsManager.sendScreenViewEvent(SCREEN_NAME, javaClass.simpleName)

        if (Flavor.isBrasil()) {
            val imgToolbar = findViewById<ImageView>(R.id.backButton)
            val black = resources.getColor(R.color.black)

            title.setTextColor(black)
            imgToolbar.setImageDrawable(resources.getDrawable(R.drawable.ic_action_back_purple))
        }
        if (Flavor.isChile()) {
            // A "WiFiPlusFaq" or "WiFiFaq" caller hides the guest section and "GuestWiFiFaq" hides
            // the extras section; any other caller keeps both.
            if (SCREEN_NAME == "WiFiPlusFaq" || SCREEN_NAME == "WiFiFaq") {
                guestWifiContent.visibility = View.GONE
            } else if (SCREEN_NAME == "GuestWiFiFaq") {
                wifiExtrasContent.visibility = View.GONE
            }
        }

        // Needs a current profile, read when the activity was constructed; this check runs after
        // the Chile branch, so it can hide the extras section even when that branch kept it.
        if (currentProfile!!.wifi5G.wifiSsid == "**SSID**" || currentProfile.wifi5G.wifiSsid.isEmpty() || currentProfile.wifi5G.wifiSsid == "**NOSHEIT**") {
            wifiExtrasContent.visibility = View.GONE
        }
    }

    /**
     * Handle the click in the top back button
     *
     * @param view Clicked view
     */
    fun goBack(view: View) {
        // Bound from the layout; logs Back under the caller's screen name, then runs the default
        // back handling and finishes.
        AnalyticsManager.sendSimpleClickEvent(SCREEN_NAME, "Back")
        onBackPressed()
        finish()
    }
}
