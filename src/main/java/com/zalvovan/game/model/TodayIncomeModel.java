/*
 * Carries its payload as a bare data string instead of a nested bean, so getData() gives the
 * value, or null when it is unset.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class TodayIncomeModel implements Serializable {

    private String code;
    private String data;
    private String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
