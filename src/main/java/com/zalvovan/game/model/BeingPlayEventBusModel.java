package com.zalvovan.game.model;

/**
 * EventBus event that asks BeingPlayFragment to reload; type "1" is the only value posted.
 */
public class BeingPlayEventBusModel {

    private String type;

    public BeingPlayEventBusModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
