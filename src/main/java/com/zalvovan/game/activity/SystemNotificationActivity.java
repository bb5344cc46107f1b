/*
 * Shows a notifications screen with a vertical RecyclerView backed by
 * SystemNotificationRecyclerViewAdapter, plus a back control that finishes the activity. initView
 * sets the title and status bar and attaches the layout manager and adapter. It then passes the
 * RecyclerView to RecyclerAdapterAnim.initAnim.
 */
package com.zalvovan.game.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.SystemNotificationRecyclerViewAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.model.MoneyMakerModel;
import com.zalvovan.game.utils.RecyclerAdapterAnim;
import com.zalvovan.game.utils.StatusBarUtil;

import java.util.List;

public class SystemNotificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SystemNotificationRecyclerViewAdapter adapter;
    private List<MoneyMakerModel> mList;
    private RecyclerAdapterAnim adapterAnim = new RecyclerAdapterAnim();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_system_notification;
    }

    @Override
    protected void initView() {
        tv_title.setText("系统通知");
        StatusBarUtil.setStatusBarLayoutStyle3(this,false);
        StatusBarUtil.setStatusBar(this);
        ll_back.setOnClickListener(this);

        // Vertical and not reversed, so items run from top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new SystemNotificationRecyclerViewAdapter(this,mList);
        recyclerView.setAdapter(adapter);

        // Called after setAdapter, so the animation helper gets a RecyclerView that already has
        // its layout manager and adapter.
        adapterAnim.initAnim(this,recyclerView);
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
            default:
                break;
        }
    }
}
