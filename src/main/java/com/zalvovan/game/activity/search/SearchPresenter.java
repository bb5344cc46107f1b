/*
 * Sends a paged game search and reports the outcome to the bound view. The six string arguments
 * are copied into a query map and sent with ServiceFactory's getListGamesPage call through
 * Retrofit's enqueue, so the request runs asynchronously. The callback decides between success and
 * error using both the HTTP status and the body's code field.
 */
package com.zalvovan.game.activity.search;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.base.BasePresenter;
import com.zalvovan.game.httputil.ServiceFactory;
import com.zalvovan.game.model.SearchResultModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    //搜索游戏结果
    @Override
    public void setSearchResult(Context context, String flag, String type, String name, String page, String limit) {
        // Values are passed through as given; SearchActivity sends the page and the limit as
        // strings, such as "2" and "10".
        Map<String, Object> map = new HashMap<>();
        map.put("flag",flag);
        map.put("type",type);
        map.put("name",name);
        map.put("page",page);
        map.put("limit",limit);
        ServiceFactory.getService(context).getListGamesPage(map).enqueue(new Callback<SearchResultModel>() {
            @Override
            public void onResponse(Call<SearchResultModel> call, Response<SearchResultModel> response) {
                // Success needs both HTTP 200 and a body code equal to the string "200". An HTTP
                // 200 with any other body code reports the body's message instead.
                if(response.code() == 200){
                    if("200".equals(response.body().getCode())){
                        Log.i("setSearchResult", "网络请求搜索游戏结果成功=======================");
                        mView.setSearchResultSuccess(response.body());
                    }else{
                        Log.i("setSearchResult", "网络请求搜索游戏结果失败=======================");
                        mView.setSearchResultError(response.body().getMessage());
                    }
                }else{
                    Log.i("setSearchResult", "网络请求搜索游戏结果出错=======================");
                    // Any status other than 200 passes the HTTP reason phrase to the view.
                    mView.setSearchResultError(response.message());
                }
            }

            @Override
            public void onFailure(Call<SearchResultModel> call, Throwable t) {
                // Wrapped so that an exception thrown while logging or in the view's error handler
                // is printed instead of escaping the callback.
                try {
                    Log.i("setSearchResult", "网络请求搜索游戏结果异常======================="+t.getMessage());
                    mView.setSearchResultError(t.getMessage());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
