/*
 * Runs the home screen, which shows a farm of pets bought with in-game coins, game rankings and
 * category rows, banners, daily tasks, video-ad red envelopes, a game-matching flow and an
 * app-update download. initView and onResume send a batch of requests through presenter. Each
 * result comes back through a HomeDailyTaskContract success or error callback, which fills a list
 * field and a RecyclerView or builds a Dialog. Several fields carry state between steps: shopList
 * and animalList feed the store and schedule dialogs, list and the four game fields feed the match
 * dialogs and the accept intent, and the receive fields bridge a receive request and its result.
 * Every error callback here compares the message with the login-expired text; on a match it clears
 * the stored token, starts LoginActivity and finishes the host activity.
 */
package com.zalvovan.game.fragment.homefragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.ExcitationAdvertisingActivity;
import com.zalvovan.game.activity.HomeActivity;
import com.zalvovan.game.activity.TalentMarketActivity;
import com.zalvovan.game.activity.TencentAdvertisingActivity;
import com.zalvovan.game.activity.TypeGameRankingActivity;
import com.zalvovan.game.activity.daily.DailyTaskActivity;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.activity.novice.NoviceActivityTastActivity;
import com.zalvovan.game.activity.seemore.SeeMoreActivity;
import com.zalvovan.game.adapter.ApplicationGameRecyclerViewAdapter;
import com.zalvovan.game.adapter.CasualGameRecyclerViewAdapter;
import com.zalvovan.game.adapter.DailyListRecyclerViewAdapter;
import com.zalvovan.game.adapter.GlideImageLoader;
import com.zalvovan.game.adapter.MobileGameRecyclerViewAdapter;
import com.zalvovan.game.adapter.MonthlyListRecyclerViewAdapter;
import com.zalvovan.game.adapter.MostTodaysRecyclerViewAdapter;
import com.zalvovan.game.adapter.RedEnvelopeRecyclerViewAdapter;
import com.zalvovan.game.adapter.ScheduleRecyclerViewAdapter;
import com.zalvovan.game.adapter.SevenDaysMakeRecyclerViewAdapter;
import com.zalvovan.game.adapter.SevenDaysTopRecyclerViewAdapter;
import com.zalvovan.game.adapter.TodayTopRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.listener.ScheduleReceiveClickListener;
import com.zalvovan.game.listener.TalentMarketClickListener;
import com.zalvovan.game.model.ADCallBackModel;
import com.zalvovan.game.model.AcceptSuperTaskModel;
import com.zalvovan.game.model.AdStatusModel;
import com.zalvovan.game.model.ApplicationGameModel;
import com.zalvovan.game.model.BannerListModel;
import com.zalvovan.game.model.BeingPlayEventBusModel;
import com.zalvovan.game.model.CasualGameModel;
import com.zalvovan.game.model.DailyTaskModel;
import com.zalvovan.game.model.FarmInfoModel;
import com.zalvovan.game.model.FirstTimeHireEmployeeModel;
import com.zalvovan.game.model.HomeEventBusModel;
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
import com.zalvovan.game.utils.AnimationUtils;
import com.zalvovan.game.utils.DoubleToString;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.FileUtils;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.PermissionUtilss;
import com.zalvovan.game.utils.RecyclerAdapterAnim;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;
import com.zalvovan.game.utils.Utility;
import com.zalvovan.game.utils.UtilsOKHttp;
import com.zalvovan.game.view.FloatDragView;
import com.zalvovan.game.view.RunnTextView;
import com.zalvovan.game.widget.HintView;
import com.wellera.pictureprogressbar.PictureProgressBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  功能: 首页
 */
public class HomeFragment extends BaseOtherFragment implements HomeDailyTaskContract, View.OnClickListener, PermissionUtilss.onPermissionListener {
    @BindView(R.id.home_banner)
    Banner banner;
    /**
     * Working copies of the four TOP10 lists. todayTopGameSuccess replaces each one with the list
     * its adapter is built on; the ArrayList copies further down are what the ranking tiles pass
     * on.
     */
    private List<TodayTOPModel.DataBean.GamersDayBean> gamersDayBeanList=new ArrayList<>();
    private List<TodayTOPModel.DataBean.GameMoneyDayBean> gameMoneyDayBeanList=new ArrayList<>();
    private List<TodayTOPModel.DataBean.GamersWeekBean> gamersWeekBeanList=new ArrayList<>();
    private List<TodayTOPModel.DataBean.GameMoneyWeekBean> gameMoneyWeekBeanList=new ArrayList<>();
    /**
     * Image URLs for the banner, added in bannerList order; OnBannerClick looks up the entry
     * behind a slide by the same position.
     */
    private List<String> mStringList=new ArrayList<>();
    private List<BannerListModel.DataBean> bannerList=new ArrayList<>();
    /**
     * Ranking lists from setMoneyMakerSuccess. They stay null until a response with entries
     * arrives and are handed straight to their adapters.
     */
    private List<MoneyMakerModel.DataBean.DayListBean> dailyList;
    private List<MoneyMakerModel.DataBean.MonthListBean> monthList;
    /**
     * Remark texts for the view flipper. setListBannersSuccess refills it from the response, and
     * setListBannersError replaces it with one fallback entry.
     */
    private List<String> dataList=new ArrayList<>();
    /**
     * Game lists for the three category rows. Each success callback swaps in the response list
     * only when it has entries, then builds a new adapter on it.
     */
    private List<ListGamesModel.DataBeanX.DataBean> gameList=new ArrayList<>();
    private List<CasualGameModel.DataBeanX.DataBean> casuaList=new ArrayList<>();
    private List<ApplicationGameModel.DataBeanX.DataBean> applicationList=new ArrayList<>();
    /**
     * Envelope entries from redEnvelopeListSuccess. The list is cleared on each response and
     * replaced only when the response list is non-empty.
     */
    private List<RedEnvelopeModel.DataBean.ListBean> redEnvelopeList=new ArrayList<>();
    private MobileGameRecyclerViewAdapter gameRecyclerViewAdapter;
    private DailyListRecyclerViewAdapter dailyRecyclerViewAdapter;
    private MonthlyListRecyclerViewAdapter monthlyRecyclerViewAdapter;
    private CasualGameRecyclerViewAdapter casualGameRecyclerViewAdapter;
    private ApplicationGameRecyclerViewAdapter applicationGameRecyclerViewAdapter;
    private RedEnvelopeRecyclerViewAdapter redEnvelopeRecyclerViewAdapter;
    /**
     * Created in initView before any request goes out. initView, onResume, dialog buttons and
     * callbacks all send their requests through it.
     */
    private HomeDailyTaskPresenter presenter;
    /**
     * The eight task slots of the daily-task panel, in display order. setViews addresses them by
     * index 0 to 7, each paired with the task at the same position.
     */
    @BindViews({R.id.image_task_icon_1, R.id.image_task_icon_2, R.id.image_task_icon_3, R.id.image_task_icon_4, R.id.image_task_icon_5, R.id.image_task_icon_6, R.id.image_task_icon_7, R.id.image_task_icon_8})
    List<ImageView> imageViews;
    @BindViews({R.id.image_task_status_1, R.id.image_task_status_2, R.id.image_task_status_3, R.id.image_task_status_4, R.id.image_task_status_5, R.id.image_task_status_6, R.id.image_task_status_7, R.id.image_task_status_8})
    List<ImageView> statusViews;
    @BindViews({R.id.tv_task_name_1, R.id.tv_task_name_2, R.id.tv_task_name_3, R.id.tv_task_name_4, R.id.tv_task_name_5, R.id.tv_task_name_6, R.id.tv_task_name_7, R.id.tv_task_name_8})
    List<TextView> taskViews;
    @BindView(R.id.tv_task_income_3)
    TextView tv_task_income_3;
    @BindView(R.id.tv_task_name_income_8)
    TextView tv_task_name_income_8;
    @BindView(R.id.lin_daily_task)
    LinearLayout lin_daily_task;
    @BindView(R.id.day_recycler_view)
    RecyclerView day_recycler_view;
    @BindView(R.id.month_recycler_view)
    RecyclerView month_recycler_view;
    @BindView(R.id.today_top_recycler_view)
    RecyclerView today_top_recycler_view;
    @BindView(R.id.most_today_recycler_view)
    RecyclerView most_today_recycler_view;
    @BindView(R.id.seven_days_top_recycler_view)
    RecyclerView seven_days_top_recycler_view;
    @BindView(R.id.seven_days_make_recycler_view)
    RecyclerView seven_days_make_recycler_view;
    @BindView(R.id.recycler_view_mobile_game)
    RecyclerView recycler_view_mobile_game;
    @BindView(R.id.recycler_view_casual_game)
    RecyclerView recycler_view_casual_game;
    @BindView(R.id.view_flipper)
    ViewFlipper view_flipper;
    /**
     * Text view of the last flipper child inflated; each child gets its own click listener, so
     * only the latest reference stays in this field.
     */
    private TextView txtContent;
    /**
     * System confirmation dialog of a purchase. The success and failure dialogs dismiss it
     * together with dialogStoreBuy, so it must have been built before either result arrives.
     */
    private AlertDialog storeBuyDialog;
    private Dialog dialog;
    /**
     * Progress bar of the update dialog, assigned in showVersionDialog; initVersion configures it
     * and the download callbacks move it.
     */
    private PictureProgressBar pb1;
    /**
     * Each dialog field holds the latest instance of its kind and is rebuilt on every show call.
     * Buttons in later dialogs close earlier ones through these fields, e.g. the purchase-success
     * OK closes the store, confirmation and item dialogs.
     */
    private Dialog dialogStore,dialogStoreBuy,dialogBuySuccess,dialogBuyErro,dialogScheduleReceive,dialogRedEnvelope;
    private Dialog dialogSchedule,dialogQuestionMark,dialogActivitye,dialogVersion,dialogSuperTask,dialogSpecial;
    @BindView(R.id.recycler_view_application_game)
    RecyclerView recycler_view_application_game;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.lin_video_text)
    LinearLayout lin_video_text;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_video_time)
    TextView tv_video_time;
    @BindView(R.id.red_envelope_recycler_view)
    RecyclerView red_envelope_recycler_view;
    @BindView(R.id.rl_store)
    RelativeLayout rl_store;
    @BindView(R.id.lin_most_today) LinearLayout lin_most_today;
    @BindView(R.id.rl_schedule)
    RelativeLayout rl_schedule;
    @BindView(R.id.image_icon_video)
    ImageView image_icon_video;
    @BindView(R.id.lin_seven_days_top) LinearLayout lin_seven_days_top;
    @BindView(R.id.lin_seven_days_make_money) LinearLayout lin_seven_days_make_money;
    @BindView(R.id.lottie_store)
    LottieAnimationView lottie_store;
    @BindView(R.id.lottie_mao)
    LottieAnimationView lottie_mao;
    @BindView(R.id.lottie_mian_yang)
    LottieAnimationView lottie_mian_yang;
    @BindView(R.id.lottie_fen_zhu)
    LottieAnimationView lottie_fen_zhu;
    @BindView(R.id.lottie_ci_wei)
    LottieAnimationView lottie_ci_wei;
    @BindView(R.id.lottie_li_mao)
    LottieAnimationView lottie_li_mao;
    @BindView(R.id.lottie_yang_tuo)
    LottieAnimationView lottie_yang_tuo;
    @BindView(R.id.lottie_nai_niu)
    LottieAnimationView lottie_nai_niu;
    @BindView(R.id.lottie_tu_zi)
    LottieAnimationView lottie_tu_zi;
    @BindView(R.id.lottie_schedule)
    LottieAnimationView lottie_schedule;
    @BindView(R.id.image_tu_zi)
    ImageView image_tu_zi;
    @BindView(R.id.image_miam_yang)
    ImageView image_miam_yang;
    @BindView(R.id.image_mao)
    ImageView image_mao;
    @BindView(R.id.image_ci_wei)
    ImageView image_ci_wei;
    @BindView(R.id.image_fen_zhu)
    ImageView image_fen_zhu;
    @BindView(R.id.image_yang_tuo)
    ImageView image_yang_tuo;
    @BindView(R.id.image_nai_niu)
    ImageView image_nai_niu;
    @BindView(R.id.image_li_mao)
    ImageView image_li_mao;
    @BindView(R.id.image_excitation) ImageView image_excitation;
    @BindView(R.id.image_advertising) ImageView image_advertising;
    /**
     * Inflated content of the matching dialog, kept in a field like the dialog itself; every show
     * call inflates a fresh layout into it.
     */
    private View inflate,inflateQuestionMark,inflateVersion,inflateSuperTask,inflateSpecial;
    private View inflateStore,inflateStoreBuy,inflateBuySuccess,inflateBuyErro,inflateScheduleReceive,inflateRedEnvelope,inflateActivitye;
    private View inflateSchedule;
    @BindView(R.id.re_mRootView)
    RelativeLayout lin_mRootView;
    @BindView(R.id.lin_excitation_advertising)
    LinearLayout lin_excitation_advertising;
    @BindView(R.id.image_doubt)
    ImageView image_doubt;
    @BindView(R.id.image_start_matching)
    ImageView image_start_matching;
    /**
     * Copied from the tapped schedule row just before the receive request, because receiveSuccess
     * builds its dialog from these fields and not from the response model.
     */
    private String receiveRemark="";
    private String receiveWorkIncome="";
    private String receiveAvatar="";
    @BindView(R.id.lin_today_top) LinearLayout lin_today_top;
    @BindView(R.id.lin_mobile_game) LinearLayout lin_mobile_game;
    @BindView(R.id.lin_casual_game) LinearLayout lin_casual_game;
    @BindView(R.id.lin_application_game) LinearLayout lin_application_game;
    @BindView(R.id.tv_total_revenues) TextView tv_total_revenues;
    @BindView(R.id.tv_today_earnings) TextView tv_today_earnings;
    @BindView(R.id.tv_yesterday_earnings) TextView tv_yesterday_earnings;
    /**
     * Shop entries from farmInfoSuccess. showStoreDialog reads positions 0 to 7, and the store
     * tile opens the shop only once this is non-empty.
     */
    private List<FarmInfoModel.DataBean.ShopListBean> shopList=new ArrayList<>();
    /**
     * Owned animals from farmInfoSuccess. They drive the farm animations and are the data behind
     * the schedule dialog's grid.
     */
    private List<FarmInfoModel.DataBean.AnimalListBean> animalList=new ArrayList<>();
    private String name="";
    private String gameRemark="";
    private String id="";
    private DoubleToString doubleToString=new DoubleToString();
    @BindView(R.id.tv_balance)
    RunnTextView tv_balance;
    private SevenDaysTopRecyclerViewAdapter sevenDaysTopRecyclerViewAdapter;
    private SevenDaysMakeRecyclerViewAdapter sevenDaysMakeRecyclerViewAdapter;
    private ScheduleRecyclerViewAdapter scheduleRecyclerViewAdapter;
    private TodayTopRecyclerViewAdapter todayTopRecyclerViewAdapter;
    private MostTodaysRecyclerViewAdapter mostTodaysRecyclerViewAdapter;
    /**
     * Red-envelope countdown. redEnvelopeListSuccess cancels a running one before starting the
     * next, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    /**
     * Holds exactly the one game from the latest matchGameSuccess. The super-task and epic dialogs
     * read it once the follow-up banner request for that game returns.
     */
    private List<MatchGameModel.DataBean> list=new ArrayList<>();
    /**
     * Super-task tiers from setMatchBannerSuccess; showSuperTaskDialog reads its first two entries
     * whenever it is non-empty.
     */
    private List<MatchBannerModel.DataBean> superTaskList=new ArrayList<>();
    /**
     * Epic-task data from setMatchBanner1Success, passed straight into
     * showEpicStartMatchingDialog.
     */
    private MatchBannerModel1.DataBean epicStartMatchingList;
    /**
     * Last game chosen by a game-list click or by the super-task dialog, or matched for the
     * special dialog. acceptSuperTaskSuccess and showSpecialDialog build their intents from these
     * fields.
     */
    private String types,ID,game_Path,ad_Id;
    private ImageView image_ok;
    private RecyclerAdapterAnim adapterAnim=new RecyclerAdapterAnim();
    /**
     * Seven drawable frames handed to the update progress bar in initVersion.
     */
    private static int resImg []  = {
            R.drawable.i00, R.drawable.i01,
            R.drawable.i02, R.drawable.i03,
            R.drawable.i04, R.drawable.i05,
            R.drawable.i06,
    };
    /**
     * Shared tap gate. Each handler calls isNormalClick with 500L or 1000L and acts only when it
     * returns true, so taps that arrive too close together on gated controls are dropped.
     */
    private IsNormalClick click=new IsNormalClick();
    private String index="0";
    private AnimationUtils animationUtils=new AnimationUtils();
    /**
     * Download folder for the update APK. It is assigned only when FileUtils.mkdir reports success
     * and is read by downApk.
     */
    private String rootPath;
    private boolean isShowing;
    private int radius10dp;//圆角
    private int advertising=0;/*激励广告交替显示*/
    /**
     * Text form of the ad counter; setAdStatusSuccess writes it to preferences both before and
     * after reading the stored counter.
     */
    private String advertisingText="";

    @Override
    protected int getResourceId() {
        return R.layout.fragment_home;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Binds the views, then fires the initial requests in one pass without waiting between them.
     * Each result arrives in its own success or error callback, so parts of the screen fill in
     * whatever order the responses come back.
     */
    @Override
    protected void initView(View view) {
        tv_title.setText("玩游戏赚钱");
        ButterKnife.bind(getActivity());
        // Converts 10 dp to pixels for the current display density and keeps the result for
        // rounded corners.
        radius10dp = Utility.dp2px(getActivity(), 10);
        presenter=new HomeDailyTaskImpl(getActivity(),this);
        // Registration lets homeEventBusModel and FirstTimeHireEmployeeModel receive posts on the
        // main thread; onDestroy undoes it.
        EventBusUtils.register(this);
        presenter.getBannerList("1");
        // The version check runs only when both stored values are non-empty. A missing key falls
        // back to the empty default, and String.valueOf turns it into "", so the request is
        // skipped.
        String VersionCode = String.valueOf(SharedPreferencesUtils.get(getContext(), "VersionCode", ""));
        String VersionName = String.valueOf(SharedPreferencesUtils.get(getContext(), "VersionName", ""));
        if (!TextUtils.isEmpty(VersionCode) && !TextUtils.isEmpty(VersionName)){
            presenter.setNewAppVersionByChanel(VersionCode,"Android",VersionName);
        }
        // The farm request is also repeated after a purchase; its success callback is the one that
        // closes the progress dialog left open by the purchase request.
        presenter.getFarmInfo("2004");
        presenter.setNewcomerActivitie();
        presenter.setListBanners("0");
        presenter.setListBanners1("2");
        presenter.getTodayTopGame();
        presenter.setMoneyMaker();
        presenter.getListGamesPageMap("1","1","");
        presenter.getCasualListGamesPageMap("1","2","");
        presenter.getApplicationListGamesPageMap("1","3","");
        // Listeners are attached after the requests go out. Taps on the store tile before farm
        // data arrives do nothing because shopList is still empty.
        initListener();
    }

    /**
     * Every tile uses this fragment as its listener, so onClick tells them apart by view id.
     */
    private void initListener() {
        rl_store.setOnClickListener(this);
        rl_schedule.setOnClickListener(this);
        lin_excitation_advertising.setOnClickListener(this);
        image_start_matching.setOnClickListener(this);
        lin_today_top.setOnClickListener(this);
        lin_most_today.setOnClickListener(this);
        lin_seven_days_top.setOnClickListener(this);
        lin_seven_days_make_money.setOnClickListener(this);
        lin_mobile_game.setOnClickListener(this);
        lin_casual_game.setOnClickListener(this);
        lin_application_game.setOnClickListener(this);
        image_doubt.setOnClickListener(this);
    }

    /**
     * Only the "Home" type does any work. The progress dialog shown here closes in
     * adCallBackError, or, after adCallBackSuccess asks for the red-envelope list, in
     * redEnvelopeListSuccess or redEnvelopeListError. Other types are ignored, including the "3"
     * this class posts after a red envelope is claimed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEventBusModel(HomeEventBusModel homeEventBusModel) {
        if (!TextUtils.isEmpty(homeEventBusModel.getType())) {
            if ("Home".equals(homeEventBusModel.getType())){
                NetProgressBar.showProgressDialog(getContext());
                presenter.getADCallBack("HOME","VIDEO_AD","","","");
                presenter.setSummaryHeadData();
            }
        }
    }

    /**
     * Any non-empty status shows the first-hire dialog. The value itself is not inspected, and an
     * empty or null status shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FirstTimeHireEmployeeModel(FirstTimeHireEmployeeModel firstTimeHireEmployeeModel) {
        if (!TextUtils.isEmpty(firstTimeHireEmployeeModel.getStatus())) {
            showFirstTimeHireEmployeeDialog();
        }
    }

    private Dialog dialogFirstTimeHireEmployee;
    private View inflateFirstTimeHireEmployee;
    /**
     * Builds a new dialog on each call. Every ActionSheetDialogStyle dialog in this class repeats
     * the window setup used here: centred, full width and offset by 20 in y.
     */
    private void showFirstTimeHireEmployeeDialog() {
        dialogFirstTimeHireEmployee=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateFirstTimeHireEmployee = LayoutInflater.from(getContext()).inflate(R.layout.first_time_hire_employee_item, null);
        ImageView image_ok=inflateFirstTimeHireEmployee.findViewById(R.id.image_ok);
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFirstTimeHireEmployee.dismiss();
            }
        });
        dialogFirstTimeHireEmployee.setContentView(inflateFirstTimeHireEmployee);
        Window dialogWindow=dialogFirstTimeHireEmployee.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // FILL_PARENT is the older name of MATCH_PARENT. With CENTER gravity, lp.y moves the
        // window away from the centre rather than from an edge.
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogFirstTimeHireEmployee.show();
    }

    /**
     * Fills eight fixed shop slots from shopList positions 0 to 7, so shopList needs at least
     * eight entries or get throws IndexOutOfBoundsException. Status "0" means for sale: the slot
     * shows the price with the coin suffix and a tap opens showStoreBuy. Any other status shows
     * the purchased image and label and sets no listener, so purchased slots ignore taps.
     */
    private void showStoreDialog() {
        dialogStore=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateStore = LayoutInflater.from(getContext()).inflate(R.layout.store_item, null);
        ImageView image_close=inflateStore.findViewById(R.id.image_close);
        ImageView image_huan_xiong=inflateStore.findViewById(R.id.image_huan_xiong);
        TextView tv_huan_xiong=inflateStore.findViewById(R.id.tv_huan_xiong);
        ImageView image_tu_zi=inflateStore.findViewById(R.id.image_tu_zi);
        TextView tv_tu_zi=inflateStore.findViewById(R.id.tv_tu_zi);
        ImageView image_miam_yang=inflateStore.findViewById(R.id.image_miam_yang);
        TextView tv_mian_yang=inflateStore.findViewById(R.id.tv_mian_yang);
        ImageView image_xiao_mao=inflateStore.findViewById(R.id.image_xiao_mao);
        TextView tv_xioa_mao=inflateStore.findViewById(R.id.tv_xioa_mao);
        ImageView image_fen_zhu=inflateStore.findViewById(R.id.image_fen_zhu);
        TextView tv_fen_zhu=inflateStore.findViewById(R.id.tv_fen_zhu);
        ImageView image_ci_wei=inflateStore.findViewById(R.id.image_ci_wei);
        TextView tv_ci_wei=inflateStore.findViewById(R.id.tv_ci_wei);
        ImageView image_yang_tuo=inflateStore.findViewById(R.id.image_yang_tuo);
        TextView tv_yang_tuo=inflateStore.findViewById(R.id.tv_yang_tuo);
        ImageView image_nai_niu=inflateStore.findViewById(R.id.image_nai_niu);
        TextView tv_nai_niu=inflateStore.findViewById(R.id.tv_nai_niu);
        for (int i=0;i<shopList.size();i++){
            /*浣熊*/
            if ("0".equals(shopList.get(0).getStatus())){
                image_huan_xiong.setBackgroundResource(R.mipmap.farm_store_civet_cat);
                tv_huan_xiong.setText(shopList.get(0).getEmployPrice()+"商币");
                image_huan_xiong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            // Passes the purchased-state icon, not the shop icon, because the
                            // success dialog shows the animal as bought; price, hours and income
                            // are forwarded as the strings received.
                            showStoreBuy(shopList.get(0).getCharacterId(), R.mipmap.farm_store_civet_cat_purchased,shopList.get(0).getEmployPrice(),shopList.get(0).getWorkTime(),shopList.get(0).getWorkIncome());
                        }
                    }
                });
            }else {
                image_huan_xiong.setBackgroundResource(R.mipmap.farm_store_civet_cat_purchased);
                tv_huan_xiong.setText("已购买");
            }
            /*兔子*/
            if ("0".equals(shopList.get(1).getStatus())){
                image_tu_zi.setBackgroundResource(R.mipmap.farm_store_rabbit);
                tv_tu_zi.setText(shopList.get(1).getEmployPrice()+"商币");
                image_tu_zi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(1).getCharacterId(), R.mipmap.farm_store_rabbit_purchased,shopList.get(1).getEmployPrice(),shopList.get(1).getWorkTime(),shopList.get(1).getWorkIncome());
                        }
                    }
                });
            }else {
                image_tu_zi.setBackgroundResource(R.mipmap.farm_store_rabbit_purchased);
                tv_tu_zi.setText("已购买");
            }
            /*细面羊*/
            if ("0".equals(shopList.get(2).getStatus())){
                image_miam_yang.setBackgroundResource(R.mipmap.farm_store_sheep);
                tv_mian_yang.setText(shopList.get(2).getEmployPrice()+"商币");
                image_miam_yang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(2).getCharacterId(), R.mipmap.farm_store_sheep_purchased,shopList.get(2).getEmployPrice(),shopList.get(2).getWorkTime(),shopList.get(2).getWorkIncome());
                        }
                    }
                });
            }else {
                image_miam_yang.setBackgroundResource(R.mipmap.farm_store_sheep_purchased);
                tv_mian_yang.setText("已购买");
            }
            /*橘猫*/
            if ("0".equals(shopList.get(3).getStatus())){
                image_xiao_mao.setBackgroundResource(R.mipmap.farm_store_cat);
                tv_xioa_mao.setText(shopList.get(3).getEmployPrice()+"商币");
                image_xiao_mao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(3).getCharacterId(), R.mipmap.farm_store_cat_purchased,shopList.get(3).getEmployPrice(),shopList.get(3).getWorkTime(),shopList.get(3).getWorkIncome());
                        }
                    }
                });
            }else {
                image_xiao_mao.setBackgroundResource(R.mipmap.farm_store_cat_purchased);
                tv_xioa_mao.setText("已购买");
            }
            /*笨猪*/
            if ("0".equals(shopList.get(4).getStatus())){
                image_fen_zhu.setBackgroundResource(R.mipmap.farm_store_pig);
                tv_fen_zhu.setText(shopList.get(4).getEmployPrice()+"商币");
                image_fen_zhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(4).getCharacterId(), R.mipmap.farm_store_pig_purchased,shopList.get(4).getEmployPrice(),shopList.get(4).getWorkTime(),shopList.get(4).getWorkIncome());
                        }
                    }
                });
            }else {
                image_fen_zhu.setBackgroundResource(R.mipmap.farm_store_pig_purchased);
                tv_fen_zhu.setText("已购买");
            }
            /*刺猬*/
            if ("0".equals(shopList.get(5).getStatus())){
                image_ci_wei.setBackgroundResource(R.mipmap.farm_store_hedgehog);
                tv_ci_wei.setText(shopList.get(5).getEmployPrice()+"商币");
                image_ci_wei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(5).getCharacterId(), R.mipmap.farm_store_hedgehog_purchased,shopList.get(5).getEmployPrice(),shopList.get(5).getWorkTime(),shopList.get(5).getWorkIncome());
                        }
                    }
                });
            }else {
                image_ci_wei.setBackgroundResource(R.mipmap.farm_store_hedgehog_purchased);
                tv_ci_wei.setText("已购买");
            }
            /*草泥马*/
            if ("0".equals(shopList.get(6).getStatus())){
                image_yang_tuo.setBackgroundResource(R.mipmap.farm_store_alpaca);
                tv_yang_tuo.setText(shopList.get(6).getEmployPrice()+"商币");
                image_yang_tuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(6).getCharacterId(), R.mipmap.farm_store_alpaca_purchased,shopList.get(6).getEmployPrice(),shopList.get(6).getWorkTime(),shopList.get(6).getWorkIncome());
                        }
                    }
                });
            }else {
                image_yang_tuo.setBackgroundResource(R.mipmap.farm_store_alpaca_purchased);
                tv_yang_tuo.setText("已购买");
            }
            /*小奶牛*/
            if ("0".equals(shopList.get(7).getStatus())){
                image_nai_niu.setBackgroundResource(R.mipmap.farm_store_cow);
                tv_nai_niu.setText(shopList.get(7).getEmployPrice()+"商币");
                image_nai_niu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click.isNormalClick(500L)) {
                            showStoreBuy(shopList.get(7).getCharacterId(), R.mipmap.farm_store_cow_purchased,shopList.get(7).getEmployPrice(),shopList.get(7).getWorkTime(),shopList.get(7).getWorkIncome());
                        }
                    }
                });
            }else {
                image_nai_niu.setBackgroundResource(R.mipmap.farm_store_cow_purchased);
                tv_nai_niu.setText("已购买");
            }
        }
        // Closing the shop leaves any item or result dialog untouched; each has its own close
        // path.
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStore.dismiss();
            }
        });
        dialogStore.setContentView(inflateStore);
        Window dialogWindow=dialogStore.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogStore.show();
    }

    /**
     * Shows one shop entry's price, work hours and income; the buy button asks for confirmation in
     * a system AlertDialog before any request. The AlertDialog's positive button closes that
     * alert, as Android alert buttons do, while this item dialog stays open until the success or
     * failure dialog closes it.
     */
    private void showStoreBuy(String characterId,int icon,String price,String time,String income) {
        dialogStoreBuy=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateStoreBuy = LayoutInflater.from(getContext()).inflate(R.layout.store_buy_item, null);
        ImageView image_close=inflateStoreBuy.findViewById(R.id.image_close);
        ImageView image_icon=inflateStoreBuy.findViewById(R.id.image_icon);
        TextView tv_gold=inflateStoreBuy.findViewById(R.id.tv_gold);
        TextView tv_time=inflateStoreBuy.findViewById(R.id.tv_time);
        TextView tv_income=inflateStoreBuy.findViewById(R.id.tv_income);
        ImageView image_buy=inflateStoreBuy.findViewById(R.id.image_buy);
        image_icon.setBackgroundResource(icon);
        tv_gold.setText(price);
        // Hours and income are shown exactly as received, with unit suffixes appended and no
        // parsing.
        tv_time.setText(time+"小时");
        tv_income.setText(income+"商币");
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStoreBuy.dismiss();
            }
        });
        image_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*购买宠物*/
                storeBuyDialog = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("购买宠物").setMessage("确定要购买吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog opened here is not closed by purChaseSuccess. It
                        // closes in purChaseError, or in farmInfoSuccess after the success
                        // dialog's OK asks for fresh farm data.
                        NetProgressBar.showProgressDialog(getContext());
                        // showStoreBuySuccess needs the purchased-icon resource and the hours.
                        // purChaseSuccess receives these as icon and time and passes them on
                        // unchanged, so icon and time are sent here in that order.
                        presenter.getPurChase(characterId,icon,time);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel closes the confirmation and the item dialog but leaves the shop
                        // dialog open.
                        storeBuyDialog.dismiss();
                        dialogStoreBuy.dismiss();
                    }
                }).show();
            }
        });
        dialogStoreBuy.setContentView(inflateStoreBuy);
        Window dialogWindow=dialogStoreBuy.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogStoreBuy.show();
    }

    /**
     * Shows the bought animal and a reminder built around time, the hour count from the shop
     * entry; "8" puts 8 into the sentence.
     */
    private void showStoreBuySuccess(int icon,String time) {
        dialogBuySuccess=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateBuySuccess = LayoutInflater.from(getContext()).inflate(R.layout.buy_success_item, null);
        ImageView image_icon=inflateBuySuccess.findViewById(R.id.image_icon);
        TextView tv_remark=inflateBuySuccess.findViewById(R.id.tv_remark);
        ImageView image_ok=inflateBuySuccess.findViewById(R.id.image_ok);
        image_icon.setBackgroundResource(icon);
        tv_remark.setText("记得牧养"+time+"个小时后回来领取收益哦！");
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every dialog of the purchase chain, shop included, then reloads farm
                // info. The reload updates the slots and animals, and its success callback closes
                // the progress dialog.
                dialogStore.dismiss();
                dialogBuySuccess.dismiss();
                storeBuyDialog.dismiss();
                dialogStoreBuy.dismiss();
                /*刷新接口*/
                presenter.getFarmInfo("2004");
            }
        });
        dialogBuySuccess.setContentView(inflateBuySuccess);
        Window dialogWindow=dialogBuySuccess.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogBuySuccess.show();
    }

    /**
     * Shows the server's failure message as received.
     */
    private void showStoreBuyErro(String msg) {
        dialogBuyErro=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateBuyErro = LayoutInflater.from(getContext()).inflate(R.layout.buy_erro_item, null);
        TextView tv_remark=inflateBuyErro.findViewById(R.id.tv_remark);
        ImageView image_ok=inflateBuyErro.findViewById(R.id.image_ok);
        tv_remark.setText(msg);
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the error, confirmation and item dialogs but not the shop, which stays
                // open on the same list.
                dialogBuyErro.dismiss();
                storeBuyDialog.dismiss();
                dialogStoreBuy.dismiss();
            }
        });
        dialogBuyErro.setContentView(inflateBuyErro);
        Window dialogWindow=dialogBuyErro.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogBuyErro.show();
    }

    /**
     * Lists animalList in a four-column grid. A new adapter is built on the current list object
     * each time the dialog opens, so it shows the data from the latest farmInfoSuccess.
     */
    private void showScheduleDialog() {
        dialogSchedule=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateSchedule = LayoutInflater.from(getContext()).inflate(R.layout.schedule_item, null);
        RecyclerView recyclerView=inflateSchedule.findViewById(R.id.recyclerView);
        LinearLayout lin_close=inflateSchedule.findViewById(R.id.lin_close);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        scheduleRecyclerViewAdapter = new ScheduleRecyclerViewAdapter(getContext(), animalList);
        recyclerView.setAdapter(scheduleRecyclerViewAdapter);
        adapterAnim.initAnim(getContext(),recyclerView);
        scheduleRecyclerViewAdapter.setReceiveClick(new ScheduleReceiveClickListener() {
            @Override
            public void receive(String characterId,String remark,String workIncome,String avatar) {
                /*领取收益*/
                NetProgressBar.showProgressDialog(getContext());
                // A second receive tapped before the first answers overwrites these three fields,
                // so the first result would show the second row's values.
                receiveRemark=remark;
                receiveWorkIncome=workIncome;
                receiveAvatar=avatar;
                presenter.getReceive(characterId);
            }
        });
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSchedule.dismiss();
            }
        });
        dialogSchedule.setContentView(inflateSchedule);
        Window dialogWindow=dialogSchedule.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogSchedule.show();
    }

    /**
     * Shows the avatar and the collected income from the stored fields; Glide loads the avatar URL
     * as given.
     */
    private void showScheduleReceiveDialog(String avatar,String remark,String workIncome) {
        dialogScheduleReceive=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateScheduleReceive = LayoutInflater.from(getContext()).inflate(R.layout.schedule_receive_item, null);
        ImageView image_icon=inflateScheduleReceive.findViewById(R.id.image_icon);
        TextView tv_remark=inflateScheduleReceive.findViewById(R.id.tv_remark);
        image_ok=inflateScheduleReceive.findViewById(R.id.image_ok);
        Glide.with(getContext()).load(avatar).into(image_icon);
        tv_remark.setText(remark+"收益"+workIncome+"商币");
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes both schedule dialogs and starts HomeActivity with a plain intent and
                // no extras.
                dialogSchedule.dismiss();
                dialogScheduleReceive.dismiss();
                Intent intent = new Intent(getContext(), HomeActivity.class);
                startActivity(intent);
            }
        });
        dialogScheduleReceive.setContentView(inflateScheduleReceive);
        Window dialogWindow=dialogScheduleReceive.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogScheduleReceive.show();
    }

    /**
     * Closes the progress dialog in every case; a null model shows nothing further.
     */
    @Override
    public void receiveSuccess(ScheduleReceiveModel model) {
        /*领取收益成功*/
        NetProgressBar.cancelProgressDialog();
        if (model!=null){
            showScheduleReceiveDialog(receiveAvatar,receiveRemark,receiveWorkIncome);
        }
    }

    /**
     * Login-expired handling shared by every error callback: the message must match the text
     * exactly, the stored token is removed, LoginActivity starts and the host activity finishes.
     * Here any other message is shown as a long toast.
     */
    @Override
    public void receiveError(String msg) {
        /*领取收益失败*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            ToastUtil.showLong(msg);
        }
    }

    /**
     * Balance goes through Float.parseFloat, so non-numeric text throws NumberFormatException.
     * Shop and animal lists are replaced only when the response list is non-empty; an empty
     * response keeps the previous entries.
     */
    @Override
    public void farmInfoSuccess(FarmInfoModel model) {
        /*动物园饲养信息*/
        NetProgressBar.cancelProgressDialog();
        if (model!=null){
            tv_balance.setMoney(Float.parseFloat(model.getData().getBalance()));
            if (model.getData().getShopList().size()!=0){
                if (shopList.size()==0){
                    shopList=model.getData().getShopList();
                }else {
                    // clear() empties the old list object before the field moves to the new one.
                    // An adapter still built on the old object, such as an open schedule grid,
                    // sees it become empty.
                    shopList.clear();
                    shopList=model.getData().getShopList();
                }
            }
            if (model.getData().getAnimalList().size()!=0){
                if (animalList.size()==0){
                    animalList=model.getData().getAnimalList();
                }else {
                    animalList.clear();
                    animalList=model.getData().getAnimalList();
                }
            }
            // With at least one animal the store prompt animation is hidden. Each animal is
            // matched to its Lottie view by exact personnel name, and a name outside the eight
            // handled changes nothing.
            if (animalList.size()!=0){
                /*显示动物*/
                lottie_store.setVisibility(View.GONE);
                for (int i=0;i<animalList.size();i++){
                    /*饲养中*/
                    if ("1".equals(animalList.get(i).getStatus())){
                        // These ifs are independent rather than else-if, but a name can equal only
                        // one literal, so at most one branch runs for each animal.
                        if ("小猫".equals(animalList.get(i).getPersonnelName())){
                            lottie_mao.setAnimation("xiaomao.json");
                              lottie_mao.playAnimation();
                        }if ("小羊".equals(animalList.get(i).getPersonnelName())){
                            lottie_mian_yang.setAnimation("yang.json");
                              lottie_mian_yang.playAnimation();
                        }if ("刺猬".equals(animalList.get(i).getPersonnelName())){
                            lottie_ci_wei.setAnimation("ciwei.json");
                              lottie_ci_wei.playAnimation();
                        }if ("小猪".equals(animalList.get(i).getPersonnelName())){
                            lottie_fen_zhu.setAnimation("fenzhu4.json");
                              lottie_fen_zhu.playAnimation();
                        }if ("草泥马".equals(animalList.get(i).getPersonnelName())){
                            lottie_yang_tuo.setAnimation("caonima.json");
                              lottie_yang_tuo.playAnimation();
                        }if ("浣熊".equals(animalList.get(i).getPersonnelName())){
                            lottie_li_mao.setAnimation("limao.json");
                              lottie_li_mao.playAnimation();
                        }if ("小奶牛".equals(animalList.get(i).getPersonnelName())){
                            lottie_nai_niu.setAnimation("nainiu.json");
                              lottie_nai_niu.playAnimation();
                        }if ("兔子".equals(animalList.get(i).getPersonnelName())){
                            lottie_tu_zi.setAnimation("tuzi.json");
                              lottie_tu_zi.playAnimation();
                        }
                    }else if ("2".equals(animalList.get(i).getStatus())){
                        /*可领取*/
                        lottie_schedule.setAnimation("store.json");
                          lottie_schedule.playAnimation();
                        if ("小猫".equals(animalList.get(i).getPersonnelName())){
                            lottie_mao.setVisibility(View.GONE);
                            image_mao.setVisibility(View.VISIBLE);
                        }if ("小羊".equals(animalList.get(i).getPersonnelName())){
                            lottie_mian_yang.setVisibility(View.GONE);
                            image_miam_yang.setVisibility(View.VISIBLE);
                        }if ("刺猬".equals(animalList.get(i).getPersonnelName())){
                            lottie_ci_wei.setVisibility(View.GONE);
                            image_ci_wei.setVisibility(View.VISIBLE);
                        }if ("小猪".equals(animalList.get(i).getPersonnelName())){
                            lottie_fen_zhu.setVisibility(View.GONE);
                            image_fen_zhu.setVisibility(View.VISIBLE);
                        }if ("草泥马".equals(animalList.get(i).getPersonnelName())){
                            lottie_yang_tuo.setVisibility(View.GONE);
                            image_yang_tuo.setVisibility(View.VISIBLE);
                        }if ("浣熊".equals(animalList.get(i).getPersonnelName())){
                            lottie_li_mao.setVisibility(View.GONE);
                            image_li_mao.setVisibility(View.VISIBLE);
                        }if ("小奶牛".equals(animalList.get(i).getPersonnelName())){
                            lottie_nai_niu.setVisibility(View.GONE);
                            image_nai_niu.setVisibility(View.VISIBLE);
                        }if ("兔子".equals(animalList.get(i).getPersonnelName())){
                            lottie_tu_zi.setVisibility(View.GONE);
                            image_tu_zi.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else {
                /*没有动物 提示去购买*/
                lottie_store.setAnimation("store.json");
                  lottie_store.playAnimation();
            }
        }
    }

    /**
     * Only the login-expired message is acted on; any other message is dropped without a toast or
     * log, and the progress dialog is left as it is.
     */
    @Override
    public void farmInfoError(String msg) {
        /*动物园饲养信息*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * A null model shows nothing and leaves the item dialog open.
     */
    @Override
    public void purChaseSuccess(PurChaseModel model, int icon, String time) {
        /*购买宠物成功*/
        if (model!=null){
            showStoreBuySuccess(icon,time);
        }
    }

    /**
     * Closes the progress dialog, then shows the failure dialog, whose OK closes the purchase
     * dialogs.
     */
    @Override
    public void purChaseError(String msg) {
        /*购买宠物失败*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            showStoreBuyErro(msg);
        }
    }

    /**
     * Every branch except the store and schedule tiles sets index to "1". Each action runs only
     * when isNormalClick(500L) returns true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_doubt:
                /*每日任务说明Activity*/
                index="1";
                if (click.isNormalClick(500L)) {
                    Intent intent = new Intent(getContext(), DailyTaskActivity.class);
                    /*传递每日任务Model*/
                    Bundle bundle = new Bundle();
                    // tasks is filled by homeDailyTaskSuccess; until a response with tasks
                    // arrives, the value passed here is null.
                    bundle.putParcelableArrayList("tasks",tasks);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.rl_store:
                /*商店弹框*/
                if (click.isNormalClick(500L)) {
                    // shopList stays empty until a farmInfoSuccess with shop entries, so earlier
                    // taps do nothing.
                    if (shopList.size()!=0){
                        showStoreDialog();
                    }
                }
                break;
            case R.id.rl_schedule:
                /*日程表弹框*/
                if (click.isNormalClick(500L)) {
                    // Unlike the store, the schedule opens even with no animals and then shows an
                    // empty grid.
                    showScheduleDialog();
                }
                break;
            case R.id.lin_excitation_advertising:
                /*激励广告*/
                index="1";
                if (click.isNormalClick(500L)) {
                    NetProgressBar.showProgressDialog(getContext());
                    // Only the ad status is requested here. setAdStatusSuccess closes the progress
                    // dialog and decides which ad activity opens.
                    presenter.getAdStatus("HOME_VIDEO_AD");
                }
                break;
            case R.id.image_start_matching:
                /*配对超级任务*/
                index="1";
                if (click.isNormalClick(500L)) {
                    NetProgressBar.showProgressDialog(getContext());
                    // Depending on how far the match flow gets, the progress dialog is closed in
                    // matchGameError, matchGameSuccess (label "3" or no game), setMatchBannerSuccess
                    // or Error, or setMatchBanner1Success or Error.
                    presenter.getMatchGame();
                }
                break;
            case R.id.lin_today_top:
                /*今日TOP10*/
                index="1";
                if (click.isNormalClick(500L)) {
                    // All four ranking tiles send the same four lists under the same keys to
                    // SeeMoreActivity. The lists come from todayTopGameSuccess and are null until
                    // it has run.
                    Intent today_top = new Intent(getContext(), SeeMoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("dayBeanArrayList", dayBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyBeanArrayList", moneyBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("weekBeanArrayList", weekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyWeekBeanArrayList", moneyWeekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    today_top.putExtras(bundle);
                    startActivity(today_top);
                }
                break;
            case R.id.lin_most_today:
                /*今日最赚钱*/
                index="1";
                if (click.isNormalClick(500L)) {
                    Intent most_today = new Intent(getContext(), SeeMoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("dayBeanArrayList", dayBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyBeanArrayList", moneyBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("weekBeanArrayList", weekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyWeekBeanArrayList", moneyWeekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    most_today.putExtras(bundle);
                    startActivity(most_today);
                }
                break;
            case R.id.lin_seven_days_top:
                /*七日TOP10*/
                index="1";
                if (click.isNormalClick(500L)) {
                    Intent seven_days_top = new Intent(getContext(), SeeMoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("dayBeanArrayList", dayBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyBeanArrayList", moneyBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("weekBeanArrayList", weekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyWeekBeanArrayList", moneyWeekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    seven_days_top.putExtras(bundle);
                    startActivity(seven_days_top);
                }
                break;
            case R.id.lin_seven_days_make_money:
                /*七日最赚钱*/
                index="1";
                if (click.isNormalClick(500L)) {
                    Intent seven_days_make_money = new Intent(getContext(), SeeMoreActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("dayBeanArrayList", dayBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyBeanArrayList", moneyBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("weekBeanArrayList", weekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    bundle.putParcelableArrayList("moneyWeekBeanArrayList", moneyWeekBeanArrayList);   //此处传递的集合中所装的对象是实现了Parcelable接口的对象
                    seven_days_make_money.putExtras(bundle);
                    startActivity(seven_days_make_money);
                }
                break;
            case R.id.lin_mobile_game:
                /*手游游戏*/
                index="1";
                if (click.isNormalClick(500L)) {
                    // The three category tiles each start TypeGameRankingActivity with no extras.
                    Intent mobile_game = new Intent(getContext(), TypeGameRankingActivity.class);
                    startActivity(mobile_game);
                }
                break;
            case R.id.lin_casual_game:
                /*休闲游戏*/
                index="1";
                if (click.isNormalClick(500L)) {
                    Intent casual_game = new Intent(getContext(), TypeGameRankingActivity.class);
                    startActivity(casual_game);
                }
                break;
            case R.id.lin_application_game:
                /*应用游戏*/
                index="1";
                if (click.isNormalClick(500L)) {
                    Intent application_game = new Intent(getContext(), TypeGameRankingActivity.class);
                    startActivity(application_game);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the epic-task dialog from the banner data and the matched game. The game values are
     * locals that shadow the class fields, so this dialog's go button uses its own copies and
     * leaves the class fields as an earlier click or match set them.
     */
    private void showEpicStartMatchingDialog(MatchBannerModel1.DataBean dataBean,List<MatchGameModel.DataBean> list) {
        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.start_matching_item, null);
        LinearLayout lin_task=inflate.findViewById(R.id.lin_task);
        TextView tv_game_name=inflate.findViewById(R.id.tv_game_name);
        ImageView image_game_icon=inflate.findViewById(R.id.image_game_icon);
        TextView tv_game_remark=inflate.findViewById(R.id.tv_game_remark);
        TextView tv_name_money=inflate.findViewById(R.id.tv_name_money);
        TextView tv_try_it_out=inflate.findViewById(R.id.tv_try_it_out);
        TextView tv_try_it_out_income=inflate.findViewById(R.id.tv_try_it_out_income);
        TextView tv_recharge=inflate.findViewById(R.id.tv_recharge);
        TextView tv_recharge_income=inflate.findViewById(R.id.tv_recharge_income);
        LinearLayout lin_excitation_advertising=inflate.findViewById(R.id.lin_excitation_advertising);
        LinearLayout lin_change=inflate.findViewById(R.id.lin_change);
        LinearLayout lin_go_make_money=inflate.findViewById(R.id.lin_go_make_money);
        ImageView image_game_icon1=inflate.findViewById(R.id.image_game_icon1);
        TextView tv_user_name=inflate.findViewById(R.id.tv_user_name);
        TextView tv_upper_limit=inflate.findViewById(R.id.tv_upper_limit);
        TextView tv_content=inflate.findViewById(R.id.tv_content);
        TextView tv_frequency=inflate.findViewById(R.id.tv_frequency);
        TextView tv_user_name1=inflate.findViewById(R.id.tv_user_name1);
        ImageView image_excitation=inflate.findViewById(R.id.image_excitation);
        LinearLayout lin_close=inflate.findViewById(R.id.lin_close);

        // Each header value is applied only when non-empty, so blank values keep the layout's
        // defaults.
        if (!TextUtils.isEmpty(dataBean.getAvatar())) {
            Glide.with(getContext()).load(dataBean.getAvatar()).into(image_game_icon1);
        }
        if (!TextUtils.isEmpty(dataBean.getPersonnelName())) {
            tv_user_name.setText(dataBean.getPersonnelName());
            tv_user_name1.setText(dataBean.getPersonnelName());
        }
        if (!TextUtils.isEmpty(dataBean.getPersonnelMax())) {
            // The counter always starts at zero here: a maximum of "5" shows as "0/5".
            tv_upper_limit.setText("0/" + dataBean.getPersonnelMax());
        }
        if (!TextUtils.isEmpty(dataBean.getRemark())) {
            tv_content.setText(dataBean.getRemark());
        }
        if (!TextUtils.isEmpty(dataBean.getUnlockContent())) {
            tv_frequency.setText(dataBean.getUnlockContent());
        }
        if (!TextUtils.isEmpty(dataBean.getAvatar())) {
            /*名人代言*/
            Glide.with(getContext()).load(dataBean.getAvatar()).into(image_game_icon1);
        }

        // bannerPath is the image last stored by setListBannersSuccess or setListBanners1Success.
        // The empty default is used when neither has stored one yet.
        String excitation = (String) SharedPreferencesUtils.get(getContext(), "bannerPath", "");
        Glide.with(getContext()).load(excitation).into(image_excitation);

        // 35 is the corner radius in pixels for the game icon; RequestOptions applies it only
        // where options is passed.
        RoundedCorners roundedCorners = new RoundedCorners(35);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        DoubleToString doubleToString=new DoubleToString();
        String ad_Id = "";
        String types = "";
        String ID = "";
        String game_Path = "";
        String name = "";
        String gameRemark = "";
        // list comes from matchGameSuccess and holds one game, so the loop fills the views once;
        // with more entries, each pass would overwrite the previous game's values.
        if (list.size()!=0){
            for (int i=0;i<list.size();i++){
                ad_Id=list.get(i).getAdId();
                types=list.get(i).getType();
                ID=list.get(i).getId();
                game_Path=list.get(i).getGamePath();
                if (!TextUtils.isEmpty(list.get(i).getName())){
                    tv_game_name.setText(list.get(i).getName());
                    name=list.get(i).getName();
                }
                if (!TextUtils.isEmpty(list.get(i).getIcon())){
                    Glide.with(getContext()).load(list.get(i).getIcon()).apply(options).into(image_game_icon);
                }
                if (!TextUtils.isEmpty(list.get(i).getRemark())){
                    tv_game_remark.setText(list.get(i).getRemark());
                    gameRemark=list.get(i).getRemark();
                }
                if (!TextUtils.isEmpty(list.get(i).getMaxProfit())){
                    // MaxProfit must parse as a double or Double.parseDouble throws;
                    // DoubleToString formats it before the unit is appended.
                    String money = doubleToString.doubleToString(Double.parseDouble(list.get(i).getMaxProfit()));
                    tv_name_money.setText(money+list.get(i).getUnit());
                }
                // Task type "1" fills the trial row and "2" the recharge row, each as a title plus
                // a tab, "+", the profit and the unit. Other types are skipped, and an empty task
                // list puts placeholder text in all four views.
                if (list.get(i).getGameTaskList().size()!=0){
                    for (int j=0;j<list.get(i).getGameTaskList().size();j++){
                        if ("1".equals(list.get(i).getGameTaskList().get(j).getType())){
                            tv_try_it_out.setText(list.get(i).getGameTaskList().get(j).getTitle());
                            tv_try_it_out_income.setText("\t+"+list.get(i).getGameTaskList().get(j).getProfit()+list.get(i).getGameTaskList().get(j).getUnit());
                        }
                        if ("2".equals(list.get(i).getGameTaskList().get(j).getType())){
                            tv_recharge.setText(list.get(i).getGameTaskList().get(j).getTitle());
                            tv_recharge_income.setText("\t+"+list.get(i).getGameTaskList().get(j).getProfit()+list.get(i).getGameTaskList().get(j).getUnit());
                        }
                    }
                }else {
                    tv_try_it_out.setText("暂无试玩内容");
                    tv_try_it_out_income.setText("暂无试玩奖励");
                    tv_recharge.setText("暂无充值内容");
                    tv_recharge_income.setText("暂无充值奖励");
                }
            }
        }

        // Dismisses first, then repeats the whole match from getMatchGame; the new result can lead
        // to a different dialog type.
        lin_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*换一新游*/
                dialog.dismiss();
                NetProgressBar.showProgressDialog(getContext());
                presenter.getMatchGame();
            }
        });

        // The final copies exist because the anonymous listener can capture only effectively final
        // locals; they freeze the game chosen above.
        String finalAd_Id = ad_Id;
        String finalTypes = types;
        String finalID = ID;
        String finalGame_Path = game_Path;
        lin_go_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*前去赚钱*/
                Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("adId", finalAd_Id);
                bundle.putString("type", finalTypes);
                bundle.putString("id", finalID);
                bundle.putString("gamePath", finalGame_Path);
                receive.putExtras(bundle);
                startActivity(receive);
                // The dialog closes only after the game page has been started.
                dialog.dismiss();
            }
        });

        lin_excitation_advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*激励广告*/
                index="1";
            }
        });

        String finalName = name;
        String finalGameRemark = gameRemark;
        // Opens the explanation dialog with the game name as title and the game remark as body,
        // both frozen when this dialog was built.
        lin_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*问号弹框*/
               showEpicQuestionMarkDialog(finalName, finalGameRemark);
            }
        });

        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*关闭弹框*/
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow=dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Fills the super-task dialog from the matched game and the tier list. The id field set in the
     * loop is what the accept button sends.
     */
    private void showSuperTaskDialog(List<MatchBannerModel.DataBean> superTaskList,List<MatchGameModel.DataBean> list) {
        dialogSuperTask=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateSuperTask = LayoutInflater.from(getContext()).inflate(R.layout.start_matching_super_task_item, null);
        LinearLayout lin_task=inflateSuperTask.findViewById(R.id.lin_task);
        TextView tv_game_name=inflateSuperTask.findViewById(R.id.tv_game_name);
        ImageView image_game_icon=inflateSuperTask.findViewById(R.id.image_game_icon);
        TextView tv_game_remark=inflateSuperTask.findViewById(R.id.tv_game_remark);
        TextView tv_name_money=inflateSuperTask.findViewById(R.id.tv_name_money);
        TextView tv_try_it_out=inflateSuperTask.findViewById(R.id.tv_try_it_out);
        TextView tv_recharge=inflateSuperTask.findViewById(R.id.tv_recharge);
        LinearLayout lin_to_finish=inflateSuperTask.findViewById(R.id.lin_to_finish);
        TextView tv_number_people=inflateSuperTask.findViewById(R.id.tv_number_people);
        TextView tv_frequency=inflateSuperTask.findViewById(R.id.tv_frequency);
        TextView tv_number_people1=inflateSuperTask.findViewById(R.id.tv_number_people1);
        TextView tv_frequency1=inflateSuperTask.findViewById(R.id.tv_frequency1);
        ImageView image_game_icon1=inflateSuperTask.findViewById(R.id.image_game_icon1);
        LinearLayout lin_excitation_advertising=inflateSuperTask.findViewById(R.id.lin_excitation_advertising);
        ImageView image_excitation=inflateSuperTask.findViewById(R.id.image_excitation);
        LinearLayout lin_close=inflateSuperTask.findViewById(R.id.lin_close);

        String excitation = (String) SharedPreferencesUtils.get(getContext(), "bannerPath", "");
        Glide.with(getContext()).load(excitation).into(image_excitation);
        // icon keeps the last non-empty game icon. It is loaded a second time, without rounded
        // corners, into image_game_icon1, and stays empty if no icon was present.
        String icon="";
        RoundedCorners roundedCorners = new RoundedCorners(35);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        DoubleToString doubleToString=new DoubleToString();
        if (list.size()!=0){
            for (int i=0;i<list.size();i++){
                // Unlike the epic dialog, these writes go to the fields. acceptSuperTaskSuccess
                // later builds its intent from the game picked here.
                ad_Id=list.get(i).getAdId();
                types=list.get(i).getType();
                ID=list.get(i).getId();
                game_Path=list.get(i).getGamePath();
                id=list.get(i).getId();
                if (!TextUtils.isEmpty(list.get(i).getName())){
                    tv_game_name.setText(list.get(i).getName());
                    name=list.get(i).getName();
                }
                if (!TextUtils.isEmpty(list.get(i).getIcon())){
                    icon=list.get(i).getIcon();
                    Glide.with(getContext()).load(list.get(i).getIcon()).apply(options).into(image_game_icon);
                }
                if (!TextUtils.isEmpty(list.get(i).getRemark())){
                    tv_game_remark.setText(list.get(i).getRemark());
                    gameRemark=list.get(i).getRemark();
                }
                // Same number handling as the epic dialog: MaxProfit must parse as a double before
                // formatting.
                if (!TextUtils.isEmpty(list.get(i).getMaxProfit())){
                    String money = doubleToString.doubleToString(Double.parseDouble(list.get(i).getMaxProfit()));
                    tv_name_money.setText(money+list.get(i).getUnit());
                }
                // Only titles are shown here, by task type "1" or "2". An empty task list shows
                // two placeholders instead of the four in the epic dialog.
                if (list.get(i).getGameTaskList().size()!=0){
                    for (int j=0;j<list.get(i).getGameTaskList().size();j++){
                        if ("1".equals(list.get(i).getGameTaskList().get(j).getType())){
                            tv_try_it_out.setText(list.get(i).getGameTaskList().get(j).getTitle());
                        }
                        if ("2".equals(list.get(i).getGameTaskList().get(j).getType())){
                            tv_recharge.setText(list.get(i).getGameTaskList().get(j).getTitle());
                        }
                    }
                }else {
                    tv_try_it_out.setText("暂无试玩内容");
                    tv_recharge.setText("暂无充值内容");
                }
            }
        }

        Glide.with(getContext()).load(icon).into(image_game_icon1);

        // A non-empty tier list needs at least two entries, because both rows read positions 0 and
        // 1 directly. Each row shows the invitation count and the super count, the latter padded
        // with tabs.
        if (superTaskList.size()!=0){
            for (int i=0;i<superTaskList.size();i++){
                if (!TextUtils.isEmpty(superTaskList.get(0).getInvitationNumber())){
                    tv_number_people.setText(superTaskList.get(0).getInvitationNumber());
                }if (!TextUtils.isEmpty(superTaskList.get(0).getSuperNumber())){
                    tv_frequency.setText("\t"+superTaskList.get(0).getSuperNumber()+"\t");
                }if (!TextUtils.isEmpty(superTaskList.get(1).getInvitationNumber())){
                    tv_number_people1.setText(superTaskList.get(1).getInvitationNumber());
                }if (!TextUtils.isEmpty(superTaskList.get(1).getSuperNumber())){
                    tv_frequency1.setText("\t"+superTaskList.get(1).getSuperNumber()+"\t");
                }
            }
        }

        String finalGameRemark = gameRemark;
        String finalName = name;
        lin_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEpicQuestionMarkDialog(finalName, finalGameRemark);
            }
        });

        lin_excitation_advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*激励广告*/
                index="1";
            }
        });

        // Sends only the id field and closes the dialog at once, without waiting for
        // acceptSuperTaskSuccess or acceptSuperTaskError.
        lin_to_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*接受游戏超级任务*/
                presenter.getAcceptSuperTask(id);
                dialogSuperTask.dismiss();
            }
        });

        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*关闭弹框*/
                dialogSuperTask.dismiss();
            }
        });

        dialogSuperTask.setContentView(inflateSuperTask);
        Window dialogWindow=dialogSuperTask.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogSuperTask.show();
    }

    /**
     * Shown for match label "3". Its accept button opens the game page directly and sends no
     * accept request.
     */
    private void showSpecialDialog() {
        dialogSpecial=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateSpecial = LayoutInflater.from(getContext()).inflate(R.layout.start_matching_special_item, null);
        ImageView image_task=inflateSpecial.findViewById(R.id.image_task);
        LinearLayout lin_close=inflateSpecial.findViewById(R.id.lin_close);
        LinearLayout lin_excitation_advertising=inflateSpecial.findViewById(R.id.lin_excitation_advertising);
        ImageView image_accept_task=inflateSpecial.findViewById(R.id.image_accept_task);
        // The explanation dialog gets a fixed title and an empty body here.
        image_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*问号弹框*/
                showEpicQuestionMarkDialog("特殊任务", "");
            }
        });
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSpecial.dismiss();
            }
        });
        lin_excitation_advertising.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*激励广告*/
            }
        });
        image_accept_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gated like the main tiles, so a quick second tap does not start the details page
                // twice.
                if (click.isNormalClick(500L)) {
                    Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // These are the fields, not a local copy. matchGameSuccess sets them to the
                    // matched game before this dialog shows.
                    bundle.putString("adId", ad_Id);
                    bundle.putString("type", types);
                    bundle.putString("id", ID);
                    bundle.putString("gamePath", game_Path);
                    receive.putExtras(bundle);
                    startActivity(receive);
                    dialogSpecial.dismiss();
                }
            }
        });
        dialogSpecial.setContentView(inflateSpecial);
        Window dialogWindow=dialogSpecial.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogSpecial.show();
    }

    /**
     * One explanation dialog serves all three match dialogs. Each call builds a new instance and
     * replaces dialogQuestionMark.
     */
    private void showEpicQuestionMarkDialog(String title,String content) {
        dialogQuestionMark=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateQuestionMark = LayoutInflater.from(getContext()).inflate(R.layout.start_matching_question_mark_item, null);
        TextView tv_tiltte=inflateQuestionMark.findViewById(R.id.tv_tiltte);
        TextView tv_content=inflateQuestionMark.findViewById(R.id.tv_content);
        tv_tiltte.setText(title);
        tv_content.setText(content);
        ImageView image_close=inflateQuestionMark.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuestionMark.dismiss();
            }
        });
        dialogQuestionMark.setContentView(inflateQuestionMark);
        Window dialogWindow=dialogQuestionMark.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogQuestionMark.show();
    }

    /**
     * The prompt appears only when the stored VersionCode differs from the server's newVersion and
     * isUpdate is "1". The comparison is plain string equality, so "10" and "010" count as
     * different versions.
     */
    @Override
    public void setNewAppVersionByChanelSuccess(NewAppVersionByChanelModel model) {
        /*APP版本检测更新成功*/
        if (model!=null){
            String VersionCode = String.valueOf(SharedPreferencesUtils.get(getContext(), "VersionCode", ""));
            if (model.getData()!=null){
                // A null data object skips the check entirely, as does a matching version string.
                if (!VersionCode.equals(model.getData().getNewVersion())){
                    if (!TextUtils.isEmpty(model.getData().getIsUpdate()) && "1".equals(model.getData().getIsUpdate())){
                        /*版本升级提醒*/
                        showVersionDialog(model);
                        dialogVersion.show();
                    }
                }
            }
        }
    }

    @Override
    public void setNewAppVersionByChanelError(String meg) {
        /*APP版本检测更新失败*/
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Status "1" opens the newcomer dialog and adds a draggable floating button over the root
     * layout; both lead to NoviceActivityTastActivity. Any other status shows neither.
     */
    @Override
    public void setNewcomerActivitieSuccess(NewcomerActivitieModel model) {
        /*获取新人活动详情*/
        if (model!=null){
            if ("1".equals(model.getData().getStatus())){
                showActivitueDialog();
                /*浮窗*/
                FloatDragView.addFloatDragView(getActivity(), lin_mRootView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*新人活动详情Activity*/
                        Intent intent = new Intent(getContext(), NoviceActivityTastActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void setNewcomerActivitieError(String meg) {
        /*获取新人活动详情*/
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * OK closes the dialog before starting the activity; the close button only dismisses.
     */
    private void showActivitueDialog() {
        dialogActivitye=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateActivitye = LayoutInflater.from(getContext()).inflate(R.layout.novice_activity_item, null);
        ImageView image_ok=inflateActivitye.findViewById(R.id.image_ok);
        ImageView image_close=inflateActivitye.findViewById(R.id.image_close);
        /*新人活动详情点击*/
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogActivitye.dismiss();
                Intent intent = new Intent(getContext(), NoviceActivityTastActivity.class);
                startActivity(intent);
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogActivitye.dismiss();
            }
        });
        dialogActivitye.setContentView(inflateActivitye);
        Window dialogWindow=dialogActivitye.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogActivitye.show();
    }

    /**
     * Shows the release notes and an upgrade button. forceUpdate "1" hides the close button;
     * touches outside never cancel the dialog in either case.
     */
    private void showVersionDialog(NewAppVersionByChanelModel model) {
        dialogVersion=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateVersion = LayoutInflater.from(getContext()).inflate(R.layout.version_item, null);
        TextView tv_remark=inflateVersion.findViewById(R.id.tv_remark);
        ImageView image_close=inflateVersion.findViewById(R.id.image_close);
        ImageView image_upgrade=inflateVersion.findViewById(R.id.image_upgrade);
        pb1=inflateVersion.findViewById(R.id.pb_1);
        TextView tv_progress=inflateVersion.findViewById(R.id.tv_progress);
        // Runs after pb1 is found above, because initVersion configures that bar and may set
        // rootPath for the download.
        initVersion();
        if (!TextUtils.isEmpty(model.getData().getRemark())){
            tv_remark.setText(model.getData().getRemark());
        }
        if (!"1".equals(model.getData().getForceUpdate())){
            image_close.setVisibility(View.VISIBLE);
            image_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogVersion.dismiss();
                }
            });
        }else {
            image_close.setVisibility(View.GONE);
        }
        image_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLong("正在下载...");
                // Both buttons are disabled for the download. A non-empty path coming back enables
                // the upgrade button again; a failed download enables both.
                image_upgrade.setClickable(false);
                image_close.setClickable(false);
                // The URL is passed as the server gave it; rootPath decides where the file lands.
                downApk(model.getData().getApkUrl(),tv_progress,image_upgrade,image_close);
            }
        });
        dialogVersion.setContentView(inflateVersion);
        Window dialogWindow=dialogVersion.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogVersion.setCanceledOnTouchOutside(false);
        dialogVersion.show();
    }
    /**
     * rootPath changes only when mkdir succeeds; otherwise the previous value, null at first,
     * stays in place for downApk.
     */
    private void initVersion(){
        pb1.setDrawableIds(resImg);
        if (FileUtils.mkdir(getContext())){
            rootPath = FileUtils.getRootPath(getContext());
        }
    }

    /**
     * Below Android 10 the setup runs only when both storage permissions are in the granted list;
     * from Android 10 on it runs for any grant. The setup replaces the host activity's content
     * with activity_demo_web_view before preparing the download folder.
     */
    @Override
    public void onGranted(List<String> permissions) {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            if(permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                getActivity().setContentView(R.layout.activity_demo_web_view);
                initVersion();
                if (FileUtils.mkdir(getContext())){
                    rootPath = FileUtils.getRootPath(getContext());
                }
            }
        }else{
            getActivity().setContentView(R.layout.activity_demo_web_view);
            initVersion();
            if (FileUtils.mkdir(getContext())){
                rootPath = FileUtils.getRootPath(getContext());
            }
        }
    }

    /**
     * From Android 10 on, the same setup runs even on denial; below that, a denial does nothing.
     */
    @Override
    public void onDenied(List<String> permissions) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            getActivity().setContentView(R.layout.activity_demo_web_view);
            initVersion();
            if (FileUtils.mkdir(getContext())){
                rootPath = FileUtils.getRootPath(getContext());
            }
        }
    }

    /**
     * Starts the download into rootPath and wires its three callbacks to the dialog views. An
     * exception thrown while starting the download is only printed.
     */
    private void downApk(String url,TextView tv_progress,ImageView image_upgrade,ImageView image_close){
        try {
            UtilsOKHttp.getInstance(getContext()).downFile(url, rootPath, new UtilsOKHttp.OKCallback() {
                @Override
                public void onSuccess(String result) {
                    // A null or empty result path means no file to install, so nothing more
                    // happens.
                    if(result!=null && result.length()>0){
                        image_upgrade.setClickable(true);
                        installApk(result);
                    }
                }

                @Override
                public void onProcess(int progress) {
                    // Progress is shown both on the bar and as a percent text. At 100 a toast
                    // appears and the bar's animation stops, before onSuccess hands over the path.
                    pb1.setProgress(progress);
                    tv_progress.setText(progress+"%");
                    if(progress==100){
                        Toast.makeText(getContext(), "下载成功", Toast.LENGTH_SHORT).show();
                        pb1.setAnimRun(false);
                    }
                }
                @Override
                public void onFail(String err) {
                    // The user can try again, or close the dialog unless the update is forced.
                    image_upgrade.setClickable(true);
                    image_close.setClickable(true);
                    Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Launches the system installer only after isSignedAsThisApp accepts the file; a rejected file
     * gets a toast and no intent.
     */
    private  void installApk(String apkPath){
        try {
            File apk = new File(apkPath);
            if (!isSignedAsThisApp(apk)) {
                Toast.makeText(getContext(), "安装包校验失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri =null;
            // From Android 7 a content URI from the FileProvider authority is needed, because file
            // URIs cannot be shared with other apps there; older versions use the file URI
            // directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(getContext(), "com.zalvovan.game.fileprovider", apk);
            } else {
                uri = Uri.fromFile(apk);
            }
            Log.e("aaa", "installApk: "+uri );
            // The package-archive MIME type makes the system route the intent to its installer.
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the archive parses, names this app's package and has the same signer
     * set as the installed app; sets are compared, so order does not matter. One identical
     * signature on each side passes. A different package, an extra signer, an empty array or any
     * exception gives false.
     */
    private boolean isSignedAsThisApp(File apk) {
        try {
            PackageManager pm = getContext().getPackageManager();
            String packageName = getContext().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be parsed as a package.
            if (archive == null || !packageName.equals(archive.packageName)) {
                return false;
            }
            Signature[] downloaded = archive.signatures;
            Signature[] installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (downloaded == null || installed == null || downloaded.length == 0 || installed.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(downloaded)).equals(new HashSet<>(Arrays.asList(installed)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reached after a label "1" match; list still holds that game from matchGameSuccess when the
     * dialog is built.
     */
    @Override
    public void setMatchBannerSuccess(MatchBannerModel model) {
        /*获取匹配超级任务投放广告*/
        NetProgressBar.cancelProgressDialog();
        superTaskList.clear();
        superTaskList=model.getData();
        showSuperTaskDialog(superTaskList,list);
    }

    @Override
    public void setMatchBannerError(String meg) {
        /*获取匹配超级任务投放广告*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求获取匹配超级任务广告失败*/
            Log.i("setMatchBannerError","网络请求获取匹配超级任务广告失败======================="+meg);
        }
    }

    /**
     * Reached after a label "2" match; a null model closes the progress dialog and shows nothing.
     */
    @Override
    public void setMatchBanner1Success(MatchBannerModel1 model) {
        /*获取匹配史诗任务投放广告*/
        NetProgressBar.cancelProgressDialog();
        if (model!=null){
            epicStartMatchingList=model.getData();
            showEpicStartMatchingDialog(epicStartMatchingList,list);
        }
    }

    @Override
    public void setMatchBanner1Error(String meg) {
        /*获取匹配史诗任务投放广告*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求获取匹配史诗任务广告失败*/
            Log.i("setMatchBanner1Error1","网络请求获取匹配史诗任务广告失败======================="+meg);
        }
    }

    /**
     * Each non-empty list gets a new vertical layout manager and adapter on every response; an
     * empty list keeps whatever the view showed before.
     */
    @Override
    public void setMoneyMakerSuccess(MoneyMakerModel model) {
        /*查询赚钱达人排行榜(每日,每月)*/
        if (model!=null){
            if (model.getData().getDayList().size()!=0){
                dailyList=model.getData().getDayList();
                day_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
                dailyRecyclerViewAdapter = new DailyListRecyclerViewAdapter(getContext(), dailyList);
                day_recycler_view.setAdapter(dailyRecyclerViewAdapter);
            }
            if (model.getData().getMonthList().size()!=0){
                monthList=model.getData().getMonthList();
                month_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
                monthlyRecyclerViewAdapter = new MonthlyListRecyclerViewAdapter(getContext(), monthList);
                month_recycler_view.setAdapter(monthlyRecyclerViewAdapter);
            }
        }
    }

    @Override
    public void setMoneyMakerError(String meg) {
        /*查询赚钱达人排行榜(每日,每月)*/
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求查询赚钱达人排行榜(每日,每月)失败*/
            Log.e("setMoneyMakerError","网络请求查询赚钱达人排行榜(每日,每月)失败========================="+meg);
        }
    }

    /**
     * Each figure is shown with the currency suffix only when non-empty; an empty figure keeps the
     * previous text.
     */
    @Override
    public void setSummaryHeadDataSuccess(SummaryHeadDataModel model) {
        /*查询汇总明细头部数据*/
        if (model!=null){
            if (!TextUtils.isEmpty(model.getData().getAll())){
                tv_total_revenues.setText(model.getData().getAll()+"元");
            }
            if (!TextUtils.isEmpty(model.getData().getToday())){
                tv_today_earnings.setText(model.getData().getToday()+"元");
            }
            if (!TextUtils.isEmpty(model.getData().getYesterday())){
                tv_yesterday_earnings.setText(model.getData().getYesterday()+"元");
            }
        }
    }

    @Override
    public void setSummaryHeadDataError(String meg) {
        /*查询汇总明细头部数据*/
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求查询汇总明细头部数据失败*/
            Log.e("setSummaryHeadDataError","网络请求查询汇总明细头部数据失败========================="+meg);
        }
    }

    /**
     * Sum must parse as a double. The hour value is scaled by 0.001 and rounded half up to two
     * places: "1235" gives 1.235, then 1.24.
     */
    @Override
    public void homePartTimeJobOneSuccess(HomePartTimeJob model) {
        /*首页农场场景数据*/
        if (!TextUtils.isEmpty(model.getData().getSum())){
            doubleToString.doubleToString(Double.parseDouble(model.getData().getSum()));
        }if (!TextUtils.isEmpty(model.getData().getHour())){
            BigDecimal cash=new BigDecimal(model.getData().getHour());
            BigDecimal multiply = cash.multiply(new BigDecimal("0.001"));
            BigDecimal bigDecimals = multiply.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
    }

    @Override
    public void homeConstructionSiteSuccess(HomePartTimeJob model) {
        /*首页码农工地场景数据(数据取输出列表的数量)*/
        int size = model.getData().getScene().size();
    }

    @Override
    public void homeConstructionSiteError(String msg) {
        /*首页码农工地场景数据(数据取输出列表的数量)*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求首页码农工地场景数据失败*/
            Log.e("homeConstructionSite","网络请求首页码农工地场景数据失败========================="+msg);
        }
    }

    @Override
    public void homePartTimeJobOneError(String msg) {
        /*首页农场场景*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求首页农场场景失败*/
            Log.e("homePartTimeJobOneError","网络请求首页农场场景失败========================="+msg);
        }
    }

    @Override
    public void homeRoadSuccess(HomePartTimeJob model) {
        /*首页龙城马路场景数据(数据取输出列表的数量)*/
        int size = model.getData().getScene().size();
    }

    @Override
    public void homeRoadError(String msg) {
        /*首页龙城马路场景数据(数据取输出列表的数量)*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求首页龙城马路场景数据失败*/
            Log.e("homeRoadError","网络请求龙城马路场景数据失败========================="+msg);
        }
    }

    /**
     * Kept as an ArrayList so onClick can put it in a Bundle as a parcelable list. The cast in
     * homeDailyTaskSuccess needs getTasks to return an ArrayList, or it throws ClassCastException.
     */
    private ArrayList<DailyTaskModel.DataBean.TasksBean> tasks;
    @Override
    public void homeDailyTaskSuccess(DailyTaskModel model) {
        /*每日任务*/
        if (model.getData().getTasks().size()!=0){
            tasks= (ArrayList<DailyTaskModel.DataBean.TasksBean>) model.getData().getTasks();
            setViews(tasks);
        }
    }

    /**
     * Needs at least eight tasks, because positions 0 to 7 are read directly. Status "1" shows the
     * completed icon pair and anything else the pending pair. Positions 2 and 7 differ: they also
     * show "+reward" when a reward is present, and they change only the status image, not the task
     * icon.
     */
    private void setViews(List<DailyTaskModel.DataBean.TasksBean> tasks) {
        for (int i=0;i<tasks.size();i++){
            if (taskViews.size()!=0){
                /*设置每日任务标题*/
                taskViews.get(0).setText(tasks.get(0).getTitle());
                taskViews.get(1).setText(tasks.get(1).getTitle());
                taskViews.get(2).setText(tasks.get(2).getTitle());
                if (!TextUtils.isEmpty(tasks.get(2).getReward())){
                    tv_task_income_3.setText("+"+tasks.get(2).getReward());
                }
                taskViews.get(3).setText(tasks.get(3).getTitle());
                taskViews.get(4).setText(tasks.get(4).getTitle());
                taskViews.get(5).setText(tasks.get(5).getTitle());
                taskViews.get(6).setText(tasks.get(6).getTitle());
                taskViews.get(7).setText(tasks.get(7).getTitle());
                if (!TextUtils.isEmpty(tasks.get(7).getReward())){
                    tv_task_name_income_8.setText("+"+tasks.get(7).getReward());
                }
                /*设置每日任务状态*/
                if ("1".equals(tasks.get(0).getTaskFinishStatus())){
                    imageViews.get(0).setBackgroundResource(R.mipmap.home_task_icon);
                    statusViews.get(0).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    imageViews.get(0).setBackgroundResource(R.mipmap.home_task_2_icon);
                    statusViews.get(0).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(1).getTaskFinishStatus())){
                    imageViews.get(1).setBackgroundResource(R.mipmap.home_task_icon);
                    statusViews.get(1).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    imageViews.get(1).setBackgroundResource(R.mipmap.home_task_2_icon);
                    statusViews.get(1).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(2).getTaskFinishStatus())){
                    statusViews.get(2).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    statusViews.get(2).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(3).getTaskFinishStatus())){
                    imageViews.get(3).setBackgroundResource(R.mipmap.home_task_icon);
                    statusViews.get(3).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    imageViews.get(3).setBackgroundResource(R.mipmap.home_task_2_icon);
                    statusViews.get(3).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(4).getTaskFinishStatus())){
                    imageViews.get(4).setBackgroundResource(R.mipmap.home_task_icon);
                    statusViews.get(4).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    imageViews.get(4).setBackgroundResource(R.mipmap.home_task_2_icon);
                    statusViews.get(4).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(5).getTaskFinishStatus())){
                    imageViews.get(5).setBackgroundResource(R.mipmap.home_task_icon);
                    statusViews.get(5).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    imageViews.get(5).setBackgroundResource(R.mipmap.home_task_2_icon);
                    statusViews.get(5).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(6).getTaskFinishStatus())){
                    imageViews.get(6).setBackgroundResource(R.mipmap.home_task_icon);
                    statusViews.get(6).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    imageViews.get(6).setBackgroundResource(R.mipmap.home_task_2_icon);
                    statusViews.get(6).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
                if ("1".equals(tasks.get(7).getTaskFinishStatus())){
                    statusViews.get(7).setBackgroundResource(R.mipmap.home_state_complete);
                }else {
                    statusViews.get(7).setBackgroundResource(R.mipmap.home_state_hang_in_the_air_1);
                }
            }
        }
    }

    @Override
    public void homeDailyTaskError(String msg) {
        /*每日任务*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求每日任务失败*/
            Log.e("homeDailyTaskError","网络请求每日任务失败========================="+msg);
        }
    }

    /**
     * An empty list leaves the previous adapter in place. Each tap opens the game's details page
     * with the four values from the row.
     */
    @Override
    public void listGamesSuccess(ListGamesModel model) {
        /*查询手游游戏列表*/
        if (model.getData().getData().size() != 0) {
            gameList=model.getData().getData();
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_mobile_game.setLayoutManager(layoutManager);
            gameRecyclerViewAdapter = new MobileGameRecyclerViewAdapter(getContext(), gameList);
            recycler_view_mobile_game.setAdapter(gameRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),recycler_view_mobile_game);
            gameRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                    // The chosen game is also copied into the fields read by
                    // acceptSuperTaskSuccess.
                    ad_Id=adId;
                    types=type;
                    ID=id;
                    game_Path=gamePath;
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        // Starts through getContext() rather than this fragment's startActivity;
                        // the extras are the same either way.
                        getContext().startActivity(receive);
                }
            });
        }
    }

    @Override
    public void listGamesError(String msg) {
        /*查询手游游戏列表*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求手游游戏列表失败*/
            Log.e("listGamesError","网络请求手游游戏列表失败========================="+msg);
        }
    }

    /**
     * Same flow as the mobile-game row, applied to the casual row with its own adapter.
     */
    @Override
    public void casualListGamesSuccess(CasualGameModel model) {
        /*查询休闲游戏列表*/
        if (model.getData().getData().size() != 0) {
            casuaList=model.getData().getData();
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_casual_game.setLayoutManager(layoutManager);
            casualGameRecyclerViewAdapter = new CasualGameRecyclerViewAdapter(getContext(), casuaList);
            recycler_view_casual_game.setAdapter(casualGameRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),recycler_view_casual_game);
            casualGameRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                    ad_Id=adId;
                    types=type;
                    ID=id;
                    game_Path=gamePath;
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        getContext().startActivity(receive);
                }
            });
        }
    }

    @Override
    public void casualListGamesError(String msg) {
        /*查询休闲游戏列表*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求休闲游戏失败*/
            Log.e("casualListGamesError","网络请求休闲游戏列表失败========================="+msg);
        }
    }

    /**
     * Same flow again for the application row.
     */
    @Override
    public void applicationListGamesSuccess(ApplicationGameModel model) {
        /*查询应用游戏列表*/
        if (model.getData().getData().size() != 0) {
            applicationList=model.getData().getData();
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_view_application_game.setLayoutManager(layoutManager);
            applicationGameRecyclerViewAdapter = new ApplicationGameRecyclerViewAdapter(getContext(), applicationList);
            recycler_view_application_game.setAdapter(applicationGameRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),recycler_view_application_game);
            applicationGameRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                    ad_Id=adId;
                    types=type;
                    ID=id;
                    game_Path=gamePath;
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        getContext().startActivity(receive);
                }
            });
        }
    }

    @Override
    public void applicationListGamesError(String msg) {
        /*查询应用游戏列表*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求应用游戏列表失败*/
            Log.e("applicationListGames","网络请求应用游戏列表失败========================="+msg);
        }
    }

    @Override
    public void homeTalentListSuccess(HomeTalentListModel model) {
        /*首页人才超市数据*/
        if (model!=null){
            int size = model.getData().size();
        }
    }

    @Override
    public void homeTalentListError(String msg) {
        /*首页人才超市数据*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求首页人才列表失败*/
            Log.e("homeTalentListError","网络请求首页人才列表失败========================="+msg);
        }
    }

    /**
     * URLs are added in bannerList order, which OnBannerClick relies on when it looks up model by
     * position. An empty response leaves the banner untouched.
     */
    @Override
    public void bannerListSuccess(BannerListModel model) {
        /*获取banner列表*/
        if (model.getData().size()!=0){
            bannerList=model.getData();
            for (int i=0;i<bannerList.size();i++){
                mStringList.add(bannerList.get(i).getBannerPath());
            }
            initBanner(mStringList,bannerList);
        }
    }

    @Override
    public void bannerListError(String msg) {
        /*获取banner列表*/
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求Banner列表失败*/
            Log.e("bannerListError","网络请求首页Banner列表失败========================="+msg);
        }
    }

    /**
     * list is cleared and given exactly the matched game; the super-task and epic dialogs read it
     * once their banner response returns.
     */
    @Override
    public void matchGameSuccess(MatchGameModel model) {
        /*配对游戏接口*/
        if (model.getData() != null) {
            list.clear();
            list.add(model.getData());
            /*判读三种类型*/
            if ("1".equals(model.getData().getLabel())){
                // Label "1" leads to the super-task dialog through setMatchBannerSuccess, and
                // label "2" to the epic dialog through setMatchBanner1Success. Label "3" sends no
                // further request: it closes the progress dialog and shows the special dialog for
                // the matched game.
                presenter.setMatchBanner("1");
            }if ("2".equals(model.getData().getLabel())){
                presenter.setMatchBanner1("2");
            }if ("3".equals(model.getData().getLabel())){
                NetProgressBar.cancelProgressDialog();
                ad_Id=model.getData().getAdId();
                types=model.getData().getType();
                ID=model.getData().getId();
                game_Path=model.getData().getGamePath();
                showSpecialDialog();
            }
        }else {
            // No game to match: nothing follows, so the progress dialog closes here.
            NetProgressBar.cancelProgressDialog();
        }
    }

    @Override
    public void matchGameError(String msg) {
        /*配对游戏接口*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示匹配游戏接口失败*/
            NetProgressBar.cancelProgressDialog();
            ToastUtil.showLong(msg);
        }
    }

    /**
     * Opens the game page from the class fields, then posts BeingPlayEventBusModel("1"); this
     * class has no subscriber for that type.
     */
    @Override
    public void acceptSuperTaskSuccess(AcceptSuperTaskModel model) {
        /*接受游戏超级任务*/
        NetProgressBar.cancelProgressDialog();
        ToastUtil.showLong("接收任务成功");
        Intent acceptSuperTask = new Intent(getContext(), GameDetailsWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("adId", ad_Id);
        bundle.putString("type", types);
        bundle.putString("id", ID);
        bundle.putString("gamePath", game_Path);
        acceptSuperTask.putExtras(bundle);
        getContext().startActivity(acceptSuperTask);
        EventBusUtils.post(new BeingPlayEventBusModel("1"));
    }

    @Override
    public void acceptSuperTaskError(String msg) {
        /*接受游戏超级任务*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            /*提示接受游戏超级任务接口失败*/
            NetProgressBar.cancelProgressDialog();
            ToastUtil.showLong("接收任务失败，请重试！");
        }
    }

    /**
     * Both indicator groups are hidden first, then one is shown: time "0" means a video can be
     * watched now and shows the play icon, and any other time shows the countdown state. The
     * envelope list and its tap handler follow.
     */
    @Override
    public void redEnvelopeListSuccess(RedEnvelopeModel model) {
        /*激励视频广告红包集合*/
        NetProgressBar.cancelProgressDialog();
        image_icon_video.setVisibility(View.GONE);
        lin_video_text.setVisibility(View.GONE);
        if (model.getData()!=null){
            redEnvelopeList.clear();
            if ("0".equals(model.getData().getTime())){
                lin_excitation_advertising.setBackgroundResource(R.mipmap.home_watch_video_to_make_money);
                image_icon_video.setVisibility(View.VISIBLE);
            }else {
                lin_excitation_advertising.setBackgroundResource(R.mipmap.home_watch_the_countdown_state_of_video_money_making_advertisement);
                lin_video_text.setVisibility(View.VISIBLE);
                // Shows resetNumber followed by "/3)", e.g. "2/3)".
                tv_video_num.setText(model.getData().getResetNumber()+"/3)");
                if (!TextUtils.isEmpty(model.getData().getTime())){
                    // time is milliseconds for CountDownTimer, which ticks once a second;
                    // Long.parseLong throws on non-numeric text.
                    long times = Long.parseLong(model.getData().getTime());
                    if (timer!=null) {
                        // Cancelling first keeps a single countdown running; both branches then
                        // start an identical timer.
                        timer.cancel();
                        tv_video_time.setText("");
                        timer = new CountDownTimer(times,1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Days and hours are subtracted before minutes and seconds, so m
                                // stays below 60. For example, 125000 ms gives d=0, h=0, m=2, s=5,
                                // and the text shows 2 minutes 5 seconds.
                                long d = millisUntilFinished / (1000 * 60 * 60 * 24);
                                long h = (millisUntilFinished - d * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                long m = (millisUntilFinished - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60)) / (1000 * 60);
                                long s = (millisUntilFinished - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60) - m * (1000 * 60)) / 1000;

                                tv_video_time.setText(m + "分" + s + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the list is requested again, and that
                                // response sets the next state and timer.
                                ToastUtil.showLong("红包领取时间已过期！自动开启下一轮");
                                presenter.getRedEnvelopeList("HOME_VIDEO_AD");
                            }
                        };
                        timer.start();
                    }else {
                        timer = new CountDownTimer(times,1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long d = millisUntilFinished / (1000 * 60 * 60 * 24);
                                long h = (millisUntilFinished - d * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                long m = (millisUntilFinished - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60)) / (1000 * 60);
                                long s = (millisUntilFinished - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60) - m * (1000 * 60)) / 1000;

                                tv_video_time.setText(m + "分" + s + "秒");
                            }

                            @Override
                            public void onFinish() {
                                ToastUtil.showLong("红包领取时间已过期！自动开启下一轮");
                                presenter.getRedEnvelopeList("HOME_VIDEO_AD");
                            }
                        };
                        timer.start();
                    }
                }
            }
            // An empty envelope list keeps the previous adapter and its rows.
            if (model.getData().getList().size()!=0){
                redEnvelopeList=model.getData().getList();
                LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                red_envelope_recycler_view.setLayoutManager(layoutManager);
                redEnvelopeRecyclerViewAdapter = new RedEnvelopeRecyclerViewAdapter(getContext(), redEnvelopeList);
                red_envelope_recycler_view.setAdapter(redEnvelopeRecyclerViewAdapter);
                adapterAnim.initAnim(getContext(),red_envelope_recycler_view);
            }
            // The listener goes on whichever adapter exists, including one from an earlier
            // response. Only hireEmployeesClick acts, gated with 1000L, and it claims through the
            // HOME_VIDEO_AD slot rather than the tapped characterId.
            if (redEnvelopeRecyclerViewAdapter!=null){
                redEnvelopeRecyclerViewAdapter.setTalentMarketrClick(new TalentMarketClickListener() {
                    @Override
                    public void hireEmployeesClick(String characterId) {
                        /*领取视频广告红包*/
                        if (click.isNormalClick(1000L)) {
                            NetProgressBar.showProgressDialog(getContext());
                            presenter.getReceiveVideoAdvertisingRedEnvelope("HOME_VIDEO_AD");
                        }
                    }

                    @Override
                    public void unlockEmployeesClick(String characterId) {

                    }
                });
            }
        }
    }

    @Override
    public void redEnvelopeListError(String msg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求红包集合失败*/
            Log.e("redEnvelopeListError","网络请求红包集合失败========================="+msg);
        }
    }

    /**
     * Parsing the stored counter with Integer.parseInt throws if the text is not numeric.
     */
    @Override
    public void setAdStatusSuccess(AdStatusModel model) {
        /*查询广告上下线状态*/
        NetProgressBar.cancelProgressDialog();
        // advertisingText is written before the counter is read back, so the value read below is
        // always the last one this fragment instance stored. advertisingText starts empty in a new
        // instance, so alternation is tracked per instance rather than carried over from an
        // earlier one.
        SharedPreferencesUtils.put(getContext(),"advertising",advertisingText);
        if (model!=null){
            if ("1".equals(model.getData().getStatus())){
                /*打开广告*/
                /*判断激励广告交替显示*/
                String storedAdvertising = String.valueOf(SharedPreferencesUtils.get(getContext(), "advertising", ""));
                // Worked example in one instance: the first tap writes "", reads empty, and
                // advertising is 0, which is even, so ExcitationAdvertisingActivity opens and "1"
                // is stored. The next tap writes "1" and reads 1, which is odd, so
                // TencentAdvertisingActivity opens and "2" is stored.
                if (TextUtils.isEmpty(storedAdvertising)){
                    advertising=Integer.parseInt("0");
                }else {
                    advertising=Integer.parseInt(storedAdvertising);
                }
                /*偶数与单数交替打开两种激励广告*/
                if (advertising%2==0){
                    Intent excitation_advertising = new Intent(getContext(), ExcitationAdvertisingActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("type", "");
                    excitation_advertising.putExtras(bundle);
                    startActivity(excitation_advertising);
                }else {
                    /*当前为腾讯广告*/
                    Intent excitation_advertising = new Intent(getContext(), TencentAdvertisingActivity.class);
                    startActivity(excitation_advertising);
                }
                /*每次点击累加*/
                advertising=advertising+1;
                // The incremented count is kept in advertisingText and in preferences, so the next
                // tap takes the other branch. A status of "0" skips this and only shows the server
                // message, so the count does not advance.
                advertisingText=String.valueOf(advertising);
                SharedPreferencesUtils.put(getContext(),"advertising",advertisingText);
            }else if ("0".equals(model.getData().getStatus())){
                /*关闭广告*/
                ToastUtil.showLong(model.getData().getMessage());
            }
        }
    }

    @Override
    public void setAdStatusError(String meg) {
        /*查询广告上下线状态*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Chains the red-envelope refresh; its result closes the progress dialog opened by
     * homeEventBusModel.
     */
    @Override
    public void adCallBackSuccess(ADCallBackModel model) {
        presenter.getRedEnvelopeList("HOME_VIDEO_AD");
    }

    @Override
    public void adCallBackError(String msg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            ToastUtil.showLong(msg);
            Log.e("adCallBackError","网络请求首页视频广告回调失败========================="+msg);
        }
    }

    /**
     * The message must contain a comma: the part before it follows the congratulation prefix and
     * the part after goes into the number view. Without a comma, redEnvelope[1] throws
     * ArrayIndexOutOfBoundsException. The list and summary are then refreshed, and
     * HomeEventBusModel("3") is posted, which homeEventBusModel here ignores.
     */
    @Override
    public void receiveVideoAdvertisingRedEnvelopeSuccess(ReceiveVideoAdvertisingModel model) {
        /*领取视频广告红包*/
        NetProgressBar.cancelProgressDialog();
        String[] redEnvelope = model.getMessage().split(",");
        showRedEnvelopeDialog(redEnvelope[0],redEnvelope[1]);
        /*刷新*/
        ToastUtil.showLong("领取红包成功");
        presenter.getRedEnvelopeList("HOME_VIDEO_AD");
        presenter.setSummaryHeadData();
        EventBusUtils.post(new HomeEventBusModel("3"));
    }

    @Override
    public void receiveVideoAdvertisingRedEnvelopeError(String msg) {
        /*领取视频广告红包*/
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            ToastUtil.showLong(msg);
            Log.e("receiveVideoAd","网络请求首页领取视频广告红包失败========================="+msg);
        }
    }

    /**
     * Empty parts leave the layout's default texts; OK only dismisses.
     */
    private void showRedEnvelopeDialog(String redEnvelope,String redNum) {
        dialogRedEnvelope=new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        inflateRedEnvelope = LayoutInflater.from(getContext()).inflate(R.layout.red_envelope_item, null);
        TextView tv_red_envelope=inflateRedEnvelope.findViewById(R.id.tv_red_envelope);
        TextView tv_red_num=inflateRedEnvelope.findViewById(R.id.tv_red_num);
        ImageView image_ok=inflateRedEnvelope.findViewById(R.id.image_ok);
        if (!TextUtils.isEmpty(redEnvelope)){
            tv_red_envelope.setText("恭喜您"+redEnvelope);
        }
        if (!TextUtils.isEmpty(redNum)){
            tv_red_num.setText(redNum);
        }
        image_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*关闭弹框*/
                dialogRedEnvelope.dismiss();
            }
        });
        dialogRedEnvelope.setContentView(inflateRedEnvelope);
        Window dialogWindow=dialogRedEnvelope.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= WindowManager.LayoutParams.FILL_PARENT;
        lp.y=20;
        dialogWindow.setAttributes(lp);
        dialogRedEnvelope.show();
    }

    /**
     * Kept as ArrayLists so the ranking tiles can pass them with putParcelableArrayList. The casts
     * in todayTopGameSuccess need the getters to return ArrayList instances.
     */
    private ArrayList<TodayTOPModel.DataBean.GamersDayBean> dayBeanArrayList;
    private ArrayList<TodayTOPModel.DataBean.GameMoneyDayBean> moneyBeanArrayList;
    private ArrayList<TodayTOPModel.DataBean.GamersWeekBean> weekBeanArrayList;
    private ArrayList<TodayTOPModel.DataBean.GameMoneyWeekBean> moneyWeekBeanArrayList;
    /**
     * Each of the four rows is built only when its list is non-null. Unlike the category rows,
     * taps here open the details page without touching the shared game fields.
     */
    @Override
    public void todayTopGameSuccess(TodayTOPModel model) {
        /*查询TOP10游戏*/
        dayBeanArrayList= (ArrayList<TodayTOPModel.DataBean.GamersDayBean>) model.getData().getGamersDay();
        moneyBeanArrayList= (ArrayList<TodayTOPModel.DataBean.GameMoneyDayBean>) model.getData().getGameMoneyDay();
        weekBeanArrayList= (ArrayList<TodayTOPModel.DataBean.GamersWeekBean>) model.getData().getGamersWeek();
        moneyWeekBeanArrayList= (ArrayList<TodayTOPModel.DataBean.GameMoneyWeekBean>) model.getData().getGameMoneyWeek();
        if (model.getData().getGamersDay()!=null){
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            gamersDayBeanList= model.getData().getGamersDay();
            today_top_recycler_view.setLayoutManager(layoutManager);
            todayTopRecyclerViewAdapter = new TodayTopRecyclerViewAdapter(getContext(),gamersDayBeanList);
            today_top_recycler_view.setAdapter(todayTopRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),today_top_recycler_view);
            todayTopRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        getContext().startActivity(receive);
                }
            });
        }
        if (model.getData().getGameMoneyDay()!=null){
            LinearLayoutManager layoutManager1=new LinearLayoutManager(getContext());
            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            // gameMoneyDayBeanList receives the GameMoneyDay list and feeds the most-today row.
            gameMoneyDayBeanList=model.getData().getGameMoneyDay();
            most_today_recycler_view.setLayoutManager(layoutManager1);
            mostTodaysRecyclerViewAdapter = new MostTodaysRecyclerViewAdapter(getContext(),gameMoneyDayBeanList);
            most_today_recycler_view.setAdapter(mostTodaysRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),most_today_recycler_view);
            mostTodaysRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        getContext().startActivity(receive);
                }
            });
        }
        if (model.getData().getGamersWeek()!=null){
            LinearLayoutManager layoutManager2=new LinearLayoutManager(getContext());
            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            gamersWeekBeanList=model.getData().getGamersWeek();
            seven_days_top_recycler_view.setLayoutManager(layoutManager2);
            sevenDaysTopRecyclerViewAdapter = new SevenDaysTopRecyclerViewAdapter(getContext(),gamersWeekBeanList);
            seven_days_top_recycler_view.setAdapter(sevenDaysTopRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),seven_days_top_recycler_view);
            sevenDaysTopRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        getContext().startActivity(receive);
                }
            });
        }
        if (model.getData().getGameMoneyWeek()!=null){
            LinearLayoutManager layoutManager3=new LinearLayoutManager(getContext());
            layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            gameMoneyWeekBeanList=model.getData().getGameMoneyWeek();
            seven_days_make_recycler_view.setLayoutManager(layoutManager3);
            sevenDaysMakeRecyclerViewAdapter = new SevenDaysMakeRecyclerViewAdapter(getContext(),gameMoneyWeekBeanList);
            seven_days_make_recycler_view.setAdapter(sevenDaysMakeRecyclerViewAdapter);
            adapterAnim.initAnim(getContext(),seven_days_make_recycler_view);
            sevenDaysMakeRecyclerViewAdapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId,String type,String id,String gamePath) {
                        Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", adId);
                        bundle.putString("type", type);
                        bundle.putString("id", id);
                        bundle.putString("gamePath", gamePath);
                        receive.putExtras(bundle);
                        getContext().startActivity(receive);
                }
            });
        }
    }

    @Override
    public void todayTopGameError(String msg) {
        NetProgressBar.cancelProgressDialog();
        if ("登录失效，请重新登录".equals(msg)){
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示网络请求首页TOP10游戏失败*/
            Log.e("todayTopGameError","网络请求首页TOP10游戏失败========================="+msg);
        }
    }

    /**
     *  初始化Banner加载图片
     */
    private void initBanner(List<String> images, List<BannerListModel.DataBean> model) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        /**
         *  Banner点击事件
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only entries with a link path open the details page, and that path is sent as
                // gamePath; position indexes model directly.
                if (!TextUtils.isEmpty(model.get(position).getLinkPath())) {
                    index="1";
                    Intent intent = new Intent(getContext(), GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", model.get(position).getAdId());
                    bundle.putString("type", model.get(position).getType());
                    bundle.putString("id", model.get(position).getId());
                    bundle.putString("gamePath", model.get(position).getLinkPath());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Inflates one text child for each entry and starts the flipper. Each child toasts its own
     * entry through the captured index.
     */
    private void initViewFlipperData() {
        for (int i =0;i<dataList.size();i++){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.childviewflipper, null);
            txtContent = view.findViewById(R.id.txt_content);
            txtContent.setText(dataList.get(i).toString());
            final int finalI = i;
            txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showLong(dataList.get(finalI).toString());
                }
            });
            view_flipper.addView(view);
        }
        view_flipper.startFlipping();
    }

    /**
     * dataList is cleared even when the response is empty, but the flipper is filled only when
     * there is data. Each non-empty bannerPath overwrites the stored path and the image, so the
     * last one in the response wins.
     */
    @Override
    public void setListBannersSuccess(ListBannersModel model) {
        dataList.clear();
        if (model.getData().size()!=0){
            for (int i=0;i<model.getData().size();i++){
                if (!TextUtils.isEmpty(model.getData().get(i).getRemark())){
                    dataList.add(model.getData().get(i).getRemark());
                }
                if (!TextUtils.isEmpty(model.getData().get(i).getBannerPath())){
                    /*保存激励广告图片*/
                    SharedPreferencesUtils.put(getContext(),"bannerPath",model.getData().get(i).getBannerPath());
                    Glide.with(getContext()).load(model.getData().get(i).getBannerPath()).into(image_excitation);
                }
            }
            initViewFlipperData();
        }
    }

    @Override
    public void setListBannersError(String meg) {
        /*查询不同类型数据列表*/
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            dataList.clear();
            // Arrays.asList gives one entry whose text contains a line break. Copying it into an
            // ArrayList lets the later clear calls work, since the fixed-size list from
            // Arrays.asList would throw on clear.
            dataList= new ArrayList<>(Arrays.asList("暂无广播消息\n暂无广播消息"));
            initViewFlipperData();
            Log.i("setListBanners","网络请求查询不同类型数据列表失败======================="+meg);
        }
    }

    /**
     * Writes the same bannerPath key as setListBannersSuccess without an empty check, so whichever
     * response is handled last decides the image the match dialogs load. It also loads the image
     * into image_advertising.
     */
    @Override
    public void setListBanners1Success(ListBannersModel model) {
        /*查询不同类型数据列表*/
        if (model!=null){
            if (model.getData().size()!=0){
                for (int i=0;i<model.getData().size();i++){
                    /*保存激励广告图片*/
                    SharedPreferencesUtils.put(getContext(),"bannerPath",model.getData().get(i).getBannerPath());
                    Glide.with(getContext()).load(model.getData().get(i).getBannerPath()).into(image_excitation);
                    Glide.with(getContext()).load(model.getData().get(i).getBannerPath()).into(image_advertising);
                }
            }
        }
    }

    @Override
    public void setListBanners1Error(String meg) {
        if ("登录失效，请重新登录".equals(meg)) {
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            /*提示查询激励广告封面图失败*/
            Log.i("setListBanners1Error","网络请求查询激励广告封面图失败======================="+meg);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {
        // The first-run guide: hints 1-3 here, then the talent market, whose restaurant tab shows
        // the last hint and stores "guide" when it is taken.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "guide", "")))) {
            // post waits until the target view is attached and laid out, so the hint can find
            // where the view sits.
            image_start_matching.post(this::showMaskHint1);
        }
    }

    /**
     * Pairs with the register call in initView. Without it, EventBus keeps a reference to the
     * destroyed fragment and still delivers events to it. The red-envelope countdown stops too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (timer!=null) {
            timer.cancel();
        }
    }

    /**
     * Runs on every return to the fragment, including the first, so the summary, daily tasks and
     * envelope state refresh after other screens close.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setSummaryHeadData();
        presenter.getHomeDailyTask("TASK_DAY");
        presenter.getRedEnvelopeList("HOME_VIDEO_AD");
    }
    /**
     * 蒙版教学
     */
    private void showMaskHint1() {
        // First of a chained guide, started by lazyLoad. Tapping each guide opens the next, and the
        // fourth step opens TalentMarketActivity.
        View view = getLayoutInflater().inflate(R.layout.main_mask_hint_1, null, false);
        HintView.Builder.newInstance(getContext())

                .setTargetView(image_start_matching)
                .setCustomGuideView(view)
                .setOffset(Utility.dp2px(getContext(), 15), 142)
                .setDirction(HintView.Direction.TOP)
                .setShape(HintView.MyShape.RECTANGULAR)
                .setRadius(0)
                .setBgColor(R.color.white)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {

                        showMaskHint2();
                    }
                })
                .build()
                .show();


    }

    /**
     * Points at the daily-task panel; tapping the guide opens the third hint.
     */
    private void showMaskHint2() {
        View view = getLayoutInflater().inflate(R.layout.main_mask_hint_2, null, false);


        HintView.Builder.newInstance(getContext())

                .setTargetView(lin_daily_task)
                .setCustomGuideView(view)
                .setOffset(Utility.dp2px(getContext(), 20), 140)
                .setDirction(HintView.Direction.TOP)
                .setShape(HintView.MyShape.RECTANGULAR)
                .setRadius(0)
                .setBgColor(R.color.white)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {

                        showMaskHint3();
                    }
                })
                .build()
                .show();


    }


    /**
     * Built without a target view, unlike the first two hints; tapping it moves on to the talent
     * market.
     */
    private void showMaskHint3() {
        View view = getLayoutInflater().inflate(R.layout.main_mask_hint_3, null, false);


        HintView.Builder.newInstance(getContext())

                .setCustomGuideView(view)
                .setOffset(Utility.dp2px(getContext(), 5), 25)
                .setDirction(HintView.Direction.RIGHT)
                .setShape(HintView.MyShape.RECTANGULAR)
                .setRadius(0)
                .setBgColor(R.color.white)
                .setOnclickListener(new HintView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {

                        showMaskHint4();
                    }
                })
                .build()
                .show();


    }


    /**
     * This class stores nothing for the guide; it only opens TalentMarketActivity.
     */
    private void showMaskHint4() {


        Intent talent_market = new Intent(getContext(), TalentMarketActivity.class);
        startActivity(talent_market);

    }
}
