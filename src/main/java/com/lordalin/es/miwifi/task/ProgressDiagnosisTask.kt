package com.lordalin.es.miwifi.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.util.Log
import com.lordalin.es.miwifi.AppRouterIntegration
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.activities.FailureDiagnosis
import com.lordalin.es.miwifi.router.exceptions.RouterException

/**
 * The optimisation behind OptimizationSplashScreen: moves the router's 2.4 GHz Wi-Fi to the least
 * crowded of channels 1, 6 and 11 when its own channel has more neighbour networks, then opens
 * FailureDiagnosis telling whether the channel changed.
 */
class ProgressDiagnosisTask(private val activity: Activity) : AsyncTask<Void, Void, Boolean>() {

    override fun doInBackground(vararg params: Void?): Boolean {
        val router = RouterAccess.getInstance()
        val current = router.wifiChannel
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val neighbours = wifiManager.scanResults
            .filter { it.frequency in 2412..2472 && !it.BSSID.equals(wifiManager.connectionInfo.bssid, true) }
            .map { AppRouterIntegration.channelOf(it.frequency) }
        // Channels closer than 5 apart overlap
        fun crowd(channel: Int) = neighbours.count { Math.abs(it - channel) < 5 }
        val best = listOf(1, 6, 11).minByOrNull { crowd(it) }!!
        if (crowd(best) >= crowd(current)) return false
        return try {
            router.changeWifiChannel(best)
            true
        } catch (e: RouterException) {
            Log.e("ProgressDiagnosisTask", "changeWifiChannel", e)
            false
        }
    }

    override fun onPostExecute(channelChanged: Boolean) {
        activity.startActivity(Intent(activity, FailureDiagnosis::class.java)
            .putExtra(FailureDiagnosis.CHANNEL_CHANGED, channelChanged))
        activity.finish()
    }
}
