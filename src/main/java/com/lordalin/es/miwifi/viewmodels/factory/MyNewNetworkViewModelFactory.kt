/*
 * Lets ViewModelProvider build a MyNewNetworkViewModel from the profile and the application given
 * at construction.
 */
package com.lordalin.es.miwifi.viewmodels.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.viewmodels.MyNewNetworkViewModel

/**
 * Builds the my-networks view model for the given profile.
 */
class MyNewNetworkViewModelFactory(private val profile: Profile, private val application: Application) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every request returns a MyNewNetworkViewModel, whatever modelClass is, cast unchecked to
        // T.
        return MyNewNetworkViewModel(profile, application) as T
    }
}
