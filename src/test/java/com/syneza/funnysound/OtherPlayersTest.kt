/*
 * Drives the trending, favourite and random-trending players under Robolectric against a catalog
 * server started before each test and torn down after it. Each test reaches its player from the
 * main screen by switching a bottom tab with tab, clicking a row, and taking the activity that
 * AppHost.follow returns. It then checks the sound stored under filesDir/prank byte for byte
 * against stubs/data, where stored files count from 0 and stub files from 1. The shared
 * checkPlayer exercises the common controls and ends by pressing back, so each test calls it last.
 */
package com.syneza.funnysound

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
import com.syneza.funnysound.ui.activities.FavoritePrankActivity
import com.syneza.funnysound.ui.activities.PrankActivity
import com.syneza.funnysound.ui.activities.TrendingPrankActivity
import com.syneza.funnysound.ui.activities.TrendingRandomPrankActivity
import com.syneza.funnysound.ui.adapter.TrendingCategoryAdapter
import com.syneza.funnysound.ui.favourites.FavouriteFragment
import com.syneza.funnysound.ui.interfaces.OnPrankSoundClickListener
import com.syneza.funnysound.ui.fragments.TrendingFunnySoundFragment
import com.syneza.funnysound.utils.MediaPlayerManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.CatalogServer
import java.io.File
import java.time.Duration

/** J13, J14, J15: the trending, favourite and random-trending players. */
@RunWith(RobolectricTestRunner::class)
class OtherPlayersTest {
    private lateinit var server: CatalogServer
    private lateinit var main: FragmentActivity

    @Before
    fun startMain() {
        AppHost.describePhone()
        server = AppHost.startServer()
        main = AppHost.startMain() as FragmentActivity
    }

    @After
    fun stop() = AppHost.tearDown(server)

    /**
     * Advances the main looper's clock by millis and runs every task posted for that span, since
     * Robolectric runs delayed main-thread work only when the test lets time pass.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Clicks the tab and lets 1100 ms of looper time pass so the fragment transaction runs. It
     * then returns the root view of the first attached fragment of the given class; first throws
     * if none is attached.
     */
    private fun tab(linId: Int, fragment: Class<*>): View {
        main.findViewById<View>(linId).performClick()
        idle(1100)
        return main.supportFragmentManager.fragments.first { fragment.isInstance(it) }.requireView()
    }

    /** Play, stop, hold, loop off then play, favourite on and off, share, back: what every player offers. */
    private fun checkPlayer(player: Activity, manager: MediaPlayerManager, stored: File, category: String) {
        // playing() dereferences mediaPlayer with !!, so the condition that the sound is stored
        // and a MediaPlayer exists must hold before any control is touched.
        AppHost.follow(player) { stored.exists() && manager.mediaPlayer != null }
        AppHost.follow(player)
        fun playing() = manager.mediaPlayer!!.isPlaying
        val play = player.findViewById<View>(R.id.img_play)
        play.performClick()
        assertTrue(playing())
        play.performClick()
        assertFalse(playing())

        // The card plays only while pressed: ACTION_DOWN starts playback and ACTION_UP, 10 ms
        // later, stops it.
        val card = player.findViewById<View>(R.id.touch_card)
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(playing())
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertFalse(playing())

        val loop = player.findViewById<SwitchCompat>(R.id.switch_loop)
        // With loop on, playback must still run after 1000 ms. Switching loop off stops it, and
        // play must then start it again.
        loop.isChecked = true
        play.performClick()
        idle(1000)
        assertTrue("looping", playing())
        loop.isChecked = false
        assertFalse(playing())
        play.performClick()
        assertTrue("play works again after the loop is switched off", playing())
        play.performClick()

        val favourites = SoundCategoryDatabase.getDatabase(player).favouriteDao()
        fun heart() = shadowOf(player.findViewById<ImageView>(R.id.img_fvrt).drawable).createdFromResId
        // The heart toggles: a favourite is removed, any other sound is added.
        val wasFavourite = AppHost.offMain { favourites.getAllFavoriteSounds() }.isNotEmpty()
        // The favourites table is read before the first click, so the two passes go to the
        // opposite state and back. For example, with no favourites stored, the first pass expects
        // the selected heart and [category], and the second expects the plain heart and an empty
        // list.
        for (favourite in listOf(!wasFavourite, wasFavourite)) {
            player.findViewById<View>(R.id.img_fvrt).performClick()
            AppHost.follow(player) { heart() == if (favourite) R.drawable.ic_favourite_selected else R.drawable.ic_favourite }
            assertEquals(if (favourite) listOf(category) else emptyList(), AppHost.offMain { favourites.getAllFavoriteSounds() }.map { it.catName })
        }

        // Derives the neighbouring file from the stored name: "Burp 0.mp3" gives "0.mp3" after the
        // last space, then 0, so "Burp 1.mp3" is written with known text. That file must be
        // unchanged after sharing.
        val position = stored.name.substringAfterLast(' ').removeSuffix(".mp3").toInt()
        val next = File(stored.parentFile, "$category ${position + 1}.mp3").apply { writeText("stored sound") }
        player.findViewById<View>(R.id.share).performClick()
        // The returned chooser carries the send intent under EXTRA_INTENT, and that intent's
        // EXTRA_STREAM is the URI whose content must equal the stored sound's bytes.
        val chooser = AppHost.sent(player)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(stored.readBytes(), player.contentResolver.openInputStream(shared)!!.readBytes())
        assertEquals("stored sound", next.readText())

        player.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun trendingPlayerStripsAllCategoriesAndPlaysTheirFirstSound() {
        // The header image opens the trending player. Its strip must reach 23 categories, and it
        // stores the first category's first sound as "Air Horn 0.mp3" with the bytes of "Air Horn
        // 1.mp3".
        tab(R.id.lin_trending, TrendingFunnySoundFragment::class.java).findViewById<View>(R.id.img_header).performClick()
        val player = AppHost.follow(main) as TrendingPrankActivity
        val strip = player.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.follow(player) { strip.adapter!!.itemCount == 23 }
        val airHorn = File(player.filesDir, "prank/Air Horn/Air Horn 0.mp3")
        AppHost.follow(player) { airHorn.exists() }
        assertArrayEquals(File("stubs/data/Air Horn/Air Horn 1.mp3").readBytes(), airHorn.readBytes())

        // A list that arrives after an empty one still announces its first category.
        val announced = mutableListOf<String>()
        // Only the SoundCategoryDm overload of onItemSelect records anything. Submitting an empty
        // list and then the strip's list must announce exactly one category, the first.
        val fresh = TrendingCategoryAdapter(player, object : OnPrankSoundClickListener {
            override fun onItemSelect(position: Int, soundCategory: String, color: String) {}
            override fun onItemPosition(position: Int, color: String) {}
            override fun onItemSelect(position: Int, soundCategory: SoundCategoryDm, color: String) { announced += soundCategory.category }
        })
        fresh.submitList(emptyList())
        fresh.submitList((strip.adapter as TrendingCategoryAdapter).currentList)
        assertEquals(listOf("Air Horn"), announced)

        // Clicking row index 3 must store "Burp 0.mp3" and hide that row's layer_card, while row 1
        // keeps its layer_card visible.
        AppHost.row(strip, 3).performClick()
        val burp = File(player.filesDir, "prank/Burp/Burp 0.mp3")
        AppHost.follow(player) { burp.exists() && AppHost.row(strip, 3).findViewById<View>(R.id.layer_card).visibility == View.GONE }
        assertEquals(View.VISIBLE, AppHost.row(strip, 1).findViewById<View>(R.id.layer_card).visibility)
        checkPlayer(player, player.mediaPlayerManager, burp, "Burp")
    }

    @Test
    fun favouritePlayerPlaysTheFavouriteAndItsDialogCrossCloses() {
        // Adds Horror's sound at position 2 as a favourite before the tab opens, so the favourites
        // list must show exactly one row.
        AppHost.addFavourite(main, "Horror", 2)
        val list = tab(R.id.lin_fvr, FavouriteFragment::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.follow(main) { list.adapter!!.itemCount == 1 }

        // Offline, the favourite still opens its player, which shows a dialog. Its cross must
        // finish the player, not just close the dialog.
        AppHost.online(false)
        AppHost.row(list, 0).performClick()
        val offline = AppHost.follow(main) as FavoritePrankActivity
        AppHost.follow(offline) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_cross).performClick()
        assertTrue(offline.isFinishing)

        // Back online, 1100 ms pass before the row is clicked again. The player must title the
        // sound "Horror 3", the stored position 2 counted from 1.
        AppHost.online(true)
        idle(1100)
        AppHost.row(list, 0).performClick()
        val player = AppHost.follow(main) as FavoritePrankActivity
        assertEquals("Horror 3", player.findViewById<TextView>(R.id.tBtv).text.toString())
        checkPlayer(player, player.mediaPlayerManager, File(player.filesDir, "prank/Horror/Horror 2.mp3"), "Horror")
    }

    @Test
    fun randomPlayerPlaysTheRandomSoundAndItsDialogButtonRetries() {
        val list = tab(R.id.lin_trending, TrendingFunnySoundFragment::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        // The first trending row's sound count sets the expected file. With a count of 3, the
        // player stores "Air Horn 2.mp3", holding the bytes of "Air Horn 3.mp3".
        val number = AppHost.row(list, 0).findViewById<TextView>(R.id.tv_no_of_sounds).text.toString().toInt()

        // Offline, the row opens the random player with a dialog. Going online before pressing
        // inst_button lets that button's retry fetch the sound.
        AppHost.online(false)
        AppHost.row(list, 0).performClick()
        val player = AppHost.follow(main) as TrendingRandomPrankActivity
        AppHost.follow(player) { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppHost.online(true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.inst_button).performClick()

        val stored = File(player.filesDir, "prank/Air Horn/Air Horn ${number - 1}.mp3")
        AppHost.follow(player) { stored.exists() && player.mediaPlayerManager.mediaPlayer != null }
        assertArrayEquals(File("stubs/data/Air Horn/Air Horn $number.mp3").readBytes(), stored.readBytes())

        // With loop on, pressing the card again leaves one vibration and one blink thread.
        val card = player.findViewById<View>(R.id.touch_card)
        fun press(action: Int) = card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        val loop = player.findViewById<SwitchCompat>(R.id.switch_loop)
        loop.isChecked = true
        player.findViewById<View>(R.id.lin_vibration).performClick()
        player.findViewById<View>(R.id.lin_flash).performClick()
        // The first press and release, with loop, vibration and flash on, starts both effect
        // threads. The next ACTION_DOWN must end those threads within 3000 ms each and leave new
        // threads under the same names alive.
        press(MotionEvent.ACTION_DOWN)
        press(MotionEvent.ACTION_UP)
        val first = listOf("sosThreadVibrator", "sosThreadFlash").map { AppHost.effectThread(player, it) }
        press(MotionEvent.ACTION_DOWN)
        first.forEach { it.join(3000) }
        assertFalse(first.any { it.isAlive })
        assertTrue(listOf("sosThreadVibrator", "sosThreadFlash").all { AppHost.effectThread(player, it).isAlive })
        // Releases the card, switches loop off and clicks vibration and flash again before
        // checkPlayer runs the common controls.
        press(MotionEvent.ACTION_UP)
        loop.isChecked = false
        player.findViewById<View>(R.id.lin_vibration).performClick()
        player.findViewById<View>(R.id.lin_flash).performClick()
        checkPlayer(player, player.mediaPlayerManager, stored, "Air Horn")
    }

    @Test
    fun playersOpenOnAPhoneWithoutACamera() {
        // Removes camera "0" from the shadow CameraManager. The category player and the
        // random-trending player must still open.
        shadowOf(main.getSystemService(CameraManager::class.java)).removeCamera("0")
        assertTrue(AppHost.openSound(main, "Horror", 1) is PrankActivity)
        val list = tab(R.id.lin_trending, TrendingFunnySoundFragment::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.row(list, 0).performClick()
        assertTrue(AppHost.follow(main) is TrendingRandomPrankActivity)
    }
}
