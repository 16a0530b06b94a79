/*
 * Checks what a web tab does with requests that lead outside the page: URLs with web, outside and
 * intent: schemes, pop-up windows, the long-press menu, full-screen video, the file chooser and
 * geolocation prompts. Outside apps are simulated by registering ResolveInfo entries with
 * Robolectric's package manager through `installHandlerFor`. Started intents are read back from
 * the shadow activity with `nextStarted`. Tab callbacks are called directly on the web view's
 * shadow clients, and their effects are polled with `waitUntil`.
 */
package com.obrizo.browser.webview

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewFactory
import android.webkit.WebViewFactoryProvider
import java.lang.reflect.Proxy
import androidx.appcompat.app.AlertDialog
import com.android.internal.view.menu.ContextMenuBuilder
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.R
import com.obrizo.browser.ui.main.MainActivity
import com.obrizo.browser.ui.main.webview.WebviewFragment
import com.obrizo.browser.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class LeavingLinksTest {
    /**
     * The URL every test opens its first tab on; some checks expect it to remain the last loaded
     * URL.
     */
    private val page = "https://site.test/page"

    private fun installHandlerFor(intent: Intent) {
        // A ResolveInfo naming a made-up activity; once registered for an intent, package manager
        // queries for that intent find a match.
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.handler"; name = "Handler" }
        }
        shadowOf(ObrizoApp.INSTANCE.packageManager).addResolveInfoForIntent(intent, info)
    }

    /**
     * Polls for a started activity, then pops its intent, so each call consumes one start.
     */
    private fun MainActivity.nextStarted(): Intent {
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Returns the client's verdict: true means the tab took the URL over, false lets the web view
     * load it itself.
     */
    private fun WebviewFragment.leaves(url: String) = webView.shadow.webViewClient.shouldOverrideUrlLoading(webView, url)

    @Test
    fun outsideSchemesStartTheirAppOrToastAndWebSchemesStay() {
        val activity = startApp()
        val fragment = activity.openWebTab(page)

        for (url in listOf("https://a.test", "http://a.test", "data:text/plain,hi", "blob:https://a.test/1", "file:///sdcard/x"))
            // Web, data, blob and file URLs all stay in the web view. The URL is the assertion
            // message, so a failure names it.
            assertFalse(url, fragment.leaves(url))

        // Nothing handles them: "app unavailable".
        for (url in listOf("tel:123", "mailto:a@b.test", "market://details?id=com.example.app", "myapp://open")) {
            // Reset so that the toast checked next belongs to this URL and not an earlier one.
            ShadowToast.reset()
            fragment.leaves(url)
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(url, activity.getString(R.string.app_unavailable), ShadowToast.getTextOfLatestToast())
        }
        // With no handler registered, not one of these URLs started an activity.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Something handles them: the matching intent is started.
        val expected = listOf(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")),
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:a@b.test")),
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")),
            Intent(Intent.ACTION_VIEW, Uri.parse("myapp://open")))
        // Each intent is registered before its link is tried, so the link is taken over (true) and
        // that intent is started. For example, tel: maps to ACTION_DIAL, mailto: to ACTION_SENDTO,
        // and the others to ACTION_VIEW.
        for (intent in expected) {
            installHandlerFor(intent)
            assertTrue(fragment.leaves(intent.dataString!!))
            val started = activity.nextStarted()
            assertEquals(intent.action, started.action)
            assertEquals(intent.data, started.data)
        }

        // intent: links: the app if installed, else its market page, else the fallback URL in the page.
        val link = "intent://scan/#Intent;scheme=scanapp;package=com.example.scanner;" +
            "S.browser_fallback_url=https%3A%2F%2Ffallback.test%2F;end"
        // A fallback that is not a web address is not loaded.
        assertTrue(fragment.leaves(link.replace("https%3A%2F%2Ffallback.test%2F", "file%3A%2F%2F%2Fsdcard%2Fx")))
        // The page is still the last loaded URL, so the file fallback was not loaded.
        assertEquals(page, fragment.webView.shadow.lastLoadedUrl)
        assertTrue(fragment.leaves(link))
        waitUntil { fragment.webView.shadow.lastLoadedUrl == "https://fallback.test/" }
        val market = Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.scanner"))
        // A market handler makes the link open the market details page of the package the link
        // names.
        installHandlerFor(market)
        assertTrue(fragment.leaves(link))
        assertEquals(market.data, activity.nextStarted().data)
        // `Intent.parseUri` rebuilds the exact intent the link describes. Once that intent has a
        // handler, the app itself starts, even with the market handler still registered.
        installHandlerFor(Intent.parseUri(link, Intent.URI_INTENT_SCHEME))
        assertTrue(fragment.leaves(link))
        assertEquals("com.example.scanner", activity.nextStarted().`package`)
    }

    @Test
    fun popUpWindowOpensAsNewTab() {
        val activity = startApp()
        val fragment = activity.openWebTab(page)
        // The transport carries the new WebView back through the message. `onCreateWindow`, called
        // here with isDialog false and a user gesture, must return true and fill it in.
        val transport = fragment.webView.WebViewTransport()
        val message = Handler(Looper.getMainLooper()).obtainMessage(0, transport)
        assertTrue(fragment.webView.shadow.webChromeClient.onCreateWindow(fragment.webView, false, true, message))
        val popup = transport.webView
        val before = activity.supportFragmentManager.fragments.toList()
        // The pop-up's first navigation is taken over and the pop-up destroyed. The URL must then
        // load in a new WebviewFragment that was not in `before`.
        assertTrue(shadowOf(popup).webViewClient.shouldOverrideUrlLoading(popup, "https://popup.test/"))
        assertTrue(shadowOf(popup).wasDestroyCalled())
        waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()
                .any { it !in before && it.view != null && it.webView.shadow.lastLoadedUrl == "https://popup.test/" }
        }
    }

    /**
     * Sets the shadow's hit test result, so `onCreateContextMenu` sees a long press of the given
     * type and extra, and builds the menu into a ContextMenuBuilder.
     */
    private fun WebviewFragment.longPress(type: Int, extra: String): ContextMenuBuilder {
        webView.shadow.setHitTestResult(ShadowWebView.createHitTestResult(type, extra))
        val menu = ContextMenuBuilder(requireContext())
        onCreateContextMenu(menu, webView, null)
        return menu
    }

    /**
     * Routes the item through the activity with FEATURE_CONTEXT_MENU, the way context menu
     * selections arrive.
     */
    private fun MainActivity.choose(menu: ContextMenuBuilder, id: Int) =
        onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menu.findItem(id))

    @Test
    fun longPressMenuOnLinksAndImages() {
        val link = "https://link.test/x"
        val activity = startApp()
        val fragment = activity.openWebTab(page)

        var menu = fragment.longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, link)
        assertEquals(link, menu.headerTitle)
        activity.choose(menu, R.id.anchor_copy_link_location)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        activity.choose(menu, R.id.anchor_share_link)
        val chooser = activity.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent under EXTRA_INTENT, and the link is its EXTRA_TEXT.
        @Suppress("DEPRECATION")
        assertEquals(link, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        activity.choose(menu, R.id.anchor_open_new_tab)
        var opened: WebviewFragment? = null
        // `opened` is assigned inside the poll, so the fragment found is kept after waiting. The
        // original tab is excluded by identity.
        waitUntil {
            opened = activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()
                .firstOrNull { it !== fragment && it.view != null && it.webView.shadow.lastLoadedUrl == link }
            opened != null
        }
        // A tab opened from a normal tab's menu is not incognito.
        assertFalse(opened!!.isIncognito)

        menu = opened!!.longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, link)
        activity.choose(menu, R.id.anchor_open_new_incognito_tab)
        waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>()
                .any { it.isIncognito && it.view != null && it.webView.shadow.lastLoadedUrl == link }
        }

        // An image offers "save image", which stores it as a download.
        val image = "https://img.test/cat.png"
        // The write storage permission is granted before the image is saved.
        shadowOf(ObrizoApp.INSTANCE).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val current = activity.supportFragmentManager.fragments.filterIsInstance<WebviewFragment>().first { it.isIncognito }
        menu = current.longPress(WebView.HitTestResult.IMAGE_TYPE, image)
        // An image's menu has no "open in new tab" item.
        assertNull(menu.findItem(R.id.anchor_open_new_tab))
        assertTrue(menu.performIdentifierAction(1, 0))
        // The download table must then hold a row with the image URL.
        waitUntil { runBlocking { ObrizoApp.INSTANCE.database.downloadDao().getCoR(1)?.url } == image }
    }

    /**
     * Robolectric has no WebView provider, whose statics parse a file chooser's result; this plays
     * that part (the picked uri on RESULT_OK) while [block] runs.
     */
    private fun withWebViewStatics(block: () -> Unit) {
        // Both proxies implement their interfaces at runtime. In `parseFileChooserResult`,
        // `args[0]` is the result code and `args[1]` the returned Intent.
        val loader = javaClass.classLoader
        val statics = Proxy.newProxyInstance(loader, arrayOf(WebViewFactoryProvider.Statics::class.java)) { _, m, args ->
            if (m.name == "parseFileChooserResult") {
                val data = args[1] as Intent?
                if (args[0] == Activity.RESULT_OK && data?.data != null) arrayOf(data.data!!) else null
            } else null
        }
        val provider = Proxy.newProxyInstance(loader, arrayOf(WebViewFactoryProvider::class.java)) { _, m, _ ->
            if (m.name == "getStatics") statics else null
        }
        // `sProviderInstance` is WebViewFactory's cached provider. Setting it routes WebView's
        // static calls to the proxy, and `finally` clears it even if `block` throws.
        val field = WebViewFactory::class.java.getDeclaredField("sProviderInstance").apply { isAccessible = true }
        field.set(null, provider)
        try { block() } finally { field.set(null, null) }
    }

    @Test
    fun fullScreenFileChooserAndGeolocationGoThroughTheActivity() {
        val activity = startApp()
        val fragment = activity.openWebTab(page)
        val chrome = fragment.webView.shadow.webChromeClient

        // Full-screen video covers the window in landscape until the page hides it.
        val video = View(activity)
        var hidden = false
        // `onShowCustomView` must attach the view to the window's decor view and request sensor
        // landscape. `onHideCustomView` must detach it and call the callback.
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        assertEquals(activity.window.decorView, video.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        chrome.onHideCustomView()
        assertNull(video.parent)
        assertTrue(hidden)

        // The file chooser's result reaches the page's callback.
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        installHandlerFor(pick)
        var chosen: Array<Uri>? = null
        // A minimal FileChooserParams whose `createIntent` returns a copy of `pick`, which
        // resolves to the handler registered above.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(pick)
        }
        assertTrue(chrome.onShowFileChooser(fragment.webView, ValueCallback { chosen = it }, params))
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = Uri.parse("content://files/1")
        // The result has to be delivered inside `withWebViewStatics`; the chooser then passes
        // [file] to the page's ValueCallback.
        withWebViewStatics { shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file)) }
        assertEquals(listOf(file), chosen?.toList())

        // The geolocation prompt passes allow and deny to the page's callback.
        shadowOf(ObrizoApp.INSTANCE).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val answers = mutableListOf<Boolean>()
        // The callback checks the origin and records each allow flag in call order.
        val callback = GeolocationPermissions.Callback { origin, allow, _ -> assertEquals("https://site.test", origin); answers += allow }
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            // The previous dialog is remembered, so the wait can tell the new prompt from the one
            // before it.
            val shown = ShadowDialog.getLatestDialog()
            chrome.onGeolocationPermissionsShowPrompt("https://site.test", callback)
            waitUntil { ShadowDialog.getLatestDialog() !== shown && ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            // The positive button gives [true], and the negative then makes it [true, false].
            waitUntil { answers.size == if (button == AlertDialog.BUTTON_POSITIVE) 1 else 2 }
        }
        assertEquals(listOf(true, false), answers)
        // The tab's view still exists after the full-screen, chooser and geolocation steps.
        assertNotNull(fragment.view)
    }
}
