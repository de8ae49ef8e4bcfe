package com.selsaria.lyzwz.record_to_word

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM

class RecordToWordVM(app: Application) : BaseVM(app) {
    /** Finished sentences; partial results are shown after it without being stored. */
    val msg = MutableLiveData("")
    /** Label of the record button: 开始录音 or 停止录音. */
    val record = MutableLiveData("开始录音")
    /** Elapsed recording time as HH:mm:ss. */
    val time = MutableLiveData("00:00:00")
    /** True stops the timer at its next tick. */
    val stopTime = MutableLiveData(true)
    /** Id of the saved script: null before the first start, 0 while unsaved. */
    val saveId = MutableLiveData<Long>()
    val backSuccess = MutableLiveData(false)

    fun ivBack(view: View?) {
        backSuccess.value = true
    }
}
