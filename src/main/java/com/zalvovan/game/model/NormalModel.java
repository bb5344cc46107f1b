/*
 * Holds a response made of a code, a message and a nested data object, whose own data field is a
 * list of entries. No setters are declared, so a field keeps whatever value it was given when the
 * object was built or deserialized, and null otherwise.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class NormalModel implements Serializable {

    private String code;
    /**
     * The list is two levels down, at getData().getData(); either level is null when nothing set
     * it.
     */
    private DataBeanX data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable like the outer class, so the whole object graph can be serialized; a nested
     * member that is not serializable would make serialization fail.
     */
    public static class DataBeanX implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            /**
             * Every entry field is a String, so any numeric value arrives as text that the reader
             * must parse, and a field that was never set stays null.
             */
            private String adId;
            private String countdown;
            private String gamePath;
            private String icon;
            private String id;
            private String name;
            private String nextProfit;
            private String number;
            private String profit;
            private String recommend;
            private String recommendProfit;
            private String type;

            public String getAdId() {
                return adId;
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

            public String getName() {
                return name;
            }

            public String getNextProfit() {
                return nextProfit;
            }

            public String getNumber() {
                return number;
            }

            public String getProfit() {
                return profit;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getRecommendProfit() {
                return recommendProfit;
            }

            public String getType() {
                return type;
            }
        }
    }
}
