/*
 * Lists other-income records ranked by list order, showing a rank, source text, an amount in 商币
 * with its converted 元 value, and a creation time. Rows are inflated from item_fragment_video and
 * bound from OtherIncomeBean items. The first three positions get fixed rank colours, and the rest
 * restore the colour the layout gave the rank view, which each holder captures when it is built.
 * Every bind writes all five text views, using empty text or a placeholder when a field is
 * missing.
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

/**
 * 片段 游戏收入 - 其他
 */
public class OtherRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference. List order decides the rank shown, so reordering it changes every rank.
     */
    private List<AllIncomeListModel.DataBean.OtherIncomeBean> mList;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_game_rank;  //名次
        /**
         * This holds the rank view's colours as inflated, and is used to reset ranks 4 and below.
         */
        ColorStateList rankColors;  //名次在布局里的颜色
        TextView tv_game_content;  //收益来源内容
        TextView tv_gold;  //商币数量
        TextView tv_money;  //游戏金额，转成了元
        TextView tv_time;  //日期

        public ViewHolder(View itemView) {
            super(itemView);
            tv_game_rank = (TextView) itemView.findViewById(R.id.tv_game_rank);
            // This is captured before any bind calls setTextColor, so it always holds the layout's
            // own colours. That lets a row at rank 4 or lower undo a colour the reused holder got
            // at ranks 1 to 3.
            rankColors = tv_game_rank.getTextColors();
            tv_game_content = (TextView) itemView.findViewById(R.id.tv_game_content);
            tv_gold = (TextView) itemView.findViewById(R.id.tv_gold);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public OtherRecyclerViewAdapter(Context context, List<AllIncomeListModel.DataBean.OtherIncomeBean> list) {

        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The shared item_fragment_video layout is expected to contain all five view ids that
        // ViewHolder looks up.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_video, parent, false);

        return new OtherRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rank is position plus one. Ranks 1 to 3 each get their own colour, and lower ranks take
        // the colour set in the layout.
        if (position == 0) {

            ((ViewHolder) holder).tv_game_rank.setText("" + (position + 1));
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E83A2D"));
        } else if (position == 1) {

            ((ViewHolder) holder).tv_game_rank.setText("" + (position + 1));
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E8812D"));
        } else if (position == 2) {

            ((ViewHolder) holder).tv_game_rank.setText("" + (position + 1));
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#C6A212"));
        } else {

            ((ViewHolder) holder).tv_game_rank.setText("" + (position + 1));
            ((ViewHolder) holder).tv_game_rank.setTextColor(((ViewHolder) holder).rankColors);
        }

        // When the time is missing, the text is set to empty so a reused row shows no leftover
        // time.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {

            ((ViewHolder) holder).tv_time.setText(mList.get(position).getCreateTime());
        } else {

            ((ViewHolder) holder).tv_time.setText("");
        }

        // The source text comes from the spareC field as is, with a placeholder when it is empty.
        if (!TextUtils.isEmpty(mList.get(position).getSpareC())) {

            ((ViewHolder) holder).tv_game_content.setText(mList.get(position).getSpareC());
        } else {

            ((ViewHolder) holder).tv_game_content.setText("暂无具体收益来源内容");
        }

        // When the amount is empty, both the amount view and the 元 view are set to empty text.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())) {

            ((ViewHolder) holder).tv_gold.setText(mList.get(position).getAmount() + "商币");
            // BigDecimal parses the amount string exactly. Text that is not a plain number, such
            // as "12a", throws NumberFormatException.
            BigDecimal cash = new BigDecimal(mList.get(position).getAmount());   //商币数量
            // Multiplies by 0.001 and rounds half up to two decimals. For example, 1234 becomes
            // 1.234 and then 1.23, and 1235 becomes 1.235 and then 1.24, shown as (1.24元).
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_money.setText("(" + rmb + "元)");
        } else {

            ((ViewHolder) holder).tv_gold.setText("");
            ((ViewHolder) holder).tv_money.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly.
        return mList.size();
    }
}
