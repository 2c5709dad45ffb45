/*
 * Lets ViewModelProvider build an AboutMyAppViewModel that holds the given profile. create ignores
 * modelClass and casts unchecked to T.
 */
package com.lordalin.es.miwifi.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel

class AboutMyAppViewModelFactory(private val profile: Profile) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AboutMyAppViewModel(profile) as T
}
