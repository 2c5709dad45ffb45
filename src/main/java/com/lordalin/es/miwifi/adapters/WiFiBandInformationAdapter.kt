package com.lordalin.es.miwifi.adapters

/** The Wi-Fi band information page lists its rows just as a Wi-Fi tip's content does. */
typealias WiFiBandInformationAdapter = WifiTipsAdapter
