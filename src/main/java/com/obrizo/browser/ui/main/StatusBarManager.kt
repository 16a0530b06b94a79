/*
 * Lets screens switch the status bar between light and dark and reach the host's action bar and
 * options menu.
 */
package com.obrizo.browser.ui.main

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

interface StatusBarManager {
    fun setDarkStatusBar()
    fun setLightStatusBar()
    fun getSupportActionBar(): ActionBar?
    fun setSupportActionBar(toolbar: Toolbar?)
    fun invalidateOptionsMenu()
}
