/*
 * Holds the about screen's state: visibility flags worked out once from the build flavour and the
 * stored profile, and click handlers that each fire one SingleLiveEvent for the view to observe
 * and act on. The flags are plain vals, so they keep their values even if the profile changes
 * after the view model is built.
 */
package com.lordalin.es.miwifi.viewmodels

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.lifecycle.SingleLiveEvent
import com.lordalin.es.miwifi.preferences.Profile
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer

class AboutMyAppViewModel(val profile: Profile) : BasicViewModel() {
    /**
     * Read once at construction and reused by three of the flags below.
     */
    private val modeWithoutHgu = profile.isModeWithoutHgu
    val currentProfile: Profile = profile

    /* Observables */
    val openTermsAndConditionsEvent = SingleLiveEvent<Void>()
    val openFaqsEvent = SingleLiveEvent<Void>()
    val openMiMovistarEvent = SingleLiveEvent<Void>()
    val openBp2Event = SingleLiveEvent<Void>()
    val tellMeMore = SingleLiveEvent<Void>()
    val openChileHguTips = SingleLiveEvent<Void>()


    /* Visibility activation */
    val isChileHgu: Boolean = Flavor.isChile() &&
        (profile.routerManufacturer == RouterManufacturer.HGU_ASKEY || profile.routerManufacturer == RouterManufacturer.HGU_MITRASTAR ||
            profile.routerManufacturer == RouterManufacturer.HGU_ASKEY_ECONET || profile.routerManufacturer == RouterManufacturer.HGU_MITRA_ECONET)

    val miMovistarVisible: Boolean = !Flavor.isBrasil() && !modeWithoutHgu

    val tcsVisible: Boolean = !Flavor.isChile() && !Flavor.isColombia()

    val bp2TutorialVisible: Boolean = Flavor.isArgentina() || (Flavor.isBrasil() && !modeWithoutHgu) || Flavor.isColombia()

    /**
     * Example: a Peru build with an ampli connected hides the offer. The same build with none
     * connected shows it, provided the profile is not in the mode without HGU.
     */
    val repeaterOfferVisible: Boolean = !Flavor.isArgentina() && !modeWithoutHgu &&
        !(Flavor.isPeru() && profile.isAnyAmpliConnected) &&
        !Flavor.isColombia()

    val versionName: String = "1.9.71"

    fun onOpenTermsAndConditionsClicked() {
        openTermsAndConditionsEvent.call()
    }

    fun onOpenFaqsClicked() {
        openFaqsEvent.call()
    }

    fun onOpenMiMovistarClicked() {
        openMiMovistarEvent.call()
    }

    fun onOpenBp2Clicked() {
        openBp2Event.call()
    }

    fun onTellMeMoreClicked() {
        tellMeMore.call()
    }

    fun onOpenChileHguTipsClicked() {
        openChileHguTips.call()
    }
}
