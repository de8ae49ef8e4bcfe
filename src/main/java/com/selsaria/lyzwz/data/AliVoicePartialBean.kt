package com.selsaria.lyzwz.data

/** NUI intermediate result (EVENT_ASR_PARTIAL_RESULT): payload.result is the current guess. */
data class AliVoicePartialBean(
    val payload: Payload = Payload()
) {
    data class Payload(val result: String = "")
}
