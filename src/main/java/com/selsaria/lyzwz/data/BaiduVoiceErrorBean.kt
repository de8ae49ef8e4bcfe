package com.selsaria.lyzwz.data

/** Params of Baidu ASR "asr.finish"; origin_result.desc is the message shown to the user. */
data class BaiduVoiceErrorBean(
    val origin_result: OriginResult = OriginResult()
) {
    data class OriginResult(val desc: String = "")
}
