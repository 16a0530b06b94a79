/*
 * One stored screenshot per id; the caller sets the id, since it is not generated.
 */
package com.obrizo.browser.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TabThumbnail(
    @PrimaryKey(autoGenerate = false) var id: Long = 0,
    var screenshot: ByteArray? = null
)
