/*
 * Shows one web page in a WebView activity, taking its address from intent extras. onCreate reads
 * "SECURITY_URL" first; when that is absent it uses "ABOUT_URL", sets the toolbar title from
 * "HEADER_EXTRA" and sends PDF links through an embedded Google Drive viewer. The WebViewClient
 * keeps link clicks inside the view, hands Play Store links to the store app, and shares the
 * isRedirected flag so the loading overlay is hidden only when a page finishes with no follow-up
 * load pending.
 */
package com.lordalin.es.miwifi.activities.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.lordalin.es.miwifi.Flavor
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.activities.WifiRequiredAppCompatActivity
import com.lordalin.es.miwifi.databinding.ActivityCustomWebViewBinding

class CustomWebView : WifiRequiredAppCompatActivity() {

    private lateinit var binding: ActivityCustomWebViewBinding

    private lateinit var webView: WebView
    /**
     * Set by shouldOverrideUrlLoading and cleared by onPageStarted; while it is true,
     * onPageFinished leaves the loading overlay on screen.
     */
    private var isRedirected = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Flavor.isBrasil()) {
            val backButton = findViewById<ImageView>(R.id.backButton)
            backButton.setImageDrawable(resources.getDrawable(R.drawable.ic_action_back_purple))
            binding.toolbarTitle.setTextColor(resources.getColor(R.color.black))
        }
        webView = findViewById<WebView>(R.id.webview)

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true


        val intent = intent
        var url = intent.getStringExtra("SECURITY_URL")
        // Only the ABOUT path sets a title and wraps PDFs; a SECURITY_URL is loaded unchanged.
        if (url == null) {
            url = intent.getStringExtra("ABOUT_URL")
            binding.toolbarTitle.text = intent.getStringExtra("HEADER_EXTRA")
            // checkPdfUrl uses !!, so ABOUT_URL must be present whenever SECURITY_URL is missing.
            url = checkPdfUrl(url)
        }

        webView.webViewClient = (object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                isRedirected = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Play Store links are opened in the store app, falling back to the browser
                if (url!!.contains("details?id=")) {
                    // 11 is the length of "details?id=", so for ".../details?id=com.x.y"
                    // strProduct is "com.x.y" plus anything after it.
                    val strProduct = url.substring(url.indexOf("details?id=") + 11)
                    try {
                        val playStore = Intent(Intent.ACTION_VIEW)
                        playStore.data = Uri.parse("market://details?id=$strProduct")
                        startActivity(playStore)
                    } catch (e: ActivityNotFoundException) {
                        val playStore = Intent(Intent.ACTION_VIEW)
                        playStore.data = Uri.parse(url)
                        startActivity(playStore)
                    }
                    return true
                }
                // The link is loaded here and true is returned, so navigation stays in this
                // WebView, and the flag marks the current page's finish as not final.
                view?.loadUrl(url)
                isRedirected = true
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!isRedirected) {
                    Log.d("WebView", "Page finished")
                    binding.loadingProgressBar.visibility = View.GONE
                    binding.progressBackground.visibility = View.GONE
                }
            }
        })

        webView.loadUrl(url!!)
    }

    private fun checkPdfUrl(url: String?): String {

        if (url!!.endsWith(".pdf?utm_source=AppSW") || url.endsWith(".pdf") || url.endsWith(".pdf?utm_source=vivo-smart-wi-fi")) {
            Log.d("WebView", "PDF check OK")
            return "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
        } else {
            Log.d("WebView", "PDF check - no PDF")
            return url
        }

    }

    fun goBack(view: View?) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes the activity after the default back handling.
        finish()
    }
}
