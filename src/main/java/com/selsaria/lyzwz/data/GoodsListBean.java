/*
 * Gson fills the plan list from the reply's data array by matching the private field names; the
 * class exposes getters only.
 */
package com.selsaria.lyzwz.data;

import java.util.List;

/** Reply of app/mall/u/goodsList: the VIP plans on sale. */
public class GoodsListBean extends BaseResponse {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String name;
        /**
         * Prices are held as strings, so callers must parse them if they need numbers.
         */
        private String price;
        private String originalPrice;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }
    }
}
