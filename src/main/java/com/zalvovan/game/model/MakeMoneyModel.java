/*
 * Wraps a response whose data is a list of DataBean entries, each a flat row of twelve string
 * fields. Callers read code and message, then walk getData(). Neither the list nor any field is
 * set by code here, so each stays null until filled from outside.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class MakeMoneyModel implements Serializable {

    private String code;
    /**
     * Declared as the List interface, so the response stays serializable only if the concrete list
     * placed here is serializable.
     */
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
        private String content1;
        private String content2;
        /**
         * Like the profit and id fields, countdown is raw text, so numeric use needs parsing and a
         * check for null or a non-numeric value.
         */
        private String countdown;
        private String gamePath;
        private String icon;
        private String id;
        private String layout;
        private String name;
        private String profit1;
        private String profit2;
        private String type;

        public String getAdId() {
            return adId;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getCountdown() {
            return countdown;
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

        public String getLayout() {
            return layout;
        }

        public String getName() {
            return name;
        }

        public String getProfit1() {
            return profit1;
        }

        public String getProfit2() {
            return profit2;
        }

        public String getType() {
            return type;
        }
    }
}
