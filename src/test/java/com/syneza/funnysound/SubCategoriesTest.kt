/*
 * Tests a category's sound list against the catalog server, reached from Home by clicking the row
 * titled "Horror". Rows show numbers from 1 while files are stored from 0, so card 1 shows "2" and
 * stores "Horror 1.mp3" with the bytes of "Horror 2.mp3". One test calls FunnySoundRepository and
 * FunnySoundSubCatListViewModel directly and uses Reports to record what the repository reports. A
 * local chunked HttpServer and the DownloadManager's shadow cover cases the catalog server does
 * not.
 */
package com.syneza.funnysound

import android.app.DownloadManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.interfaces.SoundDownloadCallback
import com.syneza.funnysound.ui.viewmodels.FunnySoundSubCatListViewModel
import com.syneza.funnysound.ui.activities.MainActivity
import com.syneza.funnysound.ui.activities.PrankActivity
import com.syneza.funnysound.ui.activities.PrankSubCategoriesActivities
import com.syneza.funnysound.ui.fragments.FunnySoundCatListFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import stubserver.CatalogServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/** J8: a category's sounds, downloaded on demand, opening the player. */
@RunWith(RobolectricTestRunner::class)
class SubCategoriesTest {
    private lateinit var server: CatalogServer
    private lateinit var screen: PrankSubCategoriesActivities

    @Before
    fun openHorror() {
        server = AppHost.startServer()
        val main = AppHost.startMain() as MainActivity
        val home = main.supportFragmentManager.fragments.first { it is FunnySoundCatListFragment }.requireView()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Scans row indices 0 to 22 for the title; first throws if none matches.
        val horror = (0 until 23).first { AppHost.row(list, it).findViewById<TextView>(R.id.titleTextView).text == "Horror" }
        AppHost.row(list, horror).performClick()
        screen = AppHost.follow(main) as PrankSubCategoriesActivities
    }

    @After
    fun stop() {
        AppHost.tearDown(server)
    }

    private fun card(position: Int) = AppHost.row(screen.findViewById(R.id.recyclerView), position)
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun downloadMarksTheSoundAndACardOpensThePlayer() {
        assertEquals("Horror", screen.findViewById<TextView>(R.id.tBtv).text.toString())
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("2", card(1).findViewById<TextView>(R.id.titleTextView_number).text.toString())
        assertEquals(View.VISIBLE, card(1).findViewById<View>(R.id.img_download).visibility)

        // The download must show a dialog within 10 ms. Once the dialog closes and the icon hides,
        // only card 1 has lost its download icon.
        card(1).findViewById<View>(R.id.img_download).performClick()
        idle(10)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val stored = File(screen.filesDir, "prank/Horror/Horror 1.mp3")
        AppHost.follow(screen) { !ShadowDialog.getLatestDialog().isShowing && card(1).findViewById<View>(R.id.img_download).visibility == View.GONE }
        assertArrayEquals(File("stubs/data/Horror/Horror 2.mp3").readBytes(), stored.readBytes())
        assertEquals(View.GONE, card(1).findViewById<View>(R.id.img_download).visibility)
        assertEquals(View.VISIBLE, card(0).findViewById<View>(R.id.img_download).visibility)

        // After 1100 ms, clicking card 2 must start PrankActivity with category_obj at position 2
        // and colour "#CBE6FB". It must also log a FirebaseAnalytics line naming prank_sound and
        // Horror.
        idle(1100)
        card(2).findViewById<View>(R.id.outer_card).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PrankActivity::class.java.name, opened.component!!.className)
        val category = opened.getSerializableExtra("category_obj") as SoundCategoryDm
        assertEquals(2, category.positon)
        assertEquals("#CBE6FB", category.color)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("prank_sound") && it.msg.contains("Horror") })
    }

    @Test
    fun offlineShowsTheInternetDialogAndAServerErrorTheServerDialog() {
        // Offline, download shows "You're offline now", which its cross closes. With the server
        // stopped, download shows "Oops!" and stores no file.
        AppHost.online(false)
        card(0).findViewById<View>(R.id.img_download).performClick()
        idle(100)
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(offline.isShowing)
        assertTrue(AppHost.visibleTexts(offline.window!!.decorView).contains("You're offline now"))
        offline.findViewById<View>(R.id.img_cross).performClick()
        assertTrue(!offline.isShowing)

        AppHost.online(true)
        server.stop()
        idle(1100)
        card(0).findViewById<View>(R.id.img_download).performClick()
        AppHost.follow(screen) { AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Oops!") }
        val error = ShadowDialog.getLatestDialog()
        assertTrue(error.isShowing)
        assertTrue(AppHost.visibleTexts(error.window!!.decorView).contains("Oops!"))
        assertTrue(!File(screen.filesDir, "prank/Horror/Horror 0.mp3").exists())
    }

    /** What the repository reported: "complete", "error: …", and any progress below 0. */
    private class Reports : SoundDownloadCallback {
        /**
         * Only negative progress is recorded, so normal progress leaves the list matching exact
         * expectations.
         */
        val seen = mutableListOf<String>()
        override fun onDownloadComplete() { seen += "complete" }
        override fun onDownloadError(error: String) { seen += "error: $error" }
        override fun onDownloadProgress(progress: Int) { if (progress < 0) seen += "progress $progress" }
    }

    @Test
    fun downloadsWithoutALengthAreKeptNotRepeatedAndEndWhenRemoved() {
        // A server that sends the sound chunked, with no Content-Length.
        val sound = File("stubs/data/Horror/Horror 1.mp3").readBytes()
        // Port 0 picks a free port. A response length of 0 makes HttpServer use chunked encoding,
        // so the body has no Content-Length. The finally block stops the server even if storing
        // throws.
        val chunked = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        chunked.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write(sound) } }
        chunked.start()
        val repository = FunnySoundRepository(screen)
        val plain = Reports()
        try {
            runBlocking { repository.storeSounds("http://127.0.0.1:${chunked.address.port}/Horror%201.mp3", "Horror", 0, plain) }
        } finally {
            chunked.stop(0)
        }
        idle(100)
        assertEquals(listOf("complete"), plain.seen)
        assertArrayEquals(sound, File(screen.filesDir, "prank/Horror/Horror 0.mp3").readBytes())

        // A sound already stored is not fetched again (the chunked server is gone).
        val again = FunnySoundSubCatListViewModel(repository, plain).handleSoundFile(screen, "Horror", 0, "http://127.0.0.1:${chunked.address.port}/Horror%201.mp3")
        AppHost.follow(screen) { again.isCompleted }
        idle(100)
        assertEquals(listOf("complete"), plain.seen)

        // The user cancels the system download from its notification, which removes its row.
        val downloads = screen.getSystemService(DownloadManager::class.java)
        val removed = Reports()
        // storeSoundsManager runs on Dispatchers.IO while the test polls every 10 ms until the
        // shadow records a request. It then removes every queried row and waits up to 5000 ms for
        // the single report "error: Download failed".
        runBlocking {
            val download = launch(Dispatchers.IO) { repository.storeSoundsManager(server.apiBaseUrl().replace("/api/", "/sounds/Horror/Horror%201.mp3"), "Horror", 0, removed) }
            AppHost.offMain { while (shadowOf(downloads).requestCount == 0) Thread.sleep(10) }
            downloads.query(DownloadManager.Query()).use { while (it.moveToNext()) downloads.remove(it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))) }
            withTimeout(5000) { download.join() }
        }
        assertEquals(listOf("error: Download failed"), removed.seen)
    }
}
