/*
 * Clears WebView cookies and copies cookies saved in the database back into WebView's
 * CookieManager. It can restore every saved row or only the rows for one fixed domain.
 */
package com.obrizo.browser.data

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.obrizo.browser.data.entities.Cookie
import com.obrizo.browser.data.local.dao.CookieDao
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import java.util.regex.Pattern

class CookiesRepository(
    val cookieDao: CookieDao,
    private val sharedPref: SharedPrefLocal,
    private val context: Context
) {


    fun clearCookiesInBrowser() {
        // From API 22 on, removeAllCookies runs asynchronously with no callback, and flush writes
        // the store to disk. Older devices go through CookieSyncManager's start, remove, stop and
        // sync sequence instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncMngr = CookieSyncManager.createInstance(context)
            cookieSyncMngr.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }
    }

    /**
     * Suspends while the DAO reads only the rows stored for that single domain.
     */
    suspend fun initObrizoCookies() {
        val cookies = cookieDao.cookiesWithDomainCoR("https://search.example")
        restoreCookies(cookies)
    }

    suspend fun restoreCookies() {
        val cookies = cookieDao.cookiesCoR()
        restoreCookies(cookies)
    }

    // Stored cookies are kept as one ";"-separated string per domain
    private fun restoreCookies(cookies: List<Cookie>) {
        val cookieManager = CookieManager.getInstance()
        for (cookie: Cookie in cookies) {
            // Rows with a null cookie string are skipped.
            cookie.cookies?.let {
                val split = Pattern.compile(";").split(it)
                // For example, "a=1;b=2" leads to two calls, setCookie(domain, "a=1; ") and
                // setCookie(domain, "b=2; "). A space after a ";" stays at the start of the next
                // piece.
                for (item: String in split) cookieManager.setCookie(cookie.domain, "$item; ")
            }
        }
    }


}
