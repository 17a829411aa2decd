/*
 * Shares the selected sound through the system chooser. After the view model confirms the file,
 * the code copies it into a share subfolder. It then turns that copy into a content URI through
 * FileProvider and launches a chooser with shareLauncher. While isShareDialogOpen is set, a call
 * still copies the file but opens no chooser.
 */
package com.syneza.funnysound.ui.activities

import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.syneza.funnysound.R
import java.io.File

suspend fun TrendingPrankActivity.shareSelectedSound() {
    val (dirExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        this,
        soundCategory.category,
        selectedPosition
    )

    if (dirExists && fileExists) {
        val dir = File(filesDir, "prank/${soundCategory.category}")
        val localFile = File(dir, "${soundCategory.category} ${selectedPosition}.mp3")
        if (localFile.exists()) {
            // The shared copy takes position plus one, so position 2 becomes "share/Cat 3.mp3",
            // apart from the stored sounds. Overwrite replaces any earlier copy.
            val sharePath = File(dir, "share/${soundCategory.category} ${(selectedPosition + 1)}.mp3")
            // copyTo creates the share folder if it is missing.
            localFile.copyTo(sharePath, overwrite = true)

            // The authority must match a FileProvider registered as "<package>.provider".
            // Receiving apps read the file through that content URI.
            val soundUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider", sharePath
            )
            Log.d("soundUri", "onCreate: $soundUri")

            if (!isShareDialogOpen) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, soundUri)
                }

                val chooser = Intent.createChooser(shareIntent, "Share MP3 File")
                shareLauncher.launch(chooser) // Use the launcher to start the activity
                isShareDialogOpen = true // Set the flag after launching
                Log.d("SHARE", "STARTED $isShareDialogOpen")
            }
        }
    } else {
        // Shown only when the view model reports the directory or the file as missing. If its
        // checks pass but the rebuilt path is absent, nothing happens.
        Snackbar.make(
            binding.root,
            getString(R.string.sound_is_not_downloaded),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
