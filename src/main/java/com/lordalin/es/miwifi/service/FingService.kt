package com.lordalin.es.miwifi.service

import android.util.Log
import fing.api.ApiClient
import fing.api.NetworkSerializer
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What the network-recognition cloud service knows of a device, through [ApiClient]. The service is licensed:
 * every lookup has the licence verified first, and a refused licence (or any failure) means no info.
 * The licence id and the service's address are settings (system properties [LICENSE_PROPERTY] and
 * [URL_PROPERTY]); nothing is sent before a device is looked up.
 */
class FingService private constructor() {

    companion object {
        private const val LOG_TAG = "FingService"
        private const val CLIENT_VERSION = "1.0"

        /** The licence id the operator gives the app; unset, the service refuses the lookups. */
        const val LICENSE_PROPERTY = "miwifi.fing.license"

        /** A base URL (scheme, host, port) every call goes to instead of the service's own hosts. */
        const val URL_PROPERTY = "miwifi.fing.url"

        private val service by lazy { FingService() }

        @JvmStatic
        fun getInstance(): FingService = service
    }

    private val client = ApiClient(CLIENT_VERSION) { builder: OkHttpClient.Builder ->
        builder.addInterceptor { chain ->
            val request = chain.request()
            val base = System.getProperty(URL_PROPERTY)?.let { HttpUrl.parse(it) }
            if (base == null) {
                chain.proceed(request)
            } else {
                val url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }

    /** The service's description of the device with this MAC in the account's networks, or null. */
    fun getFingInfoForDevice(mac: String): String? {
        try {
            client.verifyLicense(System.getProperty(LICENSE_PROPERTY), null, null, null)
            for (session in client.getNetworks(AtomicBoolean(true)).sessions) {
                val info = client.getNetwork(session, NetworkSerializer(), AtomicBoolean(true)).getDevice(mac)
                if (info != null) {
                    return info
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "No device info from the recognition service", e)
        }
        return null
    }
}
