/*
 * Click listener for one sound item that stops what the activity is playing and then selects that
 * item in the adapter.
 */
package com.syneza.funnysound.ui.activities

import android.view.View
import com.syneza.funnysound.data.model.SoundCategoryDm

class SoundSelectHandler(
    private val activity: TrendingPrankActivity,
    private val position: Int,
    private val soundCategory: SoundCategoryDm
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.internetDialog.dismiss()
        activity.mediaPlayerManager.releaseMediaPlayer()
        activity.binding.bgLottie.cancelAnimation()
        activity.binding.bgLottie.pauseAnimation()
        // Resetting progress rewinds the stopped animation to its first frame.
        activity.binding.bgLottie.progress = 0.0f
        activity.soundAvailable = false
        activity.adapter.selectItem(position, soundCategory, "#FFED98")
    }

}
