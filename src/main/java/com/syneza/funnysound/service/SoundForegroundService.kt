/*
 * Runs a foreground service that shows one ongoing notification naming the current sound and its
 * length. Callers drive it with intents: ACTION_START creates the channel and promotes the service
 * with a notification carrying a Play/Pause button, ACTION_UPDATE rewrites that notification, and
 * ACTION_STOP removes it and ends the service. The sound name and duration arrive as the
 * "soundName" and "duration" extras, with the duration in milliseconds. ACTION_START should come
 * first, because only that path creates the notification channel.
 */
package com.syneza.funnysound.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.syneza.funnysound.R
import java.util.Locale

class SoundForegroundService : Service() {

    companion object {
        const val ACTION_START = "ACTION_START"
        const val ACTION_UPDATE = "ACTION_UPDATE"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_PLAY_PAUSE = "ACTION_PLAY_PAUSE"
        private const val CHANNEL_ID = "ForegroundServiceChannel"
        /**
         * Start and update both post under this id, so an update replaces the shown notification
         * instead of adding a second one.
         */
        private const val NOTIFICATION_ID = 1
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A restart after the system killed the service delivers a null intent, which does nothing.
        when (intent?.action) {
            ACTION_START -> startServiceWithNotification(intent)
            ACTION_UPDATE -> updateNotification(intent)
            ACTION_STOP -> stopForegroundService()
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    private fun startServiceWithNotification(intent: Intent) {
        createNotificationChannel()

        val soundName = intent.getStringExtra("soundName") ?: "Unknown Sound"
        val duration = intent.getIntExtra("duration", 0) // Duration in milliseconds

        // Add Play/Pause button
        val playPauseIntent = Intent(this, SoundForegroundService::class.java).apply {
            action = ACTION_PLAY_PAUSE
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for each start and
        // refreshes its extras.
        val playPausePendingIntent = PendingIntent.getService(
            this,
            0,
            playPauseIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Prank Sounds")
            .setContentText("$soundName - ${formatDuration(duration)}")
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .addAction(R.drawable.ic_play, "Play/Pause", playPausePendingIntent)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle()) // Custom styling
            .setOnlyAlertOnce(true) // Prevent duplicate notification sounds
            .build()

        // Promotes the service to the foreground, tying it to the notification with
        // NOTIFICATION_ID.
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun updateNotification(intent: Intent) {
        val soundName = intent.getStringExtra("soundName") ?: "Unknown Sound"
        val duration = intent.getIntExtra("duration", 0) // Duration in milliseconds

        // This rebuilt notification sets no action, so it replaces the earlier one without the
        // Play/Pause button.
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Prank Sounds")
            .setContentText("$soundName - ${formatDuration(duration)}")
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .build()

        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notification)
    }

    private fun stopForegroundService() {
        // Passing true also removes the notification before the service stops itself.
        stopForeground(true)
        stopSelf()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Creating one that already exists changes
        // nothing, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun formatDuration(durationInMillis: Int): String {
        // Integer division drops leftover milliseconds: 125000 becomes 125 seconds, which is 2
        // minutes and 5 seconds, shown as "02:05". Minutes above 99 print with more digits.
        val minutes = (durationInMillis / 1000) / 60
        val seconds = (durationInMillis / 1000) % 60
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}
