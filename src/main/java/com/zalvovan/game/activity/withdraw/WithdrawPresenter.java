/*
 * Sends the withdraw screen's two requests through the service from ServiceFactory and hands each
 * outcome to the view held in mView. Both calls are enqueued asynchronously through Retrofit and
 * share one outcome mapping. HTTP 200 with body code "200" goes to the success callback, and HTTP
 * 200 with any other body code passes the body's message. HTTP 401 passes a fixed re-login
 * message, any other HTTP status passes the status text, and a call that gets no response passes
 * the exception's message.
 */
package com.zalvovan.game.activity.withdraw;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.LatestOnlineModel;
import com.zalvovan.game.model.WithdrawModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    @Override
    public void setPayOut(Context mContext,String money) {
        // The amount goes out as the request's only parameter, under key "money", exactly as the
        // caller's string.
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        ServiceFactory.getService(mContext).getPayOut(params).enqueue(new Callback<WithdrawModel>() {
            @Override
            public void onResponse(Call<WithdrawModel> call, Response<WithdrawModel> response) {
                // response.code is the HTTP status; the body's getCode is a separate application
                // status, compared as a string.
                if(response.code()==200){
                    // Calling equals on the literal means a null body code falls to the error
                    // branch instead of throwing.
                    if("200".equals(response.body().getCode())){
                        Log.i("setPayOut","网络请求提现到支付宝成功=======================");
                        mView.setPayOutSuccess(response.body());
                    }else{
                        Log.i("setPayOut","网络请求提现到支付宝失败=======================");
                        mView.setPayOutError(response.body().getMessage());
                    }
                }else if(response.code()==401){
                    mView.setPayOutError("登录失效，请重新登录");
                }else {
                    Log.i("setPayOut","网络请求提现到支付宝出错=======================");
                    mView.setPayOutError(response.message());
                }
            }

            @Override
            public void onFailure(Call<WithdrawModel> call, Throwable t) {
                Log.i("setPayOut","网络请求提现到支付宝异常======================="+t.getMessage());
                mView.setPayOutError(t.getMessage());
            }
        });
    }

    @Override
    public void setNewGame(Context mContext) {
        // Takes no parameters; its responses go through the same mapping as setPayOut, but to the
        // game-list callbacks.
        ServiceFactory.getService(mContext).getNewGame().enqueue(new Callback<LatestOnlineModel>() {
            @Override
            public void onResponse(Call<LatestOnlineModel> call, Response<LatestOnlineModel> response) {
                if(response.code()==200){
                    if("200".equals(response.body().getCode())){
                        Log.i("setNewGame","网络请求查询最新上线游戏列表成功=======================");
                        mView.setNewGameSuccess(response.body());
                    }else{
                        Log.i("setNewGame","网络请求查询最新上线游戏列表失败=======================");
                        mView.setNewGameError(response.body().getMessage());
                    }
                }else if(response.code()==401){
                    mView.setNewGameError("登录失效，请重新登录");
                }else {
                    Log.i("setNewGame","网络请求查询最新上线游戏列表出错=======================");
                    mView.setNewGameError(response.message());
                }
            }

            @Override
            public void onFailure(Call<LatestOnlineModel> call, Throwable t) {
                Log.i("setNewGame","网络请求查询最新上线游戏列表异常======================="+t.getMessage());
                mView.setNewGameError(t.getMessage());
            }
        });
    }
}
