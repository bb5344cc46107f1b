/*
 * Issues the three list requests asynchronously through the service from ServiceFactory and
 * reports each result to the attached view. Every request maps its outcome the same way. HTTP 200
 * with body code "200" goes to the success callback with the parsed body. HTTP 200 with any other
 * body code passes the body's message to the error callback. HTTP 401 passes the fixed
 * login-expired text the fragment matches on, any other status passes the HTTP reason phrase, and
 * a transport failure passes the exception message.
 */
package com.zalvovan.game.fragment.being;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.ListSpecialModel;
import com.zalvovan.game.model.MakeMoneyModel;
import com.zalvovan.game.model.NormalModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeingPlayImpl extends BasePresenterImpl<BeingPlayContract> implements BeingPlayPresenter {
    /**
     * Used to build the service for every request; the fragment passes its activity here.
     */
    private Context context;

    public BeingPlayImpl(Context context, BeingPlayContract taskContract) {
        this.context = context;
        // Attaching in the constructor puts the view in place before the first request method can
        // be called.
        this.attachView(taskContract);
    }

    /**
     * 获取任务列表
     */
    @Override
    public void getListSpecial() {
        // A new Call is built on each invocation, so repeated calls, such as the event-driven
        // refresh, run as independent requests with their own callbacks.
        Call<ListSpecialModel> call = ServiceFactory.getService(context).getListSpecial();
        call.enqueue(new Callback<ListSpecialModel>() {
            @Override
            public void onResponse(Call<ListSpecialModel> call, Response<ListSpecialModel> response) {
                //成功
                if (200 == response.code()) {
                    //判断是否请求成功
                    if ("200".equals(response.body().getCode())) {
                        // Success requires both the HTTP 200 status and the string body code
                        // "200"; either alone is not enough.
                        Log.i("getListSpecial", "网络请求任务列表成功=======================");
                        mView.listSpecialSuccess(response.body());
                    } else {
                        Log.i("getListSpecial", "网络请求任务列表失败=======================");
                        mView.listSpecialError(response.body().getMessage());
                    }

                } else if (401 == response.code()) {
                    // The fragment compares against this exact text to redirect to login, so any
                    // change must be made on both sides.
                    mView.listSpecialError("登录失效，请重新登录");

                } else {
                    // response.message() is the HTTP reason phrase of a non-200, non-401 reply,
                    // which the fragment only logs.
                    Log.i("getListSpecial", "网络请求任务列表出错=======================");
                    //失败
                    mView.listSpecialError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ListSpecialModel> call, Throwable t) {
                // Network and parsing failures land here; if t.getMessage() is null, the
                // fragment's equality check fails and it just logs "null".
                Log.i("getListSpecial", "网络请求任务列表异常=======================" + t.getMessage());
                //失败
                mView.listSpecialError(t.getMessage());
            }
        });
    }

    /**
     * 获取赚钱列表
     */
    @Override
    public void getListMakeMoney() {
        // Same status mapping as getListSpecial, reported through the money-making list callbacks.
        Call<MakeMoneyModel> call = ServiceFactory.getService(context).getListMakeMoney();
        call.enqueue(new Callback<MakeMoneyModel>() {
            @Override
            public void onResponse(Call<MakeMoneyModel> call, Response<MakeMoneyModel> response) {
                //请求成功
                if (200 == response.code()) {
                    //判断是否请求成功
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getListMakeMoney", "网络请求赚钱列表成功=======================");
                        mView.listMakeMoneySuccess(response.body());
                    } else {
                        Log.i("getListMakeMoney", "网络请求赚钱列表失败=======================");
                        mView.listMakeMoneyError(response.body().getMessage());
                    }

                } else if (401 == response.code()) {
                    // Same fixed login-expired text, which triggers the fragment's redirect from
                    // this request as well.
                    mView.listMakeMoneyError("登录失效，请重新登录");

                } else {
                    Log.i("getListMakeMoney", "网络请求赚钱列表出错=======================");
                    //失败
                    mView.listMakeMoneyError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MakeMoneyModel> call, Throwable t) {
                Log.i("getListMakeMoney", "网络请求赚钱列表异常=======================" + t.getMessage());
                //失败
                mView.listMakeMoneyError(t.getMessage());
            }
        });
    }

    /**
     * 获取正在玩的游戏
     */
    @Override
    public void getPageProceed(String pageNo, String pageSize) {
        // Paging values are sent as strings; the fragment asks for page "1" with size "200" from
        // both of its call sites.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);

        // The map is handed to the service's getPageProceed, whose declaration decides how the
        // values are encoded in the request.
        Call<NormalModel> call = ServiceFactory.getService(context).getPageProceed(map);
        call.enqueue(new Callback<NormalModel>() {
            @Override
            public void onResponse(Call<NormalModel> call, Response<NormalModel> response) {
                //请求成功
                if (200 == response.code()) {
                    //判断是否请求成功
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getPageProceed", "网络请求正在玩的游戏列表成功=======================");
                        mView.pageProceedSuccess(response.body());
                    } else {
                        Log.i("getPageProceed", "网络请求正在玩的游戏列表失败=======================");
                        mView.pageProceedError(response.body().getMessage());
                    }

                } else if (401 == response.code()) {
                    // Same login-expired text, which lets an expired session on this request
                    // redirect to login as well.
                    mView.pageProceedError("登录失效，请重新登录");

                } else {
                    Log.i("getPageProceed", "网络请求正在玩的游戏列表出错=======================");
                    //失败
                    mView.pageProceedError(response.message());
                }
            }

            @Override
            public void onFailure(Call<NormalModel> call, Throwable t) {
                Log.i("getPageProceed", "网络请求正在玩的游戏列表异常=======================" + t.getMessage());
                //失败
                mView.pageProceedError(t.getMessage());
            }
        });
    }

}
