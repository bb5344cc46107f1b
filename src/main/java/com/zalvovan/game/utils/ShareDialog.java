/*
 * Bottom-sheet share dialog. The caller first calls ShareDialog(...), which has a return type and
 * so is an ordinary method: a plain new ShareDialog() leaves every field null until it runs. The
 * caller then calls show() to build and display the dialog. The instance is its own click
 * listener: lin_weixin and lin_pengyou pass the stored page to WxShareUtils.shareWeb and close the
 * dialog, lin_weibo and lin_space only show a toast, and lin_close dismisses.
 */
package com.zalvovan.game.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalvovan.game.R;

public class ShareDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private View inflate;
    private LinearLayout lin_weixin,lin_pengyou,lin_weibo,lin_space,lin_close;
    /**
     * One WxShareUtils instance serves every share this object makes; it receives the stored url,
     * title, content and bitmap.
     */
    private WxShareUtils shareWeb = new WxShareUtils();
    private String webUrl,title,content,bitmapUrl;
    private Bitmap bitmap;
    public void ShareDialog(Context context,String webUrl
            , String title, String content,Bitmap bitmap,String bitmapUrl) {
        this.context = context;
        this.webUrl=webUrl;
        this.title=title;
        this.content=content;
        this.bitmap=bitmap;
        this.bitmapUrl=bitmapUrl;

    }

    public void show(){

        //填充对话框的布局
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Each call builds a new Dialog and inflates share_item again, replacing the earlier
        // references, and does not dismiss a dialog that is already open.
        inflate = LayoutInflater.from(context).inflate(R.layout.share_item, null);
        lin_weixin = (LinearLayout) inflate.findViewById(R.id.lin_weixin);//微信
        lin_pengyou = (LinearLayout) inflate.findViewById(R.id.lin_pengyou);//朋友圈
        lin_weibo = (LinearLayout) inflate.findViewById(R.id.lin_weibo);//微博
        lin_space = (LinearLayout) inflate.findViewById(R.id.lin_space);//空间
        lin_close = (LinearLayout) inflate.findViewById(R.id.lin_close);
        lin_weixin.setOnClickListener(this);//设置点击监听事件
        lin_pengyou.setOnClickListener(this);//设置朋友圈分享监听事件
        lin_weibo.setOnClickListener(this);//设置微博分享监听事件
        lin_space.setOnClickListener(this);//设置空间分享监听事件
        lin_close.setOnClickListener(this);

        dialog.setContentView(inflate);
        //获取dialog布局参数
        Window dialogWindow = dialog.getWindow();
        // Anchors the window to the bottom of the screen; with bottom gravity, lp.y below is an
        // offset in pixels up from that edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度占满屏幕
        lp.width =  WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;//设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }


    @Override
    public void onClick(View view) {
        // Uses the dialog field set in show(), so clicks arrive only after show() has run.
        switch (view.getId()) {
            case R.id.lin_close:

                dialog.dismiss();
                break;

            case R.id.lin_pengyou:
                // The scene argument, "1" here and "0" for lin_weixin, is the only difference
                // between the two share buttons, and both then close the dialog.
                shareWeb.shareWeb(context, "1","YOUR_WECHAT_APP_ID",webUrl,title, content,bitmap);
                dialog.dismiss();
                break;

            case R.id.lin_space:
                // This button and lin_weibo only show a toast and leave the dialog open.
                Toast.makeText(context, "点击了分享QQ空间", Toast.LENGTH_SHORT).show();
                break;

            case R.id.lin_weibo:
                Toast.makeText(context, "点击了分享微博", Toast.LENGTH_SHORT).show();
                break;

            case R.id.lin_weixin:
                shareWeb.shareWeb(context, "0","YOUR_WECHAT_APP_ID",webUrl,title, content,bitmap);
                dialog.dismiss();
                break;

        }
    }
}
