/*
 * Holds a response whose data is a List<Object>, so its elements carry no declared type and
 * callers must cast them.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class HomeTalentListModel implements Serializable {

    private String code;
    private List<Object> data;
    private String message;

    public String getCode() {
        return code;
    }

    public List<Object> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
