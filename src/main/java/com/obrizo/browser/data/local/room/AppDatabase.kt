/*
 * Declares the app's Room database of six entities at schema version 3 and builds it with the two
 * migrations that upgrade older installs step by step. Going from 1 to 2 moves tab screenshots out
 * of the Tab table into TabThumbnail. Going from 2 to 3 adds the columns that hold each tab's
 * navigation history. Callers get one DAO per table from the built database.
 */
package com.obrizo.browser.data.local.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obrizo.browser.data.entities.Cookie
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.data.entities.Favorite
import com.obrizo.browser.data.entities.Historic
import com.obrizo.browser.data.entities.Tab
import com.obrizo.browser.data.entities.TabThumbnail
import com.obrizo.browser.data.local.DateTypeConverter
import com.obrizo.browser.data.local.JsonTypeConverters
import com.obrizo.browser.data.local.dao.CookieDao
import com.obrizo.browser.data.local.dao.DownloadDao
import com.obrizo.browser.data.local.dao.FavoriteDao
import com.obrizo.browser.data.local.dao.HistoricDao
import com.obrizo.browser.data.local.dao.TabDao
import com.obrizo.browser.data.local.dao.TabThumbnailDao

/**
 * The Room database for this app
 */
@Database(
    entities = [
        Cookie::class,
        Download::class,
        Favorite::class,
        Historic::class,
        Tab::class,
        TabThumbnail::class
    ],
    version = 3
)
/**
 * These converters apply to every entity and DAO here, so Tab.history is stored as JSON text.
 */
@TypeConverters(DateTypeConverter::class, JsonTypeConverters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room generates the implementations behind these DAO accessors.
     */
    abstract fun cookieDao(): CookieDao
    abstract fun downloadDao(): DownloadDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun historicDao(): HistoricDao
    abstract fun tabDao(): TabDao
    abstract fun tabThumbnailDao() : TabThumbnailDao
}

/**
 * SQLite on older Android has no DROP COLUMN, so the Tab table is rebuilt without its screenshot
 * column.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //reconstruct Tab table putting thumbnail in separate TabThumbnail table
        database.execSQL("CREATE TABLE IF NOT EXISTS `TabThumbnail` (`screenshot` BLOB, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")

        // Renaming first keeps the old rows readable while the new table takes the Tab name.
        database.execSQL("ALTER TABLE `Tab` RENAME TO `Tab_old`;")
        database.execSQL("CREATE TABLE IF NOT EXISTS `Tab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `is_new` INTEGER, `is_incognito` INTEGER)")
        // Copying the ids unchanged keeps each tab matched to the thumbnail row inserted next.
        database.execSQL("INSERT INTO `Tab` (`id`, `title`, `url`, `is_new`, `is_incognito`) SELECT `id`, `title`, `url`, `is_new`, `is_incognito` FROM `Tab_old`;")
        // Every old tab gets a thumbnail row, even when its screenshot is null.
        database.execSQL("INSERT INTO `TabThumbnail` (`id`, `screenshot`) SELECT `id`, `screenshot` FROM `Tab_old`;")
        // The old table goes only after both copies are done, or the data would be lost.
        database.execSQL("DROP TABLE `Tab_old`;")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add the history columns to the existing Tab table
        database.execSQL("ALTER TABLE `Tab` ADD COLUMN `history` TEXT NOT NULL DEFAULT '[]'")
        // Existing rows take the defaults: the history '[]' parses as an empty list and the index
        // is 0. Both columns are NOT NULL to match Tab's non-null fields.
        database.execSQL("ALTER TABLE `Tab` ADD COLUMN `index_in_history` INTEGER NOT NULL DEFAULT '0'")
    }
}

/**
 * Room chains migrations, so a version 1 file runs 1 to 2 and then 2 to 3; without a path from the
 * stored version, opening fails.
 */
fun buildDatabase(context: Context): AppDatabase =
    Room.databaseBuilder(
        context,
        AppDatabase::class.java, "Obrizo.db"
    )
    .addMigrations(MIGRATION_1_2)
    .addMigrations(MIGRATION_2_3)
    .build()
