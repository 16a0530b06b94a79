/*
 * Lets Room store string lists, such as a tab's history, as JSON text columns through one shared
 * Gson instance.
 */
package com.obrizo.browser.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A Json TypeConverter for Room entities
 */
object JsonTypeConverters {

    private val gson = Gson()
    @TypeConverter
    @JvmStatic
    fun toStringList(value: String?): List<String>? {
        if(value == null) return null
        // The TypeToken keeps the generic element type, so Gson builds a list of strings.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromListString(value: List<String>?): String {
        // A null list becomes the JSON text null, not a SQL NULL.
        return gson.toJson(value)
    }
}
