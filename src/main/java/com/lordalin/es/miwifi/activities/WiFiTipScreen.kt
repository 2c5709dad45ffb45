/*
 * Shows one WiFi tip, selected by the string passed as "HEADER_EXTRA", on a data-bound screen.
 * onCreate reads that header and builds the view model through a factory that receives it. It then
 * binds the layout and observes the view model's LiveData: a tip list feeds the RecyclerView, and
 * separate events drive diagnosis, upsell, like, dislike and close. Each event handler also logs a
 * click tagged "WiFiFaq" plus the header. setScreenContent runs last to fill in the image, title
 * and body for the tip, and the back override sends the user to WiFiHelp.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.adapters.WifiTipsAdapter
import com.lordalin.es.miwifi.databinding.ActivityWifiTipScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel
import com.lordalin.es.miwifi.viewmodels.factory.WiFiTipScreenViewModelFactory

class WiFiTipScreen: BaseActivity() {
    /**
     * Public and lateinit; replaced by a new adapter each time contentTips emits, so it is unset
     * until the first emission.
     */
    lateinit var rvAdapter: WifiTipsAdapter
    lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: WiFiTipScreenViewModel
    private lateinit var binding: ActivityWifiTipScreenBinding

    /**
     * Tip id such as "1" to "11", used both as the analytics suffix and as the key in
     * setScreenContent.
     */
    private lateinit var header: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the launching intent has no HEADER_EXTRA, so every caller must supply
        // it.
        header = intent.getStringExtra("HEADER_EXTRA")!!

        // The factory carries the header into the view model's construction, so its content
        // depends on which tip was opened.
        val viewModelFactory =
            WiFiTipScreenViewModelFactory(
                header
            )
        // Scoped to this activity, so the same view model instance survives configuration changes
        // instead of being rebuilt.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(WiFiTipScreenViewModel::class.java)

        binding = ActivityWifiTipScreenBinding.inflate(layoutInflater)
        // Needed so LiveData used in the layout's binding expressions refreshes the views while
        // this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        // For header "3" the screen name sent is "WiFiFaq3".
        AnalyticsManager.sendScreenViewEvent(
            "WiFiFaq$header",
            this::class.java.simpleName
        )

        // Looks up the same view that binding.rvTipContent exposes.
        recyclerView = findViewById(R.id.rv_tip_content)

        // Every emission creates a fresh adapter and layout manager, so the whole list is replaced
        // rather than updated item by item.
        viewModel.contentTips.observe(this, Observer { contentTips ->
            rvAdapter = WifiTipsAdapter(contentTips)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = rvAdapter
        })

        // The emitted value is ignored; only the fact that the event fired matters.
        viewModel.navigateToDiagnosticEvent.observe(this, Observer {
            // Launch the failure diagnosis
            AnalyticsManager.sendSimpleClickEvent("WiFiFaq$header", "WiFiOptimization")
            val intent = Intent(this, FailureDiagnosis::class.java)
            // Starts FailureDiagnosis with FLAG_ACTIVITY_NEW_TASK, and this activity stays on the
            // stack beneath it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        })

        viewModel.navigateToUpsellEvent.observe(this, Observer {
            // Enviamos dato al Analytics de que se pulsó el boton Amplia tu cobertura
            AnalyticsManager.sendSimpleClickEvent("WiFiFaq$header", "TellMeMoreAmplify")
            // Launch An Activity for Amplify WiFi Coverage
            val intent = Intent(this, CustomWebView::class.java)
                .putExtra("HEADER_EXTRA", resources.getString(R.string.activity_wifi_help_title))
            // CustomWebView receives both a title under HEADER_EXTRA and the page to load under
            // ABOUT_URL.
            intent.putExtra("ABOUT_URL", getString(R.string.repeater_offer_url))
            startActivity(intent)
        })

        viewModel.positiveFeedbackEvent.observe(this, Observer {
            // Enviamos el dato de que se pulsó el boton Like
            AnalyticsManager.sendSimpleClickEvent("WiFiFaq$header", "WiFiFaqRatingOk")
            // After a like, the dislike controls are hidden and the positive label becomes a
            // thank-you message. Nothing here shows them again.
            binding.imgDislike.visibility = View.GONE
            binding.tvNegativeFeedback.visibility = View.GONE
            binding.tvPositiveFeedback.text = resources.getText(R.string.positive_feedback_message)
        })

        viewModel.negativeFeedbackEvent.observe(this, Observer {
            // Enviar el dato de que se pulsó el boton Dislike
            // Mostramos en un Toast que se ha pulsado el botón Dislike
            AnalyticsManager.sendSimpleClickEvent("WiFiFaq$header", "WiFiFaqRatingKo")
            // A dislike only shows a toast and leaves the feedback controls as they are.
            Toast.makeText(this, R.string.negative_feedback_message, Toast.LENGTH_SHORT).show()
        })

        viewModel.goBackEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("WiFiFaq$header", "Close")
            // This calls the override below, so closing leads to WiFiHelp rather than just popping
            // this screen.
            onBackPressed()
        })

        // Runs after the binding is inflated and set as content, so the views it changes exist.
        setScreenContent(header)
    }

    private fun setScreenContent(header: String) {
        // With no else branch, an unknown header leaves every view in its layout default. Tips 1
        // to 4 and 9 show the RecyclerView, tip 5 shows the upsell block, tip 8 shows the
        // diagnosis button, and tips 6, 7, 10 and 11 show only an image, a title and text.
        when (header) {
            "1" -> {
                // Tip 1 has no image; it shows a title, an intro text and the list.
                binding.imgWifiTip.visibility = View.GONE
                binding.tvTipTitle.text = resources.getText(R.string.wifi_interference_cause_tip1_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_interference_cause_tip1_content_header)
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "2" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_router_best_place_tip2
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_router_best_place_tip2_title)
                // Tip 2 hides the body text, so its content comes only from the list.
                binding.tvTipContent.visibility = View.GONE
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "3" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_interference_tip3
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_interference_tip3_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_interference_tip3_content_header)
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "4" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_devices_tip4
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_devices_tip4_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_devices_tip4_content_header)
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "5" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_repeater_tip5
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_repeater_tip5_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_repeater_tip5_content)
                // Reveals the upsell block whose button presumably triggers navigateToUpsellEvent.
                binding.linearBpUpsell.visibility = View.VISIBLE
            }
            "6" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_many_devices_tip6
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_many_devices_tip6_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_many_devices_tip6_content)
            }
            "7" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_differences_tip7
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_differences_tip7_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_differences_tip7_content)
            }
            "8" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_wifi_optimization_tip8
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.wifi_optimization_tip8_title)
                binding.tvTipContent.text = resources.getText(R.string.wifi_optimization_tip8_content)
                // Shows the diagnosis control, which is presumably what fires
                // navigateToDiagnosticEvent for this tip.
                binding.doDiagnosis.visibility = View.VISIBLE
            }
            "9" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_router_care_wire_tip1
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.router_care_wire_tip1_title)
                // Tip 9, like tip 2, relies on the list alone for its content.
                binding.tvTipContent.visibility = View.GONE
                binding.rvTipContent.visibility = View.VISIBLE
            }
            "10" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_router_care_tip2
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.router_care_tip2_title)
                binding.tvTipContent.text = resources.getText(R.string.router_care_tip2_content)
            }
            "11" -> {
                binding.imgWifiTip.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.img_router_plug_wire_tip3
                    )
                )
                binding.tvTipTitle.text = resources.getText(R.string.router_plug_wire_tip3_title)
                binding.tvTipContent.text = resources.getText(R.string.router_plug_wire_tip3_content)
            }
        }
    }

    /**
     * The call to super already finishes this activity. After that, WiFiHelp is started, the slide
     * animations are applied to that transition, and finish() is called again. Every back press or
     * close therefore lands on WiFiHelp, even if another screen opened this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, WiFiHelp::class.java))
        // This has to come right after startActivity so that the left and right slide animations
        // apply to the switch to WiFiHelp.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
}
