/*
 * Reuses AudioCutVM's back flag and ivBack unchanged for the merge screen.
 */
package com.selsaria.lyzwz.audio_merge

import android.app.Application
import com.selsaria.lyzwz.audio_cut.AudioCutVM

class AudioMergeVM(app: Application) : AudioCutVM(app)
