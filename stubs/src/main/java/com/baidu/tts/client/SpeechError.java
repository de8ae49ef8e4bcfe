// Stands in for Baidu TTS SDK's com.baidu.tts.client.SpeechError: the text of a synthesis error.
package com.baidu.tts.client;

public class SpeechError {
    public String description;

    public SpeechError(String description) {
        this.description = description;
    }
}
