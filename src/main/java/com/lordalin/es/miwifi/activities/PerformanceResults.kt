/*
 * Shows performance test results in two tabs, results and technical detail, backed by one
 * PerformanceResultsViewModel. On creation it records the diagnosis time for the current profile,
 * binds the view model into the layout, links the ViewPager2 to the tab strip and opens the tab
 * named in the intent. The view model drives the screen through events: a go-back event,
 * conversion values sent to analytics, and test values sent to Logtrust. screenName follows the
 * selected page, so the Back analytics event is labelled with whichever tab was showing.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.ActivityPerformanceResultsBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.RouterDates
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel
import org.joda.time.DateTime

class PerformanceResults : BaseActivity() {
    /**
     * Created on first access, which is the binding setup in onCreate, so the observers below
     * watch that same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(PerformanceResultsViewModel::class.java)
    }
    private lateinit var binding: ActivityPerformanceResultsBinding
    /**
     * Updated by the page-change callback and read by onBackPressed as the analytics screen label.
     */
    private var screenName = "PerformanceTestResults"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the current time in epoch milliseconds under the "COMP_PERF" key for the current
        // profile every time this screen is created.
        RouterDates.persistDiagnosisDateForCurrentProfile("COMP_PERF", DateTime().millis)
        AnalyticsManager.sendScreenViewEvent(
            "PerformanceTestResults",
            javaClass.simpleName
        )

        binding = ActivityPerformanceResultsBinding.inflate(layoutInflater).apply {
            viewModel = this@PerformanceResults.viewModel
            lifecycleOwner = this@PerformanceResults
        }
        setContentView(binding.root)

        val tabs = binding.performanceTabs
        val viewPager = binding.viewPager
        val adapter = PerformanceResultsPagerAdapter(this)
        viewPager.adapter = adapter
        // Tab titles come from getTabTitle; the adapter reports two pages, so only positions 0 and
        // 1 reach it.
        TabLayoutMediator(
            tabs,
            viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = getTabTitle(position)
        }.attach()

        // Custom views for Brazil
        if (Flavor.isBrasil()) {
            binding.backButton.setImageResource(R.drawable.ic_action_back_purple)
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }

        // Show corresponding fragment from the intent
        val intentTab = intent.getIntExtra("PerformaneTab", 0)
        // Opens the first tab when the "PerformaneTab" extra is absent; callers must use the key
        // with exactly that spelling.
        viewPager.currentItem = intentTab

        // Observe view model
        viewModel.apply {
            goBackEvent.observe(this@PerformanceResults) {
                onBackPressed()
            }

            // Each emitted value is sent as a "ConvPerformanceTestOK" conversion event.
            conversionTestOkValues.observe(this@PerformanceResults) {
                AnalyticsManager.sendPerformanceConversionEvent(
                    "ConvPerformanceTestOK", it
                )
            }

            logtrustTestValues.observe(this@PerformanceResults) {
                Logtrust.log(Logtrust.Action.PERFORMANCE_TEST_RESULTS, it)
            }
        }

        // Position 0 is the results tab and any other position is the details tab; each branch
        // logs a screen view plus a click event labelled with the other tab's name.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    screenName = "PerformanceTestResults"
                    AnalyticsManager.sendScreenViewEvent(screenName, this@PerformanceResults.javaClass.simpleName)
                    AnalyticsManager.sendSimpleClickEvent(
                        screenName,
                        "PerformanceTestDetails"
                    )
                } else {
                    screenName = "PerformanceTestDetails"
                    AnalyticsManager.sendScreenViewEvent(screenName, this@PerformanceResults.javaClass.simpleName)
                    AnalyticsManager.sendSimpleClickEvent(
                        screenName,
                        "PerformanceTestResult"
                    )
                }
            }
        })
    }

    /**
     * Throws IndexOutOfBoundsException for any position other than 0 or 1, matching the adapter's
     * two pages.
     */
    private fun getTabTitle(position: Int): String = when (position) {
        0 -> getString(R.string.results_title)
        1 -> getString(R.string.technical_detail_title)
        else -> throw IndexOutOfBoundsException()
    }

    /**
     * Reached both from the device back key and from goBackEvent; after the default back handling
     * it opens MyToolsBrazil with a left slide and finishes, and the Back event carries the
     * current tab's screenName.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
        startActivity(Intent(this, MyToolsBrazil::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
}
