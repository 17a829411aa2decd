/*
 * Covers app start against the catalog server, which each test starts itself or not at all. server
 * is nullable so that tearDown also runs after the test that starts none. Two tests go from the
 * splash screen to the category chooser and compare it with the sorted directory names under
 * stubs/data. The others check the volume relay and reopening the database at a set version.
 */
package com.syneza.funnysound

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
import com.syneza.funnysound.ui.activities.ChooseSelectedSoundActivity
import com.syneza.funnysound.ui.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.CatalogServer
import java.io.File
import java.net.ServerSocket

/** J1–J3: the start, with the stub server as the catalog. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private var server: CatalogServer? = null
    private val categories = File("stubs/data").list()!!.sorted()

    @After
    fun stopServer() {
        AppHost.tearDown(server)
    }

    @Test
    fun freshInstallLandsOnChooseScreenWithStoredCatalog() {
        server = AppHost.startServer()
        val launcher = AppHost.launch()
        assertTrue(launcher is SplashActivity)
        val screen = AppHost.pastSplash(launcher)

        assertTrue(screen is ChooseSelectedSoundActivity)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(categories.size, list.adapter!!.itemCount)
        val stored = AppHost.offMain { SoundCategoryDatabase.getDatabase(screen).soundCategoryDao().getAllSoundCategories() }
        assertEquals(categories, stored.map { it.category }.sorted())
        // Every stored category must have a title equal to its name and exactly three sounds.
        assertTrue(stored.all { it.title == it.category && it.sounds.size == 3 })
    }

    @Test
    fun offlineStartShowsDialogWhoseButtonFetchesAgain() {
        // Binds port 0 to get a free port and closes it again. The base URL set before launch
        // therefore reaches nothing until the server is started on that port after the dialog
        // shows.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("funnysound.api.baseUrl", "http://127.0.0.1:$port/api/")
        AppHost.online(false)

        val splash = AppHost.follow(AppHost.launch())
        assertTrue(splash is SplashActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        AppHost.online(true)
        server = AppHost.startServer(port)
        // inst_button must fetch the catalog again, and the app must then move on from the splash
        // screen to the chooser.
        dialog.findViewById<android.view.View>(R.id.inst_button).performClick()
        val screen = AppHost.pastSplash(splash)

        assertTrue(screen is ChooseSelectedSoundActivity)
        assertEquals(categories.size, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun volumeChangeIsRelayedAsUpdateUi() {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        var updates = 0
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updates++
            }
        }, IntentFilter("UPDATE_UI"))

        // One VOLUME_CHANGED broadcast, once the looper idles, must lead to exactly one UPDATE_UI
        // broadcast.
        context.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, updates)
    }

    @Test
    fun databaseStoredAtItsDeclaredVersionOpens() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.offMain { SoundCategoryDatabase.getDatabase(app).soundCategoryDao().getAllSoundCategories() }
        // Closes the created database and sets its user_version to 5 directly through SQLite. The
        // next open through SoundCategoryDatabase must succeed and return no categories.
        AppHost.closeDatabase()
        SQLiteDatabase.openDatabase(app.getDatabasePath("sound_category_database").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 5 }
        assertEquals(0, AppHost.offMain { SoundCategoryDatabase.getDatabase(app).soundCategoryDao().getAllSoundCategories() }.size)
    }
}
