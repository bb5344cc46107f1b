/*
 * Holds a response whose data is a list of DataBean entries with only bannerPath and remark.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class ListBannersModel implements Serializable {

    private String code;
    private List<DataBean> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {

        /**
         * bannerPath is stored as given. Nothing here checks that it is non-null or well formed
         * before a caller uses it.
         */
        private String bannerPath;
        private String remark;

        public String getBannerPath() {
            return bannerPath;
        }

        public String getRemark() {
            return remark;
        }
    }
}
