/*
 * Request for one page of the mobile game list; results return through MobileGameRankingContract.
 */
package com.zalvovan.game.fragment.typeRanking.mobileGameRanking;

public interface MobileGameRankingPresenter {

    //获取手游游戏列表
    void getListGamesPageMap(String page, String limit, String flag, String type, String name, String more);
}
