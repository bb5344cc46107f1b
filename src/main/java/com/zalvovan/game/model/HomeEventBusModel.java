package com.zalvovan.game.model;

/**
 * EventBus event for HomeActivity and the fragments that subscribe to it; type says what to do
 * ("0", "1", "2", "3" or "Home").
 */
public class HomeEventBusModel {

    private String type;

    public HomeEventBusModel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
