/*
 * Opens the game centre page in a WebView. Five values from the launching intent's extras are
 * URL-encoded into the page address, which is loaded with JavaScript and DOM storage on. The back
 * bar closes the activity. The last WebViewClient set is the one in effect, so every in-page
 * navigation reloads the starting URL.
 */
package com.zalvovan.gamesdk.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvovan.gamesdk.R;

public class GameSDKWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public String channel = "";
    public String appId = "";
    public String imei = "";
    public String userId = "";
    public String sign = "";
    public LinearLayout backLayout;
    public TextView  titleView;

    public String  webUrl = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_sdkweb_view);

        // getExtras() returns null when the intent has no extras, which makes these calls throw. A
        // missing key gives null, which ends up as the text "null" in the URL.
        channel = getIntent().getExtras().getString("channel");
        appId = getIntent().getExtras().getString("appId");
        imei = getIntent().getExtras().getString("imei");
        userId = getIntent().getExtras().getString("userId");
        sign = getIntent().getExtras().getString("sign");

        // Uri.encode escapes reserved characters, so a value such as "a&b" becomes "a%26b" and
        // cannot split the query. The values sit after "#", so they stay in the page's route for
        // its scripts and are not sent in the HTTP request.
        webUrl = "http://game-center.example/index.html#/?channel="+Uri.encode(channel)+"&appId="+Uri.encode(appId)+"&imei="+Uri.encode(imei)+"&userId="+Uri.encode(userId)+"&sign="+Uri.encode(sign);
        Log.e("web_Url" ,"web_Url=======================================" + webUrl);
        webView = findViewById(R.id.web_view);
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("游商游戏中心");


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing just closes this screen; the WebView history is not walked back first.
                GameSDKWebViewActivity.this.finish();
            }
        });

        webView.setWebViewClient(new WebViewClient());   //加载网页
        WebSettings settings = webView.getSettings();   //获取WebSetting对象，设置支持JS
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);       //在Webview中加载网页

        //获取WebSetting对象，是否缩放
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);



        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //界面开始加载
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //界面加载完成
            }
        });

        // A WebView keeps only one client, so this one replaces each client set above, and only
        // its callback is in effect.
        webView.setWebViewClient(new WebViewClient(){
            //拦截页面跳转，重新加载游戏中心首页
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //开始加载网页
                view.loadUrl(webUrl);
                // Returning true tells the WebView the app handled the navigation. Having reloaded
                // webUrl instead, any link or redirect returns the user to the game centre start
                // page.
                return true;
            }
        });




    }

}
