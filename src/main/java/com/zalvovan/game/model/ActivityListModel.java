/*
 * Gson maps a response into code, message and a list of DataBean entries. The class has no
 * setters, so values come only from deserialization. getData returns the list itself, and it is
 * null when the key is absent.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class ActivityListModel implements Serializable {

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

    /**
     * One list entry with id, status, title and type all kept as raw strings, so callers compare
     * text rather than numbers.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String status;
        private String title;
        private String type;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
