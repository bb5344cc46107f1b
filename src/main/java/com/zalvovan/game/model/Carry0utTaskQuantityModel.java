/*
 * Holds a response whose data is a single DataBean of three string fields, not a list.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class Carry0utTaskQuantityModel implements Serializable {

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
         * The three values are strings. Callers doing arithmetic must parse them, and null or
         * non-numeric text makes Integer.parseInt throw.
         */
        private String hundred;
        private String one;
        private String the;

        public String getHundred() {
            return hundred;
        }

        public String getOne() {
            return one;
        }

        public String getThe() {
            return the;
        }
    }
}
