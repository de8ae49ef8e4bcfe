// Stands in for Baidu TTS SDK's com.baidu.tts.chainofresponsibility.logger.LoggerProxy: switches the
// stand-in synthesizer's log lines (android.util.Log, tag "BaiduTTS") on or off.
package com.baidu.tts.chainofresponsibility.logger;

import android.util.Log;

public class LoggerProxy {
    private static volatile boolean printable;

    public static void printable(boolean enable) {
        printable = enable;
    }

    public static void d(String message) {
        if (printable) Log.d("BaiduTTS", message);
    }
}
