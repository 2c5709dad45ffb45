package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel

/**
 * Results tab: download and upload speed and the Wi-Fi coverage from the RSSI, each with a link to
 * its information page.
 */
class PerformanceResultsFragment : Fragment() {

    companion object {
        fun newInstance() = PerformanceResultsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_performance_results, container, false)
        val viewModel = ViewModelProvider(requireActivity()).get(PerformanceResultsViewModel::class.java)

        viewModel.performanceTestResults.observe(viewLifecycleOwner) { results ->
            view.findViewById<TextView>(R.id.tv_download_value).text = results[2]
            view.findViewById<TextView>(R.id.tv_upload_value).text = results[3]
            // Same thresholds as the device details: -60 dBm and above optimal, down to -90 medium
            val rssi = results[4].toIntOrNull()
            view.findViewById<TextView>(R.id.tv_coverage_value).text = getString(when {
                rssi == null -> R.string.performance_no_value
                rssi >= -60 -> R.string.performance_coverage_optimal
                rssi >= -90 -> R.string.performance_coverage_medium
                else -> R.string.performance_coverage_bad
            })
        }
        view.findViewById<View>(R.id.speed_info_button).setOnClickListener { openPerformanceInformation("SpeedDown") }
        view.findViewById<View>(R.id.coverage_info_button).setOnClickListener { openPerformanceInformation("Coverage") }
        return view
    }
}

/**
 * Opens an information page. The results screen is finished: the page opens it again on the tab
 * the topic belongs to when the user goes back.
 */
internal fun Fragment.openPerformanceInformation(header: String) {
    startActivity(Intent(requireActivity(), PerformanceInformationScreen::class.java).putExtra("HEADER_EXTRA", header))
    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    requireActivity().finish()
}
