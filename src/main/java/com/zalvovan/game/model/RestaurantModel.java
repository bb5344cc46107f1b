/*
 * Returns a list of DataBean rows, each describing one personnel entry with twelve string fields.
 * The fields cover counts, prices, income and unlock state.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class RestaurantModel implements Serializable {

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
         * allWorkIncome and workIncome are independent strings. Nothing here derives one from the
         * other, so both hold only what was set into them.
         */
        private String allWorkIncome;
        private String avatar;
        private String characterId;
        /**
         * employPrice and personnelCount are text. Comparing a price with a balance requires
         * parsing, because "100" compared as a string is less than "20".
         */
        private String employPrice;
        private String personnelCount;
        private String personnelName;
        private String personnelType;
        private String remark;
        /**
         * status and unlockStatus are separate fields, so reading one says nothing about the
         * other.
         */
        private String status;
        private String unlockContent;
        private String unlockStatus;
        private String workIncome;

        public String getAllWorkIncome() {
            return allWorkIncome;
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

        public String getUnlockStatus() {
            return unlockStatus;
        }

        public String getWorkIncome() {
            return workIncome;
        }
    }
}
