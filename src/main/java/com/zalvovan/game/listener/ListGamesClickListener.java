package com.zalvovan.game.listener;

/**
 * Click callback that passes the game's number, name and status along with str.
 */
public interface ListGamesClickListener {
    void listGamesClick(String str,String number,String gameName,String status);
}
