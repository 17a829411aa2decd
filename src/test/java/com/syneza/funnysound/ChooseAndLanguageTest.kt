/*
 * Drives two screens through the app's own start path against a fresh stub catalog server, which
 * every test gets and then tears down. The first test starts with no saved selection, so it lands
 * on the sound chooser. There it toggles one category three times, checking the stored flag and
 * the title colour after each tap, then saves and expects Main to list that category first. The
 * second test opens the language screen the way Settings does and checks the default. It confirms
 * that Next without a choice changes nothing, and that choosing French and pressing Next applies
 * "fr" to the screen and to Main.
 */
package com.syneza.funnysound

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.syneza.funnysound.data.persistence.SoundCategoryDatabase
import com.syneza.funnysound.ui.activities.ChooseSelectedSoundActivity
import com.syneza.funnysound.ui.activities.LanguageActivity
import com.syneza.funnysound.ui.activities.MainActivity
import com.syneza.funnysound.ui.fragments.FunnySoundCatListFragment
import com.syneza.funnysound.utils.Constants
import com.syneza.funnysound.utils.TinyDB
import com.syneza.funnysound.utils.Util
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.CatalogServer
import java.time.Duration

/** J4: choosing sounds on the first run; J5: the language screen from Settings. */
@RunWith(RobolectricTestRunner::class)
class ChooseAndLanguageTest {
    /**
     * Assigned anew before each test, so no server outlives its test.
     */
    private lateinit var server: CatalogServer

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stop() {
        // Besides stopping the server, this closes the database singleton, so the next test's
        // application starts from an empty store.
        AppHost.tearDown(server)
    }

    /**
     * Advances the main looper's clock, running tasks that fall due within the period; 600 ms is
     * enough for the click handlers used here.
     */
    private fun idle(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Reads the stored flag through the DAO on a worker thread, because Room rejects reads on the
     * main thread; the !! fails the test if the category is missing.
     */
    private fun selected(category: String) = AppHost.offMain {
        SoundCategoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).soundCategoryDao()
            .getSoundCategoryByCategory(category)!!.isSelected
    }

    @Test
    fun tappingTogglesSelectionAndSaveOpensMainWithSelectedFirst() {
        // The cast holds only because no selection has been saved yet, so the start stops at the
        // chooser rather than Main.
        val choose = AppHost.pastSplash(AppHost.launch()) as ChooseSelectedSoundActivity
        val list = choose.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the list out at full height so that every row is bound, then finds Horror's index
        // by its title; first throws if no row matches.
        val horror = (0 until list.adapter!!.itemCount).first {
            AppHost.row(list, it).findViewById<TextView>(R.id.titleTextView).text == "Horror"
        }

        AppHost.row(list, horror).performClick()
        // The tap's write happens in the background, so the check is repeated until the database
        // agrees or 20 seconds pass.
        AppHost.follow(choose) { selected("Horror") }
        assertTrue(selected("Horror"))
        // A selected row shows a white title and an unselected one a black title, as this check
        // and the one after the second tap show.
        assertEquals(choose.getColor(R.color.white), AppHost.row(list, horror).findViewById<TextView>(R.id.titleTextView).currentTextColor)
        AppHost.row(list, horror).performClick()
        AppHost.follow(choose) { !selected("Horror") }
        assertFalse(selected("Horror"))
        assertEquals(choose.getColor(R.color.black), AppHost.row(list, horror).findViewById<TextView>(R.id.titleTextView).currentTextColor)
        // The third tap leaves Horror selected, so Main's ordering can be checked after saving.
        AppHost.row(list, horror).performClick()
        AppHost.follow(choose) { selected("Horror") }

        choose.findViewById<View>(R.id.tv_save).performClick()
        // The flag is read straight after the click, before any looper run, so saving stores it at
        // once.
        assertTrue(TinyDB.getInstance(choose).getBoolean(Constants.SELECTION))
        val main = AppHost.follow(choose) as MainActivity
        val home = main.supportFragmentManager.fragments.first { it is FunnySoundCatListFragment }.requireView()
        val first = AppHost.row(home.findViewById(R.id.recyclerView), 0)
        assertEquals("Horror", first.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun nextAppliesTheChosenLanguageAndOpensMain() {
        // The LANG_SETTING extra marks the screen as opened from Settings.
        val fromSettings = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
            .putExtra(Constants.LANG_SETTING, true)
        val language = AppHost.start(fromSettings) as LanguageActivity
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        // The list offers 20 languages, and the first is checked before any choice is made.
        assertEquals(20, list.adapter!!.itemCount)
        assertTrue(AppHost.row(list, 0).findViewById<MaterialCheckBox>(R.id.check_box).isChecked)

        // Next before any choice only closes the screen.
        language.findViewById<View>(R.id.tv_next).performClick()
        // Pressing Next with no choice only finishes the screen: nothing is started and the saved
        // language stays "en".
        assertTrue(language.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("en", Util.currentLan(language))

        // Once finished, the first instance is not reused; the test starts a second one with the
        // same intent.
        val again = AppHost.start(fromSettings) as LanguageActivity
        val languages = again.findViewById<RecyclerView>(R.id.recyclerView)
        val french = (0 until 20).first { AppHost.row(languages, it).findViewById<TextView>(R.id.languageName).text == "French" }
        AppHost.row(languages, french).performClick()
        // Lets the tap's update run before the rows are rebound, so the check marks reflect the
        // new choice.
        idle()
        assertTrue(AppHost.row(languages, french).findViewById<MaterialCheckBox>(R.id.check_box).isChecked)
        // Only one row is checked at a time; choosing French clears the default.
        assertFalse(AppHost.row(languages, 0).findViewById<MaterialCheckBox>(R.id.check_box).isChecked)

        again.findViewById<View>(R.id.tv_next).performClick()
        // Next both stores "fr" and applies it to the current configuration, and Main then opens
        // with the same locale.
        assertEquals("fr", Util.currentLan(again))
        assertEquals("fr", again.resources.configuration.locales[0].language)
        val main = AppHost.follow(again) as MainActivity
        assertEquals("fr", main.resources.configuration.locales[0].language)
    }
}
