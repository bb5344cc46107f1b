/*
 * Sends the daily-activity, lottery-ticket, ticket-claim and draw requests through Retrofit and
 * reports each outcome to the view contract through a matching success or error callback. Each
 * public method builds its parameters if any, gets a service from ServiceFactory with the stored
 * context and enqueues the call, so it returns at once and the result arrives later in onResponse
 * or onFailure. All four handlers sort outcomes the same way: only HTTP 200 with body code "200"
 * is success, while any other body code, a 401, any other HTTP status or a transport failure goes
 * to the error callback with a message. The constructor hands the contract to attachView, and
 * every callback goes out through mView.
 */
package com.zalvovan.game.fragment.dailymovable;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.DailyMovablesModel;
import com.zalvovan.game.model.LotteryModel;
import com.zalvovan.game.model.LuckModel;
import com.zalvovan.game.model.ReceiveLotteryModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueued calls may finish in any order, so the view cannot assume its callbacks arrive in the
 * order the requests were started.
 */
public class DailyMovableImpl extends BasePresenterImpl<DailyMovableContract> implements
        DailyMovablePresenter {

    /**
     * Passed to ServiceFactory.getService at the start of every request and kept for the
     * presenter's whole lifetime.
     */
    private Context context;

    public DailyMovableImpl(Context context, DailyMovableContract taskContract) {
        this.context = context;
        // Done in the constructor so the contract is attached before any request method can run
        // and reach mView.
        attachView(taskContract);
    }

    @Override
    public void getDailyMovable(String activity_code) {
        // The request body is a one-entry map keyed "activity_code"; a null argument is still
        // stored, since HashMap allows null values.
        Map<String, Object> map = new HashMap<>();
        map.put("activity_code", activity_code);
        // enqueue returns immediately, and the outcome comes back later in exactly one of the two
        // callbacks below.
        ServiceFactory.getService(context).getDailyMovable(map).enqueue(new Callback<DailyMovablesModel>() {
            @Override
            public void onResponse(Call<DailyMovablesModel> call, Response<DailyMovablesModel> response) {
                // The HTTP status is checked first and the server's own code second. Example: HTTP
                // 200 with body code "500" reaches dailyMovableError with the body's message,
                // while HTTP 500 reports response.message() without reading the body.
                if (response.code() == 200) {
                    // Comparing from the literal "200" makes a null body code count as failure
                    // instead of throwing.
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getDailyMovable", "网络请求每日活动30天任务成功=======================");
                        mView.dailyMovableSuccess(response.body());
                    } else {
                        Log.i("getDailyMovable", "网络请求每日活动30天任务失败=======================");
                        mView.dailyMovableError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.dailyMovableError("登录失效，请重新登录");
                } else {
                    Log.i("getDailyMovable", "网络请求每日活动30天任务出错=======================");
                    mView.dailyMovableError(response.message());
                }
            }

            @Override
            public void onFailure(Call<DailyMovablesModel> call, Throwable t) {
                Log.i("getDailyMovable", "网络请求每日活动30天任务异常=======================" + t.getMessage());
                mView.dailyMovableError(t.getMessage());
            }
        });
    }

    @Override
    public void getLoadLottery() {
        // Uses the service's no-argument getDailyMovable overload, whose call is typed to
        // LotteryModel, so no parameters are sent; outcomes go to lotterySuccess or lotteryError
        // by the same rules as above.
        ServiceFactory.getService(context).getDailyMovable().enqueue(new Callback<LotteryModel>() {
            @Override
            public void onResponse(Call<LotteryModel> call, Response<LotteryModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getLoadLottery", "网络请求奖券成功=======================");
                        mView.lotterySuccess(response.body());
                    } else {
                        Log.i("getLoadLottery", "网络请求奖券失败=======================");
                        mView.lotteryError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.lotteryError("登录失效，请重新登录");
                } else {
                    Log.i("getLoadLottery", "网络请求奖券出错=======================");
                    mView.lotteryError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LotteryModel> call, Throwable t) {
                Log.i("getLoadLottery", "网络请求奖券异常=======================" + t.getMessage());
                mView.lotteryError(t.getMessage());
            }
        });
    }

    @Override
    public void getReceiveLottery(String task_finish_id) {
        Map<String, Object> map = new HashMap<>();
        // Same single-entry map pattern, keyed "task_finish_id", with results routed to
        // receiveLotterySuccess or receiveLotteryError.
        map.put("task_finish_id", task_finish_id);
        ServiceFactory.getService(context).getReceiveLottery(map).enqueue(new Callback<ReceiveLotteryModel>() {
            @Override
            public void onResponse(Call<ReceiveLotteryModel> call, Response<ReceiveLotteryModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getReceiveLottery", "网络请求领取奖券成功=======================");
                        mView.receiveLotterySuccess(response.body());
                    } else {
                        Log.i("getReceiveLottery", "网络请求领取奖券失败=======================");
                        mView.receiveLotteryError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.receiveLotteryError("登录失效，请重新登录");
                } else {
                    Log.i("getReceiveLottery", "网络请求领取奖券出错=======================");
                    mView.receiveLotteryError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReceiveLotteryModel> call, Throwable t) {
                Log.i("getReceiveLottery", "网络请求领取奖券异常=======================" + t.getMessage());
                mView.receiveLotteryError(t.getMessage());
            }
        });
    }

    @Override
    public void getLuck() {
        ServiceFactory.getService(context).getLuck().enqueue(new Callback<LuckModel>() {
            @Override
            public void onResponse(Call<LuckModel> call, Response<LuckModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        // The success log reads getName() from the body's getData() before the
                        // whole body is passed to luckSuccess.
                        Log.i("getLuck", "网络请求抽奖成功=======================" + response.body().getData().getName());
                        mView.luckSuccess(response.body());
                    } else {
                        Log.i("getLuck", "网络请求抽奖失败=======================");
                        mView.luckError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.luckError("登录失效，请重新登录");
                } else {
                    Log.i("getLuck", "网络请求抽奖出错=======================");
                    mView.luckError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LuckModel> call, Throwable t) {
                Log.i("getLuck", "网络请求抽奖异常=======================" + t.getMessage());
                mView.luckError(t.getMessage());
            }
        });
    }
}
