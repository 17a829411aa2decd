/*
 * Shares the current sound's downloaded mp3 by copying it into a share subfolder and turning the
 * copy into a content Uri through FileProvider. It then launches a send chooser through the
 * activity's share launcher. The isShareDialogOpen flag blocks a second chooser while it is true;
 * this function sets it but never clears it. If the sound is not downloaded, a snackbar says so.
 */
package com.syneza.funnysound.ui.activities

import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.syneza.funnysound.R
import java.io.File
import kotlin.io.copyTo

suspend fun FavoritePrankActivity.shareSoundFile() {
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
        // When the checks pass but this exact path is absent, the function ends without sharing
        // and without the snackbar.
        if (mp3FilePath.exists()) {
            // The copy's name uses positon + 1, e.g. "cat 3.mp3" is copied to "share/cat 4.mp3",
            // apart from the stored sounds.
            val newFileName =
                File(parentFileDirectory, "share/${soundCategory.category} ${soundCategory.positon + 1}.mp3")

            // Copy the file to the new location and name
            mp3FilePath.copyTo(newFileName, overwrite = true)

            // The authority is the package name plus ".provider", and it must match the
            // FileProvider declared for the app.
            val soundUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                newFileName
            )
            Log.d("soundUri", "onCreate: $soundUri")
            // Share the sound file
            if (!isShareDialogOpen) {
                val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, soundUri)
                }
                val chooser = Intent.createChooser(shareIntent, "Share MP3 File")
                shareLauncher.launch(chooser)
                // The flag is set after launching, so a repeated call while the chooser is open
                // does nothing.
                isShareDialogOpen = true
                Log.d("SHARE", "STARTED $isShareDialogOpen")
            }

        }
    } else {
        Snackbar.make(
            binding.root,
            getString(R.string.sound_is_not_downloaded),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
