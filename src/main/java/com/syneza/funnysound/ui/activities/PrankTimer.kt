/*
 * Counts down in one-second steps, showing the time left as HH:MM:SS on the activity. When it
 * finishes, it starts playback, hides the timer, plays the background animation and runs the
 * activity's vibration and flashlight steps when their flags are set.
 */
package com.syneza.funnysound.ui.activities

import android.os.CountDownTimer
import android.view.View
import java.text.DecimalFormat

class PrankTimer(
    millisFuture: Long,
    private val activity: TrendingPrankActivity
) : CountDownTimer(millisFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val formatter = DecimalFormat("00")
        // Hours wrap at 24, so 90061000 ms (25 h 1 min 1 s) shows as 01:01:01.
        val hours: Long = millisUntilFinished / (1000 * 60 * 60) % 24
        val minutes: Long = millisUntilFinished / (1000 * 60) % 60
        val seconds: Long = millisUntilFinished / 1000 % 60
        activity.binding.time.text =
            formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(
                seconds
            )
    }

    override fun onFinish() {
        activity.mediaPlayerManager.setIsImagePlay(true)
        activity.mediaPlayerManager.setIsTimer(true)
        activity.mediaPlayerManager.playOrPause()
        activity.binding.timerContainer.visibility = View.GONE
        activity.binding.bgLottie.playAnimation()
        // Each flag is read at finish time, not when the timer starts.
        if (activity.isVibratingFlag) {
            activity.startVibration()
        }
        if (activity.flashFlag) {
            activity.turnOnFlashlight()
        }
        activity.setTimeSpinner()
    }
}
