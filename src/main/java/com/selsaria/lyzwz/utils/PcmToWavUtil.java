package com.selsaria.lyzwz.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps raw PCM (16 kHz, mono, signed 16-bit little-endian, as the recorder writes it) in a
 * 44-byte WAV header.
 */
public class PcmToWavUtil {

    /** Failures are only printed; the output is then missing or partial. */
    public void pcmToWav(String inFilename, String outFilename) {
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            out.write(header(in.getChannel().size()));
            Utils.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static byte[] header(long dataLen) {
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, dataLen + 36);
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        putInt(h, 16, 16);              // fmt chunk size
        h[20] = 1;                      // PCM
        h[22] = 1;                      // mono
        putInt(h, 24, 16000);           // sample rate
        putInt(h, 28, 32000);           // byte rate
        h[32] = 2;                      // block align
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
