/*
 * Holds a response whose data is a list of groups, each a header string over a body list of
 * entries. Reaching one entry takes getData().get(i).getBody().get(j), and any list along the way
 * may be null or empty.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class IncomeModel implements Serializable {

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

    public static class DataBean implements Serializable {

        private List<BodyBean> body;
        private String header;

        public List<BodyBean> getBody() {
            return body;
        }

        public String getHeader() {
            return header;
        }

        public static class BodyBean implements Serializable {

            /**
             * amount and amountType are separate strings, so a total over body entries must parse
             * amount for each entry, and parsing throws on null or non-numeric text.
             */
            private String amount;
            private String amountType;
            private String createTime;
            private String memberUidName;
            private String type;

            public String getAmount() {
                return amount;
            }

            public String getAmountType() {
                return amountType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMemberUidName() {
                return memberUidName;
            }

            public String getType() {
                return type;
            }
        }
    }
}
