/*
 * Lists DataBean entries, each with its own status fields and a nested RewardMapBean. The
 * RewardMapBean splits a reward into adReward, basicReward, friendsReward and gameReward. The path
 * runs from the response to a list entry and then to getRewardMap(), which is null whenever the
 * entry has no rewardMap set.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeContinuousModel implements Serializable {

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

        private String amountReceived;
        private String dayStatus;
        private String describes;
        private String id;
        private RewardMapBean rewardMap;
        /**
         * The entry and its RewardMapBean both declare rewardTomorrow. They are separate fields
         * with no link, so the two can differ and a caller must choose which one to read.
         */
        private String rewardTomorrow;
        private String status;
        private String title;

        public String getAmountReceived() {
            return amountReceived;
        }

        public String getDayStatus() {
            return dayStatus;
        }

        public String getDescribes() {
            return describes;
        }

        public String getId() {
            return id;
        }

        public RewardMapBean getRewardMap() {
            return rewardMap;
        }

        public String getRewardTomorrow() {
            return rewardTomorrow;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The four reward parts are strings, so a total means parsing each one; for example, "1",
         * "2", "0.5" and "0" add to 3.5.
         */
        public static class RewardMapBean implements Serializable {

            private String adReward;
            private String basicReward;
            private String friendsReward;
            private String gameReward;
            private String rewardTomorrow;

            public String getAdReward() {
                return adReward;
            }

            public String getBasicReward() {
                return basicReward;
            }

            public String getFriendsReward() {
                return friendsReward;
            }

            public String getGameReward() {
                return gameReward;
            }

            public String getRewardTomorrow() {
                return rewardTomorrow;
            }
        }
    }
}
