package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.ViewModel
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

/**
 * Backs the screen shown when a second router is found: pair the new router, see the stored
 * network, or go back.
 */
class MultipleRouterPairingScreenViewModel : ViewModel() {
  val startPairingRouterEvent = SingleLiveEvent<Nothing?>()
  fun onStartPairingRouterClicked() {
    startPairingRouterEvent.call()
  }

  val openShareRouterDataEvent = SingleLiveEvent<Nothing?>()
  fun onOpenShareRouterDataClicked() {
    openShareRouterDataEvent.call()
  }

  val goBackEvent = SingleLiveEvent<Nothing?>()
  fun onGoBackClicked() {
    goBackEvent.call()
  }
}
