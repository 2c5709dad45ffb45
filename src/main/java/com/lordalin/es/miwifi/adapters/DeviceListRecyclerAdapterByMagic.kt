/*
 * Turns a list of MapDevice into RecyclerView rows whose layout is fixed per adapter by
 * isBlockedList, then offlineMode, so all rows of one adapter share a layout. Each bind fills the
 * name, connection text, badges and either a type icon or a loaded photo, then sets a click that
 * opens DeviceDetails for that device. The three layouts hold different views, so DeviceViewHolder
 * keeps the missing ones as null and onBindViewHolder reaches them only through safe calls, which
 * quietly skips them.
 */
package com.lordalin.es.miwifi.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.DeviceDetails
import com.lordalin.es.miwifi.activities.DeviceListByType
import com.lordalin.es.miwifi.databinding.ConnectedMapDeviceRecyclerItemBinding
import com.lordalin.es.miwifi.databinding.ConnectedMapDeviceRecyclerLastSeenItemBinding
import com.lordalin.es.miwifi.databinding.ConnectedMapDeviceRecyclerLockedItemBinding
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.router.models.types.ConnectionType
import com.lordalin.es.miwifi.router.models.types.DeviceType.GenericDeviceType
import com.lordalin.es.miwifi.service.NetworkServicesAccess
import com.lordalin.es.miwifi.util.DeviceUtils
import java.util.Locale

/**
 * One row per device: blocked rows in a blocked list, last-seen rows offline, connected rows
 * otherwise. A tap opens DeviceDetails for the device, where it is renamed, typed or blocked.
 */
class DeviceListRecyclerAdapterByMagic(
    private val devices: ArrayList<MapDevice>,
    private val isBlockedList: Boolean,
    mustAllowBandwidthEdition: Boolean,
    private val mustAllowBlockActions: Boolean,
    private val activity: AppCompatActivity,
    private val offlineMode: Boolean
) : RecyclerView.Adapter<DeviceListRecyclerAdapterByMagic.DeviceViewHolder>() {

    /** The views the three row layouts have in common; tvDeviceConnection is absent offline. */
    class DeviceViewHolder(
        root: View,
        val imgMockFAB: ImageView,
        val imgCirclePhoto: ImageView,
        val tvDeviceName: TextView,
        val tvDeviceConnection: TextView?,
        val tvNewDevice: View,
        val tvYourDevice: View,
        val ivSuspiciousMac: View?,
        val swipeIndicator: View?
    ) : RecyclerView.ViewHolder(root)

    /**
     * viewType is ignored and the constructor flags pick the layout, with the blocked list taking
     * priority: isBlockedList = true and offlineMode = true still gives the locked layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (isBlockedList) {
            ConnectedMapDeviceRecyclerLockedItemBinding.inflate(inflater, parent, false).run {
                // The locked row has no suspicious-MAC badge, so null is passed and bind never
                // touches it.
                DeviceViewHolder(root, imgMockFAB, imgCirclePhoto, tvDeviceName,
                        tvDeviceConnection, tvNewDevice, tvYourDevice, null, swipeIndicator)
            }
        } else if (offlineMode) {
            // The last-seen row has no connection text and no swipe indicator, so both are null
            // and bind leaves them out.
            ConnectedMapDeviceRecyclerLastSeenItemBinding.inflate(inflater, parent, false).run {
                DeviceViewHolder(root, imgMockFAB, imgCirclePhoto, tvDeviceName,
                        null, tvNewDevice, tvYourDevice, ivSuspiciousMac, null)
            }
        } else {
            ConnectedMapDeviceRecyclerItemBinding.inflate(inflater, parent, false).run {
                // notBlockable is hidden once here, and nothing in onBindViewHolder shows it
                // again.
                notBlockable.visibility = View.GONE
                DeviceViewHolder(root, imgMockFAB, imgCirclePhoto, tvDeviceName,
                        tvDeviceConnection, tvNewDevice, tvYourDevice, ivSuspiciousMac, swipeIndicator)
            }
        }
    }

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        // Without a hostname the MAC is shown in upper case, for example "ab:cd:ef:01:23:45"
        // becomes "AB:CD:EF:01:23:45". Locale.ROOT keeps the device language's case rules out of
        // this. If both values are null, the text is set to null.
        holder.tvDeviceName.text = device.hostname ?: device.mac?.uppercase(Locale.ROOT)
        holder.tvDeviceConnection?.text = connectionText(device)
        // Every visibility below is set both ways because holders are reused. A badge that was
        // only ever shown would stay on the next device bound to the same holder.
        holder.tvNewDevice.visibility = if (device.isNew) View.VISIBLE else View.GONE
        holder.tvYourDevice.visibility =
                if (NetworkServicesAccess.isThisDevice(device.mac, device.ip)) View.VISIBLE else View.GONE
        holder.ivSuspiciousMac?.visibility =
                if (NetworkServicesAccess.guessRandomMac(device.mac)) View.VISIBLE else View.GONE
        // The swipe hint appears only when block actions are allowed and DeviceUtils treats the
        // device as blockable.
        holder.swipeIndicator?.visibility =
                if (mustAllowBlockActions && !DeviceUtils.isThisDeviceNotBlockable(device)) View.VISIBLE else View.GONE

        // A null or empty photo falls back to the type icon. The other view is hidden in each
        // branch so a reused holder never shows both.
        if (device.photo.isNullOrEmpty()) {
            holder.imgCirclePhoto.visibility = View.GONE
            holder.imgMockFAB.visibility = View.VISIBLE
            holder.imgMockFAB.setImageDrawable(ContextCompat.getDrawable(activity, typeIcon(device)))
        } else {
            holder.imgMockFAB.visibility = View.GONE
            holder.imgCirclePhoto.visibility = View.VISIBLE
            // Glide loads the photo into the circle view, tied to the activity's lifecycle.
            Glide.with(activity).load(device.photo).into(holder.imgCirclePhoto)
        }

        // The listener captures the device bound at this moment, and a later rebind replaces it.
        holder.itemView.setOnClickListener {
            val intent = Intent(activity, DeviceDetails::class.java)
            intent.putExtra(DeviceDetails.DEVICE_KEY, device)
            intent.putExtra(DeviceDetails.IS_FROM_LIST, true)
            intent.putExtra(DeviceDetails.RSSI, device.rssi)
            activity.startActivity(intent)
            // DeviceDetails starts the list again on back when FROM_LIST is set
            if (activity is DeviceListByType) {
                activity.finish()
            }
        }
    }

    /**
     * A blocked device always reads as locked, whatever its connection type. Otherwise the type is
     * named inside connected_via: WIFI gives connected_via filled with the Wi-Fi description. Both
     * amplifier types share the repeater text, and any other or null type gets the unknown text.
     */
    private fun connectionText(device: MapDevice): String {
        val res = activity.resources
        if (device.isBlocked) {
            return res.getString(R.string.locked)
        }
        val via = when (device.connectionType) {
            ConnectionType.WIFI -> R.string.content_description_wifi
            ConnectionType.WIFI_PLUS -> R.string.content_description_wifi_plus
            ConnectionType.ETHERNET -> R.string.content_description_ethernet
            ConnectionType.AMPLIFIER_WIFI, ConnectionType.AMPLIFIER_WIFI_PLUS -> R.string.content_description_repeater
            else -> R.string.content_description_unknown
        }
        return res.getString(R.string.connected_via, res.getString(via))
    }

    /**
     * A null deviceType or generic type, or any type not listed here, falls back to the settings
     * drawable.
     */
    private fun typeIcon(device: MapDevice): Int = when (device.deviceType?.genericDeviceType) {
        GenericDeviceType.PHONE -> R.drawable.phone
        GenericDeviceType.COMPUTER -> R.drawable.computer
        GenericDeviceType.TV -> R.drawable.tv
        GenericDeviceType.VIDEOGAMES -> R.drawable.videogames
        GenericDeviceType.DOMOTIC -> R.drawable.domotics
        else -> R.drawable.ic_action_settings_white
    }
}
