/*
 * Callbacks through which the presenter hands the restaurant screen its results: each request has
 * a success method that takes the parsed model and an error method that takes a message.
 */
package com.zalvovan.game.fragment.restaurant;

import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.model.UnlockCharacterModel;

/**
 * 来钱饭店契约
 */
public interface RestaurantContract {


    void restaurantSuccess(RestaurantModel restaurantModel);

    /**
     * The message may be the login-expired text, which the fragment treats as a signal to drop the
     * token and sign out.
     */
    void restaurantError(String error);

    void hireEmployeeSuccess(HireEmployeeModel hireEmployeeModel);

    void hireEmployeeError(String error);

    void firstTimeHireEmployeeSuccess(HireEmployeeModel firstTimeHireEmployeeModel);

    void firstTimeHireEmployeeError(String error);

    void unlockCharacterSuccess(UnlockCharacterModel unlockCharacterModel);

    void unlockCharacterError(String error);

    void conditionSuccess(ConditionsModel conditionsModel);

    void conditionError(String error);


}
