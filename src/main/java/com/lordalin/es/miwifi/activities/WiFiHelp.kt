/*
 * Shows the WiFi help screen as two lists, WiFi tips and router tips, each filled from a
 * WiFiHelpViewModel LiveData. Every list emission builds a new WiFiTipsScreenAdapter with its own
 * click listener and attaches it to the matching RecyclerView. A tip click comes back through
 * tipClickedEvent, which logs it and opens WiFiTipScreen with the tip's description. Back
 * navigation opens MyToolsBrazil and finishes this activity.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.TipClickListener
import com.lordalin.es.miwifi.adapters.WiFiTipsScreenAdapter
import com.lordalin.es.miwifi.databinding.ActivityWifiHelpBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.WiFiHelpViewModel

/**
 * Main WiFi Help screen
 */
class WiFiHelp : WifiRequiredAppCompatActivity() {
    /**
     * Replaced on each wifiTips emission; the list view holds whichever adapter was built last.
     */
    lateinit var rvAdapterWiFi: WiFiTipsScreenAdapter
    lateinit var rvAdapterRouter: WiFiTipsScreenAdapter
    lateinit var rvWiFi: RecyclerView
    lateinit var rvRouter: RecyclerView

    private lateinit var binding: ActivityWifiHelpBinding
    /**
     * Created lazily on first access, which is the binding assignment in onCreate.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(WiFiHelpViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWifiHelpBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent("WiFiFaq", javaClass.simpleName)

        // Looked up before the observers are registered, so the lateinit list views are already
        // set when tip lists arrive.
        rvWiFi = findViewById(R.id.rv_wifi_tips)
        rvRouter = findViewById(R.id.rv_router_tips)

        // Observe view model
        viewModel.apply {
            wifiTips.observe(this@WiFiHelp) {
                // The WiFi list gets a WiFiTipClickListener; the router list below differs only in
                // using RouterTipClickListener.
                rvAdapterWiFi = WiFiTipsScreenAdapter(
                    TipClickListener(WiFiTipClickListener(this@WiFiHelp)),
                    it
                )
                rvWiFi.layoutManager = LinearLayoutManager(this@WiFiHelp)
                rvWiFi.itemAnimator = DefaultItemAnimator()
                rvWiFi.addItemDecoration(DividerItemDecoration(this@WiFiHelp, DividerItemDecoration.VERTICAL))
                rvWiFi.adapter = rvAdapterWiFi
            }

            routerTips.observe(this@WiFiHelp) {
                rvAdapterRouter =
                    WiFiTipsScreenAdapter(
                        TipClickListener(
                            RouterTipClickListener(this@WiFiHelp)
                        ),
                        it
                    )
                rvRouter.layoutManager = LinearLayoutManager(this@WiFiHelp)
                rvRouter.itemAnimator = DefaultItemAnimator()
                rvRouter.addItemDecoration(DividerItemDecoration(this@WiFiHelp, DividerItemDecoration.VERTICAL))
                rvRouter.adapter = rvAdapterRouter
            }

            // The click label is "WiFiFaq" joined directly to the tip description, so a
            // description "Channel" gives "WiFiFaqChannel"; the same description is passed on as
            // HEADER_EXTRA.
            tipClickedEvent.observe(this@WiFiHelp) { tipDescription ->
                // Send analytics info
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq",
                    "WiFiFaq" + tipDescription
                )

                val intent = Intent(this@WiFiHelp, WiFiTipScreen::class.java)
                intent.putExtra("HEADER_EXTRA", tipDescription)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // The Back click event is sent only on this path; the device back key goes straight to
            // onBackPressed and sends no analytics.
            goBackEvent.observe(this@WiFiHelp) {
                AnalyticsManager.sendSimpleClickEvent(
                    "WiFiFaq",
                    "Back"
                )
                onBackPressed()
            }
        }
    }

    /**
     * Handle the device's back button
     */
    override fun onBackPressed() {
        // Default back handling runs first, then MyToolsBrazil is started with a left slide and
        // this activity is finished.
        super.onBackPressed()

        startActivity(Intent(this@WiFiHelp, MyToolsBrazil::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
}
