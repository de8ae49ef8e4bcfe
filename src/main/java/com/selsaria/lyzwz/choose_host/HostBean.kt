package com.selsaria.lyzwz.choose_host

/** One voice of the speech synthesizer: speaker is its PARAM_SPEAKER value. */
data class HostBean(
    val name: String,
    val speaker: String,
    val desc: String
)
