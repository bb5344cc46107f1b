/*
 * Defines the two sides of the daily task screen: the presenter takes a Context to request the
 * finished-task count, and the view receives either the model or an error text.
 */
package com.zalvovan.game.activity.daily;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.Carry0utTaskQuantityModel;

public interface DailyTaskContract {
    //视图层
    interface View extends BaseContract.BaseView{
        void setCarry0utTaskQuantitySuccess(Carry0utTaskQuantityModel finishTaskNumberModel);
        void setCarry0utTaskQuantityError(String meg);
    }

    //调节层
    interface Presenter extends BaseContract.BasePresenter<View>{
        void setCarry0utTaskQuantity(Context context);
    }


}
