/*
 * Holds a response whose data groups task entries into three lists, toDay, tomorrow and yesterDay,
 * each with its own bean type. The beans share gameNum, taskFinishProgressTate and title.
 * YesterDayBean adds receiveStatus, and ToDayBean further adds reward, rewardTypeName,
 * taskFinishId, taskFinishStatus and type. Because the types differ, one method cannot take
 * elements from two lists without converting them. Every field is a string, and every getter
 * returns null until filled from outside.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class DailyMovablesModel implements Serializable {

    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {

        /**
         * Each list may be null or empty on its own. The class neither creates empty lists nor
         * checks them, so a caller iterating must guard each one.
         */
        private List<ToDayBean> toDay;
        private List<TomorrowBean> tomorrow;
        private List<YesterDayBean> yesterDay;

        public List<ToDayBean> getToDay() {
            return toDay;
        }

        public List<TomorrowBean> getTomorrow() {
            return tomorrow;
        }

        public List<YesterDayBean> getYesterDay() {
            return yesterDay;
        }

        public static class ToDayBean implements Serializable {

            private String gameNum;
            private String receiveStatus;
            private String reward;
            private String rewardTypeName;
            private String taskFinishId;
            /**
             * The spelling taskFinishProgressTate is used in all three beans, so code reading the
             * value across lists relies on it matching.
             */
            private String taskFinishProgressTate;
            private String taskFinishStatus;
            private String title;
            private String type;

            public String getGameNum() {
                return gameNum;
            }

            public String getReceiveStatus() {
                return receiveStatus;
            }

            public String getReward() {
                return reward;
            }

            public String getRewardTypeName() {
                return rewardTypeName;
            }

            public String getTaskFinishId() {
                return taskFinishId;
            }

            public String getTaskFinishProgressTate() {
                return taskFinishProgressTate;
            }

            public String getTaskFinishStatus() {
                return taskFinishStatus;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }

        /**
         * TomorrowBean keeps only three fields, so tomorrow's entries carry no reward or status
         * values at all.
         */
        public static class TomorrowBean implements Serializable {

            private String gameNum;
            private String taskFinishProgressTate;
            private String title;

            public String getGameNum() {
                return gameNum;
            }

            public String getTaskFinishProgressTate() {
                return taskFinishProgressTate;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * YesterDayBean has receiveStatus but no reward, so only the receive state of yesterday's
         * entries is available.
         */
        public static class YesterDayBean implements Serializable {

            private String gameNum;
            private String receiveStatus;
            private String taskFinishProgressTate;
            private String title;

            public String getGameNum() {
                return gameNum;
            }

            public String getReceiveStatus() {
                return receiveStatus;
            }

            public String getTaskFinishProgressTate() {
                return taskFinishProgressTate;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
