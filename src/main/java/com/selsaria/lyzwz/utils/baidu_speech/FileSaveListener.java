/*
 * Collects the PCM chunks a speech synthesizer delivers for one save job into a single file, then
 * turns that file into an mp3 and a script record. The synthesizer callbacks drive it in order:
 * the start of chunk "0" opens the stream, data callbacks append bytes, and the finish of the last
 * chunk closes it and posts the encoding to the handler. The done flag and the out stream are the
 * shared state that gate each callback that does work, so completion or failure ends the job for
 * good. Results reach the user through the loading dialog, a toast and a what-0 message.
 */
package com.selsaria.lyzwz.utils.baidu_speech;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.selsaria.lyzwz.data.ScriptBean;
import com.selsaria.lyzwz.db.DataHelper;
import com.selsaria.lyzwz.utils.TimeUtils;
import com.selsaria.lyzwz.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves synthesized speech, after Baidu's sample of the same name. The chunks "0".."lastIndex"
 * (16 kHz mono 16-bit PCM) are appended to one file in destDir; after the last one it is encoded
 * to <external files>/<name>.mp3 and recorded as a type "3" script titled "<name>.mp3" (the id of
 * a script with that title is reused, so saving under the same name overwrites it). Works once:
 * later callbacks are ignored. Status lines go to handler as what 0.
 */
public class FileSaveListener implements SpeechSynthesizerListener {

    private final Handler handler;
    private final Context context;
    private final Dialog loadingDialog;
    /**
     * Kept as a string so it compares directly with the utterance ids the callbacks receive; for
     * example, lastIndex 4 becomes "4".
     */
    private final String lastIndex;
    private final String name;
    private final String content;
    private final String account;
    private final File pcmFile;
    /**
     * Null until chunk "0" starts; the data and finish callbacks do nothing while it is null.
     */
    private FileOutputStream out;
    /**
     * Set once, on success or on failure, and never cleared, so an instance serves one save only.
     */
    private boolean done;

    public FileSaveListener(Handler handler, String destDir, Context context, Dialog loadingDialog,
                            int lastIndex, String name, String content, String account) {
        this.handler = handler;
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.lastIndex = String.valueOf(lastIndex);
        this.name = name;
        this.content = content;
        this.account = account;
        // A null destDir falls back to the app's cache directory; the PCM file is named after the
        // script.
        this.pcmFile = new File(destDir != null ? destDir : context.getCacheDir().getAbsolutePath(), name + ".pcm");
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        // "0" is the first chunk; the "-1" lead-in spoken before it is not saved.
        if (!done && out == null && "0".equals(utteranceId)) {
            try {
                // FileOutputStream opens without append, so PCM left from an earlier save with
                // this name is truncated.
                out = new FileOutputStream(pcmFile);
            } catch (IOException e) {
                fail("创建文件失败：" + e.getMessage());
            }
        }
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress, int engineType) {
        // Chunks that arrive before chunk "0" opens the stream are dropped, and so is the "-1"
        // lead-in.
        if (done || out == null || "-1".equals(utteranceId)) {
            return;
        }
        try {
            out.write(data);
        } catch (IOException e) {
            fail("写入文件失败：" + e.getMessage());
        }
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        if (done || out == null || !lastIndex.equals(utteranceId)) {
            return;
        }
        // done is set before closing so that later data or error callbacks for this job are
        // ignored.
        done = true;
        close();
        // toMp3 runs later on the handler's looper rather than inside this callback.
        handler.post(this::toMp3);
    }

    @Override
    public void onSpeechStart(String utteranceId) {
    }

    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
    }

    @Override
    public void onError(String utteranceId, SpeechError speechError) {
        // Errors for the "-1" lead-in are ignored because nothing from it is saved.
        if (!done && !"-1".equals(utteranceId)) {
            fail("合成失败：" + (speechError == null ? "" : speechError.description));
        }
    }

    /** On the main thread: PCM -> mp3 with ffmpeg, then the script record. */
    private void toMp3() {
        File mp3 = new File(context.getExternalFilesDir(""), name + ".mp3");
        // Removes an earlier mp3 of the same name so that the encoder writes a fresh file.
        mp3.delete();
        // Raw PCM has no header, so the format (signed 16-bit little-endian), the sample rate
        // 16000 and one channel must come before -i; the output format is set to mp3.
        String[] arguments = {"-f", "s16le", "-ar", "16000", "-ac", "1", "-i", pcmFile.getAbsolutePath(),
                "-f", "mp3", mp3.getAbsolutePath()};
        FFmpegAsyncUtils ffmpeg = new FFmpegAsyncUtils();
        ffmpeg.setCallback(new FFmpegExecuteCallback() {
            @Override
            public void onFFmpegStart() {
            }

            @Override
            public void onFFmpegSucceed(String executeOutput) {
                // Duration in whole seconds: 16000 samples x 2 bytes x 1 channel = 32000 bytes per
                // second, so an 80000-byte file gives 2 and the remainder is dropped. The PCM is
                // measured here, before the next line deletes it.
                saveScript(mp3.getAbsolutePath(), pcmFile.length() / 32000);
                pcmFile.delete();
                loadingDialog.hide();
                ToastUtil.showLong(context, "保存成功，已存入文件库");
                send("saved " + mp3.getAbsolutePath());
            }

            @Override
            public void onFFmpegFailed(String executeOutput) {
                pcmFile.delete();
                loadingDialog.hide();
                ToastUtil.showLong(context, "保存失败");
                send("ffmpeg failed " + executeOutput);
            }

            @Override
            public void onFFmpegProgress(Integer progress) {
            }

            @Override
            public void onFFmpegCancel() {
            }
        });
        ffmpeg.execute(arguments);
    }

    /**
     * The id starts as the current time and takes the id of any stored script with the same title;
     * if several match, the last one wins. The record stores the text length as its count, a
     * timestamp, the formatted duration, the path, the text and type "3".
     */
    private void saveScript(String path, long seconds) {
        String title = name + ".mp3";
        long id = System.currentTimeMillis();
        for (ScriptBean bean : DataHelper.Companion.getScriptData(context)) {
            if (title.equals(bean.getTitle())) {
                id = bean.getId();
            }
        }
        DataHelper.Companion.putScriptData(context, new ScriptBean(id, account, title,
                String.valueOf(content.length()), String.valueOf(System.currentTimeMillis()),
                TimeUtils.getDuration(seconds), path, content, "3"));
    }

    /**
     * Closes and removes the partial PCM, hides the dialog on the handler's looper and reports
     * msg. It also works when out was never opened, because close skips a null stream.
     */
    private void fail(String msg) {
        done = true;
        close();
        pcmFile.delete();
        handler.post(() -> {
            loadingDialog.hide();
            ToastUtil.showLong(context, "保存失败");
        });
        send(msg);
    }

    private void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void send(String text) {
        // The text travels as the message's obj with what 0; whoever owns the handler decides what
        // to do with it.
        handler.sendMessage(Message.obtain(handler, 0, text));
    }
}
