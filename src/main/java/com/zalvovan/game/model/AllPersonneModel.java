/*
 * Holds a response made of a code, a message and a list of DataBean entries, each a flat record of
 * seventeen string fields. The class declares no setters or constructors, so every getter returns
 * null until the fields are filled from outside its own methods. Both classes implement
 * Serializable. The nested one must too, because serializing the outer object also writes each
 * DataBean in the list.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class AllPersonneModel implements Serializable {

    private String code;
    /**
     * List is an interface, so whether this field serializes depends on the list class actually
     * stored here at runtime. A null list serializes as null.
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

    public static class DataBean implements Serializable {

        /**
         * Every value, including counts, prices and incomes, is kept as a String. A caller that
         * does arithmetic must parse it, and Integer.parseInt throws NumberFormatException on null
         * or non-numeric text.
         */
        private String allWorkIncome;
        private String allWorkProfit;
        private String avatar;
        private String characterId;
        private String employPrice;
        private String hourIncome;
        private String personnelCount;
        private String personnelName;
        private String personnelType;
        private String remark;
        private String status;
        private String unlockContent;
        private String workIncome;
        private String workingDescribe;
        private String workingStatus;
        private String workProfit;
        private String workTime;

        public String getAllWorkIncome() {
            return allWorkIncome;
        }

        public String getAllWorkProfit() {
            return allWorkProfit;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCharacterId() {
            return characterId;
        }

        public String getEmployPrice() {
            return employPrice;
        }

        public String getHourIncome() {
            return hourIncome;
        }

        public String getPersonnelCount() {
            return personnelCount;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public String getPersonnelType() {
            return personnelType;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getUnlockContent() {
            return unlockContent;
        }

        public String getWorkIncome() {
            return workIncome;
        }

        public String getWorkingDescribe() {
            return workingDescribe;
        }

        public String getWorkingStatus() {
            return workingStatus;
        }

        public String getWorkProfit() {
            return workProfit;
        }

        public String getWorkTime() {
            return workTime;
        }
    }
}
