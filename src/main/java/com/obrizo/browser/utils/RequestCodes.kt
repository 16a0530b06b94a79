/*
 * Names the request codes and the intent extra keys that carry them and a URL.
 */
package com.obrizo.browser.utils

const val KEY_REQUEST_CODE = "requestCode"
const val KEY_URL = "url"

enum class RequestCodes {
    FAVORITES,
    HISTORIC,
    SSL_ERROR,
    FILE_CHOOSER,
    SPEECH_RECOGNITION
}
