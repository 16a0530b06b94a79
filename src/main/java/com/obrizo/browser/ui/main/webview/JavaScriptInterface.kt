package com.obrizo.browser.ui.main.webview

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

class JavaScriptInterface(private val viewModel: WebViewViewModel) {

    companion object {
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

    @JavascriptInterface
    fun downloadDataUrl(base64Data: String?, url: String?, contentDisposition: String?, mimeType: String?) {
        if(base64Data != null && url != null) {
            viewModel.storeBase64(base64Data, url, contentDisposition, mimeType)
        }
    }

}
