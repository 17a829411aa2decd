/*
 * Builds the notification for the daily channel. It uses a custom RemoteViews layout, opens
 * MainActivity in a fresh task when tapped and dismisses itself on tap.
 */
package com.syneza.funnysound.utils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.syneza.funnysound.R
import com.syneza.funnysound.ui.activities.MainActivity

fun buildNotification(context: Context): Notification {
    val remoteViews = RemoteViews(context.packageName, R.layout.notification_layout)
    val notificationIntent = Intent(context, MainActivity::class.java).apply {
        // NEW_TASK is needed to start an activity from outside one, and CLEAR_TASK removes the
        // existing task so MainActivity starts alone.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent.
    // FLAG_IMMUTABLE is required from Android 12.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // The channel constructor exists only from API 26, so older versions use the constructor
    // without a channel.
    val notificationBuilder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, Constants.DAILY_NOTI_CHANNEL_ID)
        } else {
            Notification.Builder(context)
        }
    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        .setAutoCancel(true)
        .setCustomContentView(remoteViews)
        .setContentIntent(pendingIntent)

    return notificationBuilder.build()
}
