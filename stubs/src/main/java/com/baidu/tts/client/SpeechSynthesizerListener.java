// Stands in for Baidu TTS SDK's com.baidu.tts.client.SpeechSynthesizerListener: synthesis (start, PCM
// data, finish) and playback (start, progress, finish) callbacks for one utterance id.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    /** data: 16 kHz 16-bit mono PCM; progress: characters synthesized so far; engineType 0 = online. */
    void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
