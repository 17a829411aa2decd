/*
 * Tests the single-category player opened on Horror's second sound against a catalog server.
 * Before each test, the player is opened from a freshly started main screen. Setup then requires
 * that "Horror 1.mp3" exists and a MediaPlayer is held, so that playing() and icon() are usable.
 * Tests drive views by id and advance the main looper with idle so posted and delayed work runs.
 * Titles count from 1 and stored files from 0, so the title "Horror 2" belongs to the file "Horror
 * 1.mp3".
 */
package com.syneza.funnysound

import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
import com.syneza.funnysound.ui.activities.PrankActivity
import com.syneza.funnysound.utils.spiner.MySpinner
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.CatalogServer
import java.io.File
import java.time.Duration

/** J12: the player for one category, opened from Home → Horror → its second sound. */
@RunWith(RobolectricTestRunner::class)
class PrankPlayerTest {
    private lateinit var server: CatalogServer
    private lateinit var player: PrankActivity

    @Before
    fun openPlayer() {
        AppHost.describePhone()
        server = AppHost.startServer()
        player = AppHost.openSound(AppHost.startMain(), "Horror", 1) as PrankActivity
        AppHost.follow(player) { File(it.filesDir, "prank/Horror/Horror 1.mp3").exists() && player.mediaPlayerManager.mediaPlayer != null }
        AppHost.follow(player)
    }

    @After
    fun stop() {
        AppHost.tearDown(server)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    /**
     * Throws once the player has released its MediaPlayer, so it is valid only while one is held.
     */
    private fun playing() = player.mediaPlayerManager.mediaPlayer!!.isPlaying
    /**
     * Reads the resource id that the play button's drawable was created from, via its shadow, to
     * tell the play icon from the pause icon.
     */
    private fun icon() = shadowOf((player.findViewById<ImageView>(R.id.img_play)).drawable).createdFromResId
    /**
     * Both event times are the current uptime; the coordinates only need to fall inside the card.
     */
    private fun touch(action: Int) = player.findViewById<View>(R.id.touch_card).dispatchTouchEvent(
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0))

    @Test
    fun downloadsThenPlaysStopsHoldsAndSwitchesSound() {
        assertEquals("Horror 2", player.findViewById<TextView>(R.id.tBtv).text.toString())
        assertArrayEquals(File("stubs/data/Horror/Horror 2.mp3").readBytes(), File(player.filesDir, "prank/Horror/Horror 1.mp3").readBytes())

        // The play button toggles: the first click plays and shows ic_pause, and the second stops
        // and shows ic_play.
        player.findViewById<View>(R.id.img_play).performClick()
        assertTrue(playing())
        assertEquals(R.drawable.ic_pause, icon())
        player.findViewById<View>(R.id.img_play).performClick()
        assertFalse(playing())
        assertEquals(R.drawable.ic_play, icon())

        // Holding the card sets the MediaPlayer looping, so it must still play after 1000 ms and
        // stop only on ACTION_UP.
        touch(MotionEvent.ACTION_DOWN)
        assertTrue(playing())
        assertTrue(player.mediaPlayerManager.mediaPlayer!!.isLooping)
        idle(1000)
        assertTrue("held down, the sound loops", playing())
        touch(MotionEvent.ACTION_UP)
        assertFalse(playing())

        val strip = player.findViewById<RecyclerView>(R.id.recyclerView)
        // Selecting strip row 2 stores "Horror 2.mp3", retitles the player "Horror 3" and hides
        // only that row's layer_card. Without looping, the clip must finish within 500 ms and the
        // icon must return to play.
        AppHost.row(strip, 2).performClick()
        AppHost.follow(player) { File(it.filesDir, "prank/Horror/Horror 2.mp3").exists() }
        AppHost.follow(player)
        assertEquals("Horror 3", player.findViewById<TextView>(R.id.tBtv).text.toString())
        assertEquals(View.GONE, AppHost.row(strip, 2).findViewById<View>(R.id.layer_card).visibility)
        assertEquals(View.VISIBLE, AppHost.row(strip, 0).findViewById<View>(R.id.layer_card).visibility)
        player.findViewById<View>(R.id.img_play).performClick()
        assertTrue(playing())
        idle(500)
        assertFalse("the clip ends on its own", playing())
        assertEquals(R.drawable.ic_play, icon())
    }

    @Test
    fun loopTimerVolumeVibrationAndFlash() {
        // Spinner entry 1 delays playback. The timer container shows, and after 2 s the countdown
        // reads 00:00:11 to 00:00:13. The player is still PREPARED after 12 s, and after 16 s it
        // has completed and the container is hidden.
        player.findViewById<MySpinner>(R.id.time_spinner).setSelection(1)
        idle(100)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.timer_container).visibility)
        idle(2000)
        assertTrue(Regex("00:00:1[1-3]").matches(player.findViewById<TextView>(R.id.time).text))
        idle(10000)
        val shadowPlayer = shadowOf(player.mediaPlayerManager.mediaPlayer)
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowPlayer.state)
        idle(4000)
        assertEquals("the delayed sound has played", ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowPlayer.state)
        assertEquals(View.GONE, player.findViewById<View>(R.id.timer_container).visibility)
        idle(500)

        val loop = player.findViewById<SwitchCompat>(R.id.switch_loop)
        // Turning loop on must show "Sound looping is on". The checks that follow require play to
        // work again once loop is off.
        loop.isChecked = true
        idle(100)
        assertTrue(AppHost.visibleTexts(player.window.decorView).contains("Sound looping is on"))
        player.findViewById<View>(R.id.img_play).performClick()
        idle(1000)
        assertTrue(playing())
        loop.isChecked = false
        assertFalse(playing())
        player.findViewById<View>(R.id.img_play).performClick()
        assertTrue("play works again after the loop is switched off", playing())
        player.findViewById<View>(R.id.img_play).performClick()

        // Volume plus must raise STREAM_MUSIC by exactly one step. The VOLUME_CHANGED broadcast
        // must move the seek bar to that value, and cancel must restore the start. For example, 5
        // becomes 6, the seek bar reads 6, and cancel returns 5.
        val audio = player.getSystemService(AudioManager::class.java)
        val before = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        player.findViewById<View>(R.id.img_vol_plus).performClick()
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        player.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        idle(100)
        assertEquals(before + 1, player.findViewById<SeekBar>(R.id.volume_seekbar).progress)
        player.findViewById<View>(R.id.img_vol_cancel).performClick()
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Records every torch state change. With vibration and flash on, play must lead to a 300
        // ms vibration and at least one torch-on event.
        val torch = mutableListOf<Boolean>()
        player.getSystemService(CameraManager::class.java).registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                torch += enabled
            }
        }, null)
        player.findViewById<View>(R.id.lin_vibration).performClick()
        player.findViewById<View>(R.id.lin_flash).performClick()
        player.findViewById<View>(R.id.img_play).performClick()
        val vibrator = player.getSystemService(VibratorManager::class.java).defaultVibrator
        AppHost.follow(player) { shadowOf(vibrator).milliseconds == 300L && torch.contains(true) }
        assertEquals(300L, shadowOf(vibrator).milliseconds)
        assertTrue(torch.contains(true))
    }

    @Test
    fun effectsLoopInTheBackgroundAndStopWhenThePlayerIsDestroyed() {
        // With loop on, pausing must leave both effect threads and playback running. Stop and
        // destroy must end the threads, each given 3000 ms.
        player.findViewById<SwitchCompat>(R.id.switch_loop).isChecked = true
        player.findViewById<View>(R.id.lin_vibration).performClick()
        player.findViewById<View>(R.id.lin_flash).performClick()
        player.findViewById<View>(R.id.img_play).performClick()
        val effects = listOf("sosThreadVibrator", "sosThreadFlash").map { AppHost.effectThread(player, it) }
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(player)
        assertTrue("looping, the effects go on in the background", effects.all { it.isAlive } && playing())
        instrumentation.callActivityOnStop(player)
        instrumentation.callActivityOnDestroy(player)
        effects.forEach { it.join(3000) }
        assertFalse(effects.any { it.isAlive })
    }

    @Test
    fun favouriteAndShare() {
        // The heart stores the current sound as one row with soundPosition 1 and catName "Horror",
        // and "Added to favourite" must be visible after 100 ms. A second click must empty the
        // table.
        val sounds = SoundCategoryDatabase.getDatabase(player).favouriteDao()
        fun heart() = shadowOf(player.findViewById<ImageView>(R.id.img_fvrt).drawable).createdFromResId
        player.findViewById<View>(R.id.img_fvrt).performClick()
        AppHost.follow(player) { heart() == R.drawable.ic_favourite_selected }
        val favourite = AppHost.offMain { sounds.getAllFavoriteSounds() }.single()
        assertEquals(1, favourite.soundPosition)
        assertEquals("Horror", favourite.catName)
        idle(100)
        assertTrue(AppHost.visibleTexts(player.window.decorView).contains("Added to favourite"))
        player.findViewById<View>(R.id.img_fvrt).performClick()
        AppHost.follow(player) { heart() == R.drawable.ic_favourite }
        assertTrue(AppHost.offMain { sounds.getAllFavoriteSounds() }.isEmpty())

        // Sharing sound 2 leaves the stored sound 3 as it was.
        val next = File(player.filesDir, "prank/Horror/Horror 2.mp3").apply { writeText("stored sound") }
        player.findViewById<View>(R.id.share).performClick()
        val chooser = AppHost.sent(player)
        // The share must be an ACTION_CHOOSER whose send intent streams a URI with the
        // "com.syneza.funnysound.provider" authority, reading back the bytes of "Horror 2.mp3".
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.syneza.funnysound.provider", shared.authority)
        assertArrayEquals(File("stubs/data/Horror/Horror 2.mp3").readBytes(),
            player.contentResolver.openInputStream(shared)!!.readBytes())
        assertEquals("stored sound", next.readText())
    }

    @Test
    fun tutorialOnFirstRunAndBackCloses() {
        // On first run, the TinyDB flag "target_Sequence" is false and a TapTargetView is attached
        // to the decor view. Back must finish the player and leave mediaPlayer null.
        assertTrue(com.syneza.funnysound.utils.TinyDB(player).getBoolean("target_Sequence").not())
        val decor = player.window.decorView as android.view.ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is com.getkeepsafe.taptargetview.TapTargetView })
        player.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(player.isFinishing)
        assertNull(player.mediaPlayerManager.mediaPlayer)
    }
}
