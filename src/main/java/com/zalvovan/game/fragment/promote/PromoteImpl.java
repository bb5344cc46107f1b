/*
 * Runs the promotion screen's network requests and reports each outcome to an attached view. Each
 * method gets the service from ServiceFactory with the stored Context, enqueues one asynchronous
 * Retrofit call, and in the callback maps the result to exactly one success or error method on the
 * view. The mapping is the same throughout: HTTP 200 with body code "200" is success, and HTTP 200
 * with any other body code is an error carrying the body's message. HTTP 401 is an error with a
 * fixed re-login message, any other status is an error with the HTTP reason phrase, and a
 * transport failure is an error with the exception message. Only the bind request sends a
 * parameter, and it has no separate 401 branch.
 */
package com.zalvovan.game.fragment.promote;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.IncomeModel;
import com.zalvovan.game.model.MyPromoteModel;
import com.zalvovan.game.model.PromoteIncomeHeaderModel;
import com.zalvovan.game.model.SevenDayEarningsTrendModel;
import com.zalvovan.game.model.TodayIncomeModel;
import com.zalvovan.game.model.UserInfoModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter contract on top of BasePresenterImpl, whose inherited mView receives
 * every result. Requests are not coordinated, so overlapping calls each report separately and in
 * whatever order their responses arrive.
 */
public class PromoteImpl extends BasePresenterImpl<PromoteContract> implements PromotePresenter {

    /**
     * Used only to obtain the service for each request.
     */
    private Context context;

    /**
     * The view is handed to attachView here, before any request can start, since every callback
     * below reports through mView.
     */
    public PromoteImpl(Context context,PromoteContract view){
        this.context = context;
        attachView(view);
    }

    /**
     * ========================================== 首页正常推广赚钱数据 ==================================================
     */

    @Override
    public void getMemberInfo() {
        // A new Call is built on every invocation, because a Retrofit Call can be executed only
        // once.
        Call<UserInfoModel> call = ServiceFactory.getService(context).getMemberInfo();
        // enqueue returns at once and one of the two callbacks below runs later. On Android,
        // Retrofit delivers these callbacks on the main thread, so they can update the view
        // directly.
        call.enqueue(new Callback<UserInfoModel>() {
            @Override
            public void onResponse(Call<UserInfoModel> call, Response<UserInfoModel> response) {
                // Checks the HTTP status first and the body's own code second. For example, HTTP
                // 200 with body code "500" reaches memberInfoError with the body's message, while
                // HTTP 401 never reads the body at all.
                if (response.code() == 200) {
                    // The literal comes first, so a null code in the body counts as failure
                    // instead of throwing.
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getMemberInfo", "网络请求获取会员信息成功=======================");
                        mView.memberInfoSuccess(response.body());
                    } else {
                        Log.i("getMemberInfo", "网络请求获取会员信息失败=======================");
                        mView.memberInfoError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    // A 401 gets a fixed user-facing message asking the user to log in again,
                    // instead of the HTTP reason phrase.
                    mView.memberInfoError("登录失效，请重新登录");
                } else {
                    Log.i("getMemberInfo", "网络请求获取会员信息出错=======================");
                    // Any other status, such as 500, passes on the reason phrase from the HTTP
                    // response line.
                    mView.memberInfoError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserInfoModel> call, Throwable t) {
                // onFailure covers requests that produced no HTTP response, such as connection or
                // parsing errors. The exception message is forwarded as is and, as with any
                // Throwable, may be null.
                Log.i("getMemberInfo", "网络请求获取会员信息异常=======================" + t.getMessage());
                mView.memberInfoError(t.getMessage());
            }
        });
    }

    @Override
    public void getPromoteIncomeHeader() {
        // Uses the same status handling as getMemberInfo, reporting through the header success and
        // error methods.
        Call<PromoteIncomeHeaderModel> call = ServiceFactory.getService(context).getPromoteIncomeHeader();
        call.enqueue(new Callback<PromoteIncomeHeaderModel>() {
            @Override
            public void onResponse(Call<PromoteIncomeHeaderModel> call, Response<PromoteIncomeHeaderModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getPromoteIncomeHeader", "网络请求推广赚钱收益头部成功=======================");
                        mView.homePromoteIncomeHeaderSuccess(response.body());
                    } else {
                        Log.i("getPromoteIncomeHeader", "网络请求推广赚钱收益头部失败=======================");
                        mView.homePromoteIncomeHeaderError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.homePromoteIncomeHeaderError("登录失效，请重新登录");
                } else {
                    Log.i("getPromoteIncomeHeader", "网络请求推广赚钱收益头部出错=======================");
                    mView.homePromoteIncomeHeaderError(response.message());
                }
            }

            @Override
            public void onFailure(Call<PromoteIncomeHeaderModel> call, Throwable t) {
                Log.i("getPromoteIncomeHeader", "网络请求推广赚钱收益头部异常=======================" + t.getMessage());
                mView.homePromoteIncomeHeaderError(t.getMessage());
            }
        });
    }

    @Override
    public void getTodayIncome() {
        // Follows the same flow; only the view callbacks differ, todayIncomeSuccess or
        // todayIncomeError.
        Call<TodayIncomeModel> call = ServiceFactory.getService(context).getTodayIncome();
        call.enqueue(new Callback<TodayIncomeModel>() {
            @Override
            public void onResponse(Call<TodayIncomeModel> call, Response<TodayIncomeModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getPromoteIncomeHeader", "网络请求推广赚钱今日收益成功=======================");
                        mView.todayIncomeSuccess(response.body());
                    } else {
                        Log.i("getPromoteIncomeHeader", "网络请求推广赚钱今日收益失败=======================");
                        mView.todayIncomeError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.todayIncomeError("登录失效，请重新登录");
                } else {
                    Log.i("getPromoteIncomeHeader", "网络请求推广赚钱今日收益出错=======================");
                    mView.todayIncomeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TodayIncomeModel> call, Throwable t) {
                Log.i("getPromoteIncomeHeader", "网络请求推广赚钱今日收益异常=======================" + t.getMessage());
                mView.todayIncomeError(t.getMessage());
            }
        });
    }

    @Override
    public void getRecommendRebate() {
        // Fetches the data into a MyPromoteModel and routes it to the recommend-rebate callbacks
        // under the same rules.
        Call<MyPromoteModel> call = ServiceFactory.getService(context).getRecommendRebate();
        call.enqueue(new Callback<MyPromoteModel>() {
            @Override
            public void onResponse(Call<MyPromoteModel> call, Response<MyPromoteModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getRecommendRebate", "网络请求推广赚钱我的推广成功=======================");
                        mView.recommendRebateSuccess(response.body());
                    } else {
                        Log.i("getRecommendRebate", "网络请求推广赚钱我的推广失败=======================");
                        mView.recommendRebateError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.recommendRebateError("登录失效，请重新登录");
                } else {
                    Log.i("getRecommendRebate", "网络请求推广赚钱我的推广出错=======================");
                    mView.recommendRebateError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MyPromoteModel> call, Throwable t) {
                Log.i("getRecommendRebate", "网络请求推广赚钱我的推广异常=======================" + t.getMessage());
                mView.recommendRebateError(t.getMessage());
            }
        });
    }

    @Override
    public void getIncome() {
        // Fetches income details, and each response yields exactly one incomeSuccess or
        // incomeError call.
        Call<IncomeModel> call = ServiceFactory.getService(context).getIncome();
        call.enqueue(new Callback<IncomeModel>() {
            @Override
            public void onResponse(Call<IncomeModel> call, Response<IncomeModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getIncome", "网络请求推广赚钱收益明细成功=======================");
                        mView.incomeSuccess(response.body());
                    } else {
                        Log.i("getIncome", "网络请求推广赚钱收益明细失败=======================");
                        mView.incomeError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.incomeError("登录失效，请重新登录");
                } else {
                    Log.i("getIncome", "网络请求推广赚钱收益明细出错=======================");
                    mView.incomeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<IncomeModel> call, Throwable t) {
                Log.i("getIncome", "网络请求推广赚钱收益明细异常=======================" + t.getMessage());
                mView.incomeError(t.getMessage());
            }
        });
    }

    @Override
    public void getSevenDayEarningsTrend() {
        // Fetches the seven-day trend model and hands the whole body to the view unchanged on
        // success.
        Call<SevenDayEarningsTrendModel> call = ServiceFactory.getService(context).getSevenDayEarningsTrend();
        call.enqueue(new Callback<SevenDayEarningsTrendModel>() {
            @Override
            public void onResponse(Call<SevenDayEarningsTrendModel> call, Response<SevenDayEarningsTrendModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getSevenDayEarnings", "网络请求推广赚钱7日收益成功=======================");
                        mView.sevenDayEarningsTrendSuccess(response.body());
                    } else {
                        Log.i("getSevenDayEarnings", "网络请求推广赚钱7日收益失败=======================");
                        mView.sevenDayEarningsTrendError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.sevenDayEarningsTrendError("登录失效，请重新登录");
                } else {
                    Log.i("getSevenDayEarnings", "网络请求推广赚钱7日收益出错=======================");
                    mView.sevenDayEarningsTrendError(response.message());
                }
            }

            @Override
            public void onFailure(Call<SevenDayEarningsTrendModel> call, Throwable t) {
                Log.i("getSevenDayEarnings", "网络请求推广赚钱7日收益异常=======================" + t.getMessage());
                mView.sevenDayEarningsTrendError(t.getMessage());
            }
        });
    }

    @Override
    public void setBindRecommendRelation(String recommend_code) {
        // Sends the code as given under the key recommend_code, with no local check; the server's
        // reply decides success.
        Map<String, Object> map = new HashMap<>();
        map.put("recommend_code", recommend_code);
        Call<BindRecommendRelationModel> call = ServiceFactory.getService(context).getBindRecommendRelation(map);
        call.enqueue(new Callback<BindRecommendRelationModel>() {
            @Override
            public void onResponse(Call<BindRecommendRelationModel> call, Response<BindRecommendRelationModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setBindRecommend", "网络请求会员绑定邀请码成功=======================");
                        mView.setBindRecommendRelationSuccess(response.body());
                    } else {
                        Log.i("setBindRecommend", "网络请求会员绑定邀请码失败=======================");
                        mView.setBindRecommendRelationError(response.body().getMessage());
                    }
                } else {
                    // Unlike the fetches, this request has no 401 branch, so an expired login
                    // reports the HTTP reason phrase like any other non-200 status.
                    Log.i("setBindRecommend", "网络请求会员绑定邀请码出错=======================");
                    mView.setBindRecommendRelationError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BindRecommendRelationModel> call, Throwable t) {
                Log.i("setBindRecommend", "网络请求会员绑定邀请码异常=======================" + t.getMessage());
                mView.setBindRecommendRelationError(t.getMessage());
            }
        });
    }

}
