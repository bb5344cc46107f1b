/*
 * Wraps one DataBean of five totals: inviteTotal, rebateTotal, sevenDaysIncomeTotal, total and
 * tryGameTotal.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class PromoteIncomeHeaderModel implements Serializable {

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
         * Each total is a separate string, and nothing here checks that total matches the others.
         * A caller that needs such a relation computes it after parsing; for example, "1.5" and
         * "2.5" add to 4.0 only once both are converted.
         */
        private String inviteTotal;
        private String rebateTotal;
        private String sevenDaysIncomeTotal;
        private String total;
        private String tryGameTotal;

        public String getInviteTotal() {
            return inviteTotal;
        }

        public String getRebateTotal() {
            return rebateTotal;
        }

        public String getSevenDaysIncomeTotal() {
            return sevenDaysIncomeTotal;
        }

        public String getTotal() {
            return total;
        }

        public String getTryGameTotal() {
            return tryGameTotal;
        }
    }
}
