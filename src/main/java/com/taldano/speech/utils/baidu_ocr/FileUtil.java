/*
 * Reads a whole file into a byte array sized from the file's length. A missing path throws
 * FileNotFoundException with the path as its message.
 */
package com.taldano.speech.utils.baidu_ocr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** 百度 AI 示例：读取文件全部字节 */
public class FileUtil {

    public static byte[] readFileByBytes(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full or the stream ends.
            while (off < data.length && (len = in.read(data, off, data.length - off)) != -1) {
                off += len;
            }
            return data;
        }
    }
}
