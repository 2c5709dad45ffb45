/*
 * Each row is a vertical stack of four included blocks, built in code: the Wi-Fi name and
 * password, then the Wi-Fi Plus name and password. Binding copies the stored BasePort values into
 * them and disables or hides every edit control. The two password blocks get share buttons that
 * send the SSID and password through the system share sheet. The profile argument is not used by
 * this code.
 */
package com.lordalin.es.miwifi.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiNameStatusViewBinding
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiPasswordViewBinding
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiPlusNameStatusViewBinding
import com.lordalin.es.miwifi.databinding.MyRepeaterWifiPlusPasswordViewBinding
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.BasePort

/**
 * The Wi-Fi and Wi-Fi Plus names and passwords of each base port, read-only (stored data, no router
 * access); each password can be shared as text. The share-router-data screen uses the same class.
 */
open class OfflineModeRecyclerViewBasePortAdapter(
    private val activity: Activity,
    private val basePorts: List<BasePort>,
    @Suppress("UNUSED_PARAMETER") profile: Profile?
) : RecyclerView.Adapter<OfflineModeRecyclerViewBasePortAdapter.BasePortHolder>() {

    class BasePortHolder(
        root: View,
        val wifiName: MyRepeaterWifiNameStatusViewBinding,
        val wifiPassword: MyRepeaterWifiPasswordViewBinding,
        val wifiPlusName: MyRepeaterWifiPlusNameStatusViewBinding,
        val wifiPlusPassword: MyRepeaterWifiPlusPasswordViewBinding
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePortHolder {
        val inflater = LayoutInflater.from(activity)
        /**
         * The row is not inflated from a layout file. Each block is inflated with attach = true,
         * so the blocks stack in the order they are passed.
         */
        val row = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val holder = BasePortHolder(
            row,
            MyRepeaterWifiNameStatusViewBinding.inflate(inflater, row, true),
            MyRepeaterWifiPasswordViewBinding.inflate(inflater, row, true),
            MyRepeaterWifiPlusNameStatusViewBinding.inflate(inflater, row, true),
            MyRepeaterWifiPlusPasswordViewBinding.inflate(inflater, row, true)
        )
        /**
         * The row is created in code rather than inflated into the parent, so its layout params
         * are set here. That makes it fill the list's width and wrap its content's height.
         */
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return holder
    }

    override fun onBindViewHolder(holder: BasePortHolder, position: Int) {
        val basePort = basePorts[position]
        // The same port title heads both the Wi-Fi and the Wi-Fi Plus name blocks.
        val title = activity.getString(R.string.my_network_base_port, position + 1)
        with(holder.wifiName) {
            tvRepeaterWifiTitle.text = title
            tvRepeaterWifiName.text = basePort.normalWifi.wifiSsid
            repeaterWifiSwitch.isChecked = basePort.isNormalWifiEnabled
            // The switch reflects the stored state but is disabled, so the user cannot toggle it.
            // INVISIBLE rather than GONE keeps the edit icon's space in the layout.
            repeaterWifiSwitch.isEnabled = false
            ivEditGray.visibility = View.INVISIBLE
        }
        with(holder.wifiPassword) {
            tvRepeaterWifiPasswordTitle.setText(R.string.my_network_password)
            tvRepeaterWifiPassword.text = basePort.normalWifi.wifiPassword
            ivEditGray.visibility = View.INVISIBLE
            // The click captures this bind's basePort, so a reused holder shares the credentials
            // of the port it now shows.
            btnWifiShare.setOnClickListener { share(basePort.normalWifi.wifiSsid, basePort.normalWifi.wifiPassword) }
        }
        with(holder.wifiPlusName) {
            tvRepeaterWifiPlusTitle.text = title
            tvRepeaterWifiPlusName.text = basePort.wifiPlus.wifiSsid
            repeaterWifiPlusSwitch.isChecked = basePort.isWifiPlusEnabled
            repeaterWifiPlusSwitch.isEnabled = false
            ivEditGray.visibility = View.INVISIBLE
        }
        with(holder.wifiPlusPassword) {
            tvRepeaterWifiPlusPasswordTitle.setText(R.string.my_network_password)
            tvRepeaterWifiPlusPassword.text = basePort.wifiPlus.wifiPassword
            ivEditGray.visibility = View.INVISIBLE
            btnWifiPlusShare.setOnClickListener { share(basePort.wifiPlus.wifiSsid, basePort.wifiPlus.wifiPassword) }
        }
    }

    override fun getItemCount(): Int = basePorts.size

    /**
     * share_pass_desc is formatted with the SSID first and the password second, so its
     * placeholders must come in that order. The ACTION_SEND text/plain intent is wrapped in a
     * chooser titled share_wifi_via, so the user picks the app every time.
     */
    private fun share(ssid: String, password: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(R.string.share_pass_desc), ssid, password))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_wifi_via)))
    }
}

/** The share-router-data screen shows the base ports of the stored profile just as offline mode does. */
typealias ShareRouterDataRecyclerViewBasePortAdapter = OfflineModeRecyclerViewBasePortAdapter
