/*
 * Request for one page of ranked games; results return through ApplicationGameRankingContract.
 */
package com.zalvovan.game.fragment.typeRanking.applicationGameRanking;

/**
 * 应用游戏网络请求类
 */

public interface ApplicationGameRankingPersenter {
    void getApplicationListGamesPageMap(String page,String limit,String flag,String type,String name,String more);
}
