/*
 * Returns the trend as a list of DataBean points, each made of a date string and an amount string.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class SevenDayEarningsTrendModel implements Serializable {

    private String code;
    /**
     * The points keep the list order as set; nothing here sorts them by date.
     */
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

    /**
     * One day of the trend: its date and the amount earned (LineChartManager draws them).
     */
    public static class DataBean implements Serializable {
        /**
         * Both values are strings, so plotting needs amount parsed to a number.
         */
        private String date;
        private String amount;

        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }
    }
}
