/*
 * Feeds a tab's web view client fake certificate errors under Robolectric and checks the outcome.
 * report hands an error straight to the client and reads whether the recording handler proceeded
 * or cancelled. answerErrorScreen plays the SslErrorActivity that the main activity started for a
 * result, presses one button and delivers the result back. One test covers which errors are asked
 * about and remembered per url; the other covers where ssl_error_back_safety leads.
 */
package com.obrizo.browser.webview

import android.app.Activity
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.widget.TextView
import com.obrizo.browser.R
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.home.HomeFragment
import com.obrizo.browser.ui.main.webview.SslErrorActivity
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SslErrorTest {
    private class Handler : SslErrorHandler() {
        /**
         * Stays empty if the client calls neither proceed nor cancel.
         */
        var answer = ""
        override fun proceed() { answer = "proceed" }
        override fun cancel() { answer = "cancel" }
    }

    @Suppress("DEPRECATION")
    private fun error(code: Int, url: String) = SslError(code, SslCertificate("to", "by", "", ""), url)

    /** Reports [error] to the tab's web view client; returns how the handler was answered. */
    private fun report(fragment: WebviewFragment, error: SslError): String {
        val handler = Handler()
        // Calls the client directly, so the assertions expect the handler to be answered before
        // this returns.
        fragment.webView.shadow.webViewClient.onReceivedSslError(fragment.webView, handler, error)
        return handler.answer
    }

    /** Shows the started SslErrorActivity, checks the error name it shows, clicks [button] and hands its result back. */
    private fun answerErrorScreen(activity: MainActivity, name: String, button: Int) {
        // Polls, idling the main looper, until the main activity has started an activity for a
        // result.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SslErrorActivity::class.java.name, started.intent.component?.className)
        // setup() takes the screen through create, start and resume, so its views exist before
        // they are read.
        val screen = Robolectric.buildActivity(SslErrorActivity::class.java, started.intent).setup().get()
        assertEquals(name, screen.findViewById<TextView>(R.id.ssl_error_error).text.toString())
        screen.findViewById<android.view.View>(button).performClick()
        val result = shadowOf(screen)
        // Hands the screen's result code and data to the main activity as the result for that
        // intent.
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun otherUrlIsCancelledDateIsAskedAndGoOnAcceptsThatHostAndError() {
        val url = "https://bad.test/page"
        val activity = startApp()
        val fragment = activity.openWebTab(url)

        // An error for a url other than the tab's page is cancelled without asking.
        assertEquals("cancel", report(fragment, error(SslError.SSL_UNTRUSTED, "https://other.test/x")))
        // waitUntil { true } idles the main looper once, so a screen start posted by the report
        // would show before the null check.
        waitUntil { true }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        // The first error on the page is cancelled and the question is shown; after go_on, the
        // same error for the same url proceeds.
        assertEquals("cancel", report(fragment, error(SslError.SSL_DATE_INVALID, url)))
        answerErrorScreen(activity, "SSL_DATE_INVALID", R.id.ssl_error_go_on)
        assertEquals("proceed", report(fragment, error(SslError.SSL_DATE_INVALID, url)))

        // The same sequence follows for SSL_UNTRUSTED: cancel, question, go_on, then proceed.
        assertEquals("cancel", report(fragment, error(SslError.SSL_UNTRUSTED, url)))
        answerErrorScreen(activity, "SSL_UNTRUSTED", R.id.ssl_error_go_on)
        assertEquals("proceed", report(fragment, error(SslError.SSL_UNTRUSTED, url)))
        // Accepting one error does not accept another kind on the same host.
        assertEquals("cancel", report(fragment, error(SslError.SSL_EXPIRED, url)))
        // ssl_error_back_safety here ends with a HomeFragment in the main frame.
        answerErrorScreen(activity, "SSL_EXPIRED", R.id.ssl_error_back_safety)
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
    }

    @Test
    fun backToSafetyReturnsToTheSearchedUrlThePreviousPageOrHome() {
        val a = "https://good.test/a"
        val b = "https://bad.test/b"
        val activity = startApp()

        // After a search: the bar returns to the page the search was made from.
        val searched = activity.openWebTab(a)
        waitUntil { searched.viewModel.fakeSearchText.value == a }
        // The tab first settles with a in the bar; the search for b then loads b and moves the bar
        // to b.
        searched.viewModel.runWebView(b)
        waitUntil { searched.webView.shadow.lastLoadedUrl == b && searched.viewModel.fakeSearchText.value == b }
        report(searched, error(SslError.SSL_UNTRUSTED, b))
        answerErrorScreen(activity, "SSL_UNTRUSTED", R.id.ssl_error_back_safety)
        // Both the bar text and viewModel.url must be back on a.
        waitUntil { searched.viewModel.fakeSearchText.value == a }
        assertEquals(a, searched.viewModel.url)

        // With a previous page in the tab: goes back.
        val withHistory = activity.openWebTab(b)
        val client = withHistory.webView.shadow.webViewClient
        for (u in listOf(a, b)) {
            // Each url is pushed into the shadow history and reported as a visit, so the model
            // learns there is a page behind b.
            withHistory.webView.shadow.pushEntryToHistory(u)
            client.doUpdateVisitedHistory(withHistory.webView, u, false)
        }
        waitUntil { withHistory.viewModel.canGoBack() }
        report(withHistory, error(SslError.SSL_UNTRUSTED, b))
        answerErrorScreen(activity, "SSL_UNTRUSTED", R.id.ssl_error_back_safety)
        // Exactly one goBack reached the web view.
        assertEquals(1, withHistory.webView.shadow.goBackInvocations)

        // A fresh tab: it is closed and home shows.
        val fresh = activity.openWebTab(b)
        report(fresh, error(SslError.SSL_UNTRUSTED, b))
        answerErrorScreen(activity, "SSL_UNTRUSTED", R.id.ssl_error_back_safety)
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.activity_main_frame_fragment) is HomeFragment }
    }
}
