/*
 * Holds browser-wide state. The current tab's id is saved in shared preferences, while its
 * incognito flag is kept only in memory. A dark-mode flag is exposed as LiveData: it is seeded
 * from the stored preference and updated whenever a new color mode is saved.
 */
package com.obrizo.browser.data.local

import androidx.lifecycle.MutableLiveData
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.utils.Constants

/**
 * Represents the current state of the browser
 */
class CurrentState(private val sharedPref: SharedPrefLocal) {

    var isIncognito = false
        private set

    val darkMode : MutableLiveData<Boolean> = MutableLiveData()
    init {
        darkMode.value = sharedPref.isDarkMode()
    }
    fun updateCurrentTab(tab: Tab) {
        sharedPref.currentTabId = tab.id
        // A tab whose incognito flag is null counts as a normal tab.
        isIncognito = tab.isIncognito?:false
    }

    fun setColorMode(value: String) {
        sharedPref.colorMode = value
        // postValue can be called off the main thread; observers see true only for the dark-mode
        // constant.
        darkMode.postValue(value == Constants.DARK_MODE)
    }
}
