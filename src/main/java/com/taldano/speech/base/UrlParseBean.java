/*
 * Reply filled by Gson, carrying a status code, a message and a nested Data whose only value is a
 * video URL.
 */
package com.taldano.speech.base;

/**
 * 视频链接解析结果（web/app/mv/u/urlParse）
 */
public class UrlParseBean {

    private int statusCode;
    private String message;
    private Data data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply carried no data member.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
