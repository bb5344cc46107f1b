/*
 * Shares a web link to WeChat through its open SDK. It creates an API client for the given app id
 * and stops with a toast if WeChat is not installed. Otherwise it wraps url, title, description
 * and thumbnail into a webpage message. It then sends the message to the chat or moments scene
 * that `which` selects.
 */
package com.zalvovan.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public  class WxShareUtils {


    public void shareWeb(Context context, String which, String APP_ID, String url, String title, String des, Bitmap bitmap) {
        //APP_ID是应用在微信开放平台上的AppID
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        //判断是否安装了微信
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();       //初始化一个WXWebpageObject对象
        webpage.webpageUrl = url; //填写你想要分享的网址
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title; //标题
        msg.description = des; //描述
        // The bitmap becomes the message thumbnail as passed, with no resizing done here.
        msg.setThumbImage(bitmap); //图片，这里是隐式传进来的一张Bitmap图片
        // If which is neither "0" nor "1", scene is never assigned, and the request goes out with
        // whatever scene Req holds by default.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "WebPage";
        req.message = msg;
        //0代表聊天界面，1代表朋友圈
        if ("0".equals(which)) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if ("1".equals(which)) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        //向微信发送网页
        api.sendReq(req);
    }




}
