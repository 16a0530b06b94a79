/*
 * Checks that stored data survives upgrades. A hand-written version-1 SQLite file must open
 * through the app's database at version 3 with tabs, thumbnails and favorites intact.
 * SharedPrefLocal must copy an old default preferences file into its own file, and only when no
 * uuid is stored yet. Each test writes the old state first, then creates the app's objects and
 * reads the data back.
 */
package com.obrizo.browser.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.local.sharedpreferences.SharedPrefLocal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataKeptTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Writes a version-1 "Obrizo.db": Tab still holds its screenshot; the other tables as now. */
    private fun writeVersion1Database() {
        // getDatabasePath resolves the file that the app's database opens by this name, so these
        // tables are what the upgrade sees.
        val file = context.getDatabasePath("Obrizo.db")
        file.parentFile?.mkdirs()
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        db.execSQL("CREATE TABLE `cookies` (`domain` TEXT NOT NULL, `cookies` TEXT, PRIMARY KEY(`domain`))")
        db.execSQL("CREATE TABLE `Downloads` (`url` TEXT, `mimetype` TEXT, `filename` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER)")
        db.execSQL("CREATE TABLE `Favorites` (`title` TEXT, `url` TEXT NOT NULL, `timestamp` INTEGER, PRIMARY KEY(`url`))")
        db.execSQL("CREATE TABLE `Historic` (`title` TEXT, `url` TEXT NOT NULL, `timestamp` INTEGER, PRIMARY KEY(`url`))")
        db.execSQL("CREATE TABLE `Tab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `is_new` INTEGER, `is_incognito` INTEGER, `screenshot` BLOB)")
        // Tab 4 has a three-byte screenshot and tab 9 has none, so both the filled and the null
        // thumbnail are checked after the move.
        db.execSQL("INSERT INTO `Tab` VALUES (4, 'Deeds', 'https://search.example/deeds', 0, 0, ?)", arrayOf<Any>(byteArrayOf(1, 2, 3)))
        db.execSQL("INSERT INTO `Tab` VALUES (9, 'Private', 'https://search.example/p', 0, 1, NULL)")
        db.execSQL("INSERT INTO `Favorites` VALUES ('Fav', 'https://search.example/fav', 5)")
        // Setting the user version to 1 makes the next open run the upgrade from 1 to 3.
        db.version = 1
        db.close()
    }

    @Test
    fun version1DatabaseReachesVersion3WithThumbnailsAndEmptyHistory() {
        writeVersion1Database()
        // The app's own database, built by buildDatabase at start and not opened until now.
        val database = ObrizoApp.INSTANCE.database
        runBlocking {
            // getCoR is a suspend call, hence runBlocking; the !! fails the test if the tab was
            // lost.
            val tab = database.tabDao().getCoR(4)!!
            assertEquals("https://search.example/deeds", tab.url)
            // A migrated tab gets an empty history and index 0; the raw query below checks the
            // same values as stored column text.
            assertEquals(listOf<String>(), tab.history)
            assertEquals(0, tab.indexInHistory)
            assertEquals(true, database.tabDao().getCoR(9)!!.isIncognito)
            // The screenshot bytes now sit in the thumbnail table under the same id 4.
            assertArrayEquals(byteArrayOf(1, 2, 3), database.tabThumbnailDao().getCoR(4)!!.screenshot)
            assertNull(database.tabThumbnailDao().getCoR(9)!!.screenshot)
        }
        assertEquals(3, database.openHelper.readableDatabase.version)
        database.openHelper.readableDatabase.query("select history, index_in_history from Tab").use {
            // Both version-1 tabs are still there, and each has the text "[]" as history and 0 as
            // index.
            assertEquals(2, it.count)
            while (it.moveToNext()) {
                assertEquals("[]", it.getString(0))
                assertEquals(0, it.getInt(1))
            }
        }
        database.openHelper.readableDatabase.query("select url from Favorites").use {
            assertTrue(it.moveToFirst())
            assertEquals("https://search.example/fav", it.getString(0))
        }
    }

    private fun oldDefaultPrefs() =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    @Test
    fun oldDefaultPreferencesAreCopiedOnceWhenNoUuidIsStored() {
        oldDefaultPrefs().edit()
            .putString("UUID", "old-uuid")
            .putString("language", "fr")
            .putString("colorMode", "dark")
            .putBoolean("appHaveBeenAlreadyLaunched", true)
            .commit()
        // A dynamic link already stored in the new file; after the copy it must be gone.
        context.getSharedPreferences("obrizo.Prefs", Context.MODE_PRIVATE).edit()
            .putString("obrizo.DYNAMIC_LINK", "https://links.example/x").commit()

        val prefs = SharedPrefLocal(context)
        assertEquals("old-uuid", prefs.uuid)
        assertEquals("fr", prefs.language)
        assertTrue(prefs.isDarkMode())
        // The launch flag copied as true makes testAndSetFirstLaunch report a repeat launch.
        assertFalse(prefs.testAndSetFirstLaunch())
        assertFalse(context.getSharedPreferences("obrizo.Prefs", Context.MODE_PRIVATE).contains("obrizo.DYNAMIC_LINK"))

        // With a uuid stored, the old file is not read again.
        oldDefaultPrefs().edit().putString("UUID", "other").putString("colorMode", "light")
            .putString("language", "de").commit()
        // Only the new file now holds "dark"; the second instance reads it and ignores the old
        // file's "light", "de" and "other".
        prefs.colorMode = "dark"
        val again = SharedPrefLocal(context)
        assertEquals("old-uuid", again.uuid)
        assertEquals("fr", again.language)
        assertTrue(again.isDarkMode())
    }

    @Test
    fun oldFileWithoutLanguageOrLaunchFlagLeavesThemUnset() {
        oldDefaultPrefs().edit().putString("UUID", "u1").commit()
        val prefs = SharedPrefLocal(context)
        assertEquals("u1", prefs.uuid)
        // The old file holds only a uuid, so the language stays uninitialized, the colour mode
        // falls back to "light" and the first testAndSetFirstLaunch returns true.
        assertFalse(prefs.isLangageInitialized())
        assertEquals("light", prefs.colorMode)
        assertTrue(prefs.testAndSetFirstLaunch())
    }
}
