package com.selsaria.lyzwz.audio_to_word

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM

class AudioToWordVM(app: Application) : BaseVM(app) {
    /** Title of the screen and of the saved script: the given title or the file name. */
    val title = MutableLiveData("")
    /** The recognised text; final results are appended and edits are copied back. */
    val msg = MutableLiveData("")
    val backSuccess = MutableLiveData(false)

    fun ivBack(view: View?) {
        backSuccess.value = true
    }
}
