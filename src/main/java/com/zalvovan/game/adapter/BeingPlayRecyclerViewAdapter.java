/*
 * Shows an in-progress list that mixes two kinds of rows. Task rows show an icon, name, countdown,
 * and trial and top-up tasks with their rewards; advertisement rows show a single image.
 * getItemViewType maps each item's layout string to TYPE1 or TYPE2, and onCreateViewHolder
 * inflates the matching layout and holder class. onBindViewHolder repeats that mapping to know
 * which holder cast is valid. Only task rows respond to taps: their start button opens
 * GameDetailsWebViewActivity with the item's ids and game path, gated by one IsNormalClick shared
 * by all rows.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.model.MakeMoneyModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

/**
 *  正在玩中适配器
 */
public class BeingPlayRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * RecyclerView pools holders by view type number, so these two values must stay distinct.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;

    //防重复点击
    private IsNormalClick click = new IsNormalClick();

    private Context mContext;
    /**
     * Held by reference, so getItemCount and every view type lookup read its current contents.
     */
    private List<MakeMoneyModel.DataBean> mList;

    public BeingPlayRecyclerViewAdapter(Context mContext, List<MakeMoneyModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the exact string "1" selects the task layout; any other value, e.g. "2" or "",
        // selects the advertisement layout. Calling equals on getLayout requires the layout value
        // to be non-null.
        if (mList.get(position).getLayout().equals("1")) {
            return TYPE1;
        } else {
            return TYPE2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any viewType other than TYPE1 falls through to the advertisement layout and ViewHolder1.
        if (viewType == TYPE1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_make_money, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_make_money_1, parent, false);
            // ViewHolder1 only finds the advertisement image, so this holder cannot be bound as a
            // task row.
            return new ViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //圆角大小
        RoundedCorners roundedCorners = new RoundedCorners(30);

        // 通过RequestOptions应用圆角变换
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // Recomputed from the same item so the cast below matches the holder class created for
        // this type; if one mapping changed without the other, the cast would throw
        // ClassCastException.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE1://赚钱任务

                // A non-empty icon gets rounded corners; an empty or null one sets a mipmap as the
                // background and starts no load.
                if (!TextUtils.isEmpty(mList.get(position).getIcon())){
                    Glide.with(mContext)
                            .load(mList.get(position).getIcon())
                            .apply(options)
                            .into(((ViewHolder) holder).image_icon);
                }else {
                    ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.home_road_scene_to_be_unlocked_2);
                }

                if (!TextUtils.isEmpty(mList.get(position).getName())){//标题名称
                    ((ViewHolder) holder).tv_name.setText(mList.get(position).getName());
                }else {
                    ((ViewHolder) holder).tv_name.setText("暂无名称");
                }

                // The countdown is shown after a "remaining" prefix; an empty countdown shows a
                // fixed zero-days text.
                if (!TextUtils.isEmpty(mList.get(position).getCountdown())){//剩余时间
                    ((ViewHolder) holder).tv_time.setText("剩余"+mList.get(position).getCountdown());
                }else {
                    ((ViewHolder) holder).tv_time.setText("剩余0天");
                }

                if (!TextUtils.isEmpty(mList.get(position).getContent1())){//试玩任务
                    ((ViewHolder) holder).tv_test.setText(mList.get(position).getContent1());
                }else {
                    ((ViewHolder) holder).tv_test.setText("暂无试玩任务");
                }

                // Rewards get a leading plus sign, e.g. profit1 "5" shows "+5". Each empty task or
                // reward shows its own placeholder, so recycled rows never keep old values.
                if (!TextUtils.isEmpty(mList.get(position).getProfit1())){//试玩奖励
                    ((ViewHolder) holder).tv_test_money.setText("+"+mList.get(position).getProfit1());
                }else {
                    ((ViewHolder) holder).tv_test_money.setText("暂无试玩奖励");
                }

                if (!TextUtils.isEmpty(mList.get(position).getContent2())){//充值任务
                    ((ViewHolder) holder).tv_top_up.setText(mList.get(position).getContent2());
                }else {
                    ((ViewHolder) holder).tv_top_up.setText("暂无充值");
                }

                if (!TextUtils.isEmpty(mList.get(position).getProfit2())){//充值奖励
                    ((ViewHolder) holder).tv_top_up_money.setText("+"+mList.get(position).getProfit2());
                }else {
                    ((ViewHolder) holder).tv_top_up_money.setText("暂无充值奖励");
                }

                ((ViewHolder) holder).image_start_task.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One IsNormalClick instance serves every task row, so the gate, called
                        // with 500, spans taps across rows; a false result ignores the tap.
                        if (click.isNormalClick(500)){
                            Intent start_task = new Intent(mContext, GameDetailsWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            // The same four string keys are used by the ranking adapters, so
                            // GameDetailsWebViewActivity receives one shape of extras from all of
                            // them.
                            bundle.putString("adId",mList.get(position).getAdId());
                            bundle.putString("type",mList.get(position).getType());
                            bundle.putString("id",mList.get(position).getId());
                            bundle.putString("gamePath",mList.get(position).getGamePath());
                            start_task.putExtras(bundle);
                            mContext.startActivity(start_task);
                        }

                    }
                });
                break;

            case TYPE2://广告

                // Advertisement rows load the icon URL with Glide's default options, so the
                // rounded corners built above apply only to task rows.
                Glide.with(mContext)
                        .load(mList.get(position).getIcon())
                        .into(((ViewHolder1) holder).image_advertising);
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Returns the live size of the held list; both row kinds count alike.
        return mList.size();
    }

    //赚钱任务
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The task row's icon and start button, and its six text views: name, time left, trial
         * task, trial reward, top-up task and top-up reward.
         */
        ImageView image_icon, image_start_task;
        TextView tv_name, tv_time,tv_test,tv_test_money,tv_top_up,tv_top_up_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image_icon = (ImageView) itemView.findViewById(R.id.image_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            tv_test = (TextView) itemView.findViewById(R.id.tv_test);
            tv_test_money = (TextView) itemView.findViewById(R.id.tv_test_money);

            tv_top_up = (TextView) itemView.findViewById(R.id.tv_top_up);
            tv_top_up_money = (TextView) itemView.findViewById(R.id.tv_top_up_money);

            image_start_task = (ImageView) itemView.findViewById(R.id.image_start_task);

        }
    }

    //广告
    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        /**
         * The advertisement row's only view; it receives the item's icon URL.
         */
        ImageView image_advertising;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);

            image_advertising = (ImageView) itemView.findViewById(R.id.image_advertising);

        }
    }
}
