/*
 * Carries a list of DataBean rows next to the usual code and message. Each row holds two strings,
 * invitationNumber and superNumber.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class MatchBannerModel implements Serializable {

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
         * Both values are strings, so a caller must parse them before doing arithmetic.
         */
        private String invitationNumber;
        private String superNumber;

        public String getInvitationNumber() {
            return invitationNumber;
        }

        public String getSuperNumber() {
            return superNumber;
        }
    }
}
