/*
 * Keeps the app's settings and the last server initialization response in one private
 * SharedPreferences file, with each entry exposed as a property whose getter reads it and whose
 * setter writes it with apply(). Construction first copies values over from the default
 * preferences file, then removes an obsolete key. Changing the uuid or the active good deed
 * removes the stored init response, so the next initialization request is built without cached
 * versions. The two test-and-set methods return true once and store false at the same time.
 */
package com.obrizo.browser.data.local.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.obrizo.browser.data.remote.models.responses.InitResponse
import com.obrizo.browser.utils.Constants
import java.util.Locale

class SharedPrefLocal(context: Context) {


    companion object {
        private const val PREFS_NAME = "obrizo.Prefs"
        private const val KEY_UUID = "obrizo.UUID"
        private const val KEY_FIRST_LAUNCH = "obrizo.FIRST_LAUNCH"
        private const val KEY_COLOR_MODE = "obrizo.COLOR_MODE"
        private const val KEY_LANGUAGE = "obrizo.LANGUAGE"
        private const val KEY_INIT = "obrizo.KEY_INIT"
        private const val KEY_SHOULD_RESTORE_COOKIES = "obrizo.SHOULD_RESTORE_COOKIES"
        private const val KEY_ACTIVE_GOOD_DEEDTYPE = "obrizo.ACTIVE_GOOD_DEED_TYPE"
        private const val KEY_CURRENT_TAB_ID = "obrizo.CURRENT_TAB_ID"
    }

    /**
     * Must be assigned before the init block below, because migration reads and writes every
     * property through it, and Kotlin runs property initializers and init blocks in declaration
     * order.
     */
    private val sp: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Copies values from the former default shared preferences when no uuid is stored yet.
    private fun migration(context: Context) {
        // An empty uuid is taken to mean that nothing was copied yet. While the old file also has
        // no uuid, the uuid stays empty and this copy repeats on every construction.
        if (uuid == "") {
            val oldSp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            uuid = oldSp.getString("UUID", "") ?: ""
            if (oldSp.contains("language")) {
                language = oldSp.getString("language", Locale.getDefault().language) ?: Locale.getDefault().language
            }

            // Overwrites the color mode every time, and falls back to light mode when the old file
            // has no value.
            colorMode = oldSp.getString(Constants.COLOR_MODE_KEY, Constants.LIGHT_MODE)

            // Only a first-launch flag that is still true is changed. If the old file says the app
            // was already launched, the flag becomes false, so testAndSetFirstLaunch will not
            // report a first launch.
            if(firstLaunch){
                val alreadyLaunched = oldSp.getBoolean("appHaveBeenAlreadyLaunched",false)
                firstLaunch = !alreadyLaunched
            }
        }
        // Clean the shared pref key formerly used for dynamic links
        if (sp.contains("obrizo.DYNAMIC_LINK")) {
            sp.edit()
                .remove("obrizo.DYNAMIC_LINK")
                .apply()
        }
    }

    init {
        migration(context)
    }

    var uuid: String
        get() = sp.getString(KEY_UUID, "") ?: ""
        set(value) {
            // Writing the same value does nothing. A new value first removes the cached init
            // response, so the next initialize() builds its request without cached versions.
            if (value != uuid) {
                clearCache()
                sp.edit()
                    .putString(KEY_UUID, value)
                    .apply()
            }
        }

    var activeGoodDeed: String
        get() = sp.getString(KEY_ACTIVE_GOOD_DEEDTYPE, "") ?: ""
        set(value) {
            // Same rule as uuid: only a change clears the cached init response.
            if (value != activeGoodDeed) {
                clearCache()
                sp.edit()
                    .putString(KEY_ACTIVE_GOOD_DEEDTYPE, value)
                    .apply()
            }
        }

    var language: String
        get() = sp.getString(KEY_LANGUAGE, Locale.getDefault().language) ?: Locale.getDefault().language
        set(value) {
            sp.edit()
                .putString(KEY_LANGUAGE, value)
                .apply()
        }

    /**
     * The language getter always returns a value, with the device language as default, so this is
     * the only way to tell whether a language was actually stored.
     */
    fun isLangageInitialized() = sp.contains(KEY_LANGUAGE)

    var colorMode: String?
        get() = sp.getString(KEY_COLOR_MODE, Constants.LIGHT_MODE)
        set(value) {
            sp.edit()
                .putString(KEY_COLOR_MODE, value)
                .apply()
        }

    /**
     * An absent value reads as LIGHT_MODE, so this is false until dark mode is stored.
     */
    fun isDarkMode() = (colorMode == Constants.DARK_MODE)

    var init: InitResponse
        get() {
            // With nothing stored, the JSON "{}" is parsed, which gives an InitResponse built from
            // an empty object instead of null. A new Gson is created on every access.
            val initResponseStr = sp.getString(KEY_INIT, "{}")
            return Gson().fromJson(initResponseStr, InitResponse::class.java)
        }
        set(value) {
            val initResponseStr = Gson().toJson(value)
            sp.edit().putString(KEY_INIT, initResponseStr).apply()

        }

    /**
     * Removes only the stored init response and keeps every other setting.
     */
    fun clearCache() {
        sp.edit().remove(KEY_INIT).apply()
    }


    /**
     * Returns -1 when no tab id has been stored.
     */
    var currentTabId: Long
        get() = sp.getLong(KEY_CURRENT_TAB_ID, -1)
        set(value) {
            sp.edit()
                .putLong(KEY_CURRENT_TAB_ID, value)
                .apply()
        }

    private var firstLaunch: Boolean
        get() = sp.getBoolean(KEY_FIRST_LAUNCH, true)
        set(value) {
            sp.edit()
                .putBoolean(KEY_FIRST_LAUNCH, value)
                .apply()
        }

    /**
     * Returns true once while the stored flag is true, which is its default. It writes false
     * before returning, so every later call returns false.
     */
    fun testAndSetFirstLaunch(): Boolean {
        if (firstLaunch) {
            firstLaunch = false
            return true
        }
        return false
    }

    var shouldRestoreCookies: Boolean
        get() = sp.getBoolean(KEY_SHOULD_RESTORE_COOKIES, true)
        set(value) {
            sp.edit()
                .putBoolean(KEY_SHOULD_RESTORE_COOKIES, value)
                .apply()
        }

    /**
     * Same one-shot pattern as testAndSetFirstLaunch, but the public setter can set the flag back
     * to true so that a later restore is reported again.
     */
    fun testAndSetShouldRestoreCookies(): Boolean {
        if (shouldRestoreCookies) {
            shouldRestoreCookies = false
            return true
        }
        return false
    }



}
