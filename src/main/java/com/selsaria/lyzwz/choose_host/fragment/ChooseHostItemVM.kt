package com.selsaria.lyzwz.choose_host.fragment

import android.app.Application
import com.selsaria.lyzwz.base.BaseVM

/**
 * The tabs' own view model; adds nothing to BaseVM (the speakers live in the activity's
 * ChooseHostVM).
 */
class ChooseHostItemVM(application: Application) : BaseVM(application)
