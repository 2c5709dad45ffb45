/*
 * Runs a WiFi speed test by loading a public speed-test page in a WebView, then reads its results
 * from the page HTML once a second and drives a Lottie-style animation and labels from what it
 * finds. startPerformanceTest loads the page, and each finished page load starts a 180-second
 * CountDownTimer. Each tick first presses the page's start button once a server is shown, then
 * calls clickButtonAndRunSpeedTest to scrape jitter, ping, download and upload into testResult.
 * When the result URL appears, the timer stops, measureRssi averages signal readings, every value
 * is saved to PreferencesStorage, and PerformanceResults opens. Any timeout or lost connection
 * goes to showPerformanceTestDialog, whose retry resets state through setStartingStatus.
 */
package com.lordalin.es.miwifi.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.RouterAccess
import com.lordalin.es.miwifi.databinding.ActivityWifiPerformanceTestBinding
import com.lordalin.es.miwifi.managers.AnalyticsManager
import com.lordalin.es.miwifi.preferences.PreferencesStorage
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess
import com.lordalin.es.miwifi.router.models.MapDevice
import com.lordalin.es.miwifi.service.NetworkServicesAccess

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup

class WiFiPerformanceTest : WifiRequiredAppCompatActivity() {

    internal lateinit var webView: WebView
    private lateinit var handler: Handler
    /**
     * Replaced each time a page finishes loading, so at most one countdown is referenced here; the
     * old one is cancelled first.
     */
    private var timer: CountDownTimer? = null
    /**
     * Holds the coroutine that measures RSSI, so removeActiveHandlers can cancel it when the
     * screen stops.
     */
    private var rssiJob: Job? = null
    private var downloadAnimStarted = false
    private var uploadAnimStarted = false
    /**
     * Set once the page no longer shows the server list and the start button has been clicked;
     * from then on, each tick scrapes results instead of looking for a server.
     */
    var optimalServerFound: Boolean = false
    /**
     * Becomes true the first time the scraped result HTML contains any span, and is the signal
     * checked at the 60-second mark.
     */
    internal var isUrlAnswering: Boolean = false
    internal val LOG: String = "PerformanceTest"

    /**
     * A single lazily built dialog is reused for every failure, so its isShowing check stops a
     * second show when several failure paths fire.
     */
    private val performanceDialog: Dialog by lazy { Dialog(this@WiFiPerformanceTest) }
    internal val routerAccess: RouterWebAccess by lazy { RouterAccess.getInstance().innerAccess }
    internal lateinit var binding: ActivityWifiPerformanceTestBinding

    /**
     * Five slots in a fixed order: jitter, ping, download, upload, RSSI. "NaN" marks a value not
     * yet read, and later checks compare against that exact text.
     */
    internal var testResult = ArrayList<String>(Collections.nCopies(5, "NaN"))

    private var isRedirected = false

    /**
     * The Colombia flavor loads a different host. clickButtonAndRunSpeedTest accepts either host's
     * result path as the finish marker.
     */
    private var url = if (Flavor.isColombia()) "http://speedtest-regional.example/"
            else "https://speedtest-main.example/?utm_source=AppSW"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWifiPerformanceTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Flavor.isBrasil()) {
            binding.backButton.setImageResource(R.drawable.ic_action_back_purple)
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }

        AnalyticsManager.sendScreenViewEvent("StartPerformanceTest", this::class.java.simpleName)

        // Main-looper handler: scrape work is posted here, and removeCallbacksAndMessages(null)
        // drops any pending posts when the test fails or the screen stops.
        handler = Handler(Looper.getMainLooper())

        webView = findViewById(R.id.uiWebView)
        val webSettings = webView.settings
        // JavaScript must be on, because every scrape and the button click run as page scripts.
        webSettings.javaScriptEnabled = true

        // The binding and webView must be set before this call, since the test code touches both
        // right away.
        startPerformanceTest()
    }

    /**
     * Launch the Speedtestcustom web page and initialize the timer that checks and process the web results.
     * If any of the required values are not present at the end of the 180 seconds timer, the program
     * will display the dialog with the failure reason.
     * Timer takes place every second until the end of test (with a success end or with a timeout).
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun startPerformanceTest() {
        AnalyticsManager.sendEvent("ConvPerformanceTestStart")

        setStartingStatus()
        // Captured by the timer below and not reset when a later page load restarts the timer, so
        // the count spans redirects within one test run. A retry calls this method again and
        // starts over at 0.
        var seconds = 0
        webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Cleared at each page start; it is set again only when a navigation goes through
                // shouldOverrideUrlLoading.
                isRedirected = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Log.d(LOG, "Redirection")
                // Loads the target in this same WebView and returns true, so redirects and links
                // stay inside the test screen instead of opening a browser.
                view?.loadUrl(url)
                isRedirected = true
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // A redirect fires onPageFinished again; cancelling first keeps two timers from
                // ticking, and clicking, at once.
                timer?.cancel()
                // 180 000 ms with a 1 000 ms interval gives about 180 ticks, one per second,
                // before onFinish shows the failure dialog.
                timer = object : CountDownTimer(180000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                        Log.d(LOG, "$seconds seconds passed")

                        // Swaps the loading tip once, on the sixth tick, because seconds starts at
                        // 0.
                        if (seconds == 5) binding.tvTestLoadingTips.text = resources.getString(R.string.loading_test_tip_2)

                        // Problema general validando con la web
                        if (seconds == 60 && !isUrlAnswering) {

                            Log.d(LOG, "Url is not answering as expected")
                            showPerformanceTestDialog()

                        }

                        // Problema general validando con el SDK de Android - Sólo en Android menos de la 6 (SDK 23)
                        // Every five seconds, check the WiFi connection
                        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (seconds > 1) && (seconds % 5 == 0)) {
                            // On API levels below 23 this runs on ticks 5, 10, 15 and so on; the
                            // `seconds > 1` test skips tick 0, where `0 % 5 == 0`.
                            if (!NetworkServicesAccess.isWifiConnected(this@WiFiPerformanceTest)) {

                                Log.d(LOG, "Not connected to WiFi")
                                showPerformanceTestDialog()
                            }
                        }
                        // Two phases: until a server is picked, check the page for the server list
                        // and click start; after that, every tick scrapes the results.
                        if (!optimalServerFound) {
                            webView.evaluateJavascript(
                                    "(function() {return document.getElementsByTagName('html')[0].innerHTML})();"
                            ) { html ->
                                val value = html
                                if (value.contains("\\u003Cdiv class=\\\"host-list-single monochrome-primary\\\">")) {
                                    Log.d(LOG, "OPTIMAL SERVER NOT FOUND")
                                } else {
                                    Log.d(LOG, "SERVER FOUND - Click Start Test Button")
                                    optimalServerFound = true
                                    // Sends a synthetic click to the first element with class
                                    // "button" to start the test on the page.
                                    webView.loadUrl("javascript: (function(){l=document.getElementsByClassName(\"button\")[0];e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent(e);})()")
                                }
                            }
                        } else {
                            Log.d(LOG, "SERVER FOUND - Start Parsing")
                            // Called on every tick once a server is found, so results are re-read
                            // about once a second until the result URL appears or the timer ends.
                            clickButtonAndRunSpeedTest()
                        }

                        // Counts up after the checks, so the first tick sees seconds as 0.
                        seconds++

                    }

                    // Three minutes after the page finished loading without results, show the failure dialog
                    override fun onFinish() {
                        Log.d(LOG, "Timer finished, show dialog")
                        showPerformanceTestDialog()
                    }
                }

                // Starts only after the page has loaded; time spent on the first load is not
                // counted toward the 180 seconds.
                timer?.start()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.d(LOG, "WebView error:\n${error!!.errorCode}\n${error.description}")
                }
            }
        }

        // The page load triggers onPageFinished, which starts the timer; no polling happens before
        // this load ends.
        webView.loadUrl(url)
    }

    internal fun clickButtonAndRunSpeedTest() {

        // Posted to the handler so that showPerformanceTestDialog and removeActiveHandlers can
        // drop it before it runs.
        handler.post {
            // Get the page HTML to identify initial status
            var testFinished = false
            // The first script reads the page HTML only to set testFinished. The second script is
            // issued inside this callback, so its callback sees the flag already set.
            webView.evaluateJavascript(
                    "(function() {return document.getElementsByTagName('html')[0].innerHTML})();"
            ) { html ->
                val value = html
                // The page links to a /result/ path only when the whole test is done; either
                // flavor's host counts.
                if (value.contains("//speedtest-main.example/result/") ||
                        value.contains("//speedtest-regional.example/result/")) {
                    Log.d(LOG, "Test Finished")
                    testFinished = true
                }

                // Joins the innerHTML of the first four result-value elements into one string, in
                // page order: jitter, ping, download, upload.
                webView.evaluateJavascript( //call the javascript
                        "(function() {var jitter = document.getElementsByClassName('result-value')[0].innerHTML;var ping = document.getElementsByClassName('result-value')[1].innerHTML;var downloadSpeed = document.getElementsByClassName('result-value')[2].innerHTML;var uploadSpeed = document.getElementsByClassName('result-value')[3].innerHTML;return jitter + ping + downloadSpeed + uploadSpeed;})();"
                ) {
                    var scriptResult = it.replace("\\u003C", "<").replace("\\", "")
                    Log.d("testing-before", scriptResult)

                    if (scriptResult.contains("u003C")) {
                        scriptResult = it.replace("\\u003C", "<").replace("\\", "")
                        Log.d("testing-in", scriptResult)
                    }
                    // Drops the opening and closing double quotes that the JSON string encoding
                    // adds.
                    scriptResult = scriptResult.substring(1, scriptResult.length - 1)

                    Log.d(LOG, "The result is \n $scriptResult")
                    // Jsoup parses the joined fragments so the span values can be read as text.
                    val doc = Jsoup.parse(scriptResult)
                    var i = 0

                    for (element in doc.getElementsByTag("span")) {

                        // If the element contains <span> means that the URL is active and responding.
                        if (!isUrlAnswering) {
                            isUrlAnswering = true
                        }

                        // Results from the webpage: jitter, ping, download and upload, and the animations that take place
                        if (!element.toString().contains("unit monochrome-secondary")) {
                            // Spans carrying the unit class are skipped; the others fill
                            // testResult in order. For example, with jitter 3, ping 12 and
                            // download 85 shown, slots 0, 1 and 2 become "3", "12" and "85", and
                            // slot 3 stays "NaN".
                            testResult[i] = element.text()
                            i++
                        }
                    }

                    Log.d(LOG, "Results array: $testResult")

                    // Download speed is in place. Start download animation and show test result directly
                    if (testResult[2] != "NaN" && !downloadAnimStarted) {
                        // Jitter and ping are saved when the download value first appears;
                        // downloadAnimStarted keeps this block to one run per test.
                        PreferencesStorage.setPerformanceTestResult("Jitter", testResult[0])
                        PreferencesStorage.setPerformanceTestResult("Ping", testResult[1])
                        AnalyticsManager.sendEvent("ConvPerformanceTestDown")
                        binding.tvTestLoadingTips.visibility = View.GONE
                        binding.tvSpeedTitle.visibility = View.VISIBLE
                        binding.tvTestSteps.visibility = View.VISIBLE
                        binding.testArrow.visibility = View.VISIBLE
                        binding.speedMbps.visibility = View.VISIBLE
                        binding.animationView.setAnimation(R.raw.animacion_bajada)
                        binding.animationView.playAnimation()
                        downloadAnimStarted = true
                    }

                    // Upload speed in place. Start upload animation and show test result directly
                    if (testResult[3] != "NaN" && !uploadAnimStarted) {
                        // Download is saved only once upload starts showing, since until then the
                        // download figure is still changing.
                        PreferencesStorage.setPerformanceTestResult("SpeedDown", testResult[2])
                        AnalyticsManager.sendEvent("ConvPerformanceTestUp")
                        binding.tvSpeedTitle.text = resources.getString(R.string.upload_speed)
                        binding.tvTestSteps.text = resources.getString(R.string.measuring_upload_speed)
                        binding.testArrow.animate().rotation(180F).setDuration(2000).start()
                        binding.animationView.setAnimation(R.raw.animacion_subida)
                        binding.animationView.playAnimation()
                        uploadAnimStarted = true
                    }

                    // The number on screen follows the value being measured: download until upload
                    // starts, then upload until the test finishes.
                    if (downloadAnimStarted && !uploadAnimStarted) {
                        binding.speedNumber.visibility = View.VISIBLE
                        binding.speedNumber.text = testResult[2]
                    } else if (uploadAnimStarted && !testFinished) {
                        binding.speedNumber.text = testResult[3]
                    }

                    // All tests are finished. Measure RSSI and navigate to Results screen
                    if (testFinished) {
                        // Upload is saved only at the finish, for the same reason download waits
                        // for upload to start.
                        PreferencesStorage.setPerformanceTestResult("SpeedUp", testResult[3])
                        binding.animationView.progress = 1f
                        binding.animationView.pauseAnimation()
                        // Stopping the timer ends the ticks, so no more scrapes are posted and
                        // onFinish cannot show the failure dialog.
                        timer?.cancel()

                        // The UI changes run on the main thread; measureRssi moves to the IO
                        // dispatcher by itself, then control returns here to save the value and
                        // navigate.
                        rssiJob = MainScope().launch {
                            binding.animationView.setAnimation(R.raw.animacion_cobertura)
                            binding.animationView.playAnimation()
                            binding.tvSpeedTitle.visibility = View.GONE
                            binding.testArrow.visibility = View.GONE
                            binding.speedNumber.visibility = View.GONE
                            binding.speedMbps.visibility = View.GONE
                            binding.tvTestSteps.text = resources.getString(R.string.measuring_rssi)

                            // Takes about five seconds in total because of the one-second delay
                            // between WifiManager readings.
                            val rssiValue = async { measureRssi() }
                            testResult[4] = rssiValue.await().toString()
                            Log.d(LOG, "Results array: $testResult")
                            PreferencesStorage.setPerformanceTestResult("RSSI", testResult[4])
                            navigateToResults()
                        }
                    }
                }
            }

        }
    }

    /**
     * Averages five RSSI readings; on CLI routers the router's own station reading also counts as one.
     */
    internal suspend fun measureRssi(): Int = withContext(Dispatchers.IO) {
        // rssiReadings counts readings so far, and measures is their running sum in dBm.
        var rssiReadings = 0
        var measures = 0
        // For routers flagged isCliRouter, the station list for both bands is searched for this
        // device's MAC, and a matching non-null RSSI is added as a reading.
        if (routerAccess.isCliRouter) {
            // The router lookup runs before the WifiManager loop, so the loop counts its reading.
            val devices = refreshDevices()
            if (devices.isNotEmpty()) {
                val wirelessStations = routerAccess.authenticatedWirelessStations
                val wirelessStations5G = routerAccess.authenticatedWirelessStations5G
                // Stations from the 2.4 GHz and 5 GHz lists are joined, so a match on either band
                // counts.
                for (station in wirelessStations + wirelessStations5G) {
                    if (station.mac == NetworkServicesAccess.getThisDeviceMac() &&
                            station.rssi != null) {
                        Log.d(LOG, "CLI RSSI ${station.rssi}")
                        measures += station.rssi
                        rssiReadings++
                    }
                }
            }
        }

        // Tops up to five readings: with one router reading, this loop runs four times; without
        // one, it runs five times.
        while (rssiReadings < 5) {
            delay(1000L)
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            Log.d(LOG, "WiFiManager RSSI: ${connectionInfo.rssi}")
            measures += connectionInfo.rssi
            rssiReadings++
        }

        // Integer average. For example, a router reading of -50 plus four WifiManager readings of
        // -60 gives -290 / 5 = -58; a sum of -291 also gives -58, because integer division rounds
        // toward zero.
        measures / 5
    }

    /**
     * Fetches the network devices from the router map on the IO dispatcher.
     */
    internal suspend fun refreshDevices(): List<MapDevice> = withContext(Dispatchers.IO) {
        // networkDevicesFromMap is read off the main thread. measureRssi uses only whether the
        // list is empty, to decide whether to read the station lists.
        return@withContext routerAccess.networkDevicesFromMap
    }

    /**
     * Reached from the 60-second check, the Wi-Fi check, and onFinish. It stops the timer and
     * drops pending scrape posts so the test halts while the dialog is up.
     */
    internal fun showPerformanceTestDialog() {
        AnalyticsManager.sendEvent("ConvPerformanceTestKO")
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        binding.animationView.pauseAnimation()
        // Setting the content view again on each call builds fresh buttons, so the listeners below
        // are attached to the current views.
        performanceDialog.setContentView(R.layout.performance_test_dialog)
        // Not cancelable, so the dialog can be closed only through Cancel or Retry.
        performanceDialog.setCancelable(false)

        val btnCancel = performanceDialog.findViewById<Button>(R.id.btn_cancel_performance_test)
        val btnRetry = performanceDialog.findViewById<Button>(R.id.btn_retry_performance_test)

        btnCancel.setOnClickListener {
            performanceDialog.dismiss()
            onBackPressed()
        }

        btnRetry.setOnClickListener {
            // The retry only proceeds when checkWifiAndProfile returns true; otherwise the dialog
            // stays open.
            if (checkWifiAndProfile()) {
                setStartingStatus()
                startPerformanceTest()
            }
        }

        // Several failure paths can fire for one run, and this guard keeps the shared dialog from
        // being shown twice.
        if (!performanceDialog.isShowing) performanceDialog.show()
    }

    /**
     * Results are read by the next screen from PreferencesStorage, not passed in the intent.
     */
    internal fun navigateToResults() {
        val intent = Intent(this, PerformanceResults::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Logs the cancel click and then leaves through the same path as the system back button.
     */
    fun goBack(view: View) {
        AnalyticsManager.sendSimpleClickEvent("StartPerformanceTest", "Cancel")
        onBackPressed()
    }

    /**
     * Tears down the timer, coroutine and WebView, then opens MyToolsBrazil explicitly before
     * finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        removeActiveHandlers()
        val intent = Intent(this, MyToolsBrazil::class.java)
        startActivity(intent)

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /**
     * Puts both the UI and the flags back to a fresh test, so a retry does not reuse the previous
     * run's results or animation state.
     */
    private fun setStartingStatus() {
        if (performanceDialog.isShowing) performanceDialog.dismiss()

        binding.animationView.setAnimation(R.raw.animacion_previa)
        binding.animationView.playAnimation()
        // A new list restores every slot to "NaN", so the "!= NaN" checks start over.
        testResult = ArrayList<String>(Collections.nCopies(5, "NaN"))
        downloadAnimStarted = false
        uploadAnimStarted = false
        isUrlAnswering = false
        optimalServerFound = false

        binding.tvTestLoadingTips.text = resources.getString(R.string.loading_test_tip_1)
        binding.tvTestLoadingTips.visibility = View.VISIBLE
        binding.tvSpeedTitle.text = resources.getString(R.string.download_speed)
        binding.tvSpeedTitle.visibility = View.GONE
        binding.tvTestSteps.text = resources.getString(R.string.measuring_download_speed)
        binding.tvTestSteps.visibility = View.GONE
        binding.testArrow.visibility = View.GONE
        binding.speedNumber.visibility = View.GONE
        binding.speedNumber.text = resources.getString(R.string.empty)
        binding.speedMbps.visibility = View.GONE
    }

    /**
     * Cancels everything that could still touch the UI or WebView: the timer, the RSSI coroutine,
     * and pending handler posts.
     */
    private fun removeActiveHandlers() {
        timer?.cancel()
        rssiJob?.cancel()
        handler.removeCallbacksAndMessages(null)
        // The WebView is detached from the layout before destroy, and after destroy it can no
        // longer be used.
        binding.performanceContainer.removeAllViews()
        webView.clearHistory()
        webView.clearCache(true)
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * Leaving the screen stops the test and destroys the WebView, so no timer or script keeps
     * running in the background.
     */
    override fun onStop() {
        super.onStop()
        removeActiveHandlers()
    }

    /**
     * Because onStop destroyed the WebView, coming back rebuilds the activity, and onCreate starts
     * a new test.
     */
    override fun onRestart() {
        super.onRestart()
        recreate()
    }

}
