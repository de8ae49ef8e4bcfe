package com.selsaria.lyzwz.data;

/**
 * Reply of app/member/u/login (phone or WeChat). data is the user, stored as JSON and read back
 * as UserInfoBean.DataDTO, so it is that type.
 */
public class LoginBean extends BaseResponse {
    private UserInfoBean.DataDTO data;

    public UserInfoBean.DataDTO getData() {
        return data;
    }
}
