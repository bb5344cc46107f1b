/*
 * Holds a response with a code, a message and a list of DataBean entries, each giving an id, name,
 * icon, type, adId and gamePath as strings.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class LatestOnlineModel implements Serializable {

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

        private String adId;
        private String gamePath;
        private String icon;
        /**
         * id is a string, so equality checks must use equals rather than ==, and numeric ordering
         * needs parsing.
         */
        private String id;
        private String name;
        private String type;

        public String getAdId() {
            return adId;
        }

        public String getGamePath() {
            return gamePath;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
