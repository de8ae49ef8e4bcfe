// Part of the stand-in for Baidu's speech SDK (com.baidu.speech): the "asr" EventManager. It reads the
// 16 kHz 16-bit mono PCM named by "infile", hands it to pocketsphinx and sends the SDK's events.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.PocketSphinx;

/**
 * Unlike Baidu's SDK, which recognizes through Baidu's online service, recognition here runs on
 * the device, so no app id, key or secret is ever checked.
 */
class AsrEventManager implements EventManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private Session session;

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only the three commands named below do anything; any other command is ignored. Unlike the
     * SDK, data, offset and length are never read.
     */
    @Override
    public synchronized void send(String name, String params, byte[] data, int offset, int length) {
        switch (name) {
            case "asr.start":
                if (session != null) session.cancel();
                session = new Session(params);
                session.start();
                break;
            case "asr.stop": // no more audio; what was heard is still reported
                if (session != null) session.stopped = true;
                break;
            case "asr.cancel": // drop everything, report nothing more
                if (session != null) session.cancel();
                session = null;
                break;
            default:
                break;
        }
    }

    /** One recognition from "asr.start" to "asr.exit". */
    private class Session extends Thread implements PocketSphinx.Listener {
        private final String params;
        private final String sn = UUID.randomUUID().toString();
        volatile boolean stopped;
        private volatile boolean cancelled;
        private volatile PocketSphinx sphinx;
        private boolean begun;

        Session(String params) {
            super("baidu-asr");
            setDaemon(true);
            this.params = params;
        }

        void cancel() {
            cancelled = true;
            stopped = true;
            if (sphinx != null) sphinx.cancel();
            interrupt();
        }

        @Override
        public void run() {
            InputStream audio;
            try {
                audio = open(new JSONObject(params == null ? "{}" : params).optString("infile"));
            } catch (Exception e) {
                emit("asr.finish", finish(3, 3001, "Audio input failed: " + e));
                emit("asr.exit", "{}");
                return;
            }
            emit("asr.ready", "{}");
            try (InputStream in = audio) {
                sphinx = new PocketSphinx(this);
                byte[] buf = new byte[3200];
                int n;
                while (!stopped && (n = in.read(buf)) > 0) sphinx.write(buf, 0, n);
                sphinx.finish();
            } catch (Exception e) {
                if (sphinx != null) sphinx.cancel();
                emit("asr.finish", finish(5, 5001, "Recognizer failed: " + e));
                emit("asr.exit", "{}");
                return;
            }
            if (!begun) emit("asr.finish", finish(7, 7001, "No recognition result match."));
            emit("asr.long-speech.finish", finish(0, 0, "Speech Recognized success."));
            emit("asr.exit", "{}");
        }

        /** "#pkg.Class.method()" names a static factory of the stream (as Baidu's SDK reads it), else a file path. */
        private InputStream open(String infile) throws Exception {
            // Unlike Baidu's SDK, which records from the microphone when no infile is given, here
            // such a start ends at once with an asr.finish error 3 and then asr.exit.
            if (infile.isEmpty()) throw new IllegalStateException("no \"infile\": there is no microphone here");
            if (!infile.startsWith("#")) return new FileInputStream(infile);
            String call = infile.substring(1).replace("()", "");
            int dot = call.lastIndexOf('.');
            Object stream;
            try {
                stream = Class.forName(call.substring(0, dot)).getMethod(call.substring(dot + 1)).invoke(null);
            } catch (InvocationTargetException e) {
                throw (Exception) e.getCause();
            }
            if (stream == null) throw new IllegalStateException(infile + " gave no stream");
            return (InputStream) stream;
        }

        @Override
        public void onPartial(String text) {
            if (!begun) {
                begun = true;
                emit("asr.begin", "{}");
            }
            emit("asr.partial", result("partial_result", text));
        }

        @Override
        public void onUtterance(String text) {
            emit("asr.partial", result("final_result", text));
            emit("asr.end", "{}");
            emit("asr.finish", finish(0, 0, "Speech Recognized success."));
        }

        private String result(String type, String text) {
            try {
                JSONObject origin = new JSONObject().put("sn", sn).put("err_no", 0).put("corpus_no", 0)
                        .put("result", new JSONObject().put("word", new JSONArray().put(text)));
                return new JSONObject().put("results_recognition", new JSONArray().put(text))
                        .put("origin_result", origin).put("error", 0)
                        .put("best_result", text).put("result_type", type).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        private String finish(int error, int subError, String desc) {
            try {
                JSONObject origin = new JSONObject().put("sn", sn).put("error", error)
                        .put("sub_error", subError).put("desc", desc);
                return new JSONObject().put("origin_result", origin).put("error", error)
                        .put("sub_error", subError).put("desc", desc).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Delivers on the main looper, unless this session was cancelled meanwhile. */
        private void emit(String name, String json) {
            main.post(() -> {
                if (cancelled) return;
                for (EventListener l : listeners) l.onEvent(name, json, null, 0, 0);
            });
        }
    }
}
