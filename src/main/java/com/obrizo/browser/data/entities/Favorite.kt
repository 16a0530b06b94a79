package com.obrizo.browser.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Keyed by url, so a page is a favorite at most once.
 */
@Entity(tableName = "Favorites")
class Favorite(
    var title: String?,
    @PrimaryKey var url: String
) {
    var timestamp: Date? = Date()
}
