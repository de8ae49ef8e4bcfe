/*
 * Empty view model used by all three audio list fragments.
 */
package com.selsaria.lyzwz.import_audio.fragment

import android.app.Application
import com.selsaria.lyzwz.base.BaseVM

class ImportAudioItemVM(application: Application) : BaseVM(application) {

}
