package com.selsaria.lyzwz.data;

import java.util.List;

/** Reply of app/banner/u/bannerList; showImg is a path under the server, e.g. "/img/banner1.png". */
public class BannerBean extends BaseResponse {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String showImg;

        public String getShowImg() {
            return showImg;
        }
    }
}
