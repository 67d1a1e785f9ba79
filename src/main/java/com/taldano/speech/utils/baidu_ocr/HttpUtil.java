/*
 * Sends a form-encoded POST with the access token in the URL query and params as the UTF-8 body.
 * It returns the response body decoded as UTF-8, whatever the status code. Network failures
 * surface as exceptions; HTTP error codes do not.
 */
package com.taldano.speech.utils.baidu_ocr;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 百度 AI 示例：带 access_token 的表单 POST，返回响应正文 */
public class HttpUtil {

    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        URL url = new URL(requestUrl + "?access_token=" + accessToken);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Closing the output stream before getResponseCode completes the request body.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above the error stream is read, so the error body comes back as
            // text instead of getInputStream throwing.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // getErrorStream can be null when there is no body; the result is then an empty
            // string.
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        bos.write(buf, 0, len);
                    }
                }
            }
            return bos.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
