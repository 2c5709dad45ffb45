/*
 * Opens the optimization splash: on creation it stores the current time as the optimization
 * diagnosis date for the current profile, colours the status bar by app flavor and picks a splash
 * image from the profile's router manufacturer. Once creation has finished, onPostCreate starts a
 * ProgressDiagnosisTask bound to this activity.
 */
package com.lordalin.es.miwifi.activities

import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityOptimizationSplashScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.task.ProgressDiagnosisTask

import org.joda.time.DateTime

class OptimizationSplashScreen : BaseActivity() {

    private lateinit var binding: ActivityOptimizationSplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOptimizationSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent("Optimizar", javaClass.simpleName)

        var dt = DateTime()
        // This runs on every onCreate, including a recreation after a configuration change, so the
        // stored millis are overwritten each time.
        RouterDates.persistDiagnosisDateForCurrentProfile("OPTIMIZATION:", dt.millis)

        val window: Window = window
        // The status bar colour set below only shows when the translucent flag is cleared and the
        // window draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        if(Flavor.isBrasil()){
            window.statusBarColor = ContextCompat.getColor(baseContext, R.color.colorPrimaryDark)
        } else {
            window.statusBarColor = ContextCompat.getColor(baseContext, R.color.colorAccent)
        }

        // The !! throws a NullPointerException if no profile is current, so a profile must be
        // selected before this screen opens.
        val currentProfile: Profile = MyWifiApplication.getCurrentProfile()!!
        val routerManufacturer = currentProfile.routerManufacturer

        // The listed manufacturers keep the image from the layout. Any other value, including a
        // manufacturer added to the enum later, gets the VDSL drawable.
        when (routerManufacturer) {
            RouterManufacturer.HGU_ASKEY,
            RouterManufacturer.HGU_MITRASTAR,
            RouterManufacturer.HGU_MITRA_ECONET,
            RouterManufacturer.MITRASTAR_HPNA,
            RouterManufacturer.HGU_ASKEY_N23,
            RouterManufacturer.HGU_ASKEY_ECONET,
            RouterManufacturer.HGU_MITRA_FAKE_VDSL -> {
                // These routers keep the default splash image
            }
            else -> {
                binding.imageOptimization.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.img_optimization_splash_vdsl))
            }
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This starts here rather than in onCreate so that the content view and splash image are
        // already set up. It starts again whenever the activity is recreated.
        ProgressDiagnosisTask(this).execute()
    }

    override fun onBackPressed() {
        // Back only finishes this activity and does nothing else.
        finish()
    }
}
