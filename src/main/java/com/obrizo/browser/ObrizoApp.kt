/*
 * Builds the app's shared services once when the process starts and keeps them as fields on the
 * Application, which other code reaches through the companion's INSTANCE. onCreate builds the Room
 * database and shared preferences first, because the API, the state and each repository are made
 * from them, and the tab, cookie and download repositories take DAOs from the database. Lingver is
 * set up last.
 */
package com.obrizo.browser

import android.app.Application
import android.content.Context
import com.yariksoffice.lingver.Lingver
import com.obrizo.browser.data.CookiesRepository
import com.obrizo.browser.data.DownloadManager
import com.obrizo.browser.data.TabRepository
import com.obrizo.browser.data.local.CurrentState
import com.obrizo.browser.data.local.room.AppDatabase
import com.obrizo.browser.data.local.room.buildDatabase
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import com.obrizo.browser.data.remote.APIRepository
import com.obrizo.browser.data.remote.DynamicLinksRepository

class ObrizoApp : Application() {

    /**
     * Every field is lateinit, so reading any of them before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database : AppDatabase
    lateinit var api: APIRepository
    lateinit var sharedPref: SharedPrefLocal
    lateinit var state: CurrentState
    lateinit var repositoryTab: TabRepository
    lateinit var repositoryCookies: CookiesRepository
    lateinit var repositoryDynamicLinks: DynamicLinksRepository
    lateinit var downloadManager: DownloadManager


    override fun onCreate() {
        super.onCreate()
        // This is set first so that anything built below that reads ObrizoApp.INSTANCE finds it.
        // Reading it before onCreate throws.
        INSTANCE = this
        database = buildDatabase(this)
        sharedPref = SharedPrefLocal(this)
        api = APIRepository(this, sharedPref)
        state = CurrentState(sharedPref)
        repositoryTab = TabRepository(database.tabDao(), database.tabThumbnailDao(), state)
        repositoryCookies = CookiesRepository(database.cookieDao(), sharedPref, this)
        repositoryDynamicLinks = DynamicLinksRepository(sharedPref)
        downloadManager = DownloadManager(this, database.downloadDao())
        // load default language
        // A saved language takes priority. Without one, Lingver picks its own default.
        if (sharedPref.isLangageInitialized())  Lingver.init(this, sharedPref.language)
        else Lingver.init(this)
    }

    companion object {
        lateinit var INSTANCE: ObrizoApp
    }

}
