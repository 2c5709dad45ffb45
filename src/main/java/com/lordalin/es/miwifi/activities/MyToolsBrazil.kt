/*
 * Wires the tools screen to MyToolsViewModel. The layout and the pre-warning dialog are both bound
 * to the same view model, and their clicks come back as LiveData events observed in onCreate.
 * Speed test and tips open their screen and finish this one. The diagnosis event shows a warning
 * dialog, whose confirm event starts OptimizationSplashScreen. The restart event reboots the
 * router on the IO dispatcher behind a dialog that cannot be cancelled. The scope is cancelled in
 * onDestroy so a late reboot result does not reach a destroyed screen.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityMyToolsBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisPreWarningDialogBinding
import com.lordalin.es.miwifi.databinding.MyRouterRouterResetExecutingDialogBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.exceptions.RouterException
import com.lordalin.es.miwifi.viewmodels.MyToolsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My tools, opened from the menu: Wi-Fi performance test, complete diagnosis (after a warning),
 * router restart and the Wi-Fi tips.
 */
class MyToolsBrazil : WifiRequiredAppCompatActivity() {

    /**
     * Activity-scoped through ViewModelProvider(this), so it outlives a configuration change. It
     * is created lazily on first use in onCreate.
     */
    private val viewModel: MyToolsViewModel by lazy {
        ViewModelProvider(this).get(MyToolsViewModel::class.java)
    }
    private lateinit var binding: ActivityMyToolsBinding
    /**
     * Both dialogs are created on first use and reused each time their event fires.
     */
    private val preWarningDialog: Dialog by lazy { Dialog(this) }
    private val restartDialog: Dialog by lazy { Dialog(this) }
    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets the layout's LiveData bindings update while the screen is
        // active.
        binding = ActivityMyToolsBinding.inflate(layoutInflater).apply {
            viewModel = this@MyToolsBrazil.viewModel
            lifecycleOwner = this@MyToolsBrazil
        }
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent("MyTools", javaClass.simpleName)

        // Only the Brasil flavour switches the back icon and the title colour.
        if (Flavor.isBrasil()) {
            binding.backButton.setImageResource(R.drawable.ic_action_back_purple)
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }

        binding.toolsTips.setOnClickListener {
            AnalyticsManager.sendSimpleClickEvent("MyTools", "WiFiFaq")
            navigateAndFinish(Intent(this, WiFiHelp::class.java))
        }

        viewModel.apply {
            openSpeedTestEvent.observe(this@MyToolsBrazil) {
                AnalyticsManager.sendSimpleClickEvent("MyTools", "PerformanceTest")
                navigateAndFinish(Intent(this@MyToolsBrazil, WiFiPerformanceTest::class.java))
            }
            openDiagnosisWarningEvent.observe(this@MyToolsBrazil) {
                AnalyticsManager.sendSimpleClickEvent("MyTools", "Diagnosis")
                showPreWarningDialog()
            }
            // The warning dialog is dismissed and the optimisation starts without finishing, so
            // back returns to the tools.
            runCompleteDiagnosticEvent.observe(this@MyToolsBrazil) {
                preWarningDialog.dismiss()
                startActivity(Intent(this@MyToolsBrazil, OptimizationSplashScreen::class.java))
            }
            restartRouterEvent.observe(this@MyToolsBrazil) { restartRouter() }
            goBackEvent.observe(this@MyToolsBrazil) { onBackPressed() }
        }
    }

    private fun navigateAndFinish(intent: Intent) {
        startActivity(intent)
        // The slide-in animation is applied to the transition started just before. finish then
        // takes the tools screen off the back stack.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    private fun showPreWarningDialog() {
        val dialogBinding = FailureDiagnosisPreWarningDialogBinding.inflate(layoutInflater)
        // Binding the same view model lets the dialog's buttons raise the events observed in
        // onCreate.
        dialogBinding.viewModel = viewModel
        preWarningDialog.setContentView(dialogBinding.root)
        preWarningDialog.show()
    }

    /**
     * Reboots the router through RouterAccess while the executing dialog is up.
     */
    private fun restartRouter() {
        AnalyticsManager.sendSimpleClickEvent("MyTools", "RestartRouter")
        restartDialog.setContentView(MyRouterRouterResetExecutingDialogBinding.inflate(layoutInflater).root)
        // The dialog cannot be dismissed while the reboot call is in progress.
        restartDialog.setCancelable(false)
        restartDialog.show()
        scope.launch {
            // true only when rebootRooter returns without a RouterException.
            val restarted = withContext(Dispatchers.IO) {
                try {
                    RouterAccess.getInstance().rebootRooter()
                    true
                } catch (e: RouterException) {
                    false
                }
            }
            // The dialog goes away in both cases; only a failure sends the error event and shows
            // the toast.
            restartDialog.dismiss()
            if (!restarted) {
                AnalyticsManager.sendErrorEvent("RestartRouter", "MyTools")
                Toast.makeText(this@MyToolsBrazil, R.string.restart_router_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
