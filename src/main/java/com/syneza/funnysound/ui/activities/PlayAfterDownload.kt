/*
 * Waits for the given download to complete, then checks that the sound's directory and file exist.
 * If they do, it prepares the media player with the mp3's file Uri under
 * filesDir/prank/<category>, saves that Uri under LAST_FILE and dismisses the downloading dialog.
 */
package com.syneza.funnysound.ui.activities

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Deferred

suspend fun FavoritePrankActivity.playAfterDownload(downloadDeferred: Deferred<Unit>) {
    downloadDeferred.await()

    val (dirExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        this,
        soundCategory.category,
        soundCategory.positon
    )
    if (dirExists && fileExists) {
        val parentFileDirectory = File(filesDir, "prank/${soundCategory.category}")

        val mp3FilePath = File(
            parentFileDirectory,
            "${soundCategory.category} ${soundCategory.positon}.mp3"
        )
        val file: Uri? = if (mp3FilePath.exists()) {
            Uri.fromFile(mp3FilePath)
        } else {
            null
        }
        // If either check fails or the path is absent, the downloading dialog is left open here.
        if (file != null) {
            mediaPlayerManager.prepareMediaPlayer(this, file)
            tinyDB.putString("LAST_FILE", file.toString())

            downloadingDialog.dismiss()
        }

    }
}
