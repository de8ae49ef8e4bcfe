// Stands in for Baidu speech SDK's com.baidu.speech.EventManagerFactory: "asr" gives a recognizer that
// runs Debian's pocketsphinx (see AsrEventManager).
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        if (!"asr".equals(name)) throw new IllegalArgumentException("only \"asr\" is served: " + name);
        return new AsrEventManager();
    }
}
