/*
 * Fetches and submits membership data (privilege tasks, daily money pickup, VIP opening, VIP ad
 * watching, the post-video callback and the ad signature) through asynchronous Retrofit calls, and
 * reports each outcome to the attached view. Every public method gets the service from
 * ServiceFactory with the given Context, enqueues one request and returns at once; the outcome
 * arrives later in onResponse or onFailure. Each outcome is classified the same way and sent to
 * the matching Success or Error method on the inherited mView. No state is kept between calls, so
 * the requests can be issued in any order.
 */
package com.zalvovan.game.activity.member;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.MemberPrivilegeModel;
import com.zalvovan.game.model.MemberVipWatchAdModel;
import com.zalvovan.game.model.OpenVIPModel;
import com.zalvovan.game.model.PickupMoneyOfDayModel;
import com.zalvovan.game.model.VipAdSignModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter half of MemberContract; the view reference mView comes from BasePresenter and is read
 * only inside the callbacks, so it must be non-null when a response or failure is delivered.
 */
public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter {


    @Override
    public void setPrivilegeTask(Context mContext) {   //权益任务
        // enqueue runs the request off the calling thread; on Android, Retrofit by default
        // delivers onResponse and onFailure on the main thread, where the view can be updated.
        ServiceFactory.getService(mContext).getPrivilegeTask()
                .enqueue(new Callback<MemberPrivilegeModel>() {
                    @Override
                    public void onResponse(Call<MemberPrivilegeModel> call, Response<MemberPrivilegeModel> response) {
                        // Two levels of status are checked: the HTTP status first, then the string
                        // code in the body, and only HTTP 200 together with body code "200" counts
                        // as success.
                        if(response.code() == 200){
                            // Writing the literal first means a null body code gives false and
                            // takes the error branch; response.body() itself is dereferenced
                            // without a check, so this path relies on a parsed body whenever HTTP
                            // is 200.
                            if("200".equals(response.body().getCode())){
                                Log.i("setPrivilegeTask","网络请求获取会员特权任务成功=======================");
                                mView.setPrivilegeTaskSuccess(response.body());
                            }else {
                                Log.i("setPrivilegeTask","网络请求获取会员特权任务失败=======================");
                                // Body code not "200", for example "500": the server's own message
                                // text is passed to the view.
                                mView.setPrivilegeTaskError(response.body().getMessage());
                            }
                        }else if(response.code() == 401){
                            mView.setPrivilegeTaskError("登录失效，请重新登录");
                        }else {
                            Log.i("setPrivilegeTask","网络请求获取会员特权任务出错=======================");
                            // Any other status, for example 404 or 500, forwards OkHttp's HTTP
                            // reason phrase, which may be empty.
                            mView.setPrivilegeTaskError(response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<MemberPrivilegeModel> call, Throwable t) {
                        // onFailure covers transport errors such as no network, a timeout or a
                        // body that could not be converted; t.getMessage() may be null, and that
                        // null is passed straight to the view.
                        Log.i("setPrivilegeTask","网络请求获取会员特权任务异常======================="+t.getMessage());
                        mView.setPrivilegeTaskError(t.getMessage());
                    }
                });
    }


    @Override
    public void setPickupMoneyOfDay(Context mContext) {  //每日领钱
        // Same classification as setPrivilegeTask; only the endpoint, the model type and the view
        // callbacks differ.
        ServiceFactory.getService(mContext).getPickupMoneyOfDay()
                .enqueue(new Callback<PickupMoneyOfDayModel>() {
                    @Override
                    public void onResponse(Call<PickupMoneyOfDayModel> call, Response<PickupMoneyOfDayModel> response) {
                        if(response.code() == 200){
                            // Success hands the whole PickupMoneyOfDayModel to the view, not just
                            // selected fields.
                            if("200".equals(response.body().getCode())){
                                Log.i("setPickupMoneyOfDay","网络请求获取会员每日领钱成功=======================");
                                mView.setPickupMoneyOfDaySuccess(response.body());
                            }else{
                                Log.i("setPickupMoneyOfDay","网络请求获取会员每日领钱失败=======================");
                                mView.setPickupMoneyOfDayError(response.body().getMessage());
                            }

                        }else if(response.code() == 401){
                            // Expired login is reported through the same error callback as every
                            // other failure, so the view sees only the message text.
                            mView.setPickupMoneyOfDayError("登录失效，请重新登录");
                        }else{
                            Log.i("setPickupMoneyOfDay","网络请求获取会员每日领钱出错=======================");
                            mView.setPickupMoneyOfDayError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<PickupMoneyOfDayModel> call, Throwable t) {
                        Log.i("setPickupMoneyOfDay","网络请求获取会员每日领钱异常======================="+t.getMessage());
                        mView.setPickupMoneyOfDayError(t.getMessage());
                    }
                });
    }

    @Override
    public void setOpenVIP(Context mContext) {  //开通VIP会员
        // Requests VIP activation; the outcome is reported through setOpenVIPSuccess or
        // setOpenVIPError with the usual 200, 401, other status and transport split.
        ServiceFactory.getService(mContext).getOpenVIP()
                .enqueue(new Callback<OpenVIPModel>() {
                    @Override
                    public void onResponse(Call<OpenVIPModel> call, Response<OpenVIPModel> response) {
                        if(response.code() == 200){
                            // Activation counts as successful only when the body code is exactly
                            // the string "200".
                            if("200".equals(response.body().getCode())){
                                Log.i("setOpenVIP","网络请求开通VIP会员成功=======================");
                                mView.setOpenVIPSuccess(response.body());
                            }else{
                                Log.i("setOpenVIP","网络请求开通VIP会员失败=======================");
                                mView.setOpenVIPError(response.body().getMessage());
                            }

                        }else if(response.code() == 401){
                            mView.setOpenVIPError("登录失效，请重新登录");
                        }else{
                            Log.i("setOpenVIP","网络请求开通VIP会员出错=======================");
                            mView.setOpenVIPError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<OpenVIPModel> call, Throwable t) {
                        Log.i("setOpenVIP","网络请求开通VIP会员异常======================="+t.getMessage());
                        mView.setOpenVIPError(t.getMessage());
                    }
                });
    }

    @Override
    public void setMemberVipWatchAd(Context mContext) {  //VIP广告
        // Requests the VIP watch-ad data and reports it through the setMemberVipWatchAd callbacks.
        ServiceFactory.getService(mContext).getMemberVipWatchAd()
                .enqueue(new Callback<MemberVipWatchAdModel>() {
                    @Override
                    public void onResponse(Call<MemberVipWatchAdModel> call, Response<MemberVipWatchAdModel> response) {
                        if(response.code() == 200){
                            if("200".equals(response.body().getCode())){
                                Log.i("setMemberVipWatchAd","网络请求VIP会员观看广告成功=======================");
                                mView.setMemberVipWatchAdSuccess(response.body());
                            }else{
                                Log.i("setMemberVipWatchAd","网络请求VIP会员观看广告失败=======================");
                                mView.setMemberVipWatchAdError(response.body().getMessage());
                            }

                        }else if(response.code() == 401){
                            mView.setMemberVipWatchAdError("登录失效，请重新登录");
                        }else{
                            Log.i("setMemberVipWatchAd","网络请求VIP会员观看广告出错=======================");
                            mView.setMemberVipWatchAdError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberVipWatchAdModel> call, Throwable t) {
                        Log.i("setMemberVipWatchAd","网络请求VIP会员观看广告异常======================="+t.getMessage());
                        mView.setMemberVipWatchAdError(t.getMessage());
                    }
                });
    }


    @Override
    public void setMemberVipWatchAdCall(Context mContext, String rewardAmount, String rewardName, String sign) {    //视频后回调接口
        // The three arguments are placed under fixed keys and handed to getMemberVipWatchAdCall;
        // null arguments are stored as null values, and how they are encoded is decided by the
        // service interface.
        Map<String,Object> map = new HashMap<>();
        map.put("rewardAmount",rewardAmount);
        map.put("rewardName",rewardName);
        map.put("sign",sign);

        // This response is parsed as MemberVipWatchAdModel, the same type as setMemberVipWatchAd,
        // but it is routed to the separate setMemberVipWatchAdCall callbacks so the view can tell
        // the two requests apart.
        ServiceFactory.getService(mContext).getMemberVipWatchAdCall(map)
                .enqueue(new Callback<MemberVipWatchAdModel>() {
                    @Override
                    public void onResponse(Call<MemberVipWatchAdModel> call, Response<MemberVipWatchAdModel> response) {
                        if(response.code() == 200){
                            // Success means the server accepted the reward values and sign sent
                            // above; a rejected sign or amount comes back as a non-"200" body
                            // code, and its message is shown.
                            if("200".equals(response.body().getCode())){
                                Log.i("setMemberVipWatchAdCall","网络请求VIP会员观看广告,视频后回调接口成功=======================");
                                mView.setMemberVipWatchAdCallSuccess(response.body());
                            }else{
                                Log.i("setMemberVipWatchAdCall","网络请求VIP会员观看广告,视频后回调接口失败=======================");
                                mView.setMemberVipWatchAdCallError(response.body().getMessage());
                            }

                        }else if(response.code() == 401){
                            // Same fixed re-login prompt as the other requests.
                            mView.setMemberVipWatchAdCallError("登录失效，请重新登录");
                        }else{
                            Log.i("setMemberVipWatchAdCall","网络请求VIP会员观看广告,视频后回调接口出错=======================");
                            mView.setMemberVipWatchAdCallError(response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<MemberVipWatchAdModel> call, Throwable t) {
                        Log.i("setMemberVipWatchAdCall","网络请求VIP会员观看广告,视频后回调接口异常======================="+t.getMessage());
                        // A transport failure here means the server did not receive the reward
                        // callback; nothing is retried.
                        mView.setMemberVipWatchAdCallError(t.getMessage());
                    }
                });

    }


    @Override
    public void setVipAdSign(Context mContext) {    //申请vip广告签名
         // Requests a signature for the VIP ad; the result is reported through setVipAdSignSuccess
         // or setVipAdSignError.
         ServiceFactory.getService(mContext).getVipAdSign()
                 .enqueue(new Callback<VipAdSignModel>() {
                     @Override
                     public void onResponse(Call<VipAdSignModel> call, Response<VipAdSignModel> response) {
                         // Unlike the other methods there is no 401 branch, so an expired login
                         // falls into the else below and the view receives the HTTP reason phrase
                         // instead of the re-login prompt.
                         if(response.code() == 200){
                             if("200".equals(response.body().getCode())){
                                 Log.i("setVipAdSign","网络请求申请vip广告签名成功=======================");
                                 mView.setVipAdSignSuccess(response.body());
                             }else{
                                 Log.i("setVipAdSign","网络请求申请vip广告签名失败=======================");
                                 mView.setVipAdSignError(response.body().getMessage());
                             }

                         }else{
                             Log.i("setVipAdSign","网络请求申请vip广告签名出错=======================");
                             // Handles every non-200 status, 401 included.
                             mView.setVipAdSignError(response.message());
                         }
                     }

                     @Override
                     public void onFailure(Call<VipAdSignModel> call, Throwable t) {
                         Log.i("setVipAdSign","网络请求申请vip广告签名异常======================="+t.getMessage());
                         // Transport failures are reported the same way as in the other requests,
                         // with the throwable's message, possibly null.
                         mView.setVipAdSignError(t.getMessage());
                     }
                 });
    }
}
