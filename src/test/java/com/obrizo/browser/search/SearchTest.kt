/*
 * Drives searches through the UI under Robolectric: text typed in the home field or in a web tab's
 * bar, the search key, a tapped suggestion, and a voice result. Each test starts the home screen,
 * types or taps, then polls with `waitUntil` until the visible WebviewFragment's web view reports
 * the expected last loaded URL through `loaded`. Suggestion lists and result URLs are compared as
 * literal strings. They therefore depend on the answers of the class-wide api rule and on the
 * search URL form with its l, q and o parameters.
 */
package com.obrizo.browser.search

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obrizo.browser.R
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.ApiServerRule
import com.obrizo.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search with suggestions, from the home screen and from a web tab, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        @get:ClassRule @JvmStatic val api = ApiServerRule()
    }

    /**
     * Returns the first visible WebviewFragment, or null before any web tab shows; `loaded` then
     * returns null too.
     */
    private fun webTab(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().firstOrNull { it.isVisible }

    /**
     * `lastLoadedUrl` is Robolectric's record of the last URL the shadow WebView was asked to
     * load.
     */
    private fun loaded(activity: MainActivity) = webTab(activity)?.let { shadowOf(it.webView).lastLoadedUrl }

    @Test
    fun homeSearchListsSuggestionsAndOpensTheTappedOne() {
        val activity = startHome()
        val field = activity.openHomeSearch()

        val list = activity.findViewById<RecyclerView>(R.id.fragment_home_recycler)
        field.setText("wea")
        // Each poll re-reads the rows, so the wait passes as soon as the answer for "wea" has been
        // laid out.
        waitUntil { suggestions(list) == listOf("weather", "weather tomorrow", "weather paris") }
        field.setText("wor")
        // New text replaces the whole list: "wor" yields two rows, and none of the three "wea"
        // rows remain.
        waitUntil { suggestions(list) == listOf("world cup", "world news") }
        // the clear button empties the field and the list
        activity.findViewById<View>(R.id.fragment_home_cancel_search).performClick()
        waitUntil { field.text.isEmpty() && suggestions(list).isEmpty() }

        field.setText("weather t")
        waitUntil { suggestions(list) == listOf("weather tomorrow") }
        // Row 0 is the only row, so the tap searches its text; the space is encoded as +, giving
        // q=weather+tomorrow.
        list.getChildAt(0).performClick()
        waitUntil { loaded(activity) != null }
        assertEquals("https://search.example/all?l=en&q=weather+tomorrow&o=0", loaded(activity))
    }

    @Test
    fun searchKeyOpensDomainsAddressesAndQueriesInTheWebTab() {
        val activity = startHome()
        val field = activity.openHomeSearch()
        field.setText("example.org")
        // `onEditorAction` with IME_ACTION_SEARCH runs the field's editor action listener as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { loaded(activity) == "http://example.org/" }

        // the web tab's own bar, in the same tab
        val tab = webTab(activity)!!
        fun search(text: String) {
            activity.findViewById<View>(R.id.fake_search_view).performClick()
            val bar = activity.findViewById<EditText>(R.id.search_view)
            waitUntil { frames(); bar.visibility == View.VISIBLE }
            bar.setText(text)
            bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            frames()
        }
        // An IP address is loaded exactly as typed, with no scheme added. In contrast, "localhost"
        // is searched, and in the query & becomes %26 while spaces become +.
        search("127.0.0.1")
        waitUntil { loaded(activity) == "127.0.0.1" }
        search("bird songs & calls")
        waitUntil { loaded(activity) == "https://search.example/all?l=en&q=bird+songs+%26+calls&o=0" }
        search("localhost")
        waitUntil { loaded(activity) == "https://search.example/all?l=en&q=localhost&o=0" }
        // Text of spaces only loads nothing: the last URL stays, and the next check shows the same
        // single WebviewFragment served every search.
        search("   ")
        assertEquals("https://search.example/all?l=en&q=localhost&o=0", loaded(activity))
        assertEquals(listOf(tab), activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>())

        // suggestions in the bar, tapped
        activity.findViewById<View>(R.id.fake_search_view).performClick()
        val bar = activity.findViewById<EditText>(R.id.search_view)
        waitUntil { frames(); bar.visibility == View.VISIBLE }
        bar.setText("tr")
        val list = activity.findViewById<RecyclerView>(R.id.fragment_webview_recycler)
        waitUntil { suggestions(list) == listOf("translate", "train times", "trees planting") }
        // Index 1 is the second row, "train times", and its spaces become + in the loaded query.
        list.getChildAt(1).performClick()
        waitUntil { loaded(activity) == "https://search.example/all?l=en&q=train+times&o=0" }
    }

    @Test
    fun voiceSearchOpensItsFirstMatch() {
        // a voice recognizer is installed
        val recognizer = android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.voice"; name = "Voice" }
        }
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer)
        val activity = startHome()
        // The mic is the container's second child, index 1. Its visibility check relies on the
        // recognizer registered above.
        val mic = (activity.findViewById<View>(R.id.fragment_home_txt_search_container) as android.view.ViewGroup).getChildAt(1)
        assertEquals(View.VISIBLE, mic.visibility)
        mic.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)

        // `receiveResult` hands the activity the result for the intent it started. Of the two
        // matches, only the first, "wikipedia", is expected in the query.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("wikipedia", "whales")))
        waitUntil { loaded(activity) != null }
        assertTrue(loaded(activity)!!.contains("q=wikipedia&"))
    }
}
