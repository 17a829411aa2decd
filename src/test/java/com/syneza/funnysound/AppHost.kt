package com.syneza.funnysound

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.ui.activities.SplashActivity
import com.syneza.funnysound.ui.fragments.FunnySoundCatListFragment
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.TinyDB
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import com.syneza.funnysound.data.model.FavoriteSound
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.ui.interfaces.FavoriteStatusChangeListener
import stubserver.CatalogServer
import java.io.File
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The host's part, for the tests and the start: the stub catalog server as the app's API, and
 * starting each activity that the app starts, as Android would.
 */
object AppHost {
    /** What a phone has and Robolectric needs described: a camera with a torch, and media that plays (clips of 400 ms). */
    fun describePhone() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        val cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
    }

    fun startServer(port: Int = 0): CatalogServer {
        val server = CatalogServer.start(File("stubs/data").absoluteFile, port)
        System.setProperty("funnysound.api.baseUrl", server.apiBaseUrl())
        return server
    }

    /** Starts the launcher activity that the manifest names. */
    fun launch(): Activity {
        val context = InstrumentationRegistry.getInstrumentation().targetContext
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * Runs the main looper and the app's background work, starting each activity of the app that
     * it starts, until the condition holds, or without one until a screen waits (no new activity
     * for a while), or an intent leaves the app. Returns the current screen.
     */
    fun follow(from: Activity, until: ((Activity) -> Boolean)? = null): Activity {
        var current = from
        var quiet = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && until?.invoke(current) != true) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val started = shadowOf(RuntimeEnvironment.getApplication())
            val next = started.peekNextStartedActivity()
            if (next != null && next.component == null) {
                break // an intent that leaves the app stays for the caller to read
            } else if (next != null) {
                current = start(started.nextStartedActivity)
                quiet = 0
            } else if (until == null && ++quiet > 40 && !current.isFinishing) {
                break
            }
        }
        return current
    }

    /** Follows the start past the splash screen, however long its fetch takes, then until the screen waits. */
    fun pastSplash(from: Activity): Activity = follow(follow(from) { it !is SplashActivity })

    /** Saves a selection, then follows the start to Main. */
    fun startMain(): Activity {
        TinyDB.getInstance(RuntimeEnvironment.getApplication()).putBoolean(Constants.SELECTION, true)
        return pastSplash(launch())
    }

    /** Lays a list out on a tall screen and returns the row at the position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 6000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** From Main's Home tab, opens the category and then its sound at the position in the player. */
    fun openSound(main: Activity, category: String, position: Int): Activity {
        val home = (main as FragmentActivity).supportFragmentManager.fragments.first { it is FunnySoundCatListFragment }.requireView()
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val index = (0 until list.adapter!!.itemCount).first { row(list, it).findViewById<TextView>(R.id.titleTextView).text == category }
        row(list, index).performClick()
        val sounds = follow(main)
        row(sounds.findViewById(R.id.recyclerView), position).findViewById<View>(R.id.outer_card).performClick()
        return follow(sounds)
    }

    /** Waits for an intent that leaves the app, and returns it. */
    fun sent(from: Activity): Intent {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        follow(from) { started.peekNextStartedActivity() != null }
        return started.nextStartedActivity
    }

    /** Undoes a test's start: stops the server, drops the API setting, closes the database. */
    fun tearDown(server: CatalogServer?) {
        server?.stop()
        System.clearProperty("funnysound.api.baseUrl")
        closeDatabase()
    }

    private var network: NetworkInfo? = null

    /** Takes the phone off line, or back on line, and tells the app as Android would. */
    fun online(isOnline: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        if (!isOnline) network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(if (isOnline) network else null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Stores a favourite through the app's repository, as a player's heart does. */
    fun addFavourite(context: Context, category: String, position: Int) {
        val repository = FunnySoundRepository(context)
        offMain {
            val stored = repository.getSoundCategoryByCategory(category)!!
            repository.toggleFavoriteStatus(stored.id, stored.sounds[position], category, position, object : FavoriteStatusChangeListener {
                override fun onAddedToFavorites(favoriteSound: FavoriteSound) {}
                override fun onRemovedFromFavorites(categoryId: Int, soundUrl: String) {}
            })
        }
    }

    /** A player's vibration or blink thread, which it keeps in a private field. */
    fun effectThread(player: Activity, field: String): Thread =
        player.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(player) as Thread

    /** Runs a database read off the main thread, as Room requires. */
    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Closes the app's database singleton and forgets FileProvider's roots: both are kept in static
     * fields, which outlive the Robolectric application (and its files folder) of one test.
     */
    fun closeDatabase() {
        val field = SoundCategoryDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as SoundCategoryDatabase?)?.close()
        field.set(null, null)
        val roots = FileProvider::class.java.getDeclaredField("sCache")
        roots.isAccessible = true
        (roots.get(null) as MutableMap<*, *>).clear()
    }

    /** The texts of the visible text views under the view, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
