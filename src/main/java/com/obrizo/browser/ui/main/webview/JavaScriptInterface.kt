/*
 * Passes a page's localStorage writes and blob downloads from the WebView to WebViewViewModel.
 * initHacks injects script that, on one host only, wraps localStorage.setItem so each write
 * reaches onStorageSetData before being stored as usual. onStorageSetData sends a few known keys
 * to view-model setters. getStoreDataUrlFromBlobScript builds script that reads a blob URL inside
 * the page and calls downloadDataUrl with the content. Both scripts call the bridge as android, so
 * this object must be added to the WebView under that name.
 */
package com.obrizo.browser.ui.main.webview

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

class JavaScriptInterface(private val viewModel: WebViewViewModel) {

    companion object {
        /**
         * The hostname check runs once, when the script is injected, so this must be called after
         * the page has loaded. The saved native setItem is still applied, so storage works as
         * before.
         */
        fun initHacks(webView: WebView) {
            //language=js
            webView.loadUrl(
                "javascript:" +
                "if (window.location.hostname === 'goodsearch.example') {" +
                "   const nativeSetItem = window.localStorage.setItem;" +
                "   window.localStorage.setItem = function () {" +
                "       android.onStorageSetData(arguments[0], arguments[1]);" +
                "       nativeSetItem.apply(this, arguments);" +
                "   }" +
                "}"
            )
        }
    }

    /**
     * Called from page JavaScript on a WebView background thread. The value may be null, and keys
     * not listed in the when are ignored.
     */
    @JavascriptInterface
    fun onStorageSetData(key: String, value: String?) {
        Log.d("dev0", "onSetData $key = $value")

        when (key) {
            "isSignedIn" -> key == "isSignedIn"
            "language" -> viewModel.setLanguage(value)
            "activeGoodDeedType" -> viewModel.setActiveGoodDeedType(value)
            "mode" -> viewModel.setColorMode(value)
            "id" -> viewModel.setUuid(value)
        }
    }

    /**
     * Nothing happens when the data or the url is missing. contentDisposition and mimeType are
     * passed on even when null.
     */
    @JavascriptInterface
    fun downloadDataUrl(base64Data: String?, url: String?, contentDisposition: String?, mimeType: String?) {
        if(base64Data != null && url != null) {
            viewModel.storeBase64(base64Data, url, contentDisposition, mimeType)
        }
    }

}

/**
 * Script for evaluateJavascript: the page reads its own blob: URL, which only it can, and hands
 * the content to JavaScriptInterface.downloadDataUrl as a base64 data URL.
 */
fun getStoreDataUrlFromBlobScript(url: String, contentDisposition: String?, mimeType: String?): String {
    // JSONObject.quote escapes quotes and backslashes, so a value stays inside its JS string: a"b
    // becomes "a\"b". A null value becomes the bare null keyword.
    fun literal(value: String?) = if (value == null) "null" else JSONObject.quote(value)
    // The request and the FileReader both run asynchronously. downloadDataUrl is reached only
    // after both finish, with reader.result as a base64 data URL, and not at all if the request
    // fails.
    return "(function() {" +
        "   var xhr = new XMLHttpRequest();" +
        "   xhr.open('GET', ${literal(url)}, true);" +
        "   xhr.responseType = 'blob';" +
        "   xhr.onload = function() {" +
        "       var reader = new FileReader();" +
        "       reader.onloadend = function() {" +
        "           android.downloadDataUrl(reader.result, ${literal(url)}, ${literal(contentDisposition)}, ${literal(mimeType)});" +
        "       };" +
        "       reader.readAsDataURL(xhr.response);" +
        "   };" +
        "   xhr.send();" +
        "})();"
}
