/*
 * Serializable holder for an income breakdown reply: a code, a message and a nested DataBean with
 * income figures per source. Getters and setters pass references straight through, nothing is
 * checked, and unset fields stay null. Both the outer and the nested class implement Serializable,
 * so the whole object can be written into an Intent extra.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class PersonalIncomeModel implements Serializable {

    /**
     * Status code held as text; compare it with equals, since == on strings tests identity.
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
     * All income amounts are strings, and totals such as allIncome are only stored as given, not
     * derived from the other fields here.
     */
    public static class DataBean implements Serializable{

        /**
         * To sum or format these, parse first: Double.parseDouble("1.5") gives 1.5, while a null
         * field throws NullPointerException.
         */
        private String allIncome;
        private String doWorkIncome;
        private String memberAdIncome;
        private String memberTryGameIncome;
        private String otherIncome;
        private String toDayTotalIncome;
        /**
         * Stored separately from the other sources; no getter in this class combines fields.
         */
        private String totalRecommendIncome;

        public String getAllIncome() {
            return allIncome;
        }

        public void setAllIncome(String allIncome) {
            this.allIncome = allIncome;
        }

        public String getDoWorkIncome() {
            return doWorkIncome;
        }

        public void setDoWorkIncome(String doWorkIncome) {
            this.doWorkIncome = doWorkIncome;
        }

        public String getMemberAdIncome() {
            return memberAdIncome;
        }

        public void setMemberAdIncome(String memberAdIncome) {
            this.memberAdIncome = memberAdIncome;
        }

        public String getMemberTryGameIncome() {
            return memberTryGameIncome;
        }

        public void setMemberTryGameIncome(String memberTryGameIncome) {
            this.memberTryGameIncome = memberTryGameIncome;
        }

        public String getOtherIncome() {
            return otherIncome;
        }

        public void setOtherIncome(String otherIncome) {
            this.otherIncome = otherIncome;
        }

        public String getToDayTotalIncome() {
            return toDayTotalIncome;
        }

        public void setToDayTotalIncome(String toDayTotalIncome) {
            this.toDayTotalIncome = toDayTotalIncome;
        }

        public String getTotalRecommendIncome() {
            return totalRecommendIncome;
        }

        public void setTotalRecommendIncome(String totalRecommendIncome) {
            this.totalRecommendIncome = totalRecommendIncome;
        }
    }
}
