/** An item pinned to speed dial: a row of the `speed_dial_item` table. */
package com.music.vivi.db.entities

data class SpeedDialItem(
    val id: String,
    val secondaryId: String? = null,
    val title: String,
    val subtitle: String?,
    val thumbnailUrl: String?,
    val type: String,
    val explicit: Boolean,
    val createDate: Long = System.currentTimeMillis(),
)
