/*
 * Shares a downloaded sound through the system chooser. Each variant checks the folder and file
 * through the view model, copies the stored mp3 into a share subfolder under a one-based name,
 * gets a content URI from the app's FileProvider and launches the chooser through the activity's
 * shareLauncher. isShareDialogOpen is read before launching and set right after, so a chooser is
 * not stacked on another. When the check fails, a short Snackbar says the sound is not downloaded.
 */
package com.syneza.funnysound.ui.activities

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.syneza.funnysound.R

import java.io.File

internal suspend fun shareDownloadedSound(activity: PrankActivity) {
    val (directoryExists, fileExists) = activity.funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        activity,
        activity.soundCategory.category,
        activity.selectedPosition
    )
    if (directoryExists && fileExists) {
        val prankDirectory = File(activity.filesDir, "prank/${activity.soundCategory.category}")
        val audioFileToSend =
            File(prankDirectory, "${activity.soundCategory.category} ${activity.selectedPosition}.mp3")
        // The file is checked again; if it is gone, nothing happens and no Snackbar is shown.
        if (audioFileToSend.exists()) {
            // The shared copy uses a one-based index: stored "Cat 0.mp3" is shared as
            // "share/Cat 1.mp3", apart from the stored sounds.
            val newFileName =
                "${activity.soundCategory.category} ${activity.selectedPosition + 1}.mp3"
            val newFileToSend = File(prankDirectory, "share/$newFileName")
            // overwrite = true lets a repeated share replace the earlier copy instead of throwing,
            // and copyTo creates the share folder when it is missing.
            audioFileToSend.copyTo(newFileToSend, overwrite = true)
            // The authority must match the provider's declared one, and the file must lie under a
            // path the provider exposes, or getUriForFile throws IllegalArgumentException.
            val soundUri: Uri = FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.provider",
                newFileToSend
            )
            Log.d("soundUri", "onCreate: $soundUri")
            // While the flag is set the copy and URI are still made, but no chooser is launched.
            if (!activity.isShareDialogOpen) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, soundUri)
                }
                val chooserIntent = Intent.createChooser(shareIntent, "Share MP3 File")
                activity.shareLauncher.launch(chooserIntent)
                // Set after launching, so a second tap before the chooser returns does nothing.
                activity.isShareDialogOpen = true
                Log.d("SHARE", "STARTED ${activity.isShareDialogOpen}")
            }
        }
    } else Snackbar.make(
        activity.binding.root,
        activity.getString(R.string.sound_is_not_downloaded),
        Snackbar.LENGTH_SHORT
    ).show()
}

/**
 * Same flow as the PrankActivity variant, but the index comes from soundCategory.positon instead
 * of a separately selected position.
 */
suspend fun TrendingRandomPrankActivity.shareDownloadedSound() {
    val (folderExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        this@shareDownloadedSound,
        soundCategory.category, soundCategory.positon
    )
    if (folderExists && fileExists) {

        val privateDir = File(filesDir, "prank/${soundCategory.category}")
        val originalFileName = "${soundCategory.category} ${soundCategory.positon}.mp3"
        val originalFile = File(privateDir, originalFileName)
        // Like the other variant, a file missing at this point ends the call silently.
        if (originalFile.exists()) {
            // The file is copied and the copy is shared. Category "cats" at positon 2 copies "cats
            // 2.mp3" to "share/cats 3.mp3", apart from the stored sounds.
            val newFileName = "${soundCategory.category} ${soundCategory.positon + 1}.mp3"
            val newFile = File(privateDir, "share/$newFileName")

            originalFile.copyTo(newFile, overwrite = true)

            val soundUri = FileProvider.getUriForFile(
                this@shareDownloadedSound,
                "${applicationContext.packageName}.provider",
                newFile
            )
            Log.d("soundUri", "onCreate: $soundUri")

            if (!isShareDialogOpen) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, soundUri)
                }
                val chooserIntent = Intent.createChooser(shareIntent, "Share MP3 File")
                shareLauncher.launch(chooserIntent)
                isShareDialogOpen = true
                Log.d("SHARE", "STARTED $isShareDialogOpen")
            }
        }
    } else {
        // Shown only when the view model reports the folder or the file as missing.
        Snackbar.make(
            binding.root,
            getString(R.string.sound_is_not_downloaded),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
