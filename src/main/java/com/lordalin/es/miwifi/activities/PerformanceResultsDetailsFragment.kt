package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.databinding.FragmentTechnicalDetailsBinding
import com.lordalin.es.miwifi.viewmodels.PerformanceResultsViewModel

/**
 * Technical details tab: Wi-Fi name, RSSI, jitter, ping, band, channel and MAC, with links to the
 * information pages and to a new test.
 */
class PerformanceResultsDetailsFragment : Fragment() {

    companion object {
        fun newInstance() = PerformanceResultsDetailsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTechnicalDetailsBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(requireActivity()).get(PerformanceResultsViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Band and channel have no binding expression in the layout
        viewModel.networkInformation.observe(viewLifecycleOwner) {
            binding.tvBandValue.text = it[1]
            binding.tvChannelValue.text = it[3]
        }
        viewModel.openInformationEvent.observe(viewLifecycleOwner) { openPerformanceInformation(it) }
        viewModel.restartPerformanceTestEvent.observe(viewLifecycleOwner) {
            startActivity(Intent(requireActivity(), WiFiPerformanceTest::class.java))
            requireActivity().finish()
        }
        return binding.root
    }
}
