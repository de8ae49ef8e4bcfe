package com.selsaria.lyzwz.data

/** NUI sentence-end result (EVENT_SENTENCE_END): payload.result is the finished sentence. */
data class AliVoiceBean(
    val payload: Payload = Payload()
) {
    data class Payload(val result: String = "")
}
