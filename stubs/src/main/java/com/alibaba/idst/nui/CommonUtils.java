// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.CommonUtils: the workspace the SDK copies its
// model into (here only made; the model used is pocketsphinx's).
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        File dir = new File(getModelPath(context));
        return dir.isDirectory() || dir.mkdirs();
    }
}
