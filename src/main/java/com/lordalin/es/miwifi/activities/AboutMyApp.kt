/*
 * Shows an about screen whose layout is bound to AboutMyAppViewModel, and turns the view model's
 * one-shot events into navigation. Each event handler records an analytics click, then starts a
 * web view, an onboarding activity, a browser or another app. Targets are chosen by the build
 * flavor returned from Flavor. The current profile must exist before onCreate runs, because the
 * view model factory and the analytics screen name both read it lazily from it.
 */
package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.databinding.ActivityAboutMyAppBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.util.Logtrust
import com.lordalin.es.miwifi.viewmodels.AboutMyAppViewModel
import com.lordalin.es.miwifi.viewmodels.factory.AboutMyAppViewModelFactory

class AboutMyApp : WifiRequiredAppCompatActivity() {

    /**
     * Read once on first use. The !! throws a NullPointerException when no profile is set, so
     * opening this screen without a current profile crashes at the first access in onCreate.
     */
    private val currentProfile by lazy {
        MyWifiApplication.getCurrentProfile()!!
    }

    /**
     * ViewModelProvider returns the existing instance across configuration changes, so the factory
     * and the profile it receives are only used when the view model is first created.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AboutMyAppViewModelFactory(currentProfile)).get(AboutMyAppViewModel::class.java)
    }

    /**
     * Screen name used by most analytics calls here. For example, a profile with isModeWithoutHgu
     * true reports as "SW4UAcercaDe", and any other profile reports as "AcercaDe".
     */
    private val screenName: String by lazy {
        if (currentProfile.isModeWithoutHgu)
            "SW4UAcercaDe"
        else
            "AcercaDe"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityAboutMyAppBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_my_app)
        // Without a lifecycle owner, LiveData bound in the layout would never push its changes to
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Runs on every onCreate, so a rotation sends another screen view.
        AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)

        // The extra plain event is only sent in the mode without HGU.
        if (currentProfile.isModeWithoutHgu) {
            AnalyticsManager.sendEvent(screenName)
        }

        // Observers are tied to this activity's lifecycle, so events arrive only while it is at
        // least started, and the observers are removed on destroy.
        viewModel.openTermsAndConditionsEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent(screenName, "T&C")
            val intent = Intent(this, CustomWebView::class.java)
                    .putExtra("HEADER_EXTRA", resources.getString(R.string.terms_conditions))
            // Flavors with no branch here, such as CHILE and COLOMBIA, still start CustomWebView,
            // but with only the header extra and no ABOUT_URL.
            when (Flavor.currentFlavor()) {
                Flavor.ARGENTINA -> intent.putExtra("ABOUT_URL", "https://www.operator-ar.example/legales/internet/smartwifi?utm_source=AppSW")
                Flavor.SPAIN -> intent.putExtra("ABOUT_URL", "https://www.operator-ar.example/smartwifi?utm_source=AppSW")
                Flavor.BRASIL ->
                    intent.putExtra("ABOUT_URL", "https://www.operator-br.example/content/dam/operator-sites/operator-com-br/pdf/para-voce/produtos-e-servicos/para-casa/internet/operator-smart-wifi/tc-smartwifi-mc-mbtv-15052017.pdf?utm_source=operator-smart-wi-fi")
                Flavor.PERU -> intent.putExtra("ABOUT_URL", "http://www.operator-pe.example/proteccion-datos?utm_source=AppSW")
                else -> {
                }
            }
            startActivity(intent)
        })

        viewModel.openFaqsEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent(screenName, "Q&A")
            val intent = Intent(this, CustomWebView::class.java).putExtra("HEADER_EXTRA", resources.getString(R.string.faqs))
            // Same pattern as terms and conditions, covering six flavors. Any other flavor opens
            // the web view without ABOUT_URL.
            when (Flavor.currentFlavor()) {
                Flavor.ARGENTINA -> intent.putExtra("ABOUT_URL", "https://www.operator-ar.example/smartwifi?utm_source=AppSW")
                Flavor.SPAIN -> intent.putExtra("ABOUT_URL", "https://www.operator-ar.example/smartwifi?utm_source=AppSW")
                Flavor.BRASIL -> intent.putExtra("ABOUT_URL", "https://www.operator-br.example/para-voce/produtos-e-servicos/para-casa/internet/operator-smart-wi-fi/?#duvidas?utm_source=operator-smart-wi-fi")
                Flavor.PERU -> intent.putExtra("ABOUT_URL", "http://www.operator-pe.example/hogar/internet/smart-wifi?utm_source=AppSW")
                Flavor.CHILE -> intent.putExtra("ABOUT_URL", "https://ww2.operator-cl.example/smart-wifi/?utm_source=AppSW")
                Flavor.COLOMBIA -> intent.putExtra("ABOUT_URL", "http://descubre.operator-co.example/smart-wifi/?utm_source=AppSW")
                else -> {
                }
            }
            startActivity(intent)
        })

        // All the per-flavor app lookup and store fallback lives in downloadMiMovistar.
        viewModel.openMiMovistarEvent.observe(this, Observer { downloadMiMovistar() })

        viewModel.openBp2Event.observe(this, Observer {
            // Brasil and Colombia each get their own onboarding activity, and every other flavor
            // falls through to NewBasePortOnboarding.
            if (Flavor.isBrasil()) {
                val intent = Intent(this, OnboardingBasePort::class.java)
                startActivity(intent)
            } else if (Flavor.isColombia()) {
                val intent = Intent(this, BasePortOnboarding::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, NewBasePortOnboarding::class.java)
                startActivity(intent)
            }
        })

        viewModel.openChileHguTips.observe(this, Observer {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://ww2.operator-cl.example/atencion-al-cliente/internet-hogar/tips-fibra/")))
        })

        // Uses the fixed name "AcercaDe" instead of screenName, so both modes report this click
        // under the same screen. The offer link is read from string resources instead of being
        // chosen by flavor.
        viewModel.tellMeMore.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent("AcercaDe", "TellMeMoreAmpli")
            Logtrust.log(Logtrust.Action.BASE_PORT_BANNER, null)
            val uri = Uri.parse(getString(R.string.repeater_offer_url))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        })

        // The click is reported first, then onBackPressed behaves as the system back button would.
        viewModel.goBackEvent.observe(this, Observer {
            AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
            onBackPressed()
        })

    }

    /**
     * For each listed flavor, tries three steps in order. First it opens the installed app through
     * its launch intent. If there is none, it opens a market: link for the store app. If no
     * activity handles that, it falls back to the https store page. Flavors without a branch only
     * send the analytics click, and nothing opens.
     */
    private fun downloadMiMovistar() {
        AnalyticsManager.sendSimpleClickEvent("AcercaDe", "DownloadMyMovistar")
        when (Flavor.currentFlavor()) {
            Flavor.ARGENTINA -> {
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, which sends control to the market: link.
                    val pi = packageManager.getLaunchIntentForPackage("com.services.movistar.ar")
                    if (pi != null) {
                        startActivity(pi)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.services.movistar.ar")))
                    }
                } catch (anfe: android.content.ActivityNotFoundException) {
                    // The referrer value is percent-encoded so its inner pairs stay one query
                    // parameter. For example, utm_source%3DAppSW%26utm_medium%3DAppSW decodes to
                    // utm_source=AppSW&utm_medium=AppSW inside referrer.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.services.movistar.ar&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW")))
                }

            }
            // Same three-step fallback, with this flavor's package id.
            Flavor.PERU -> {
                try {
                    val pi = packageManager.getLaunchIntentForPackage("com.movistarapphogar")
                    if (pi != null) {
                        startActivity(pi)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.movistarapphogar")))
                    }
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.movistarapphogar&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW")))
                }

            }
            // Same three-step fallback, with this flavor's package id.
            Flavor.SPAIN -> {
                try {
                    val pi = packageManager.getLaunchIntentForPackage("com.movistar.android.mimovistar.es")
                    if (pi != null) {
                        startActivity(pi)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.movistar.android.mimovistar.es")))
                    }
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.movistar.android.mimovistar.es&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW")))
                }

            }
            // Same three-step fallback, with this flavor's package id.
            Flavor.CHILE -> {
                try {
                    val pi = packageManager.getLaunchIntentForPackage("cl.movistar.android")
                    if (pi != null) {
                        startActivity(pi)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cl.movistar.android")))
                    }
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=cl.movistar.android&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW")))
                }

            }
            // Same three-step fallback, with this flavor's package id.
            Flavor.COLOMBIA -> {
                try {
                    val pi = packageManager.getLaunchIntentForPackage("movistar.android.app")
                    if (pi != null) {
                        startActivity(pi)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=movistar.android.app")))
                    }
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=movistar.android.app&referrer=utm_source%3DAppSW%26utm_medium%3DAppSW%26utm_term%3DAppSW%26utm_content%3D%26utm_campaign%3DAppSW")))
                }

            }
            else -> {
            }
        }
    }
}
