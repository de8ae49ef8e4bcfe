// Baidu's ASR sample module (asrwakeup3 core) FileAudioInputStream, as this app changed it: gives the
// PCM at the pace of a recording (20 ms a read) and posts true to showFinishDialog at the end.
package com.baidu.aip.asrwakeup3.core.inputstream;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public class FileAudioInputStream extends InputStream {
    private static final int BYTES_PER_MS = 16000 * 2 / 1000;
    private final InputStream in;
    private final MutableLiveData<Boolean> showFinishDialog;
    private long nextReadTime = -1;
    private boolean ended;

    public FileAudioInputStream(InputStream in, MutableLiveData<Boolean> showFinishDialog) {
        this.in = in;
        this.showFinishDialog = showFinishDialog;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        count = Math.min(count, BYTES_PER_MS * 20);
        long wait = nextReadTime - System.currentTimeMillis();
        if (nextReadTime > 0 && wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new InterruptedIOException("recognition cancelled");
            }
        }
        int r = in.read(buffer, offset, count);
        if (r == -1) {
            if (!ended && showFinishDialog != null) showFinishDialog.postValue(true);
            ended = true;
            return -1;
        }
        nextReadTime = System.currentTimeMillis() + r / BYTES_PER_MS;
        return r;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
