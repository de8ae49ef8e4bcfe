// Stands in for Baidu speech SDK's com.baidu.speech.EventManager: commands ("asr.start", "asr.stop",
// "asr.cancel") go in through send, events come out to the registered listeners.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
