/*
 * Defines what the menu needs from the screen hosting it: favorite state, loading an address,
 * forward navigation, refresh, new tabs, sharing, home-screen shortcuts, in-page search and
 * launching activities.
 */
package com.obrizo.browser.ui.main.menu

import android.content.Intent
import androidx.lifecycle.LiveData
import com.obrizo.browser.data.entities.Tab

interface MenuParentViewModel {
    fun isCurrentUrlFavorite(): LiveData<Boolean>?
    fun setCurrentUrlFavorite(add: Boolean)
    fun startSearchInPage()
    fun runWebView(query: String)
    val hasWebcontent: Boolean
    fun shareCurrentUrl()
    fun goForward()
    fun startActivity(toStart: Intent)
    fun openNewTab(tab: Tab)
    fun addShortcutToHomeScreen()
    fun canGoForward(): Boolean
    fun onRefresh()
}
