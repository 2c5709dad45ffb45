/*
 * Walks the user through installing the amplifier as a step-by-step tutorial on one scrolling
 * screen, where each click reveals the next block of instructions. onCreate loads the animated
 * images at a scale picked from the screen density. nextStep then works as a state machine on
 * currentStep: every call shows some views, logs an analytics click, flings the scroll view after
 * a short delay and moves currentStep on. The choice made at step 1 through asRepeater decides
 * whether the repeater or the access point ("AP") branch of views is shown for all later steps.
 * onboardingDone closes the tutorial and opens the main landing screen.
 */
package com.lordalin.es.miwifi.activities

import android.content.Context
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
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityBasePortOnboardingBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage

class BasePortOnboarding : BaseActivity() {

    /**
     * Assigned in onCreate and read only at step 6 of the AP branch, to check 5 GHz support.
     */
    lateinit var wm: WifiManager
    /**
     * Screen name reported with every analytics event sent from this activity.
     */
    private val pageName = "TutorialInstallAmplifier"
    private lateinit var binding: ActivityBasePortOnboardingBinding

    /**
     * Stays false unless asRepeater(view) is called, and nothing shown sets it back, so the branch
     * picked at step 1 holds for every later step and for onboardingDone.
     */
    var asRepeater = false
    /**
     * Holds the label of the latest click event; every send that uses it first assigns it in the
     * same branch.
     */
    var clickLabel = ""

    /**
     * Index of the next tutorial step for nextStep; values above 10 fall into the else branch,
     * which only logs.
     */
    var currentStep = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasePortOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        wm = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Set on every creation, with nothing read from savedInstanceState, so a recreated
        // activity starts counting steps again at 0.
        currentStep = 0
        AnalyticsManager.sendScreenViewEvent(pageName, this.javaClass.simpleName)

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val dpi = metrics.densityDpi
        // Densities other than the six exact buckets below, such as 420 or 560 dpi, keep this
        // default of 1.
        var size = 1f

        // Matches densityDpi exactly: for example, a 480 dpi screen equals DENSITY_XXHIGH and gets
        // 1.1, while a 240 dpi screen gets 0.45.
        when (dpi) {
            DisplayMetrics.DENSITY_LOW -> {
                Log.d("Device density", "LOW")
                size = 0.2f
            }
            DisplayMetrics.DENSITY_MEDIUM -> {
                Log.d("Device density", "MEDIUM")
                size = 0.34f
            }
            DisplayMetrics.DENSITY_HIGH -> {
                Log.d("Device density", "HIGH")
                size = 0.45f
            }
            DisplayMetrics.DENSITY_XHIGH -> {
                Log.d("Device density", "XTRA HIGH")
                size = 0.7f
            }
            DisplayMetrics.DENSITY_XXHIGH -> {
                Log.d("Device density", "XTRA XTRA HIGH")
                size = 1.1f
            }
            DisplayMetrics.DENSITY_XXXHIGH -> {
                Log.d("Device density", "XTRA XTRA XTRA HIGH")
                size = 1.3f
            }
        }

        // All eleven animations get the same factor, passed as the scale argument of
        // setGifImageResourceAndScale.
        binding.apply {
            gifBasePort.setGifImageResourceAndScale(R.drawable.gifbaseport2, size)
            gifWifi.setGifImageResourceAndScale(R.drawable.gifwifi, size)
            gifBasePortEth.setGifImageResourceAndScale(R.drawable.bp2a, size)
            gifWifiRep.setGifImageResourceAndScale(R.drawable.bp2c, size)
            gifWifiRep2.setGifImageResourceAndScale(R.drawable.bp2d, size)
            gifWifiRep3.setGifImageResourceAndScale(R.drawable.bp2e, size)
            gifBasePortAC.setGifImageResourceAndScale(R.drawable.bp2fcable, size)
            gifBasePortAC2.setGifImageResourceAndScale(R.drawable.bp2f, size)
            gifWifiRepFinal.setGifImageResourceAndScale(R.drawable.bp2pegatina, size)
            gifOld2Ghz.setGifImageResourceAndScale(R.drawable.bp2b, size)
            gifFinalTutorial.setGifImageResourceAndScale(R.drawable.bp2final, size)
        }
    }

    /**
     * Advances the tutorial by one step per call, branching on asRepeater and, for some steps, on
     * the build flavor. The view argument is never read, so internal calls may pass any view.
     */
    fun nextStep(view: View) {
        Log.d("BP-Onboarding", "Step number: $currentStep")
        when(currentStep) {
            // Step 0 hides the start button and shows the first choice between the two
            // installation types.
            0 -> {
                AnalyticsManager.sendSimpleClickEvent(pageName, "OK")
                AnalyticsManager.sendEvent("ConvTutorialInstallAmplifier")
                currentStep++
                binding.btnTutorialGetStarted.visibility = View.GONE
                binding.optionGetStartedTaken.visibility = View.VISIBLE
                binding.firstChoicesBlock.visibility = View.VISIBLE
                binding.blockFirstSelectionOptions.visibility = View.VISIBLE

                performScroll(4800)
            }

            // Step 1 is reached either directly, which selects the AP branch, or through
            // asRepeater(view), which sets the flag first.
            1 -> {
                binding.blockFirstSelectionOptions.visibility = View.GONE

                if (Flavor.isSpain()) {
                    // Html.fromHtml with a mode flag exists from API 24; older devices use the
                    // single-argument form, which is deprecated on newer ones.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.BPOInstruction2.text = Html.fromHtml(getString(R.string.base_port_onboarding_02_c), Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        binding.BPOInstruction2.text = Html.fromHtml(getString(R.string.base_port_onboarding_02_c))
                    }
                }

                binding.btnConfirmed.visibility = View.VISIBLE

                // Shows the first block of the chosen branch and sends a conversion event naming
                // that branch, in addition to the click event below.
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

            // Steps 2 to 5 follow the same pattern: mark the previous item of the chosen branch
            // done, show the next instruction, and send a click label numbered after the step.
            2 -> {
                if (asRepeater) {
                    binding.repeaterDone1.visibility = View.VISIBLE
                    binding.RLrepeaterPicked2.visibility = View.VISIBLE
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
                    binding.repeaterDone3c.visibility = View.VISIBLE
                    binding.RLrepeaterPicked41.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep3"
                } else {
                    binding.smartWifiDone3.visibility = View.VISIBLE
                    binding.RLsmartWifiPicked4.visibility = View.VISIBLE
                    // The text is replaced at run time with the AP-specific string before the view
                    // is shown.
                    binding.smartWifiPicked4b.text = getString(R.string.base_port_onboarding_smart_wifi_tutorial_4b_AP)
                    binding.smartWifiPicked4b.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP3"
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(6800)
                currentStep++
            }

            5 -> {
                if (asRepeater) {
                    binding.repeaterDone3b.visibility = View.VISIBLE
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
                    binding.repeaterDone4.visibility = View.VISIBLE
                    binding.RLrepeaterPicked5.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep5"
                    performScroll(6800)
                } else {
                    binding.smartWifiDone5.visibility = View.VISIBLE
                    // On devices whose Wi-Fi reports no 5 GHz band, the instruction text is
                    // swapped for the unsupported variant; on other devices the layout's own text
                    // stays.
                    if (!wm.is5GHzBandSupported) {
                        binding.smartWifiPicked6.text = getString(R.string.base_port_onboarding_smart_wifi_tutorial_6_unsupported)
                    }
                    binding.smartWifiPicked6.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierAP5"
                    // Only the AP branch uses the smaller fling here; the repeater branch flings
                    // with 6800 above.
                    performScroll(4200)
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                currentStep++
            }

            7 -> {
                if (asRepeater) {
                    binding.repeaterPicked6.visibility = View.VISIBLE
                    clickLabel = "TutorialInstallAmplifierRep6"
                } else {
                    // In the Colombia flavor the AP branch jumps here to the content that other
                    // flavors show at step 9, so its finish screen comes one step earlier, at step
                    // 8.
                    if (Flavor.isColombia()) {
                        binding.smartWifiDone8.visibility = View.VISIBLE
                        binding.RLsmartWifiPicked9.visibility = View.VISIBLE
                        clickLabel = "TutorialInstallAmplifierAP8"
                    } else {
                        binding.smartWifiDone6.visibility = View.VISIBLE
                        binding.smartWifiPicked7.visibility = View.VISIBLE
                        clickLabel = "TutorialInstallAmplifierAP6"
                    }
                }
                AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
                performScroll(5200)
                currentStep++
            }

            8 -> {
                // For the repeater, this single call runs steps 8, 9 and 10 through nested calls.
                // The innermost call leaves currentStep at 11, then the returning calls raise it
                // to 12 and 13 and post three flings: 4000, 4200 and 4800, in that order.
                if (asRepeater) {
                    binding.repeaterDone5.visibility = View.VISIBLE
                    // The repeater path has no own content for the next step, so it advances straight on
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else {
                    // Colombia AP hides the confirm button and shows the finish button here,
                    // ending its visible steps; step 9 repeats the same visibility changes if it
                    // is reached.
                    if (Flavor.isColombia()) {
                        binding.btnConfirmed.visibility = View.GONE
                        binding.btnFinished.visibility = View.VISIBLE
                        binding.allDoneRepeater.visibility = View.VISIBLE
                    } else {
                        binding.smartWifiDone7.visibility = View.VISIBLE
                        binding.RLsmartWifiPicked8.visibility = View.VISIBLE
                        AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierAP7")
                    }
                }
                performScroll(4800)
                currentStep++
            }

            // Reached from a click only on the AP branch; the repeater branch passes through here
            // inside the call made at step 8.
            9 -> {
                if (asRepeater) {
                    currentStep++
                    nextStep(binding.repeaterDone1)
                } else {
                    if (Flavor.isColombia()) {
                        binding.btnConfirmed.visibility = View.GONE
                        binding.btnFinished.visibility = View.VISIBLE
                        binding.allDoneRepeater.visibility = View.VISIBLE
                    } else {
                        binding.smartWifiDone8.visibility = View.VISIBLE
                        binding.RLsmartWifiPicked9.visibility = View.VISIBLE
                        AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierAP8")
                    }
                }
                performScroll(4200)
                currentStep++
            }

            // Last step for every case except Colombia AP, which finishes at step 8; afterwards
            // currentStep exceeds 10 and further calls only log.
            10 -> {
                binding.btnConfirmed.visibility = View.GONE
                binding.btnFinished.visibility = View.VISIBLE
                if (asRepeater) {
                    binding.allDoneSmartWifi2.visibility = View.VISIBLE
                    binding.RLrepeaterPickedFinal.visibility = View.VISIBLE
                    AnalyticsManager.sendSimpleClickEvent(pageName, "TutorialInstallAmplifierRep7")
                } else {
                    // The AP branch shows allDoneRepeater here, the same view that Colombia's AP
                    // branch shows at step 8.
                    binding.allDoneRepeater.visibility = View.VISIBLE
                }
                performScroll(4000)
                currentStep++
            }

            else -> {
                // Hit on any call after the last step, including after the repeater's chained run
                // leaves currentStep at 13.
                Log.d("BP-Onboarding", "Funny, out of steps")
            }
        }
    }

    /**
     * Sends the final click label and a conversion event for the chosen branch, and stores the
     * coming-from-tutorial flag in PreferencesStorage. It then opens ConnectedMapMainLanding and
     * finishes this activity, so Back does not return to the tutorial.
     */
    fun onboardingDone(view: View) {
        clickLabel = if (asRepeater) "TutorialInstallAmplifierRep8" else "TutorialInstallAmplifierAP9"
        AnalyticsManager.sendSimpleClickEvent(pageName, clickLabel)
        AnalyticsManager.sendEvent(if (asRepeater) "ConvConfigAmplifierRepOK" else"ConvConfigAmplifierAPOK")
        PreferencesStorage.setComingFromBpTutorial(true)
        startActivity(Intent(this, ConnectedMapMainLanding::class.java))
        finish()
    }

    /**
     * Click target for the repeater option: sets the flag before running step 1, so step 1 takes
     * the repeater branch; the view is passed on unchanged.
     */
    fun asRepeater(view: View) {
        asRepeater = true
        nextStep(view)
    }

    /**
     * The argument is handed to the scroll view's fling; callers pick a larger value for steps
     * further down the screen.
     */
    private fun performScroll(flingy : Int) {
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper with a 220 ms delay, so the fling runs after the current click
        // handler has returned and its visibility changes are in place.
        handler.postDelayed({
            binding.onboardingScroll.fling(flingy)
        }, 220)
    }
}
