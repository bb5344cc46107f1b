/*
 * Callbacks the game-ranking presenter uses to hand a loaded page, or an error message, back.
 */
package com.zalvovan.game.fragment.typeRanking.applicationGameRanking;

import com.zalvovan.game.model.ApplicationGameModel;

/**
 * 应用游戏契约类
 */

public interface ApplicationGameRankingContract {

    void setApplicationListGamesSuccess(ApplicationGameModel model);

    void setApplicationListGamesError(String mes);
}
