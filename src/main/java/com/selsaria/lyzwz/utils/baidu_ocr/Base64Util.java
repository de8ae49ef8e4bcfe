package com.selsaria.lyzwz.utils.baidu_ocr;

import android.util.Base64;

/**
 * Base64 without line breaks, as Baidu's OCR expects the "image" field.
 */
public class Base64Util {

    public static String encode(byte[] from) {
        return Base64.encodeToString(from, Base64.NO_WRAP);
    }
}
