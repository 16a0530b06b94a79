/*
 * One row of cookie text per domain, which is the primary key.
 */
package com.obrizo.browser.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cookies")
class Cookie(
    @PrimaryKey(autoGenerate = false) var domain: String,
    var cookies: String?
)
