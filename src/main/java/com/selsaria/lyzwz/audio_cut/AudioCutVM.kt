package com.selsaria.lyzwz.audio_cut

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM

/** Also the view model of the other audio tools: only the back button. */
open class AudioCutVM(app: Application) : BaseVM(app) {
    /**
     * ivBack sets this true; the activity finishes when it sees true.
     */
    var backSuccess = MutableLiveData<Boolean>()
    fun ivBack(view: View?) {
        backSuccess.value = true
    }
}
