package com.selsaria.lyzwz.audio_trans

import android.app.Application
import android.app.Dialog
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AudioTransVM(app: Application) : BaseVM(app) {
    /**
     * ivBack sets this true; the activity finishes when it sees true.
     */
    var backSuccess = MutableLiveData<Boolean>()

    /**
     * Every translation of this visit, oldest first.
     */
    val transList = MutableLiveData<MutableList<AudioTransBean>>(mutableListOf())

    fun ivBack(view: View?) {
        backSuccess.value = true
    }

    /**
     * Translates text into to ("zh" or "en") through the server and appends text and its
     * translation to transList; a failure is only told.
     */
    fun trans(text: String, loadingDialog: Dialog, to: String) {
        loadingDialog.show()
        val map = mapOf("appexpId" to Cons.APPEXPID, "q" to text, "from" to "auto", "to" to to)
        mainService.translate(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.hide()
                if (it.statusCode == Cons.SUCCESS_CODE) {
                    transList.value = transList.value!!.apply { add(AudioTransBean(text, it.data)) }
                } else {
                    ToastUtil.showLong(mApp, it.message)
                }
            }, {
                loadingDialog.hide()
                ToastUtil.showLong(mApp, "翻译失败，请检查网络")
            })
    }
}
