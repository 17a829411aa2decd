/*
 * Tests Main and its four tabs, after each test has started a stub server and reached Main through
 * the normal start with a saved selection. Tabs are switched by clicking their bottom-bar layouts
 * and letting the main looper run. The tests then read the fragment's view, the pager page, the
 * toolbar title and the intents queued in Robolectric's application shadow. Back-press handling is
 * traced from a non-home tab to the home tab, then to the two-press exit. The other tests cover
 * the Home, Trending, Favourites and Settings tabs and the rating dialog.
 */
package com.syneza.funnysound

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syneza.funnysound.data.repository.FunnySoundRepository
import androidx.fragment.app.Fragment
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.ui.activities.ChooseSelectedSoundActivity
import com.syneza.funnysound.ui.activities.FavoritePrankActivity
import com.syneza.funnysound.ui.activities.LanguageActivity
import com.syneza.funnysound.ui.activities.MainActivity
import com.syneza.funnysound.ui.activities.PrankSubCategoriesActivities
import com.syneza.funnysound.ui.activities.TrendingPrankActivity
import com.syneza.funnysound.ui.activities.TrendingRandomPrankActivity
import com.syneza.funnysound.ui.favourites.FavouriteFragment
import com.syneza.funnysound.ui.viewmodels.FavouriteFunnySoundCatListViewModel
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.syneza.funnysound.ui.fragments.FunnySoundCatListFragment
import com.syneza.funnysound.ui.fragments.SettingFragment
import com.syneza.funnysound.ui.fragments.TrendingFunnySoundFragment
import com.willy.ratingbar.ScaleRatingBar
import com.syneza.funnysound.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.CatalogServer
import java.security.Permission
import java.time.Duration

/** J6, J7, J9, J10, J11: Main and its four tabs, reached from the start once a selection is saved. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private lateinit var server: CatalogServer
    private lateinit var main: MainActivity

    /**
     * The saved selection makes the start skip the sound chooser, which is why the cast to
     * MainActivity holds.
     */
    @Before
    fun startMain() {
        server = AppHost.startServer()
        main = AppHost.startMain() as MainActivity
    }

    @After
    fun stop() {
        AppHost.tearDown(server)
    }

    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    private fun title() = main.findViewById<TextView>(R.id.tBtv).text.toString()
    /**
     * Pages are 0-based: the Home tab is page 0 and the Favourites tab is page 2.
     */
    private fun page() = main.findViewById<ViewPager2>(R.id.viewpager).currentItem

    @Test
    fun tabsSwitchPagesAndBackReturnsToHomeThenExits() {
        // Switching tabs moves the pager, retitles the toolbar, and paints the active label in the
        // accent colour and the others in the tab colour.
        main.findViewById<View>(R.id.lin_fvr).performClick()
        idle()
        assertEquals(2, page())
        assertEquals("Favorites", title())
        assertEquals(main.getColor(R.color.accent), main.findViewById<TextView>(R.id.tvFvr).currentTextColor)
        assertEquals(main.getColor(R.color.md_tab), main.findViewById<TextView>(R.id.tvHome).currentTextColor)

        // Back from a non-home tab returns to Home instead of leaving the app.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(0, page())
        assertEquals("Prank Sounds", title())
        assertEquals(main.getColor(R.color.accent), main.findViewById<TextView>(R.id.tvHome).currentTextColor)

        // On Home, a first back press only shows a toast and does not finish the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("Tap back again to exit", ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        // Letting 2.1 s pass makes the next press count as a first press again, so it only warns.
        idle(2100)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue("a back press after two seconds only warns again", !main.isFinishing)

        // The second press within two seconds ends the app with System.exit, trapped here.
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check is allowed, so installing this manager does not itself
            // throw.
            override fun checkPermission(perm: Permission) {}
            // Turns the app's process exit into an exception that carries the status, so the test
            // can observe it and keep running.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // A second press within two seconds finishes Main first and then exits with status 0.
            val exit = assertThrows(SecurityException::class.java) { main.onBackPressedDispatcher.onBackPressed() }
            assertEquals("exit 0", exit.message)
            assertTrue(main.isFinishing)
        } finally {
            // Removes the trap again, even if an assertion failed, so later tests can exit
            // normally.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
    }

    /**
     * Reified, so `is T` can pick the fragment by class. The 1100 ms idle lets the page switch and
     * the fragment's view be created, and first throws if no such fragment is attached.
     */
    private inline fun <reified T : Fragment> tab(linId: Int): View {
        main.findViewById<View>(linId).performClick()
        idle(1100)
        return main.supportFragmentManager.fragments.first { it is T }.requireView()
    }

    /**
     * Each call removes the queued intent, so consecutive calls return successive starts; clicks
     * here are checked by their intents, without starting the target screens.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun homeListsCategoriesAndOpensOne() {
        val home = tab<FunnySoundCatListFragment>(R.id.lin_home_layout)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // The stub catalog yields 23 categories, with Air Horn first on Home.
        assertEquals(23, list.adapter!!.itemCount)
        val first = AppHost.row(list, 0)
        assertEquals("Air Horn", first.findViewById<TextView>(R.id.titleTextView).text.toString())

        first.performClick()
        val opened = started()
        assertEquals(PrankSubCategoriesActivities::class.java.name, opened.component!!.className)
        // The category travels as a serializable extra under "category_obj".
        assertEquals("Air Horn", (opened.getSerializableExtra("category_obj") as SoundCategoryDm).category)
    }

    @Test
    fun trendingListsEveryCategoryWithARandomSound() {
        val trending = tab<TrendingFunnySoundFragment>(R.id.lin_trending)
        val list = trending.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(23, list.adapter!!.itemCount)
        val first = AppHost.row(list, 0)
        // Each trending row shows a randomly chosen sound number from 1 to 3.
        val number = first.findViewById<TextView>(R.id.tv_no_of_sounds).text.toString().toInt()
        assertTrue(number in 1..3)

        first.performClick()
        val opened = started()
        assertEquals(TrendingRandomPrankActivity::class.java.name, opened.component!!.className)
        val category = opened.getSerializableExtra("category_obj") as SoundCategoryDm
        // The extra's positon field, as spelled, is 0-based while the label is 1-based. For
        // example, a label of 2 sends positon 1.
        assertEquals(number - 1, category.positon)
        assertEquals("#CBE6FB", category.color)

        // The header opens the full trending list rather than a single category.
        trending.findViewById<View>(R.id.img_header).performClick()
        assertEquals(TrendingPrankActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun favouritesShowStoredFavouritesAndTheHeartRemovesOne() {
        var favourites = tab<FavouriteFragment>(R.id.lin_fvr)
        // With nothing stored, the tab shows its empty-state view.
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.tvNf).visibility)

        val repository = FunnySoundRepository(main)
        // Stores Horror's sound at position 1 through the repository off the main thread, the same
        // path a player's heart button takes.
        AppHost.addFavourite(main, "Horror", 1)
        // Leaving the tab and returning three times would reveal any observer that is added again
        // on each return.
        repeat(3) {
            tab<FunnySoundCatListFragment>(R.id.lin_home_layout)
            favourites = tab<FavouriteFragment>(R.id.lin_fvr)
        }
        // Each return to the tab reloads the list through one observer, not one more each time.
        val fragment = main.supportFragmentManager.fragments.first { it is FavouriteFragment }
        val loaded = ViewModelProvider(fragment)[FavouriteFunnySoundCatListViewModel::class.java].soundCategoryList
        // Reads LiveData's private observer map by reflection, since its size is not otherwise
        // exposed.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(loaded)
        assertEquals(1, (observers as SafeIterableMap<*, *>).size())
        val list = favourites.findViewById<RecyclerView>(R.id.recyclerView)
        // The reload is asynchronous, so the looper and background work run until the one
        // favourite appears.
        AppHost.follow(main) { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.tvNf).visibility)
        assertEquals(1, list.adapter!!.itemCount)
        val item = AppHost.row(list, 0)
        // The row shows 2 for the stored position 1, matching the 1-based label rule seen on
        // Trending.
        assertEquals("2", item.findViewById<TextView>(R.id.tv_no_of_sounds).text.toString())

        item.performClick()
        val opened = started()
        assertEquals(FavoritePrankActivity::class.java.name, opened.component!!.className)
        // The favourites screen receives the stored 0-based position.
        assertEquals(1, (opened.getSerializableExtra("category_obj") as SoundCategoryDm).positon)

        // The heart removes the favourite; after 100 ms its message appears among the visible
        // texts, and the list then falls back to the empty view.
        item.findViewById<View>(R.id.img_fvrt).performClick()
        idle(100)
        assertTrue(AppHost.visibleTexts(main.window.decorView).contains("Removed from favourite"))
        AppHost.follow(main) { favourites.findViewById<View>(R.id.tvNf).visibility == View.VISIBLE }
        assertTrue(repository.getFavoriteSoundsOffMain().isEmpty())
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.tvNf).visibility)
    }

    /**
     * Wraps the repository read for use off the main thread, since Room rejects reads on the main
     * thread.
     */
    private fun FunnySoundRepository.getFavoriteSoundsOffMain() = AppHost.offMain { getFavoriteSounds() }

    @Test
    fun settingsRowsSendTheirIntents() {
        val settings = tab<SettingFragment>(R.id.lin_setting)

        // Share wraps an ACTION_SEND intent in a chooser, so the text is read from the inner
        // intent.
        settings.findViewById<View>(R.id.rel_share).performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Hey check out this app"))

        // Feedback sends to a bare mailto: address.
        settings.findViewById<View>(R.id.rel_feed_back).performClick()
        val feedback = started()
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:", feedback.dataString)

        // Settings opens the language screen with the same flag that ChooseAndLanguageTest sets by
        // hand.
        settings.findViewById<View>(R.id.rel_lang).performClick()
        val language = started()
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra(Constants.LANG_SETTING, false))

        settings.findViewById<View>(R.id.rel_sounds).performClick()
        assertEquals(ChooseSelectedSoundActivity::class.java.name, started().component!!.className)

        // The privacy row opens a page whose address is carried as the intent's data.
        settings.findViewById<View>(R.id.rel_privacy).performClick()
        assertEquals("https://privacy.example/home", started().dataString)
    }

    @Test
    fun rateUsSendsLowRatingsToFeedbackAndFiveStarsToTheStore() {
        val settings = tab<SettingFragment>(R.id.lin_setting)
        // Opens a fresh dialog on each call, so several ratings can be tried in one test; the 1500
        // ms idle lets the dialog appear.
        fun rate(stars: Int): Intent {
            settings.findViewById<View>(R.id.rel_rate_us).performClick()
            idle(1500)
            val dialog = ShadowDialog.getLatestDialog()
            val button = dialog.findViewById<View>(R.id.ratingBtn)
            // The submit button stays disabled until a star is picked.
            assertTrue("no rating yet, no button", !button.isEnabled)
            // The bar's children are 0-based, so a rating of 4 clicks child 3.
            dialog.findViewById<ScaleRatingBar>(R.id.ratingBar).getChildAt(stars - 1).performClick()
            button.performClick()
            idle(600)
            return started()
        }
        // Four stars or fewer lead to the feedback mail, while five stars open the app's store
        // page by package id.
        assertEquals(Intent.ACTION_SENDTO, rate(4).action)
        val store = rate(5)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.syneza.funnysound", store.dataString)
    }
}
