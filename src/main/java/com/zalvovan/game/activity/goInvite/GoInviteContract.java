/*
 * Pairs the invite presenter, which requests the recommend code from three strings, with the
 * view's success and error callbacks.
 */
package com.zalvovan.game.activity.goInvite;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.GoInviteModel;

/**
 * <pre>
 *     desc   : 契约协议接口
 * </pre>
 */
public interface GoInviteContract {

    interface Presenter extends BaseContract.BasePresenter<GoInviteContract.View> {

        /**
         * The third argument, equipmentCode, is sent to the server under the "channel" key.
         */
        void setLoadRecommendCode(Context context, String newVersion, String deviceType, String equipmentCode);
    }

    interface View extends BaseContract.BaseView{

        void setLoadRecommendCodeSuccess(GoInviteModel model);

        void setLoadRecommendCodeError(String meg);
    }
}
