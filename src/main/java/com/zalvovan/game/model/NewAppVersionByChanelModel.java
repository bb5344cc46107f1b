/*
 * Wraps one DataBean describing an app build through apkUrl, forceUpdate, isUpdate, newVersion and
 * remark, all strings.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class NewAppVersionByChanelModel implements Serializable {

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

        private String apkUrl;
        /**
         * forceUpdate and isUpdate are strings, not booleans, so a caller compares their text; a
         * null value matches nothing.
         */
        private String forceUpdate;
        private String isUpdate;
        /**
         * newVersion is also text, and comparing versions by string order puts "1.10" before
         * "1.9".
         */
        private String newVersion;
        private String remark;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public String getRemark() {
            return remark;
        }
    }
}
