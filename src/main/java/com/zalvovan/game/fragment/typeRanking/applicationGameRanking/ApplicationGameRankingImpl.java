/*
 * Sends one ranked-game page request through the Retrofit service and reports the result to the
 * attached ApplicationGameRankingContract. The six arguments are put into a map unchanged and the
 * call is queued asynchronously. Each reply or failure ends in exactly one contract call, success
 * or error.
 */
package com.zalvovan.game.fragment.typeRanking.applicationGameRanking;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.ApplicationGameModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 应用游戏实现类
 */

public class ApplicationGameRankingImpl extends BasePresenterImpl<ApplicationGameRankingContract> implements ApplicationGameRankingPersenter {

    //获取到的上下文
    private Context context;

    //构造方法
    public ApplicationGameRankingImpl(Context context,ApplicationGameRankingContract applicationGameRankingContract){
        this.context = context;
        // Called in the constructor so mView is set before any request can answer.
        attachView(applicationGameRankingContract);
    }

    /**
     * 根据后台接口设置参数
     * @param page
     * @param limit
     * @param flag
     * @param type
     * @param name
     * @param more
     */
    @Override
    public void getApplicationListGamesPageMap(String page, String limit, String flag, String type, String name, String more) {
        // Every value is sent as given, including an empty name, under the keys the service reads.
        Map<String,Object> map =  new HashMap<>();
        map.put("page",page);
        map.put("limit",limit);
        map.put("flag",flag);
        map.put("type",type);
        map.put("name",name);
        map.put("more",more);
        ServiceFactory.getService(context)
                .getApplicationListGamesPageMap(map)
                .enqueue(new Callback<ApplicationGameModel>() {
                    @Override
                    public void onResponse(Call<ApplicationGameModel> call, Response<ApplicationGameModel> response) {
                        // HTTP 200 is success only when the body's code is the string "200";
                        // otherwise the body's message is reported as an error.
                        if(response.code() == 200){
                            //网络请求成功
                            if (("200").equals(response.body().getCode())){
                                //将获得值成功回调
                                Log.i("getCasualListGames", "网络请求休闲游戏列表成功=======================");
                                mView.setApplicationListGamesSuccess(response.body());
                            }else{
                                //网络请求失败
                                Log.i("getCasualListGames", "网络请求休闲游戏列表失败=======================");
                                mView.setApplicationListGamesError(response.body().getMessage());
                            }
                        }else if(response.code() == 401) {
                            // This exact text is what the fragment compares against to clear the
                            // token and go to login.
                            mView.setApplicationListGamesError("登录失效，请重新登录");
                        }else{
                            //网络请求出错
                            Log.i("getCasualListGames", "网络请求休闲游戏列表出错=======================" + response.message());
                            // Any other HTTP status reports its reason phrase.
                            mView.setApplicationListGamesError(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ApplicationGameModel> call, Throwable t) {
                        //网络请求错误
                        Log.i("getCasualListGames", "网络请求休闲游戏列表异常=======================" + t.getMessage());
                        // Reached when no usable response arrives, such as a lost connection,
                        // timeout or unreadable body; the throwable's message may be null, which
                        // the fragment only logs.
                        mView.setApplicationListGamesError(t.getMessage());
                    }
                });
    }
}
