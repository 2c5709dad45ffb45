/*
 * Gives the tip screen the content list for one tip id and turns its four buttons (diagnosis, more
 * information, like, dislike) into one-shot events. The back action comes from BasicViewModel.
 */
package com.lordalin.es.miwifi.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel
import com.lordalin.es.miwifi.util.WiFiHelpMessagesUtil

/**
 * One Wi-Fi tip: its content list (empty for the tips without one) and the events of its buttons.
 */
class WiFiTipScreenViewModel(tipId: String) : BasicViewModel() {

    /**
     * The content is read once, through a new WiFiHelpMessagesUtil, for the tipId given at
     * construction, and it does not change afterwards.
     */
    val contentTips: LiveData<ArrayList<SimpleRecycleViewItemModel>> =
        MutableLiveData(WiFiHelpMessagesUtil().getRecyclerData(tipId))

    val navigateToDiagnosticEvent = SingleLiveEvent<Void>()
    val navigateToUpsellEvent = SingleLiveEvent<Void>()
    val positiveFeedbackEvent = SingleLiveEvent<Void>()
    val negativeFeedbackEvent = SingleLiveEvent<Void>()

    fun onDoDiagnosisClicked() {
        navigateToDiagnosticEvent.call()
    }

    fun onTellMeMoreClicked() {
        navigateToUpsellEvent.call()
    }

    fun onLikeClicked() {
        positiveFeedbackEvent.call()
    }

    fun onDislikeClicked() {
        negativeFeedbackEvent.call()
    }
}
