/*
 * Hands a ViewModelProvider a WiFiTipScreenViewModel built with the tip id given at construction,
 * whatever view model class create is asked for.
 */
package com.lordalin.es.miwifi.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lordalin.es.miwifi.viewmodels.WiFiTipScreenViewModel

class WiFiTipScreenViewModelFactory(private val tipId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WiFiTipScreenViewModel(tipId) as T
}
