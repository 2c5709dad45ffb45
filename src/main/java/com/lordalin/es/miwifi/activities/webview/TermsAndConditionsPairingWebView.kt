/*
 * Shows a terms page from the "ABOUT_URL" extra in a WebView, with a full-screen loading dialog
 * over it until loading settles. onCreate sets up the toolbar, shows the dialog, stores url and
 * launches loadWebView, which installs the WebViewClient and starts the first load. Every link
 * click is overridden to reload the PDF-wrapped form of the same url, so the user stays on this
 * one document. isRedirected, cleared on page start and set on override, keeps the dialog open
 * while such a reload is pending.
 */
package com.lordalin.es.miwifi.activities.webview

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.BaseActivity
import com.lordalin.es.miwifi.databinding.ActivityCustomWebViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TermsAndConditionsPairingWebView : BaseActivity() {

    private lateinit var webView: WebView
    /**
     * Set in onCreate before loadWebView runs, and read by the client on every overridden
     * navigation.
     */
    lateinit var url: String
    private lateinit var binding: ActivityCustomWebViewBinding
    var isRedirected = false
    /**
     * Built on first access, which is the setContentView call in onCreate, using the full-screen
     * dialog style.
     */
    val loadingDialog: Dialog by lazy {
        Dialog(
            this,
            R.style.customDialogFullScreen
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityCustomWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Flavor.isBrasil()) {
            val backButton = findViewById<ImageView>(R.id.backButton)
            backButton.setImageDrawable(resources.getDrawable(R.drawable.ic_action_back_purple))
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }

        loadingDialog.setContentView(R.layout.loading_dialog)
        loadingDialog.show()

        webView = findViewById<WebView>(R.id.webview)

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true

        val intent = intent
        // !! throws if the extra is missing, so callers must always supply ABOUT_URL.
        url = intent.getStringExtra("ABOUT_URL")!!
        binding.toolbarTitle.text = intent.getStringExtra("HEADER_EXTRA")

        // MainScope dispatches on the main thread, so loadWebView runs on a later main-loop turn
        // after onCreate returns.
        MainScope().launch { loadWebView() }
    }

    private suspend fun loadWebView() {

        // WebView calls must run on the main thread.
        withContext(Dispatchers.Main) {
            webView.webViewClient = (object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    isRedirected = false
                }

                // Any navigation reloads the activity's own URL instead
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    if (view != null) {
                        // Navigations load the PDF-wrapped form of url, as does the first load
                        // below.
                        view.loadUrl(checkPdfUrl(url))
                    }
                    isRedirected = true
                    return true
                }

                override fun onPageFinished(view: WebView?, link: String?) {
                    // The isShowing check means the dialog is cancelled once; later finishes after
                    // it closes do nothing.
                    if (!isRedirected && loadingDialog.isShowing) {
                        Log.d("KotlinWebView", "page finished, cancel dialog")
                        loadingDialog.cancel()
                    }
                }
            })

            webView.loadUrl(checkPdfUrl(url))
        }
    }

    internal fun checkPdfUrl(url: String?): String {

        return if (url!!.endsWith(".pdf?utm_source=AppSW") || url.endsWith(".pdf")) {
            Log.d("KotlinWebView", "PDF check OK")
            "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
        } else {
            url
        }

    }

    fun goBack(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes the activity after the default back handling.
        finish()
    }
}
