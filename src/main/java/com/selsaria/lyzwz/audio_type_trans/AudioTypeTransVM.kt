package com.selsaria.lyzwz.audio_type_trans

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM

class AudioTypeTransVM(app: Application) : BaseVM(app) {
    /**
     * ivBack sets this true; the activity finishes when it sees true.
     */
    var backSuccess = MutableLiveData<Boolean>()
    fun ivBack(view: View?) {
        backSuccess.value = true
    }
}
