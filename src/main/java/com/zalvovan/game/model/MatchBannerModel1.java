/*
 * Serializable response bean made of a status code, a message and one nested DataBean. Each value
 * is exposed through plain getters and setters with no checks or defaults, so every field stays
 * null until a setter or a deserializer fills it. Both classes implement Serializable, so a whole
 * response can be carried in an Intent or Bundle extra.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class MatchBannerModel1 implements Serializable {

    /**
     * Kept as a string, so any check against a status value must compare strings, not numbers.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every value here is a String, including counts, limits and income, so numeric use needs
     * parsing, and parsing throws on null or non-numeric text.
     */
    public static class DataBean implements Serializable {

        private String avatar;
        private String completeTotal;
        /**
         * number and personnelMax are both strings, and comparing them as text puts "10" before
         * "9", so parse them before comparing.
         */
        private String number;
        private String personnelMax;
        private String personnelName;
        private String remark;
        private String unlockContent;
        private String workIncome;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCompleteTotal() {
            return completeTotal;
        }

        public void setCompleteTotal(String completeTotal) {
            this.completeTotal = completeTotal;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPersonnelMax() {
            return personnelMax;
        }

        public void setPersonnelMax(String personnelMax) {
            this.personnelMax = personnelMax;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public void setPersonnelName(String personnelName) {
            this.personnelName = personnelName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUnlockContent() {
            return unlockContent;
        }

        public void setUnlockContent(String unlockContent) {
            this.unlockContent = unlockContent;
        }

        public String getWorkIncome() {
            return workIncome;
        }

        public void setWorkIncome(String workIncome) {
            this.workIncome = workIncome;
        }
    }
}
