/*
 * Runs a scrolling, tap-by-tap install tutorial for a base-port device, in which each tap reveals
 * the next instruction block and logs an analytics click. onCreate binds the layout, gets the
 * WifiManager and loads every animated GIF at a scale picked from the screen density. nextStep is
 * a state machine on currentStep: step 0 opens the choice, step 1 fixes the repeater or
 * access-point branch through the asRepeater flag, and later steps reveal that branch's blocks,
 * sometimes calling itself again to jump ahead. Each step queues a scroll through performScroll,
 * and onboardingDone records completion, sets a stored flag and hands over to
 * ConnectedMapMainLanding.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityOnboardingBasePortBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage

class OnboardingBasePort : BaseActivity() {

    /**
     * Screen name passed to every analytics call in the activity.
     */
    private val pageName = "TutorialInstallAmplifier"
    /**
     * Every branch that reads this label assigns it first in the same call, starting with step 1
     * and ending with onboardingDone, so the lateinit value is never read while unset.
     */
    private lateinit var clickLabel: String
    private lateinit var binding: ActivityOnboardingBasePortBinding

    /**
     * Index of the next step nextStep will run. 0 means get-started has not been tapped yet, and
     * values above 10 match no branch, so later taps do nothing.
     */
    var currentStep = 0

    /**
     * Set in onCreate and read only in step 6 to check 5 GHz support.
     */
    var wm: WifiManager? = null

    /**
     * Picks the repeater branch over the access-point branch from step 1 onward. Only the
     * asRepeater method sets it, and nothing in the activity sets it back to false.
     */
    var asRepeater = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBasePortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Reset on each creation, so a recreated activity starts the tutorial again from step 0.
        currentStep = 0

        AnalyticsManager.sendScreenViewEvent(pageName, this.javaClass.simpleName)

        val btnGetStarted = findViewById<Button>(R.id.btnTutorialGetStarted)
        // Passing null removes the text transformation, so the label appears as written in
        // resources rather than, for example, forced to capitals by textAllCaps.
        btnGetStarted.setTransformationMethod(null)
        val button1 = findViewById<Button>(R.id.btnSmartWifi)
        button1.setTransformationMethod(null)
        val button2 = findViewById<Button>(R.id.btnRepeater)
        button2.setTransformationMethod(null)
        val button3 = findViewById<Button>(R.id.btnConfirmed)
        button3.setTransformationMethod(null)
        val button4 = findViewById<Button>(R.id.btnFinished)
        button4.setTransformationMethod(null)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        // GIF scale factor chosen from the screen density bucket
        var resize = 1f
        // Only the six exact bucket constants change the scale. For example, a 480 dpi screen gets
        // 1.1f and a 320 dpi screen gets 0.7f, while in-between densities such as 420 or 560 dpi
        // match no branch and keep 1f.
        when (metrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> {
                resize = 0.2f
                Log.d("Device density", "LOW")
            }
            DisplayMetrics.DENSITY_MEDIUM -> {
                resize = 0.34f
                Log.d("Device density", "MEDIUM")
            }
            DisplayMetrics.DENSITY_HIGH -> {
                resize = 0.45f
                Log.d("Device density", "HIGH")
            }
            DisplayMetrics.DENSITY_XHIGH -> {
                resize = 0.7f
                Log.d("Device density", "XTRA HIGH")
            }
            DisplayMetrics.DENSITY_XXHIGH -> {
                resize = 1.1f
                Log.d("Device density", "XTRA XTRA HIGH")
            }
            DisplayMetrics.DENSITY_XXXHIGH -> {
                resize = 1.3f
                Log.d("Device density", "XTRA XTRA XTRA HIGH")
            }
        }

        // These three views get animations only in the Brazil flavor; in other flavors they keep
        // whatever the layout sets.
        if (Flavor.isBrasil()) {
            binding.gifBpoInstruction2.setGifImageResourceAndScale(R.drawable.bpwifi, resize)
            binding.gifBpoInstruction2b.setGifImageResourceAndScale(R.drawable.bpeth, resize)
            binding.gifAllDoneRepeater.setGifImageResourceAndScale(R.drawable.bp2pegatina, resize)
        }

        // All eleven animations are loaded up front for both branches with the same scale, before
        // any step reveals them.
        binding.gifBasePort.setGifImageResourceAndScale(R.drawable.gifbaseport2, resize)
        binding.gifWifi.setGifImageResourceAndScale(R.drawable.gifwifi, resize)
        binding.gifBasePortEth.setGifImageResourceAndScale(R.drawable.bp2a, resize)
        binding.gifWifiRep.setGifImageResourceAndScale(R.drawable.bp2c, resize)
        binding.gifWifiRep2.setGifImageResourceAndScale(R.drawable.bp2d, resize)
        binding.gifWifiRep3.setGifImageResourceAndScale(R.drawable.bp2e, resize)
        binding.gifBasePortAC.setGifImageResourceAndScale(R.drawable.bp2fcable, resize)
        binding.gifBasePortAC2.setGifImageResourceAndScale(R.drawable.bp2f, resize)
        binding.gifWifiRepFinal.setGifImageResourceAndScale(R.drawable.bp2pegatina, resize)
        binding.gifOld2Ghz.setGifImageResourceAndScale(R.drawable.bp2b, resize)
        binding.gifFinalTutorial.setGifImageResourceAndScale(R.drawable.bp2final, resize)

    }

    /**
     * The View argument is never read, so the recursive calls below pass any view. Steps only move
     * forward: each branch reveals views, logs a click, queues a scroll and raises currentStep.
     */
    fun nextStep(v: View) {
        when (currentStep) {
            // Step 0 also sends the tutorial's opening conversion event.
            0 -> {
                AnalyticsManager.sendSimpleClickEvent(pageName, "OK")
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifier")
                currentStep++
                findViewById<View>(R.id.btnTutorialGetStarted).visibility = View.GONE
                binding.optionGetStartedTaken.visibility = View.VISIBLE
                binding.firstChoicesBlock.visibility = View.VISIBLE
                binding.blockFirstSelectionOptions.visibility = View.VISIBLE
                performScroll(4800)
            }
            // Step 1 runs either from a direct call or through asRepeater(view), which sets the
            // flag first. The branch taken here decides the label prefix and the conversion event
            // for the rest of the tutorial.
            1 -> {
                binding.blockFirstSelectionOptions.visibility = View.GONE
                if (Flavor.isSpain()) {
                    // Html.fromHtml with a flags argument exists only from API 24 (N), so older
                    // versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.BPOInstruction2.text = Html.fromHtml(getString(R.string.base_port_onboarding_02_c), Html.FROM_HTML_MODE_COMPACT);
                    } else {
                        binding.BPOInstruction2.text = Html.fromHtml(getString(R.string.base_port_onboarding_02_c));
                    }
                }
                // btnConfirmed is the advancing button from here until step 9 or 10 swaps it for
                // btnFinished.
                findViewById<View>(R.id.btnConfirmed).visibility = View.VISIBLE
                if (asRepeater) {
                    clickLabel = "TutorialInstallAmplifierRep"
                    binding.optionRepeaterTaken.visibility = View.VISIBLE
                    binding.repeaterBlock.visibility = View.VISIBLE
                    AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierRep")
                } else {
                    clickLabel = "TutorialInstallAmplifierAP"
                    binding.optionSmartWifitaken.visibility = View.VISIBLE
                    binding.smartWifiBlock.visibility = View.VISIBLE
                    AnalyticsManager.sendEvent("ConvTutorialInstallAmplifierAP")
                }

                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(5200)
                currentStep++
            }
            // Steps 2 to 5 each mark the previous instruction as done and reveal the next one in
            // the chosen branch.
            2 -> {
                if (asRepeater) {
                    binding.repeaterDone1.visibility = View.VISIBLE
                    findViewById<View>(R.id.RLrepeaterPicked2).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep1"
                } else {
                    binding.smartWifiDone1.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked2.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP1"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(5800)
                currentStep++
            }
            3 -> {
                if (asRepeater) {
                    binding.repeaterDone2.visibility = View.VISIBLE
                    binding.RLrepeaterPicked4.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep2"
                } else {
                    binding.smartWifiDone2.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked2b.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP2"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }
            4 -> {
                if (asRepeater) {
                    binding.repeaterDone3.visibility = View.VISIBLE
                    findViewById<View>(R.id.repeaterDone3c).visibility = View.VISIBLE
                    findViewById<View>(R.id.RLrepeaterPicked4).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep3"
                } else {
                    binding.smartWifiDone3.visibility = View.VISIBLE
                    binding.smartWifiPicked4b.text =
                        getString(R.string.base_port_onboarding_smart_wifi_tutorial_4b_AP)
                    binding.smartWifiPicked4b.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked4.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP3"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }
            5 -> {
                if (asRepeater) {
                    findViewById<View>(R.id.repeaterDone3b).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep4"
                } else {
                    binding.smartWifiDone4.visibility = View.VISIBLE
                    binding.smartWifiPicked5.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP4"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }
            6 -> {
                if (asRepeater) {
                    binding.repeaterDone4.visibility =
                        View.VISIBLE
                    findViewById<View>(R.id.RLrepeaterPicked5).visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep5"
                    performScroll(6800)
                } else {
                    binding.smartWifiDone5.visibility =
                        View.VISIBLE
                    // On a device without 5 GHz support, the step-6 text is replaced by its
                    // unsupported variant before being shown.
                    if (!wm!!.is5GHzBandSupported())
                        binding.smartWifiPicked6.setText(R.string.base_port_onboarding_smart_wifi_tutorial_6_unsupported)
                    binding.smartWifiPicked6.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP5"
                    performScroll(4200)
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                currentStep++
            }
            7 -> {
                if (asRepeater) {
                    if (Flavor.isSpain()) {
                        findViewById<View>(R.id.RLrepeaterPicked_6).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.repeaterPicked_6).visibility = View.VISIBLE
                    }
                    clickLabel =
                        "TutorialInstallAmplifierRep6"
                } else {
                    // Brazil's access-point path sets currentStep to 10 and re-enters. Step 10's
                    // access-point branch then shows allDoneRepeater and the finish button, and
                    // currentStep ends at 11, so the AP6 to AP8 clicks are never sent. The return
                    // skips this step's own logging, scroll and increment.
                    if (Flavor.isBrasil()) {
                        // Brazil skips straight to the final step
                        currentStep = 10
                        nextStep(binding.allDoneRepeater)
                        return
                    } else {
                        binding.smartWifiDone6.visibility =
                            View.VISIBLE
                        binding.smartWifiPicked7.visibility = View.VISIBLE
                        clickLabel = "TutorialInstallAmplifierAP6"
                    }
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(4200)
                currentStep++
            }
            8 -> {
                // The repeater chain runs three steps in one tap. currentStep becomes 9, and step
                // 9 raises it to 10 and runs step 10, which ends at 11. Step 9 then finishes its
                // own work, reaching 13, and this step adds one more, leaving 14. Four scrolls are
                // queued in the order 4000, 4200, 4000, 4800.
                if (asRepeater) {
                    binding.repeaterDone5.visibility = View.VISIBLE
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else {
                    binding.smartWifiDone7.visibility =
                        View.VISIBLE
                    binding.RLsmartWifiPicked8.visibility =
                        View.VISIBLE
                    // The access-point path logs AP7 with a literal label and leaves clickLabel
                    // unchanged.
                    AnalyticsManager.sendSimpleClickEvent(
                        pageName,
                        "TutorialInstallAmplifierAP7"
                    )

                }
                performScroll(4800)
                currentStep++
            }
            // On the access-point path, step 9 reveals the last instruction, then in the same call
            // swaps to the finish button, shows the final block and ends with currentStep at 11.
            // The repeater branch is reached only from step 8's chain.
            9 -> {
                if (asRepeater) {
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else {
                    binding.smartWifiDone8.visibility =
                        View.VISIBLE
                    binding.RLsmartWifiPicked9.visibility =
                        View.VISIBLE
                    AnalyticsManager.sendSimpleClickEvent(
                        pageName,
                        "TutorialInstallAmplifierAP8"
                    )
                }
                performScroll(4200)
                currentStep++
                findViewById<View>(R.id.btnConfirmed).visibility = View.GONE
                findViewById<View>(R.id.btnFinished).visibility = View.VISIBLE
                if (!asRepeater) {
                    binding.allDoneRepeater.visibility =
                        View.VISIBLE
                } else {
                    binding.allDoneSmartWifi2.visibility =
                        View.VISIBLE
                    binding.RLrepeaterPickedFinal.visibility = View.VISIBLE
                    // Rep7 is sent once, by step 10, which the repeater chain has just run.
                }
                performScroll(4000)
                currentStep++
            }
            // Step 10 is reached only through the Brazil jump from step 7 or the repeater chain
            // from step 9. The access-point path of other flavors finishes inside step 9 instead.
            10 -> {
                findViewById<View>(R.id.btnConfirmed).visibility = View.GONE
                findViewById<View>(R.id.btnFinished).visibility = View.VISIBLE
                if (!asRepeater) {
                    findViewById<RelativeLayout>(R.id.allDoneRepeater).visibility =
                        View.VISIBLE
                } else {
                    binding.allDoneSmartWifi2.visibility =
                        View.VISIBLE
                    binding.allDoneSmartWifi2.visibility = View.VISIBLE
                    AnalyticsManager.sendSimpleClickEvent(
                        pageName,
                        "TutorialInstallAmplifierRep7"
                    )
                }
                performScroll(4000)
                currentStep++
            }
        }
    }

    /**
     * Logs the branch's final click and conversion event, then stores the tutorial flag through
     * PreferencesStorage. It opens ConnectedMapMainLanding and finishes this activity so Back does
     * not return to the tutorial.
     */
    fun onboardingDone(v: View) {
        clickLabel = if (asRepeater) {
            "TutorialInstallAmplifierRep8"
        } else {
            "TutorialInstallAmplifierAP9"
        }
        AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
        AnalyticsManager.sendEvent(if (asRepeater) "ConvConfigAmplifierRepOK" else  "ConvConfigAmplifierAPOK")
        PreferencesStorage.setComingFromBpTutorial(true)
        startActivity(Intent(this, ConnectedMapMainLanding::class.java))
        finish()
    }

    /**
     * Each call creates a main-thread Handler and flings the scroll view 220 ms later, after the
     * current click handler has returned. A positive speed flings the content downward.
     */
    fun performScroll(flingSpeed: Int) {
        Handler(Looper.getMainLooper())
            .postDelayed({
                binding.onboardingScroll.fling(flingSpeed)
            }, 220)
    }

    /**
     * Sets the flag before advancing, so a call at step 1 takes the repeater branch; this is the
     * only code that sets the flag.
     */
    fun asRepeater(view: View) {
        asRepeater = true
        nextStep(view)
    }

}
