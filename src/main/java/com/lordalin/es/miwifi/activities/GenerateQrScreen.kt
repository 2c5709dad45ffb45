package com.lordalin.es.miwifi.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.managers.AnalyticsManager

/**
 * Shows a QR code that joins a phone to the network given by the SSID and PASSWORD extras (the
 * Wi-Fi QR format read by phone cameras). CALLER_ACTIVITY names the network for analytics.
 */
class GenerateQrScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_qr_screen)
        val ssid = intent.getStringExtra("SSID").orEmpty()
        val password = intent.getStringExtra("PASSWORD").orEmpty()
        val screenName = intent.getStringExtra("CALLER_ACTIVITY")
        AnalyticsManager.sendScreenViewEvent(screenName, javaClass.simpleName)

        findViewById<TextView>(R.id.tvQrSsid).text = ssid
        findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(wifiQrCode(ssid, password))
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            AnalyticsManager.sendSimpleClickEvent(screenName, "Back")
            finish()
        }
    }

    private fun wifiQrCode(ssid: String, password: String): Bitmap {
        val text = "WIFI:T:WPA;S:${escape(ssid)};P:${escape(password)};;"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** The Wi-Fi QR format needs \ ; , : and " escaped with a backslash. */
    private fun escape(value: String): String = value.replace(Regex("""([\\;,:"])"""), """\\$1""")

    companion object {
        private const val QR_SIZE = 512
    }
}
