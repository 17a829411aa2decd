/*
 * Waits for a download job, then checks whether the chosen sound is stored locally. If it is, the
 * code marks the sound available, highlights its row, prepares the media player with the file and
 * saves its URI under LAST_FILE.
 */
package com.syneza.funnysound.ui.activities

import android.net.Uri
import com.syneza.funnysound.data.model.SoundCategoryDm
import java.io.File
import kotlinx.coroutines.Deferred

suspend fun TrendingPrankActivity.playSelectedSound(
    downloadJob: Deferred<Unit>,
    soundCategory: SoundCategoryDm,
    position: Int
) {
    // Wait for the job to complete before checking the file.
    downloadJob.await()

    // The file checks use the activity's selectedPosition, while the highlighted row comes from
    // the position argument.
    val (dirExists, fileExists) = funnySoundSubCatListViewModel.checkDirectoryAndFileExists(
        this,
        soundCategory.category,
        selectedPosition
    )

    // If either check fails, nothing changes: soundAvailable keeps its old value and no player is
    // prepared.
    if (dirExists && fileExists) {
        val dir = File(filesDir, "prank/${soundCategory.category}")
        val localFile = File(dir, "${soundCategory.category} ${selectedPosition}.mp3")

        val localUri = if (localFile.exists()) Uri.fromFile(localFile) else null
        if (localUri != null) {
            soundAvailable = true
            adapter.updateItemBackground(position, true)
            mediaPlayerManager.prepareMediaPlayer(this, localUri)
            tinyDB.putString("LAST_FILE", localUri.toString())
        }
    }
}
