/*
 * Response holding only a code and message string; Gson sets the private fields directly.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class AcceptSuperTaskModel implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
