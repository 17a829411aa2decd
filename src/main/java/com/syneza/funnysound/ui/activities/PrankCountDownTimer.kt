/*
 * Drives a prank's delayed start: every second it writes the remaining time to the activity's time
 * view, and when the countdown ends it starts playback through the activity's media manager, hides
 * the timer, and plays the background animation. It then applies vibration or flashlight if their
 * flags are set, and resets the time spinner.
 */
package com.syneza.funnysound.ui.activities

import android.os.CountDownTimer
import android.view.View

import java.text.DecimalFormat
import java.text.NumberFormat

class PrankCountDownTimer(millis: Long, private val activity: PrankActivity) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val f: NumberFormat = DecimalFormat("00")
        // For 3725000 ms left this gives 1, 2 and 5, shown as "01:02:05"; hours wrap at 24.
        val hour = millisUntilFinished / 3600000 % 24
        val min = millisUntilFinished / 60000 % 60
        val sec = millisUntilFinished / 1000 % 60
        activity.binding.time.text =
            "${f.format(hour)}:${f.format(min)}:${f.format(sec)}"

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
