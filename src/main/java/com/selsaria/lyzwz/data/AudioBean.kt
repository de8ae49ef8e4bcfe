package com.selsaria.lyzwz.data

/** An imported audio file, one row of table audioData (DataHelper.insertAudio / getAudio). */
data class AudioBean(
    val name: String,
    val time: String,
    val duration: String,
    val path: String
)
