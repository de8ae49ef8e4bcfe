// Stands in for Baidu TTS SDK's com.baidu.tts.client.SpeechSynthesizer: texts are voiced by Debian's
// espeak-ng, one at a time in the order queued; speak() also plays the PCM through an AudioTrack.
package com.baidu.tts.client;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Each speak or synthesize call captures the current generation and listener. A single daemon
 * worker then runs espeak-ng, turns its WAV into 16 kHz PCM and posts the synthesis callbacks; for
 * speak it also plays the PCM. stop() only bumps the generation, which drops queued work and any
 * callbacks not yet delivered. No server is involved, so the app id, keys and context are ignored.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_AUDIO_ENCODE = "aue";
    public static final String PARAM_AUDIO_RATE = "rate";
    /** The only output here: 16 kHz 16-bit mono PCM. */
    public static final String AUDIO_ENCODE_PCM = "pcm";
    public static final String AUDIO_BITRATE_PCM = "16000";

    private static final int RATE = 16000;
    private static final int CHUNK = RATE * 2 / 10; // 100 ms of PCM
    /** Baidu's male voices (度小宇, 度逍遥, 度博文, ...); the others get espeak-ng's female variant. */
    private static final String[] MALE = {"1", "3", "106", "4003", "4106", "4115", "5003"};
    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tts-espeak");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> params = new HashMap<>();
    private volatile int generation;
    private volatile SpeechSynthesizerListener listener;
    private AudioTrack track;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        // Always returns 0, because no engine is set up or authorized here; espeak-ng is started
        // anew for each text.
        return 0;
    }

    public int setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
        return 0;
    }

    /** Synthesizes and plays: onSynthesize* then onSpeechStart, onSpeechProgressChanged..., onSpeechFinish. */
    public int speak(String text, String utteranceId) {
        return queue(text, utteranceId, true);
    }

    /** Synthesizes only: onSynthesizeStart, onSynthesizeDataArrived (PCM)..., onSynthesizeFinish. */
    public int synthesize(String text, String utteranceId) {
        return queue(text, utteranceId, false);
    }

    /** Stops playback and drops every queued text; no more callbacks come for them. */
    public int stop() {
        generation++;
        return 0;
    }

    private int queue(String text, String id, boolean play) {
        final int gen = generation;
        final SpeechSynthesizerListener l = listener;
        final String[] args = espeakArgs(text);
        worker.execute(() -> {
            if (gen != generation) return;
            LoggerProxy.d("synthesize " + id + ": " + text);
            byte[] pcm;
            try {
                pcm = espeak(args, text);
            } catch (IOException | InterruptedException e) {
                post(gen, l, x -> x.onError(id, new SpeechError("espeak-ng failed: " + e.getMessage())));
                return;
            }
            int chars = text.length();
            post(gen, l, x -> x.onSynthesizeStart(id));
            for (int off = 0; off < pcm.length; off += CHUNK) {
                byte[] part = Arrays.copyOfRange(pcm, off, Math.min(pcm.length, off + CHUNK));
                int progress = (int) ((long) chars * Math.min(pcm.length, off + CHUNK) / pcm.length);
                post(gen, l, x -> x.onSynthesizeDataArrived(id, part, progress, 0));
            }
            post(gen, l, x -> x.onSynthesizeFinish(id));
            if (play) play(gen, l, id, pcm, chars);
        });
        return 0;
    }

    /** Writes the PCM to the AudioTrack 100 ms at a time, keeping to real time, unless stopped. */
    private void play(int gen, SpeechSynthesizerListener l, String id, byte[] pcm, int chars) {
        post(gen, l, x -> x.onSpeechStart(id));
        if (track == null) {
            try {
                track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(CHUNK, AudioTrack.getMinBufferSize(RATE,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)), AudioTrack.MODE_STREAM);
            } catch (RuntimeException e) {
                LoggerProxy.d("no AudioTrack, playback keeps time only: " + e);
            }
        }
        if (track != null) track.play();
        long next = System.currentTimeMillis();
        for (int off = 0; off < pcm.length && gen == generation; off += CHUNK) {
            int len = Math.min(CHUNK, pcm.length - off);
            if (track != null) track.write(pcm, off, len);
            int progress = (int) ((long) chars * (off + len) / pcm.length);
            post(gen, l, x -> x.onSpeechProgressChanged(id, progress));
            next += len * 1000L / (RATE * 2);
            try {
                long wait = next - System.currentTimeMillis();
                if (wait > 0) Thread.sleep(wait);
            } catch (InterruptedException e) {
                break;
            }
        }
        if (track != null) track.stop();
        post(gen, l, x -> x.onSpeechFinish(id));
    }

    private synchronized String[] espeakArgs(String text) {
        String per = params.getOrDefault(PARAM_SPEAKER, "0");
        // Baidu speaker ids select distinct voices, but here they only choose espeak-ng's male or
        // female variant, and Han script chooses cmn over en: per "3" with Chinese text gives
        // cmn+m3.
        String voice = (text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN)
                ? "cmn" : "en") + (Arrays.asList(MALE).contains(per) ? "+m3" : "+f3");
        // Baidu's 0..15 scales (5 = normal) onto espeak-ng's words per minute, pitch 0..99, amplitude 0..200.
        int spd = level(PARAM_SPEED), pit = level(PARAM_PITCH), vol = level(PARAM_VOLUME);
        // At the default level 5 this gives 175 words per minute, pitch 50 and amplitude 100;
        // level 15 gives 365, 99 and 200.
        return new String[]{"/usr/bin/espeak-ng", "--stdout", "-b", "1", "-v", voice,
                "-s", String.valueOf(80 + spd * 19), "-p", String.valueOf(Math.min(99, pit * 10)),
                "-a", String.valueOf(Math.min(200, vol * 20))};
    }

    private int level(String key) {
        try {
            return Math.max(0, Math.min(15, Integer.parseInt(params.getOrDefault(key, "5"))));
        } catch (NumberFormatException e) {
            return 5;
        }
    }

    /** Text in on stdin, WAV out on stdout; returns the samples as 16 kHz PCM. */
    private static byte[] espeak(String[] args, String text) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(args).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] wav;
        try (InputStream out = p.getInputStream()) {
            wav = out.readAllBytes();
        }
        if (p.waitFor() != 0) throw new IOException("exit code " + p.exitValue());
        return toPcm16k(wav);
    }

    /** Finds the fmt and data chunks of espeak-ng's WAV (its sizes may be unset) and resamples linearly. */
    private static byte[] toPcm16k(byte[] wav) throws IOException {
        int rate = 22050, pos = 12;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            int size = le32(wav, pos + 4);
            if (id.equals("fmt ")) rate = le32(wav, pos + 12);
            if (size < 0) break;
            if (id.equals("data")) {
                int start = pos + 8;
                int n = (wav.length - start) / 2;
                int outN = (int) ((long) n * RATE / rate);
                ByteArrayOutputStream out = new ByteArrayOutputStream(outN * 2);
                for (int i = 0; i < outN; i++) {
                    double x = (double) i * rate / RATE;
                    int a = (int) x;
                    int s0 = sample(wav, start, Math.min(a, n - 1)), s1 = sample(wav, start, Math.min(a + 1, n - 1));
                    int s = (int) Math.round(s0 + (s1 - s0) * (x - a));
                    out.write(s & 0xff);
                    out.write((s >> 8) & 0xff);
                }
                return out.toByteArray();
            }
            pos += 8 + size;
        }
        throw new IOException("espeak-ng gave no WAV data");
    }

    private static int le32(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8 | (b[i + 2] & 0xff) << 16 | (b[i + 3] & 0xff) << 24;
    }

    private static int sample(byte[] b, int start, int i) {
        return (short) ((b[start + 2 * i] & 0xff) | (b[start + 2 * i + 1] << 8));
    }

    /** Delivers on the main looper to the listener set when the text was queued, unless stop() came in between. */
    private void post(int gen, SpeechSynthesizerListener l, Consumer<SpeechSynthesizerListener> call) {
        main.post(() -> {
            if (gen == generation && l != null) call.accept(l);
        });
    }
}
