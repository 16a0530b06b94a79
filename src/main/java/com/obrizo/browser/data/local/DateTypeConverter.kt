/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back, mapping null
 * to null both ways.
 */
package com.obrizo.browser.data.local

import androidx.room.TypeConverter
import java.util.Date

/**
 * A Date TypeConverter for Room entities
 */
object DateTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun toLong(value: Date?): Long? = value?.time
}
