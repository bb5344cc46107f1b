/*
 * Holds a response whose data bundles hour and sum strings with a scene list.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class HomePartTimeJob implements Serializable {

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

        private String hour;
        /**
         * scene is typed List<Object>, so its elements have no declared type and a caller must
         * check or cast each one. A wrong cast throws ClassCastException.
         */
        private List<Object> scene;
        private String sum;

        public String getHour() {
            return hour;
        }

        public List<Object> getScene() {
            return scene;
        }

        public String getSum() {
            return sum;
        }
    }
}
