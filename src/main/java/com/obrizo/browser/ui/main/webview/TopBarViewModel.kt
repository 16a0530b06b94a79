/*
 * Fixes the top bar style once, at construction, from the incognito and dark-mode flags, then
 * derives the search field's background drawable and text color from that style.
 */
package com.obrizo.browser.ui.main.webview

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.obrizo.browser.R

class TopBarViewModel(val isIncognito: Boolean, val darkMode: Boolean, val context: Context) : ViewModel() {
    enum class Styles {
        INCOGNITO,
        DARK,
        LIGHT
    }

    val searchViewBackgroundRes: Int
    val searchViewTextColor: Int
    val style: Styles

    init {
        // Incognito styling needs API 23 (M) or later. On older devices an incognito bar falls
        // back to dark or light depending on darkMode.
        style = if (isIncognito && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Styles.INCOGNITO
        } else if (darkMode) {
            Styles.DARK
        } else {
            Styles.LIGHT
        }

        // Incognito and dark use the same background, so only the text color tells them apart.
        searchViewBackgroundRes = if (style == Styles.LIGHT) {
            R.drawable.custom_webview_edit_text_search_light
        } else {
            R.drawable.custom_home_edit_text_search_dark
        }

        // Stores a resolved color value, not a resource id.
        searchViewTextColor = ContextCompat.getColor(
                context,
                 when(style) {
                    Styles.LIGHT -> R.color.black
                     Styles.INCOGNITO -> R.color.white
                     Styles.DARK -> R.color.homeFakeSearchTextDarkMode
                 })
    }
}
