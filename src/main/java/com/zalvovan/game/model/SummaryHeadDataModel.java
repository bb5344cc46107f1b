/*
 * Wraps one DataBean of five period figures: all, month, today, week and yesterday.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class SummaryHeadDataModel implements Serializable {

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
         * Each period is a separate string, and no relation between them is enforced here. For
         * example, today is not checked to be at most week, so a caller must not assume it.
         */
        private String all;
        private String month;
        private String today;
        private String week;
        private String yesterday;

        public String getAll() {
            return all;
        }

        public String getMonth() {
            return month;
        }

        public String getToday() {
            return today;
        }

        public String getWeek() {
            return week;
        }

        public String getYesterday() {
            return yesterday;
        }
    }
}
