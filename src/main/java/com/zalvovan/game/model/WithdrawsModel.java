/*
 * Holds a code, a message and a DataBean that wraps a list of record rows, each with four strings.
 * Nothing in these classes assigns a field, so getData, getRecords and each record field can be
 * null. An empty list and a null list are different cases that callers must handle separately.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class WithdrawsModel implements Serializable {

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
     * Only wraps the record list; getRecords returns the stored list itself, not a copy made here.
     */
    public static class DataBean implements Serializable {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One row of the list, keeping the time, opinion, remark and status as strings exactly as
         * received.
         */
        public static class RecordsBean implements Serializable {

            private String createTime;
            private String opinion;
            private String remark;
            private String status;

            public String getCreateTime() {
                return createTime;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
