package com.lordalin.es.miwifi.util

import android.app.Activity
import android.app.Dialog
import androidx.core.app.ActivityCompat
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.databinding.PermissionExplanationDialogBinding

object DialogUtils {

    /**
     * Tells why the app needs [permissions] ([name], [why]); on accept, asks for them. The answer
     * reaches the activity's onRequestPermissionsResult with [requestCode].
     */
    @JvmStatic
    fun showPermissionDialog(activity: Activity, requestCode: Int, name: String, why: String, vararg permissions: String) {
        val binding = PermissionExplanationDialogBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.customDialogStyle)
        dialog.setContentView(binding.root)
        binding.tvPermissionRequirementName.text = name
        binding.tvPermissionExplanation.text = why
        binding.btnAccept.setOnClickListener {
            dialog.dismiss()
            ActivityCompat.requestPermissions(activity, arrayOf(*permissions), requestCode)
        }
        dialog.show()
    }
}
