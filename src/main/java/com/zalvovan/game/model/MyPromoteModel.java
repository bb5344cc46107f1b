/*
 * Returns a list of DataBean rows, each carrying six strings such as contributionIncome,
 * finishTaskCount and friendStatus.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class MyPromoteModel implements Serializable {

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
         * Income and task count are stored as strings. Summing contributionIncome across rows
         * means parsing each value and handling null or blank ones.
         */
        private String contributionIncome;
        private String finishTaskCount;
        private String friendName;
        private String friendStatus;
        /**
         * invitationDate and lastLoginTime stay as unparsed text, so comparing or sorting them as
         * dates needs a conversion first.
         */
        private String invitationDate;
        private String lastLoginTime;

        public String getContributionIncome() {
            return contributionIncome;
        }

        public String getFinishTaskCount() {
            return finishTaskCount;
        }

        public String getFriendName() {
            return friendName;
        }

        public String getFriendStatus() {
            return friendStatus;
        }

        public String getInvitationDate() {
            return invitationDate;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }
    }
}
