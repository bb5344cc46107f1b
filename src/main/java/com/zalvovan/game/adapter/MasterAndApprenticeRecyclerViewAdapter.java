/*
 * Lists income records as ranked rows. Each row shows its 1-based rank, its creation time, a
 * sentence built from the record type and the other user's nickname, and the amount in coins with
 * its yuan value. The constructor keeps the caller's list, and getItemCount returns its size.
 * onCreateViewHolder inflates item_fragment_part_time_job. The ViewHolder finds the views and
 * saves the rank's layout colours, which onBindViewHolder restores on rows past the top three.
 */
package com.zalvovan.game.adapter;

import android.annotation.SuppressLint;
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

public class MasterAndApprenticeRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<AllIncomeListModel.DataBean.RecommendIncomeBean> mList;

    public MasterAndApprenticeRecyclerViewAdapter(Context mContext, List<AllIncomeListModel.DataBean.RecommendIncomeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row layout must contain all five TextView ids that ViewHolder looks up.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_part_time_job, parent, false);

        return new ViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The rank is position plus one. The int sum happens before the string append, so position
        // 0 shows "1". Only the top three rows get their own colours; the others get the layout's.
        if (position == 0){
            ((ViewHolder) holder).tv_game_rank.setText(position + 1 + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E83A2D"));
        }else if (position == 1){
            ((ViewHolder) holder).tv_game_rank.setText(position + 1 + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E8812D"));
        }else if (position == 2){
            ((ViewHolder) holder).tv_game_rank.setText(position + 1 + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#C6A212"));
        } else {
            ((ViewHolder) holder).tv_game_rank.setText(position + 1 + "");
            ((ViewHolder) holder).tv_game_rank.setTextColor(((ViewHolder) holder).rankColors);
        }


        // A null or empty time leaves tv_time unchanged.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())){

            ((ViewHolder) holder).tv_time.setText(mList.get(position).getCreateTime());

        }

        // At most one of the three checks can match. A type other than INVITATION_REWARD, TRY_GAME
        // or DISTRIBUTION_REWARD leaves tv_game_content as it was.
        if (!TextUtils.isEmpty(mList.get(position).getType())){

            if ("INVITATION_REWARD".equals(mList.get(position).getType())){

                ((ViewHolder) holder).tv_game_content.setText("成功邀请“" + mList.get(position).getNikename() + "”并绑定好友关系获得收益");

            }

            if ("TRY_GAME".equals(mList.get(position).getType())) {

                ((ViewHolder) holder).tv_game_content.setText("“" + mList.get(position).getNikename() + "”" +  "完成了试玩游戏提供收益");
            }

            if ("DISTRIBUTION_REWARD".equals(mList.get(position).getType())){

                ((ViewHolder) holder).tv_game_content.setText("“" + mList.get(position).getNikename() + "”"  + "完成了分销任务提供收益");

            }

        }

        // new BigDecimal throws NumberFormatException when the amount string is not a decimal
        // number, so a non-empty amount must be numeric.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())){

            ((ViewHolder) holder).tv_gold.setText((mList.get(position).getAmount()) + "商币");

            // 1000 coins convert to 1 yuan
            BigDecimal cash = new BigDecimal(mList.get(position).getAmount());
            // Multiplying by 0.001 and rounding half-up to two places turns "1234" into 1.234,
            // shown as 1.23, and "1235" into 1.235, shown as 1.24.
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_money.setText("(" + rmb + "元)");

        }

    }

    @Override
    public int getItemCount() {

        // The list given to the constructor must not be null, since its size is read on every
        // call.
        return mList.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_game_rank;
        TextView tv_game_content;
        TextView tv_gold;
        TextView tv_money;
        TextView tv_time;
        // The rank's colours as the layout gives them, for the rows after the top three.
        ColorStateList rankColors;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            tv_game_rank = (TextView) itemView.findViewById(R.id.tv_game_rank);
            // The colours are read right after lookup, before any bind sets a colour, so they hold
            // the layout's value rather than a colour left by an earlier row.
            rankColors = tv_game_rank.getTextColors();
            tv_game_content = (TextView) itemView.findViewById(R.id.tv_game_content);
            tv_gold = (TextView) itemView.findViewById(R.id.tv_gold);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

}
