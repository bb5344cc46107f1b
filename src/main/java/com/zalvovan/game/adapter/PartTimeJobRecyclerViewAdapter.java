/*
 * Fills rows of a ranked list from work-income records. RecyclerView calls onCreateViewHolder to
 * inflate the row layout into a ViewHolder that caches its text views and the rank view's starting
 * colours. It then calls onBindViewHolder for each position to write the rank, time, content, 商币
 * amount and a 元 figure derived from that amount. getItemCount reports the size of the list passed
 * to the constructor, which the adapter keeps by reference rather than copying.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;
import com.zalvovan.game.model.AllIncomeListModel;

import java.math.BigDecimal;
import java.util.List;

public class PartTimeJobRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list itself, not a copy; getItemCount and every bind read it directly.
     */
    private List<AllIncomeListModel.DataBean.WorkIncomeBean> mList;

    public PartTimeJobRecyclerViewAdapter(Context context, List<AllIncomeListModel.DataBean.WorkIncomeBean> data) {
        mContext = context;
        mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_part_time_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions 0, 1 and 2 show ranks 1 to 3, each in its own colour. From position 3 on, the
        // number is set in the layout's colour.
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

        // Each text field is set to empty when its value is missing, so a recycled holder does not
        // keep text from an earlier row.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
            ((ViewHolder) holder).tv_time.setText(mList.get(position).getCreateTime());
        } else {
            ((ViewHolder) holder).tv_time.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getSpareC())) {
            ((ViewHolder) holder).tv_game_content.setText(mList.get(position).getSpareC());
        } else {
            ((ViewHolder) holder).tv_game_content.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getAmount())) {
            ((ViewHolder) holder).tv_gold.setText(mList.get(position).getAmount() + "商币");

            // The BigDecimal constructor throws NumberFormatException if the amount is not a
            // decimal number.
            BigDecimal currentProfit = new BigDecimal(mList.get(position).getAmount());
            // Converts 商币 to 元 at 0.001 each, rounded half up to two places: "1234" gives 1.234
            // and shows 1.23, while "1235" gives 1.235 and shows 1.24.
            BigDecimal rmb = currentProfit.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);

            ((ViewHolder) holder).tv_money.setText("(" + rmb + "元)");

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

        public ViewHolder(View itemView) {
            super(itemView);
            tv_game_rank = itemView.findViewById(R.id.tv_game_rank);
            // Read before any setTextColor call, so it holds the layout's own colours; binds from
            // position 3 on put them back on a holder that earlier showed a top-three colour.
            rankColors = tv_game_rank.getTextColors();
            tv_game_content = itemView.findViewById(R.id.tv_game_content);
            tv_gold = itemView.findViewById(R.id.tv_gold);
            tv_money = itemView.findViewById(R.id.tv_money);

            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }
}
