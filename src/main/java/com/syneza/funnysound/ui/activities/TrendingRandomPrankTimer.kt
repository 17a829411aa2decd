/*
 * Counts down a given number of milliseconds in one-second ticks, showing the remaining time as
 * HH:MM:SS in the activity's time view; when it ends, it starts playback through the activity's
 * media player manager, hides the timer, plays the background animation and runs the optional
 * alerts.
 */
package com.syneza.funnysound.ui.activities

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View

import java.text.DecimalFormat
import java.text.NumberFormat

class TrendingRandomPrankTimer(time: Long, private val activity: TrendingRandomPrankActivity) : CountDownTimer(time, 1000) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        // Format the time
        val f: NumberFormat = DecimalFormat("00")
        // For example, 3,725,000 ms shows 01:02:05. Hours wrap at 24.
        val hour = millisUntilFinished / 3600000 % 24
        val min = millisUntilFinished / 60000 % 60
        // Integer division truncates, so 1,999 ms still shows 00:00:01.
        val sec = millisUntilFinished / 1000 % 60
        activity.binding.time.text =
            f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)
    }

    /** The Function Call When Timer Finish **/
    override fun onFinish() {

        // Both flags are set on the manager before playOrPause is called.
        activity.mediaPlayerManager.setIsImagePlay(true)
        activity.mediaPlayerManager.setIsTimer(true)
        activity.mediaPlayerManager.playOrPause()
        activity.binding.timerContainer.visibility = View.GONE
        activity.binding.bgLottie.playAnimation()
        // Vibration and flashlight run only when the activity's matching flag is true.
        if (activity.isVibratingFlag) activity.startVibration()
        if (activity.flashFlag) activity.turnOnFlashlight()
        activity.setTimeSpinner()
    }
}
