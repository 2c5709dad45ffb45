/*
 * Builds a short status line per base port from three BasePort flags and writes it, with a 1-based
 * port title, into the header views of my_repeater_password_view. Nothing is cached; the text is
 * rebuilt on every bind.
 */
package com.lordalin.es.miwifi.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.MyRepeaterPasswordViewBinding
import com.lordalin.es.miwifi.router.models.BasePort

/**
 * One row per base port: how it reaches the router (cable or Wi-Fi) and which of its networks are on.
 */
class MyNewNetworkRecyclerViewBasePortFeaturesAdapter(
    private val activity: Activity,
    private val basePorts: List<BasePort>
) : RecyclerView.Adapter<MyNewNetworkRecyclerViewBasePortFeaturesAdapter.FeaturesHolder>() {

    class FeaturesHolder(val binding: MyRepeaterPasswordViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesHolder =
        FeaturesHolder(MyRepeaterPasswordViewBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: FeaturesHolder, position: Int) {
        val basePort = basePorts[position]
        /**
         * The link entry is always present, either cable or Wi-Fi. Each disabled network becomes
         * null and listOfNotNull drops it. For example, a Wi-Fi link with Wi-Fi on and Wi-Fi Plus
         * off joins to "<Wi-Fi link> · <Wi-Fi>".
         */
        val features = listOfNotNull(
            activity.getString(if (basePort.isEthernetConnected) R.string.my_network_base_port_cable else R.string.my_network_base_port_wifi),
            if (basePort.isNormalWifiEnabled) activity.getString(R.string.my_network_wifi) else null,
            if (basePort.isWifiPlusEnabled) activity.getString(R.string.my_network_wifi_plus) else null
        )
        /**
         * Ports are numbered from 1, so the row at position 0 is titled as port 1.
         */
        holder.binding.tvHeaderRepeaterWifiTitle.text = activity.getString(R.string.my_network_base_port, position + 1)
        holder.binding.tvHeaderRepeaterWifiName.text = features.joinToString(" · ")
    }

    override fun getItemCount(): Int = basePorts.size
}
