/*
 * Fetches the newest-games list with ServiceFactory's getNewGame call through Retrofit's enqueue
 * and passes the outcome to the bound view. HTTP 200 is checked against the body's code, HTTP 401
 * becomes a fixed re-login message, and every other status or a transport failure becomes an error
 * carrying a message.
 */
package com.zalvovan.game.activity.seemore;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.LatestOnlineModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeMorePersenter extends BasePresenter<SeeMoreContract.View> implements SeeMoreContract.Presenter {
    //最新上线游戏列表
    @Override
    public void setNewGame(Context context) {
        ServiceFactory.getService(context).getNewGame().enqueue(new Callback<LatestOnlineModel>() {
            @Override
            public void onResponse(Call<LatestOnlineModel> call, Response<LatestOnlineModel> response) {
                if(response.code() == 200){
                    // Needs both HTTP 200 and a body code equal to the string "200"; any other
                    // body code reports the body's message.
                    if("200".equals(response.body().getCode())){
                        Log.i("setNewGame", "网络请求查询最新上线游戏列表成功=======================");
                        mView.setNewGameSuccess(response.body());
                    }else{
                        Log.i("setNewGame", "网络请求查询最新上线游戏列表失败=======================");
                        mView.setNewGameError(response.body().getMessage());
                    }
                }else if(response.code() == 401){
                    //登录失效，请重新登录
                    mView.setNewGameError("登录失效，请重新登录");
                }else{
                    Log.i("setNewGame", "网络请求查询最新上线游戏列表出错=======================");
                    mView.setNewGameError(response.message());
                }

            }

            @Override
            public void onFailure(Call<LatestOnlineModel> call, Throwable t) {
                Log.i("setNewGame", "网络请求查询最新上线游戏列表异常======================="+t.getMessage());
                // A transport failure passes the exception message. Unlike SearchPresenter, this
                // call is not wrapped in try/catch.
                mView.setNewGameError(t.getMessage());
            }
        });
    }
}
