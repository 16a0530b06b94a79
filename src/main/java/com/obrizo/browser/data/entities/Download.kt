package com.obrizo.browser.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A file downloaded from a page. The id is 0 until Room generates it on the first insert; the
 * filename is replaced by the DownloadManager's one once the download completes.
 */
@Entity(tableName = "Downloads")
class Download(
    var url: String?,
    var mimetype: String?,
    var filename: String?
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    var id: Long = 0

    var timestamp: Date? = Date()
}
