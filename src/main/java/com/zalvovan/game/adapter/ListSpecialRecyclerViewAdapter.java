/*
 * Lists special tasks, each with a name, expiry countdown, aim, requirement and a task-type label
 * taken from a numeric label code. The go button first passes a click-interval check shared by all
 * rows, then acts on the same code: "1" opens GameDetailsWebViewActivity with the task's
 * identifiers, and "3" shows a toast. Aim and requirement fall back to fixed placeholders when
 * empty. Name, countdown and type keep their previous text when empty or unmatched.
 */
package com.zalvovan.game.adapter;

import android.annotation.SuppressLint;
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

import com.zalvovan.game.R;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.ListSpecialModel;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.ToastUtil;

import java.util.List;

public class ListSpecialRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ListSpecialModel.DataBean> mList;

    private ListGamesClickListener listGamesClickListener;

    /**
     * One instance serves every row, so the interval check in each row's click handler shares its
     * state with all the others.
     */
    private IsNormalClick click = new IsNormalClick();

    public ListSpecialRecyclerViewAdapter(Context mContext, List<ListSpecialModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_list_special, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder) holder).tv_task_name.setText(mList.get(position).getName());
        }
        // The suffix 过期 is appended to whatever countdown string arrives.
        if (!TextUtils.isEmpty(mList.get(position).getCountdown())) {
            ((ViewHolder) holder).tv_task_time.setText(mList.get(position).getCountdown() + "过期");
        }
        // Aim and requirement always get text, using a placeholder when empty, so recycled rows
        // never keep old values here.
        if (!TextUtils.isEmpty(mList.get(position).getContent1())) {
            ((ViewHolder) holder).tv_task_aims.setText(mList.get(position).getContent1());
        } else {
            ((ViewHolder) holder).tv_task_aims.setText("暂无目标");
        }
        if (!TextUtils.isEmpty(mList.get(position).getContent2())) {
            ((ViewHolder) holder).tv_task_require.setText(mList.get(position).getContent2());
        } else {
            ((ViewHolder) holder).tv_task_require.setText("暂无要求");
        }
        // Only codes "1" and "3" set tv_task_type. Any other code leaves the old text in place.
        if (!TextUtils.isEmpty(mList.get(position).getLabel())) {
            if ("1".equals(mList.get(position).getLabel())) {
                ((ViewHolder) holder).tv_task_type.setText("超级任务");
            } else if ("3".equals(mList.get(position).getLabel())) {
                ((ViewHolder) holder).tv_task_type.setText("特殊任务");
            }
        }
        ((ViewHolder) holder).image_go_carry_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that fails the 500L interval check returns before anything else runs.
                if (!click.isNormalClick(500L)) {
                    return;
                }
                // The same label codes used when binding decide the action. An empty label, or any
                // code other than "1" and "3", does nothing.
                if (!TextUtils.isEmpty(mList.get(position).getLabel())) {
                    if ("1".equals(mList.get(position).getLabel())) {
                        // Carries the same four string extras that LatestOnlineRecyclerViewAdapter
                        // passes: adId, type, id and gamePath.
                        Intent go_carry_out = new Intent(mContext, GameDetailsWebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adId", mList.get(position).getAdId());
                        bundle.putString("type", mList.get(position).getType());
                        bundle.putString("id", mList.get(position).getId());
                        bundle.putString("gamePath", mList.get(position).getGamePath());
                        go_carry_out.putExtras(bundle);
                        mContext.startActivity(go_carry_out);
                    } else if ("3".equals(mList.get(position).getLabel())) {
                        ToastUtil.showLong("待开发");
                    }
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
     * Looks up the six views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_task_name;
        TextView tv_task_aims;
        TextView tv_task_require;
        TextView tv_task_type;

        ImageView image_go_carry_out;
        TextView tv_task_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_task_name = (TextView) itemView.findViewById(R.id.tv_task_name);
            tv_task_aims = (TextView) itemView.findViewById(R.id.tv_task_aims);
            tv_task_require = (TextView) itemView.findViewById(R.id.tv_task_require);
            tv_task_type = (TextView) itemView.findViewById(R.id.tv_task_type);
            image_go_carry_out = (ImageView) itemView.findViewById(R.id.image_go_carry_out);
            tv_task_time = (TextView) itemView.findViewById(R.id.tv_task_time);
        }
    }

    public void setListGamesClick(ListGamesClickListener _listClickListener) {
        this.listGamesClickListener = _listClickListener;
    }
}
