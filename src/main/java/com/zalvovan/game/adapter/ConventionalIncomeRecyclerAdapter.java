/*
 * Shows income records as rows with a date, an amount and a description taken from spareC. An
 * amount is displayed only when both the amount and its type are present, and it is converted by
 * multiplying by 0.001 and rounding to two decimals. COIN records show the raw amount with the
 * converted figure in brackets; CNY records show only the converted figure.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;
import com.zalvovan.game.model.ComprehensiveIncomeModel;

import java.math.BigDecimal;
import java.util.List;

public class ConventionalIncomeRecyclerAdapter extends RecyclerView.Adapter{
    private Context mContext;
    //列表的数据
    private List<ComprehensiveIncomeModel.DataBean.RecordsBean> mList;

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     */
    public ConventionalIncomeRecyclerAdapter(Context mContext, List<ComprehensiveIncomeModel.DataBean.RecordsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_conventional_income_list, parent, false);
        return new ConventionalIncomeRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each text is set only for non-empty values, so an empty field leaves the recycled view's
        // earlier text in place.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
            ((ViewHolder) holder).tv_data.setText(mList.get(position).getCreateTime());
        }
        // Both amount and amountType must be non-empty. new BigDecimal throws
        // NumberFormatException on non-numeric text. Example: "2500" times 0.001 is 2.500, which
        // rounds to 2.50.
        if (!TextUtils.isEmpty(mList.get(position).getAmount()) && !TextUtils.isEmpty(mList.get(position).getAmountType())) {
            //商币换算成元
            BigDecimal profit = new BigDecimal(mList.get(position).getAmount());
            profit = profit.multiply(new BigDecimal("0.001"));
            profit = profit.setScale(2, BigDecimal.ROUND_HALF_UP);

            // For the example above, COIN shows "共赚2500商币", two tabs, then "(2.50元)", while CNY
            // shows "共赚(2.50元)". Any other type leaves tv_income unchanged.
            if ("COIN".equals(mList.get(position).getAmountType())) {
                ((ViewHolder) holder).tv_income.setText("共赚" + mList.get(position).getAmount() + "商币" + "\t\t(" + profit + "元)");
            } else if ("CNY".equals(mList.get(position).getAmountType())) {
                ((ViewHolder) holder).tv_income.setText("共赚" + "(" + profit + "元)");
            }
        }
        // spareC is shown as the reward description only when it is non-empty.
        if(!TextUtils.isEmpty(mList.get(position).getSpareC())){
            ((ViewHolder) holder).tv_game_reward_description.setText(mList.get(position).getSpareC());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_data;
        TextView tv_income;
        TextView tv_game_reward_description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_income = itemView.findViewById(R.id.tv_income);
            tv_game_reward_description = itemView.findViewById(R.id.tv_game_reward_description);
        }
    }
}
