package com.zalvovan.game.fragment.homefragment;

/**
 * Requests for the home screen. Paging values and ids are passed as strings, except the int index
 * in getPurChase.
 */
public interface HomeDailyTaskPresenter {

    /**
     * 每日任务
     */
    void getHomeDailyTask(String type);


    /**
     * 领取每日任务
     */
    void getReceive(String task_id );


    /**
     * 广告状态
     */
    void getAdStatus(String point);

    /**
     * 广告完成回调
     */
    void getADCallBack(String ad_no, String code ,String plantform_id,String userid ,String sign);


    /**
     * 农场互动信息
     */
    void getFarmInfo(String type);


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
    void setListBanners1(String taskId     );
    /**
     * Takes a task id like setListBanners1 and shares its description above, but it is a separate
     * request.
     */
    void setListBanners(String taskId     );

    /**
     * 推荐游戏
     */
    void getListGamesPageMap(String limit,String page,String type);

    /**
     * 推荐 应用游戏
     */
    void getApplicationListGamesPageMap(String limit,String page,String type);

    /**
     * 推荐 休闲游戏
     */
    void getCasualListGamesPageMap(String limit,String page,String type);


    /**
     * 轮播图
     */
    void getBannerList(String taskId) ;

    /**
     * 新人红包
     */
    void getRedEnvelopeList(String taskId) ;


    /**
     * 新版 首页活动
     */
    void setMatchBanner(String taskId);

    /**
     * 兼职版 首页活动
     */
    void setMatchBanner1(String taskId);

    /**
     * 新人活动
     */
    void setNewcomerActivitie();

    /**
     *   检测版本更新
     */
    void setNewAppVersionByChanel(String version,String channel,String point);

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
    void getHomePartTimeJob(String type);

    /**
     *   兼职-建筑工地
     */
    void getConstructionSite(String type);

    /**
     *    兼职-赚钱之路
     */
    void getRoad(String type);

    /**
     *   热门游戏
     */
    void getTodayTopGame( );

    /**
     *   游戏商品
     */
    void getPurChase(String activityId,  int index,String gameId);

    /**
     *   获取游戏列表数据
     */
    void getMatchGame();

    /**
     *    领取视频广告红包
     */
    void getReceiveVideoAdvertisingRedEnvelope(String id);
}
