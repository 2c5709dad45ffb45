package com.lordalin.es.miwifi.util

import android.net.wifi.WifiManager
import java.security.SecureRandom

object Wifi {

    private val random = SecureRandom()
    private const val ALPHANUMERIC = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"

    /** A Wi-Fi name: not blank, at most 32 bytes in UTF-8. */
    @JvmStatic
    fun isValidSsid(ssid: String): Boolean = ssid.isNotBlank() && ssid.toByteArray(Charsets.UTF_8).size <= 32

    /** A WPA2 passphrase: 8 to 63 printable ASCII characters, or 64 hexadecimal digits. */
    @JvmStatic
    fun isValidPassword(password: String): Boolean =
        password.length in 8..63 && password.all { it in ' '..'~' } ||
            password.length == 64 && password.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }

    /** [length] random letters and digits, without look-alikes (0/O, 1/l/I). */
    @JvmStatic
    fun randomString(length: Int): String =
        (1..length).map { ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)] }.joinToString("")

    /** Forgets the saved network [netId]. */
    @JvmStatic
    fun removeNetwork(netId: Int, wifiManager: WifiManager) {
        wifiManager.removeNetwork(netId)
    }
}
