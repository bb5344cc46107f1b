package com.zalvovan.game.listener;

/**
 * Click callback that passes the game's adId, type, id and gamePath.
 */
public interface ListGamesClickListener {
    void listGamesClick(String adId,String type,String id,String gamePath);
}
