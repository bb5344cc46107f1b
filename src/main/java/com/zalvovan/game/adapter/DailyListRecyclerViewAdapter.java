/*
 * Renders a daily ranking list in which each row has a rank badge, a circular avatar, a nickname
 * and an amount. Ranks "1" to "3" use image badges, and any other rank is written as text. Tapping
 * the avatar or the row container opens PersonalIncomeActivity with the entry's position,
 * nickname, avatar and memberId. A single IsNormalClick instance, called with 500, gates both
 * kinds of tap across all rows.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.personalIncome.PersonalIncomeActivity;
import com.zalvovan.game.model.MoneyMakerModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

public class DailyListRecyclerViewAdapter extends RecyclerView.Adapter {

    //数据
    private List<MoneyMakerModel.DataBean.DayListBean> mList;
    /**
     * The context inflates rows, scopes Glide loads and starts PersonalIncomeActivity, so it must
     * be able to start activities.
     */
    private Context mContext;
    //是否在规定时间内多次点击
    private IsNormalClick click = new IsNormalClick();

    /**
     * Both references are stored without copying, and the list must not be null.
     */
    public DailyListRecyclerViewAdapter(Context mContext, List<MoneyMakerModel.DataBean.DayListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_daily_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tv_ranking.setVisibility(View.GONE);
        ((ViewHolder) holder).image_ranking.setVisibility(View.VISIBLE);
        // The two lines above reset visibility to badge shown and text hidden. With an empty
        // rownum the badge stays visible but gets no new background, and the else branch swaps to
        // the text view for ranks such as "4".
        if (!TextUtils.isEmpty(mList.get(position).getRownum())) {
            if ("1".equals(mList.get(position).getRownum())) {
                ((ViewHolder) holder).image_ranking.setBackgroundResource(R.mipmap.home_page_money_make_one);
            } else if ("2".equals(mList.get(position).getRownum())) {
                ((ViewHolder) holder).image_ranking.setBackgroundResource(R.mipmap.home_page_money_make_two);
            } else if ("3".equals(mList.get(position).getRownum())) {
                ((ViewHolder) holder).image_ranking.setBackgroundResource(R.mipmap.home_page_money_make_two_3);
            } else {
                ((ViewHolder) holder).tv_ranking.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).image_ranking.setVisibility(View.GONE);
                ((ViewHolder) holder).tv_ranking.setText(mList.get(position).getRownum());
            }
        }
        // CircleCrop crops the avatar into a circle. An empty avatar starts no load and clears
        // nothing, so a recycled row keeps the image it had before.
        if (!TextUtils.isEmpty(mList.get(position).getAvatar())) {
            Glide.with(mContext)
                    .load(mList.get(position).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(((ViewHolder) holder).image_player);
        }

        // "空" is shown in place of a missing nickname so the row never keeps an earlier entry's
        // name.
        if (!TextUtils.isEmpty(mList.get(position).getNikename())) {
            ((ViewHolder) holder).tv_income.setText(mList.get(position).getNikename());
        } else {
            ((ViewHolder) holder).tv_income.setText("空");
        }
        // The amount string is shown as it comes with "元" appended and is not converted or
        // rounded.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())) {
            ((ViewHolder) holder).tv_learn.setText(mList.get(position).getAmount() + "元");
        } else {
            ((ViewHolder) holder).tv_learn.setText("空");
        }

        ((ViewHolder) holder).image_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard is shared by both listeners and every row, so a quick tap anywhere
                // after another can be refused.
                if (click.isNormalClick(500)) {
                    // The extras keys are "position", "name", "icon" and "memberId"; the activity
                    // must read these exact keys. Position is the index captured when this row was
                    // bound.
                    Intent intent = new Intent(mContext, PersonalIncomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("name", mList.get(position).getNikename());
                    bundle.putString("icon", mList.get(position).getAvatar());
                    bundle.putString("memberId", mList.get(position).getMemberId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
        ((ViewHolder) holder).lin_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This repeats the avatar handler exactly, so a tap on the row container opens the
                // same screen with the same extras.
                if (click.isNormalClick(500)) {
                    Intent intent = new Intent(mContext, PersonalIncomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("name", mList.get(position).getNikename());
                    bundle.putString("icon", mList.get(position).getAvatar());
                    bundle.putString("memberId", mList.get(position).getMemberId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so changes to the list must be followed by a notify
        // call.
        return mList.size();
    }


    /**
     * The holder resolves the six views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_player;
        ImageView image_ranking;

        TextView tv_ranking;
        TextView tv_income;
        TextView tv_learn;

        LinearLayout lin_method;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_player = itemView.findViewById(R.id.image_player);
            image_ranking = itemView.findViewById(R.id.image_ranking);
            tv_ranking = itemView.findViewById(R.id.tv_ranking);
            tv_income = itemView.findViewById(R.id.tv_income);
            tv_learn = itemView.findViewById(R.id.tv_learn);
            lin_method = itemView.findViewById(R.id.lin_method);
        }
    }
}
