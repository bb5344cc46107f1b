/*
 * Returns a list of DataBean entries, each with code, icon, name, remark and reward strings.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class MemberPrivilegeModel implements Serializable {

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
         * This code belongs to each list entry and is separate from the outer response code. Both
         * are plain strings, and neither getter looks at the other.
         */
        private String code;
        private String icon;
        private String name;
        private String remark;
        private String reward;

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getReward() {
            return reward;
        }
    }
}
