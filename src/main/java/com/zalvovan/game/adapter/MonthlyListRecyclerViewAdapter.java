/*
 * Shows a ranked list of members, each row with a rank marker, a circular avatar, a nickname and
 * an amount, and opens PersonalIncomeActivity for the tapped member. onBindViewHolder first resets
 * the two rank views, then picks an image or text for the rank. It loads the avatar through Glide
 * and fills the two text fields, using fixed fallbacks when they are empty. Both the avatar and
 * the lin_method area start the same activity with the same four extras, and both pass through the
 * one IsNormalClick instance that the adapter shares across rows. The list is kept by reference,
 * and getItemCount reads its size on every call.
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

public class MonthlyListRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MoneyMakerModel.DataBean.MonthListBean> mList;

    private IsNormalClick click = new IsNormalClick();

    public MonthlyListRecyclerViewAdapter(Context mContext, List<MoneyMakerModel.DataBean.MonthListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the item_fragment_daily_list row layout, so every id looked up in ViewHolder must
        // exist there.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_daily_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        ((ViewHolder) holder).tv_ranking.setVisibility(View.GONE);
        ((ViewHolder) holder).image_ranking.setVisibility(View.VISIBLE);

        // The visibility reset just above matters for recycled rows: without it, a row that last
        // showed a text rank would keep image_ranking hidden. With a null or empty rownum, neither
        // view is changed any further, so image_ranking stays visible with whatever background it
        // last had.
        if (!TextUtils.isEmpty(mList.get(position).getRownum())) {

            // Ranks "1", "2" and "3" each get their own image. Any other value, say "7", hides the
            // image and shows the text "7" in tv_ranking. The comparison is on strings, so "01"
            // falls into the text branch.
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

        // The avatar is circle-cropped. When the avatar string is empty, no load is started and
        // image_player is left as it was.
        if (!TextUtils.isEmpty(mList.get(position).getAvatar())) {
            Glide.with(mContext)
                    .load(mList.get(position).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(((ViewHolder) holder).image_player);
        }

        // A null or empty nickname shows a fixed placeholder string, so the previous entry's name
        // does not stay on a recycled row.
        if (!TextUtils.isEmpty(mList.get(position).getNikename())) {
            ((ViewHolder) holder).tv_income.setText(mList.get(position).getNikename());
        } else {
            ((ViewHolder) holder).tv_income.setText("空");
        }

        // The amount is shown as returned with the 元 suffix appended, so "12.5" becomes "12.5元".
        // It is never parsed or formatted as a number.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())) {
            ((ViewHolder) holder).tv_learn.setText(mList.get(position).getAmount() + "元");
        } else {
            ((ViewHolder) holder).tv_learn.setText("空");
        }

        ((ViewHolder) holder).image_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This is the same shared gate that the lin_method listener below uses, so taps on
                // both areas go through one isNormalClick(500) check.
                if (click.isNormalClick(500)) {

                    Intent intent = new Intent(mContext, PersonalIncomeActivity.class);
                    Bundle bundle = new Bundle();
                    // position is the value passed to this bind and captured by the listener; it
                    // is not re-read at click time.
                    bundle.putInt("position", position);
                    bundle.putString("name", mList.get(position).getNikename());
                    bundle.putString("icon", mList.get(position).getAvatar());
                    bundle.putString("memberId", mList.get(position).getMemberId());
                    intent.putExtras(bundle);
                    // Starting the activity this way needs mContext to be an Activity, because no
                    // FLAG_ACTIVITY_NEW_TASK is added to the intent.
                    mContext.startActivity(intent);

                }

            }
        });

        ((ViewHolder) holder).lin_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click.isNormalClick(500)) {

                    // Uses the same target and extras as the avatar tap. Only the order of the
                    // putString calls differs, and that has no effect on the Bundle.
                    Intent intent = new Intent(mContext, PersonalIncomeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("icon", mList.get(position).getAvatar());
                    bundle.putString("memberId", mList.get(position).getMemberId());
                    bundle.putString("name", mList.get(position).getNikename());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * image_player and lin_method are the only two views that take taps in this row.
         */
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
