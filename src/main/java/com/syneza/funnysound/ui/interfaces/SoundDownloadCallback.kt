/*
 * Reports a sound download's integer progress, its completion, or an error message.
 */
package com.syneza.funnysound.ui.interfaces

interface SoundDownloadCallback {
    fun onDownloadComplete()
    fun onDownloadError(error: String)
    fun onDownloadProgress(progress: Int)
}
