/*
 * Request for one page of the casual game list; results return through CasualGameRankingContract.
 */
package com.zalvovan.game.fragment.typeRanking.casualGameRanking;

public interface CasualGameRankingPresenter {

    //获取休闲游戏列表
    void getCasualListGamesPageMap(String page, String limit, String flag, String type, String name, String more);
}
