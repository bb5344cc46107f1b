/*
 * Pairs the search screen's two result callbacks with the one presenter request. SearchPresenter
 * answers a setSearchResult call through one of the two View methods.
 */
package com.zalvovan.game.activity.search;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.SearchResultModel;

public class SearchContract {

    interface View extends BaseContract.BaseView {
        //设置搜索游戏结果列表
        void setSearchResultSuccess(SearchResultModel mode);
        /**
         * meg is the body message, the HTTP reason phrase, or the exception message, depending on
         * which case failed in SearchPresenter.
         */
        void setSearchResultError(String meg);
    }

    interface Presenter extends BaseContract.BasePresenter<SearchContract.View> {
        //搜索游戏结果
        void setSearchResult(Context context, String flag, String type, String name, String page, String limit);
    }
}
