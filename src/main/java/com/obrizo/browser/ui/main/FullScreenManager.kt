/*
 * Contract for showing a given View full screen and clearing it.
 */
package com.obrizo.browser.ui.main

import android.view.View

interface FullScreenManager {
    fun showViewInFullScreen(view: View)
    fun cleanFullScreenView()
}
