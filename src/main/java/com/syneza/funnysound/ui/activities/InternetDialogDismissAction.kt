/*
 * Click handler that closes the internet dialog, releases the media player, rewinds the background
 * animation to its start and marks no sound as available.
 */
package com.syneza.funnysound.ui.activities

import android.view.View

internal class InternetDialogDismissAction(private val activity: PrankActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.internetDialog.dismiss()
        activity.mediaPlayerManager.releaseMediaPlayer()
        activity.binding.bgLottie.cancelAnimation()
        activity.binding.bgLottie.pauseAnimation()
        // Cancel and pause alone leave the frame where it stopped, so progress is reset to show
        // the first frame.
        activity.binding.bgLottie.progress = 0f
        activity.soundAvailable = false
    }
}
