/*
 * Runs MainActivity under Robolectric to check the home screen against answers from the
 * ApiServerRule, which one class rule starts for all the tests. Each test writes the shared
 * preferences first (user id, active good deed, language, color mode), because the home screen
 * reads them when it loads. startHome then builds the activity and waits for the home fragment.
 * Small view helpers read what the screen shows: background resource ids through Robolectric
 * shadows, bitmap widths, and the tab badge inside the toolbar's tab item. Values that arrive from
 * the server or the database are awaited with waitUntil, and the values that come with them are
 * then asserted directly.
 */
package com.obrizo.browser.home

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.ApiServerRule
import com.obrizo.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.obrizo.browser.text

/** The home screen against the API stand-in server (stubs/api). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        /**
         * JUnit only honours a class rule exposed as a static member, so the getter is marked
         * ClassRule and made static with JvmStatic. The server starts before the first test of the
         * class and stops after the last.
         */
        @get:ClassRule @JvmStatic val api = ApiServerRule()
    }

    /**
     * A getter rather than a stored value: ObrizoApp.INSTANCE is read on every access, so each
     * test writes to the preferences of the application Robolectric created for it.
     */
    private val pref get() = ObrizoApp.INSTANCE.sharedPref

    private fun startHome(): MainActivity {
        // setup() drives the activity through create, start, resume and visible. The home fragment
        // is attached later, so the frame is polled until it holds a HomeFragment before the
        // activity is returned.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        return activity
    }

    /**
     * createdFromResId is the drawable resource the background was inflated from, so the checks
     * compare resource ids instead of drawable objects.
     */
    private fun MainActivity.backgroundRes(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId
    /**
     * The cast throws ClassCastException if the image view holds anything other than a
     * BitmapDrawable. That makes a decode into some other drawable fail the test.
     */
    private fun MainActivity.bitmapWidth(id: Int) = (findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap.width
    /**
     * The badge lives in the action view of the tab-count menu item. The !! throws if that item
     * has no action view.
     */
    private fun MainActivity.tabBadge() = findViewById<Toolbar>(R.id.fragment_home_toolbar).menu
        .findItem(R.id.menu_fragment_home_nb_tab).actionView!!
        .findViewById<TextView>(R.id.fragment_tab_custom_menu_item_count).text.toString()

    @Test
    fun homeShowsTheServersGoodDeedsForTheSavedUserAndLanguage() {
        pref.uuid = "test-user-1"
        pref.activeGoodDeed = "animals"
        pref.language = "fr"
        val activity = startHome()

        // Only the global count is awaited, because it comes from the server answer. When it reads
        // "1 234 567", the user count, text, images and gradient from the same answer are expected
        // to be in place already.
        waitUntil { activity.text(R.id.fragment_home_deeds_count) == "1 234 567" }
        assertEquals("1 500", activity.text(R.id.fragment_home_user_deeds_count))
        assertEquals("Vos recherches protègent les animaux menacés", activity.text(R.id.fragment_home_good_deeds_text))
        // the SVG images decoded at their own sizes, the gradient painted from the answer
        assertEquals(48, activity.bitmapWidth(R.id.fragment_home_deeds_image))
        // The same decoding gives the two images different widths, 48 for the deeds image and 24
        // for the user deed.
        assertEquals(24, activity.bitmapWidth(R.id.user_deed))
        val gradient = activity.findViewById<View>(R.id.fragment_home_deed_background).background as GradientDrawable
        // GradientDrawable.getColors returns ints, so the ARGB literals, which are Longs in
        // Kotlin, are converted with toInt before comparing.
        assertEquals(listOf(0xFFF5A623.toInt(), 0xFFF76B1C.toInt()), gradient.colors!!.toList())
        assertEquals(R.drawable.home_user_icon_connected_bg, activity.backgroundRes(R.id.fragment_home_btn_account))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_home_btn_certificates).visibility)
        // the answer is cached with the versions the next request sends
        assertEquals(11, pref.init.goodDeeds!!.image!!.version)
        assertEquals(31, pref.init.goodDeeds!!.gradient!!.version)
        assertEquals(21, pref.init.user!!.goodDeeds!!.image!!.version)
    }

    @Test
    fun darkModeNotSignedInAndMissingTranslationsOrCounts() {
        // A second user, a second deed, the "de" language and dark mode. Together they exercise
        // the English fallback text and the dark background for a user who is not signed in.
        pref.uuid = "test-user-2"
        pref.activeGoodDeed = "water"
        pref.language = "de"
        pref.colorMode = "dark"
        val activity = startHome()

        waitUntil { activity.text(R.id.fragment_home_deeds_count) == "42 000" }
        assertEquals("7", activity.text(R.id.fragment_home_user_deeds_count))
        assertEquals("Your searches bring clean water", activity.text(R.id.fragment_home_good_deeds_text))
        // With colorMode "dark" and a user who is not signed in, the account button takes the
        // _dark variant of the not-connected background.
        assertEquals(R.drawable.home_user_icon_not_connected_bg_dark, activity.backgroundRes(R.id.fragment_home_btn_account))

        // a deed type the server does not know: no count for it ("0"), light and not signed in
        pref.activeGoodDeed = "unknown"
        // The preferences are changed before the second startHome, because a new activity reads
        // them only when its home screen loads.
        pref.colorMode = "light"
        val second = startHome()
        // The text and the account background are awaited separately, since either can still be
        // updating while the other is already final.
        waitUntil { second.text(R.id.fragment_home_good_deeds_text) == "Choose your good deed" }
        waitUntil { second.backgroundRes(R.id.fragment_home_btn_account) == R.drawable.home_user_icon_not_connected_bg }
        assertEquals("0", second.text(R.id.fragment_home_deeds_count))
        assertEquals("0", second.text(R.id.fragment_home_user_deeds_count))
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.fragment_home_choose_goodeed).visibility)
    }

    @Test
    fun tabBadgeCountsTabsAndShowsASmileyFrom100() {
        // A fresh app opens with one tab, so the badge first reads "1".
        val activity = startHome()
        waitUntil { activity.tabBadge() == "1" }
        val dao = ObrizoApp.INSTANCE.database.tabDao()
        // insert is a suspend function, so runBlocking is used. 98 tabs plus the launch tab give
        // 99, the last count shown as a number.
        runBlocking { repeat(98) { dao.insert(Tab("t", "https://example.org/$it", false, false)) } }
        waitUntil { activity.tabBadge() == "99" }
        runBlocking { dao.insert(Tab("t", "https://example.org/last", false, false)) }
        // The 100th tab replaces the number with ":D".
        waitUntil { activity.tabBadge() == ":D" }
        // A menu rebuilt with the count unchanged still shows it.
        activity.invalidateOptionsMenu()
        // This wait returns as soon as its condition is evaluated. The rebuilt menu is read only
        // after it has run.
        waitUntil { true }
        assertEquals(":D", activity.tabBadge())
    }

    @Test
    fun homeLinksOpenWebTabsOnTheirPages() {
        val activity = startHome()
        // Each home-screen button is paired with the page its click must load in a web tab.
        val links = listOf(
            R.id.fragment_home_choose_goodeed to "https://goodsearch.example/choose-good-deed",
            R.id.fragment_home_btn_certificates to "https://goodsearch.example/transparency",
            R.id.fragment_home_btn_count_container to "https://goodsearch.example/?scgdt",
            R.id.fragment_home_btn_account to "https://goodsearch.example/account",
        )
        for ((button, url) in links) {
            // Every round starts from the home screen. The home button of the previous round
            // brings it back asynchronously.
            waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
            activity.findViewById<View>(button).performClick()
            waitUntil {
                // Web fragments of earlier rounds can remain attached, so only the one that is
                // visible is checked for the expected URL.
                val web = activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().firstOrNull { it.isVisible }
                web != null && shadowOf(web.webView).lastLoadedUrl == url
            }
            // back to the home screen through the web tab's home button
            activity.findViewById<View>(R.id.btn_home).performClick()
        }
        assertNotNull(activity)
    }
}
