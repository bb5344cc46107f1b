/*
 * Gson fills this wrapper from a response with a code, a message and one DataBean holding five
 * separate income lists, each with its own bean type. Every bean carries amount and createTime as
 * strings, plus a few fields of its own. Each bean writes itself to a Parcel in a fixed field
 * order, and its CREATOR rebuilds it through a protected constructor that reads in that same
 * order. The two orders must stay aligned, or values land in the wrong fields. The beans are also
 * Serializable, so they can go through Java serialization as well.
 */
package com.zalvovan.game.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for one member's income lists. The list beans are Parcelable because they travel
 * in fragment arguments.
 */
public class AllIncomeListModel implements Serializable {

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

    /**
     * Each list is returned as Gson built it. A key missing from the JSON leaves that list null,
     * not empty, so callers need a null check.
     */
    public static class DataBean implements Serializable {

        private List<GameIncomeBean> gameIncome;
        private List<OtherIncomeBean> otherIncome;
        private List<RecommendIncomeBean> recommendIncome;
        private List<VideoIncomeBean> videoIncome;
        private List<WorkIncomeBean> workIncome;

        public List<GameIncomeBean> getGameIncome() {
            return gameIncome;
        }

        public List<OtherIncomeBean> getOtherIncome() {
            return otherIncome;
        }

        public List<RecommendIncomeBean> getRecommendIncome() {
            return recommendIncome;
        }

        public List<VideoIncomeBean> getVideoIncome() {
            return videoIncome;
        }

        public List<WorkIncomeBean> getWorkIncome() {
            return workIncome;
        }

        /**
         * Game income entry with six string fields. amount stays text, so any arithmetic needs
         * parsing by the caller.
         */
        public static class GameIncomeBean implements Serializable, Parcelable {

            private String amount;
            private String createTime;
            private String icon;
            private String name;
            private String remark;
            private String type;

            /**
             * Declaring the Parcel constructor removes Java's default constructor. This one keeps
             * a plain way to build an empty bean, and Gson uses a no-arg constructor when one
             * exists.
             */
            public GameIncomeBean() {
            }

            /**
             * Reads six strings in exactly the order writeToParcel writes them: amount,
             * createTime, icon, name, remark, type. A Parcel holds no field names, so reordering
             * or adding a field must change both places together.
             */
            protected GameIncomeBean(Parcel in) {
                amount = in.readString();
                createTime = in.readString();
                icon = in.readString();
                name = in.readString();
                remark = in.readString();
                type = in.readString();
            }

            /**
             * Android finds this static field by the name CREATOR when it rebuilds a
             * GameIncomeBean from a Parcel, so it must stay public, static and so named.
             */
            public static final Creator<GameIncomeBean> CREATOR = new Creator<GameIncomeBean>() {
                @Override
                public GameIncomeBean createFromParcel(Parcel in) {
                    return new GameIncomeBean(in);
                }

                @Override
                public GameIncomeBean[] newArray(int size) {
                    // Only allocates the array; its elements stay null until the caller fills
                    // them.
                    return new GameIncomeBean[size];
                }
            };

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            @Override
            public int describeContents() {
                // Zero, since the bean holds only strings and no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order the Parcel constructor reads. writeString accepts null and readString
                // returns it as null, so fields missing from the JSON stay null through the round
                // trip.
                dest.writeString(amount);
                dest.writeString(createTime);
                dest.writeString(icon);
                dest.writeString(name);
                dest.writeString(remark);
                dest.writeString(type);
            }
        }

        /**
         * Entry with amount, createTime and spareC. Its fields and parcel layout match
         * VideoIncomeBean and WorkIncomeBean, though the three remain distinct classes, each with
         * its own CREATOR.
         */
        public static class OtherIncomeBean implements Serializable, Parcelable {

            private String amount;
            private String createTime;
            private String spareC;

            /**
             * Kept for Gson and plain construction, since the Parcel constructor would otherwise
             * leave the class without a no-arg constructor.
             */
            public OtherIncomeBean() {
            }

            /**
             * Reads three strings in the order amount, createTime, spareC, the order writeToParcel
             * uses.
             */
            protected OtherIncomeBean(Parcel in) {
                amount = in.readString();
                createTime = in.readString();
                spareC = in.readString();
            }

            /**
             * Looked up by name when an OtherIncomeBean is read from a Parcel; it delegates to the
             * protected constructor.
             */
            public static final Creator<OtherIncomeBean> CREATOR = new Creator<OtherIncomeBean>() {
                @Override
                public OtherIncomeBean createFromParcel(Parcel in) {
                    return new OtherIncomeBean(in);
                }

                @Override
                public OtherIncomeBean[] newArray(int size) {
                    return new OtherIncomeBean[size];
                }
            };

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSpareC() {
                return spareC;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must mirror the read order above; a swap here would put createTime's text into
                // amount on the way back.
                dest.writeString(amount);
                dest.writeString(createTime);
                dest.writeString(spareC);
            }
        }

        /**
         * Income entry with four strings: amount, createTime, nikename and type. The getter keeps
         * the field's spelling, and Gson matches the JSON key by that field name.
         */
        public static class RecommendIncomeBean implements Serializable, Parcelable {

            private String amount;
            private String createTime;
            private String nikename;
            private String type;

            public RecommendIncomeBean() {
            }

            /**
             * Reads amount, createTime, nikename, type in that order, matching writeToParcel.
             */
            protected RecommendIncomeBean(Parcel in) {
                amount = in.readString();
                createTime = in.readString();
                nikename = in.readString();
                type = in.readString();
            }

            /**
             * Rebuilds a RecommendIncomeBean from a Parcel through the protected constructor;
             * Android requires the name CREATOR.
             */
            public static final Creator<RecommendIncomeBean> CREATOR = new Creator<RecommendIncomeBean>() {
                @Override
                public RecommendIncomeBean createFromParcel(Parcel in) {
                    return new RecommendIncomeBean(in);
                }

                @Override
                public RecommendIncomeBean[] newArray(int size) {
                    return new RecommendIncomeBean[size];
                }
            };

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNikename() {
                return nikename;
            }

            public String getType() {
                return type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Four writes in the same order the constructor reads; adding a field means adding
                // it at the same position in both.
                dest.writeString(amount);
                dest.writeString(createTime);
                dest.writeString(nikename);
                dest.writeString(type);
            }
        }

        /**
         * Entry with amount, createTime and spareC, laid out in a Parcel exactly like
         * OtherIncomeBean and WorkIncomeBean.
         */
        public static class VideoIncomeBean implements Serializable, Parcelable {

            private String amount;
            private String createTime;
            private String spareC;

            public VideoIncomeBean() {
            }

            /**
             * Reads amount, createTime, spareC in the order written by writeToParcel.
             */
            protected VideoIncomeBean(Parcel in) {
                amount = in.readString();
                createTime = in.readString();
                spareC = in.readString();
            }

            /**
             * Android calls createFromParcel here to restore a VideoIncomeBean, and newArray when
             * it needs a typed array.
             */
            public static final Creator<VideoIncomeBean> CREATOR = new Creator<VideoIncomeBean>() {
                @Override
                public VideoIncomeBean createFromParcel(Parcel in) {
                    return new VideoIncomeBean(in);
                }

                @Override
                public VideoIncomeBean[] newArray(int size) {
                    return new VideoIncomeBean[size];
                }
            };

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSpareC() {
                return spareC;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order fixed to match the constructor; null strings are written and come
                // back as null.
                dest.writeString(amount);
                dest.writeString(createTime);
                dest.writeString(spareC);
            }
        }

        /**
         * Entry with amount, createTime and spareC, all strings as received.
         */
        public static class WorkIncomeBean implements Serializable, Parcelable {

            private String amount;
            private String createTime;
            private String spareC;

            /**
             * No-arg constructor for Gson and plain use, needed because the Parcel constructor
             * below exists.
             */
            public WorkIncomeBean() {
            }

            /**
             * Reads the three strings in the same order as writeToParcel: amount, createTime,
             * spareC.
             */
            protected WorkIncomeBean(Parcel in) {
                amount = in.readString();
                createTime = in.readString();
                spareC = in.readString();
            }

            /**
             * Restores a WorkIncomeBean from a Parcel; the field must keep the name CREATOR for
             * Android to find it.
             */
            public static final Creator<WorkIncomeBean> CREATOR = new Creator<WorkIncomeBean>() {
                @Override
                public WorkIncomeBean createFromParcel(Parcel in) {
                    return new WorkIncomeBean(in);
                }

                @Override
                public WorkIncomeBean[] newArray(int size) {
                    return new WorkIncomeBean[size];
                }
            };

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSpareC() {
                return spareC;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Mirrors the constructor's read order, so any change to the fields must be made
                // in both places.
                dest.writeString(amount);
                dest.writeString(createTime);
                dest.writeString(spareC);
            }
        }
    }
}
