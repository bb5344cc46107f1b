/*
 * Serializable reply bean for a summary: a code, a message and a nested DataBean of income figures
 * and totals. Both classes are plain getter and setter holders with no logic, so nothing here
 * computes, validates or defaults a value, and fields stay null until assigned. Since every part
 * is Serializable, an instance can be passed whole in an Intent or Bundle.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class SummaryDataModel implements Serializable {

    /**
     * Kept as a String; compare it with equals rather than parsing it, because parsing fails on a
     * null or non-numeric code.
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
     * Nine string fields. The getters and setters appear in a different order from the
     * declarations, which has no effect on behaviour.
     */
    public static class DataBean implements Serializable {

        /**
         * Amounts arrive as text such as "12.50", so parse before doing arithmetic: adding two
         * strings concatenates them, and "1" + "2" gives "12".
         */
        private String accumulatedIncome;
        private String adIncome;
        private String doWorkIncome;
        /**
         * inviteTotal and tryGameTotal are counts stored as strings. Integer.parseInt rejects
         * decimals like "3.0", so pick a parser that matches the data.
         */
        private String inviteTotal;
        private String rebateTotal;
        private String toDayTotalIncome;
        private String totalRecommendIncome;
        private String tryGameIncome;
        private String tryGameTotal;

        public String getInviteTotal() {
            return inviteTotal;
        }

        public void setInviteTotal(String inviteTotal) {
            this.inviteTotal = inviteTotal;
        }

        public String getTryGameTotal() {
            return tryGameTotal;
        }

        public void setTryGameTotal(String tryGameTotal) {
            this.tryGameTotal = tryGameTotal;
        }

        public String getRebateTotal() {
            return rebateTotal;
        }

        public void setRebateTotal(String rebateTotal) {
            this.rebateTotal = rebateTotal;
        }

        public String getAdIncome() {
            return adIncome;
        }

        public void setAdIncome(String adIncome) {
            this.adIncome = adIncome;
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

        public String getTryGameIncome() {
            return tryGameIncome;
        }

        public void setTryGameIncome(String tryGameIncome) {
            this.tryGameIncome = tryGameIncome;
        }

        public String getAccumulatedIncome() {
            return accumulatedIncome;
        }

        public void setAccumulatedIncome(String accumulatedIncome) {
            this.accumulatedIncome = accumulatedIncome;
        }

        public String getDoWorkIncome() {
            return doWorkIncome;
        }

        public void setDoWorkIncome(String doWorkIncome) {
            this.doWorkIncome = doWorkIncome;
        }
    }
}
