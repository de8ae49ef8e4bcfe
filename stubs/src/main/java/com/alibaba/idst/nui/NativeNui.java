// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.NativeNui (real-time transcription): between
// startDialog and stopDialog it pulls the app's PCM through onNuiNeedAudioData at the pace of a
// recording, hands it to Debian's pocketsphinx and reports partial and sentence-end results.
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import standin.PocketSphinx;

/**
 * Unlike the SDK, which streams the audio to Alibaba Cloud's speech service, recognition here runs
 * on the device. The ticket given to initialize only has to parse as JSON, so its credentials and
 * workspace are never read. Unlike the SDK, level and saveLog are ignored, so no log is written.
 */
public class NativeNui {
    private static final int SUCCESS = 0;
    private static final int ERROR = -1;

    private INativeNuiCallback callback;
    private boolean intermediate;
    private Dialog dialog;

    public synchronized int initialize(INativeNuiCallback callback, String parameters,
                                       Constants.LogLevel level, boolean saveLog) {
        try {
            new JSONObject(parameters);
        } catch (JSONException e) {
            return ERROR; // the app passes "" when it could not build its ticket
        }
        this.callback = callback;
        return SUCCESS;
    }

    /** Reads nls_config.enable_intermediate_result (off unless set, as in the SDK). */
    public synchronized int setParams(String params) {
        try {
            JSONObject nls = new JSONObject(params).optJSONObject("nls_config");
            intermediate = nls != null && nls.optBoolean("enable_intermediate_result");
            return SUCCESS;
        } catch (JSONException e) {
            return ERROR;
        }
    }

    /**
     * Unlike the SDK, mode and params are ignored here, so every dialog is handled as push to
     * talk, using the setting from the last setParams call.
     */
    public synchronized int startDialog(Constants.VadMode mode, String params) {
        if (callback == null) return ERROR;
        if (dialog != null) dialog.cancel();
        dialog = new Dialog(callback, intermediate);
        dialog.start();
        return SUCCESS;
    }

    /** Stops pulling audio; what was heard is still reported. */
    public synchronized int stopDialog() {
        if (dialog == null) return ERROR;
        dialog.stopped = true;
        return SUCCESS;
    }

    /** Ends any dialog, then tells the app (on this thread) to close its recorder. */
    public synchronized int release() {
        if (callback == null) return ERROR;
        if (dialog != null) dialog.cancel();
        dialog = null;
        INativeNuiCallback cb = callback;
        callback = null;
        cb.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        return SUCCESS;
    }

    private static class Dialog extends Thread implements PocketSphinx.Listener {
        private static final int BYTES_PER_MS = 16000 * 2 / 1000;
        private final INativeNuiCallback callback;
        private final boolean intermediate;
        private final String taskId = UUID.randomUUID().toString().replace("-", "");
        private final long startTime = System.currentTimeMillis();
        volatile boolean stopped;
        private volatile boolean cancelled;
        private volatile PocketSphinx sphinx;
        private int index = 0;
        private boolean inSentence;
        private long sentenceStart;

        Dialog(INativeNuiCallback callback, boolean intermediate) {
            super("nui-dialog");
            setDaemon(true);
            this.callback = callback;
            this.intermediate = intermediate;
        }

        void cancel() {
            cancelled = true;
            stopped = true;
            if (sphinx != null) sphinx.cancel();
            interrupt();
            try {
                join(2000);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void run() {
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            try {
                sphinx = new PocketSphinx(this);
                byte[] buf = new byte[BYTES_PER_MS * 40];
                long next = System.currentTimeMillis();
                while (!stopped) {
                    int n = callback.onNuiNeedAudioData(buf, buf.length);
                    if (n > 0) {
                        sphinx.write(buf, 0, n);
                        callback.onNuiAudioRMSChanged(db(buf, n));
                    }
                    // Audio is taken at the rate it is recorded; with none, look again after 40 ms.
                    next = Math.max(next, System.currentTimeMillis()) + (n > 0 ? n / BYTES_PER_MS : 40);
                    long wait = next - System.currentTimeMillis();
                    if (wait > 0) Thread.sleep(wait);
                }
                if (cancelled) return;
                callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
                sphinx.finish();
                if (!cancelled) event(Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE, "TranscriptionCompleted", null);
            } catch (Exception e) {
                if (sphinx != null) sphinx.cancel();
                if (cancelled) return;
                callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
                event(Constants.NuiEvent.EVENT_ASR_ERROR, "TaskFailed", null);
            }
        }

        @Override
        public void onPartial(String text) {
            if (!inSentence) {
                inSentence = true;
                index++;
                sentenceStart = System.currentTimeMillis() - startTime;
                event(Constants.NuiEvent.EVENT_SENTENCE_START, "SentenceBegin", null);
            }
            if (intermediate) event(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, "TranscriptionResultChanged", text);
        }

        @Override
        public void onUtterance(String text) {
            if (!inSentence) onPartial(text.trim());
            inSentence = false;
            event(Constants.NuiEvent.EVENT_SENTENCE_END, "SentenceEnd", text);
        }

        /** {"header":{...},"payload":{"index":..,"time":..,"result":..}} as the SDK's transcriber sends. */
        private void event(Constants.NuiEvent event, String name, String result) {
            if (cancelled) return;
            try {
                JSONObject header = new JSONObject().put("namespace", "SpeechTranscriber").put("name", name)
                        .put("status", event == Constants.NuiEvent.EVENT_ASR_ERROR ? 40000000 : 20000000)
                        .put("task_id", taskId).put("message_id", UUID.randomUUID().toString().replace("-", ""));
                JSONObject payload = new JSONObject().put("index", index)
                        .put("time", System.currentTimeMillis() - startTime).put("begin_time", sentenceStart);
                if (result != null) payload.put("result", result);
                String json = new JSONObject().put("header", header).put("payload", payload).toString();
                callback.onNuiEventCallback(event, SUCCESS, 0, null, new AsrResult(json));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private static float db(byte[] pcm, int n) {
            double sum = 0;
            for (int i = 0; i + 1 < n; i += 2) {
                int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (double) s * s;
            }
            double rms = Math.sqrt(sum / Math.max(1, n / 2));
            return rms < 1 ? -160f : (float) (20 * Math.log10(rms / 32768));
        }
    }
}
