/*
 * Defines both sides of the personal-material screen's presenter-view pair: seven presenter
 * requests, each answered later on the view by either a success or an error callback. Every
 * request method takes a Context and returns nothing, so a result reaches the caller only through
 * the paired View method.
 */
package com.zalvovan.game.activity.personal;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.RelatedAlipayAccountModel;
import com.zalvovan.game.model.RelatedAlipayModel;
import com.zalvovan.game.model.UpdateUserBirthdayModel;
import com.zalvovan.game.model.UpdateUserNameModel;
import com.zalvovan.game.model.UpdateUserSexModel;
import com.zalvovan.game.model.UserInfoModel;

public interface ModifyPersonalMaterialContract {
    /**
     * Callbacks come in success/error pairs. A success callback receives the parsed response
     * model, and an error callback receives only a message string, so a screen must implement both
     * methods of each pair.
     */
    interface View extends BaseContract.BaseView {

        void setUpdateUserNameSuccess(UpdateUserNameModel updateUserNameModel);

        void setUpdateUserNameError(String msg);

        void setUpdateUserSexSuccess(UpdateUserSexModel updateUserSexModel);

        void setUpdateUserSexError(String msg);

        void setUpdateUserBirthdaySuccess(UpdateUserBirthdayModel updateUserBirthdayModel);

        void setUpdateUserBirthdayError(String msg);

        void memberInfoSuccess(UserInfoModel userInfoModel);

        void memberInfoError(String msg);

        void setRelatedAlipaySuccess(RelatedAlipayModel relatedAlipayModel);

        void setRelatedAlipayError(String msg);

        void setRelatedAlipayAccountSuccess(RelatedAlipayAccountModel relatedAlipayAccountModel);

        void setRelatedAlipayAccountError(String msg);

        void setBindRecommendRelationSuccess(BindRecommendRelationModel bindRecommendRelationModel);

        void setBindRecommendRelationError(String msg);
    }
    /**
     * Generic on this contract's View, which ties the presenter to exactly this set of callbacks;
     * String arguments carry the values to send, and setMemberInfo takes none because it only
     * reads.
     */
    interface Presenter extends BaseContract.BasePresenter<ModifyPersonalMaterialContract.View> {

        void setUpdateUserName(Context context, String nickname);

        void setUpdateUserSex(Context context, String sex);

        void setUpdateUserBirthday(Context context, String birthday);

        void setMemberInfo(Context context);

        void setRelatedAlipay(Context context, String auth_code);

        void setRelatedAlipayAccount(Context context, String alipay_name, String alipay_account);

        void setBindRecommendRelation(Context context, String recommend_code);
    }
}
