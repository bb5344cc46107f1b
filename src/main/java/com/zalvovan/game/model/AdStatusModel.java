/*
 * Response with code and message plus one nested DataBean holding its own message and status. The
 * two message fields are separate keys at different JSON levels.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class AdStatusModel implements Serializable {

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

        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
