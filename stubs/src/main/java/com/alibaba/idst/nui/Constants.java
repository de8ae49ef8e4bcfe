// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.Constants: the enums RecordToWordAliActivity
// and the stand-in NativeNui use.
package com.alibaba.idst.nui;

public class Constants {
    public enum LogLevel { LOG_LEVEL_NONE }

    /** TYPE_P2T: push to talk, recognition runs from startDialog to stopDialog. */
    public enum VadMode { TYPE_P2T }

    /** What the app does with its recorder: OPEN starts it, PAUSE stops it, CLOSE releases it. */
    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiEvent {
        EVENT_SENTENCE_START, EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END,
        EVENT_TRANSCRIBER_COMPLETE, EVENT_ASR_ERROR
    }

    /** Voiceprint events: this stand-in has no voiceprint engine and raises none. */
    public enum NuiVprEvent { }
}
