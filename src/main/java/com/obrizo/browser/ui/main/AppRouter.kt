/*
 * Declares tab-opening, navigation and keyboard actions, plus an Observer that receives Intents.
 */
package com.obrizo.browser.ui.main

import android.content.Intent
import androidx.lifecycle.Observer
import com.obrizo.browser.data.entities.Tab

interface AppRouter {
    fun openNewTab(tab: Tab)
    fun closeKeyboard()
    fun openKeyboard()
    fun goBackHome()
    fun goBackTabs()
    fun onBackPressed()
    val startActivityObserver: Observer<Intent>
}
