/*
 * Adds nothing to AudioCutVM; it only gives the screen its own view-model class.
 */
package com.selsaria.lyzwz.audio_type_trans

import android.app.Application
import com.selsaria.lyzwz.audio_cut.AudioCutVM

class AudioTypeTransVM(app: Application) : AudioCutVM(app)
