/*
 * Declares the callbacks a home-screen view receives, grouped in pairs: a success method that
 * takes the parsed response model and an error method that takes only a message string. Each pair
 * stands for one request kind, and only its success side carries data, so an error receiver sees
 * no status code or model. purChaseSuccess is the one success method with extra arguments, an int
 * icon and a time string. Several pairs share a model type, so the method called, not the argument
 * type, tells the receiver which request answered.
 */
package com.zalvovan.game.fragment.homefragment;

import com.zalvovan.game.model.ADCallBackModel;
import com.zalvovan.game.model.AcceptSuperTaskModel;
import com.zalvovan.game.model.AdStatusModel;
import com.zalvovan.game.model.ApplicationGameModel;
import com.zalvovan.game.model.BannerListModel;
import com.zalvovan.game.model.CasualGameModel;
import com.zalvovan.game.model.DailyTaskModel;
import com.zalvovan.game.model.FarmInfoModel;
import com.zalvovan.game.model.HomePartTimeJob;
import com.zalvovan.game.model.HomeTalentListModel;
import com.zalvovan.game.model.ListBannersModel;
import com.zalvovan.game.model.ListGamesModel;
import com.zalvovan.game.model.MatchBannerModel;
import com.zalvovan.game.model.MatchBannerModel1;
import com.zalvovan.game.model.MatchGameModel;
import com.zalvovan.game.model.MoneyMakerModel;
import com.zalvovan.game.model.NewAppVersionByChanelModel;
import com.zalvovan.game.model.NewcomerActivitieModel;
import com.zalvovan.game.model.PurChaseModel;
import com.zalvovan.game.model.ReceiveVideoAdvertisingModel;
import com.zalvovan.game.model.RedEnvelopeModel;
import com.zalvovan.game.model.ScheduleReceiveModel;
import com.zalvovan.game.model.SummaryHeadDataModel;
import com.zalvovan.game.model.TodayTOPModel;

public interface HomeDailyTaskContract {


    /**
     *  成功返回数据，失败提示信息  每日任务
     */
    void homeDailyTaskSuccess(DailyTaskModel data);

    /**
     * Receives only text, so a receiver that must tell one failure kind from another can do so
     * only from the message itself.
     */
    void homeDailyTaskError(String message);

    /**
     * 成功返回数据，失败提示信息   领取每日任务
     */
    void receiveSuccess(ScheduleReceiveModel data);

    void receiveError(String message);

    /**
     * 成功返回数据，失败提示信息   广告状态
     */
    void setAdStatusSuccess(AdStatusModel data);

    /**
     * Ad status and the ad-completion callback are separate pairs with separate models,
     * AdStatusModel and ADCallBackModel.
     */
    void setAdStatusError(String message);

    /**
     * 成功返回数据，失败提示信息    广告完成回调
     */
    void adCallBackSuccess(ADCallBackModel data);

    void adCallBackError(String message);

    /**
     *  成功返回数据，失败提示信息 农场信息
     */
    void farmInfoSuccess(FarmInfoModel data);

    void farmInfoError(String message);

    /**
     * 成功返回数据，失败提示信息   总览头部数据
     */
    void setSummaryHeadDataSuccess(SummaryHeadDataModel data);

    void setSummaryHeadDataError(String message);

    /**
     * 成功返回数据，失败提示信息  赚钱总览
     */
    void setMoneyMakerSuccess(MoneyMakerModel data);

    void setMoneyMakerError(String message);

    /**
     * 成功返回数据，失败提示信息  banner图
     */
    void setListBanners1Success(ListBannersModel data);

    /**
     * Shares ListBannersModel with setListBannersSuccess; keeping separate pairs lets the receiver
     * hold the two banner results apart although their data has the same type.
     */
    void setListBanners1Error(String message);

    /**
     * 成功返回数据，失败提示信息  首页banner图
     */
    void setListBannersSuccess(ListBannersModel data);

    void setListBannersError(String message);

    /**
     * 成功返回数据，失败提示信息   推荐游戏数据
     */
    void listGamesSuccess(ListGamesModel data);

    void listGamesError(String message);

    /**
     * 成功返回数据，失败提示信息   应用游戏数据
     */
    void applicationListGamesSuccess(ApplicationGameModel data);

    void applicationListGamesError(String message);

    /**
     * 成功返回数据，失败提示信息   休闲娱乐数据
     */
    void casualListGamesSuccess(CasualGameModel data);

    void casualListGamesError(String message);


    /**
     * 成功返回数据，失败提示信息   轮播图
     */
    void bannerListSuccess(BannerListModel data);

    void bannerListError(String message);

    /**
     * 成功返回数据，失败提示信息    新人红包
     */
    void redEnvelopeListSuccess(RedEnvelopeModel data);

    /**
     * The new-user red-envelope pair takes RedEnvelopeModel, a different model from the video-ad
     * red-envelope pair at the end.
     */
    void redEnvelopeListError(String message);

    /**
     * 成功返回数据，失败提示信息   新版兼职版活动
     */
    void setMatchBannerSuccess(MatchBannerModel data);

    /**
     * Both setMatchBanner pairs carry the same description, but their success methods take
     * different models, MatchBannerModel and MatchBannerModel1, so their data is not
     * interchangeable.
     */
    void setMatchBannerError(String message);

    /**
     * 成功返回数据，失败提示信息   新版兼职版活动
     */
    void setMatchBanner1Success(MatchBannerModel1 data);

    void setMatchBanner1Error(String message);

    /**
     * 成功返回数据，失败提示信息   新人活动数据
     */
    void setNewcomerActivitieSuccess(NewcomerActivitieModel data);

    void setNewcomerActivitieError(String message);

    /**
     *   成功返回数据，失败提示信息    检测版本更新
     */
    void setNewAppVersionByChanelSuccess(NewAppVersionByChanelModel data);

    void setNewAppVersionByChanelError(String message);

    /**
     *   成功返回数据，失败提示信息  成功接取任务
     */
    void acceptSuperTaskSuccess(AcceptSuperTaskModel data);

    void acceptSuperTaskError(String message);

    /**
     * 成功返回数据，失败提示信息  人才排行榜数据
     */
    void homeTalentListSuccess(HomeTalentListModel data);

    void homeTalentListError(String message);

    /**
     * 成功返回数据，失败提示信息  兼职数据1
     */
    void homePartTimeJobOneSuccess(HomePartTimeJob data);

    /**
     * homePartTimeJobOne, homeConstructionSite and homeRoad all deliver a HomePartTimeJob, so the
     * pair that fires, not the data type, identifies which part-time list arrived.
     */
    void homePartTimeJobOneError(String message);

    /**
     * 成功返回数据，失败提示信息  兼职-建筑工地
     */
    void homeConstructionSiteSuccess(HomePartTimeJob data);

    void homeConstructionSiteError(String message);

    /**
     * 成功返回数据，失败提示信息  兼职-赚钱之路
     */
    void homeRoadSuccess(HomePartTimeJob data);

    void homeRoadError(String message);

    /**
     * 成功返回数据，失败提示信息 热门游戏
     */
    void todayTopGameSuccess(TodayTOPModel data);

    /**
     * The hot-games pair uses TodayTOPModel, separate from ListGamesModel, ApplicationGameModel
     * and CasualGameModel used by the recommended, application and casual game pairs.
     */
    void todayTopGameError(String message);

    /**
     * 成功返回数据，失败提示信息 游戏商品
     */
    void purChaseSuccess(PurChaseModel data, int icon, String time);

    /**
     * Unlike the other pairs, the success method above also carries an int icon and a time with
     * the data.
     */
    void purChaseError(String message);

    /**
     * 成功返回数据，失败提示信息 获取游戏列表数据
     */
    void matchGameSuccess(MatchGameModel data);

    /**
     * matchGameSuccess receives a MatchGameModel, which is unrelated to the MatchBannerModel types
     * used by the banner pairs.
     */
    void matchGameError(String message);

    /**
     * 领取视频广告红包
     */
    void receiveVideoAdvertisingRedEnvelopeSuccess(ReceiveVideoAdvertisingModel data);

    void receiveVideoAdvertisingRedEnvelopeError(String message);
}
