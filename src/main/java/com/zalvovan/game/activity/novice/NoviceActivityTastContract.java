/*
 * Declares the agreement between the novice activity screen and its presenter. The presenter
 * offers four requests, and each one takes a Context; the two red packet requests also take an id.
 * The view has a success method and an error method for each request.
 */
package com.zalvovan.game.activity.novice;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.ActivityListModel;
import com.zalvovan.game.model.ActivityScheduleModel;
import com.zalvovan.game.model.OpenRedPacketModel;
import com.zalvovan.game.model.ReceiveRedPacketModel;

public interface NoviceActivityTastContract {

    /**
     * Callbacks pair by request: each success method receives the parsed model, and each error
     * method receives a message text.
     */
    interface View extends BaseContract.BaseView {
        //获取活动列表
        void setActivityListSuccess(ActivityListModel activityListModel);

        void setActivityListError(String msg);

        //获取活动进度
        void setActivityScheduleSuccess(ActivityScheduleModel activityScheduleModel);

        void setActivityScheduleError(String msg);

        //拆红包信息
        void setOpenRedPacketSuccess(OpenRedPacketModel openRedPacketModel);

        void setOpenRedPacketError(String msg);

        //领取红包
        void setReceiveRedPacketSuccess(ReceiveRedPacketModel receiveRedPacketModel);

        void setReceiveRedPacketError(String msg);
    }

    /**
     * Implementations report results only through the View methods above instead of returning
     * them, so every method here is void.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        //获取活动列表
        void setActivityList(Context context);

        //获取活动进度
        void setActivitySchedule(Context context);

        //拆红包信息
        void setOpenRedPacket(Context context, String id);

        //领取红包
        void setReceiveRedPacket(Context context, String id);
    }
}
