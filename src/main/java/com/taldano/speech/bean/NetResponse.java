/*
 * Generic reply with a status code, a message, typed data and a token, all read-only through
 * getters.
 */
package com.taldano.speech.bean;

/**
 * 自有服务器接口返回
 */
public class NetResponse<T> {

    private int statusCode;
    private String message;
    private T data;
    private String token;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
