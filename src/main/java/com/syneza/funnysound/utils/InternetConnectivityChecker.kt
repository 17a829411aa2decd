package com.syneza.funnysound.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.syneza.funnysound.ui.interfaces.InternetConnectivityListener

/**
 * Built in field initialisers, before the activity has its base context, so the context is only
 * touched when a method is called.
 */
class InternetConnectivityChecker(private val context: Context) {

    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Reports the current state at once, then again on every connectivity change.
     */
    fun setInternetConnectivityListener(listener: InternetConnectivityListener) {
        val report = {
            if (isInternetAvailable()) listener.onInternetAvailable() else listener.onInternetUnavailable()
        }
        report()
        @Suppress("DEPRECATION")
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = report()
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
