package com.lordalin.es.miwifi

import android.app.Application
import android.content.Context
import com.lordalin.es.miwifi.preferences.Profile

/**
 * The app: holds its context and the profile (router) the screens work on.
 */
class MyWifiApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        private lateinit var appContext: Context
        private var currentProfile: Profile? = null

        @JvmStatic
        fun getAppContext(): Context = appContext

        /** Null until a profile is paired or loaded. */
        @JvmStatic
        fun getCurrentProfile(): Profile? = currentProfile

        @JvmStatic
        fun changeCurrentProfile(profile: Profile?) {
            currentProfile = profile
        }
    }
}
