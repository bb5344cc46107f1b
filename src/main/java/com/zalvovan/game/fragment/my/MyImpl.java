/*
 * Fetches three kinds of account data (balance, member VIP info and summary data) through a
 * Retrofit service and passes each result or error message to the attached MyContract view. Each
 * public method enqueues one asynchronous call and returns at once. Every response path later
 * calls exactly one success or one error method on the view. The methods share only the context
 * used to build the service and the inherited view, so they may be called in any order.
 */
package com.zalvovan.game.fragment.my;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.BalanceModel;
import com.zalvovan.game.model.MemberVipInfoModel;
import com.zalvovan.game.model.SummaryDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyImpl extends BasePresenterImpl<MyContract> implements MyPresenter {
    /**
     * Held for the presenter's lifetime so that each request can build its service through
     * ServiceFactory.
     */
    private Context context;

    public MyImpl(Context context, MyContract myContract) {
        this.context = context;
        // The contract is registered with the base presenter here, and the callbacks below report
        // to it through the inherited mView.
        attachView(myContract);
    }

    @Override
    public void getBalance() {
        // enqueue runs the request asynchronously, so getBalance returns before any result
        // arrives.
        ServiceFactory.getService(context).getBalance().enqueue(new Callback<BalanceModel>() {
            @Override
            public void onResponse(Call<BalanceModel> call, Response<BalanceModel> response) {
                // Retrofit calls onResponse for every HTTP status, so the status is checked first
                // and the string code inside the body second. For example, HTTP 200 with a body
                // code of "500" goes to getBalanceError with the body's own message.
                if (response.code()==200){
                    if ("200".equals(response.body().getCode())){
                        Log.i("getBalance","网络请求查询账户余额成功=======================");
                        mView.getBalanceSuccess(response.body());
                    }else{
                        Log.i("getBalance","网络请求查询账户余额失败=======================");
                        mView.getBalanceError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.getBalanceError("登录失效，请重新登录");
                }else{
                    Log.i("getBalance","网络请求查询账户余额出错=======================");
                    // response.message() is the HTTP reason phrase, for example "Not Found" for a
                    // 404.
                    mView.getBalanceError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BalanceModel> call, Throwable t) {
                Log.i("getBalance","网络请求查询账户余额异常======================="+t.getMessage());
                mView.getBalanceError(t.getMessage());
            }
        });
    }


    @Override
    public void getMemberVipInfo() {
        // Same two-level status handling as getBalance, but it reports to the memberVipInfo view
        // methods.
        ServiceFactory.getService(context).getMemberVipInfo().enqueue(new Callback<MemberVipInfoModel>() {
            @Override
            public void onResponse(Call<MemberVipInfoModel> call, Response<MemberVipInfoModel> response) {
                if (response.code()==200){
                    if ("200".equals(response.body().getCode())){
                        Log.i("getMemberVipInfo","网络请求获取用户VIP信息成功=======================");
                        mView.memberVipInfoSuccess(response.body());
                    }else{
                        Log.i("getMemberVipInfo","网络请求获取用户VIP信息失败=======================");
                        mView.memberVipInfoError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.memberVipInfoError("登录失效，请重新登录");
                }else{
                    Log.i("getMemberVipInfo","网络请求获取用户VIP信息出错=======================");
                    mView.memberVipInfoError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MemberVipInfoModel> call, Throwable t) {
                Log.i("getMemberVipInfo","网络请求获取用户VIP信息异常======================="+t.getMessage());
                mView.memberVipInfoError(t.getMessage());
            }
        });
    }



    @Override
    public void getSummaryData() {
        // Same two-level status handling as getBalance, but it reports to the summaryData view
        // methods.
        ServiceFactory.getService(context).getSummaryData().enqueue(new Callback<SummaryDataModel>() {
            @Override
            public void onResponse(Call<SummaryDataModel> call, Response<SummaryDataModel> response) {
                if (response.code()==200){
                    if ("200".equals(response.body().getCode())){
                        Log.i("getSummaryData","网络请求获取个人中心汇总数据成功=======================");
                        mView.summaryDataSuccess(response.body());
                    }else{
                        Log.i("getSummaryData","网络请求获取个人中心汇总数据失败=======================");
                        mView.summaryDataError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.summaryDataError("登录失效，请重新登录");
                }else{
                    Log.i("getSummaryData","网络请求获取个人中心汇总数据出错=======================");
                    mView.summaryDataError(response.message());
                }
            }

            @Override
            public void onFailure(Call<SummaryDataModel> call, Throwable t) {
                Log.i("getSummaryData","网络请求获取个人中心汇总数据异常======================="+t.getMessage());
                mView.summaryDataError(t.getMessage());
            }
        });
    }


}
