package com.syneza.funnysound.ui.activities

import android.net.Uri

import java.io.File

import kotlinx.coroutines.Deferred

suspend fun TrendingRandomPrankActivity.playDownloadedSound(downloadStarted: Deferred<Unit>) {
    // The file checks must not run until the download has started.
    downloadStarted.await()

    val (folderExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        this@playDownloadedSound,
        soundCategory.category, soundCategory.positon
    )
    if (folderExists && fileExists) {
        val privateDir = File(filesDir, "prank/${soundCategory.category}")
        val newFileName = "${soundCategory.category} ${soundCategory.positon}.mp3"
        val newFile = File(privateDir, newFileName)

        val downloadedSound: Uri? =
            if (newFile.exists()) Uri.fromFile(newFile)
            else null
        // If the file is missing, the downloading dialog stays open and LAST_FILE is left
        // unchanged.
        downloadedSound?.let {
            mediaPlayerManager.prepareMediaPlayer(this@playDownloadedSound, downloadedSound)
            tinyDB.putString("LAST_FILE", downloadedSound.toString())
            downloadingDialog.dismiss()
        }
    }
}
