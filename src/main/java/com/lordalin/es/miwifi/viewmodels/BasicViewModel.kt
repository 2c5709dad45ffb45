package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.ViewModel
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

/** The back action every screen's view model shares. */
open class BasicViewModel : ViewModel() {

    val goBackEvent = SingleLiveEvent<Void?>()

    fun onGoBackClicked() {
        goBackEvent.call()
    }
}
