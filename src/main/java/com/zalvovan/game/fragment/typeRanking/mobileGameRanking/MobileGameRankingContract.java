/*
 * Callbacks through which the mobile list presenter reports a loaded page or an error text.
 */
package com.zalvovan.game.fragment.typeRanking.mobileGameRanking;

import com.zalvovan.game.model.ListGamesModel;

public interface MobileGameRankingContract {

    void setListGamesSuccess(ListGamesModel model); //设置请求手游游戏列表成功

    void setListGamesError(String msg);   //设置请求手游游戏列表失败

}
