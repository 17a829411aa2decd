/*
 * Counts down a prank delay in one-second ticks, writing the remaining time as HH:MM:SS into the
 * activity's time view. When it finishes, it starts playback through the activity's media player
 * manager, hides the timer, plays the background animation, and then vibrates or turns on the
 * flashlight if the activity's flags are set.
 */
package com.syneza.funnysound.ui.activities

import android.os.CountDownTimer
import android.view.View
import java.text.DecimalFormat
import java.text.NumberFormat

class FavoritePrankTimer(millis: Long, private val activity: FavoritePrankActivity) :
    CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val formatter: NumberFormat = DecimalFormat("00")
        // Hours wrap at 24, so 90,000,000 ms (25 hours) shows as 01:00:00.
        val hours: Long = (millisUntilFinished / 3600000) % 24
        val minutes: Long = (millisUntilFinished / 60000) % 60
        val seconds: Long = (millisUntilFinished / 1000) % 60
        activity.binding.time.text =
            "${formatter.format(hours)}:${formatter.format(minutes)}:${
                formatter.format(
                    seconds
                )
            }"
    }

    override fun onFinish() {

        activity.mediaPlayerManager.setIsImagePlay(true)
        activity.mediaPlayerManager.setIsTimer(true)
        activity.mediaPlayerManager.playOrPause()

        activity.binding.timerContainer.visibility = View.GONE
        activity.binding.bgLottie.playAnimation()

        if (activity.isVibratingFlag) {
            activity.startVibration()
        }
        if (activity.flashFlag) {
            activity.turnOnFlashlight()
        }
        activity.setTimeSpinner()
    }
}
