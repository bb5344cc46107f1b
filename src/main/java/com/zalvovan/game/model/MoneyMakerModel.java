/*
 * Holds two ranking lists in one DataBean, dayList and monthList. Their row classes declare the
 * same five string fields but are distinct types, so code written for one cannot take the other
 * without converting.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class MoneyMakerModel implements Serializable {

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
         * Either list stays null if it is never set, so a caller that iterates both should check
         * each one.
         */
        private List<DayListBean> dayList;
        private List<MonthListBean> monthList;

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public List<MonthListBean> getMonthList() {
            return monthList;
        }

        /**
         * One row with amount, avatar, memberId, nikename and rownum, all kept as strings.
         */
        public static class DayListBean implements Serializable {

            private String amount;
            private String avatar;
            private String memberId;
            private String nikename;
            /**
             * rownum is text, so sorting rows by it compares characters: "10" sorts before "9"
             * unless the values are parsed first.
             */
            private String rownum;

            public String getAmount() {
                return amount;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getNikename() {
                return nikename;
            }

            public String getRownum() {
                return rownum;
            }
        }

        /**
         * Same shape as DayListBean, field for field. A change to one needs the matching change to
         * the other to keep both lists alike.
         */
        public static class MonthListBean implements Serializable {

            private String amount;
            private String avatar;
            private String memberId;
            private String nikename;
            private String rownum;

            public String getAmount() {
                return amount;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getNikename() {
                return nikename;
            }

            public String getRownum() {
                return rownum;
            }
        }
    }
}
