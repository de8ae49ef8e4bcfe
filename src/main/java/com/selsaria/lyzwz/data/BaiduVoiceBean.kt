package com.selsaria.lyzwz.data

/** Params of Baidu ASR "asr.partial": result_type "partial_result" or "final_result". */
data class BaiduVoiceBean(
    val result_type: String = "",
    val best_result: String = ""
)
