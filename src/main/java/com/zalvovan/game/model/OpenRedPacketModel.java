/*
 * Wraps a DataBean with one redPacket string. Reaching it goes through getData(), which returns
 * null until data is set.
 */
package com.zalvovan.game.model;

import java.io.Serializable;

public class OpenRedPacketModel implements Serializable {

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
         * Kept as text, so any use as an amount needs parsing.
         */
        private String redPacket;

        public String getRedPacket() {
            return redPacket;
        }
    }
}
