package com.selsaria.lyzwz.data;

/**
 * Envelope of every API reply: {"statusCode":200,"message":"...","data":...}. The beans with data
 * extend it.
 */
public class BaseResponse {
    private int statusCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
