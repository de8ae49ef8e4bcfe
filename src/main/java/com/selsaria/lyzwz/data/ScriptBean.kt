package com.selsaria.lyzwz.data

/**
 * A saved script, one row of table scriptData (DataHelper). fromType tells the screen that made it
 * ("0" audio/record, "1" video to text, "2"/"7" video to audio, "3" text to audio, "4" format
 * conversion, "5" merge, "6" cut, "8" live record); "-99" marks a per-file draft.
 */
data class ScriptBean(
    val id: Long,
    val account: String?,
    val title: String?,
    val textCount: String?,
    val time: String?,
    val duration: String?,
    val path: String?,
    val content: String?,
    val fromType: String?
)
