package com.obrizo.browser.utils.extensions

import android.net.Uri
import android.net.http.SslError

/**
 * Canonical id for ssl error based on its host and primary error
 */
fun SslError.buildId(): String =
        "${Uri.parse(url).host}_$primaryError"
