package com.lordalin.es.miwifi.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel

/**
 * Lists of the Wi-Fi band page (2.4 GHz tips, Wi-Fi Plus tips, answers), read from string arrays.
 * The screen calls them as functions, so they are not properties.
 */
class PerformanceInformationViewModel(application: Application) : AndroidViewModel(application) {

    private val goBackEvent = SingleLiveEvent<Void?>()

    fun getWifiTips(): LiveData<List<SimpleRecycleViewItemModel>> = items(R.array.wifi_band_tips)

    fun getWifiPlusTips(): LiveData<List<SimpleRecycleViewItemModel>> = items(R.array.wifi_plus_band_tips)

    fun getWifiAnswers(): LiveData<List<SimpleRecycleViewItemModel>> = items(R.array.wifi_band_answers)

    fun getGoBackEvent(): LiveData<Void?> = goBackEvent

    fun onGoBackClicked() {
        goBackEvent.call()
    }

    private fun items(arrayId: Int): LiveData<List<SimpleRecycleViewItemModel>> =
        MutableLiveData(getApplication<Application>().resources.getStringArray(arrayId)
            .map { SimpleRecycleViewItemModel(it) })
}
