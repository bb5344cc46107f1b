/*
 * Binds each daily task into a row: its title, progress against a target count, reward name, a
 * remark built from the task type, and exactly one of three status panels. Taps on the go-complete
 * image and on the receive-award panel are passed to the DailyMovableClickListener given to
 * setDailyMovableClick. If no listener is set, those taps do nothing. The list given to the
 * constructor is read directly on every bind and count, so changes to it appear only after the
 * adapter is notified.
 */
package com.zalvovan.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.DailyMovableClickListener;
import com.zalvovan.game.model.DailyMovablesModel;

import java.util.List;

public class DailyMovableRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Used only to inflate rows.
     */
    private Context mContext;
    /**
     * Held by reference, not copied. Each bind and getItemCount read it again, so it must stay
     * non-null.
     */
    private List<DailyMovablesModel.DataBean.ToDayBean> mList;

    /**
     * Null until setDailyMovableClick is called. Both click handlers check it when the tap
     * happens, not when the row is bound.
     */
    private DailyMovableClickListener dailyMovableClickListener;


    public DailyMovableRecyclerAdapter(Context mContext, List<DailyMovablesModel.DataBean.ToDayBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row the right layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_movable_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions.bitmapTransform(roundedCorners);
        // Each text field is set on both branches, so a recycled row never keeps the previous
        // item's text. The title also gets a trailing tab.
        if (!TextUtils.isEmpty(mList.get(position).getTitle())) {
            ((ViewHolder) holder).tv_content.setText(mList.get(position).getTitle() + "\t");
        } else {
            ((ViewHolder) holder).tv_content.setText("");
        }
        // Progress and target count sit in two separate views. For example, progress "3" with
        // gameNum "5" reads as "3" followed by "/5".
        if (!TextUtils.isEmpty(mList.get(position).getTaskFinishProgressTate())) {
            ((ViewHolder) holder).tv_quantity.setText(mList.get(position).getTaskFinishProgressTate());
        } else {
            ((ViewHolder) holder).tv_quantity.setText("");
        }
        if (!TextUtils.isEmpty(mList.get(position).getGameNum())) {
            ((ViewHolder) holder).tv_content1.setText("/" + mList.get(position).getGameNum());
        } else {
            ((ViewHolder) holder).tv_content1.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getRewardTypeName())) {
            ((ViewHolder) holder).tv_reward_name.setText(mList.get(position).getRewardTypeName());
        } else {
            ((ViewHolder) holder).tv_reward_name.setText("");
        }
        // The type only picks the remark template, and each template inserts gameNum as its count.
        // A non-empty type that matches none of these five gets the same text as an empty type.
        if (!TextUtils.isEmpty(mList.get(position).getType())) {
            ((ViewHolder) holder).tv_remark.setText("暂无任务描述");
            // These are separate ifs over distinct strings, so at most one of them overwrites the
            // default text set just above.
            if ("TRY_GAME".equals(mList.get(position).getType())) {
                ((ViewHolder) holder).tv_remark.setText("当天试玩" + mList.get(position).getGameNum() + "个不同的游戏/应用，且每个游戏最少完成1次任务");
            }
            if ("GAME_FINISH_TASK".equals(mList.get(position).getType())) {
                ((ViewHolder) holder).tv_remark.setText("当天试玩游戏过程中完成" + mList.get(position).getGameNum() + "个任务");
            }
            if ("WATCH_AD".equals(mList.get(position).getType())) {
                ((ViewHolder) holder).tv_remark.setText("当天在任意页面观看" + mList.get(position).getGameNum() + "次视频广告（需完整观看完毕）");
            }
            if ("GET_PAID".equals(mList.get(position).getType())) {
                ((ViewHolder) holder).tv_remark.setText("当天领取" + mList.get(position).getGameNum() + "次农场报酬");
            }
            if ("HIRED_WORKERS".equals(mList.get(position).getType())) {
                ((ViewHolder) holder).tv_remark.setText("当天在首页农场中购买" + mList.get(position).getGameNum() + "个动物");
            }
        } else {
            ((ViewHolder) holder).tv_remark.setText("暂无任务描述");
        }
        ((ViewHolder) holder).lin_go_complete.setVisibility(View.GONE);
        ((ViewHolder) holder).lin_received.setVisibility(View.GONE);
        ((ViewHolder) holder).lin_receive_award.setVisibility(View.GONE);
        // All three panels were hidden just above, so a recycled row starts clean and exactly one
        // is shown. Finished and received shows lin_received. Finished but not received shows
        // lin_receive_award. Any other finish status, null included, shows lin_go_complete with
        // the reward as "*" plus its value, e.g. a reward of 20 shows "*20".
        if ("1".equals(mList.get(position).getTaskFinishStatus())) {
            if ("1".equals(mList.get(position).getReceiveStatus())) {
                ((ViewHolder) holder).lin_received.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).lin_receive_award.setVisibility(View.VISIBLE);
            }
        } else {
            ((ViewHolder) holder).lin_go_complete.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_reward.setText("*" + mList.get(position).getReward());
        }
        ((ViewHolder) holder).image_go_complete.setOnClickListener(new View.OnClickListener() {
            // position is the one captured when the row was bound. The type is forwarded only when
            // it is non-empty and a listener is set.
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mList.get(position).getType())) {
                    if (dailyMovableClickListener != null) {
                        dailyMovableClickListener.eventBusClick(mList.get(position).getType());
                    }
                }
            }
        });
        ((ViewHolder) holder).lin_receive_award.setOnClickListener(new View.OnClickListener() {
            // Forwards the item's taskFinishId. By the status check above, this panel is visible
            // only for finished tasks that are not yet received.
            @Override
            public void onClick(View v) {
                if (dailyMovableClickListener != null) {
                    dailyMovableClickListener.receiveLotteryClick(mList.get(position).getTaskFinishId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return mList.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding does no further searches. Any id
     * missing from item_daily_movable_recycler_view leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_icon;
        TextView tv_content;
        TextView tv_content1;
        TextView tv_quantity;
        LinearLayout lin_received;
        LinearLayout lin_go_complete;
        TextView tv_reward_name;
        TextView tv_reward;
        ImageView image_go_complete;
        LinearLayout lin_receive_award;
        TextView tv_remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_icon = (ImageView) itemView.findViewById(R.id.image_icon);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            lin_received = (LinearLayout) itemView.findViewById(R.id.lin_received);
            lin_go_complete = (LinearLayout) itemView.findViewById(R.id.lin_go_complete);
            tv_reward_name = (TextView) itemView.findViewById(R.id.tv_reward_name);
            tv_reward = (TextView) itemView.findViewById(R.id.tv_reward);
            image_go_complete = (ImageView) itemView.findViewById(R.id.image_go_complete);
            lin_receive_award = (LinearLayout) itemView.findViewById(R.id.lin_receive_award);
            tv_remark = (TextView) itemView.findViewById(R.id.tv_remark);
        }
    }

    /**
     * Can be called before or after the list is shown, because the handlers read the field when
     * tapped. Passing null silences both taps.
     */
    public void setDailyMovableClick(DailyMovableClickListener _listClickListener) {
        this.dailyMovableClickListener = _listClickListener;
    }
}
