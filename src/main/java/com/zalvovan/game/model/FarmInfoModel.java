/*
 * Holds a response whose data combines a balance string with two lists, animalList and shopList,
 * of different bean types. Both bean types carry characterId, status and workIncome, but nothing
 * in this class links an animal entry to a shop entry; any matching is left to callers. No setters
 * exist, so all values stay null until filled from outside. Every nested class is Serializable, so
 * the whole graph serializes together.
 */
package com.zalvovan.game.model;

import java.io.Serializable;
import java.util.List;

public class FarmInfoModel implements Serializable {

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
         * Either list may be null or empty independently of the other, and the class checks
         * neither.
         */
        private List<AnimalListBean> animalList;
        /**
         * balance is a string, so arithmetic on it requires parsing, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String balance;
        private List<ShopListBean> shopList;

        public List<AnimalListBean> getAnimalList() {
            return animalList;
        }

        public String getBalance() {
            return balance;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class AnimalListBean implements Serializable {

            private String avatar;
            private String characterId;
            private String personnelName;
            private String remark;
            private String status;
            /**
             * time is kept as raw text, with no format enforced here.
             */
            private String time;
            private String workIncome;

            public String getAvatar() {
                return avatar;
            }

            public String getCharacterId() {
                return characterId;
            }

            public String getPersonnelName() {
                return personnelName;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public String getWorkIncome() {
                return workIncome;
            }
        }

        public static class ShopListBean implements Serializable {

            private String characterId;
            private String employPrice;
            private String status;
            private String workIncome;
            private String workTime;

            public String getCharacterId() {
                return characterId;
            }

            public String getEmployPrice() {
                return employPrice;
            }

            public String getStatus() {
                return status;
            }

            public String getWorkIncome() {
                return workIncome;
            }

            public String getWorkTime() {
                return workTime;
            }
        }
    }
}
