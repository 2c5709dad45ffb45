/*
 * Lets ViewModelProvider build an OptionsMenuViewModel with the offline flag given at
 * construction, cast unchecked to T for any modelClass.
 */
package com.lordalin.es.miwifi.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lordalin.es.miwifi.viewmodels.OptionsMenuViewModel

class OptionsMenuViewModelFactory(private val offlineMode: Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OptionsMenuViewModel(offlineMode) as T
}
