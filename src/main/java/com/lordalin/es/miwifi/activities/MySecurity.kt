/*
 * Shows the router protection status for the current profile and links to pages chosen by the
 * country flavor. The router maker and the status are both worked out lazily, on first use.
 * onCreate reads the status for the screen-view event, and checkStatus then stores it in tag and
 * picks which layout parts to show. The View-taking methods serve as layout click handlers: they
 * open CustomWebView with a SECURITY_URL extra or show a dialog. The data keepMeUpdated logs
 * carries the status only because checkStatus has filled tag by then.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.MyWifiApplication
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.webview.CustomWebView
import com.lordalin.es.miwifi.databinding.ActivityMySecurityBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer
import com.lordalin.es.miwifi.util.Logtrust

class MySecurity : WifiRequiredAppCompatActivity() {

    private lateinit var binding: ActivityMySecurityBinding

    /**
     * On first access, during checkStatus, this asserts that a current profile exists; if none
     * exists, it throws.
     */
    private val routerManufacturer by lazy {
        routerManufacturerInit()
     }

    private val securityStatus by lazy {
        securityStatusInit()
    }

    /**
     * Extra data for the Logtrust event; checkStatus stores the status under SECURITY, and
     * keepMeUpdated sends it.
     */
    var tag = HashMap<String, String>()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityMySecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only a status of exactly "ON" gives MiSeguridadON; any other value, for example "on" or
        // "OFF", gives MiSeguridadOFF.
        AnalyticsManager.sendScreenViewEvent("MiSeguridad${if (securityStatus != "ON") "OFF" else "ON"}", javaClass.simpleName)
        checkStatus()
    }

    fun tellMeMore(view: View) {
        AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "SecurityTellMeMore")
        // Spain and Argentina share one page. Any other flavor except Chile sends only the click
        // event and opens nothing.
        when (Flavor.currentFlavor()) {
            Flavor.SPAIN, Flavor.ARGENTINA -> {
                startActivity(Intent(this, CustomWebView::class.java).putExtra("SECURITY_URL", "https://security-ar.example/?utm_source=AppSW"))
            }
            Flavor.CHILE -> {
                startActivity(Intent(this, CustomWebView::class.java).putExtra("SECURITY_URL", "https://portal-cl.example/seguridad-total/?utm_source=AppSW"))
            }
            else -> {
            }
        }
    }

    /**
     * Unlike tellMeMore, this sends no analytics event and ignores the flavor.
     */
    fun tellMeMoreSecuredCL(view: View) {
        startActivity(Intent(this, CustomWebView::class.java)
            .putExtra("SECURITY_URL", "https://portal-cl.example/hogar/mas-servicios/conexion-segura-hogar/"))
    }

    fun keepMeUpdated(view: View) {

        AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "SecurityLead")
        AnalyticsManager.sendPopUpEvent("MiSeguridad", "SecurityLead")
        Logtrust.log(Logtrust.Action.KEEP_ME_UPDATED, tag)

        // Argentina gets a page; every other flavor gets a dialog that its accept button
        // dismisses.
        if (Flavor.isArgentina()) {
            this.startActivity(Intent(this, CustomWebView::class.java)
                .putExtra("SECURITY_URL", "https://security-ar.example/conexion-segura-para-tu-hogar/?utm_source=AppSW"))
        } else {
            val dialog = Dialog(this, R.style.customDialogStyle)
            dialog.setContentView(R.layout.security_warning_dialog)
            val btn = dialog.findViewById<Button>(R.id.btnAccept)
            btn.setOnClickListener {
                AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "Ok")
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    private fun checkStatus() {

        var isAskeyOrMitrastar = false
        var activated = false

        // Only these two makers count; any other maker, whatever its status, falls into the last
        // branch.
        if(routerManufacturer == RouterManufacturer.HGU_ASKEY || routerManufacturer == RouterManufacturer.HGU_MITRASTAR ) {
            isAskeyOrMitrastar = true
        }

        if(securityStatus == "ON") {
            activated = true
        }
        tag["SECURITY"] = securityStatus

        // A status of "ON" with an Askey or Mitrastar router shows the status block. Otherwise,
        // the last two branches do the same thing, so the maker no longer matters. Chile hides the
        // status block. Other flavors hide the protection block, swap in the not-protected title
        // and the "soon" text, and show the keep-me-updated button. For example, a Mitrastar
        // router with status "OFF" in Spain gets the button.
        if(isAskeyOrMitrastar && activated) {
                binding.securityStatus.visibility = View.VISIBLE
        } else if (isAskeyOrMitrastar){
                if (Flavor.isChile()) {
                    binding.securityStatus.visibility = View.GONE
                } else {
                    binding.protectionBlock.visibility = View.GONE
                    binding.tvSecuritySpaced.text = resources.getText(R.string.security_wifi_title_nok)
                    binding.tvSecurityContent.text = resources.getString(R.string.security_soon)
                    binding.btnKeepMeUpdated.visibility = View.VISIBLE
                }
            } else {
                if (Flavor.isChile()) {
                    binding.securityStatus.visibility = View.GONE
                } else {
                    binding.protectionBlock.visibility = View.GONE
                    binding.tvSecuritySpaced.text = resources.getText(R.string.security_wifi_title_nok)
                    binding.tvSecurityContent.text = resources.getString(R.string.security_soon)
                    binding.btnKeepMeUpdated.visibility = View.VISIBLE
                }
        }
    }

    /**
     * The layout's back button logs its click and then takes the normal back path.
     */
    fun goBack(view: View) {
        AnalyticsManager.sendSimpleClickEvent("MiSeguridad", "Back")
        onBackPressed()
    }

    /** The maker of the current profile's router. */
    private fun routerManufacturerInit(): RouterManufacturer =
        MyWifiApplication.getCurrentProfile()!!.routerManufacturer

    /**
     * The state of the router's protection service. Nothing in the app reads it (no router call or
     * stored value holds it), so it is unknown: the empty status, shown as not protected.
     */
    private fun securityStatusInit(): String = ""

}
