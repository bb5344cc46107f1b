/*
 * Holds a response whose data is a DataBeanX that itself wraps the list of games, so one game is
 * reached through getData().getData().get(i). ApplicationGameModel and CasualGameModel extend this
 * class without adding members, so any change here reaches both. Every field is a string and no
 * setters exist, so values stay null until filled from outside.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class ListGamesModel implements Serializable {

    private String code;
    /**
     * The extra DataBeanX layer means a null data here and a null inner list are two separate
     * cases a caller must test.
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

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String adId;
            private String gamePath;
            private String icon;
            private String id;
            private String label;
            private String name;
            private String remark;
            /**
             * taskMaxProfit is text, so numeric use needs parsing, which throws on null or
             * non-numeric values.
             */
            private String taskMaxProfit;
            private String taskTitle;
            private String taskUnit;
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

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getTaskMaxProfit() {
                return taskMaxProfit;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getTaskUnit() {
                return taskUnit;
            }

            public String getType() {
                return type;
            }
        }
    }
}
