/*
 * Checks how the home suggestion list copes with a late answer and a failed one, against a
 * MockWebServer whose dispatcher answers by the q parameter. The server starts once before the
 * tests, and its base URL, without the trailing slash, is set as the obrizo.api.url system
 * property. Two latches order the race. The answer for "ab" is held until the test releases it,
 * after the "abc" rows have shown. The test then waits until that late answer has been sent, so
 * the list can be checked after it arrives.
 */
package com.obrizo.browser.search

import androidx.recyclerview.widget.RecyclerView
import com.obrizo.browser.R
import com.obrizo.browser.waitUntil
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The suggestion list against answers the test writes: late answers and errors. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsTest {
    companion object {
        private val server = MockWebServer()
        private val slowAnswerSent = CountDownLatch(1)
        private val releaseSlow = CountDownLatch(1)

        @BeforeClass @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val q = request.requestUrl?.queryParameter("q")
                    return when {
                        // Requests whose path starts with /api/v2/client get 503, whatever their
                        // q.
                        request.path!!.startsWith("/api/v2/client") -> MockResponse().setResponseCode(503)
                        q == "ab" -> {
                            // This blocks only the server thread serving this request. The 20 s
                            // timeout lets it answer anyway if the test never releases it.
                            releaseSlow.await(20, TimeUnit.SECONDS)
                            slowAnswerSent.countDown()
                            MockResponse().setBody("""["ab",["ab slow"]]""")
                        }
                        q == "abc" -> MockResponse().setBody("""["abc",["abc one","abc two"]]""")
                        q == "abcd" -> MockResponse().setResponseCode(500)
                        else -> MockResponse().setBody("""["$q",["$q!"]]""")
                    }
                }
            }
            server.start()
            // `server.url("/")` ends with "/", so it is trimmed and the property holds the bare
            // base URL.
            System.setProperty("obrizo.api.url", server.url("/").toString().trimEnd('/'))
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.shutdown()
    }

    @Test
    fun aLateAnswerDoesNotReplaceANewerOneAndAnErrorClearsTheList() {
        val activity = startHome()
        val field = activity.openHomeSearch()
        val list = activity.findViewById<RecyclerView>(R.id.fragment_home_recycler)

        field.setText("ab")
        field.setText("abc")
        waitUntil { suggestions(list) == listOf("abc one", "abc two") }
        releaseSlow.countDown()
        slowAnswerSent.await(10, TimeUnit.SECONDS)
        // The latch drops just before the body is returned. The 300 ms sleep gives that late
        // response time to reach the app before the list is read.
        Thread.sleep(300)
        assertEquals(listOf("abc one", "abc two"), suggestions(list))

        field.setText("abcd")
        // "abcd" gets a 500 answer, after which the list must turn empty instead of keeping "abc
        // one" and "abc two".
        waitUntil { suggestions(list).isEmpty() }
    }
}
