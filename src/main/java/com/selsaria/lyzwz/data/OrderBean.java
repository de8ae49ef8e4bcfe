package com.selsaria.lyzwz.data;

/** Reply of app/mall/generatOrder with paymentType 1: data is the Alipay order string. */
public class OrderBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
