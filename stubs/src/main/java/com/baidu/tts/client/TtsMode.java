// Stands in for Baidu TTS SDK's com.baidu.tts.client.TtsMode; the stand-in synthesizer runs espeak-ng
// locally whatever the mode.
package com.baidu.tts.client;

public enum TtsMode { ONLINE }
