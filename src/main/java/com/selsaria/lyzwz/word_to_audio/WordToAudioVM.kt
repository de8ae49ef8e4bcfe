package com.selsaria.lyzwz.word_to_audio

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM

class WordToAudioVM(app: Application) : BaseVM(app) {
    /** The text to speak; bound into etInfo, and the activity's text watcher writes edits back. */
    val msg = MutableLiveData("")
    val backSuccess = MutableLiveData(false)

    fun ivBack(view: View?) {
        backSuccess.value = true
    }
}
