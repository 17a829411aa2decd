/*
 * Click handler that does the same teardown as the dismiss action, then asks the adapter to select
 * the given item for download.
 */
package com.syneza.funnysound.ui.activities

import android.view.View

internal class InternetDialogReselectAction(
    private val activity: PrankActivity,
    private val position: Int,
    private val soundCategory: String,
    private val color: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.internetDialog.dismiss()
        activity.mediaPlayerManager.releaseMediaPlayer()
        activity.binding.bgLottie.cancelAnimation()
        activity.binding.bgLottie.pauseAnimation()
        activity.binding.bgLottie.progress = 0f
        activity.soundAvailable = false
        // Runs last, after soundAvailable is cleared, so the new selection starts with no prepared
        // sound.
        activity.adapter.selectToDownloadItem(position, soundCategory, color)
    }
}
