/*
 * Fills rows of a promotion-income list from reward records. RecyclerView calls onCreateViewHolder
 * to inflate the row layout into a ViewHolder, then onBindViewHolder to write each record's time,
 * an income line and a reward description. The income line depends on amountType: COIN shows the
 * raw amount plus a 元 figure at 0.001 per unit, and CNY shows the amount rounded to two places.
 * The description depends on type and amountType together. Both text views are cleared first, so a
 * recycled row starts empty.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;
import com.zalvovan.game.model.PromoteIncomeModel;

import java.math.BigDecimal;
import java.util.List;

public class PromoteIncomeRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Kept by reference; getItemCount and every bind read it directly.
     */
    private List<PromoteIncomeModel.DataBean.RecordsBean> mList;

    public PromoteIncomeRecyclerAdapter(Context context, List<PromoteIncomeModel.DataBean.RecordsBean> data) {
        mContext = context;
        mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_conventional_income_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A missing time clears the view rather than leaving text from a recycled row.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
            ((ViewHolder) holder).tv_data.setText(mList.get(position).getCreateTime());
        } else {
            ((ViewHolder) holder).tv_data.setText("");
        }

        // Both amount and amountType must be non-empty. Amount must also parse as a decimal, or
        // the BigDecimal constructor throws NumberFormatException. An amountType other than COIN
        // or CNY leaves tv_income empty.
        ((ViewHolder) holder).tv_income.setText("");
        if (!TextUtils.isEmpty(mList.get(position).getAmount()) && !TextUtils.isEmpty(mList.get(position).getAmountType())) {

            // Built before amountType is checked, so a non-numeric amount throws here for CNY as
            // well as COIN.
            BigDecimal currentProfit = new BigDecimal(mList.get(position).getAmount());

            // A COIN amount is in 商币: amount times 0.001, rounded half up to two places. So "2500"
            // gives 2.50 and "999" gives 1.00. A CNY amount is already in 元 and is only rounded.
            BigDecimal rmb = currentProfit.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            // amountType is compared with equals on the literal, so the match is exact and
            // case-sensitive: "coin" sets nothing.
            if ("COIN".equals(mList.get(position).getAmountType())) {
                ((ViewHolder) holder).tv_income.setText("收益" + mList.get(position).getAmount() + "商币" + "\t\t" + "(" + rmb + "元)");
            } else if ("CNY".equals(mList.get(position).getAmountType())) {
                ((ViewHolder) holder).tv_income.setText("收益" + "(" + currentProfit.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
            }


        }

        // Only INVITATION_REWARD, TRY_GAME and DISTRIBUTION_REWARD set the description; any other
        // type leaves it empty.
        ((ViewHolder) holder).tv_game_reward_description.setText("");
        if (!TextUtils.isEmpty(mList.get(position).getType())) {

            if ("INVITATION_REWARD".equals(mList.get(position).getType())) {

                // The amount checks are repeated because this branch does not depend on the income
                // block above. Unlike tv_income's 元 figure for COIN, the description shows the raw
                // amount without the 0.001 conversion.
                if (!TextUtils.isEmpty(mList.get(position).getAmount()) && !TextUtils.isEmpty(mList.get(position).getAmountType())) {
                    // The nickname is joined as returned, so a null nickname appears as the text
                    // "null" through string concatenation. Any amountType other than COIN or CNY
                    // leaves the description empty.
                    if ("COIN".equals(mList.get(position).getAmountType())) {
                        ((ViewHolder) holder).tv_game_reward_description.setText("我邀请了" + mList.get(position).getMemberNickName() + "奖励了" + mList.get(position).getAmount() + "商币");
                    } else if ("CNY".equals(mList.get(position).getAmountType())) {
                        ((ViewHolder) holder).tv_game_reward_description.setText("我邀请了" + mList.get(position).getMemberNickName() + "奖励了" + mList.get(position).getAmount() + "元");
                    }
                }

            } else if ("TRY_GAME".equals(mList.get(position).getType())) {

                if (!TextUtils.isEmpty(mList.get(position).getAmount()) && !TextUtils.isEmpty(mList.get(position).getAmountType())) {
                    // The wording is the same for COIN and CNY apart from the unit: the friend's
                    // nickname in quotes, then the raw amount followed by 商币 or 元.
                    if ("COIN".equals(mList.get(position).getAmountType())) {
                        ((ViewHolder) holder).tv_game_reward_description.setText("您的好友“" + mList.get(position).getMemberNickName() + "”试玩游戏奖励了" + mList.get(position).getAmount() + "商币");
                    } else if ("CNY".equals(mList.get(position).getAmountType())) {
                        ((ViewHolder) holder).tv_game_reward_description.setText("您的好友“" + mList.get(position).getMemberNickName() + "”试玩游戏奖励了" + mList.get(position).getAmount() + "元");
                    }
                }

            } else if ("DISTRIBUTION_REWARD".equals(mList.get(position).getType())) {

                if (!TextUtils.isEmpty(mList.get(position).getAmount()) && !TextUtils.isEmpty(mList.get(position).getAmountType())) {
                    // Matches the TRY_GAME branch except for the wording, which names a rebate
                    // paid to the user; the amount is again shown unconverted.
                    if ("COIN".equals(mList.get(position).getAmountType())) {
                        ((ViewHolder) holder).tv_game_reward_description.setText("您的好友“" + mList.get(position).getMemberNickName() + "”试玩游戏返利奖励给您" + mList.get(position).getAmount() + "商币");
                    } else if ("CNY".equals(mList.get(position).getAmountType())) {
                        ((ViewHolder) holder).tv_game_reward_description.setText("您的好友“" + mList.get(position).getMemberNickName() + "”试玩游戏返利奖励给您" + mList.get(position).getAmount() + "元");
                    }
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // Reads the list size on each call, so the row count follows the list's current length.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_data;
        TextView tv_income;
        TextView tv_game_reward_description;
        TextView tv_game_reward_amount;


        /**
         * Looks up the text views once per holder, so binds avoid repeated findViewById calls.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_income = itemView.findViewById(R.id.tv_income);
            tv_game_reward_description = itemView.findViewById(R.id.tv_game_reward_description);

        }
    }
}
