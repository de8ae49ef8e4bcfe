/*
 * Holds the member profile reply as read-only fields in DataDTO. setIsVip is the only setter, so
 * isVip is the one field callers can change after the object is built.
 */
package com.selsaria.lyzwz.data;

/**
 * Reply of app/member/memberInfo. Its DataDTO is also what login stores as JSON under
 * Cons.USER_INFO.
 */
public class UserInfoBean extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String account;
        private String nickname;
        private String avatar;
        /**
         * An unset isVip reads as 0 because it is a primitive int, while the String fields such as
         * vipEndTime are null when unset.
         */
        private int isVip;
        private String vipEndTime;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }
    }
}
