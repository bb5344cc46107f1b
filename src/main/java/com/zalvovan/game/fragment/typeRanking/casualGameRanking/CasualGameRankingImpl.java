/*
 * Turns a page request into a query map, sends it asynchronously through the service obtained from
 * ServiceFactory, and hands the outcome to the attached contract. A response with HTTP 200 and
 * body code "200" goes to setCasualListGamesSuccess. Every other outcome reaches
 * setCasualListGamesError with a message, and a 401 gets the fixed login-expired text that the
 * fragment checks for.
 */
package com.zalvovan.game.fragment.typeRanking.casualGameRanking;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.CasualGameModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CasualGameRankingImpl extends BasePresenterImpl<CasualGameRankingContract> implements CasualGameRankingPresenter {

    private Context context;
    /**
     * The contract is attached in the constructor, before getCasualListGamesPageMap can be called.
     */
    public CasualGameRankingImpl(Context context, CasualGameRankingContract casualGameRankingContract) {
        this.context = context;
        attachView(casualGameRankingContract);
    }

    @Override
    public void getCasualListGamesPageMap(String page, String limit, String flag, String type, String name, String more) {
        // All six arguments are sent as strings under fixed keys; name is included even when it is
        // empty.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("flag", flag);
        map.put("type", type);
        map.put("name", name);
        map.put("more", more);

        // enqueue returns at once. The fragment has already finished its refresh or load-more
        // spinner by the time either callback runs.
        ServiceFactory.getService(context).getCasualListGamesPageMap(map)
                .enqueue(new Callback<CasualGameModel>() {
                    @Override
                    public void onResponse(Call<CasualGameModel> call, Response<CasualGameModel> response) {
                        if (response.code() == 200) {
                            // HTTP 200 alone is not success: the body's own code must also be
                            // "200", otherwise the body's message is reported as the error.
                            if ("200".equals(response.body().getCode())) {
                                Log.i("getCasualListGames", "网络请求休闲游戏列表成功=======================");
                                mView.setCasualListGamesSuccess(response.body());

                            }else {
                                Log.i("getCasualListGames", "网络请求休闲游戏列表失败=======================");
                                mView.setCasualListGamesError(response.body().getMessage());
                            }

                        }else if (response.code() == 401) {
                            mView.setCasualListGamesError("登录失效，请重新登录");

                        }else {
                            Log.i("getCasualListGames", "网络请求休闲游戏列表出错=======================" + response.message());
                            // For other HTTP statuses the status message is passed on, and the
                            // fragment only logs it.
                            mView.setCasualListGamesError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<CasualGameModel> call, Throwable t) {
                        Log.i("getCasualListGames", "网络请求休闲游戏列表异常=======================" + t.getMessage());
                        // t.getMessage() may be null; the fragment then only logs it.
                        mView.setCasualListGamesError(t.getMessage());
                    }
                });
    }
}
