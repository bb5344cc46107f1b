/*
 * Holds a response whose data wraps a list of TasksBean, each with reward, taskFinishStatus and
 * title. TasksBean can be written to a Parcel and rebuilt from one, with the fields going out and
 * coming back in one fixed order.
 */
package com.zalvovan.game.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for the daily tasks. TasksBean is Parcelable because the tasks travel to
 * DailyTaskActivity as an extra.
 */
public class DailyTaskModel implements Serializable {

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

        private List<TasksBean> tasks;

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public static class TasksBean implements Serializable, Parcelable {

            private String reward;
            private String taskFinishStatus;
            private String title;

            /**
             * An explicit no-argument constructor is needed because declaring the Parcel
             * constructor removes the default one.
             */
            public TasksBean() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them: reward,
             * taskFinishStatus, title. Parcel strings carry no names, so swapping any two reads
             * would put each value into the wrong field.
             */
            protected TasksBean(Parcel in) {
                reward = in.readString();
                taskFinishStatus = in.readString();
                title = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to unparcel the class. newArray returns
             * an array of the requested size with null slots.
             */
            public static final Creator<TasksBean> CREATOR = new Creator<TasksBean>() {
                @Override
                public TasksBean createFromParcel(Parcel in) {
                    return new TasksBean(in);
                }

                @Override
                public TasksBean[] newArray(int size) {
                    return new TasksBean[size];
                }
            };

            public String getReward() {
                return reward;
            }

            public String getTaskFinishStatus() {
                return taskFinishStatus;
            }

            public String getTitle() {
                return title;
            }

            @Override
            public int describeContents() {
                // Returning 0 declares that the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(reward);
                dest.writeString(taskFinishStatus);
                dest.writeString(title);
            }
        }
    }
}
