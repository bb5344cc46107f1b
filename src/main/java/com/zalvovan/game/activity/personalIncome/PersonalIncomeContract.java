/*
 * Pairs the income page's view callbacks with the presenter requests that drive them.
 */
package com.zalvovan.game.activity.personalIncome;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.AllIncomeListModel;
import com.zalvovan.game.model.PersonalIncomeModel;

public interface PersonalIncomeContract {

    interface View extends BaseContract.BaseView{
        void setHeadSuccess(PersonalIncomeModel personalIncomeModel);
        void setHeadError(String meg);
        void setAllIncomeListSuccess(AllIncomeListModel personalIncomeModel);
        void setAllIncomeListError(String meg);
    }

    /**
     * Each request reports back through exactly one of the matching success or error callbacks on
     * View.
     */
    interface Presenter extends BaseContract.BasePresenter<View>{
        void setHead(Context context,String memberId);
        void setAllIncomeList(Context context,String memberId);
    }
}
