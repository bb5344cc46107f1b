package com.zalvovan.game.model;

import java.io.Serializable;

/**
 * Response wrapper whose code alone is read; "401" and "500" are handled by the screen.
 */
public class GameInfoModel implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }
}
