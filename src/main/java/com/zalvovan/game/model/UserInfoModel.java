/*
 * Holds a response made of a code, a message and a nested DataBean of eleven user profile strings,
 * all Serializable so the whole tree can be passed or stored as one object. Every getter returns
 * its field unchanged and nothing in either class assigns a field, so each value is null unless
 * filled from outside. getData can therefore be null, and callers should check it before reading
 * any profile field.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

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

    /**
     * Nested static and Serializable, so it is written and read together with the outer model; it
     * has no logic beyond returning each field as stored.
     */
    public static class DataBean implements Serializable {

        private String associateAlipay;
        private String associateAlipayAccount;
        private String associateRecommend;
        private String avatar;
        private String birthday;
        private String interestIds;
        private String nikename;
        private String phone;
        private String recommendName;
        private String sex;
        private String uid;

        public String getAssociateAlipay() {
            return associateAlipay;
        }

        public String getAssociateAlipayAccount() {
            return associateAlipayAccount;
        }

        public String getAssociateRecommend() {
            return associateRecommend;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getInterestIds() {
            return interestIds;
        }

        public String getNikename() {
            return nikename;
        }

        public String getPhone() {
            return phone;
        }

        public String getRecommendName() {
            return recommendName;
        }

        public String getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }
    }
}
