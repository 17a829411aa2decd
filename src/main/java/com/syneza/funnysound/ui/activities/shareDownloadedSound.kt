package com.syneza.funnysound.ui.activities

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.syneza.funnysound.R

import java.io.File

// Share downloaded sound
internal suspend fun shareDownloadedSound(activity: PrankActivity) {
    // Both the category directory and the file must exist, or a snackbar reports the sound as not
    // downloaded.
    val (directoryExists, fileExists) = activity.funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        activity,
        activity.soundCategory.category,
        activity.selectedPosition
    )
    if (directoryExists && fileExists) {
        val prankDirectory = File(activity.filesDir, "prank/${activity.soundCategory.category}")
        val audioFileToSend =
            File(prankDirectory, "${activity.soundCategory.category} ${activity.selectedPosition}.mp3")
        if (audioFileToSend.exists()) {
            // The shared copy uses a one-based index: stored "Cat 0.mp3" is shared as
            // "share/Cat 1.mp3", apart from the stored sounds.
            val newFileName =
                "${activity.soundCategory.category} ${activity.selectedPosition + 1}.mp3"
            val newFileToSend = File(prankDirectory, "share/$newFileName")
            audioFileToSend.copyTo(newFileToSend, overwrite = true)
            // The authority must match the FileProvider declared as "<packageName>.provider", or
            // getUriForFile throws IllegalArgumentException.
            val soundUri: Uri = FileProvider.getUriForFile(
                activity,
                "${activity.applicationContext.packageName}.provider",
                newFileToSend
            )
            Log.d("soundUri", "onCreate: $soundUri")
            // The flag stops repeated taps from stacking choosers.
            if (!activity.isShareDialogOpen) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, soundUri)
                }
                val chooserIntent = Intent.createChooser(shareIntent, "Share MP3 File")
                activity.shareLauncher.launch(chooserIntent)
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
