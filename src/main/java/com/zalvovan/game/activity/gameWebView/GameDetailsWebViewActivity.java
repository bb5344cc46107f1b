/*
 * Shows a game's detail page in a WebView and drives a download, install or launch button below
 * it. initView reads the intent extras, builds the page URL with the saved token and asks the
 * presenter for game info. A successful info reply triggers a details request, and the details
 * reply fills packageName and gameName and picks the button label, which may also open an install
 * prompt or a countdown dialog. That countdown unlocks a confirm button that calls downApk. A
 * finished download opens a second countdown dialog and reports the download to the presenter. The
 * fields finishs and downloadFinish are shared by the two timers and the lifecycle methods, and
 * they decide which branch each timer callback takes.
 */
package com.zalvovan.game.activity.gameWebView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.AddGameDownLoadRecordModel;
import com.zalvovan.game.model.GameDetailsModel;
import com.zalvovan.game.model.GameInfoModel;
import com.zalvovan.game.utils.CheckingPhoneFile;
import com.zalvovan.game.utils.FileUtils;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.PermissionUtilss;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;
import com.zalvovan.game.utils.UtilsOKHttp;
import com.wellera.pictureprogressbar.PictureProgressBar;

import java.io.File;
import java.util.List;

/**
 * The set...Success and set...Error methods implement GameDetailsContract.View and receive the
 * replies to the mPresenter requests made here. Clicks on the back bar and the download bar arrive
 * through onClick, and storage permission results arrive through onGranted and onDenied.
 */
public class GameDetailsWebViewActivity extends BaseActivity<GameDetailsPresenter> implements GameDetailsContract.View, View.OnClickListener, PermissionUtilss.onPermissionListener{

    private WebView webView;
    private TextView tv_title;
    /**
     * adId, type and id come from the intent extras and are all URL-encoded into the page address.
     * id is also the key sent with every presenter request made in this class.
     */
    private String adId;
    private String type;
    private String id;
    private String web_Url;
    private PictureProgressBar pb1;
    private TextView tv_timing;
    private TextView tv_download_timing;
    /**
     * Download URL taken from the intent. downApk fetches from it, and its last '/' segment
     * becomes apkName.
     */
    private String gamePath;
    private String gameName;
    private LinearLayout lin_is_ok;
    private TextView tv_progress;
    private AlertDialog installApkDialog;
    /**
     * Gate for MyCountDownTimer. While it is 0, the timer's ticks update the text and its finish
     * runs the first-time setup. The first onFinish and onDestroy set it to 1, and onResume sets
     * it back to 0.
     */
    private int finishs = 0;
    /**
     * Same kind of gate as finishs, but read only by MyDownloadTimer, so the two countdowns do not
     * interfere with each other.
     */
    private int downloadFinish = 0;
    private Dialog dialog;
    private Dialog dialogDownload;
    private LinearLayout lin_timing;
    private Dialog dialogGameInfo;
    private LinearLayout ll_back;
    private LinearLayout lin_download;
    private CheckingPhoneFile checkingPhoneFile = new CheckingPhoneFile();
    /**
     * File name of the downloaded APK. It is joined to SDPATH and the fixed Download/downdemo
     * folder to test whether the game file is already on disk.
     */
    private String apkName = "";
    private LinearLayout lin_default;
    private View inflate;
    private View inflateDownload;
    private View inflateGameInfo;
    /**
     * External storage root with a trailing slash, so the folder path can be appended without
     * adding a separator.
     */
    private String SDPATH = "";
    /**
     * Empty until setGameDetailsSuccess fills it. While it is empty, the installed-app checks are
     * skipped and every decision falls back to whether the file exists.
     */
    private String packageName = "";
    private TextView tv_download_name;
    /**
     * Download target folder, assigned only when FileUtils.mkdir reports success. It is passed to
     * downFile as the destination.
     */
    private String rootPath;
    /**
     * Local file path returned by a finished download. The success dialog installs from this path
     * rather than from the SDPATH-based path used elsewhere.
     */
    private String path = "";


    @Override
    protected int getActivityLayoutID() {
        // The same layout is set again by onGranted and onDenied before they call initView a
        // second time.
        return R.layout.activity_demo_web_view;
    }

    @Override
    protected void initView() {

        // The extras must be read first, because the URL built below, the apkName split and the
        // presenter request all depend on them.
        initIntent();

        pb1 = findViewById(R.id.pb_1);
        lin_download = findViewById(R.id.lin_download);
        tv_download_name = findViewById(R.id.tv_download_name);
        lin_default = findViewById(R.id.lin_default);

        lin_download.setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        tv_title = findViewById(R.id.tv_title);
        ll_back = findViewById(R.id.ll_back);

        tv_title.setText("游戏详情");
        ll_back.setOnClickListener(this);

        StatusBarUtil.setStatusBarLayoutStyle3(this,false); //状态栏处理——第三种方式

        StatusBarUtil.setStatusBar(this);


        String token = String.valueOf(SharedPreferencesUtils.get(this, "token", ""));

        // The base address comes from the zalvovan.web system property, with a built-in fallback.
        // Each query value, including the saved token, goes through Uri.encode so characters such
        // as & or # cannot split the query. For example, an id of "a&b" is sent as "a%26b".
        web_Url = System.getProperty("zalvovan.web", "http://203.0.113.10/") + "index.html#/detail?adId="+Uri.encode(adId)+"&type="+Uri.encode(type)+"&id="+Uri.encode(id)+"&token="+Uri.encode(token);

        // Frames handed to the picture progress bar. downApk turns its animation off once progress
        // reaches 100.
        pb1.setDrawableIds(new int[]{R.drawable.i00, R.drawable.i01,
                R.drawable.i02, R.drawable.i03,
                R.drawable.i04, R.drawable.i05,
                R.drawable.i06});

        // rootPath is set only when the folder exists or was created. Otherwise it keeps its
        // previous value.
        if (FileUtils.mkdir(this)){
            rootPath = FileUtils.getRootPath(this);
        }

        // This must run after web_Url is built, because initWebView loads that address.
        initWebView();



        // apkName is the last '/' segment of the download URL. For example, "files/v2/game.apk"
        // gives "game.apk", the local file name that is checked for before offering an install.
        String[] split = gamePath.split("/");
        apkName = split[split.length - 1];

        //获取外部其他程序存储数据根路径
        SDPATH = Environment.getExternalStorageDirectory().getPath() + "/";


        // The spinner is closed by the details replies or by a game-info error. setGameInfoSuccess
        // leaves it showing while the second request runs.
        NetProgressBar.showProgressDialog(this);

        // Starts the two-step request chain: info first, then details, which is requested from
        // setGameInfoSuccess.
        mPresenter.setGameInfo(this, id);


    }


    @Override
    protected GameDetailsPresenter initPresenter() {
        return new GameDetailsPresenter();
    }

    //获取Intent页面数据
    private void initIntent() {


        // getExtras() is used without a null check, so the launching intent must carry a bundle
        // with these four keys.
        adId = getIntent().getExtras().getString("adId");
        type = getIntent().getExtras().getString("type");
        id = getIntent().getExtras().getString("id");
        gamePath = getIntent().getExtras().getString("gamePath");

    }

    //开始接取游戏任务弹框
    private void showAcceptTaskDialog(String gameName) {

        // Accept-task dialog that shows the game name and a 2-second countdown. When the countdown
        // ends, MyCountDownTimer turns lin_timing into the button that starts the download.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.accept_task_item, null);
        TextView tv_game_name = inflate.findViewById(R.id.tv_game_name);

        // lin_timing and tv_timing are fields because MyCountDownTimer reaches them after this
        // method returns. Each new dialog overwrites them with its own views.
        lin_timing = inflate.findViewById(R.id.lin_timing);
        tv_timing = inflate.findViewById(R.id.tv_timing);


        tv_game_name.setText(gameName);

        // 2000 ms in total with a tick every 1000 ms. onTick shows whole seconds by integer
        // division, so 1500 ms remaining is shown as "1s".
        CountDownTimer timer = new MyCountDownTimer(2000, 1000);
        timer.start();

        dialog.setContentView(inflate);
        Window dialogWindow;
        dialogWindow = dialog.getWindow();
        // The window is centred, full width and offset 20 from the centre. The other two dialogs
        // use the same placement.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        // Taps outside do not close the dialog, so it is left through the button the timer
        // unlocks.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


    }


    //游戏下载成功弹框
    private void showDownloadDialog() {

        // Download-success dialog, opened from downApk's onSuccess once a file path has come back.
        dialogDownload = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflateDownload = LayoutInflater.from(this).inflate(R.layout.download_game_success_item, null);


        // Held in fields so MyDownloadTimer can change the button after the countdown.
        lin_is_ok = inflateDownload.findViewById(R.id.lin_is_ok);
        tv_download_timing = inflateDownload.findViewById(R.id.tv_download_timing);

        // Same 2000/1000 timing as the accept dialog, but gated by downloadFinish instead of
        // finishs.
        CountDownTimer timer = new MyDownloadTimer(2000, 1000);
        timer.start();

        dialogDownload.setContentView(inflateDownload);
        Window dialogWindow;
        dialogWindow = dialogDownload.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialogDownload.setCanceledOnTouchOutside(false);
        dialogDownload.show();




    }

    //游戏获取失败弹框
    private void showGameInfoDialog() {

        // Dialog shown when game info replies with code "500".
        dialogGameInfo = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflateGameInfo = LayoutInflater.from(this).inflate(R.layout.game_info_item, null);


        ImageView image_close = inflateGameInfo.findViewById(R.id.image_close);


        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing it also finishes the activity, so the user leaves the detail screen
                // instead of staying on a page with no game data.
                dialogGameInfo.dismiss();
                finish();
            }
        });


        dialogGameInfo.setContentView(inflateGameInfo);
        Window dialogWindow;
        dialogWindow = dialogGameInfo.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialogGameInfo.setCanceledOnTouchOutside(false);
        dialogGameInfo.show();


    }


    private void initWebView() {

        webView.setWebViewClient(new WebViewClient());//设置webview的client为WebViewClient
        webView.getSettings().setDomStorageEnabled(true);//启用DOM存储
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(web_Url);//加载游戏详情页
        WebSettings webSettings = webView.getSettings();
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //防止点击超连接后跳转到系统浏览器
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,final WebResourceRequest request) {
                view.loadUrl(web_Url); //在跳转前的链接进行加载
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // lin_default is made visible only once a page has finished loading, and every
                // later page finish sets it visible again.
                lin_default.setVisibility(View.VISIBLE);
            }


        });



    }



    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.ll_back:

                finish();
                break;
            case R.id.lin_download:

                // The click depends on two facts: whether the APK is already on disk and whether
                // packageName is installed. File present and app installed launches the app. File
                // present with the app missing, or with packageName unknown, asks to install. No
                // file but app installed launches the app. Anything else opens the accept-task
                // dialog to start a download.
                if(checkingPhoneFile.fileIsExists(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName)){

                    if (!TextUtils.isEmpty(packageName)){

                        if (checkingPhoneFile.checkAppInstalled(this, packageName)){
                            checkingPhoneFile.startUpLaunchAPP(this,packageName);// 简单方法，采用启动APP的默认activity
                        }else {

                            // The confirm button installs from the SDPATH-based file, and cancel
                            // only closes the prompt.
                            installApkDialog =  new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                    .setTitle("安装游戏")
                                    .setMessage("确定要安装此游戏吗？")
                                    .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            installApk(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName);
                                        }
                                    })
                                    .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {

                                            installApkDialog.dismiss();

                                        }
                                    }).show();
                            // getButton returns null until the dialog has been shown, so the
                            // button colours are set after show().
                            installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                            installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
                        }
                    }else {
                        tv_download_name.setText("安装游戏");
                        installApkDialog =  new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle("安装游戏")
                                .setMessage("确定要安装此游戏吗？")
                                .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        installApk(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName);
                                    }
                                })
                                .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {

                                        installApkDialog.dismiss();

                                    }
                                }).show();
                        installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                        installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
                    }
                }else {


                    if (!TextUtils.isEmpty(packageName)){
                        if (checkingPhoneFile.checkAppInstalled(this, packageName)){
                            tv_download_name.setText("启动游戏");
                            checkingPhoneFile.startUpLaunchAPP(this,packageName);// 简单方法，采用启动APP的默认activity
                        }else {
                            tv_download_name.setText("下载游戏");
                            // With no file and no installed app, the countdown dialog opens and
                            // its timer later offers the download.
                            showAcceptTaskDialog(gameName);
                        }
                    }else {
                        tv_download_name.setText("下载游戏");
                        showAcceptTaskDialog(gameName);
                    }

                }

                break;

        }
    }

    private void downApk() {

        try {

            UtilsOKHttp.getInstance(GameDetailsWebViewActivity.this).downFile(gamePath, rootPath, new UtilsOKHttp.OKCallback() {
                @Override
                public void onSuccess(String result) {

                    // A null or empty result counts as no file, so no dialog is opened and no
                    // download record is sent.
                    if (result != null && result.length()>0){

                        // path is stored before the dialog opens because the dialog's OK button
                        // installs from it.
                        path = result;
                        showDownloadDialog();

                        // The download is reported to the server only after a file path has come
                        // back.
                        mPresenter.setAddGameDownLoadRecord(GameDetailsWebViewActivity.this,id);
                    }


                }

                @Override
                public void onProcess(int progress) {

                    // progress is a percentage, so a value of 42 is shown as "42%". tv_progress is
                    // looked up in the activity layout on each update.
                    pb1.setProgress(progress);
                    tv_progress = findViewById(R.id.tv_progress);
                    tv_progress.setText(progress + "%");
                    // At 100 the toast appears and the picture progress bar stops animating.
                    if (progress == 100){
                        Toast.makeText(GameDetailsWebViewActivity.this,"下载成功",Toast.LENGTH_SHORT).show();

                        pb1.setAnimRun(false);
                    }
                }

                @Override
                public void onFail(String failResult) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //安装应用
    private void installApk(String path) {

        try {
            // Both the path and the resulting URI are logged at error level, so they show up in
            // logcat during installs.
            Log.e("installApk", "installApk: " + path);
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                apkUri = FileProvider.getUriForFile(GameDetailsWebViewActivity.this, "com.zalvovan.game.fileprovider", file);

            } else {
                // Older versions accept a plain file URI for the installer.
                apkUri = Uri.fromFile(file);
            }
            Log.e("installApk", "installApk: " + apkUri);
            // This APK MIME type routes the VIEW intent to the system package installer.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(intent);

        } catch (Exception e) {
            // Any failure, such as a file outside the provider's paths, is only printed, and the
            // screen stays as it was.
            e.printStackTrace();
        }


    }

    @Override
    public void onGranted(List<String> data) {

        // Below Android 10 the screen is rebuilt only when both storage permissions are in the
        // granted list. From Android 10 on it is rebuilt for any grant result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            if (data.contains("android.permission.READ_EXTERNAL_STORAGE")
                    && data.contains("android.permission.WRITE_EXTERNAL_STORAGE")){

                // setContentView followed by initView rebuilds the screen from scratch: the extras
                // are read again, the page reloads and the info request is sent again.
                setContentView(R.layout.activity_demo_web_view);
                initView();

                if (FileUtils.mkdir(this)){
                    rootPath = FileUtils.getRootPath(this);
                }

            }
        }else{
            setContentView(R.layout.activity_demo_web_view);
            initView();

            if (FileUtils.mkdir(this)){
                rootPath = FileUtils.getRootPath(this);
            }

        }
    }

    @Override
    public void onDenied(List<String> data) {

        //Android 10.0 适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

            // Denials are ignored below Android 10. From Android 10 on, the screen is built
            // anyway, the same way as on the grant path.
            setContentView(R.layout.activity_demo_web_view);
            initView();

            if (FileUtils.mkdir(this)){
                rootPath = FileUtils.getRootPath(this);
            }


        }

    }

    @Override
    public void setGameInfoSuccess(GameInfoModel model) {
        // Game info acts only as a gate: a non-null reply leads to the details request, and the
        // spinner stays up for it.
        if (model != null){

            mPresenter.setGameDetails(GameDetailsWebViewActivity.this,id);

        }
    }

    @Override
    public void setGameInfoError(GameInfoModel model) {

        NetProgressBar.cancelProgressDialog();

        if (model != null){

            // Code "401" drops the saved token and opens the login screen in place of this one.
            // Code "500" opens the failure dialog. Any other code only hides the spinner.
            if ("401".equals(model.getCode())){

                SharedPreferencesUtils.remove(this,"token");
                Intent intent = new Intent(GameDetailsWebViewActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }else if ("500".equals(model.getCode())){

                showGameInfoDialog();
            }
        }
    }

    @Override
    public void setGameDetailsSuccess(GameDetailsModel model) {

        NetProgressBar.cancelProgressDialog();

        // With data present, packageName and gameName are stored for later clicks and timer
        // callbacks, and the same file and installed checks as onClick set the label. Unlike a
        // click, an installed app here only sets the label to launch and does not start the app.
        if (model.getData() != null){

            packageName = model.getData().getPackageName();
            gameName = model.getData().getGameName();

            if(checkingPhoneFile.fileIsExists(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName)){

                if (!TextUtils.isEmpty(packageName)){

                    if (checkingPhoneFile.checkAppInstalled(this, packageName)){
                        tv_download_name.setText("启动游戏");
                    }else {
                        tv_download_name.setText("安装游戏");
                        // The install prompt opens by itself when the APK is already on disk but
                        // the package is not installed.
                        installApkDialog =  new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setTitle("安装游戏")
                                .setMessage("确定要安装此游戏吗？")
                                .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming installs from the SDPATH-based file and
                                        // closes the prompt.
                                        installApk(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName);
                                        installApkDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        installApkDialog.dismiss();
                                    }
                                }).show();
                        installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                        installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
                    }
                }else {
                    tv_download_name.setText("安装游戏");
                    installApkDialog =  new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                            .setTitle("安装游戏")
                            .setMessage("确定要安装此游戏吗？")
                            .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    installApk(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName);
                                    installApkDialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    installApkDialog.dismiss();
                                }
                            }).show();
                    installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                    installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
                }


            }else {


                if (!TextUtils.isEmpty(packageName)){
                    if (checkingPhoneFile.checkAppInstalled(this, packageName)){
                        tv_download_name.setText("启动游戏");
                    }else {
                        tv_download_name.setText("下载游戏");
                        // With no file and no installed app, the accept-task countdown opens right
                        // away, which starts the download flow without a click.
                        showAcceptTaskDialog(gameName);
                    }
                }else {
                    tv_download_name.setText("下载游戏");
                    showAcceptTaskDialog(gameName);
                }

            }
        }else {


            // Without data, the choice rests only on whether the file exists: install if it is
            // present, otherwise the download countdown.
            if(checkingPhoneFile.fileIsExists(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName)){
                tv_download_name.setText("安装游戏");
                installApkDialog =  new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                        .setTitle("安装游戏")
                        .setMessage("确定要安装此游戏吗？")
                        .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                installApk(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName);
                                installApkDialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                installApkDialog.dismiss();
                            }
                        }).show();
                installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
            }else {

                tv_download_name.setText("下载游戏");
                showAcceptTaskDialog(gameName);
            }



        }


    }

    @Override
    public void setGameDetailsError(String meg) {

        NetProgressBar.cancelProgressDialog();

        // The session-expired message is matched by its exact text. A match clears the token and
        // opens login, and any other message only hides the spinner.
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(GameDetailsWebViewActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void setAddGameDownLoadRecordSuccess(AddGameDownLoadRecordModel model) {

        if (model != null){
            // A successful download record is only logged and does not change the screen.
            Log.i("setAddGameDownLoad","网络请求添加游戏下载记录成功=======================");

        }

    }

    @Override
    public void setAddGameDownLoadRecordError(String meg) {

        // Same exact-text session check as setGameDetailsError. Other errors are only logged, so a
        // failed record never interrupts the user.
        if ("登录失效，请重新登录".equals(meg)){
            SharedPreferencesUtils.remove(this,"token");
            Intent intent = new Intent(GameDetailsWebViewActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }else {

            Log.i("setAddGameDownLoad","网络请求添加游戏下载记录失败=======================");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With both gates at 1, timer callbacks that arrive after destruction skip their tick
        // text. The accept timer's onFinish then takes its repeat branch, and the download timer's
        // onFinish does nothing.
        finishs = 1;
        downloadFinish = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The gates are reset on every resume, so after coming back from the installer or another
        // app, the next timer finish takes its first-time branch again.
        downloadFinish = 0;
        finishs = 0;
    }


    //自定义倒计时类
    private class MyCountDownTimer extends CountDownTimer {

        // 定义构造方法，传入总时长及间隔时间
        // 间隔时间指的是每隔多少时间后执行一次onTick函数
        public MyCountDownTimer(long millisInFuture,long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //重写父类方法
        @Override
        public void onTick(long millisUntilFinished) {
            // 目前剩余时间皆为 毫秒，需除以1000才能得到秒
            if (finishs == 0){

                // While finishs is 0, remaining milliseconds are shown as whole seconds. Once it
                // is 1, ticks leave the text as the layout set it.
                tv_timing.setText(millisUntilFinished / 1000 +"s");
            }

        }


        // 计时结束时调用
        @Override
        public void onFinish() {

            // On the first finish, the countdown area becomes the confirm button. The flag then
            // flips so later dialogs use the else branch, which re-checks the file and the install
            // state.
            if (finishs == 0){

                finishs = 1;
                lin_timing.setBackgroundResource(R.drawable.bg_accept_task_1);
                tv_timing.setText("已经了解注意事项");
                lin_timing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty gamePath cannot be downloaded and only shows a hint. An already
                        // installed package closes the dialog with a hint instead of downloading.
                        if (!TextUtils.isEmpty(gamePath)){

                            if (checkingPhoneFile.checkAppInstalled(GameDetailsWebViewActivity.this, packageName)){
                                ToastUtil.showLong("已下载该游戏，直接启动游戏即可");
                                dialog.dismiss();
                                return;
                            }
                            downApk();
                        }else {
                            ToastUtil.showLong("游戏下载链接为空，无法下载游戏！请重试");
                        }

                        dialog.dismiss();

                    }
                });
            }else {

                // Repeat dialog with the APK on disk: the button asks to install from the
                // SDPATH-based file and, on confirm, closes both the prompt and the accept dialog.
                if(checkingPhoneFile.fileIsExists(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName)){
                    tv_download_name.setText("安装游戏");

                    tv_timing.setText("安装游戏");
                    lin_timing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            installApkDialog =  new AlertDialog.Builder(GameDetailsWebViewActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                    .setTitle("安装游戏")
                                    .setMessage("确定要安装此游戏吗？")
                                    .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogs, int which) {
                                            installApk(SDPATH+"Android/data/com.zalvovan.game/files/Download/downdemo/"+apkName);
                                            installApkDialog.dismiss();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            installApkDialog.dismiss();
                                        }
                                    }).show();
                            installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                            installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));

                        }
                    });

                }else {


                    if (!TextUtils.isEmpty(packageName)){
                        if (checkingPhoneFile.checkAppInstalled(GameDetailsWebViewActivity.this, packageName)){

                            // The app is already installed, so both labels switch to launch. No
                            // click listener is attached in this branch.
                            tv_download_name.setText("启动游戏");
                            tv_timing.setText("启动游戏");
                        }else {
                            // The app is not installed: the button asks for confirmation before
                            // calling downApk, then closes both dialogs.
                            tv_download_name.setText("下载游戏");
                            lin_timing.setBackgroundResource(R.drawable.bg_accept_task_1);
                            tv_timing.setText("下载游戏");
                            lin_timing.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    installApkDialog =  new AlertDialog.Builder(GameDetailsWebViewActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                            .setTitle("下载游戏")
                                            .setMessage("确定要下载此游戏吗？")
                                            .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogs, int which) {

                                                    // downApk only starts the transfer, so the dialogs
                                                    // close at once and progress continues in the
                                                    // activity's progress bar.
                                                    downApk();

                                                    installApkDialog.dismiss();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int which) {
                                                    installApkDialog.dismiss();
                                                }
                                            }).show();
                                    installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                                    installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
                                }
                            });
                        }
                    }else {
                        // With packageName unknown, the same download confirmation is used as in
                        // the not-installed case.
                        lin_timing.setBackgroundResource(R.drawable.bg_accept_task_1);
                        tv_download_name.setText("下载游戏");
                        tv_timing.setText("下载游戏");
                        lin_timing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                installApkDialog =  new AlertDialog.Builder(GameDetailsWebViewActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                        .setTitle("下载游戏")
                                        .setMessage("确定要下载此游戏吗？")
                                        .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogs, int which) {

                                                downApk();

                                                installApkDialog.dismiss();
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton("取消", new AlertDialog.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                installApkDialog.dismiss();
                                            }
                                        }).show();
                                installApkDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.bg_login_bt1));
                                installApkDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black_3));
                            }
                        });
                    }


                }


            }



        }
    }


    //自定义倒计时类
    private class MyDownloadTimer extends CountDownTimer {

        // 定义构造方法，传入总时长及间隔时间
        // 间隔时间指的是每隔多少时间后执行一次onTick函数
        public MyDownloadTimer(long millisInFuture,long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //重写父类方法
        @Override
        public void onTick(long millisUntilFinished) {
            // 目前剩余时间皆为 毫秒，需除以1000才能得到秒
            if (downloadFinish == 0){

                // Same whole-seconds display as the accept timer, gated by downloadFinish.
                tv_download_timing.setText(millisUntilFinished / 1000 +"s");

            }

        }


        // 计时结束时调用
        @Override
        public void onFinish() {

            // Runs only while downloadFinish is 0. After it is set here, later success dialogs get
            // a listener on lin_is_ok only after onResume has reset the flag.
            if (downloadFinish == 0){

                downloadFinish = 1;
                lin_is_ok.setBackgroundResource(R.drawable.bg_accept_task_1);
                tv_download_timing.setText("好哒，我知道啦~");
                lin_is_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirming marks the game as launchable and hands the just-downloaded
                        // file at path to the installer.
                        tv_download_name.setText("启动游戏");
                        installApk(path);

                        dialogDownload.dismiss();

                    }
                });
            }


        }
    }

}
