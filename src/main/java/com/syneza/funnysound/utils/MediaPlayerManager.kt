/*
 * Wraps a single MediaPlayer and forwards its state to one MediaPlayerCallback. prepareMediaPlayer
 * releases any previous player, then builds and prepares a new one asynchronously. Preparation and
 * end of playback arrive through the callback. playOrPause toggles playback, and pausing also
 * sends a stop request to SoundForegroundService. The start, update and stop service methods each
 * send an Intent to that service, which tells them apart by its action string. The timer and
 * image-play flags reach the callback only when set through their setters.
 */
package com.syneza.funnysound.utils

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import com.syneza.funnysound.service.SoundForegroundService

class MediaPlayerManager(private val context: Context) {
    interface MediaPlayerCallback {
        fun onPrepared()
        fun onCompletion()
        fun onTimerChanged(isTimer: Boolean)
        fun onImagePlayChanged(isPlaying: Boolean)
    }

    var mediaPlayer: MediaPlayer? = null
    var soundName: String? = null
     var currentSoundDuration: Int = 0
    var timer: Int = 0
    var isTimer = false
    var isImagePlay = false
    var isLooping = false

    var callback: MediaPlayerCallback? = null

    /**
     * Uses the context passed here for the data source, while the service methods use the
     * constructor's context.
     */
    fun prepareMediaPlayer(context: Context, soundUri: Uri) {
        releaseMediaPlayer()
        mediaPlayer = MediaPlayer().apply {
            try {
                setDataSource(context, soundUri)
                setOnPreparedListener {
                    callback?.onPrepared()
                  // Set after onPrepared runs, so during that callback currentSoundDuration still
                  // holds the previous sound's value.
                  currentSoundDuration=duration
                }
                setOnCompletionListener {
                    callback?.onCompletion()
                }
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                // A player whose source failed is never prepared, so none is kept.
                release()
                // This non-local return leaves prepareMediaPlayer before the assignment, so
                // mediaPlayer stays null from releaseMediaPlayer.
                return
            }
        }
    }

    fun playOrPause() {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
                // Rewinding after the pause makes it act as a stop, so the next start plays from
                // the beginning.
                seekTo(0)
                stopForegroundService()
                callback?.onImagePlayChanged(false)
            } else {
                start()
                callback?.onImagePlayChanged(true)
            }
        }
    }
    fun setIsLooping(looping: Boolean) {
        isLooping = looping
        // The flag is kept even when no player exists, but only the current player is changed.
        mediaPlayer?.isLooping = looping
    }

    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        // Clearing the reference makes isPlayingSound and playOrPause see no player rather than a
        // released one.
        mediaPlayer = null
    }

    /**
     * Returns false when no player exists.
     */
    fun isPlayingSound() = mediaPlayer?.isPlaying == true

    fun setIsImagePlay(isPlaying: Boolean) {
        isImagePlay = isPlaying
        callback?.onImagePlayChanged(isPlaying)
    }

    fun setIsTimer(isTimerActive: Boolean) {
        isTimer = isTimerActive
        callback?.onTimerChanged(isTimerActive)
    }

    fun setSoundData(name: String, position: Int, timer: Int) {
    }

    /**
     * The service reads the extras under the keys soundName and duration.
     */
    fun startForegroundService(soundName: String, duration: Int) {
        val serviceIntent = Intent(context, SoundForegroundService::class.java).apply {
            action = "ACTION_START"
            putExtra("soundName", soundName)
            putExtra("duration", duration)
        }
        context.startService(serviceIntent)
    }

    fun updateForegroundService(soundName: String, duration: Int) {
        val updateIntent = Intent(context, SoundForegroundService::class.java).apply {
            action = "ACTION_UPDATE"
            putExtra("soundName", soundName)
            putExtra("duration", duration)
        }
        context.startService(updateIntent)
    }

    fun stopForegroundService() {
        val serviceIntent = Intent(context, SoundForegroundService::class.java).apply {
            action = "ACTION_STOP"
        }
        context.startService(serviceIntent)
    }
}
