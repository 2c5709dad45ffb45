package com.lordalin.es.miwifi.activities

/**
 * A click on a router tip of [activity]'s list: its view model opens the tip.
 */
class RouterTipClickListener(private val activity: WiFiHelp) : (String) -> Unit {
    override fun invoke(tipDescription: String) = activity.viewModel.onTipClicked(tipDescription)
}
