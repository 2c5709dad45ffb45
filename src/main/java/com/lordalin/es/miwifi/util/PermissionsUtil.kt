/*
 * Checks whether the app holds a runtime permission; any answer from ContextCompat other than
 * PERMISSION_GRANTED, such as denied, gives false.
 */
package com.lordalin.es.miwifi.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionsUtil {

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
