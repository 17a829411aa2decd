/*
 * Walks a list of sound categories and highlights, through the adapter, each row whose sound file
 * is present on local storage. For each entry the view model first checks the directory and file,
 * then the code rebuilds the path and confirms the file exists before marking row i.
 */
package com.syneza.funnysound.ui.activities

import android.net.Uri
import com.syneza.funnysound.data.model.SoundCategoryDm
import java.io.File

suspend fun TrendingPrankActivity.markDownloadedSounds(list: List<SoundCategoryDm>) {
    list.forEachIndexed { i, sound ->
        val (dirExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
            this,
            sound.category,
            selectedPosition
        )

        // The view model must find both the directory and the file first.
        if (dirExists && fileExists) {
            // The path combines the category and the activity's selectedPosition, so category
            // "Cat" with selectedPosition 2 gives prank/Cat/Cat 2.mp3 under filesDir.
            val dir = File(filesDir, "prank/${sound.category}")
            val localFile = File(dir, "${sound.category} ${selectedPosition}.mp3")
            // The Uri serves only as a found or not-found marker here; nothing is played.
            val localUri = if (localFile.exists()) Uri.fromFile(localFile) else null
            if (localUri != null) {
                adapter.updateItemBackground(i, true)
            }
        }
    }
}
