/*
 * Sends the member-income header and income-list requests through Retrofit and routes each outcome
 * to the view. Each method puts memberId into a parameter map and queues the call asynchronously.
 * The response is sorted into one of four outcomes: success, a business error, HTTP 401 with a
 * fixed session message, or another HTTP or transport error. Every outcome calls exactly one view
 * method, through the mView field inherited from BasePresenter.
 */
package com.zalvovan.game.activity.personalIncome;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.AllIncomeListModel;
import com.zalvovan.game.model.PersonalIncomeModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalIncomePersenter extends BasePresenter<PersonalIncomeContract.View>
        implements PersonalIncomeContract.Presenter {

    @Override
    public void setHead(Context context, String memberId) {
        // The map carries only memberId; a null id is still put in as a value.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        // enqueue returns immediately. On Android, Retrofit delivers the callbacks on the main
        // thread, so the view updates below can touch widgets.
        ServiceFactory.getService(context).getHead(map).enqueue(new Callback<PersonalIncomeModel>() {
            @Override
            public void onResponse(Call<PersonalIncomeModel> call, Response<PersonalIncomeModel> response) {
                // HTTP success alone is not enough: the body's own code must also be the string
                // "200".
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setHead", "网络请求查询赚钱达人头部收益成功=======================");
                        mView.setHeadSuccess(response.body());
                    } else {
                        Log.i("setHead", "网络请求查询赚钱达人头部收益失败=======================");
                        // A business-level failure passes the server's message through to the view
                        // unchanged.
                        mView.setHeadError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // This fixed string is what the activity matches to clear the token and send
                    // the user to login.
                    mView.setHeadError("登录失效，请重新登录");
                } else {
                    Log.i("setHead", "网络请求查询赚钱达人头部收益出错=======================");
                    // For other HTTP statuses the view receives the status reason phrase.
                    mView.setHeadError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PersonalIncomeModel> call, Throwable t) {
                Log.i("setHead", "网络请求查询赚钱达人头部收益异常=======================" + t.getMessage());
                // A network or parsing failure passes the throwable's message, which may be null.
                mView.setHeadError(t.getMessage());
            }
        });
    }

    @Override
    public void setAllIncomeList(Context context, String memberId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", memberId);
        ServiceFactory.getService(context).getAllIncomeList(map).enqueue(new Callback<AllIncomeListModel>() {
            @Override
            public void onResponse(Call<AllIncomeListModel> call, Response<AllIncomeListModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setAllIncomeList", "网络请求查询赚钱达人所有收益集合成功=======================");
                        mView.setAllIncomeListSuccess(response.body());
                    } else {
                        Log.i("setAllIncomeList", "网络请求查询赚钱达人所有收益集合失败=======================");
                        mView.setAllIncomeListError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // Same fixed session message as setHead, so the activity's shared
                    // login-redirect check applies to both requests.
                    mView.setAllIncomeListError("登录失效，请重新登录");
                } else {
                    Log.i("setAllIncomeList", "网络请求查询赚钱达人所有收益集合出错=======================");
                    mView.setAllIncomeListError(response.message());
                }
            }

            @Override
            public void onFailure(Call<AllIncomeListModel> call, Throwable t) {
                Log.i("setAllIncomeList", "网络请求查询赚钱达人所有收益集合异常=======================" + t.getMessage());
                mView.setAllIncomeListError(t.getMessage());
            }
        });
    }
}
