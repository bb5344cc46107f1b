/*
 * Sends the three requests through the Retrofit service from ServiceFactory and turns each reply
 * into one callback on the attached view. Calls are enqueued, so results arrive asynchronously, on
 * the Android main thread by Retrofit's default. Every reply is sorted the same way. HTTP 200 with
 * a body code of "200" is success, any other body code passes the body's message, and a failed
 * call passes the throwable's message. The load and claim requests also map HTTP 401 to the fixed
 * login-expired text the fragment checks for.
 */
package com.zalvovan.game.fragment.redenvelopecontinuous;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.ConditionModel;
import com.zalvovan.game.model.ReceiveRedEnvelopeModel;
import com.zalvovan.game.model.RedEnvelopeContinuousModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedEnvelopeContinuousImpl extends BasePresenterImpl<RedEnvelopeContinuousContract> implements RedEnvelopeContinuousPresenter {
    /**
     * Used only to obtain the service for each request.
     */
    private Context context;

    public RedEnvelopeContinuousImpl(Context context, RedEnvelopeContinuousContract mView) {
        this.context = context;
        // The callbacks below report to mView, the view passed in here.
        attachView(mView);
    }

    @Override
    public void getLoadTaskByActivityCode(String activity_code) {
        Map<String, Object> map = new HashMap<String, Object>();
        // This is the only request parameter; the fragment passes the same activity code on resume
        // and after a claim.
        map.put("activity_code", activity_code);
        ServiceFactory.getService(context).getLoadTaskByActivityCode(map).enqueue(new Callback<RedEnvelopeContinuousModel>() {
            @Override
            public void onResponse(Call<RedEnvelopeContinuousModel> call, Response<RedEnvelopeContinuousModel> response) {
                // Example: HTTP 200 with body code "500" calls the error callback with the body's
                // message, while HTTP 404 calls it with the reason phrase from response.message().
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getLoadTaskByActivity", "网络请求红包连续30天成功=======================");
                        mView.loadTaskByActivityCodeSuccess(response.body());
                    } else {
                        Log.i("getLoadTaskByActivity", "网络请求红包连续30天失败=======================");
                        mView.loadTaskByActivityCodeError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // The fragment compares against this exact string before clearing the token
                    // and opening login.
                    mView.loadTaskByActivityCodeError("登录失效，请重新登录");
                } else {
                    Log.i("getLoadTaskByActivity", "网络请求红包连续30天出错=======================");
                    mView.loadTaskByActivityCodeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<RedEnvelopeContinuousModel> call, Throwable t) {
                Log.i("getLoadTaskByActivity", "网络请求红包连续30天异常=======================" + t.getMessage());
                // t.getMessage() may be null, and the fragment's empty check then drops the error
                // silently.
                mView.loadTaskByActivityCodeError(t.getMessage());
            }
        });
    }

    @Override
    public void getCondition() {
        ServiceFactory.getService(context).getCondition().enqueue(new Callback<ConditionModel>() {
            @Override
            public void onResponse(Call<ConditionModel> call, Response<ConditionModel> response) {
                // There is no separate 401 branch here, so every non-200 status hands
                // response.message() to conditionError.
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getCondition", "网络请求领取红包条件成功=======================");
                        mView.conditionSuccess(response.body());
                    } else {
                        Log.i("getCondition", "网络请求领取红包条件失败=======================");
                        mView.conditionError(response.body().getMessage());
                    }
                } else {
                    Log.i("getCondition", "网络请求领取红包条件出错=======================");
                    mView.conditionError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ConditionModel> call, Throwable t) {
                Log.i("getCondition", "网络请求领取红包条件异常=======================" + t.getMessage());
                mView.conditionError(t.getMessage());
            }
        });
    }

    /*领取红包*/
    @Override
    public void getReceiveRedEnvelope(String redPacketId) {
        Map<String, Object> map = new HashMap<>();
        // The value is the finish id stored by the fragment's last row click.
        map.put("redPacketId", redPacketId);
        ServiceFactory.getService(context).getReceiveRedEnvelope(map).enqueue(new Callback<ReceiveRedEnvelopeModel>() {
            @Override
            public void onResponse(Call<ReceiveRedEnvelopeModel> call, Response<ReceiveRedEnvelopeModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getReceiveRedEnvelope", "网络请求领取红包成功=======================");
                        mView.receiveRedEnvelopeSuccess(response.body());
                    } else {
                        Log.i("getReceiveRedEnvelope", "网络请求领取红包失败=======================");
                        mView.receiveRedEnvelopeError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // Same login-expired text as the load request, so both end in the fragment's
                    // logout path.
                    mView.receiveRedEnvelopeError("登录失效，请重新登录");
                } else {
                    Log.i("getReceiveRedEnvelope", "网络请求领取红包出错=======================");
                    mView.receiveRedEnvelopeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReceiveRedEnvelopeModel> call, Throwable t) {
                Log.i("getReceiveRedEnvelope", "网络请求领取红包异常=======================" + t.getMessage());
                mView.receiveRedEnvelopeError(t.getMessage());
            }
        });
    }
}
