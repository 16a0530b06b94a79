/*
 * Opens MainActivity with a shortcut URL and waits until its web tab has registered the "android"
 * JavaScript interface. The tests then call that interface directly and check the effects on
 * preferences, the top bar style, the locale, the home screen and the download table. Each test
 * builds its own activity. They share the API server started once for the class and the app's
 * shared preferences object.
 */
package com.obrizo.browser.bridge

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.data.remote.models.responses.InitResponse
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.JavaScriptInterface
import com.obrizo.browser.ui.main.webview.TopBarViewModel
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.ApiServerRule
import com.obrizo.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.obrizo.browser.text

/** The page-to-app bridge, called as a page's script calls it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    companion object {
        @get:ClassRule @JvmStatic val api = ApiServerRule()
    }

    /**
     * A getter rather than a stored value, so each read goes to ObrizoApp.INSTANCE at that moment.
     */
    private val pref get() = ObrizoApp.INSTANCE.sharedPref

    /** A web tab on the good-deeds site, and the bridge its pages call as `android`. */
    private fun openSite(): Pair<MainActivity, WebviewFragment> {
        val intent = Intent(ObrizoApp.INSTANCE, MainActivity::class.java)
            .putExtra("EXTRA_URL_SHORTCUT", "https://goodsearch.example/")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        var tab: WebviewFragment? = null
        // The loop succeeds only once a WebviewFragment exists and its web view holds an "android"
        // interface; tab is reassigned on each pass, so the fragment returned is the one that met
        // the check.
        waitUntil {
            tab = activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().firstOrNull()
            tab != null && shadowOf(tab!!.webView).getJavascriptInterface("android") != null
        }
        return activity to tab!!
    }

    private fun WebviewFragment.bridge() = shadowOf(webView).getJavascriptInterface("android") as JavaScriptInterface

    private fun MainActivity.goHome(): MainActivity {
        findViewById<View>(R.id.btn_home).performClick()
        // Returns only once the main frame holds a HomeFragment, so callers can read home views
        // right after.
        waitUntil { supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        return this
    }

    @Test
    fun pageColourModeAndLanguageReachTheScreens() {
        val (activity, tab) = openSite()
        // The top bar starts in light style; the steps below switch it through the bridge's "mode"
        // key and back.
        waitUntil { tab.viewModel.appBarViewModel.value?.style == TopBarViewModel.Styles.LIGHT }

        tab.bridge().onStorageSetData("mode", "dark")
        waitUntil { tab.viewModel.appBarViewModel.value?.style == TopBarViewModel.Styles.DARK }
        tab.bridge().onStorageSetData("language", "fr")
        assertEquals("fr", pref.language)
        // Both the stored preference and the activity's configuration locale are checked, so the
        // language must be saved and also applied.
        assertEquals("fr", activity.resources.configuration.locales[0].language)

        activity.goHome()
        // The French home text and the dark account-button background show that the language and
        // mode set in the tab also reach the home fragment.
        waitUntil { activity.text(R.id.fragment_home_good_deeds_text) == "Choisissez votre bonne action" }
        assertEquals(R.drawable.home_user_icon_not_connected_bg_dark,
            shadowOf(activity.findViewById<View>(R.id.fragment_home_btn_account).background).createdFromResId)

        tab.bridge().onStorageSetData("mode", "light")
        waitUntil { tab.viewModel.appBarViewModel.value?.style == TopBarViewModel.Styles.LIGHT }
    }

    @Test
    fun userAndGoodDeedFromThePageDriveTheNextInit() {
        pref.uuid = "test-user-1"
        // The cached init holds a goodDeeds entry, so its presence or absence after an "id" call
        // shows whether the cache was kept or dropped.
        pref.init = Gson().fromJson("""{"goodDeeds":{"counts":{"null":5}}}""", InitResponse::class.java)
        val (activity, tab) = openSite()
        val bridge = tab.bridge()
        val prefs = ObrizoApp.INSTANCE.getSharedPreferences("obrizo.Prefs", Context.MODE_PRIVATE)

        // the same uuid keeps the cached init data, an unknown key changes nothing
        bridge.onStorageSetData("id", "test-user-1")
        assertNotNull(pref.init.goodDeeds)
        // A snapshot of the raw preference file; the "isSignedIn" and "theme" keys must leave it
        // exactly equal.
        val before = prefs.all.toMap()
        bridge.onStorageSetData("isSignedIn", "true")
        bridge.onStorageSetData("theme", "blue")
        assertEquals(before, prefs.all.toMap())

        // another uuid drops the cached init data
        bridge.onStorageSetData("id", "test-user-2")
        assertEquals("test-user-2", pref.uuid)
        assertNull(pref.init.goodDeeds)
        // Switches back to the first user before setting the good deed, so the following init goes
        // out for "test-user-1".
        bridge.onStorageSetData("id", "test-user-1")

        bridge.onStorageSetData("activeGoodDeedType", "trees")
        assertEquals("trees", pref.activeGoodDeed)
        // the next init is sent for that user and good deed
        activity.goHome()
        // The expected counts and text are what the local API server answers; waitUntil covers the
        // network and main-looper round trip.
        waitUntil { activity.text(R.id.fragment_home_deeds_count) == "987 654" }
        assertEquals("320", activity.text(R.id.fragment_home_user_deeds_count))
        assertEquals("Your searches plant trees", activity.text(R.id.fragment_home_good_deeds_text))
    }

    @Test
    fun aDataUrlFromThePageIsStoredAsADownload() {
        val (_, tab) = openSite()
        // Passes a data URL with a short base64 body, the page URL, a Content-Disposition header
        // naming the file, and the mime type.
        tab.bridge().downloadDataUrl("data:text/plain;base64,SGVsbG8=", "https://goodsearch.example/notes.txt",
            "attachment; filename=\"notes.txt\"", "text/plain")
        var rows: List<Download>? = null
        // observeForever keeps the LiveData active without a lifecycle owner, so rows updates once
        // the inserted download is delivered.
        ObrizoApp.INSTANCE.database.downloadDao().downloads().observeForever { rows = it }
        waitUntil { rows?.size == 1 }
        // The stored name matches the one in the disposition header and the URL, and the mime type
        // matches the last argument.
        assertEquals("notes.txt", rows!![0].filename)
        assertEquals("text/plain", rows!![0].mimetype)
    }
}
