package com.selsaria.lyzwz.video_to_audio

import android.app.Application
import com.selsaria.lyzwz.video_to_word.VideoToWordVM

/** The same texts, back and translation as video to text. */
class VideoToAudioVM(app: Application) : VideoToWordVM(app)
