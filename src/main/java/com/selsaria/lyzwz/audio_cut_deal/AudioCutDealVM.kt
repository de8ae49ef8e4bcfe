/*
 * Reuses AudioCutVM's back flag and ivBack unchanged for the cut screen.
 */
package com.selsaria.lyzwz.audio_cut_deal

import android.app.Application
import com.selsaria.lyzwz.audio_cut.AudioCutVM

class AudioCutDealVM(app: Application) : AudioCutVM(app)
