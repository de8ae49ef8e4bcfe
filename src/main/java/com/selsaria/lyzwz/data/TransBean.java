package com.selsaria.lyzwz.data;

/** Reply of app/tool/translate: data is the translated text. */
public class TransBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
