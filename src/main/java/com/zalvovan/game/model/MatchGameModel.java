/*
 * Describes one game as a single DataBean that nests its own list of GameTaskListBean rows.
 * Reading goes from the response to getData() and then to getGameTaskList(). Each step can return
 * null, so a caller checks at every level before iterating.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class MatchGameModel implements Serializable {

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

        private String adId;
        private String gamePath;
        /**
         * Serializing the response reaches these task rows too, which is why GameTaskListBean also
         * implements Serializable.
         */
        private List<GameTaskListBean> gameTaskList;
        private String icon;
        private String id;
        private String label;
        /**
         * maxProfit and unit are separate strings, so showing an amount with its unit means
         * joining the two; no formatting happens here.
         */
        private String maxProfit;
        private String name;
        private String remark;
        private String type;
        private String unit;

        public String getAdId() {
            return adId;
        }

        public String getGamePath() {
            return gamePath;
        }

        public List<GameTaskListBean> getGameTaskList() {
            return gameTaskList;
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

        public String getMaxProfit() {
            return maxProfit;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Static nested class, so its instances hold no hidden reference to a DataBean and can be
         * created and serialized on their own.
         */
        public static class GameTaskListBean implements Serializable {

            private String profit;
            private String title;
            private String type;
            private String unit;

            public String getProfit() {
                return profit;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
