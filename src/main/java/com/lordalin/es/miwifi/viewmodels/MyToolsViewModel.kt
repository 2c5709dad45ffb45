package com.lordalin.es.miwifi.viewmodels

import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent

/**
 * Tools screen: speed test, diagnosis (after its warning dialog) and router restart. The back
 * event and its click handler come from BasicViewModel.
 */
class MyToolsViewModel : BasicViewModel() {

    val openSpeedTestEvent = SingleLiveEvent<Void?>()
    val openDiagnosisWarningEvent = SingleLiveEvent<Void?>()
    val runCompleteDiagnosticEvent = SingleLiveEvent<Void?>()
    val restartRouterEvent = SingleLiveEvent<Void?>()

    fun onSpeedTestClicked() {
        openSpeedTestEvent.call()
    }

    fun onDiagnosticClicked() {
        openDiagnosisWarningEvent.call()
    }

    fun onRunCompleteDiagnosticClicked() {
        runCompleteDiagnosticEvent.call()
    }

    fun onRestartRouterClicked() {
        restartRouterEvent.call()
    }
}
