/*
 * Runs the five balance detail queries against the remote service and hands each result to the
 * attached view. Every method builds its request through ServiceFactory.getService(context),
 * enqueues it asynchronously and returns at once; the callback then picks one of two View methods
 * by the same rule: HTTP 200 with body code "200" is success, while HTTP 200 with any other code,
 * HTTP 401, another status or a transport failure is an error. The callbacks read mView from
 * BasePresenter when the response arrives, so a view must be attached at that time, not only when
 * the call starts.
 */
package com.zalvovan.game.activity.balance;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.ComprehensiveIncomeModel;
import com.zalvovan.game.model.PromoteIncomeModel;
import com.zalvovan.game.model.SummaryHeadDataModel;
import com.zalvovan.game.model.WithdrawsModel;
import com.zalvovan.game.model.WorkIncomeModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state of its own; the five methods differ only in endpoint, parameters, model type and
 * log tag, so a change to the response rules has to be repeated in all five.
 */
public class BalanceDetailPersenter extends BasePresenter<BalanceDetailContract.View> implements BalanceDetailContract.Presenter {



    //查询会员汇总明细头部数据
    @Override
    public void setSummaryHeadData(Context context) {
        // The summary call sends no parameters; its request is built from the context alone.
        ServiceFactory.getService(context).getSummaryHeadData().enqueue(new Callback<SummaryHeadDataModel>() {
            @Override
            public void onResponse(Call<SummaryHeadDataModel> call, Response<SummaryHeadDataModel> response) {

                // The HTTP status is checked first; the server's own result code inside the body
                // is only consulted for a 200 response.
                if (response.code()==200) {
                    // Comparing with the literal first means a null body code falls to the error
                    // branch instead of throwing; for example HTTP 200 with body code "500"
                    // reports the body's message as an error.
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据成功=======================");
                        mView.setSummaryHeadDataSuccess(response.body());
                    } else {
                        Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据失败=======================");
                        mView.setSummaryHeadDataError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.setSummaryHeadDataError("登录失效，请重新登录");
                } else {
                    Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据出错=======================");
                    mView.setSummaryHeadDataError(response.message());
                }

            }

            @Override
            public void onFailure(Call<SummaryHeadDataModel> call, Throwable t) {
                Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据异常=======================" + t.getMessage());
                mView.setSummaryHeadDataError(t.getMessage());
            }
        });

    }



    //查询会员（农场）收益
    @Override
    public void setWorkIncome(Context context, String page) {
        // A new map per call carries the page number under the key page; for example page "2"
        // yields {page=2}, and no other parameters are sent.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ServiceFactory.getService(context).getWorkIncome(map).enqueue(new Callback<WorkIncomeModel>() {
            @Override
            public void onResponse(Call<WorkIncomeModel> call, Response<WorkIncomeModel> response) {

                if (response.code()==200) {
                    if ("200".equals(response.body().getCode())) {
                        if(response.body()!=null) {
                            Log.i("setWorkIncome", "网络请求查询会员农场收益成功=======================");
                            mView.setWorkIncomeSuccess(response.body());
                        }
                    } else {
                        Log.i("setWorkIncome", "网络请求查询会员农场收益失败=======================");
                        mView.setWorkIncomeError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.setWorkIncomeError("登录失效，请重新登录");
                } else {
                    Log.i("setWorkIncome", "网络请求查询会员农场收益出错=======================");
                    mView.setWorkIncomeError(response.message());
                }

            }

            @Override
            public void onFailure(Call<WorkIncomeModel> call, Throwable t) {
                Log.i("setWorkIncome", "网络请求查询会员农场收益异常=======================" + t.getMessage());
                mView.setWorkIncomeError(t.getMessage());
            }
        });
    }


    //查询会员（综合）收益
    @Override
    public void setComprehensiveIncome(Context context, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Same flow as setWorkIncome against the comprehensive income endpoint, reporting to the
        // comprehensive income pair of View methods.
        ServiceFactory.getService(context).getComprehensiveIncome(map).enqueue(new Callback<ComprehensiveIncomeModel>() {
            @Override
            public void onResponse(Call<ComprehensiveIncomeModel> call, Response<ComprehensiveIncomeModel> response) {

                if (response.code()==200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setComprehensiveIncome", "网络请求查询会员综合收益成功=======================");
                        mView.setComprehensiveIncomeSuccess(response.body());
                    } else {
                        Log.i("setComprehensiveIncome", "网络请求查询会员综合收益失败=======================");
                        mView.setComprehensiveIncomeError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.setComprehensiveIncomeError("登录失效，请重新登录");
                } else {
                    Log.i("setComprehensiveIncome", "网络请求查询会员综合收益出错=======================");
                    mView.setComprehensiveIncomeError(response.message());
                }

            }

            @Override
            public void onFailure(Call<ComprehensiveIncomeModel> call, Throwable t) {
                Log.i("setComprehensiveIncome", "网络请求查询会员综合收益异常=======================" + t.getMessage());
                mView.setComprehensiveIncomeError(t.getMessage());
            }
        });
    }


    //查询会员推广收益
    @Override
    public void setPromotionRevenueIncome(Context context, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Log tags in this method use setPromotionRevenue, not the method's full name, so filter
        // logs by that shorter tag.
        ServiceFactory.getService(context).getPromotionRevenueIncome(map).enqueue(new Callback<PromoteIncomeModel>() {
            @Override
            public void onResponse(Call<PromoteIncomeModel> call, Response<PromoteIncomeModel> response) {

                if (response.code()==200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setPromotionRevenue", "网络请求查询会员推广收益成功=======================");
                        mView.setPromotionRevenueIncomeSuccess(response.body());
                    } else {
                        Log.i("setPromotionRevenue", "网络请求查询会员推广收益失败=======================");
                        mView.setPromotionRevenueIncomeError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.setPromotionRevenueIncomeError("登录失效，请重新登录");
                } else {
                    Log.i("setPromotionRevenue", "网络请求查询会员推广收益出错=======================");
                    mView.setPromotionRevenueIncomeError(response.message());
                }

            }

            @Override
            public void onFailure(Call<PromoteIncomeModel> call, Throwable t) {
                Log.i("setPromotionRevenue", "网络请求查询会员推广收益异常=======================" + t.getMessage());
                mView.setPromotionRevenueIncomeError(t.getMessage());
            }
        });
    }


    //查询提现记录接口
    @Override
    public void setWithdrawRecord(Context context, String page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Withdraw records are requested page by page in the same way; results arrive only through
        // setWithdrawRecordSuccess or setWithdrawRecordError.
        ServiceFactory.getService(context).getWithdrawRecord(map).enqueue(new Callback<WithdrawsModel>() {
            @Override
            public void onResponse(Call<WithdrawsModel> call, Response<WithdrawsModel> response) {

                if (response.code()==200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setWithdrawRecord", "网络请求查询会员提现记录成功=======================");
                        // The whole model is passed on; unpacking the records and updating the
                        // list is left to the view.
                        mView.setWithdrawRecordSuccess(response.body());
                    } else {
                        Log.i("setWithdrawRecord", "网络请求查询会员提现记录失败=======================");
                        mView.setWithdrawRecordError(response.body().getMessage());
                    }
                } else if (response.code()==401) {
                    mView.setWithdrawRecordError("登录失效，请重新登录");
                } else {
                    Log.i("setWithdrawRecord", "网络请求查询会员提现记录出错=======================");
                    mView.setWithdrawRecordError(response.message());
                }

            }

            @Override
            public void onFailure(Call<WithdrawsModel> call, Throwable t) {
                Log.i("setWithdrawRecord", "网络请求查询会员提现记录异常=======================" + t.getMessage());
                // A failed withdraw request is reported with the exception text, the same as the
                // other four queries.
                mView.setWithdrawRecordError(t.getMessage());
            }
        });
    }


}
