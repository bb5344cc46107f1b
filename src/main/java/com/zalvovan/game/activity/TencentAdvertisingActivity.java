package com.zalvovan.game.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvovan.game.R;
import com.zalvovan.game.model.HomeEventBusModel;
import com.zalvovan.game.utils.EventBusUtils;

/**
 * Stand-in for the second rewarded-video ad screen that HomeFragment alternates with
 * ExcitationAdvertisingActivity. The ad service is not available, so this screen plays no ad: it
 * shows a title and a close control. It reads no extras; on close it posts HomeEventBusModel("Home"),
 * which HomeFragment waits for.
 */
public class TencentAdvertisingActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_advertising_title;
    private Button btn_advertising_close;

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

        tv_advertising_title.setText("视频广告");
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
            EventBusUtils.post(new HomeEventBusModel("Home"));
        }
        finish();
    }
}
