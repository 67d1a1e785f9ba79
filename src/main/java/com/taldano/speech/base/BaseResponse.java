/*
 * Reply filled by Gson, holding a status code, a message and data of unfixed type, all read-only
 * through getters.
 */
package com.taldano.speech.base;

/**
 * 通用接口返回
 */
public class BaseResponse {

    private int statusCode;
    private String message;
    private Object data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
