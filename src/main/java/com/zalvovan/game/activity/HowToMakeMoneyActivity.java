/*
 * Shows a help screen with two tabs, each a header LinearLayout paired with a content block, plus
 * six expandable text entries filled from fixed strings. Tapping a header shows its content block
 * and hides the other. It also swaps the two background drawables, so the selected header gets
 * bg_how_to_make_money and the other gets bg_how_to_make_money_1. Back closes the screen, and no
 * presenter is used.
 */
package com.zalvovan.game.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.base.BaseContract;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.view.ExpandableTextView;

public class HowToMakeMoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lin_common_problem)
    LinearLayout lin_common_problem;
    @BindView(R.id.lin_common_problem_1)
    LinearLayout lin_common_problem_1;
    @BindView(R.id.lin_make_money)
    LinearLayout lin_make_money;
    @BindView(R.id.lin_make_money_1)
    LinearLayout lin_make_money_1;

    @BindView(R.id.expandTextView)
    ExpandableTextView expandTextView;
    @BindView(R.id.expandTextView1)
    ExpandableTextView expandTextView1;
    @BindView(R.id.expandTextView2)
    ExpandableTextView expandTextView2;
    @BindView(R.id.expandTextView3)
    ExpandableTextView expandTextView3;
    @BindView(R.id.expandTextView4)
    ExpandableTextView expandTextView4;
    @BindView(R.id.expandTextView5)
    ExpandableTextView expandTextView5;

    /**
     * Each text is a heading line followed by numbered items, separated by blank lines made with
     * \n\n. The whole string goes to one ExpandableTextView.
     */
    private String try_it_out = "试玩小贴士\n\n1.常见问题\n\n2.常见问题";
    private String registered = "为什么注册了游戏但是任务界面提示未注册\n\n1.常见问题\n\n2.常见问题";
    private String game = "老游戏账号无法激活？\n\n1.常见问题\n\n2.常见问题";
    private String account = "什么是新老账号\n\n1.常见问题\n\n2.常见问题";
    private String data = "数据不更新？无法领取奖励？\n\n1.常见问题\n\n2.常见问题";
    private String authority = "如何打开应用设备权限\n\n1.常见问题\n\n2.常见问题";


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_how_to_make_money;
    }

    @Override
    protected void initView() {
        tv_title.setText("如何赚钱");
        StatusBarUtil.setStatusBarLayoutStyle3(this,false);
        StatusBarUtil.setStatusBar(this);
        ll_back.setOnClickListener(this);
        // Only the two headers are clickable. The _1 content blocks are switched from onClick, so
        // their visibility before the first tap comes from the layout.
        lin_common_problem.setOnClickListener(this);
        lin_make_money.setOnClickListener(this);

        // Each expandable view gets one fixed text, paired by field order from expandTextView
        // through expandTextView5.
        expandTextView.setText(try_it_out);
        expandTextView1.setText(registered);
        expandTextView2.setText(game);
        expandTextView3.setText(account);
        expandTextView4.setText(data);
        expandTextView5.setText(authority);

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
            // Both visibilities and both backgrounds are set on every tap, so tapping the header
            // that is already selected just reapplies the same state.
            case R.id.lin_common_problem:
                //常见问题
                lin_common_problem_1.setVisibility(View.VISIBLE);
                lin_make_money_1.setVisibility(View.GONE);
                lin_common_problem.setBackgroundResource(R.drawable.bg_how_to_make_money);
                lin_make_money.setBackgroundResource(R.drawable.bg_how_to_make_money_1);
                break;
            case R.id.lin_make_money:
                lin_make_money_1.setVisibility(View.VISIBLE);
                lin_common_problem_1.setVisibility(View.GONE);
                lin_make_money.setBackgroundResource(R.drawable.bg_how_to_make_money);
                lin_common_problem.setBackgroundResource(R.drawable.bg_how_to_make_money_1);
                break;
            default:
                break;
        }
    }
}
