// Stands in for the mobile-ffmpeg wrapper's com.mobile.ffmpeg.util.FFmpegExecuteCallback: what
// FFmpegAsyncUtils reports, on the main thread.
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {
    void onFFmpegStart();

    /** executeOutput: ffmpeg's log. */
    void onFFmpegSucceed(String executeOutput);

    void onFFmpegFailed(String executeOutput);

    /** progress: 0..100, from ffmpeg's time= against the input's duration. */
    void onFFmpegProgress(Integer progress);

    void onFFmpegCancel();
}
