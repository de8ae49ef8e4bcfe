// Stands in for the mobile-ffmpeg wrapper's com.mobile.ffmpeg.util.FFmpegAsyncUtils: runs Debian's
// /usr/bin/ffmpeg with the given arguments off the main thread; callbacks come on the main thread.
package com.mobile.ffmpeg.util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * execute() calls onFFmpegStart on the caller's thread. A daemon thread then runs ffmpeg, reads
 * its merged output for Duration and time= to post percent progress, and posts success or failure
 * with the whole log.
 */
public class FFmpegAsyncUtils {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private FFmpegExecuteCallback callback;

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    /** commands: ffmpeg's arguments without the program name, e.g. {"-i", in, out}. */
    public void execute(String[] commands) {
        FFmpegExecuteCallback cb = callback;
        cb.onFFmpegStart();
        Thread t = new Thread(() -> run(cb, commands), "ffmpeg");
        t.setDaemon(true);
        t.start();
    }

    private void run(FFmpegExecuteCallback cb, String[] commands) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-nostdin", "-hide_banner"));
        cmd.addAll(Arrays.asList(commands));
        StringBuilder log = new StringBuilder();
        int exit;
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            double duration = 0;
            int last = -1;
            // ffmpeg ends its progress lines with '\r', so lines are cut at either end mark.
            try (Reader out = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = out.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    String s = line.toString();
                    line.setLength(0);
                    log.append(s).append('\n');
                    Matcher d = DURATION.matcher(s);
                    if (duration == 0 && d.find()) duration = seconds(d);
                    Matcher t = TIME.matcher(s);
                    if (duration > 0 && t.find()) {
                        int progress = (int) Math.min(100, seconds(t) * 100 / duration);
                        if (progress != last) {
                            last = progress;
                            main.post(() -> cb.onFFmpegProgress(progress));
                        }
                    }
                }
                log.append(line);
            }
            exit = p.waitFor();
        } catch (IOException | InterruptedException e) {
            log.append(e);
            exit = -1;
        }
        String output = log.toString();
        if (exit == 0) main.post(() -> cb.onFFmpegSucceed(output));
        else main.post(() -> cb.onFFmpegFailed(output));
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
