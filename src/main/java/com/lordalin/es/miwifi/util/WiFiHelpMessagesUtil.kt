/*
 * Turns string resources into lists of SimpleRecycleViewItemModel tips for help screens, chosen by
 * a screen id string. Every tip item is built once, when the class is instantiated, by reading its
 * text through the lazily resolved application context. getRecyclerData is the only public entry
 * point. It maps the id to one of the private list builders, and each builder wraps the prebuilt
 * items in a fresh ArrayList.
 */
package com.lordalin.es.miwifi.util

import android.content.Context

import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel

class WiFiHelpMessagesUtil {
    /**
     * Resolved on first access, which happens while the first tip field below is initialised, so
     * the application context must be obtainable whenever an instance is created.
     */
    val context: Context by lazy { contextInit }

    /**
     * Each tip's text is read from resources once, at construction, and an existing instance keeps
     * that text for as long as it lives.
     */
    private val interferenceCauseTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content1))
    private val interferenceCauseTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content2))
    private val interferenceCauseTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content3))
    private val interferenceCauseTip4 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content4))
    private val interferenceCauseTip5 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content5))
    private val interferenceCauseTip6 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_cause_tip1_content6))

    private val bestPlaceTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_router_best_place_tip2_content1))
    private val bestPlaceTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_router_best_place_tip2_content2))
    private val bestPlaceTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_router_best_place_tip2_content3))

    private val interferenceTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content1))
    private val interferenceTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content2))
    private val interferenceTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content3))
    private val interferenceTip4 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content4))
    private val interferenceTip5 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content5))
    private val interferenceTip6 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content6))
    private val interferenceTip7 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content7))
    private val interferenceTip8 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_interference_tip3_content8))

    private val devicesTip1 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_devices_tip4_content1))
    private val devicesTip2 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_devices_tip4_content2))
    private val devicesTip3 = SimpleRecycleViewItemModel(context.getString(R.string.wifi_devices_tip4_content3))

    private val careTip1 = SimpleRecycleViewItemModel(context.getString(R.string.router_care_wire_tip1_content1))
    private val careTip2 = SimpleRecycleViewItemModel(context.getString(R.string.router_care_wire_tip1_content2))
    private val careTip3 = SimpleRecycleViewItemModel(context.getString(R.string.router_care_wire_tip1_content3))

    /**
     * Maps a screen id to its tip list: "1" gives 6 items, "2" gives 3, "3" gives 8, "4" gives 3
     * and "9" gives 3. Every call builds a new ArrayList, so a caller may add or remove entries
     * without affecting later calls, but the item objects themselves are shared across calls.
     */
    fun getRecyclerData(screenId: String): ArrayList<SimpleRecycleViewItemModel> {
        return when (screenId) {
            "1" -> getInterferenceCauseTips()
            "2" -> getBestPlaceTips()
            "3" -> getInterferenceTips()
            "4" -> getDevicesTips()
            "9" -> getCareWireTips()
            else -> {
                // Any other id, such as "5", yields an empty list rather than null.
                ArrayList()
            }
        }
    }

    /**
     * Items are returned in declaration order, and that is the order callers receive.
     */
    private fun getInterferenceCauseTips(): ArrayList<SimpleRecycleViewItemModel> {
        return arrayListOf(
            interferenceCauseTip1,
            interferenceCauseTip2,
            interferenceCauseTip3,
            interferenceCauseTip4,
            interferenceCauseTip5,
            interferenceCauseTip6
        )
    }

    private fun getBestPlaceTips(): ArrayList<SimpleRecycleViewItemModel> {
        return arrayListOf(
            bestPlaceTip1,
            bestPlaceTip2,
            bestPlaceTip3
        )
    }

    /**
     * Longest list, eight items, backing screen id "3".
     */
    private fun getInterferenceTips(): ArrayList<SimpleRecycleViewItemModel> {
        return arrayListOf(
            interferenceTip1,
            interferenceTip2,
            interferenceTip3,
            interferenceTip4,
            interferenceTip5,
            interferenceTip6,
            interferenceTip7,
            interferenceTip8
        )
    }

    private fun getDevicesTips(): ArrayList<SimpleRecycleViewItemModel> {
        return arrayListOf(
            devicesTip1,
            devicesTip2,
            devicesTip3
        )
    }

    /**
     * Backs screen id "9"; ids "5" to "8" have no builder in this class.
     */
    private fun getCareWireTips(): ArrayList<SimpleRecycleViewItemModel> {
        return arrayListOf(
            careTip1,
            careTip2,
            careTip3
        )
    }

    /**
     * The app's context, read through a getter (no backing field), so the lazy context above can
     * reach it while the tips are initialised.
     */
    private val contextInit: Context
        get() = MyWifiApplication.getAppContext()
}
