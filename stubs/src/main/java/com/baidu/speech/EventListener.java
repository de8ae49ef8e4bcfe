// Stands in for Baidu speech SDK's com.baidu.speech.EventListener: receives the recognizer's events
// (name, JSON params) as sent by the stand-in EventManager.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
