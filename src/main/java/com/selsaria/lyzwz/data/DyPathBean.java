package com.selsaria.lyzwz.data;

/** Reply of app/tool/getPathFromDy: data is a playable media URL for the shared link. */
public class DyPathBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
