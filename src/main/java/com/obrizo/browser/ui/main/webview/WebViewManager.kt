/*
 * Configures a WebView for browsing and attaches its clients, JavaScript bridge and download
 * handling. Setup starts from the constructor on the main dispatcher and runs in a fixed order.
 * First a default HTTPS socket factory is installed. Then incognito state is wiped, or saved
 * cookies are restored and awaited. Cookies, settings and clients follow, and the view model is
 * told the WebView is ready last. Downloads first ask for storage permission, then go by scheme:
 * blob URLs through injected script, data URLs straight to storage, anything else to the download
 * path.
 */
package com.obrizo.browser.ui.main.webview

import android.Manifest
import android.app.Activity
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.obrizo.browser.R
import com.obrizo.browser.utils.Logger
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebViewManager(private val webView: WebView,
                     private val viewModel: WebViewViewModel,
                     private val webChromeClient: WebChromeClient,
                     private val activity: Activity) {
    private val settings: WebSettings = webView.settings

    /**
     * WebView and settings calls must run on the main thread, so setup switches to
     * Dispatchers.Main. The constructor returns before setup ends.
     */
    init {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                initWebView()
            }
        }
    }

    private suspend fun initWebView() {
        initTrustManager()
        if (viewModel.isIncognito) {
            initIncognito()
        } else {
            // join suspends until the cookie restore ends, so restored cookies are in the
            // CookieManager before cookie acceptance and the WebViewClient are set and any page
            // can load.
            viewModel.checkRestoreCookies().join()
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Holds on API 22 and above only; on API 21 and below, third-party cookies and mixed
        // content keep the platform defaults.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.setGeolocationEnabled(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(true)
        settings.userAgentString = activity.getString(R.string.user_agent)

        // Pages reach the JavaScriptInterface as the global object "android".
        webView.addJavascriptInterface(JavaScriptInterface(viewModel), "android")
        webView.webChromeClient = webChromeClient
        webView.webViewClient = ObrizoWebViewClient(viewModel)
        webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            Dexter.withActivity(activity)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            when {
                                // A blob URL is readable only inside the page, so a script run in
                                // the page turns the blob into data for storage. For data URLs the
                                // URL itself is passed as both of the first two arguments.
                                url.startsWith("blob:") -> webView.evaluateJavascript(getStoreDataUrlFromBlobScript(url, contentDisposition, mimeType), null)
                                url.startsWith("data:") -> viewModel.storeBase64(url, url, contentDisposition, mimeType)
                                else -> viewModel.startDownload(url, mimeType, contentDisposition)
                            }

                            // Runs after each of the three download paths, once the download has
                            // been handed off.
                            viewModel.resetUrlFromCurrentHistory()
                        }

                        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                            // No rationale is shown; the system permission prompt goes ahead
                            // directly.
                            token.continuePermissionRequest()
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            // Without storage permission the download is skipped
                        }
                    }).check()
        }
        // Runs only after all clients and settings are in place, so code waiting on readiness sees
        // a fully configured WebView.
        viewModel.setWebViewReady()
    }

    private suspend fun initIncognito() {
        viewModel.initIncognitoWebView()
        // LOAD_NO_CACHE together with the clears below makes the incognito tab start without
        // cached pages, history or form data from earlier use.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearHistory()
        webView.clearCache(true)
        webView.clearFormData()
        settings.savePassword = false
        settings.saveFormData = false
    }

    private fun initTrustManager() {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            // The first trust manager is taken to be X509. If it is not, the cast throws and the
            // catch below leaves the default socket factory as it was.
            val origTrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
            val managers = arrayOf<TrustManager>(object : X509TrustManager {
                override fun getAcceptedIssuers(): Array<X509Certificate> {
                    return origTrustManager.acceptedIssuers
                }

                override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
                    try {
                        origTrustManager.checkClientTrusted(certs, authType)
                    } catch (e: CertificateException) {
                        // Logged and then rethrown, so a rejected client chain still fails the
                        // handshake.
                        Logger.error(e)
                        throw e
                    }
                }

                override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
                    origTrustManager.checkServerTrusted(certs, authType)
                }
            })

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, managers, null)
            // Applies to HttpsURLConnection instances opened afterwards in this process that do
            // not set their own factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
