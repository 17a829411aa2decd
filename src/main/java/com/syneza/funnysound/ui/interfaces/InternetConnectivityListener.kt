/*
 * Lets a listener react as internet access becomes available or unavailable.
 */
package com.syneza.funnysound.ui.interfaces

interface InternetConnectivityListener {
    fun onInternetAvailable()
    fun onInternetUnavailable()
}
