/*
 * ViewModelProvider calls create with the class it wants, and the factory builds the view model
 * from the three values fixed at construction.
 */
package com.lordalin.es.miwifi.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.types.DeviceType
import com.lordalin.es.miwifi.viewmodels.DeviceListByTypeViewModel

/**
 * Builds the DeviceListByTypeViewModel with the profile, offline flag and category of the screen.
 */
class DeviceListByTypeViewModelFactory(
    private val profile: Profile,
    private val offline: Boolean,
    private val category: DeviceType.GenericDeviceType
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the class itself or any supertype, such as
        // ViewModel::class.java, so the cast to T holds.
        if (modelClass.isAssignableFrom(DeviceListByTypeViewModel::class.java)) {
            return DeviceListByTypeViewModel(profile, offline, category) as T
        }
        // Any other class, such as a different view model, fails here with a clear message.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
