/*
 * Callbacks through which the casual list presenter reports either a loaded page model or an error
 * text.
 */
package com.zalvovan.game.fragment.typeRanking.casualGameRanking;

import com.zalvovan.game.model.CasualGameModel;

public interface CasualGameRankingContract {

    void setCasualListGamesSuccess(CasualGameModel model); //设置请求休闲游戏列表成功

    void setCasualListGamesError(String msg);   //设置请求休闲游戏列表失败

}
