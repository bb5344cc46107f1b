/*
 * Sends three requests through the service that ServiceFactory returns, each with a one-entry map,
 * and routes every asynchronous reply to one success or error method on mView, which is held by
 * BasePresenter. Each callback checks the HTTP status first and then the body's own code string,
 * and only "200" counts as success. Game-info errors hand the body, or null, to the view, while
 * the other two hand over a message. Because the calls go through enqueue, the view methods run
 * later, after the request completes.
 */
package com.zalvovan.game.activity.gameWebView;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.AddGameDownLoadRecordModel;
import com.zalvovan.game.model.GameDetailsModel;
import com.zalvovan.game.model.GameInfoModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameDetailsPresenter extends BasePresenter<GameDetailsContract.View> implements GameDetailsContract.Presenter {

    @Override
    public void setGameInfo(Context context, String guid) {
        Map<String, Object> map = new HashMap<>();
        // The guid is sent under the generic "id" key, which the other two requests also use.
        map.put("id", guid);
        ServiceFactory.getService(context).getGameInfo(map).enqueue(
                new Callback<GameInfoModel>() {
                    @Override
                    public void onResponse(Call<GameInfoModel> call, Response<GameInfoModel> response) {
                        // A 200 HTTP status only means the transport worked; the body's code
                        // string carries the server's own result and is checked next.
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                Log.i("setGameInfo", "网络请求同步游戏信息成功=======================");
                                if (response.body() != null) {
                                    mView.setGameInfoSuccess(response.body());
                                }
                            } else if ("500".equals(response.body().getCode())) {
                                // The "500" code and every other non-"200" code take the same
                                // path: the whole body goes to the view, so the view can read the
                                // code itself.
                                Log.i("setGameInfo", "网络请求同步游戏信息失败=======================" + response.body().getCode());
                                mView.setGameInfoError(response.body());
                            } else {
                                Log.i("setGameInfo", "网络请求同步游戏信息失败=======================" + response.body().getCode());
                                mView.setGameInfoError(response.body());
                            }

                        } else if (response.code() == 401) {

                            Log.i("setGameInfo", "登录失效，请重新登录=======================");
                            // Retrofit parses the body only for 2xx statuses, so for a 401 body()
                            // is null and the view receives null here.
                            mView.setGameInfoError(response.body());
                        } else {

                            Log.i("setGameInfo", "网络请求同步游戏信息出错=======================");
                            // This branch covers any status other than 200 and 401, including
                            // other 2xx codes, for which a parsed body may still be present.
                            mView.setGameInfoError(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<GameInfoModel> call, Throwable t) {
                        // No reply at all: the view gets null, as for a non-2xx status.
                        mView.setGameInfoError(null);
                    }
                }
        );
    }

    @Override
    public void setGameDetails(Context context, String packageName) {
        Map<String, Object> params = new HashMap<>();
        // The package name is sent under the "id" key, the same key the other two requests use.
        params.put("id", packageName);
        ServiceFactory.getService(context).getGameDetailas(params).enqueue(
                new Callback<GameDetailsModel>() {
                    @Override
                    public void onResponse(Call<GameDetailsModel> call, Response<GameDetailsModel> response) {
                        if (response.code() == 200) {
                            // Only a body code of "200" reaches the success callback. Any other
                            // code forwards the server's own message text.
                            if ("200".equals(response.body().getCode())) {
                                Log.i("setGameDetails", "网络请求获取游戏包名成功=======================");
                                if (response.body() != null) {
                                    mView.setGameDetailsSuccess(response.body());
                                }
                            } else {
                                Log.i("setGameDetails", "网络请求获取游戏包名失败=======================");
                                mView.setGameDetailsError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            // For a 401 a fixed Chinese message is sent to the view instead of the
                            // HTTP reason phrase.
                            mView.setGameDetailsError("登录失效，请重新登录");
                        } else {
                            Log.i("setGameDetails", "网络请求获取游戏包名出错=======================");
                            // response.message() is the HTTP reason phrase; for example, a 404
                            // gives "Not Found", or an empty string if the server sends none.
                            mView.setGameDetailsError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GameDetailsModel> call, Throwable t) {
                        Log.i("setGameDetails", "网络请求获取游戏包名异常=======================" + t.getMessage());
                        // Network and conversion failures arrive here, and getMessage() can be
                        // null.
                        mView.setGameDetailsError(t.getMessage());
                    }
                }
        );
    }

    @Override
    public void setAddGameDownLoadRecord(Context context, String id) {
        Map<String, Object> params = new HashMap<>();
        // The record id is forwarded under "id", the same key the other two requests use.
        params.put("id", id);
        ServiceFactory.getService(context).getAddGameDownLoadRecord(params).enqueue(
                new Callback<AddGameDownLoadRecordModel>() {
                    @Override
                    public void onResponse(Call<AddGameDownLoadRecordModel> call, Response<AddGameDownLoadRecordModel> response) {
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                // The try covers only the success call, so an exception thrown
                                // inside the view's success handler is printed and swallowed
                                // instead of escaping the callback.
                                try {
                                    if (response.body() != null) {
                                        Log.i("setAddGameDownLoad", "网络请求添加游戏下载记录成功=======================");
                                        mView.setAddGameDownLoadRecordSuccess(response.body());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Log.i("setAddGameDownLoad", "网络请求添加游戏下载记录失败=======================");
                                mView.setAddGameDownLoadRecordError(response.body().getMessage());
                            }
                        } else if (response.code() == 401) {
                            mView.setAddGameDownLoadRecordError("登录失效，请重新登录");
                        } else {
                            Log.i("setAddGameDownLoad", "网络请求添加游戏下载记录出错=======================");
                            // As in setGameDetails, any status other than 200 or 401 reports the
                            // HTTP reason phrase.
                            mView.setAddGameDownLoadRecordError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddGameDownLoadRecordModel> call, Throwable t) {
                        Log.i("setAddGameDownLoad", "网络请求添加游戏下载记录异常=======================" + t.getMessage());
                        mView.setAddGameDownLoadRecordError(t.getMessage());
                    }
                }
        );
    }
}
