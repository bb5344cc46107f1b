package com.zalvovan.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvovan.game.R;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.SharedPreferencesUtils;

/**
 * Stand-in for the rewarded-video ad screen. The ad service is not available, so this screen plays
 * no ad: it shows a title and a close control, and on close reports the way its callers expect.
 * <p>
 * Extra "type": "member" (MemberActivity) stores the reward under "rewardAmount" and "rewardName";
 * MemberActivity reads both when it resumes and reports them with the watch. No ad was watched, so
 * both are stored empty. Any other value ("" from HomeFragment and WithdrawActivity) posts
 * HomeEventBusModel("Home").
 */
public class ExcitationAdvertisingActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_advertising_title;
    private Button btn_advertising_close;

    private String type = "";
    /**
     * The close is reported once, whether it comes from the button or from back.
     */
    private boolean reported = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);
        tv_advertising_title = findViewById(R.id.tv_advertising_title);
        btn_advertising_close = findViewById(R.id.btn_advertising_close);

        if (getIntent().getExtras() != null) {
            String extraType = getIntent().getExtras().getString("type");
            if (extraType != null) {
                type = extraType;
            }
        }

        tv_advertising_title.setText("激励视频");
        btn_advertising_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_advertising_close) {
            close();
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (!reported) {
            reported = true;
            if ("member".equals(type)) {
                // No ad was played, so there is no reward to hand back.
                SharedPreferencesUtils.put(this, "rewardAmount", "");
                SharedPreferencesUtils.put(this, "rewardName", "");
            } else {
                EventBusUtils.post(new HomeEventBusModel("Home"));
            }
        }
        finish();
    }
}
