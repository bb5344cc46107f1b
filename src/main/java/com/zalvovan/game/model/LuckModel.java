/*
 * Holds a response envelope with code and message strings and a single nested DataBean. The
 * DataBean carries money, moneyType and name, all as strings.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class LuckModel implements Serializable {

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
     * Java serialization of the outer object reaches this nested object, so it implements
     * Serializable as well; otherwise writing data would fail.
     */
    public static class DataBean implements Serializable {

        private String money;
        private String moneyType;
        private String name;

        public String getMoney() {
            return money;
        }

        public String getMoneyType() {
            return moneyType;
        }

        public String getName() {
            return name;
        }
    }
}
