/*
 * Requests the finished-task count with Retrofit's enqueue and sorts each reply into the view's
 * success or error callback. An HTTP 200 whose body code is "200" goes to success, and any other
 * body code passes the body's message. HTTP 401 passes a fixed login-expired text, any other
 * status passes the HTTP reason, and a transport failure passes the exception message.
 */
package com.zalvovan.game.activity.daily;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.Carry0utTaskQuantityModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyTaskPersenter extends BasePresenter<DailyTaskContract.View> implements DailyTaskContract.Presenter {
    @Override
    public void setCarry0utTaskQuantity(Context context) {
        ServiceFactory.getService(context).getCarry0utTaskQuantity().enqueue(new Callback<Carry0utTaskQuantityModel>() {
            @Override
            public void onResponse(Call<Carry0utTaskQuantityModel> call, Response<Carry0utTaskQuantityModel> response) {
                if (response.code() == 200 ){
                    // The body code is a string, so it is compared with "200"; a null code falls
                    // into the error branch.
                    if ("200".equals(response.body().getCode())){   //请求数据成功
                        mView.setCarry0utTaskQuantitySuccess(response.body());
                        Log.i("setCarry0utTaskQuantity" , "网络请求查询汇完成任务数量成功=======================");
                    }else {
                        mView.setCarry0utTaskQuantityError(response.body().getMessage());
                        Log.i("setCarry0utTaskQuantity" , "网络请求查询汇完成任务数量失败=======================");
                    }
                }else if (response.code() == 401){
                    // Must stay identical to the string DailyTaskActivity checks, or expired
                    // logins will no longer be routed to LoginActivity.
                    mView.setCarry0utTaskQuantityError("登录失效，请重新登录");
                }else {
                    Log.i("setCarry0utTaskQuantity" , "网络请求查询汇完成任务数量出错=======================");
                    mView.setCarry0utTaskQuantityError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Carry0utTaskQuantityModel> call, Throwable t) {
                mView.setCarry0utTaskQuantityError(t.getMessage());
                Log.i("setCarry0utTaskQuantity" , "网络请求查询汇完成任务数量异常=======================" + t.getMessage());
            }
        });
    }
}
