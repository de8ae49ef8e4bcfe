/*
 * Carries five payment-request strings of an order reply in DataDTO, exposed only through getters.
 * data is null until set, so callers check getData before reading them.
 */
package com.selsaria.lyzwz.data;

/** Reply of app/mall/generatOrder with paymentType 2: the fields of a WeChat PayReq. */
public class WxOrderBean extends BaseResponse {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a String rather than a number, so no numeric parsing happens on it here.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
