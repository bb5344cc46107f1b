/*
 * Shows game task cards with an icon, name, countdown, earned, next and recommended rewards,
 * recommendation text and participant count, filled from NormalModel items. Apart from the icon,
 * each text view gets either the formatted model value or a fixed placeholder, so every bind
 * rewrites all of them. Tapping the continue-task image opens GameDetailsWebViewActivity directly
 * from this adapter's Context. The item's adId, type, id and gamePath are passed as string extras,
 * and one click guard object is shared by every row.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.model.NormalModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

/**
 * 普通的片段
 */
public class NormalRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference, not copied; its size is the item count, so it must not be null.
     */
    private List<NormalModel.DataBeanX.DataBean> mList;
    /**
     * A single guard serves the whole list, so a tap on any row opens the detail screen only when
     * isNormalClick(500) returns true.
     */
    private IsNormalClick click = new IsNormalClick();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_game_icon;  //游戏图标
        TextView tv_game_name; //游戏名称
        TextView tv_game_time; //游戏时间
        TextView tv_game_earned; //已赚游戏赏金
        TextView tv_game_next; //下次游戏赏金
        TextView tv_game_recommend; //推荐游戏奖励
        TextView tv_game_participate; //参与游戏人数
        TextView tv_game_recommend_content; //推荐游戏奖励的详细内容
        ImageView image_keep_on_task; //继续任务

        public ViewHolder(View itemView) {
            super(itemView);
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            tv_game_time = (TextView) itemView.findViewById(R.id.tv_game_time);
            tv_game_earned = (TextView) itemView.findViewById(R.id.tv_game_earned);
            tv_game_next = (TextView) itemView.findViewById(R.id.tv_game_next);
            tv_game_recommend = (TextView) itemView.findViewById(R.id.tv_game_recommend);
            tv_game_participate = (TextView) itemView.findViewById(R.id.tv_game_participate);
            tv_game_recommend_content = (TextView) itemView.findViewById(R.id.tv_game_recommend_content);
            image_keep_on_task = (ImageView)itemView.findViewById(R.id.image_keep_on_task);
        }
    }

    /**
     * mContext is used here both to inflate rows and to start the detail activity.
     */
    public NormalRecyclerViewAdapter(Context context, List<NormalModel.DataBeanX.DataBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated from item_fragment_normal with attachToRoot false, so the RecyclerView
        // attaches each row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_normal,parent,false);
        return new ViewHolder(view);
    }

    /**
     * position is final so the click listener below can capture it. When tapped, the listener
     * reads the item at that bound position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Icons are loaded by URL through Glide with no transformation. When the URL is empty, no
        // request is made for this row.
        if(!TextUtils.isEmpty(mList.get(position).getIcon())) {
            Glide.with(mContext).load(mList.get(position).getIcon()).into(((ViewHolder)holder).image_game_icon);
        }

        if(!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder)holder).tv_game_name.setText(mList.get(position).getName());
        }else {
            ((ViewHolder)holder).tv_game_name.setText("暂无游戏名称");
        }

        // The countdown string is appended unchanged after the 即将过期 prefix.
        if(!TextUtils.isEmpty(mList.get(position).getCountdown())) {
            ((ViewHolder)holder).tv_game_time.setText("即将过期"+mList.get(position).getCountdown());
        }else {
            ((ViewHolder)holder).tv_game_time.setText("暂无游戏剩余时间");
        }

        // Reward amounts are wrapped with tabs around a plus sign, so a profit of "5" becomes
        // "\t+\t5". The next and recommended rewards below use the same format.
        if(!TextUtils.isEmpty(mList.get(position).getProfit())) {
            ((ViewHolder)holder).tv_game_earned.setText("\t+\t"+mList.get(position).getProfit());
        }else {
            ((ViewHolder)holder).tv_game_earned.setText("暂无奖励");
        }

        if(!TextUtils.isEmpty(mList.get(position).getNextProfit())) {
            ((ViewHolder)holder).tv_game_next.setText("\t+\t"+mList.get(position).getNextProfit());
        }else {
            ((ViewHolder)holder).tv_game_next.setText("暂无奖励");
        }

        // The recommendation text is shown as given, and 暂无内容 is used when it is empty.
        if(!TextUtils.isEmpty(mList.get(position).getRecommend())) {
            ((ViewHolder)holder).tv_game_recommend_content.setText(mList.get(position).getRecommend());
        }else {
            ((ViewHolder)holder).tv_game_recommend_content.setText("暂无内容");
        }

        if(!TextUtils.isEmpty(mList.get(position).getRecommendProfit())) {
            ((ViewHolder)holder).tv_game_recommend.setText("\t+\t"+mList.get(position).getRecommendProfit());
        }else {
            ((ViewHolder)holder).tv_game_recommend.setText("暂无奖励");
        }

        // A number of "100" is displayed as (100+人参与).
        if(!TextUtils.isEmpty(mList.get(position).getNumber())) {
            ((ViewHolder)holder).tv_game_participate.setText("("+mList.get(position).getNumber()+"+人参与)");
        }else {
            ((ViewHolder)holder).tv_game_participate.setText("暂无人数参加");
        }

        ((ViewHolder)holder).image_keep_on_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(click.isNormalClick(500))
                {
                    // The intent targets GameDetailsWebViewActivity explicitly, so the screen is
                    // chosen by class rather than by action.
                    Intent keep_on_task = new Intent(mContext, GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The keys adId, type, id and gamePath are the names under which the detail
                    // screen receives these values. Null model values are stored as null.
                    bundle.putString("adId",mList.get(position).getAdId());
                    bundle.putString("type",mList.get(position).getType());
                    bundle.putString("id",mList.get(position).getId());
                    bundle.putString("gamePath",mList.get(position).getGamePath());
                    keep_on_task.putExtras(bundle);
                    // The activity is started through mContext exactly as passed to the
                    // constructor.
                    mContext.startActivity(keep_on_task);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The card count equals the list size.
        return mList.size();
    }
}
