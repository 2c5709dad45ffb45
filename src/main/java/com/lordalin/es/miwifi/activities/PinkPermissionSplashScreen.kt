package com.lordalin.es.miwifi.activities

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lordalin.es.miwifi.R

/**
 * Shown when a permission was denied: PERMISSION names it, PERMISSION_EXPLAIN says what to do.
 * OK opens the app's system settings, where the permission can be granted.
 */
class PinkPermissionSplashScreen : PinkGenericErrorScreen() {

    companion object {
        const val PERMISSION_EXPLAIN = "PERMISSION_EXPLAIN"
        const val PERMISSION = "PERMISSION"
    }

    override val headerText: String
        get() = getString(R.string.permission_denied_header, intent.getStringExtra(PERMISSION) ?: "")
    override val descText: String
        get() = intent.getStringExtra(PERMISSION_EXPLAIN) ?: ""

    override fun onOkClicked() {
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)))
        finish()
    }
}
