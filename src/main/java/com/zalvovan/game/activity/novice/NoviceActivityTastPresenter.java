/*
 * Runs the four novice-activity requests against the service from ServiceFactory and reports each
 * outcome to the bound view. Each method builds its call, and the two red packet methods wrap the
 * id in a one-entry map first. The call is then enqueued with a callback that sorts the result
 * into four cases. HTTP 200 with body code "200" goes to the success method, and HTTP 200 with any
 * other body code goes to the error method with the body's message. HTTP 401 goes to the error
 * method with a fixed re-login text, and any other status goes there with the HTTP reason text.
 * Transport failures reach onFailure, which passes on the throwable's message, and because every
 * callback reads mView when it runs, mView must be set by then.
 */
package com.zalvovan.game.activity.novice;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.ActivityListModel;
import com.zalvovan.game.model.ActivityScheduleModel;
import com.zalvovan.game.model.OpenRedPacketModel;
import com.zalvovan.game.model.ReceiveRedPacketModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoviceActivityTastPresenter extends BasePresenter<NoviceActivityTastContract.View> implements NoviceActivityTastContract.Presenter {

    /**
     * Takes no request parameters; the result arrives later through the view's schedule callbacks
     * rather than as a return value.
     */
    @Override
    public void setActivitySchedule(Context context) {
        ServiceFactory
                .getService(context)
                .getActivitySchedule()
                .enqueue(new Callback<ActivityScheduleModel>() {
                    @Override
                    public void onResponse(Call<ActivityScheduleModel> call, Response<ActivityScheduleModel> response) {
                        // The check runs at two levels: the HTTP status comes first, then the
                        // application code inside the body, which is a string compared with "200".
                        if (response.code() == 200) {
                            // Calling equals on the literal sends a null body code to the error
                            // branch instead of throwing; for example, a body with code "403"
                            // passes its own message to setActivityScheduleError.
                            if ("200".equals(response.body().getCode())) {
                                mView.setActivityScheduleSuccess(response.body());
                                Log.i("setActivitySchedule", "网络请求新手活动进度成功=======================");
                            } else {
                                mView.setActivityScheduleError(response.body().getMessage());
                                Log.i("setActivitySchedule", "网络请求新手活动进度失败=======================");
                            }
                        } else if (response.code() == 401) {
                            mView.setActivityScheduleError("登录失效，请重新登录");
                        } else {
                            // response.message() is the reason phrase of the HTTP status line, for
                            // example "Internal Server Error" for a 500.
                            mView.setActivityScheduleError(response.message());
                            Log.i("setUpdateUserName", "网络请求新手活动进度出错=======================");

                        }
                    }

                    @Override
                    public void onFailure(Call<ActivityScheduleModel> call, Throwable t) {
                        // Reached when no usable HTTP response arrives, such as on a network error
                        // or a body that cannot be converted; the exception text is forwarded
                        // unchanged.
                        mView.setActivityScheduleError(t.getMessage());
                        Log.i("setUpdateUserName", "网络请求新手活动进度异常=======================" + t.getMessage());
                    }
                });
    }

    /**
     * Follows the same four-way flow as setActivitySchedule but reports to the activity-list
     * callbacks.
     */
    @Override
    public void setActivityList(Context context) {
        ServiceFactory
                .getService(context)
                .getActivityList()
                .enqueue(new Callback<ActivityListModel>() {
                    @Override
                    public void onResponse(Call<ActivityListModel> call, Response<ActivityListModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                mView.setActivityListSuccess(response.body());
                                Log.i("setActivityList", "网络请求新人活动列表成功=======================");
                            } else {
                                mView.setActivityListError(response.body().getMessage());
                                Log.i("setActivityList", "网络请求新人活动列表失败=======================");
                            }
                        } else if (response.code() == 401) {
                            mView.setActivityListError("登录失效，请重新登录");
                        } else {
                            mView.setActivityListError(response.message());
                            Log.i("setUpdateUserName", "网络请求新人活动列表出错=======================");

                        }
                    }

                    @Override
                    public void onFailure(Call<ActivityListModel> call, Throwable t) {
                        mView.setActivityListError(t.getMessage());
                        Log.i("setUpdateUserName", "网络请求新人活动列表出错=======================" + t.getMessage());
                    }
                });
    }

    @Override
    public void setOpenRedPacket(Context context, String id) {

        // The id is sent as the single "id" entry of a map handed to getOpenRedPacket; HashMap
        // also accepts a null id and stores it as given.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ServiceFactory
                .getService(context)
                .getOpenRedPacket(map)
                .enqueue(new Callback<OpenRedPacketModel>() {
                    // Sorts the result the same way as the two requests above, reporting to the
                    // open-red-packet callbacks.
                    @Override
                    public void onResponse(Call<OpenRedPacketModel> call, Response<OpenRedPacketModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                mView.setOpenRedPacketSuccess(response.body());
                                Log.i("setOpenRedPacket", "网络请求新人活动拆红包成功=======================");
                            } else {
                                mView.setOpenRedPacketError(response.body().getMessage());
                                Log.i("setOpenRedPacket", "网络请求新人活动拆红包失败=======================");
                            }
                        } else if (response.code() == 401) {
                            mView.setOpenRedPacketError("登录失效，请重新登录");
                        } else {
                            mView.setOpenRedPacketError(response.message());
                            Log.i("setOpenRedPacket", "网络请求新人活动拆红包出错=======================");

                        }
                    }

                    @Override
                    public void onFailure(Call<OpenRedPacketModel> call, Throwable t) {
                        mView.setOpenRedPacketError(t.getMessage());
                        Log.i("setOpenRedPacket", "网络请求新人活动拆红包异常=======================" + t.getMessage());
                    }
                });
    }

    /**
     * Mirrors setOpenRedPacket with the same one-entry map, but calls getReceiveRedPacket and
     * reports to the receive callbacks.
     */
    @Override
    public void setReceiveRedPacket(Context context, String id) {


        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        ServiceFactory
                .getService(context)
                .getReceiveRedPacket(map)
                .enqueue(new Callback<ReceiveRedPacketModel>() {
                    @Override
                    public void onResponse(Call<ReceiveRedPacketModel> call, Response<ReceiveRedPacketModel> response) {
                        if (response.code() == 200) {
                            // Only a body code of exactly "200" counts as received; any other
                            // code, including a null one, reaches setReceiveRedPacketError with
                            // the body's message.
                            if ("200".equals(response.body().getCode())) {
                                mView.setReceiveRedPacketSuccess(response.body());
                                Log.i("setReceiveRedPacket", "网络请求新人活动领取红包成功=======================");
                            } else {
                                mView.setReceiveRedPacketError(response.body().getMessage());
                                Log.i("setReceiveRedPacket", "网络请求新人活动领取红包失败=======================");
                            }
                        } else if (response.code() == 401) {
                            mView.setReceiveRedPacketError("登录失效，请重新登录");
                        } else {
                            mView.setReceiveRedPacketError(response.message());
                            Log.i("setReceiveRedPacket", "网络请求新人活动领取红包出错=======================");

                        }
                    }

                    @Override
                    public void onFailure(Call<ReceiveRedPacketModel> call, Throwable t) {
                        mView.setReceiveRedPacketError(t.getMessage());
                        Log.i("setReceiveRedPacket", "网络请求新人活动领取红包异常=======================" + t.getMessage());
                    }
                });
    }

}
