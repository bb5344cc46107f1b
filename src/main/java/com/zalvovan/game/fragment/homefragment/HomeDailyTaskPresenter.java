package com.zalvovan.game.fragment.homefragment;

/**
 * Requests for the home screen. Values are passed as strings, except the int icon
 * in getPurChase.
 */
public interface HomeDailyTaskPresenter {

    /**
     * 每日任务
     */
    void getHomeDailyTask(String activity_code);


    /**
     * 领取每日任务
     */
    void getReceive(String characterId );


    /**
     * 广告状态
     */
    void getAdStatus(String adCode);

    /**
     * 广告完成回调
     */
    void getADCallBack(String adSource, String adType ,String adId,String adChannel ,String adTime);


    /**
     * 农场互动信息
     */
    void getFarmInfo(String sceneNo);


    /**
     * 总览头部数据
     */
    void setSummaryHeadData();

    /**
     * 赚钱总览
     */
    void setMoneyMaker();

    /**
     * banner--图 /首页轮播图
     */
    void setListBanners1(String type     );
    /**
     * Takes a type like setListBanners1 and shares its description above, but it is a separate
     * request.
     */
    void setListBanners(String type     );

    /**
     * 推荐游戏
     */
    void getListGamesPageMap(String flag,String type,String name);

    /**
     * 推荐 应用游戏
     */
    void getApplicationListGamesPageMap(String flag,String type,String name);

    /**
     * 推荐 休闲游戏
     */
    void getCasualListGamesPageMap(String flag,String type,String name);


    /**
     * 轮播图
     */
    void getBannerList(String type) ;

    /**
     * 新人红包
     */
    void getRedEnvelopeList(String adCode) ;


    /**
     * 新版 首页活动
     */
    void setMatchBanner(String type);

    /**
     * 兼职版 首页活动
     */
    void setMatchBanner1(String type);

    /**
     * 新人活动
     */
    void setNewcomerActivitie();

    /**
     *   检测版本更新
     */
    void setNewAppVersionByChanel(String newVersion,String deviceType,String channel);

    /**
     *   成功接取任务
     */
    void getAcceptSuperTask(String super_id);

    /**
     *   人才排行榜数据
     */
    void getHomeTalentList( );

    /**
     *   兼职数据1
     */
    void getHomePartTimeJob(String sceneNo);

    /**
     *   兼职-建筑工地
     */
    void getConstructionSite(String sceneNo);

    /**
     *    兼职-赚钱之路
     */
    void getRoad(String sceneNo);

    /**
     *   热门游戏
     */
    void getTodayTopGame( );

    /**
     *   游戏商品
     */
    void getPurChase(String characterId,  int icon,String time);

    /**
     *   获取游戏列表数据
     */
    void getMatchGame();

    /**
     *    领取视频广告红包
     */
    void getReceiveVideoAdvertisingRedEnvelope(String adCode);
}
