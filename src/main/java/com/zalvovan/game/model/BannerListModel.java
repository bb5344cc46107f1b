/*
 * Holds a response with a code, a message and a list of banner entries, each with five string
 * fields. Both the outer class and DataBean are Serializable, so the whole list can be serialized
 * together.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class BannerListModel implements Serializable {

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
         * adId, id and type are strings too, so any comparison with a number needs parsing first.
         */
        private String adId;
        private String bannerPath;
        private String id;
        private String linkPath;
        private String type;

        public String getAdId() {
            return adId;
        }

        public String getBannerPath() {
            return bannerPath;
        }

        public String getId() {
            return id;
        }

        public String getLinkPath() {
            return linkPath;
        }

        public String getType() {
            return type;
        }
    }
}
