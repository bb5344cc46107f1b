/*
 * Fills a ranked list of video income rows from the list given to the constructor. Each holder
 * caches its text views and the rank view's starting colour once. onBindViewHolder then sets or
 * clears each of those views for the entry at that position, so reused rows never show leftover
 * values. Amounts appear twice: the raw value with a unit label in tv_gold, and the value divided
 * by 1000 to two places in tv_money.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;
import com.zalvovan.game.model.AllIncomeListModel;

import java.math.BigDecimal;
import java.util.List;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AllIncomeListModel.DataBean.VideoIncomeBean> mList;

    /**
     * The list reference is stored as passed, so getItemCount follows the list's size at the time
     * of each call.
     */
    public VideoRecyclerViewAdapter(Context mContext, List<AllIncomeListModel.DataBean.VideoIncomeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only the first three positions get a colour; the others take the layout's colour back.
        // The rank shown is always position + 1.
        if (position == 0) {
            ((ViewHolder) holder).tv_game_rank.setText((position + 1) + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E83A2D"));
        } else if (position == 1) {
            ((ViewHolder) holder).tv_game_rank.setText((position + 1) + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E8812D"));
        } else if (position == 2) {
            ((ViewHolder) holder).tv_game_rank.setText((position + 1) + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#C6A212"));
        } else {
            ((ViewHolder) holder).tv_game_rank.setText((position + 1) + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(((ViewHolder) holder).rankColors);
        }
        // Empty or null fields are cleared, so a recycled view drops its previous text.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
            ((ViewHolder) holder).tv_time.setText(mList.get(position).getCreateTime());
        } else {
            ((ViewHolder) holder).tv_time.setText("");
        }
        // The content text comes from the entry's spareC field.
        if (!TextUtils.isEmpty(mList.get(position).getSpareC())) {
            ((ViewHolder) holder).tv_game_content.setText(mList.get(position).getSpareC());
        } else {
            ((ViewHolder) holder).tv_game_content.setText("");
        }
        // An empty amount clears both amount views together, so tv_gold and tv_money are either
        // both filled or both blank.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())) {
            ((ViewHolder) holder).tv_gold.setText(mList.get(position).getAmount()+"商币");
            BigDecimal cash = new BigDecimal(mList.get(position).getAmount());
            // Multiplying by 0.001 and rounding half up to two places turns "2000" into 2.00 and
            // "2345" into 2.35 (2.345 rounds up). An amount that is not a number makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal multiply = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_money.setText("("+multiply+"元)");
        } else {
            ((ViewHolder) holder).tv_gold.setText("");
            ((ViewHolder) holder).tv_money.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_game_rank;
        ColorStateList rankColors;
        TextView tv_game_content;
        TextView tv_gold;
        TextView tv_money;
        TextView tv_time;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_game_rank = itemView.findViewById(R.id.tv_game_rank);
            // This is captured right after inflation, before any bind sets a top-three colour, so
            // it holds the layout's colours that ranks from 4 onward put back.
            rankColors = tv_game_rank.getTextColors();
            tv_game_content = itemView.findViewById(R.id.tv_game_content);
            tv_gold = itemView.findViewById(R.id.tv_gold);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
