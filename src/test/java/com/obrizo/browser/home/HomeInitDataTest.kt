/*
 * Robolectric tests of the home screen's init data. The answer from a MockWebServer is merged with
 * the InitResponse cached in shared preferences and becomes the new cache, while failed answers
 * leave both the cache and the screen as they were. The companion starts one server for the whole
 * class, records every request and replies with the current answer function, which each test
 * swaps. cache() first writes a known InitResponse. Tests then start MainActivity or call the
 * api's initialize() directly and check the screen's texts and drawables and pref.init.
 */
package com.obrizo.browser.home

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.data.remote.models.Data
import com.obrizo.browser.data.remote.models.ErrorCodes
import com.obrizo.browser.data.remote.models.responses.InitResponse
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.waitUntil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.obrizo.browser.text

/** The init data's cache and merge rules, against answers the test writes. */
@RunWith(RobolectricTestRunner::class)
class HomeInitDataTest {
    companion object {
        private val server = MockWebServer()
        /**
         * Volatile because the server's dispatcher thread reads it while tests set it on their own
         * thread; the default answers 404.
         */
        @Volatile var answer: (RecordedRequest) -> MockResponse = { MockResponse().setResponseCode(404) }
        /**
         * Each request is queued here in arrival order, so a test can read the body the app sent.
         */
        val requests = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests.add(request)
                    return answer(request)
                }
            }
            server.start()
            // The server's base URL, without its trailing slash, is set as the obrizo.api.url
            // property before any test runs.
            System.setProperty("obrizo.api.url", server.url("/").toString().trimEnd('/'))
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()

        /**
         * A data URL for an empty SVG whose width and height both equal size; the sizes 30 and 20
         * later tell which image a view shows.
         */
        private fun svg(size: Int) = "data:image/svg+xml;base64," + Base64.encodeToString(
            "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"$size\" height=\"$size\"/>".toByteArray(), Base64.NO_WRAP)

        /**
         * The cache holds the global count 10, text "old text", image version 5 and gradient
         * version 6, and for user u1 the count 3 and image version 7.
         */
        val CACHED = """{"goodDeeds":{"counts":{"trees":10},"text":{"data":{"en":"old text"}},
            "image":{"version":5,"data":"${svg(30)}"},"gradient":{"version":6,"data":{"left":"000000","right":"FFFFFF"}}},
            "user":{"uuid":"u1","isSignedIn":true,"goodDeeds":{"activeGoodDeedType":"trees","searchCounts":{"trees":3},
            "image":{"version":7,"data":"${svg(20)}"}}}}"""
        // an answer without image and gradient blocks: the client already has their versions
        val FRESH = """{"goodDeeds":{"counts":{"trees":2000},"text":{"data":{"en":"new text"}}},
            "user":{"uuid":"u1","isSignedIn":true,"goodDeeds":{"activeGoodDeedType":"trees","searchCounts":{"trees":4}}}}"""
    }

    private val pref get() = ObrizoApp.INSTANCE.sharedPref

    private fun cache(json: String) {
        // The uuid and active deed match the user block in the cached JSON.
        pref.uuid = "u1"
        pref.activeGoodDeed = "trees"
        pref.init = Gson().fromJson(json, InitResponse::class.java)
    }

    @Test
    fun cachedDataShowsAtOnceThenTheAnswerMergedWithTheCachedBlocks() {
        cache(CACHED)
        requests.clear()
        // The answer blocks until this latch opens, for up to 20 seconds, so the screen is first
        // seen with only the cached data.
        val release = CountDownLatch(1)
        answer = { release.await(20, TimeUnit.SECONDS); MockResponse().setBody(FRESH) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }

        waitUntil { activity.text(R.id.fragment_home_deeds_count) == "10" }
        assertEquals("old text", activity.text(R.id.fragment_home_good_deeds_text))
        // the request names the cached versions so that the server may leave those blocks out
        val sent = JSONObject(requests.poll(10, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("u1", sent.getString("uuid"))
        assertEquals("trees", sent.getString("activeGoodDeedType"))
        // The versions are read in the order user image, global image, gradient, which gives 7, 5
        // and 6 from CACHED.
        assertEquals(listOf(7, 5, 6), listOf("userGoodDeedsImageVersion", "goodDeedsImageVersion", "goodDeedsGradientVersion").map { sent.getInt(it) })

        // Opening the latch lets the blocked request return FRESH.
        release.countDown()
        // The new count 2000 is shown with grouped digits as "2 000".
        waitUntil { activity.text(R.id.fragment_home_deeds_count) == "2 000" }
        assertEquals("4", activity.text(R.id.fragment_home_user_deeds_count))
        assertEquals("new text", activity.text(R.id.fragment_home_good_deeds_text))
        // FRESH has no image blocks, so widths 30 and 20 show that the cached global and user
        // images are still in place.
        assertEquals(30, (activity.findViewById<ImageView>(R.id.fragment_home_deeds_image).drawable as BitmapDrawable).bitmap.width)
        assertEquals(20, (activity.findViewById<ImageView>(R.id.user_deed).drawable as BitmapDrawable).bitmap.width)
        val gradient = activity.findViewById<View>(R.id.fragment_home_deed_background).background as GradientDrawable
        // The cached gradient's "000000" and "FFFFFF" become fully opaque black and white.
        assertEquals(listOf(0xFF000000.toInt(), 0xFFFFFFFF.toInt()), gradient.colors!!.toList())
        // the merged answer is the new cache, cached blocks included
        assertEquals(2000f, pref.init.goodDeeds!!.counts!!["trees"])
        assertEquals(listOf(5, 6, 7), listOf(pref.init.goodDeeds!!.image!!.version, pref.init.goodDeeds!!.gradient!!.version, pref.init.user!!.goodDeeds!!.image!!.version))
    }

    /**
     * Calls the api directly, outside any screen, and returns the first value it emits.
     */
    private fun initialize(): Data<InitResponse> {
        var result: Data<InitResponse>? = null
        ObrizoApp.INSTANCE.api.initialize().observeForever { result = it }
        waitUntil { result != null }
        return result!!
    }

    @Test
    fun onlyAnOkAnswerWithDataReplacesTheCache() {
        cache(CACHED)
        // server errors, an empty answer and an answer that is no InitResponse keep the cache
        for (bad in listOf(MockResponse().setResponseCode(500).setBody("{\"message\":\"down\"}"),
                           MockResponse().setResponseCode(200).setBody("null"),
                           MockResponse().setResponseCode(404))) {
            answer = { bad }
            assertEquals(ErrorCodes.INTERNAL, initialize().errorCode)
            assertEquals(10f, pref.init.goodDeeds!!.counts!!["trees"])
        }

        // an answer without a user block keeps the cached user; one with goodDeeds but no image
        // keeps the cached image
        answer = { MockResponse().setBody("""{"goodDeeds":{"counts":{"trees":11},"gradient":{"version":9,"data":{"left":"111111","right":"222222"}}}}""") }
        // This answer has goodDeeds with count 11 and gradient version 9, but no user, image or
        // text block.
        val ok = initialize()
        assertEquals(ErrorCodes.OK, ok.errorCode)
        // The returned data already holds the cached user, whose count is 3.
        assertEquals(3f, ok.data!!.user!!.goodDeeds!!.counts!!["trees"])
        // The cached image version 5 is kept, while gradient 9 and its colours replace the cached
        // version 6.
        assertEquals(listOf(5, 9), listOf(pref.init.goodDeeds!!.image!!.version, pref.init.goodDeeds!!.gradient!!.version))
        assertEquals("111111", pref.init.goodDeeds!!.gradient!!.data.left)
        assertEquals(7, pref.init.user!!.goodDeeds!!.image!!.version)
        // the answer's text replaced the cached one (it has none)
        assertNull(pref.init.goodDeeds!!.text)
    }

    @Test
    fun anErrorKeepsWhatTheHomeScreenShows() {
        cache(CACHED)
        requests.clear()
        // Every request, both the screen's own and the later direct one, gets a 503.
        answer = { MockResponse().setResponseCode(503) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
        // The cached count 10 shows even though the screen's own request failed.
        waitUntil { activity.text(R.id.fragment_home_deeds_count) == "10" }
        // a second fetch on the same screen, answered with an error like the first
        assertEquals(ErrorCodes.INTERNAL, initialize().errorCode)
        assertEquals("10", activity.text(R.id.fragment_home_deeds_count))
        assertEquals("old text", activity.text(R.id.fragment_home_good_deeds_text))
        assertEquals(10f, pref.init.goodDeeds!!.counts!!["trees"])
    }
}
