/*
 * Wraps one DataBean holding a list of ListBean entries plus resetNumber and time strings.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeModel implements Serializable {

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
         * Each ListBean carries only layout and status strings. The number of entries is the list
         * size, and an empty or null list gives none.
         */
        private List<ListBean> list;
        /**
         * resetNumber and time are raw text and are not parsed here.
         */
        private String resetNumber;
        private String time;

        public List<ListBean> getList() {
            return list;
        }

        public String getResetNumber() {
            return resetNumber;
        }

        public String getTime() {
            return time;
        }

        public static class ListBean implements Serializable {

            private String layout;
            private String status;

            public String getLayout() {
                return layout;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
