/*
 * Runs a line check and shows the result. runDiagnosis clears the result area, then a coroutine
 * reads every router state on the IO dispatcher into one LineState, and showLine fills the blocks
 * on the main thread. The line counts as up when internet is on and the fibre is not DISCONNECTED.
 * Then showChannelResult either reports the optimisation outcome from the CHANNEL_CHANGED extra or
 * offers to start OptimizationSplashScreen. Otherwise a failure block with retry and a hidden
 * contact block are added; retry calls runDiagnosis again, which cancels the earlier job.
 */
package com.lordalin.es.miwifi.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityFailureDiagnosisBinding
import com.lordalin.es.miwifi.databinding.ContentFailureDiagnosisBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosis1002ViewBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisBottomViewBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisCableStateBlockBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisChannelChangedBlockBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisContactOptionsBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisFiberStateBlockBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisInternetTelevisionTelephoneBlockBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisOptimalTipBlockBinding
import com.lordalin.es.miwifi.databinding.FailureDiagnosisOptimizationDialogContentBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.router.models.types.FiberStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Line diagnosis through RouterAccess: internet, TV and telephone (when provisioned), the line
 * (fibre, or DSL on VDSL routers) and the LAN cables. After the optimisation
 * (ProgressDiagnosisTask, extra CHANNEL_CHANGED) it also tells whether the Wi-Fi channel changed.
 */
class FailureDiagnosis : BaseActivity() {

    /**
     * The presence of this extra, not just its value, tells showChannelResult that the screen
     * follows an optimisation.
     */
    companion object {
        const val CHANNEL_CHANGED = "CHANNEL_CHANGED"
    }

    /** What the router answered; null for a service the line does not have. */
    private class LineState(val internet: Boolean, val tv: Boolean?, val telephone: Boolean?,
                            val fiber: FiberStatus, val cables: BooleanArray)

    private lateinit var binding: ActivityFailureDiagnosisBinding
    private lateinit var content: ContentFailureDiagnosisBinding
    /**
     * Rebound on each run, because runDiagnosis inflates a new services block into the emptied
     * container.
     */
    private lateinit var services: FailureDiagnosisInternetTelevisionTelephoneBlockBinding
    /**
     * A single Dialog is created on the first optimise click and reused; its content view is
     * replaced on every click.
     */
    private val optimizationDialog: Dialog by lazy { Dialog(this) }
    private val scope = MainScope()
    /**
     * Kept so a repeated diagnosis can cancel the one still running.
     */
    private var diagnosisJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFailureDiagnosisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent("Diagnosis", javaClass.simpleName)
        binding.backButton.setOnClickListener { onBackPressed() }

        content = ContentFailureDiagnosisBinding.inflate(layoutInflater)
        binding.root.addView(content.root, CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            behavior = AppBarLayout.ScrollingViewBehavior()
        })
        runDiagnosis()
    }

    private fun runDiagnosis() {
        val blocks = content.hidingOnDiagnosisExecution
        // This removes every block of the previous run (services, fibre, cables, failure, contact,
        // channel) before new results are added.
        blocks.removeAllViews()
        services = FailureDiagnosisInternetTelevisionTelephoneBlockBinding.inflate(layoutInflater, blocks, true)
        binding.tvHeaderBaseStatus.setText(R.string.diagnosis_running)
        binding.tvDescBaseStatus.text = ""
        binding.btnReport.visibility = View.GONE

        // The earlier job is cancelled so its result is not drawn into the new, empty blocks.
        diagnosisJob?.cancel()
        diagnosisJob = scope.launch {
            // All router calls happen in readLine off the main thread; showLine then runs back on
            // the main dispatcher.
            val state = withContext(Dispatchers.IO) { readLine() }
            showLine(state)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Runs on the IO dispatcher: every call goes to the router. */
    private fun readLine(): LineState {
        // TV and voice are asked for their state only when provisioned. Otherwise the entry is
        // null, which showService displays as "not available".
        val router = RouterAccess.getInstance()
        return LineState(
            router.isInternetOn(),
            if (router.isTVProvisioned()) router.isTvOn() else null,
            if (router.isVoiceProvisioned()) router.isTelephoneOn() else null,
            router.isFiberOn(),
            router.isCableOn()
        )
    }

    private fun showLine(state: LineState) {
        val blocks = content.hidingOnDiagnosisExecution
        // Each call hides its loading view and shows either a check icon or the not-available
        // text.
        showService(state.internet, services.internetLoadingDialog, services.imgInternetChk, services.tvInternetNotAvailable)
        showService(state.tv, services.televisionLoadingDialog, services.imgTelevisionChk, services.tvTelevisionNotAvailable)
        showService(state.telephone, services.telephoneLoadingDialog, services.imgTelephoneChk, services.tvTelephoneNotAvailable)

        // The fibre block is added only for GREAT; other statuses add no fibre block, and only
        // DISCONNECTED affects lineUp below.
        if (state.fiber == FiberStatus.GREAT) FailureDiagnosisFiberStateBlockBinding.inflate(layoutInflater, blocks, true)
        val cableBlock = FailureDiagnosisCableStateBlockBinding.inflate(layoutInflater, blocks, true)
        val ports = listOf(cableBlock.port1Img, cableBlock.port2Img, cableBlock.port3Img, cableBlock.port4Img)
        // Indexes past the end of the cables array count as free. For example, with [true, false,
        // true, false] ports 1 and 3 show connected.
        ports.forEachIndexed { i, port ->
            port.setImageResource(if (state.cables.getOrElse(i) { false }) R.drawable.ic_port_connected else R.drawable.ic_port_free)
        }
        // The free-port count comes from the array's false entries: [true, false, true, false]
        // gives 2.
        cableBlock.availablePorts.text = getString(R.string.diagnosis_available_ports, state.cables.count { !it })

        // Internet on with the fibre at any status but DISCONNECTED counts as up. Internet off, or
        // a DISCONNECTED fibre, counts as a failure even if the other is fine.
        val lineUp = state.internet && state.fiber != FiberStatus.DISCONNECTED
        if (lineUp) {
            AnalyticsManager.sendEvent("DiagnosisOK")
            binding.tvHeaderBaseStatus.setText(R.string.diagnosis_line_ok)
            binding.tvDescBaseStatus.setText(R.string.diagnosis_line_ok_desc)
            showChannelResult()
        } else {
            AnalyticsManager.sendErrorEvent("DiagnosisKO", "Diagnosis")
            binding.tvHeaderBaseStatus.setText(R.string.diagnosis_line_failure)
            binding.tvDescBaseStatus.setText(R.string.diagnosis_line_failure_desc)
            val failure = FailureDiagnosis1002ViewBinding.inflate(layoutInflater, blocks, true)
            // The contact options start hidden; both report buttons only reveal them.
            val contact = FailureDiagnosisContactOptionsBinding.inflate(layoutInflater, blocks, true)
            contact.root.visibility = View.GONE
            // Retry reruns the whole diagnosis, which clears these blocks again.
            failure.btnRepeatDiagnosis.setOnClickListener { runDiagnosis() }
            failure.btnReportIssue.setOnClickListener { contact.root.visibility = View.VISIBLE }
            binding.btnReport.visibility = View.VISIBLE
            binding.btnReport.setOnClickListener { contact.root.visibility = View.VISIBLE }
        }
    }

    /** null: the service is not on this line. */
    private fun showService(on: Boolean?, loading: View, check: ImageView, notAvailable: View) {
        loading.visibility = View.GONE
        if (on == null) {
            notAvailable.visibility = View.VISIBLE
            check.visibility = View.GONE
        } else {
            notAvailable.visibility = View.GONE
            check.visibility = View.VISIBLE
            check.setImageResource(if (on) R.drawable.ic_diagnosis_ok else R.drawable.ic_diagnosis_ko)
        }
    }

    /**
     * After an optimisation, whether the channel was changed; opened directly, the offer to
     * optimise.
     */
    private fun showChannelResult() {
        val blocks = content.hidingOnDiagnosisExecution
        // Opened directly there is no extra and the optimise offer is shown. After an
        // optimisation, a true value adds the channel-changed block and false adds the tip block.
        if (intent.hasExtra(CHANNEL_CHANGED)) {
            if (intent.getBooleanExtra(CHANNEL_CHANGED, false)) {
                FailureDiagnosisChannelChangedBlockBinding.inflate(layoutInflater, blocks, true)
            } else {
                FailureDiagnosisOptimalTipBlockBinding.inflate(layoutInflater, blocks, true)
            }
            return
        }
        // The first Optimize opens a confirmation dialog; only the dialog's own Optimize starts
        // the optimisation.
        FailureDiagnosisBottomViewBinding.inflate(layoutInflater, blocks, true).btnOptimize.setOnClickListener {
            val dialogBinding = FailureDiagnosisOptimizationDialogContentBinding.inflate(layoutInflater)
            dialogBinding.btnCancel.setOnClickListener { optimizationDialog.dismiss() }
            dialogBinding.btnOptimize.setOnClickListener {
                optimizationDialog.dismiss()
                startActivity(Intent(this, OptimizationSplashScreen::class.java))
                // The diagnosis is finished so going back from the optimisation does not return to
                // this result.
                finish()
            }
            optimizationDialog.setContentView(dialogBinding.root)
            optimizationDialog.show()
        }
    }
}
