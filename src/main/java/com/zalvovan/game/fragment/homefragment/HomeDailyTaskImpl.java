/*
 * Turns home-screen requests into asynchronous HTTP calls and reports each outcome to the attached
 * view. Each public method puts its arguments into a new HashMap (a few send no map), gets the
 * service from ServiceFactory with the stored Context, and enqueues one call. That call's callback
 * sorts the result into a success or an error method on mView. The success path needs both HTTP
 * status 200 and a body code equal to "200"; every other outcome hands a single message string to
 * the error method. The calls share no state beyond the Context and the view, so requests may be
 * issued in any order and their replies may come back in any order.
 */
package com.zalvovan.game.fragment.homefragment;

import android.content.Context;
import android.util.Log;

import com.zalvovan.game.httputil.BasePresenterImpl;
import com.zalvovan.game.httputil.ServiceFactory;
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

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HomeDailyTaskPresenter on BasePresenterImpl typed with HomeDailyTaskContract; the
 * callbacks below reach the view through mView, which this class uses but does not declare. Each
 * request method reports to its own success and error pair on the view, so two kinds of request
 * never share a handler, even when they call the same service method.
 */
public class HomeDailyTaskImpl extends BasePresenterImpl<HomeDailyTaskContract> implements HomeDailyTaskPresenter {
    /**
     * Held for the presenter's lifetime and passed to ServiceFactory.getService on every request;
     * only the constructor assigns it.
     */
    private Context context;

    /**
     * Stores the Context first and then hands the view to attachView. By the time a request method
     * can be called on the new object, the Context it passes to ServiceFactory is set and
     * attachView has already received the view.
     */
    public HomeDailyTaskImpl(Context context, HomeDailyTaskContract mView) {
        this.context = context;
        attachView(mView);
    }

    /**
     * Asks for the newest app version for a device type and channel. Unlike the other requests
     * here it has no separate 401 branch: an HTTP 401 falls into the generic else, and the view
     * gets response.message(), the HTTP status text, rather than the fixed re-login message.
     */
    @Override
    public void setNewAppVersionByChanel(String newVersion, String deviceType, String channel) {
        // A fresh map per call keeps overlapping requests from sharing parameters; all three
        // values go in as given, null included, since HashMap stores null values.
        Map<String, Object> map = new HashMap<>();
        map.put("newVersion", newVersion);
        map.put("deviceType", deviceType);
        map.put("channel", channel);

        // enqueue returns at once and the request runs in the background; later, exactly one of
        // onResponse or onFailure reports the result, so this method has nothing to return or wait
        // on.
        ServiceFactory.getService(context).getNewAppVersionByChanel(map).enqueue(new Callback<NewAppVersionByChanelModel>() {
            @Override
            public void onResponse(Call<NewAppVersionByChanelModel> call, Response<NewAppVersionByChanelModel> response) {
                // Only status 200 is read as a usable reply; a 201 or 204, though successful HTTP,
                // drops to the else branch below and is reported as an error carrying the status
                // text.
                if (response.code() == 200) {
                    // The server puts its own result code inside the body, so an HTTP 200 can
                    // still carry a failure. The literal is on the left of equals, so a null code
                    // takes the failure branch instead of throwing. Example: status 200 with body
                    // code "500" calls setNewAppVersionByChanelError with that body's
                    // getMessage().
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setNewAppVersion", "网络请求最新版本号接口成功=======================");
                        // The whole parsed body is handed over unchanged; the view decides what to
                        // read from it.
                        mView.setNewAppVersionByChanelSuccess(response.body());
                    } else {
                        Log.i("setNewAppVersion", "网络请求最新版本号接口失败=======================");
                        mView.setNewAppVersionByChanelError(response.body().getMessage());
                    }
                } else {
                    Log.i("setNewAppVersion", "网络请求最新版本号接口出错=======================");
                    // Reached for any status other than 200, here including 401, so the view sees
                    // the server's HTTP status text, such as the text sent with a 404 or 500.
                    mView.setNewAppVersionByChanelError(response.message());
                }
            }

            @Override
            public void onFailure(Call<NewAppVersionByChanelModel> call, Throwable t) {
                Log.i("setNewAppVersion", "网络请求最新版本号接口异常=======================" + t.getMessage());
                // onFailure covers calls that produced no usable HTTP response, such as no network
                // or a body that could not be converted; Throwable.getMessage() may return null,
                // so the error method can receive null.
                mView.setNewAppVersionByChanelError(t.getMessage());
            }
        });
    }

    /**
     * Fetches newcomer activity data with no parameters, so no map is built. Unlike the version
     * check, it gives 401 its own branch.
     */
    @Override
    public void setNewcomerActivitie() {

        ServiceFactory.getService(context).getNewcomerActivitie().enqueue(new Callback<NewcomerActivitieModel>() {
            @Override
            public void onResponse(Call<NewcomerActivitieModel> call, Response<NewcomerActivitieModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        // The view is told before the log line runs, so if the view method throws,
                        // the success log is skipped.
                        mView.setNewcomerActivitieSuccess(response.body());
                        Log.i("setNewcomerActivitie", "网络请求新手活动成功=======================");
                    } else {
                        mView.setNewcomerActivitieError(response.body().getMessage());
                        Log.i("setNewcomerActivitie", "网络请求新手活动失败=======================");
                    }
                } else if (response.code() == 401) {
                    // A 401 gets a fixed message asking the user to log in again, not the server's
                    // status text, so the view shows the same wording whatever the server sends
                    // with that status.
                    mView.setNewcomerActivitieError("登录失效，请重新登录");
                } else {
                    // Any other non-200 status, for example 500, passes response.message() through
                    // unchanged.
                    mView.setNewcomerActivitieError(response.message());
                    Log.i("setNewcomerActivitie", "网络请求新手活动出错=======================");
                }
            }

            @Override
            public void onFailure(Call<NewcomerActivitieModel> call, Throwable t) {
                mView.setNewcomerActivitieError(t.getMessage());
                Log.i("setNewcomerActivitie", "网络请求新手活动异常=======================" + t.getMessage());
            }
        });


    }

    /**
     * Requests the banner matched to the given type, sent under the single key "type", and reports
     * to the setMatchBanner pair.
     */
    @Override
    public void setMatchBanner(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        ServiceFactory.getService(context).getMatchBanner(map).enqueue(new Callback<MatchBannerModel>() {
            @Override
            public void onResponse(Call<MatchBannerModel> call, Response<MatchBannerModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setMatchBanner", "网络请求获取匹配超级任务广告成功=======================");
                        mView.setMatchBannerSuccess(response.body());
                    } else {
                        Log.i("setMatchBanner", "网络请求获取匹配超级任务广告失败=======================");
                        mView.setMatchBannerError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.setMatchBannerError("登录失效，请重新登录");
                } else {
                    Log.i("setMatchBanner", "网络请求获取匹配超级任务广告出错=======================");
                    mView.setMatchBannerError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MatchBannerModel> call, Throwable t) {
                Log.i("setMatchBanner", "网络请求获取匹配超级任务广告异常=======================" + t.getMessage());
                mView.setMatchBannerError(t.getMessage());
            }
        });
    }

    /**
     * Same request shape as setMatchBanner, one "type" entry, but it uses a different service
     * method, a different model class and its own view pair. Both can be loaded at once without
     * their replies being mixed up.
     */
    @Override
    public void setMatchBanner1(String type) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        ServiceFactory.getService(context).getMatchBanner1(map).enqueue(new Callback<MatchBannerModel1>() {
            @Override
            public void onResponse(Call<MatchBannerModel1> call, Response<MatchBannerModel1> response) {
                if (response.code() == 200) {

                    if ("200".equals(response.body().getCode())) {

                        Log.i("setMatchBanner1", "网络请求获取匹配史诗任务广告成功=======================");

                        mView.setMatchBanner1Success(response.body());
                    } else {
                        Log.i("setMatchBanner1", "网络请求获取匹配史诗任务广告失败=======================");
                        mView.setMatchBanner1Error(response.body().getMessage());
                    }

                } else if (response.code() == 401) {
                    // The 401 text is the same fixed string used across this class, so a view that
                    // shows it cannot tell which request found the login invalid.
                    mView.setMatchBanner1Error("登录失效，请重新登录");

                } else {
                    Log.i("setMatchBanner1", "网络请求获取匹配史诗任务广告出错=======================");
                    mView.setMatchBanner1Error(response.message());
                }
            }

            @Override
            public void onFailure(Call<MatchBannerModel1> call, Throwable t) {
                Log.i("setMatchBanner1", "网络请求获取匹配史诗任务广告异常=======================" + t.getMessage());
                mView.setMatchBanner1Error(t.getMessage());
            }
        });

    }

    /**
     * Sends a "type" to getListBanners and reports to the setListBanners pair. setListBanners1
     * calls the very same service method with the same map shape; the two differ only in which
     * view methods receive the reply.
     */
    @Override
    public void setListBanners(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        ServiceFactory.getService(context).getListBanners(map).enqueue(new Callback<ListBannersModel>() {
            @Override
            public void onResponse(Call<ListBannersModel> call, Response<ListBannersModel> response) {

                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setListBanners", "网络请求查询不同类型数据列表成功=======================");
                        mView.setListBannersSuccess(response.body());
                    } else {
                        Log.i("setListBanners", "网络请求查询不同类型数据列表失败=======================");
                        mView.setListBannersError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.setListBannersError("登录失效，请重新登录");
                } else {
                    Log.i("setListBanners", "网络请求查询不同类型数据列表出错=======================");
                    mView.setListBannersError(response.message());

                }

            }

            @Override
            public void onFailure(Call<ListBannersModel> call, Throwable t) {
                Log.i("setListBanners", "网络请求查询不同类型数据列表异常=======================" + t.getMessage());
                mView.setListBannersError(t.getMessage());
            }
        });
    }

    /**
     * Because this method and setListBanners share one service method, the caller picks the
     * destination by choosing the method, not by the type value: calling this with the same type
     * as setListBanners still lands in setListBanners1Success.
     */
    @Override
    public void setListBanners1(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        ServiceFactory.getService(context).getListBanners(map).enqueue(new Callback<ListBannersModel>() {
            @Override
            public void onResponse(Call<ListBannersModel> call, Response<ListBannersModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        if (response.body() != null) {
                            Log.i("setListBanners1", "网络请求查询激励广告封面图成功=======================");
                            mView.setListBanners1Success(response.body());
                        }
                    } else {
                        Log.i("setListBanners1", "网络请求查询激励广告封面图失败=======================");
                        mView.setListBanners1Error(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.setListBanners1Error("登录失效，请重新登录");
                } else {
                    Log.i("setListBanners1", "网络请求查询激励广告封面图出错=======================");
                    mView.setListBanners1Error(response.message());
                }
            }

            @Override
            public void onFailure(Call<ListBannersModel> call, Throwable t) {
                Log.i("setListBanners1", "网络请求查询激励广告封面图异常=======================" + t.getMessage());
                mView.setListBanners1Error(t.getMessage());
            }
        });
    }

    /**
     * Parameterless request whose reply goes whole to setMoneyMakerSuccess; as in the other
     * methods with a 401 branch, the text for that status is fixed here rather than taken from the
     * server.
     */
    @Override
    public void setMoneyMaker() {

        ServiceFactory.getService(context).getMoneyMaker().enqueue(new Callback<MoneyMakerModel>() {
            @Override
            public void onResponse(Call<MoneyMakerModel> call, Response<MoneyMakerModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setMoneyMaker", "网络请求查询赚钱达人排行榜(每日,每月)成功=======================");
                        mView.setMoneyMakerSuccess(response.body());
                    } else {
                        Log.i("setMoneyMaker", "网络请求查询赚钱达人排行榜(每日,每月)失败=======================");
                        mView.setMoneyMakerError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.setMoneyMakerError("登录失效，请重新登录");
                } else {
                    Log.i("setMoneyMaker", "网络请求查询赚钱达人排行榜(每日,每月)出错=======================");
                    mView.setMoneyMakerError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MoneyMakerModel> call, Throwable t) {
                Log.i("setMoneyMaker", "网络请求查询赚钱达人排行榜(每日,每月)异常=======================" + t.getMessage());
                mView.setMoneyMakerError(t.getMessage());
            }
        });
    }

    /**
     * Parameterless, with the same three-way status split. When the body code is not "200", the
     * error path uses the body's own message, which can differ from the HTTP status text used for
     * non-200 statuses.
     */
    @Override
    public void setSummaryHeadData() {

        ServiceFactory.getService(context).getSummaryHeadData().enqueue(new Callback<SummaryHeadDataModel>() {
            @Override
            public void onResponse(Call<SummaryHeadDataModel> call, Response<SummaryHeadDataModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据成功=======================");
                        mView.setSummaryHeadDataSuccess(response.body());
                    } else {
                        Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据失败=======================");
                        mView.setSummaryHeadDataError(response.body().getMessage());

                    }
                } else if (response.code() == 401) {
                    mView.setSummaryHeadDataError("登录失效，请重新登录");
                } else {
                    Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据出错=======================");
                    mView.setSummaryHeadDataError(response.message());
                }
            }

            @Override
            public void onFailure(Call<SummaryHeadDataModel> call, Throwable t) {
                Log.i("setSummaryHeadData", "网络请求查询汇总明细头部数据异常=======================" + t.getMessage());
                mView.setSummaryHeadDataError(t.getMessage());
            }
        });
    }

    /**
     * Loads one scene by sceneNo and reports to the homePartTimeJobOne pair. getConstructionSite
     * and getRoad send the same map to the same getHomePartTimeJob service method and get the same
     * HomePartTimeJob model back; only their view callbacks differ.
     */
    @Override
    public void getHomePartTimeJob(String sceneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneNo", sceneNo);

        ServiceFactory.getService(context).getHomePartTimeJob(map).enqueue(new Callback<HomePartTimeJob>() {
            @Override
            public void onResponse(Call<HomePartTimeJob> call, Response<HomePartTimeJob> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        // sceneNo is read inside the anonymous callback, which Java allows only
                        // because the parameter is never reassigned; assigning to it anywhere in
                        // this method would stop the code compiling.
                        Log.i("getHomePartTimeJob", "网络请求我的饭店场景数据成功" + sceneNo + "场景成功=======================");
                        mView.homePartTimeJobOneSuccess(response.body());
                    } else {
                        Log.i("getHomePartTimeJob", "网络请求我的饭店场景数据失败" + sceneNo + "场景失败=======================");
                        mView.homePartTimeJobOneError(response.body().getMessage());

                    }
                } else if (response.code() == 401) {
                    // Each scene method has its own 401 call, so an expired login during a scene
                    // load is reported only on that scene's error method.
                    mView.homePartTimeJobOneError("登录失效，请重新登录");
                } else {
                    Log.i("getHomePartTimeJob", "网络请求我的饭店场景数据出错" + sceneNo + "场景出错=======================");
                    mView.homePartTimeJobOneError(response.message());
                }
            }

            @Override
            public void onFailure(Call<HomePartTimeJob> call, Throwable t) {
                Log.i("getHomePartTimeJob", "网络请求我的饭店场景数据异常" + sceneNo + "场景异常=======================" + t.getMessage());
                mView.homePartTimeJobOneError(t.getMessage());
            }
        });
    }

    /**
     * The reply is routed by which method was called, not by the sceneNo in it: passing the same
     * sceneNo here and to getHomePartTimeJob issues two identical requests, whose results go to
     * homeConstructionSiteSuccess and homePartTimeJobOneSuccess respectively.
     */
    @Override
    public void getConstructionSite(String sceneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneNo", sceneNo);

        ServiceFactory.getService(context).getHomePartTimeJob(map).enqueue(new Callback<HomePartTimeJob>() {
            @Override
            public void onResponse(Call<HomePartTimeJob> call, Response<HomePartTimeJob> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getConstructionSite", "网络请求农工地场场景数据成功" + sceneNo + "场景成功=======================");
                        mView.homeConstructionSiteSuccess(response.body());
                    } else {
                        Log.i("getConstructionSite", "网络请求农工地场场景数据失败" + sceneNo + "场景失败=======================");
                        mView.homeConstructionSiteError(response.body().getMessage());

                    }
                } else if (response.code() == 401) {
                    mView.homeConstructionSiteError("登录失效，请重新登录");
                } else {
                    Log.i("getConstructionSite", "网络请求农工地场场景数据出错" + sceneNo + "场景出错=======================");
                    mView.homeConstructionSiteError(response.message());
                }
            }

            @Override
            public void onFailure(Call<HomePartTimeJob> call, Throwable t) {
                Log.i("getConstructionSite", "网络请求农工地场场景数据异常" + sceneNo + "场景异常=======================" + t.getMessage());
                mView.homeConstructionSiteError(t.getMessage());
            }
        });
    }

    /**
     * Third caller of the shared scene service method, reporting to the homeRoad pair. Its reply
     * can arrive before or after those of the other two scene methods, since each enqueued call
     * completes on its own.
     */
    @Override
    public void getRoad(String sceneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneNo", sceneNo);

        ServiceFactory.getService(context).getHomePartTimeJob(map).enqueue(new Callback<HomePartTimeJob>() {
            @Override
            public void onResponse(Call<HomePartTimeJob> call, Response<HomePartTimeJob> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getRoad", "网络请求龙城马路场景数据成功" + sceneNo + "场景成功=======================");
                        mView.homeRoadSuccess(response.body());
                    } else {
                        Log.i("getRoad", "网络请求龙城马路场景数据失败" + sceneNo + "场景失败=======================");
                        mView.homeRoadError(response.body().getMessage());

                    }
                } else if (response.code() == 401) {
                    mView.homeRoadError("登录失效，请重新登录");
                } else {
                    Log.i("getRoad", "网络请求龙城马路场景数据出错" + sceneNo + "场景出错=======================");
                    mView.homeRoadError(response.message());
                }
            }

            @Override
            public void onFailure(Call<HomePartTimeJob> call, Throwable t) {
                Log.i("getRoad", "网络请求龙城马路场景数据异常" + sceneNo + "场景异常=======================" + t.getMessage());
                // Split over two lines, but still one call to homeRoadError with the throwable's
                // message, which may be null.
                mView.
                        homeRoadError(t.getMessage());
            }
        });
    }

    /**
     * Fetches banners for a "type" through getBannerList, a different service method from
     * getListBanners, and reports to the bannerList pair.
     */
    @Override
    public void getBannerList(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        ServiceFactory.getService(context).getBannerList(map).enqueue(new Callback<BannerListModel>() {
            @Override
            public void onResponse(Call<BannerListModel> call, Response<BannerListModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getBannerList", "网络请求首页Banner列表成功=======================");
                        mView.bannerListSuccess(response.body());
                    } else {
                        Log.i("getBannerList", "网络请求首页Banner列表失败=======================");
                        mView.bannerListError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.bannerListError("登录失效，请重新登录");
                } else {
                    Log.i("getBannerList", "网络请求首页Banner列表出错=======================");
                    mView.bannerListError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BannerListModel> call, Throwable t) {
                Log.i("getBannerList", "网络请求首页Banner列表异常=======================" + t.getMessage());
                mView.bannerListError(t.getMessage());
            }
        });
    }

    /**
     * Parameterless. A failure in the body code, a non-200 status and a transport failure all end
     * in homeTalentListError with a single string, so the view can tell them apart only by the
     * text.
     */
    @Override
    public void getHomeTalentList() {
        ServiceFactory.getService(context).getHomeTalentList().enqueue(new Callback<HomeTalentListModel>() {
            @Override
            public void onResponse(Call<HomeTalentListModel> call, Response<HomeTalentListModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getHomeTalentList", "网络请求首页人才列表成功=======================");
                        mView.homeTalentListSuccess(response.body());
                    } else {
                        Log.i("getHomeTalentList", "网络请求首页人才列表失败=======================");
                        mView.homeTalentListError(response.body().getMessage());

                    }
                } else if (response.code() == 401) {
                    mView.homeTalentListError("登录失效，请重新登录");
                } else {
                    Log.i("getHomeTalentList", "网络请求首页人才列表出错=======================");
                    mView.homeTalentListError(response.message());
                }
            }

            @Override
            public void onFailure(Call<HomeTalentListModel> call, Throwable t) {
                Log.i("getHomeTalentList", "网络请求首页人才列表异常=======================" + t.getMessage());
                mView.homeTalentListError(t.getMessage());
            }
        });
    }

    /**
     * Parameterless request for a matched game. Accepting a task is a separate call in
     * getAcceptSuperTask, and this class keeps nothing from this reply, so whatever id that method
     * later sends must come from the caller.
     */
    @Override
    public void getMatchGame() {
        ServiceFactory.getService(context).getMatchGame().enqueue(new Callback<MatchGameModel>() {
            @Override
            public void onResponse(Call<MatchGameModel> call, Response<MatchGameModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getMatchGame", "网络请求首页匹配游戏成功=======================");
                        mView.matchGameSuccess(response.body());
                    } else {
                        Log.i("getMatchGame", "网络请求首页匹配游戏失败=======================");
                        mView.matchGameError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.matchGameError("登录失效，请重新登录");
                } else {
                    Log.i("getMatchGame", "网络请求首页匹配游戏出错=======================");
                    mView.matchGameError(response.message());
                }
            }

            @Override
            public void onFailure(Call<MatchGameModel> call, Throwable t) {
                Log.i("getMatchGame", "网络请求首页匹配游戏异常=======================" + t.getMessage());
                mView.matchGameError(t.getMessage());
            }
        });
    }

    /**
     * Sends its argument under the key "activity_code", the only snake_case key in this class, so
     * renaming the parameter must not change the map key the server reads.
     */
    @Override
    public void getHomeDailyTask(String activity_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("activity_code", activity_code);

        ServiceFactory.getService(context).getHomeDailyTask(map).enqueue(new Callback<DailyTaskModel>() {
            @Override
            public void onResponse(Call<DailyTaskModel> call, Response<DailyTaskModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getHomeDailyTask", "网络请求每日任务成功=======================");
                        mView.homeDailyTaskSuccess(response.body());
                    } else {
                        Log.i("getHomeDailyTask", "网络请求每日任务失败=======================");
                        mView.homeDailyTaskError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.homeDailyTaskError("登录失效，请重新登录");
                } else {
                    Log.i("getHomeDailyTask", "网络请求每日任务出错=======================");
                    mView.homeDailyTaskError(response.message());
                }
            }

            @Override
            public void onFailure(Call<DailyTaskModel> call, Throwable t) {
                Log.i("getHomeDailyTask", "网络请求每日任务异常=======================" + t.getMessage());
                mView.homeDailyTaskError(t.getMessage());
            }
        });
    }

    /**
     * Sends flag, type and name together. Each goes in even when null, since HashMap stores null
     * values; how the map is turned into a request, and whether null entries are sent, is up to
     * the service that ServiceFactory returns.
     */
    @Override
    public void getListGamesPageMap(String flag, String type, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("type", type);
        map.put("name", name);

        ServiceFactory.getService(context).getListGamesPageMap(map).enqueue(new Callback<ListGamesModel>() {
            @Override
            public void onResponse(Call<ListGamesModel> call, Response<ListGamesModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getListGames", "网络请求手游游戏列表成功=======================");
                        mView.listGamesSuccess(response.body());
                    } else {
                        Log.i("getListGames", "网络请求手游游戏列表失败=======================");
                        mView.listGamesError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.listGamesError("登录失效，请重新登录");
                } else {
                    // This error log appends the status text, where most branches in this class
                    // log only fixed text.
                    Log.i("getListGames", "网络请求手游游戏列表出错=======================" + response.message());
                    mView.listGamesError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ListGamesModel> call, Throwable t) {
                Log.i("getListGames", "网络请求手游游戏列表异常=======================" + t.getMessage());
                mView.listGamesError(t.getMessage());

            }
        });
    }

    /**
     * Same three keys as getListGamesPageMap, but a separate service method and a CasualGameModel
     * reply, reported to the casualListGames pair.
     */
    @Override
    public void getCasualListGamesPageMap(String flag, String type, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("type", type);
        map.put("name", name);

        ServiceFactory.getService(context).getCasualListGamesPageMap(map).enqueue(new Callback<CasualGameModel>() {
            @Override
            public void onResponse(Call<CasualGameModel> call, Response<CasualGameModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getCasualListGames", "网络请求休闲游戏列表成功=======================");
                        mView.casualListGamesSuccess(response.body());
                    } else {
                        Log.i("getCasualListGames", "网络请求休闲游戏列表失败=======================");
                        mView.casualListGamesError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.casualListGamesError("登录失效，请重新登录");
                } else {
                    Log.i("getCasualListGames", "网络请求休闲游戏列表出错=======================" + response.message());
                    mView.casualListGamesError(response.message());
                }
            }

            @Override
            public void onFailure(Call<CasualGameModel> call, Throwable t) {
                Log.i("getCasualListGames", "网络请求休闲游戏列表异常=======================" + t.getMessage());
                mView.casualListGamesError(t.getMessage());

            }
        });
    }

    /**
     * Third list request with the flag, type and name keys; only the service method, the
     * ApplicationGameModel type and the applicationListGames view pair set it apart from the other
     * two.
     */
    @Override
    public void getApplicationListGamesPageMap(String flag, String type, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("type", type);
        map.put("name", name);

        ServiceFactory.getService(context).getApplicationListGamesPageMap(map).enqueue(new Callback<ApplicationGameModel>() {
            @Override
            public void onResponse(Call<ApplicationGameModel> call, Response<ApplicationGameModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getCasualListGames", "网络请求休闲游戏列表成功=======================");
                        mView.applicationListGamesSuccess(response.body());
                    } else {
                        Log.i("getCasualListGames", "网络请求休闲游戏列表失败=======================");
                        mView.applicationListGamesError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.applicationListGamesError("登录失效，请重新登录");
                } else {
                    Log.i("getCasualListGames", "网络请求休闲游戏列表出错=======================" + response.message());
                    mView.applicationListGamesError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ApplicationGameModel> call, Throwable t) {
                Log.i("getCasualListGames", "网络请求休闲游戏列表异常=======================" + t.getMessage());
                mView.applicationListGamesError(t.getMessage());

            }
        });
    }

    /**
     * Sends the task id as a String under "id". A second call issues a second request; nothing
     * here blocks duplicates, so any guard against repeat taps belongs to the caller.
     */
    @Override
    public void getAcceptSuperTask(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        ServiceFactory.getService(context).getAcceptSuperTask(map).enqueue(new Callback<AcceptSuperTaskModel>() {
            @Override
            public void onResponse(Call<AcceptSuperTaskModel> call, Response<AcceptSuperTaskModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getAcceptSuperTask", "网络请求首页匹配游戏接受任务成功=======================");
                        mView.acceptSuperTaskSuccess(response.body());
                    } else {
                        Log.i("getAcceptSuperTask", "网络请求首页匹配游戏接受任务失败=======================");
                        mView.acceptSuperTaskError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.acceptSuperTaskError("登录失效，请重新登录");
                } else {
                    Log.i("getAcceptSuperTask", "网络请求首页匹配游戏接受任务出错=======================");
                    mView.acceptSuperTaskError(response.message());
                }
            }

            @Override
            public void onFailure(Call<AcceptSuperTaskModel> call, Throwable t) {
                Log.i("getAcceptSuperTask", "网络请求首页匹配游戏接受任务异常=======================" + t.getMessage());
                mView.acceptSuperTaskError(t.getMessage());
            }
        });
    }

    /**
     * Requests the collection for an ad code under "adCode", the same key used by getAdStatus and
     * getReceiveVideoAdvertisingRedEnvelope, so one code value can be passed to all three calls.
     */
    @Override
    public void getRedEnvelopeList(String adCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("adCode", adCode);

        ServiceFactory.getService(context).getRedEnvelopeList(map).enqueue(new Callback<RedEnvelopeModel>() {
            @Override
            public void onResponse(Call<RedEnvelopeModel> call, Response<RedEnvelopeModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getRedEnvelopeList", "网络请求红包集合成功=======================");
                        mView.redEnvelopeListSuccess(response.body());
                    } else {
                        Log.i("getRedEnvelopeList", "网络请求红包集合失败=======================");
                        mView.redEnvelopeListError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.redEnvelopeListError("登录失效，请重新登录");
                } else {
                    Log.i("getRedEnvelopeList", "网络请求红包集合出错=======================");
                    mView.redEnvelopeListError(response.message());
                }
            }

            @Override
            public void onFailure(Call<RedEnvelopeModel> call, Throwable t) {
                Log.i("getRedEnvelopeList", "网络请求红包集合异常=======================" + t.getMessage());
                mView.redEnvelopeListError(t.getMessage());
            }
        });
    }

    /**
     * Reports the watch status for an adCode. In each branch the view is notified before the log
     * line, so the view gets the result even if the logging is removed.
     */
    @Override
    public void getAdStatus(String adCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("adCode", adCode);

        ServiceFactory.getService(context).getAdStatus(map).enqueue(new Callback<AdStatusModel>() {
            @Override
            public void onResponse(Call<AdStatusModel> call, Response<AdStatusModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        mView.setAdStatusSuccess(response.body());
                        Log.i("getAdStatus", "网络请求获取广告观看状态成功=======================");
                    } else {
                        mView.setAdStatusError(response.body().getMessage());
                        Log.i("getAdStatus", "网络请求获取广告观看状态失败=======================");
                    }
                } else if (response.code() == 401) {
                    mView.setAdStatusError("登录失效，请重新登录");
                } else {
                    mView.setAdStatusError(response.message());
                    Log.i("getAdStatus", "网络请求获取广告观看状态出错=======================");
                }
            }

            @Override
            public void onFailure(Call<AdStatusModel> call, Throwable t) {
                mView.setAdStatusError(t.getMessage());
                Log.i("getRedEnvelopeList", "网络请求获取广告观看状态异常=======================" + t.getMessage());
            }
        });
    }

    /**
     * Reports a finished video ad with five String values; adTime travels as text, so any
     * formatting of the time happens in the caller before this point. The callback only forwards
     * the server's verdict and changes nothing in this class.
     */
    @Override
    public void getADCallBack(String adSource, String adType, String adId, String adChannel, String adTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("adSource", adSource);
        map.put("adType", adType);
        map.put("adId", adId);
        map.put("adChannel", adChannel);
        map.put("adTime", adTime);

        ServiceFactory.getService(context).getADCallBack(map).enqueue(new Callback<ADCallBackModel>() {
            @Override
            public void onResponse(Call<ADCallBackModel> call, Response<ADCallBackModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getADCallBack", "网络请求首页视频广告回调成功=======================");
                        mView.adCallBackSuccess(response.body());
                    } else {
                        Log.i("getADCallBack", "网络请求首页视频广告回调失败=======================");
                        mView.adCallBackError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.adCallBackError("登录失效，请重新登录");
                } else {
                    Log.i("getADCallBack", "网络请求首页视频广告回调出错=======================");
                    mView.adCallBackError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ADCallBackModel> call, Throwable t) {
                Log.i("getADCallBack", "网络请求首页视频广告回调异常=======================" + t.getMessage());
                mView.adCallBackError(t.getMessage());
            }
        });
    }

    /**
     * Claims the reward for an adCode. Each call is a separate request, so calling it twice sends
     * two claims; whether the second one succeeds is for the server to decide, and it says so
     * through the body code.
     */
    @Override
    public void getReceiveVideoAdvertisingRedEnvelope(String adCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("adCode", adCode);

        ServiceFactory.getService(context).getReceiveVideoAdvertisingRedEnvelope(map).enqueue(new Callback<ReceiveVideoAdvertisingModel>() {
            @Override
            public void onResponse(Call<ReceiveVideoAdvertisingModel> call, Response<ReceiveVideoAdvertisingModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getReceiveVideo", "网络请求首页领取视频广告红包成功=======================");
                        mView.receiveVideoAdvertisingRedEnvelopeSuccess(response.body());
                    } else {
                        Log.i("getReceiveVideo", "网络请求首页领取视频广告红包失败=======================");
                        mView.receiveVideoAdvertisingRedEnvelopeError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.receiveVideoAdvertisingRedEnvelopeError("登录失效，请重新登录");
                } else {
                    Log.i("getReceiveVideo", "网络请求首页领取视频广告红包出错=======================");
                    mView.receiveVideoAdvertisingRedEnvelopeError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ReceiveVideoAdvertisingModel> call, Throwable t) {
                Log.i("getReceiveVideo", "网络请求首页领取视频广告红包异常=======================" + t.getMessage());
                mView.receiveVideoAdvertisingRedEnvelopeError(t.getMessage());
            }
        });
    }

    /**
     * Parameterless request reported to the todayTopGame pair, with the same status and body-code
     * checks as the others.
     */
    @Override
    public void getTodayTopGame() {
        ServiceFactory.getService(context).getTodayTopGame().enqueue(new Callback<TodayTOPModel>() {
            @Override
            public void onResponse(Call<TodayTOPModel> call, Response<TodayTOPModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        Log.i("getTodayTopGame", "网络请求首页TOP10游戏成功=======================");
                        mView.todayTopGameSuccess(response.body());
                    } else {
                        Log.i("getTodayTopGame", "网络请求首页TOP10游戏失败=======================");
                        mView.todayTopGameError(response.body().getMessage());
                    }
                } else if (response.code() == 401) {
                    mView.todayTopGameError("登录失效，请重新登录");
                } else {
                    Log.i("getTodayTopGame", "网络请求首页TOP10游戏出错=======================");
                    mView.todayTopGameError(response.message());
                }
            }

            @Override
            public void onFailure(Call<TodayTOPModel> call, Throwable t) {
                Log.i("getTodayTopGame", "网络请求首页TOP10游戏异常=======================" + t.getMessage());
                mView.todayTopGameError(t.getMessage());
            }
        });
    }

    /**
     * Also keyed by sceneNo, but it goes to getFarmInfo and returns FarmInfoModel, so it cannot
     * stand in for the three scene methods that share getHomePartTimeJob.
     */
    @Override
    public void getFarmInfo(String sceneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("sceneNo", sceneNo);

        ServiceFactory.getService(context).getFarmInfo(map).enqueue(new Callback<FarmInfoModel>() {
            @Override
            public void onResponse(Call<FarmInfoModel> call, Response<FarmInfoModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        mView.farmInfoSuccess(response.body());
                        Log.i("getFarmInfo", "网络请求首页农场场景信息成功=======================");
                    } else {
                        mView.farmInfoError(response.body().getMessage());
                        Log.i("getFarmInfo", "网络请求首页农场场景信息失败=======================");
                    }
                } else if (response.code() == 401) {
                    mView.farmInfoError("登录失效，请重新登录");
                } else {
                    mView.farmInfoError(response.message());
                    Log.i("getFarmInfo", "网络请求首页农场场景信息出错=======================");
                }
            }

            @Override
            public void onFailure(Call<FarmInfoModel> call, Throwable t) {
                mView.farmInfoError(t.getMessage());
                Log.i("getTodayTopGame", "网络请求首页农场场景信息异常=======================" + t.getMessage());
            }
        });
    }

    /**
     * Only characterId is sent to the server. icon and time never leave the device.
     */
    @Override
    public void getPurChase(String characterId, int icon, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);

        // icon and time are read inside the anonymous callback, so Java requires them to stay
        // effectively final: reassigning either parameter in this method would not compile. The
        // values handed back are the ones given when getPurChase was called, even if the caller's
        // own variables change before the reply arrives.
        ServiceFactory.getService(context).getPurChase(map).enqueue(new Callback<PurChaseModel>() {
            @Override
            public void onResponse(Call<PurChaseModel> call, Response<PurChaseModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        // icon and time are read from the enclosing method's parameters and
                        // handed back with the response, so the view gets them without keeping its
                        // own copy. On every error path they are dropped.
                        mView.purChaseSuccess(response.body(), icon, time);
                        Log.i("getPurChase", "网络请求首页农场商店购买宠物成功=======================");
                    } else {
                        mView.purChaseError(response.body().getMessage());
                        Log.i("getPurChase", "网络请求首页农场商店购买宠物失败=======================");
                    }
                } else if (response.code() == 401) {
                    mView.purChaseError("登录失效，请重新登录");
                } else {
                    mView.purChaseError(response.message());
                    Log.i("getPurChase", "网络请求首页农场商店购买宠物出错=======================");
                }
            }

            @Override
            public void onFailure(Call<PurChaseModel> call, Throwable t) {
                mView.purChaseError(t.getMessage());
                Log.i("getPurChase", "网络请求首页农场商店购买宠物异常=======================" + t.getMessage());
            }
        });
    }

    /**
     * Sends characterId under the same key as getPurChase, but hands nothing extra back:
     * receiveSuccess gets only the ScheduleReceiveModel.
     */
    @Override
    public void getReceive(String characterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("characterId", characterId);

        ServiceFactory.getService(context).getReceive(map).enqueue(new Callback<ScheduleReceiveModel>() {
            @Override
            public void onResponse(Call<ScheduleReceiveModel> call, Response<ScheduleReceiveModel> response) {
                if (response.code() == 200) {
                    if ("200".equals(response.body().getCode())) {
                        mView.receiveSuccess(response.body());
                        Log.i("getReceive", "网络请求首页农场进度领取收益成功=======================");
                    } else {
                        mView.receiveError(response.body().getMessage());
                        Log.i("getReceive", "网络请求首页农场进度领取收益失败=======================");
                    }
                } else if (response.code() == 401) {
                    mView.receiveError("登录失效，请重新登录");
                } else {
                    mView.receiveError(response.message());
                    Log.i("getReceive", "网络请求首页农场进度领取收益出错=======================");
                }
            }

            @Override
            public void onFailure(Call<ScheduleReceiveModel> call, Throwable t) {
                mView.receiveError(t.getMessage());
                Log.i("getPurChase", "网络请求首页农场进度领取收益异常=======================" + t.getMessage());
            }
        });
    }
}
