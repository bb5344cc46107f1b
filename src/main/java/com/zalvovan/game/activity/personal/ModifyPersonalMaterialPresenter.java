/*
 * Sends the personal-material screen's edit and lookup requests to the server and reports each
 * outcome back to the view. Each method packs its arguments into a map keyed by field name, gets a
 * service from ServiceFactory with the given Context, and enqueues the call, so it returns at once
 * and the answer arrives later in an anonymous Callback. Every callback follows one scheme: an
 * HTTP 200 whose body code is the string "200" goes to the view's success method, and anything
 * else goes to its error method with a message. mView, inherited from BasePresenter, is the only
 * shared state; it is read when the response arrives, not when the request starts.
 */
package com.zalvovan.game.activity.personal;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.RelatedAlipayAccountModel;
import com.zalvovan.game.model.RelatedAlipayModel;
import com.zalvovan.game.model.UpdateUserBirthdayModel;
import com.zalvovan.game.model.UpdateUserNameModel;
import com.zalvovan.game.model.UpdateUserSexModel;
import com.zalvovan.game.model.UserInfoModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPersonalMaterialPresenter extends BasePresenter<ModifyPersonalMaterialContract.View> implements ModifyPersonalMaterialContract.Presenter{

    /**
     * Sends the new nickname under the key "nickname"; the view learns the outcome only through
     * setUpdateUserNameSuccess or setUpdateUserNameError.
     */
    @Override
    public void setUpdateUserName(Context context, String nickname) {

        Map<String,Object> map=new HashMap<>();

        map.put("nickname",nickname);

        // enqueue runs the request in the background and returns immediately, so this method
        // returns before either callback has run.
        ServiceFactory.getService(context).getUpdateUserName(map).enqueue(new Callback<UpdateUserNameModel>() {
            @Override
            public void onResponse(Call<UpdateUserNameModel> call, Response<UpdateUserNameModel> response) {
                // Status is checked on two levels: the HTTP code first, then the code field inside
                // the body. For example, HTTP 200 with a body code of "500" still counts as a
                // failure and passes the body's message to the view.
                if (response.code() == 200) {
                    // With the literal first, a body whose code is null falls to the error branch
                    // instead of throwing.
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setUpdateUserName","网络请求修改用户昵称成功=======================");
                        mView.setUpdateUserNameSuccess(response.body());
                    } else {
                        Log.i("setUpdateUserName","网络请求修改用户昵称失败=======================");
                        mView.setUpdateUserNameError(response.body().getMessage());
                    }
                }else if (response.code()==401){
                    // A 401 is reported with a fixed message instead of the HTTP reason phrase, so
                    // the view shows the same text whatever the server sends.
                    mView.setUpdateUserNameError("登录失效，请重新登录");
                }
                else {
                    Log.i("setUpdateUserName","网络请求修改用户昵称出错=======================");
                    // For any other status the reason phrase from the status line is passed, for
                    // example "Internal Server Error" for a 500; it is empty under HTTP/2, which
                    // carries no reason phrase.
                    mView.setUpdateUserNameError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdateUserNameModel> call, Throwable t) {
                Log.i("setUpdateUserName","网络请求修改用户昵称异常======================="+t.getMessage());
                mView.setUpdateUserNameError(t.getMessage());
            }
        });
    }

    /**
     * Same flow as setUpdateUserName, sending the value under the key "sex"; nothing here
     * restricts which strings are sent.
     */
    @Override
    public void setUpdateUserSex(Context context, String sex) {
        Map<String,Object> map=new HashMap<>();

        map.put("sex",sex);

        ServiceFactory.getService(context).getUpdateUserSex(map).enqueue(new Callback<UpdateUserSexModel>() {
            @Override
            public void onResponse(Call<UpdateUserSexModel> call, Response<UpdateUserSexModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setUpdateUserSex","网络请求修改用户性别成功=======================");
                        mView.setUpdateUserSexSuccess(response.body());
                    } else {
                        Log.i("setUpdateUserSex","网络请求修改用户性别失败=======================");
                        mView.setUpdateUserSexError(response.body().getMessage());
                    }
                }else if (response.code()==401){
                    mView.setUpdateUserSexError("登录失效，请重新登录");
                }
                else {
                    Log.i("setUpdateUserSex","网络请求修改用户性别出错=======================");
                    mView.setUpdateUserSexError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdateUserSexModel> call, Throwable t) {
                Log.i("setUpdateUserSex","网络请求修改用户性别异常======================="+t.getMessage());
                mView.setUpdateUserSexError(t.getMessage());
            }
        });
    }

    /**
     * Same flow, sending the value under the key "birthday"; the string goes out unchanged, with
     * no parsing or formatting done here.
     */
    @Override
    public void setUpdateUserBirthday(Context context, String birthday) {
        Map<String,Object> map=new HashMap<>();

        map.put("birthday",birthday);

        ServiceFactory.getService(context).getUpdateUserBirthday(map).enqueue(new Callback<UpdateUserBirthdayModel>() {
            @Override
            public void onResponse(Call<UpdateUserBirthdayModel> call, Response<UpdateUserBirthdayModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setUpdateUserSex","网络请求修改的用户生日成功=======================");
                        mView.setUpdateUserBirthdaySuccess(response.body());
                    } else {
                        Log.i("setUpdateUserSex","网络请求修改的用户生日失败=======================");
                        mView.setUpdateUserBirthdayError(response.body().getMessage());
                    }
                }else if (response.code()==401){
                    mView.setUpdateUserBirthdayError("登录失效，请重新登录");
                }
                else {
                    Log.i("setUpdateUserSex","网络请求修改的用户生日出错=======================" );
                    mView.setUpdateUserBirthdayError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdateUserBirthdayModel> call, Throwable t) {
                Log.i("setUpdateUserSex","网络请求修改的用户生日异常======================="+t.getMessage());
                mView.setUpdateUserBirthdayError(t.getMessage());
            }
        });
    }

    /**
     * Reads the member profile; unlike the other requests it sends no map, and it reports to
     * memberInfoSuccess or memberInfoError.
     */
    @Override
    public void setMemberInfo(Context context) {

        ServiceFactory.getService(context).getMemberInfo().enqueue(new Callback<UserInfoModel>() {
            @Override
            public void onResponse(Call<UserInfoModel> call, Response<UserInfoModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getMemberInfo","网络请求获取会员信息成功=======================");
                        mView.memberInfoSuccess(response.body());
                    } else {
                        Log.i("getMemberInfo","网络请求获取会员信息失败=======================");
                         mView.memberInfoError(response.body().getMessage());
                    }
                }else if (response.code()==401){
                     mView.memberInfoError("登录失效，请重新登录");
                }
                else {
                    Log.i("getMemberInfo","网络请求获取会员信息出错=======================");
                    mView.memberInfoError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserInfoModel> call, Throwable t) {
                Log.i("getMemberInfo","网络请求获取会员信息异常======================="+t.getMessage());
                mView.memberInfoError(t.getMessage());
            }
        });
    }

    /**
     * Sends the given auth_code unchanged under the key "auth_code", with the same two-level
     * status handling as the other requests.
     */
    @Override
    public void setRelatedAlipay(Context context, String auth_code) {
        Map<String,Object> map=new HashMap<>();

        map.put("auth_code",auth_code);

        ServiceFactory.getService(context).getRelatedAlipay(map).enqueue(new Callback<RelatedAlipayModel>() {
            @Override
            public void onResponse(Call<RelatedAlipayModel> call, Response<RelatedAlipayModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setRelatedAlipay","网络请求关联支付宝成功=======================");
                        mView.setRelatedAlipaySuccess(response.body());
                    } else {
                        Log.i("setRelatedAlipay","网络请求关联支付宝失败=======================");
                        mView.setRelatedAlipayError(response.body().getMessage());
                    }
                }else if (response.code()==401){
                    mView.setRelatedAlipayError("登录失效，请重新登录");
                }
                else {
                    Log.i("setRelatedAlipay","网络请求关联支付宝出错=======================");
                    mView.setRelatedAlipayError(response.message());
                }
            }

            @Override
            public void onFailure(Call<RelatedAlipayModel> call, Throwable t) {
                Log.i("setRelatedAlipay","网络请求关联支付宝异常======================="+t.getMessage());
                mView.setRelatedAlipayError(t.getMessage());
            }
        });
    }

    /**
     * Puts both alipay_name and alipay_account in one map, so they are submitted together in a
     * single request; HashMap accepts null values, so a null argument is still put in the map.
     */
    @Override
    public void setRelatedAlipayAccount(Context context, String alipay_name, String alipay_account) {

        Map<String,Object> map=new HashMap<>();

        map.put("alipay_name",alipay_name);
        map.put("alipay_account",alipay_account);

        ServiceFactory.getService(context).getRelatedAlipayAccount(map).enqueue(new Callback<RelatedAlipayAccountModel>() {
            @Override
            public void onResponse(Call<RelatedAlipayAccountModel> call, Response<RelatedAlipayAccountModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setRelatedAlipayAccount","网络请求关联支付宝账号成功=======================");
                        mView.setRelatedAlipayAccountSuccess(response.body());
                    } else {
                        Log.i("setRelatedAlipayAccount","网络请求关联支付宝账号失败=======================");
                        mView.setRelatedAlipayAccountError(response.body().getMessage());
                    }
                }else if (response.code()==401){
                    mView.setRelatedAlipayAccountError("登录失效，请重新登录");
                }
                else {
                    Log.i("setRelatedAlipayAccount","网络请求关联支付宝账号出错=======================");
                    mView.setRelatedAlipayAccountError(response.message());
                }
            }

            @Override
            public void onFailure(Call<RelatedAlipayAccountModel> call, Throwable t) {
                Log.i("setRelatedAlipayAccount","网络请求关联支付宝账号异常======================="+t.getMessage());
                mView.setRelatedAlipayAccountError(t.getMessage());
            }
        });
    }

    /**
     * Sends recommend_code under that key. This callback has no 401 branch, so an expired login
     * reaches the generic branch, and the view receives response.message() rather than the fixed
     * message the other requests use.
     */
    @Override
    public void setBindRecommendRelation(Context context, String recommend_code) {
        Map<String,Object> map=new HashMap<>();

        map.put("recommend_code",recommend_code);

        ServiceFactory.getService(context).getBindRecommendRelation(map).enqueue(new Callback<BindRecommendRelationModel>() {
            @Override
            public void onResponse(Call<BindRecommendRelationModel> call, Response<BindRecommendRelationModel> response) {
               // Only HTTP 200 reaches the body check; every other status, 401 included, goes to
               // the else branch below.
               if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setBindRecommend","网络请求会员绑定邀请码成功=======================");
                        mView.setBindRecommendRelationSuccess(response.body());
                    } else {
                        Log.i("setBindRecommend","网络请求会员绑定邀请码失败=======================");
                        mView.setBindRecommendRelationError(response.body().getMessage());
                    }
                }
                else {
                    Log.i("setBindRecommend","网络请求会员绑定邀请码出错=======================");
                    mView.setBindRecommendRelationError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BindRecommendRelationModel> call, Throwable t) {
                // As in the other requests, a failed call passes the exception's message, which
                // may be null, to the error callback.
                Log.i("setBindRecommend","网络请求会员绑定邀请码异常======================="+t.getMessage());
                mView.setBindRecommendRelationError(t.getMessage());
            }
        });
    }
}
