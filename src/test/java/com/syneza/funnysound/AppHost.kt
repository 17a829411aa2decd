package com.syneza.funnysound

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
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
     * Runs the main looper and the app's background work, starting each activity that the app
     * starts, until a screen waits: no new activity for a while. Returns that screen.
     */
    fun follow(from: Activity, until: (Activity) -> Boolean = { false }): Activity {
        var current = from
        var quiet = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && !until(current)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                current = start(next)
                quiet = 0
            } else if (++quiet > 40 && !current.isFinishing) {
                break
            }
        }
        return current
    }

    /** Runs a database read off the main thread, as Room requires. */
    fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Closes the app's database singleton: the app keeps it in a static field, which outlives the
     * Robolectric application of one test.
     */
    fun closeDatabase() {
        val field = SoundCategoryDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as SoundCategoryDatabase?)?.close()
        field.set(null, null)
    }

    /** The texts of the visible text views under the view, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
