package com.zalvovan.game.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zalvovan.game.R;

public class NetProgressBar {

    private static final String TAG ="NetProgressBar" ;

    private static MaterialDialog sShowDialog;

    public static void showProgressDialog(Context mContext) {
        try {
            // Only one loading dialog is held at a time. While mDialog is non-null, repeated calls
            // do nothing.
            if (mDialog == null) {

                View mView = View.inflate(mContext, R.layout.layout_loding_item, null);
                ImageView mImage = mView.findViewById(R.id.img_loading);
                Glide.with(mContext).load(R.drawable.ic_loading3).into(mImage);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.MyDialog);
                // 设置不能取消
                builder.setView(mView);
                mDialog = builder.create();
                // Back press and outside touches cannot close it, so it stays until
                // cancelProgressDialog dismisses it.
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
            }

        }catch (Exception e){
            // Failures while inflating or showing the dialog are logged and swallowed, and the
            // caller is not told. A dialog that failed to show is dropped so the next call builds
            // a fresh one.
            mDialog = null;
            Log.e("Exception","========"+e.getMessage());
            e.printStackTrace();

        }


    }

    public static void changeProgressDialog(String content) {
        if (sShowDialog!=null){
            sShowDialog.setContent(content);;
        }
    }

    private static AlertDialog mDialog;

    public static void cancelProgressDialog() {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing()) {

                    mDialog.dismiss();
                }
                // Clearing the reference, also for a dialog already closed, lets the next
                // showProgressDialog build a fresh dialog.
                mDialog = null;

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void clearDialog(){
        if (sShowDialog!=null&&sShowDialog.isShowing()){
            sShowDialog.dismiss();
            sShowDialog=null;
        }
    }
}
