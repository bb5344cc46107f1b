/*
 * Shows the user's invitation code and a share link rendered as a QR code, and opens a share
 * dialog on tap. On start it reads uid, avatar and user name from shared preferences, starts a
 * background download of the avatar into the volatile bitmap field, and asks the presenter for the
 * recommend code. On success the Base64 of the returned code is appended to url, which is then
 * shown as text and as a QR image. A tap on image_url shares url, with the avatar scaled to 80x80
 * if it has already arrived, or with no image if not.
 */
package com.zalvovan.game.activity.goInvite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.model.GoInviteModel;
import com.zalvovan.game.utils.CreatQrCodeUtil;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.NetProgressBar;
import com.zalvovan.game.utils.PhoneInformation;
import com.zalvovan.game.utils.ShareDialog;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class GoInviteActivity extends BaseActivity<GoInvitePersenter> implements GoInviteContract.View, View.OnClickListener {

    @BindView(R.id.tv_invitation_code)
    TextView tv_invitation_code;
    @BindView(R.id.image_code)
    ImageView image_code;
    @BindView(R.id.image_url)
    ImageView image_url;
    @BindView(R.id.tv_url)
    TextView tv_url;

    private String userName;
    /**
     * A base prefix. setLoadRecommendCodeSuccess appends the encoded code to it, and onClick
     * shares whatever value it holds at tap time.
     */
    private String url = "http://share.example/fx/ys.html?app=";
    private CreatQrCodeUtil codeUtil = new CreatQrCodeUtil();
    private ShareDialog shareDialog = new ShareDialog();
    private IsNormalClick click = new IsNormalClick();
    private Bitmap createBitmap;
    private String avatar;
    private PhoneInformation phoneInformation = new PhoneInformation();
    /**
     * Volatile because the download thread in returnBitMap writes it and the UI thread reads it in
     * onClick. It stays null until decoding succeeds.
     */
    private volatile Bitmap bitmap = null;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_go_invite;
    }

    @Override
    protected GoInvitePersenter initPresenter() {
        return new GoInvitePersenter();
    }

    @Override
    protected void initView() {
        ScreenUtil();
        String uid = (String) SharedPreferencesUtils.get(GoInviteActivity.this, "uid", "");
        avatar = (String) SharedPreferencesUtils.get(GoInviteActivity.this, "avatar", "");
        if (!TextUtils.isEmpty(avatar)) {
            // The download runs on its own thread. The return value is ignored, and the result is
            // picked up later through the bitmap field.
            returnBitMap(avatar);
        }
        userName = (String) SharedPreferencesUtils.get(GoInviteActivity.this, "userName", "");
        if (!TextUtils.isEmpty(uid)) {
            // The stored uid is shown as the invitation code.
            tv_invitation_code.setText(uid + "(长按复制)");
        } else {
            tv_invitation_code.setText("暂无邀请码");
        }

        // Both the success and the error callbacks cancel this dialog.
        NetProgressBar.showProgressDialog(this);
        // Passes the version code as a string, the literal "Android" as the device type, and the
        // version name, which the presenter sends under "channel".
        mPresenter.setLoadRecommendCode(GoInviteActivity.this, String.valueOf(PhoneInformation.getVersionCode(GoInviteActivity.this)), "Android", PhoneInformation.getVersionName(GoInviteActivity.this));
        image_url.setOnClickListener(this);
    }

    private void ScreenUtil() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            View decorView = getWindow().getDecorView();
            // The layout flags let the content draw behind the status bar, which is made
            // transparent below. setStatusBarColor needs API 21, hence the version check.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_url) {
            // isNormalClick is given 500L. Taps it rejects do nothing, which keeps repeated taps
            // from opening several dialogs.
            if (click.isNormalClick(500L)) {
                // If the avatar download has not finished or has failed, bitmap is null,
                // createBitmapThumbnail returns null, and the dialog is shown without an image.
                createBitmap = createBitmapThumbnail(bitmap);
                if (createBitmap != null){
                    shareDialog.ShareDialog(GoInviteActivity.this, url, userName + "邀请您参加", "快来一边玩游戏一边赚钱吧！\n我在游商APP等你来呀~", createBitmap, "");
                    shareDialog.show();
                } else {
                    shareDialog.ShareDialog(GoInviteActivity.this, url, userName + "邀请您参加", "快来一边玩游戏一边赚钱吧！\n我在游商APP等你来呀~", null, "");
                    shareDialog.show();
                }
            }
        }
    }

    @Override
    public void setLoadRecommendCodeSuccess(GoInviteModel model) {
        NetProgressBar.cancelProgressDialog();
        if (!TextUtils.isEmpty(model.getData())) {
            // For example, data "abc" becomes "YWJj". NO_WRAP leaves out line breaks and the
            // trailing newline, so the suffix stays usable in a URL.
            url = url + Base64.encodeToString(model.getData().getBytes(), Base64.NO_WRAP);
            tv_url.setText(url);
            // The QR image encodes the full url, including the appended suffix.
            image_code.setImageBitmap(codeUtil.CreatEwmImg(url));
        }
    }

    @Override
    public void setLoadRecommendCodeError(String meg) {
        NetProgressBar.cancelProgressDialog();
        // meg can be null when it comes from the presenter's onFailure.
        ToastUtil.showLong(meg);
    }

    /**
     * 获取网络图片
     */
    public Bitmap returnBitMap(final String url) {

        // Android throws NetworkOnMainThreadException for network I/O on the main thread, so the
        // download runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed address ends the thread, and bitmap stays null.
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null if the data is not a decodable image.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }

    /**
     * 将图片缩放成80x80的缩略图
     *
     * @param bitmap 传入Bitmap对象
     * @return 缩放后的图片，传入为空时返回null
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The target is a fixed 80x80, so the aspect ratio is not kept. For example, a 160x120
        // image gets scales of 0.5 and about 0.667, giving 80x80.
        int newWidth = 80;
        int newHeight = 80;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The x and y factors are set separately. In createBitmap, passing true turns on filtering
        // for smoother scaling.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
    }
}
