/*
 * Wraps a single DataBean of five strings (avatar, memberUid, name, validPeriodStr and vip) under
 * the common code and message fields.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class MemberVipInfoModel implements Serializable {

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

        private String avatar;
        private String memberUid;
        private String name;
        /**
         * Kept as the text it was set to; nothing here parses it into a date. vip is likewise a
         * string, not a boolean or a number.
         */
        private String validPeriodStr;
        private String vip;

        public String getAvatar() {
            return avatar;
        }

        public String getMemberUid() {
            return memberUid;
        }

        public String getName() {
            return name;
        }

        public String getValidPeriodStr() {
            return validPeriodStr;
        }

        public String getVip() {
            return vip;
        }
    }
}
