/*
 * Relays system volume changes to the app's own listeners. onCreate builds a receiver and keeps it
 * in the companion so onTerminate can unregister that same instance. It then registers it for the
 * volume action, and each match sends a bare "UPDATE_UI" broadcast.
 */
package com.syneza.funnysound

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class MyApplication : Application() {

    private val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

    override fun onCreate() {
        super.onCreate()
        // Create and register the volume changed receiver
        volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The safe call turns a null intent into a failed match, so only volume broadcasts
                // are relayed.
                if (intent?.action == VOLUME_CHANGED_ACTION) {
                    sendUpdateBroadcast()
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction(VOLUME_CHANGED_ACTION)
        registerReceiver(volumeReceiver, filter)
    }

    // Unregister receiver when the application terminates
    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(volumeReceiver)
    }

    private fun sendUpdateBroadcast() {
        // Only the action is set, so no volume extras reach listeners.
        val updateIntent = Intent("UPDATE_UI")
        sendBroadcast(updateIntent)
    }

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var volumeReceiver: BroadcastReceiver
    }
}
