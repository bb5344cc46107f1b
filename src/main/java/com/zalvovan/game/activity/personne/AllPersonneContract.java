/*
 * Declares the presenter and view pair for the staff screen: the presenter starts each request
 * with a Context and an id, and the view gets the outcome later through a matching success or
 * error method.
 */
package com.zalvovan.game.activity.personne;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.AllPersonneModel;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.ReceiveWagesModel;
import com.zalvovan.game.model.UnlockCharacterModel;

public interface AllPersonneContract {
    /**
     * All methods return nothing. The Context is what the presenter uses to reach the network
     * service, and results come back only through View.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        //查询所有员工
        void setAllPersonne(Context context, String sceneNo);

        //领取工钱
        void setReceiveWages(Context context, String characterId);

        //雇用员工
        void getHireEmployee(Context context, String characterId);

        //解锁
        void getUnlockCharacter(Context context, String characterId);

        //获取雇用条件
        void getCondition(Context context);
    }

    /**
     * Each request has one success method that takes its response model and one error method that
     * takes only a message string, never a status code or exception.
     */
    interface View extends BaseContract.BaseView {
        void setAllPersonneSuccess(AllPersonneModel allPersonneModel);

        void setAllPersonneError(String message);

        void setReceiveWagesSuccess(ReceiveWagesModel receiveWagesModel);

        void setReceiveWagesError(String message);

        void hireEmployeeSuccess(HireEmployeeModel hireEmployeeModel);

        void hireEmployeeError(String message);

        void unlockCharacterSuccess(UnlockCharacterModel unlockCharacterModel);

        void unlockCharacterError(String message);

        void conditionSuccess(ConditionsModel conditionsModel);

        void conditionError(String message);
    }
}
