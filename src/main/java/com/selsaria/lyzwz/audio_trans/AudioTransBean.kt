package com.selsaria.lyzwz.audio_trans

/** One row of the voice translation list: what was recognised and its translation. */
data class AudioTransBean(val source: String, val result: String)
