package com.zalvovan.game.model;

import java.io.Serializable;

/**
 * One hot search name, filled in by SearchActivity rather than by Gson.
 */
public class SearchHotModel implements Serializable {

    private String gameName;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
