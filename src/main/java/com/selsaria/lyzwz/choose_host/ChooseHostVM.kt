package com.selsaria.lyzwz.choose_host

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.selsaria.lyzwz.base.BaseVM

/** Shared by the activity and its tabs (the fragments get it from the activity). */
class ChooseHostVM(app: Application) : BaseVM(app) {
    /** The speakers of each tab: 0 基础音库, 1 精品音库. */
    val hostLists = listOf(
        listOf(
            HostBean("度小美", "0", "标准女声"),
            HostBean("度小宇", "1", "标准男声"),
            HostBean("度逍遥", "3", "情感男声"),
            HostBean("度丫丫", "4", "可爱童声")
        ),
        listOf(
            HostBean("度逍遥（精品）", "5003", "情感男声"),
            HostBean("度小鹿", "5118", "甜美女声"),
            HostBean("度博文", "106", "专业男播音"),
            HostBean("度小童", "110", "活泼童声"),
            HostBean("度小萌", "111", "软萌女声"),
            HostBean("度米朵", "103", "可爱女童"),
            HostBean("度小娇", "5", "情感女声")
        )
    )
    /** The chosen speaker; "0" until one is tapped. */
    val speaker = MutableLiveData("0")
    val backSuccess = MutableLiveData(false)

    fun ivBack(view: View?) {
        backSuccess.value = true
    }
}
