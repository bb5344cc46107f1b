/*
 * Sends the recommend-code request with three map entries and reports the outcome to mView.
 * Success requires both HTTP 200 and a body code of "200". Anything else sends a message string to
 * the error callback: the body's message, the HTTP reason phrase, or the throwable's message.
 */
package com.zalvovan.game.activity.goInvite;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.GoInviteModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <pre>
 *     desc   : 查询邀请好友推荐链接
 * </pre>
 */
public class GoInvitePersenter extends BasePresenter<GoInviteContract.View> implements GoInviteContract.Presenter {

    @Override
    public void setLoadRecommendCode(Context context, String newVersion, String deviceType, String equipmentCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("newVersion", newVersion);
        params.put("deviceType", deviceType);
        // The map key is "channel", not the parameter name. The activity passes its version name
        // here.
        params.put("channel", equipmentCode);
        ServiceFactory.getService(context).getLoadRecommendCode(params).enqueue(
                new Callback<GoInviteModel>() {

                    @Override
                    public void onResponse(Call<GoInviteModel> call, Response<GoInviteModel> response) {
                        // There is no separate 401 branch here, so a 401 goes to the reason-phrase
                        // path with every other non-200 status.
                        if (response.code() == 200) {
                            if ("200".equals(response.body().getCode())) {
                                Log.i("setLoadRecommendCode", "网络请求查询邀请好友推荐链接成功=======================");
                                mView.setLoadRecommendCodeSuccess(response.body());
                            } else {
                                Log.i("setLoadRecommendCode", "网络请求查询邀请好友推荐链接失败=======================");
                                // The body's message goes to the view, which shows it as a long
                                // toast.
                                mView.setLoadRecommendCodeError(response.body().getMessage());
                            }
                        } else {
                            Log.i("setLoadRecommendCode", "网络请求查询邀请好友推荐链接出错=======================");
                            mView.setLoadRecommendCodeError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<GoInviteModel> call, Throwable t) {
                        Log.i("setLoadRecommendCode", "网络请求查询邀请好友推荐链接异常=======================" + t.getMessage());
                        // The throwable's message can be null, and it goes to the view unchanged.
                        mView.setLoadRecommendCodeError(t.getMessage());
                    }
                }
        );
    }
}
