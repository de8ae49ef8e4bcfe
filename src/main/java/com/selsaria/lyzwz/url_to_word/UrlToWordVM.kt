package com.selsaria.lyzwz.url_to_word

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.video_to_word.VideoToWordVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Video to text's texts and translation, plus resolving the shared link. */
class UrlToWordVM(app: Application) : VideoToWordVM(app) {
    /** Resolves a shared link to a playable media URL; the value is set only on success. */
    fun getPathFromDy(url: String): MutableLiveData<String> {
        val path = MutableLiveData<String>()
        val map = memberParams("app/tool/getPathFromDy")
        map["url"] = url
        mainService.getPathFromDy(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.statusCode == Cons.SUCCESS_CODE && !it.data.isNullOrBlank()) {
                    path.value = it.data
                } else {
                    ToastUtil.showLong(mApp, it.message ?: "链接解析失败")
                }
            }, {
                ToastUtil.showLong(mApp, "链接解析失败，请检查链接")
            })
        return path
    }
}
