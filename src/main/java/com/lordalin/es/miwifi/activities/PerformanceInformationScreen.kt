/*
 * Shows an explanatory information page whose title, text and extra sections depend on a header
 * string passed in the launching intent, and logs a screen-view event for it. The view model
 * supplies three lists as LiveData, each feeding its own RecyclerView, and a go-back event that
 * triggers the same back handling as the system back key. onCreate must inflate and attach the
 * binding first, then look up the lists, subscribe, and finally read the header and fill the
 * content. Going back always opens PerformanceResults on a tab chosen from that header and closes
 * this screen.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.adapters.WiFiBandInformationAdapter
import com.lordalin.es.miwifi.databinding.ActivityPerformanceInformationScreenBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.viewmodels.PerformanceInformationViewModel

class PerformanceInformationScreen : BaseActivity() {

    private lateinit var binding: ActivityPerformanceInformationScreenBinding
    /**
     * Created lazily on first access, which happens inside onCreate when the binding is given the
     * view model; the provider scopes it to this activity.
     */
    private val viewModel: PerformanceInformationViewModel by lazy {
        ViewModelProvider(this).get(PerformanceInformationViewModel::class.java)
    }

    /**
     * Each of the three lists keeps its own adapter field, replaced whenever its LiveData emits.
     */
    private lateinit var wifiTipsRv: RecyclerView
    private lateinit var wifiTipsRvAdapter: WiFiBandInformationAdapter
    private lateinit var wifiPlusTipsRv: RecyclerView
    private lateinit var wifiPlusTipsRvAdapter: WiFiBandInformationAdapter
    private lateinit var wifiAnswersRv: RecyclerView
    private lateinit var wifiAnswersAdapter: WiFiBandInformationAdapter

    /**
     * Stays empty when the header matches no branch in setScreenContent, so the back click event
     * is then sent with an empty screen name.
     */
    private var screenName: String = ""
    /**
     * Read by onBackPressed to pick the result tab, so it must be assigned before any back event
     * can arrive.
     */
    private lateinit var header: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityPerformanceInformationScreenBinding.inflate(layoutInflater).apply {
                viewModel = this@PerformanceInformationScreen.viewModel
                lifecycleOwner = this@PerformanceInformationScreen
            }
        val view = binding.root
        setContentView(view)

        // These lookups only succeed after setContentView has attached the binding root; called
        // earlier, they would return null.
        wifiTipsRv = findViewById(R.id.wifi_band_info_rv)
        wifiPlusTipsRv = findViewById(R.id.wifi_plus_band_info_rv)
        wifiAnswersRv = findViewById(R.id.wifi_band_answer)

        // On the Brasil flavor, the back arrow drawable and the toolbar title colour are
        // overridden.
        if (Flavor.isBrasil()) {
            binding.backButton.setImageResource(R.drawable.ic_action_back_purple)
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }

        // Every emission builds a fresh adapter and layout manager rather than updating the
        // existing adapter, so an empty list just shows an empty RecyclerView.
        viewModel.getWifiTips().observe(this, { wifiTips ->
            wifiTipsRvAdapter = WiFiBandInformationAdapter(wifiTips)
            wifiTipsRv.layoutManager = LinearLayoutManager(applicationContext)
            wifiTipsRv.itemAnimator = DefaultItemAnimator()
            wifiTipsRv.adapter = wifiTipsRvAdapter
        })

        viewModel.getWifiPlusTips().observe(this, { wifiTips ->
            wifiPlusTipsRvAdapter = WiFiBandInformationAdapter(wifiTips)
            wifiPlusTipsRv.layoutManager = LinearLayoutManager(applicationContext)
            wifiPlusTipsRv.itemAnimator = DefaultItemAnimator()
            wifiPlusTipsRv.adapter = wifiPlusTipsRvAdapter
        })

        viewModel.getWifiAnswers().observe(this, { wifiAnswers ->
            wifiAnswersAdapter = WiFiBandInformationAdapter(wifiAnswers)
            wifiAnswersRv.layoutManager = LinearLayoutManager(applicationContext)
            wifiAnswersRv.itemAnimator = DefaultItemAnimator()
            wifiAnswersRv.adapter = wifiAnswersAdapter
        })

        // LiveData delivers only once the activity is started, so header is set before this
        // callback can read it in onBackPressed.
        viewModel.getGoBackEvent().observe(this, { onBackPressed() })
        // The intent must carry HEADER_EXTRA; if it is absent, the non-null assertion throws and
        // onCreate fails.
        header = intent.getStringExtra("HEADER_EXTRA")!!
        setScreenContent(header)
    }

    private fun setScreenContent(infoExtra: String) {
        // Each known header sets screenName, sends one screen-view event and sets the title.
        // Branches differ in the sections they reveal: "SpeedDown" hides the content text and
        // shows the speed section, "WiFiType" and "ChannelFaq" show their own sections, and the
        // rest only set text. An unknown header leaves the layout's defaults untouched.
        when (infoExtra) {
            "WiFiType" -> {
                screenName = "WiFiTypeFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.wifi_band_information_title)
                binding.informationContent.text =
                    getString(R.string.wifi_band_information)
                binding.wifiBandInformation.visibility = View.VISIBLE
            }
            "SpeedDown" -> {
                screenName = "SpeedTestFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.wifi_speed_title)
                binding.informationContent.visibility = View.GONE
                binding.wifiSpeedInformation.visibility = View.VISIBLE
            }
            "ChannelFaq" -> {
                screenName = "ChannelFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.wifi_channel)
                binding.informationContent.text =
                    getString(R.string.wifi_channel_information)
                binding.wifiChannelInformation.visibility = View.VISIBLE
            }
            "RSSI" -> {
                screenName = "RSSIFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.detail_rssi_title)
                binding.informationContent.text =
                    getString(R.string.rssi_information)
            }
            "Ping" -> {
                screenName = "PingFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.detail_ping_title)
                binding.informationContent.text =
                    getString(R.string.ping_information)
            }
            "Jitter" -> {
                screenName = "JitterFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.detail_jitter_title)
                binding.informationContent.text =
                    getString(R.string.jitter_information)
            }

            "Coverage" -> {
                screenName = "CoverageFaq"
                AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)
                binding.informationTitle.text =
                    getString(R.string.wifi_signal_title)
                binding.informationContent.text =
                    getString(R.string.wifi_signal_content)
            }
        }
    }

    /**
     * Reached both from the system back key and from the view model's go-back event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
        // For example, a header of "Coverage" gives tab 0 and a header of "Ping" gives tab 1; the
        // value travels under the "PerformaneTab" extra.
        val tabSelected = if (header == "SpeedDown" || header == "Coverage") 0 else 1
        val intent = Intent(this , PerformanceResults::class.java)
            .putExtra("PerformaneTab", tabSelected)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        // Ending this activity after starting PerformanceResults means the results screen replaces
        // this one.
        finish()
    }
}
