/*
 * Walks the user through the repeater installation as a scroll of views that start hidden and are
 * revealed one group at a time. onCreate inflates the layout, resets currentStep, logs the screen
 * view and loads six GIFs at a density-based scale. Each nextStep call reveals the group for
 * currentStep, logs a click labelled for that step, schedules a downward fling and advances the
 * counter. Step 7 replaces btnConfirmed with btnFinished, and onboardingDone then stores the
 * tutorial flag and replaces this screen with the map.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View

import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityNewOnboardingBasePortBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage

/**
 * The base-port tutorial of the flavours other than Brasil and Colombia: the repeater installation
 * only, one step per tap of btnConfirmed, ending on the map.
 */
class NewBasePortOnboarding : BaseActivity() {

    /**
     * Screen name sent with the screen view and with every click event this activity logs.
     */
    private val pageName = "TutorialInstallAmplifier"
    private lateinit var binding: ActivityNewOnboardingBasePortBinding

    /**
     * Index of the step the next nextStep call reveals: 0 to 7 are handled, and it rests at 8
     * after the last one, so later calls return early. onCreate sets it to 0 together with a
     * freshly inflated layout, so the counter and the visible views start in step.
     */
    var currentStep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewOnboardingBasePortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentStep = 0

        AnalyticsManager.sendScreenViewEvent(pageName, this.javaClass.simpleName)

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // GIF scale by density bucket, as in the other tutorials; other densities keep 1.
        val resize = when (metrics.densityDpi) {
            // Example: a device reporting DENSITY_XXHIGH gets 1.1f, while a density between
            // buckets, such as DENSITY_420, matches no branch and keeps 1f.
            DisplayMetrics.DENSITY_LOW -> 0.2f
            DisplayMetrics.DENSITY_MEDIUM -> 0.34f
            DisplayMetrics.DENSITY_HIGH -> 0.45f
            DisplayMetrics.DENSITY_XHIGH -> 0.7f
            DisplayMetrics.DENSITY_XXHIGH -> 1.1f
            DisplayMetrics.DENSITY_XXXHIGH -> 1.3f
            else -> 1f
        }
        binding.apply {
            gifWifi.setGifImageResourceAndScale(R.drawable.gifwifi, resize)
            gifWifiRep.setGifImageResourceAndScale(R.drawable.bp2c, resize)
            gifWifiRep2.setGifImageResourceAndScale(R.drawable.bp2d, resize)
            gifWifiRep3.setGifImageResourceAndScale(R.drawable.bp2e, resize)
            GifBasePortAC2.setGifImageResourceAndScale(R.drawable.bp2f, resize)
            gifWifiRepFinal.setGifImageResourceAndScale(R.drawable.bp2pegatina, resize)
        }
    }

    /**
     * Each tap shows the next repeater step and advances currentStep; after step 7 taps do
     * nothing.
     */
    fun nextStep(view: View) {
        // Assigned in every handled branch; the else branch returns before the shared tail, so an
        // unassigned label is never read.
        val clickLabel: String
        when (currentStep) {
            // Step 0 also sends an OK click and two conversion events, so this first tap logs two
            // clicks in all.
            0 -> {
                AnalyticsManager.sendSimpleClickEvent(pageName, "OK")
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifier")
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierRep")
                binding.btnTutorialGetStarted.visibility = View.GONE
                binding.optionGetStartedTaken.visibility = View.VISIBLE
                binding.repeaterBlock.visibility = View.VISIBLE
                binding.RLrepeaterPicked.visibility = View.VISIBLE
                binding.btnConfirmed.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep"
            }
            1 -> {
                binding.repeaterDone1.visibility = View.VISIBLE
                binding.RLrepeaterPicked2.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep1"
            }
            2 -> {
                binding.repeaterDone2.visibility = View.VISIBLE
                binding.RLrepeaterPicked4.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep2"
            }
            3 -> {
                binding.repeaterDone3.visibility = View.VISIBLE
                binding.repeaterDone3c.visibility = View.VISIBLE
                binding.RLrepeaterPicked41.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep3"
            }
            4 -> {
                binding.repeaterDone3b.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep4"
            }
            5 -> {
                binding.repeaterDone4.visibility = View.VISIBLE
                binding.RLrepeaterPicked5.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep5"
            }
            6 -> {
                binding.RLrepeaterPicked6.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep6"
            }
            7 -> {
                binding.repeaterDone5.visibility = View.VISIBLE
                binding.btnConfirmed.visibility = View.GONE
                binding.btnFinished.visibility = View.VISIBLE
                binding.allDoneSmartWifi2.visibility = View.VISIBLE
                binding.RLrepeaterPickedFinal.visibility = View.VISIBLE
                clickLabel = "TutorialInstallAmplifierRep7"
            }
            else -> return
        }
        // Shared tail for steps 0 to 7: for example, with currentStep at 3 it logs
        // TutorialInstallAmplifierRep3 after that step's views are shown, schedules the fling and
        // leaves currentStep at 4.
        AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
        // 4800 is the velocity handed to onboardingScroll.fling through performScroll.
        performScroll(4800)
        // Incremented only after a handled step, so a tap at 8 changes nothing.
        currentStep++
    }

    fun onboardingDone(view: View) {
        // Sends the closing click label that follows Rep7, plus a conversion event.
        AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep8")
        AnalyticsManager.sendEvent("ConvConfigAmplifierRepOK")
        // Stored before the map starts; finish() keeps Back from returning to the tutorial.
        PreferencesStorage.setComingFromBpTutorial(true)
        startActivity(Intent(this, ConnectedMapMainLanding::class.java))
        finish()
    }

    /** Flings the tutorial down 220 ms later, once the views just shown are laid out. */
    private fun performScroll(flingy: Int) {
        // A Handler on the main looper runs the fling on the UI thread once the delay has passed.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.onboardingScroll.fling(flingy)
        }, 220)
    }
}
