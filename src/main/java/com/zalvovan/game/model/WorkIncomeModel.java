/*
 * Holds a code, a message and a DataBean that wraps a list of record rows with amount, time, type
 * name and spareC strings. Nothing in these classes assigns a field, so any level can be null. The
 * amount stays text, so callers parse it themselves if they need a number.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class WorkIncomeModel implements Serializable {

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
     * Only wraps the record list; getRecords returns the stored list itself.
     */
    public static class DataBean implements Serializable {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One row of the list; every field is a string exactly as received, including amount.
         */
        public static class RecordsBean implements Serializable {

            private String amount;
            private String createTime;
            private String evnetTypeName;
            private String spareC;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEvnetTypeName() {
                return evnetTypeName;
            }

            public String getSpareC() {
                return spareC;
            }
        }
    }
}
