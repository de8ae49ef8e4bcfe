// Baidu's ASR sample module (asrwakeup3 core) InFileStream, as this app changed it: the PCM file and
// the activity's showFinishDialog are set together; the stream posts true to it when the file ends.
package com.baidu.aip.asrwakeup3.core.inputstream;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class InFileStream {
    private static volatile String filename;
    private static volatile MutableLiveData<Boolean> showFinishDialog;

    /** The context is kept in the sample's signature only; nothing is read from assets here. */
    public static void setContext(Context context, String filename, MutableLiveData<Boolean> showFinishDialog) {
        InFileStream.filename = filename;
        InFileStream.showFinishDialog = showFinishDialog;
    }

    /** Called by the recognizer through its "infile" parameter: 16 kHz 16-bit mono PCM, read in real time. */
    public static InputStream create16kStream() {
        try {
            return new FileAudioInputStream(new FileInputStream(filename), showFinishDialog);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("PCM file not found: " + filename, e);
        }
    }
}
