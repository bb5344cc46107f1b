/*
 * Presenter behind LoginFragment: each method starts an asynchronous Retrofit call through
 * ServiceFactory and reports the outcome to the attached LoginContract view. Success means HTTP
 * 200 and a body code of "200". A body with another code reports the server message, any other
 * HTTP status reports the HTTP status message, and a transport failure reports the exception
 * message, each through the matching error callback.
 */
package com.zalvovan.game.fragment.login;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.CheckTokenExpiresModel;
import com.zalvovan.game.model.LoginModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginImpl extends BasePresenterImpl<LoginContract> implements LoginPresenter {

    private Context context;

    public LoginImpl(Context context, LoginContract mView) {

        this.context = context;
        // attachView hands the view to the base class; the callbacks below reach it as mView.
        this.attachView(mView);
    }

    @Override
    public void getLogin(String auth_code, String auth_type, String imei, String device_id,
                         String channel, String jg_uid, String systemVersion, String manufacturer) {

        // Values are sent under these eight keys exactly as passed, including nulls; the fragment
        // puts OAID under "imei" when it has one and its versionName under "channel".
        Map<String, Object> loginMap = new HashMap<>();
        loginMap.put("auth_code", auth_code);
        loginMap.put("auth_type", auth_type);
        loginMap.put("imei", imei);
        loginMap.put("device_id", device_id);
        loginMap.put("channel", channel);
        loginMap.put("jg_uid", jg_uid);
        loginMap.put("systemVersion", systemVersion);
        loginMap.put("manufacturer", manufacturer);

        ServiceFactory.getService(context).getLogin(loginMap).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                // The HTTP status is checked first; only then is the body's own code compared with
                // the string "200".
                if (response.code() == 200){

                    if ("200".equals(response.body().getCode())) {
                        Log.i("getLogin", "网络请求登录成功=======================");
                        mView.loginSuccess(response.body());
                    } else {
                        Log.i("getLogin", "网络请求登录失败=======================");
                        mView.loginError(response.body().getMessage());
                    }
                } else {
                    Log.i("getLogin", "网络请求登录出错=======================");
                    // Here the message is the HTTP status text, not one from the response body.
                    mView.loginError(response.message());
                }
            }
            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Log.i("getLogin", "网络请求登录异常=======================" + t.getMessage());
                mView.loginError(t.getMessage());
            }
        });
    }

    @Override
    public void getCheckTokenExpires() {
        ServiceFactory.getService(context).getCheckTokenExpires().enqueue(new Callback<CheckTokenExpiresModel>() {
            @Override
            public void onResponse(Call<CheckTokenExpiresModel> call, Response<CheckTokenExpiresModel> response) {

                if (response.code() == 200){

                    if ("200".equals(response.body().getCode())) {
                        Log.i("getCheckTokenExpires", "网络请求检查token是否过期成功=======================");
                        mView.checkTokenExpiresSuccess(response.body());
                    } else {
                        Log.i("getCheckTokenExpires", "网络请求检查token是否过期失败=======================");
                        mView.checkTokenExpiresError(response.body().getMessage());
                    }
                } else {
                    Log.i("getCheckTokenExpires", "网络请求检查token是否过期出错=======================");
                    mView.checkTokenExpiresError(response.message());
                }
            }
            @Override
            public void onFailure(Call<CheckTokenExpiresModel> call, Throwable t) {
                Log.i("getCheckTokenExpires", "网络请求检查token是否过期异常=======================" + t.getMessage());
                mView.checkTokenExpiresError(t.getMessage());
            }
        });
    }
}
