/*
 * Decides storage access and reports the outcome through PermissionCallback. On Android 11 and up
 * requestStoragePermission reports granted at once. Older versions request only the missing read
 * and write permissions, and handlePermissionsResult then sorts the answer into granted, denied or
 * do-not-ask-again. The two companion flags are shared by all instances and record the last kind
 * of refusal, and every grant clears both.
 */
package com.syneza.funnysound.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StoragePermissionManager(
    private val callback: PermissionCallback,
    private val context: Context,
   private val launcher: ActivityResultLauncher<Intent>
) : LifecycleEventObserver {

    /**
     * These flags live for the whole process, not per instance, so any instance's result
     * overwrites them.
     */
    companion object {
        private const val READ_WRITE_STORAGE_PERMISSION_REQUEST_CODE = 1002
        /**
         * Public, unlike the read/write code, so code outside the class can route a result into
         * the all-files branch of handlePermissionsResult.
         */
        const val MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1001
        var PERMISSION_DO_NOT_ASK_PERMISSIONS_FLAG = false
        var DENIED_PERMISSION_FLAG = false
    }

    interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied()
        fun onPermissionDoNotAskAgain()
    }


    /**
     * Runs after every grant so that an earlier refusal leaves no stale state.
     */
    private fun resetFlags() {
        DENIED_PERMISSION_FLAG = false
        PERMISSION_DO_NOT_ASK_PERMISSIONS_FLAG = false
    }


    fun requestStoragePermission(activity: FragmentActivity) {
        // No runtime request is made on Android 11 (R) and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            callback.onPermissionGranted()
            resetFlags()
        } else {
            // If read is already held but write is not, the array holds only
            // WRITE_EXTERNAL_STORAGE.
            val storagePermissions = mutableListOf<String>().apply {
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            // An empty list means both are held, so no dialog is shown.
            if (storagePermissions.isNotEmpty()) {
                // The answer goes to the activity, not here, and is acted on only if forwarded to
                // handlePermissionsResult with code 1002.
                ActivityCompat.requestPermissions(
                    activity,
                    storagePermissions.toTypedArray(),
                    READ_WRITE_STORAGE_PERMISSION_REQUEST_CODE
                )
            } else {
                callback.onPermissionGranted()
                resetFlags()
            }
        }
    }

    fun handlePermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // The result comes from Environment because grantResults does not carry all-files access.
            MANAGE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE -> {
                // Below R this branch always reports denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                    callback.onPermissionGranted()
                    resetFlags()
                } else {
                    callback.onPermissionDenied()
                    DENIED_PERMISSION_FLAG = true
                }
            }

            READ_WRITE_STORAGE_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults, as on a cancelled request, counts as refusal. Every entry
                // must be granted, so read granted with write refused is a refusal.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    callback.onPermissionGranted()
                    resetFlags()
                } else {
                    // A refused permission with no rationale to show counts as do-not-ask-again.
                    // The cast needs the stored context to be an Activity.
                    val shouldShowRationale = permissions.any {
                        ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it)
                    }
                    if (shouldShowRationale) {
                        callback.onPermissionDenied()
                        DENIED_PERMISSION_FLAG = true
                    } else {
                        callback.onPermissionDoNotAskAgain()
                        PERMISSION_DO_NOT_ASK_PERMISSIONS_FLAG = true
                    }
                }
            }
        }
    }

    /**
     * Checks the context parameter, not the stored one, and tests all-files access on R and up.
     */
    fun arePermissionsGranted(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }
}
