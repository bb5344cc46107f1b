/*
 * Shows a titled screen whose back control closes it and whose image, when tapped, asks the system
 * to open a chat URI through an ACTION_VIEW intent. initView sets the title and status bar styling
 * and routes both clicks to this activity's onClick, and no presenter is used.
 */
package com.zalvovan.game.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

public class ContactCustomerServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.image_contact_customer_service)
    ImageView image_contact_customer_service;

    /**
     * A single instance gates the image tap, because onClick only tries the launch when
     * isNormalClick(500) returns true.
     */
    private IsNormalClick click = new IsNormalClick();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    protected void initView() {
        tv_title.setText("联系客服");
        StatusBarUtil.setStatusBarLayoutStyle3(this,false);
        StatusBarUtil.setStatusBar(this);
        ll_back.setOnClickListener(this);
        image_contact_customer_service.setOnClickListener(this);
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.image_contact_customer_service:
                if (click.isNormalClick(500)){
                    // startActivity throws when no installed app handles the URI's scheme. The
                    // catch logs that failure and shows a long toast instead of letting the
                    // activity crash.
                    try {
                        String url="mqqwpa://im/chat?chat_type=wpa&uin=123456789";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtil.showLong("您的手机没有安装QQ，请先安装QQ！");
                    }
                }
                break;
            default:
                break;
        }
    }
}
