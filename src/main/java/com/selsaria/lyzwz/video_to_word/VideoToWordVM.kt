package com.selsaria.lyzwz.video_to_word

import android.app.Application
import android.app.Dialog
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.selsaria.lyzwz.base.BaseVM
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.data.UserInfoBean
import com.selsaria.lyzwz.utils.MD5
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class VideoToWordVM(app: Application) : BaseVM(app) {
    /** The recognised text; the activity appends final results and copies edits back. */
    val msg = MutableLiveData("")
    /** The translation of msg, shown under it (hidden while empty). */
    val transResult = MutableLiveData("")
    /** True once there is a result, which unlocks the action row. */
    val finishSuccess = MutableLiveData(false)
    val backSuccess = MutableLiveData(false)

    fun ivBack(view: View?) {
        backSuccess.value = true
    }

    /** Translates text into `to` ("zh" or "en") through the server and puts it in transResult. */
    fun trans(text: String, loadingDialog: Dialog, to: String) {
        loadingDialog.show()
        val map = memberParams("app/tool/translate")
        map["q"] = text
        map["from"] = "auto"
        map["to"] = to
        mainService.translate(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.hide()
                if (it.statusCode == Cons.SUCCESS_CODE) {
                    transResult.value = it.data
                } else {
                    ToastUtil.showLong(mApp, it.message)
                }
            }, {
                loadingDialog.hide()
                ToastUtil.showLong(mApp, "翻译失败，请稍后重试")
            })
    }

    /** appexpId plus the member fields (uid, facilityId, sign) the server checks for path. */
    protected fun memberParams(path: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["appexpId"] = Cons.APPEXPID
        val user = sp.getString(Cons.USER_INFO, "")
        if (!user.isNullOrEmpty()) {
            map["uid"] = Gson().fromJson(user, UserInfoBean.DataDTO::class.java).id
        }
        map["facilityId"] = Utils.getUniqueID(mApp)
        map["sign"] = MD5.getMessageDigest("www.vendor.example/$path")
        return map
    }
}
