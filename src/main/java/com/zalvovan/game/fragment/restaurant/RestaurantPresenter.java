/*
 * Requests the restaurant screen can make; each result comes back asynchronously through
 * RestaurantContract, not as a return value.
 */
package com.zalvovan.game.fragment.restaurant;

public interface RestaurantPresenter {
    void getRestaurant(String sceneNo);

    void getHireEmployee(String characterId);

    void getFirstTimeHireEmployee(String characterId);

    void getUnlockCharacter(String characterId);

    void getCondition();
}
