/*
 * Covers the foreground media service, the new-sounds notification and the Pro screen. The service
 * test creates the service without starting it. It drives the service through MediaPlayerManager
 * and hands each queued service intent to onStartCommand by hand, checking the notification after
 * every step. The notification test posts the built notification itself, then reads its channel,
 * inflated layout and pending intent. Only the Pro test needs the stub server and the app's start,
 * so it starts the server and tears it down itself.
 */
package com.syneza.funnysound

import android.app.NotificationChannel
import android.app.Service
import android.app.NotificationManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.syneza.funnysound.service.SoundForegroundService
import com.syneza.funnysound.ui.activities.MainActivity
import com.syneza.funnysound.ui.activities.ProActivity
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.MediaPlayerManager
import com.syneza.funnysound.utils.buildNotification
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J16: the media notification service; J17: the new-sounds notification; J18: the Pro screen, from Main's Pro icon. */
@RunWith(RobolectricTestRunner::class)
class NotificationsAndProTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both are read from the test's Robolectric application, so each test sees only its own
     * notifications.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)

    @Test
    fun serviceShowsUpdatesAndRemovesTheMediaNotification() {
        val manager = MediaPlayerManager(app)
        // The service is only created; it receives intents solely through deliver below.
        val service = Robolectric.buildService(SoundForegroundService::class.java).create().get()
        // The host's part: hand each intent the manager starts to the service, as Android would.
        fun deliver() = service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)

        // 125,000 ms is 125 s, or 2 min 5 s, so the text reads "Horror 2 - 02:05".
        manager.startForegroundService("Horror 2", 125_000)
        deliver()
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals("Horror 2 - 02:05", shown.extras.getCharSequence("android.text").toString())
        // The notification uses id 1 and carries exactly one action.
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Play/Pause", shown.actions.single().title)

        // The update replaces the notification under the same id 1, and 3,000 ms shows as "00:03".
        manager.updateForegroundService("Horror 3", 3_000)
        deliver()
        assertEquals("Horror 3 - 00:03", shadowOf(notifications).getNotification(1).extras.getCharSequence("android.text").toString())

        // Stopping makes the service stop itself, leave the foreground and remove its
        // notification, so none remain.
        manager.stopForegroundService()
        deliver()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertEquals(0, shadowOf(notifications).allNotifications.size)

        // Recreated after the system killed it, the sticky service gets a null intent.
        assertEquals(Service.START_STICKY, (service as Service).onStartCommand(null, 0, 2))
    }

    @Test
    fun newSoundsNotificationOpensMainInAFreshTask() {
        // The notification's channel must exist before posting, so the test creates it under the
        // app's channel id.
        notifications.createNotificationChannel(
            NotificationChannel(Constants.DAILY_NOTI_CHANNEL_ID, "New sounds", NotificationManager.IMPORTANCE_DEFAULT))
        notifications.notify(Constants.DAILY_NOTI_ID, buildNotification(app))

        val posted = shadowOf(notifications).getNotification(Constants.DAILY_NOTI_ID)
        assertEquals("new_sounds_noti_channel", posted.channelId)
        // Inflates the custom content view into a throwaway parent, so its title can be read as
        // text.
        val content = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("New sounds", content.findViewById<TextView>(R.id.title).text.toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The content intent opens Main with exactly these two flags, starting it in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, opens.flags)
    }

    @Test
    fun proIconOnMainOpensTheProScreen() {
        // The class has no per-test setup, so this test starts the server itself and tears it down
        // in finally.
        val server = AppHost.startServer()
        try {
            val main = AppHost.startMain()
            main.findViewById<android.view.View>(R.id.pro_icon).performClick()
            // Following the click lands on the Pro screen, whose root layout must be shown.
            val pro = AppHost.follow(main)
            assertTrue(pro is ProActivity)
            val root = pro.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
            assertTrue(root is ConstraintLayout)
            assertTrue(root.isShown)
        } finally {
            AppHost.tearDown(server)
        }
    }
}
