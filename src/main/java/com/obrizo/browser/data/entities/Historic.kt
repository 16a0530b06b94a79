package com.obrizo.browser.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One history entry per url; a new visit only moves its date.
 */
@Entity(tableName = "Historic")
class Historic(
    var title: String?,
    @PrimaryKey var url: String,
    @ColumnInfo(name = "timestamp")
    var date: Date?
)
