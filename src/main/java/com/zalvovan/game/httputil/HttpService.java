/*
 * Declares the game server's HTTP API for Retrofit: each method binds one relative path, always as
 * a POST, to a Call whose reply is converted into the named model class. An implementation comes
 * from RetrofitHelper.getServer, which resolves the paths against its base URL and sends them
 * through its OkHttp client. Methods taking a Map send it as the request body; methods without one
 * carry no parameters. Some paths are bound more than once with different reply types:
 * loadTaskByActivityCode three times, listGamesPageMap three times and getMatchBanner twice.
 */
package com.zalvovan.game.httputil;

import com.zalvovan.game.model.ADCallBackModel;
import com.zalvovan.game.model.AcceptSuperTaskModel;
import com.zalvovan.game.model.ActivityListModel;
import com.zalvovan.game.model.ActivityScheduleModel;
import com.zalvovan.game.model.AdStatusModel;
import com.zalvovan.game.model.AddGameDownLoadRecordModel;
import com.zalvovan.game.model.AllIncomeListModel;
import com.zalvovan.game.model.AllPersonneModel;
import com.zalvovan.game.model.ApplicationGameModel;
import com.zalvovan.game.model.BalanceModel;
import com.zalvovan.game.model.BannerListModel;
import com.zalvovan.game.model.BindRecommendRelationModel;
import com.zalvovan.game.model.Carry0utTaskQuantityModel;
import com.zalvovan.game.model.CasualGameModel;
import com.zalvovan.game.model.CheckTokenExpiresModel;
import com.zalvovan.game.model.ComprehensiveIncomeModel;
import com.zalvovan.game.model.ConditionModel;
import com.zalvovan.game.model.ConditionsModel;
import com.zalvovan.game.model.DailyMovablesModel;
import com.zalvovan.game.model.DailyTaskModel;
import com.zalvovan.game.model.FarmInfoModel;
import com.zalvovan.game.model.GameDetailsModel;
import com.zalvovan.game.model.GameInfoModel;
import com.zalvovan.game.model.GoInviteModel;
import com.zalvovan.game.model.HireEmployeeModel;
import com.zalvovan.game.model.HomePartTimeJob;
import com.zalvovan.game.model.HomeTalentListModel;
import com.zalvovan.game.model.IncomeModel;
import com.zalvovan.game.model.LatestOnlineModel;
import com.zalvovan.game.model.ListBannersModel;
import com.zalvovan.game.model.ListGamesModel;
import com.zalvovan.game.model.ListSpecialModel;
import com.zalvovan.game.model.LoginModel;
import com.zalvovan.game.model.LotteryModel;
import com.zalvovan.game.model.LuckModel;
import com.zalvovan.game.model.MakeMoneyModel;
import com.zalvovan.game.model.MatchBannerModel;
import com.zalvovan.game.model.MatchBannerModel1;
import com.zalvovan.game.model.MatchGameModel;
import com.zalvovan.game.model.MemberPrivilegeModel;
import com.zalvovan.game.model.MemberVipInfoModel;
import com.zalvovan.game.model.MemberVipWatchAdModel;
import com.zalvovan.game.model.MoneyMakerModel;
import com.zalvovan.game.model.MyPromoteModel;
import com.zalvovan.game.model.NewAppVersionByChanelModel;
import com.zalvovan.game.model.NewcomerActivitieModel;
import com.zalvovan.game.model.NormalModel;
import com.zalvovan.game.model.OpenRedPacketModel;
import com.zalvovan.game.model.OpenVIPModel;
import com.zalvovan.game.model.PersonalIncomeModel;
import com.zalvovan.game.model.PickupMoneyOfDayModel;
import com.zalvovan.game.model.PromoteIncomeHeaderModel;
import com.zalvovan.game.model.PromoteIncomeModel;
import com.zalvovan.game.model.PurChaseModel;
import com.zalvovan.game.model.ReceiveLotteryModel;
import com.zalvovan.game.model.ReceiveRedEnvelopeModel;
import com.zalvovan.game.model.ReceiveRedPacketModel;
import com.zalvovan.game.model.ReceiveVideoAdvertisingModel;
import com.zalvovan.game.model.ReceiveWagesModel;
import com.zalvovan.game.model.RedEnvelopeContinuousModel;
import com.zalvovan.game.model.RedEnvelopeModel;
import com.zalvovan.game.model.RelatedAlipayAccountModel;
import com.zalvovan.game.model.RelatedAlipayModel;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.model.ScheduleReceiveModel;
import com.zalvovan.game.model.SearchResultModel;
import com.zalvovan.game.model.SevenDayEarningsTrendModel;
import com.zalvovan.game.model.SummaryDataModel;
import com.zalvovan.game.model.SummaryHeadDataModel;
import com.zalvovan.game.model.TodayIncomeModel;
import com.zalvovan.game.model.TodayTOPModel;
import com.zalvovan.game.model.UnlockCharacterModel;
import com.zalvovan.game.model.UpdateUserBirthdayModel;
import com.zalvovan.game.model.UpdateUserNameModel;
import com.zalvovan.game.model.UpdateUserSexModel;
import com.zalvovan.game.model.UserInfoModel;
import com.zalvovan.game.model.VipAdSignModel;
import com.zalvovan.game.model.WithdrawModel;
import com.zalvovan.game.model.WithdrawsModel;
import com.zalvovan.game.model.WorkIncomeModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every method returns a Retrofit Call, not an RxJava type, so Retrofit's built-in call handling
 * applies rather than the RxJava2 adapter registered in RetrofitHelper. Each Call can be executed
 * or enqueued only once, so use clone() to repeat a request. getDailyMovable is overloaded: the
 * no-argument form posts to loadLottery and returns LotteryModel, while the Map form posts to
 * loadTaskByActivityCode and returns DailyMovablesModel.
 */
public interface HttpService {

    /**
     * The map is serialized as the JSON body, and the server, not this code, decides which keys
     * are required. Later requests carry a token only if it is saved under the "token" preference
     * key, the one place HeadRequestInterceptor reads it from.
     */
    @POST("app/v1/certification")
    Call<LoginModel>getLogin(@Body Map<String, Object> map);

    //普通请求
    @POST("app/v1/pageProceed")
    Call<NormalModel> getPageProceed(@Body Map<String, Object> map);

    //是否签到 --广告
    @POST("app/v1/getVipAdSign")
    Call<VipAdSignModel> getVipAdSign();

    //会员观看广告
    @POST("app/v1/memberVipWatchAd")
    Call<MemberVipWatchAdModel> getMemberVipWatchAd();

    //会员看完广告回调
    @POST("app/v1/memberVipWatchAdCall")
    Call<MemberVipWatchAdModel> getMemberVipWatchAdCall(@Body Map<String, Object> map);

    //会员等级信息
    @POST("app/v1/memberVipInfo")
    Call<MemberVipInfoModel> getMemberVipInfo();

    //会员信息
    @POST("app/v1/memberInfo")
    Call<UserInfoModel> getMemberInfo();

    //游戏信息
    @POST("app/v1/sync/gameInfo")
    Call<GameInfoModel> getGameInfo(@Body Map<String, Object> map);

    //获取轮播图片
    @POST("app/v1/listBanners")
    Call<ListBannersModel>getListBanners(@Body Map<String, Object> map);

    //拉取跨包任务
    @POST("app/v1/getPackageName")
    Call<GameDetailsModel> getGameDetailas(@Body Map<String, Object> map);
    //新增跨包任务记录
    @POST("app/v1/addGameDownLoadRecord")
    Call<AddGameDownLoadRecordModel> getAddGameDownLoadRecord(@Body Map<String, Object> map);
    //每日任务/推广活动任务
    @POST("app/v1/loadTaskByActivityCode")
    Call<RedEnvelopeContinuousModel> getLoadTaskByActivityCode(@Body Map<String, Object> map);

    //获取推荐码
    @POST("app/v1/loadRecommendCode")
    Call<GoInviteModel> getLoadRecommendCode(@Body Map<String, Object> map);

    //赚钱键
    @POST("app/v1/listMakeMoney")
    Call<MakeMoneyModel> getListMakeMoney();
    //判断能否领取
    @POST("app/v1/redPacketHandOut/getCondition")
    Call<ConditionModel>getCondition();

    //专题列表
    @POST("app/v1/listSpecial")
    Call<ListSpecialModel>getListSpecial();

    //领奖
    @POST("app/v1/redPacketHandOut/receive")
    Call<ReceiveRedEnvelopeModel>getReceiveRedEnvelope(@Body Map<String, Object> map);

    //绑定推荐关系
    @POST("app/v1/bindRecommendRelation")
    Call<BindRecommendRelationModel>getBindRecommendRelation(@Body Map<String ,Object>map);

    //检查token是否过期
    @POST("app/v1/checkTokenExpires")
    Call<CheckTokenExpiresModel>getCheckTokenExpires();
    //banner列表
    @POST("app/v1/list")
    Call<BannerListModel>getBannerList(@Body Map<String ,Object>map);

    //任务页面，每日任务
    @POST("app/v1/newUser/activitySchedule")
    Call<ActivityScheduleModel>getActivitySchedule();


    /**
     * Shares the newUser prefix with activitySchedule but is parsed into ActivityListModel. It
     * takes no map, so only headers accompany the request, such as the Authorization header
     * HeadRequestInterceptor adds when that interceptor is installed.
     */
    @POST("app/v1/newUser/activityList")
    Call<ActivityListModel>getActivityList();

    //开启新手专属活动
    @POST("app/v1/newUser/openRedPacket")
    Call<OpenRedPacketModel>getOpenRedPacket(@Body Map<String, Object> map);

    //获取新手专属活动信息
    @POST("app/v1/newUser/haveActivity")
    Call<NewcomerActivitieModel>getNewcomerActivitie();

    //领取新手专属红包
    @POST("app/v1/newUser/receiveRedPacket")
    Call<ReceiveRedPacketModel>getReceiveRedPacket(@Body Map<String, Object> map);

    //执行接取超级任务操作
    @POST("app/v1/acceptSuperTask")
    Call<AcceptSuperTaskModel>getAcceptSuperTask(@Body Map<String, Object> map);


    //新游戏榜
    @POST("app/v1/top/gameMoney/newGame")
    Call<LatestOnlineModel>getNewGame();

    //获取十大赚钱达人
    @POST("app/v1/top/moneyMaker")
    Call<MoneyMakerModel>getMoneyMaker();

    //获取今日全部实时收益
    @POST("app/v1/top/moneyMaker/allIncomeList")
    Call<AllIncomeListModel>getAllIncomeList(@Body Map<String, Object> map);

    //获取当日已赚福币排行榜
    @POST("app/v1/top/moneyMaker/head")
    Call<PersonalIncomeModel>getHead(@Body Map<String, Object> map);

    //提现记录
    @POST("app/v1/withdrawRecord")
    Call<WithdrawsModel>getWithdrawRecord(@Body Map<String, Object> map);

    //返回今日实时收益情况
    @POST("app/v1/todayIncome")
    Call<TodayIncomeModel>getTodayIncome();

    //实时收益金额汇总
    @POST("app/v1/incomeDetail")
    Call<IncomeModel>getIncome();

    //今日游戏排行榜
    @POST("app/v1/top/game")
    Call<TodayTOPModel>getTodayTopGame();

    //每日红包
    @POST("app/v1/pickupMoneyOfDay")
    Call<PickupMoneyOfDayModel>getPickupMoneyOfDay();

    //获取提现账号信息
    @POST("app/v1/relatedAlipay")
    Call<RelatedAlipayModel>getRelatedAlipay(@Body Map<String, Object> map);

    //绑定支付宝账号

    @POST("app/v1/relatedAlipayAccount")
    Call<RelatedAlipayAccountModel>getRelatedAlipayAccount(@Body Map<String, Object> map);

    //立即提现和运势账单点领取
    @POST("app/v1/payout")
    Call<WithdrawModel>getPayOut(@Body Map<String, Object> map);

    /*
    * 广告红包相关，接口
    * */
    //获取广告红包列表
    @POST("app/v1/adRedPacket/list")
    Call<RedEnvelopeModel>getRedEnvelopeList(@Body Map<String, Object> map);

    //领取看完视频广告的红包
    @POST("app/v1/adRedPacket/receive")
    Call<ReceiveVideoAdvertisingModel>getReceiveVideoAdvertisingRedEnvelope(@Body Map<String, Object> map);

    //获取广告状态
    @POST("app/v1/adRedPacket/getAdStatus")
    Call<AdStatusModel>getAdStatus(@Body Map<String, Object> map);

    //广告回调
    @POST("app/v1/ad/callback")
    Call<ADCallBackModel>getADCallBack(@Body Map<String, Object> map);

    //匹配游戏
    @POST("app/v1/matchGame")
    Call<MatchGameModel>getMatchGame();

    //打工状态
    @POST("app/v1/working/workingState")
    Call<AllPersonneModel>getAllPersonne(@Body Map<String, Object> map);

    //幸运池剩余领取次数
    @POST("app/v1/luck")
    Call<LuckModel>getLuck();

    //app版本升级
    @POST("app/v1/getNewAppVersionByChanel")
    Call<NewAppVersionByChanelModel>getNewAppVersionByChanel(@Body Map<String, Object> map);

    //今日已完成游戏任务数量
    @POST("app/v1/countToDayGameTaskRecord")
    Call<Carry0utTaskQuantityModel>getCarry0utTaskQuantity();

    //解锁人才
    @POST("app/v1/working/unlockCharacter")
    Call<UnlockCharacterModel>getUnlockCharacter(@Body Map<String, Object> map);

    //修改昵称
    @POST("app/v1/updateNickName")
    Call<UpdateUserNameModel>getUpdateUserName(@Body Map<String, Object> map);

    //修改生日
    @POST("app/v1/updateBirthday")
    Call<UpdateUserBirthdayModel>getUpdateUserBirthday(@Body Map<String, Object> map);

    //修改性别
    @POST("app/v1/updateSex")
    Call<UpdateUserSexModel>getUpdateUserSex(@Body Map<String, Object> map);

    /*
    搜索页我要招苦力，
     */
    //面试列表
    @POST("app/v1/working/talentMarket")
    Call<RestaurantModel>getTalentMarket(@Body Map<String, Object> map);

    //雇佣苦力查看
    @POST("app/v1/working/hireEmployee")
    Call<HireEmployeeModel>getHireEmployee(@Body Map<String, Object> map);
    //首次雇佣
    @POST("app/v1/working/firstTimeHireEmployee")
    Call<HireEmployeeModel>getFirstTimeHireEmployee(@Body Map<String, Object> map);

    /*
    打工页签
     */
    //首页活动列表
    @POST("app/v1/working/sceneList")
    Call<HomePartTimeJob>getHomePartTimeJob(@Body Map<String, Object> map);
    //打工条件是否满足
    @POST("app/v1/working/getCondition")
    Call<ConditionsModel>getConditions();

    //领取打工工资
    @POST("app/v1/working/receive")
    Call<ReceiveWagesModel>getReceiveWages(@Body Map<String, Object> map);


    /*
    我的页签
     */
    //累计数据
    @POST("app/v1/summaryData")
    Call<SummaryDataModel>getSummaryData();

    //累计头部数据
    @POST("app/v1/summaryHeadData")
    Call<SummaryHeadDataModel>getSummaryHeadData();

    //最近七日收益
    @POST("app/v1/sevenDayEarningsTrend")
    Call<SevenDayEarningsTrendModel>getSevenDayEarningsTrend();

    //收益详情
    @POST("app/v1/workIncome")
    Call<WorkIncomeModel>getWorkIncome(@Body Map<String, Object> map);

    /*
    全民任务页签
     */
    //每日任务
    @POST("app/v1/loadTaskByActivityCode")
    Call<DailyTaskModel>getHomeDailyTask(@Body Map<String, Object> map);
    //每日可动
    @POST("app/v1/loadLottery")
    Call<LotteryModel>getDailyMovable();

    //每日可动
    @POST("app/v1/loadTaskByActivityCode")
    Call<DailyMovablesModel>getDailyMovable(@Body Map<String, Object> map);
    //领取抽奖
    @POST("app/v1/receiveLottery")
    Call<ReceiveLotteryModel>getReceiveLottery(@Body Map<String, Object> map);

    //综合收益
    @POST("app/v1/comprehensiveIncome")
    Call<ComprehensiveIncomeModel>getComprehensiveIncome(@Body Map<String, Object> map);

    //会员特权
    @POST("app/v1/privilegeTask")
    Call<MemberPrivilegeModel>getPrivilegeTask();

    //我的社团，第一个item
    @POST("app/v1/incomeHeader")
    Call<PromoteIncomeHeaderModel>getPromoteIncomeHeader();

    //推广收入
    @POST("app/v1/promotionRevenueIncome")
    Call<PromoteIncomeModel>getPromotionRevenueIncome(@Body Map<String, Object> map);

    //推广返利
    @POST("app/v1/recommendRebate")
    Call<MyPromoteModel>getRecommendRebate();

    //开通VIP
    @POST("app/v1/openVIP")
    Call<OpenVIPModel>getOpenVIP();

    //首页轮播图
    @POST("app/v1/getMatchBanner")
    Call<MatchBannerModel>getMatchBanner(@Body Map<String, Object> map);

    //首页轮播图
    @POST("app/v1/getMatchBanner")
    Call<MatchBannerModel1>getMatchBanner1(@Body Map<String, Object> map);

    //首页人才列表
    @POST("app/v1/working/homeTalentList")
    Call<HomeTalentListModel> getHomeTalentList();

    //游戏分页列表
    @POST("app/v1/listGamesPage")
    Call<SearchResultModel> getListGamesPage(@Body Map<String, Object> map);
    //游戏分页列表
    @POST("app/v1/listGamesPageMap")
    Call<ListGamesModel> getListGamesPageMap(@Body Map<String, Object> map);

    /**
     * Same path and Map body as getListGamesPageMap, parsed into CasualGameModel instead. Since
     * path and method are identical, only the map's entries can make the server answer
     * differently, so the caller must send entries that yield JSON fitting this model.
     */
    @POST("app/v1/listGamesPageMap")
    Call<CasualGameModel>getCasualListGamesPageMap(@Body Map<String, Object> map);

    /**
     * Third binding of listGamesPageMap, parsed into ApplicationGameModel. As with the casual
     * variant, choosing this method changes only how the reply is read, never what is sent.
     */
    @POST("app/v1/listGamesPageMap")
    Call<ApplicationGameModel>getApplicationListGamesPageMap(@Body Map<String, Object> map);


    /**
     * Paths with no leading slash are appended to the base URL, so this one and the farm/animal
     * paths below reach the same host and port as every app/v1 path.
     */
    @POST("app/v1/getBalance")
    Call<BalanceModel> getBalance();

    //领取小鸡
    @POST("farm/animal/receive")
    Call<ScheduleReceiveModel> getReceive(@Body Map<String, Object> map);

    //购买小鸡
    @POST("farm/animal/purchase")
    Call<PurChaseModel> getPurChase(@Body Map<String, Object> map);

    //查询收益
    @POST("farm/animal/info")
    Call<FarmInfoModel> getFarmInfo(@Body Map<String, Object> map);

}
