/*
 * Turns launch intents and user actions into browser tabs: each path builds or looks up a Tab, and
 * newTab stores it through the tab repository, then posts it on createTab for the screen to show.
 * The current tab is found by the id kept in shared preferences, so launch, reopen and back
 * handling all rely on that id. Back handling removes the current tab and moves to another one or
 * posts closeApp.
 */
package com.obrizo.browser.ui.main

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrizo.browser.R
import com.obrizo.browser.data.TabRepository
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.local.CurrentState
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.DynamicLinksRepository
import com.obrizo.browser.ui.widget.AddSearchWidgetActivity
import com.obrizo.browser.utils.Constants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainViewModel(
    private val repositoryTab: TabRepository,
    private val sharedPref: SharedPrefLocal,
    private val state: CurrentState,
    private val dynamicLinksRepository: DynamicLinksRepository,
    private val context: Context
) : ViewModel() {

    val createTab = MutableLiveData<Tab>()
    val intentToStart = MutableLiveData<Intent>()
    val closeApp = MutableLiveData<Boolean>()

    val darkMode: LiveData<Boolean> = state.darkMode

    // One fragment per 100 MB of available memory, never fewer than two
    val maxFragmentsCount: Int by lazy {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)
        // availMem is divided by 104857600 bytes (100 MB) and the fraction is dropped, so 350 MB
        // free gives 3, while 150 MB gives 1 and is raised to 2; the value is computed once, on
        // first read.
        Math.max(MODERATE_WEBVIEWS_COUNT, (memoryInfo.availMem / 104857600L).toInt())
    }

    companion object {
        const val MODERATE_WEBVIEWS_COUNT = 2
        const val MINIMAL_WEBVIEWS_COUNT = 1
    }

    fun loadAddSearchWidgetScreen() {
        // The widget screen intent is posted only when testAndSetFirstLaunch returns true.
        if (sharedPref.testAndSetFirstLaunch()) {
            intentToStart.postValue(Intent(context, AddSearchWidgetActivity::class.java))
        }
    }

    fun launchTabOnCreate(intent: Intent) = viewModelScope.launch {

        val uri = dynamicLinksRepository.getUrlFromIntent(intent)
        val shortcutUrl = intent.getStringExtra(Constants.KEY_SHORTCUT_URL)
        when {
            uri != null && (uri.contains("http://") || uri.contains("https://")) -> {
                val tab =
                    Tab(context.getString(R.string.new_tab), uri, true, false)
                newTab(tab)
            }
            intent.action == "widget" -> {
                val tab = Tab(
                    context.getString(R.string.new_tab),
                    "x-web-search://",
                    true,
                    false
                )
                newTab(tab)
            }
            shortcutUrl != null -> {
                val tab =
                    Tab(context.getString(R.string.new_tab), shortcutUrl, true, false)
                newTab(tab)
            }
            else -> {
                val tab = getCurrentTab() ?: Tab(context, false)
                newTab(tab)
            }
        }
    }

    fun openLastOpenedTab() = viewModelScope.launch {
        val currTab = (getCurrentTab() ?: Tab(context, false))
        newTab(currTab)
    }

    fun openFavorite(url: String?) {
        url?.let {
            newTab(Tab("", it, false, state.isIncognito))
        }
    }

    fun openHistoric(url: String?) {
        url?.let {
            newTab(Tab("", it, false, state.isIncognito))
        }
    }

    /**
     * The tab is stored before it is posted, so observers of createTab receive it only after the
     * repository call returns.
     */
    fun newTab(tab: Tab) = viewModelScope.launch {
        repositoryTab.newTab(tab)
        createTab.postValue(tab)
    }

    fun handleBack() = viewModelScope.launch {
        val currentTab = getCurrentTab()
        if (currentTab == null) {
            GlobalScope.launch { closeApp.postValue(true) }
        } else {
            // A null isIncognito counts as a regular tab.
            val isIncognitoTab = currentTab.isIncognito == true
            repositoryTab.delete(currentTab.id)
            // After the delete, the last tab of the same kind is taken; an incognito tab falls
            // back to the last regular tab, and with no tab left the app is asked to close.
            var newTab = repositoryTab.getLastTabCoR(isIncognitoTab)
            if (newTab == null && isIncognitoTab) {
                newTab = repositoryTab.getLastTabCoR(false)
            }
            if (newTab != null) {
                newTab(newTab)
            } else {
                closeApp.postValue(true)
            }
        }
    }

    /**
     * Looks the tab up by the id saved in shared preferences; a null result sends callers to a
     * fresh tab or to closing the app.
     */
    private suspend fun getCurrentTab(): Tab? {
        return repositoryTab.getCoR(sharedPref.currentTabId)
    }
}
