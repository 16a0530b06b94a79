/*
 * Routes page navigation, SSL errors and page-load events from a WebView to WebViewViewModel. Web
 * schemes load in place, and other schemes go to view-model handlers. Page start and finish switch
 * the progress indicator on and off. The first finish after each start stores the page's cookies
 * and its history entry, and a redirect counter shared by onPageStarted and onPageFinished keeps
 * that step from repeating. Each loaded resource also stores the cookies of its origin.
 */
package com.obrizo.browser.ui.main.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obrizo.browser.data.entities.Cookie
import com.obrizo.browser.utils.screenshot

class ObrizoWebViewClient(private val viewModel: WebViewViewModel) : WebViewClient() {
    /**
     * Reset to 0 by onPageStarted and raised by every onPageFinished, so a count of 1 marks the
     * first finish since the last start.
     */
    private var redirected = 0
    val cookieManager: CookieManager = CookieManager.getInstance()

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return if (arrayOf("https:", "http:", "data:", "blob:", "file:").none { url.startsWith(it) }) {
            when {
                url.startsWith("tel:") -> viewModel.openPhoneNumber(url)
                url.startsWith("intent:") -> viewModel.openIntent(url)
                url.contains("market://") -> viewModel.openMarketLink(url)
                viewModel.isGoogleMapLink(url) -> viewModel.openGoogleMap(url)
                url.startsWith("mailto:") -> viewModel.openMailbox(url)
                else -> {
                    viewModel.openCustomScheme(url)
                }
            }
        } else {
            false
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        redirected = 0
        viewModel.showProgress(true)
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)

        if (view != null && url != null) {
            viewModel.updateTabInfo(view.title, url, view.copyBackForwardList())
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The flag is consumed once, and the tab info is then refreshed with the now-empty
        // back/forward list.
        if (viewModel.shouldClearHistory) {
            view.clearHistory()
            viewModel.shouldClearHistory = false
            viewModel.updateTabInfo(view.title, url, view.copyBackForwardList())
        }

        viewModel.showProgress(false)

        JavaScriptInterface.initHacks(view)

        // If finish fires twice after one start, as in a redirect chain, the second pass sees 2
        // and skips the cookie and history writes.
        if (++redirected == 1) {
            updateCookie(url)
            viewModel.updateDateOrInsertHistoric()
        }

        view.screenshot()?.let { viewModel.updateTabScreenshot(it) }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when {
            // Errors for a URL other than the page's own, such as a subresource, are cancelled
            // without asking the view model.
            error.url != view.url -> handler.cancel()
            viewModel.isSslErrorAccepted(error) -> handler.proceed()
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        updateCookie(url)
        super.onLoadResource(view, url)
    }

    private fun updateCookie(url: String?) {
        url?.let { url ->
            val newUrl = try {
                url.split("/", limit = 4).subList(0, 3).joinToString("/")
            } catch (e: Exception) {
                url
            }
            cookieManager.getCookie(newUrl)?.let {
                viewModel.insertCookie(Cookie(newUrl, it))
            }
        }
    }

}
