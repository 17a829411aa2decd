/*
 * Waits for a download, then plays the stored sound if it is on disk: it prepares the media
 * player, stores its URI under LAST_FILE and closes the downloading dialog. The PrankActivity
 * variant also highlights and scrolls to the item and sets soundAvailable; the
 * TrendingRandomPrankActivity extension uses the category's own positon.
 */
package com.syneza.funnysound.ui.activities

import android.net.Uri

import java.io.File

import kotlinx.coroutines.Deferred

internal suspend fun playDownloadedSound(activity: PrankActivity, deferredResult: Deferred<Unit>, position: Int) {
    // Suspends until the download deferred completes; if it failed, await rethrows and nothing
    // plays.
    deferredResult.await()
    // The check uses soundCategory.category, but the path below is built from activity.title, so
    // both must name the same folder for playback to happen.
    val (directoryExists, fileExists) = activity.funnySoundSubCatListViewModel.checkDirectoryAndFileExists(activity, activity.soundCategory.category, activity.selectedPosition)
    if (directoryExists && fileExists) {
        val prankDirectory = File(activity.filesDir, "prank/${activity.title}")
        val audioFileToPlay = File(prankDirectory, "${activity.title} ${activity.selectedPosition}.mp3")
        // A missing file gives null, so nothing below runs and the downloading dialog stays open.
        val audioUri: Uri? = if (audioFileToPlay.exists()) Uri.fromFile(audioFileToPlay) else null
        if (audioUri != null) {
            activity.adapter.updateItemBackground(position, true)
            activity.tinyDB.putString("LAST_FILE", audioUri.toString())
            activity.mediaPlayerManager.prepareMediaPlayer(activity, audioUri)
            activity.downloadingDialog.dismiss()
            activity.soundAvailable = true
            activity.binding.recyclerView.smoothScrollToPosition(activity.selectedPosition)
        }
    }
}

suspend fun TrendingRandomPrankActivity.playDownloadedSound(downloadStarted: Deferred<Unit>) {
    downloadStarted.await()

    val (folderExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        this@playDownloadedSound,
        soundCategory.category, soundCategory.positon
    )
    if (folderExists && fileExists) {
        val privateDir = File(filesDir, "prank/${soundCategory.category}")
        // For category "cats" at positon 2 this is "cats 2.mp3" under prank/cats.
        val newFileName = "${soundCategory.category} ${soundCategory.positon}.mp3"
        val newFile = File(privateDir, newFileName)

        val downloadedSound: Uri? =
            if (newFile.exists()) Uri.fromFile(newFile)
            else null
        downloadedSound?.let {
            mediaPlayerManager.prepareMediaPlayer(this@playDownloadedSound, downloadedSound)
            tinyDB.putString("LAST_FILE", downloadedSound.toString())
            downloadingDialog.dismiss()
        }
    }
}
