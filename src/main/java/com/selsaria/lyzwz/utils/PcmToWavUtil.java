package com.selsaria.lyzwz.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps raw PCM (16 kHz, mono, signed 16-bit little-endian, as the recorder writes it) in a
 * 44-byte WAV header.
 */
public class PcmToWavUtil {

    private final int sampleRate;
    private final int channels;

    public PcmToWavUtil() {
        this(16000, 1);
    }

    public PcmToWavUtil(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    /** Failures are only printed; the output is then missing or partial. */
    public void pcmToWav(String inFilename, String outFilename) {
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            long dataLen = in.getChannel().size();
            out.write(header(dataLen));
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] header(long dataLen) {
        long byteRate = 16L * sampleRate * channels / 8;
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, dataLen + 36);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);              // fmt chunk size
        h[20] = 1;                      // PCM
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (2 * channels);  // block align
        h[34] = 16;                     // bits per sample
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putInt(h, 40, dataLen);
        return h;
    }

    private static void putInt(byte[] b, int off, long v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) ((v >> (8 * i)) & 0xff);
        }
    }
}
