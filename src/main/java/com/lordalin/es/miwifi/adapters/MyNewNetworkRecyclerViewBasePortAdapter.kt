package com.lordalin.es.miwifi.adapters

import android.app.Activity
import com.lordalin.es.miwifi.router.models.BasePort

/**
 * The Wi-Fi and Wi-Fi Plus names and passwords of the online base ports, as read at the last
 * refresh.
 */
class MyNewNetworkRecyclerViewBasePortAdapter(
    activity: Activity,
    basePorts: List<BasePort>,
    @Suppress("UNUSED_PARAMETER") isAndroidQorMore: Boolean
) : OfflineModeRecyclerViewBasePortAdapter(activity, basePorts, null)
