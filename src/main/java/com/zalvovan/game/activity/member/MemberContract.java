/*
 * Defines the two sides of the member page's requests. Each Presenter method starts one network
 * action, and the View answers with a Success method carrying a model or an Error method carrying
 * a message string.
 */
package com.zalvovan.game.activity.member;

import android.content.Context;

import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.MemberPrivilegeModel;
import com.zalvovan.game.model.MemberVipWatchAdModel;
import com.zalvovan.game.model.OpenVIPModel;
import com.zalvovan.game.model.PickupMoneyOfDayModel;
import com.zalvovan.game.model.VipAdSignModel;

public interface MemberContract {
    /**
     * Each call takes a Context for the request; MemberActivity passes itself.
     */
    interface Presenter extends BaseContract.BasePresenter<MemberContract.View> {
        void setPrivilegeTask(Context memberActivity);//会员特权任务
        void setPickupMoneyOfDay(Context memberActivity);//每日领钱
        void setOpenVIP(Context memberActivity);//开通vip
        void setMemberVipWatchAd(Context memberActivity);//查询观看广告次数
        /**
         * MemberActivity passes the reward values it read from SharedPreferences together with the
         * sign obtained earlier through setVipAdSign.
         */
        void setMemberVipWatchAdCall(Context memberActivity, String rewardAmount, String rewardName, String sign);//记录会员广告次数 观看结束回调
        void setVipAdSign(Context memberActivity);//获取sign（进入广告页面）

    }

    /**
     * MemberActivity cancels its progress dialog in every one of these callbacks except
     * setMemberVipWatchAdCallSuccess, which chains into a new count query instead.
     */
    interface View extends BaseContract.BaseView {
        void setPrivilegeTaskSuccess(MemberPrivilegeModel model);//网络请求会员特权任务 成功
        void setPrivilegeTaskError(String meg);//网络请求会员特权任务 失败

        void setPickupMoneyOfDaySuccess(PickupMoneyOfDayModel model);//每日领钱 成功
        void setPickupMoneyOfDayError(String meg);//每日领钱 失败

        void setOpenVIPSuccess(OpenVIPModel model);//开通vip 成功
        void setOpenVIPError(String meg);//开通vip 失败

        void setMemberVipWatchAdSuccess(MemberVipWatchAdModel model);//查询观看广告次数 成功
        void setMemberVipWatchAdError(String meg);//查询观看广告次数 失败

        void setMemberVipWatchAdCallSuccess(MemberVipWatchAdModel model);//记录会员广告次数 观看结束回调 成功
        void setMemberVipWatchAdCallError(String meg);//记录会员广告次数 观看结束回调 失败

        void setVipAdSignSuccess(VipAdSignModel model);//获取sign 成功
        void setVipAdSignError(String meg);//获取sign 失败
    }
}
