/*
 * Reads a whole file into memory for the OCR request by copying it through Utils.copy into a byte
 * buffer. The stream is closed even when reading fails, and any IOException goes to the caller.
 */
package com.selsaria.lyzwz.utils.baidu_ocr;

import com.selsaria.lyzwz.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File reading for the OCR request, after Baidu's Java sample.
 */
public class FileUtil {

    public static byte[] readFileByBytes(String filePath) throws IOException {
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Utils.copy(in, out);
            return out.toByteArray();
        }
    }
}
