/*
 * Maps SslError primary-error codes to readable names. getSslErrorName scans the entries in order
 * and returns the first name whose code matches, or null if none does; SslError.SSL_EXPIRED gives
 * "SSL_EXPIRED".
 */
package com.obrizo.browser.ui.main.webview

import android.net.http.SslError

enum class SslErrorType (val errorCode: Int) {
    SSL_DATE_INVALID(SslError.SSL_DATE_INVALID),
    SSL_EXPIRED(SslError.SSL_EXPIRED),
    SSL_IDMISMATCH(SslError.SSL_IDMISMATCH),
    SSL_INVALID(SslError.SSL_INVALID),
    SSL_NOTYETVALID(SslError.SSL_NOTYETVALID),
    SSL_UNTRUSTED(SslError.SSL_UNTRUSTED);

    companion object {
        fun getSslErrorName (error: Int): String? {
            for (errType in values()) {
                if (errType.errorCode == error) {
                    return  errType.name
                }
            }
            return null
        }
    }
}
