/*
 * Groups four ranking lists under one DataBean: gameMoneyDay, gameMoneyWeek, gamersDay and
 * gamersWeek. Each list has its own row class, but all four classes declare the same nine string
 * fields and the same Parcel layout, so every row can be Java-serialized and also written to and
 * read back from a Parcel. A row is rebuilt from a Parcel through its CREATOR. CREATOR calls the
 * protected Parcel constructor, which reads the fields in the order writeToParcel wrote them.
 */
package com.zalvovan.game.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the four game rankings. The ranking beans are Parcelable because they travel
 * in ParcelableArrayList extras.
 */
public class TodayTOPModel implements Serializable {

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
         * Four lists with four separate element types. The row classes share no supertype beyond
         * their interfaces, so code that treats the rankings alike must handle each type on its
         * own.
         */
        private List<GameMoneyDayBean> gameMoneyDay;
        private List<GameMoneyWeekBean> gameMoneyWeek;
        private List<GamersDayBean> gamersDay;
        private List<GamersWeekBean> gamersWeek;

        public List<GameMoneyDayBean> getGameMoneyDay() {
            return gameMoneyDay;
        }

        public List<GameMoneyWeekBean> getGameMoneyWeek() {
            return gameMoneyWeek;
        }

        public List<GamersDayBean> getGamersDay() {
            return gamersDay;
        }

        public List<GamersWeekBean> getGamersWeek() {
            return gamersWeek;
        }

        /**
         * Serializable lets this row travel inside the serialized response; Parcelable lets it be
         * placed in a Parcel one row at a time.
         */
        public static class GameMoneyDayBean implements Serializable, Parcelable {

            private String adId;
            private String gamePath;
            private String icon;
            private String id;
            private String label;
            private String name;
            private String remark;
            /**
             * total is a string like the other eight fields. Ranking rows by it as text puts "100"
             * before "99", so sort only after parsing.
             */
            private String total;
            private String type;

            /**
             * Leaves every field null. With no setters, the only constructor that fills fields is
             * the Parcel one below.
             */
            public GameMoneyDayBean() {
            }

            /**
             * Reads the nine strings in exactly the order writeToParcel writes them: adId,
             * gamePath, icon, id, label, name, remark, total, type. A Parcel stores no field
             * names, so if the two orders differ the values land in the wrong fields; swapping
             * icon and id here would put the id text into icon.
             */
            protected GameMoneyDayBean(Parcel in) {
                adId = in.readString();
                gamePath = in.readString();
                icon = in.readString();
                id = in.readString();
                label = in.readString();
                name = in.readString();
                remark = in.readString();
                total = in.readString();
                type = in.readString();
            }

            /**
             * Android finds this object through a static field named exactly CREATOR when
             * unparcelling, so it must stay public, static and final under that name.
             */
            public static final Creator<GameMoneyDayBean> CREATOR = new Creator<GameMoneyDayBean>() {
                @Override
                public GameMoneyDayBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, so reading and writing stay paired
                    // through that one field order.
                    return new GameMoneyDayBean(in);
                }

                @Override
                public GameMoneyDayBean[] newArray(int size) {
                    // Returns a typed array of the requested size with every slot null; it reads
                    // nothing from any Parcel.
                    return new GameMoneyDayBean[size];
                }
            };

            public String getAdId() {
                return adId;
            }

            public String getGamePath() {
                return gamePath;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getTotal() {
                return total;
            }

            public String getType() {
                return type;
            }

            @Override
            public int describeContents() {
                // Returns 0 because every field is a plain string and none is a file descriptor.
                return 0;
            }

            /**
             * Writes the fields in a fixed order and ignores flags, so the output is the same for
             * any flags value. Parcel.writeString accepts null and readString gives null back, so
             * unset fields survive the round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(adId);
                dest.writeString(gamePath);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeString(label);
                dest.writeString(name);
                dest.writeString(remark);
                dest.writeString(total);
                dest.writeString(type);
            }
        }

        /**
         * Same nine fields and Parcel layout as GameMoneyDayBean, kept as a separate class so each
         * list keeps its own element type. A field added to any of the four ranking classes needs
         * the same change in the other three to keep them alike.
         */
        public static class GameMoneyWeekBean implements Serializable, Parcelable {

            private String adId;
            private String gamePath;
            private String icon;
            private String id;
            private String label;
            private String name;
            private String remark;
            private String total;
            private String type;

            public GameMoneyWeekBean() {
            }

            /**
             * Mirrors writeToParcel field for field. Adding a field means inserting its read and
             * its write at the same position in both methods.
             */
            protected GameMoneyWeekBean(Parcel in) {
                adId = in.readString();
                gamePath = in.readString();
                icon = in.readString();
                id = in.readString();
                label = in.readString();
                name = in.readString();
                remark = in.readString();
                total = in.readString();
                type = in.readString();
            }

            /**
             * Typed to GameMoneyWeekBean, so a Parcel read through it yields this class and not
             * the day variant.
             */
            public static final Creator<GameMoneyWeekBean> CREATOR = new Creator<GameMoneyWeekBean>() {
                @Override
                public GameMoneyWeekBean createFromParcel(Parcel in) {
                    return new GameMoneyWeekBean(in);
                }

                @Override
                public GameMoneyWeekBean[] newArray(int size) {
                    return new GameMoneyWeekBean[size];
                }
            };

            public String getAdId() {
                return adId;
            }

            public String getGamePath() {
                return gamePath;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getTotal() {
                return total;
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
                dest.writeString(adId);
                dest.writeString(gamePath);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeString(label);
                dest.writeString(name);
                dest.writeString(remark);
                dest.writeString(total);
                dest.writeString(type);
            }
        }

        /**
         * Shares the nine-field layout of the two money rankings. total here is a string like
         * theirs, so the type alone does not say what it counts.
         */
        public static class GamersDayBean implements Serializable, Parcelable {

            private String adId;
            private String gamePath;
            private String icon;
            private String id;
            private String label;
            private String name;
            private String remark;
            private String total;
            private String type;

            public GamersDayBean() {
            }

            /**
             * Each readString consumes the next value in the Parcel, so one missing or extra read
             * shifts every later field by one place.
             */
            protected GamersDayBean(Parcel in) {
                adId = in.readString();
                gamePath = in.readString();
                icon = in.readString();
                id = in.readString();
                label = in.readString();
                name = in.readString();
                remark = in.readString();
                total = in.readString();
                type = in.readString();
            }

            public static final Creator<GamersDayBean> CREATOR = new Creator<GamersDayBean>() {
                @Override
                public GamersDayBean createFromParcel(Parcel in) {
                    return new GamersDayBean(in);
                }

                @Override
                public GamersDayBean[] newArray(int size) {
                    return new GamersDayBean[size];
                }
            };

            public String getAdId() {
                return adId;
            }

            public String getGamePath() {
                return gamePath;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getTotal() {
                return total;
            }

            public String getType() {
                return type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is unused. The write order here is the contract that the Parcel constructor
             * above relies on.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(adId);
                dest.writeString(gamePath);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeString(label);
                dest.writeString(name);
                dest.writeString(remark);
                dest.writeString(total);
                dest.writeString(type);
            }
        }

        /**
         * Last of the four parallel row classes. It follows the same Serializable and Parcelable
         * pattern, so it can travel either way.
         */
        public static class GamersWeekBean implements Serializable, Parcelable {

            private String adId;
            private String gamePath;
            private String icon;
            private String id;
            private String label;
            private String name;
            private String remark;
            private String total;
            private String type;

            public GamersWeekBean() {
            }

            /**
             * Reads adId first and type last, matching the write order below one to one.
             */
            protected GamersWeekBean(Parcel in) {
                adId = in.readString();
                gamePath = in.readString();
                icon = in.readString();
                id = in.readString();
                label = in.readString();
                name = in.readString();
                remark = in.readString();
                total = in.readString();
                type = in.readString();
            }

            public static final Creator<GamersWeekBean> CREATOR = new Creator<GamersWeekBean>() {
                @Override
                public GamersWeekBean createFromParcel(Parcel in) {
                    return new GamersWeekBean(in);
                }

                // Returns an array of nulls of the requested size; with size 0 it returns an empty
                // array.
                @Override
                public GamersWeekBean[] newArray(int size) {
                    return new GamersWeekBean[size];
                }
            };

            public String getAdId() {
                return adId;
            }

            public String getGamePath() {
                return gamePath;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getTotal() {
                return total;
            }

            public String getType() {
                return type;
            }

            @Override
            public int describeContents() {
                // Reports 0, so no file-descriptor marker is set for this row.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(adId);
                dest.writeString(gamePath);
                dest.writeString(icon);
                dest.writeString(id);
                dest.writeString(label);
                dest.writeString(name);
                dest.writeString(remark);
                dest.writeString(total);
                dest.writeString(type);
            }
        }
    }
}
