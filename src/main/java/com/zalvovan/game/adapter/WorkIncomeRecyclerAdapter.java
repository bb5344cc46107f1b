/*
 * Fills a list of income and spending records from the list given to the constructor. Each holder
 * finds its views once and keeps tv_status's starting colour. onBindViewHolder writes each
 * record's time, event type name, content and amount into those views. The event type name decides
 * both the colour of tv_status and whether the amount is shown at all. Only the two names matched
 * in the code produce gold and cash text: the amount rounded to two places, and separately the
 * amount divided by 1000. A missing time, type name or content shows the placeholder 空.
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
import com.zalvovan.game.model.WorkIncomeModel;

import java.math.BigDecimal;
import java.util.List;

public class WorkIncomeRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<WorkIncomeModel.DataBean.RecordsBean> mList;

    public WorkIncomeRecyclerAdapter(Context mContext, List<WorkIncomeModel.DataBean.RecordsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_income, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
            ((ViewHolder) holder).tv_data.setText(mList.get(position).getCreateTime());
        } else {
            ((ViewHolder) holder).tv_data.setText("空");
        }
        ((ViewHolder) holder).tv_status.setTextColor(((ViewHolder) holder).statusColors);
        // The colour was restored just above, so a reused row drops any colour set for an earlier
        // record. The name itself is shown whatever its value.
        if (!TextUtils.isEmpty(mList.get(position).getEvnetTypeName())) {
            ((ViewHolder) holder).tv_status.setText(mList.get(position).getEvnetTypeName());
            // 农场支出 is drawn in green and 农场收益 in red. Any other name keeps its text in the
            // layout's colour, set above.
            if ("农场支出".equals(mList.get(position).getEvnetTypeName())) {
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#138208"));
            } else if ("农场收益".equals(mList.get(position).getEvnetTypeName())) {
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#E83A2D"));
            }
        } else {
            ((ViewHolder) holder).tv_status.setText("空");
        }
        // The spareC field feeds the content text, and an empty value shows the placeholder.
        if (!TextUtils.isEmpty(mList.get(position).getSpareC())) {
            ((ViewHolder) holder).tv_content.setText(mList.get(position).getSpareC());
        } else {
            ((ViewHolder) holder).tv_content.setText("空");
        }
        // Gold and cash stay empty unless the amount and one of the two names are there.
        ((ViewHolder) holder).tv_gold.setText("");
        ((ViewHolder) holder).tv_cash.setText("");
        // When the amount is empty, or the type name is neither of the two matched below, gold and
        // cash stay blank from the reset just above.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())) {
            // The amount is rounded half up to two places: "12.5" becomes 12.50 and "12.345"
            // becomes 12.35.
            BigDecimal currencyValue = new BigDecimal(mList.get(position).getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal cash = new BigDecimal(mList.get(position).getAmount());
            // The cash figure parses the same string again and scales it by 0.001 with half-up
            // rounding, so "2500" gives 2.50 and "1235" gives 1.24. tv_gold instead uses
            // currencyValue, the unscaled amount, so "2500" appears there as 2500.00. A
            // non-numeric amount makes the BigDecimal constructor throw NumberFormatException.
            BigDecimal multiply = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            // The name chooses both the prefix before the amount and the colour of the two views,
            // matching the colour given to tv_status earlier in this bind.
            if (!TextUtils.isEmpty(mList.get(position).getEvnetTypeName())) {
                if ("农场支出".equals(mList.get(position).getEvnetTypeName())) {
                    ((ViewHolder) holder).tv_gold.setText("支出"+currencyValue+"商币");
                    ((ViewHolder) holder).tv_cash.setText("("+multiply+"元)");
                    ((ViewHolder) holder).tv_gold.setTextColor(Color.parseColor("#138208"));
                    ((ViewHolder) holder).tv_cash.setTextColor(Color.parseColor("#138208"));
                }else if ("农场收益".equals(mList.get(position).getEvnetTypeName())){
                    ((ViewHolder) holder).tv_gold.setText("收益"+currencyValue+"商币");
                    ((ViewHolder) holder).tv_cash.setText("("+multiply+"元)");
                    ((ViewHolder) holder).tv_gold.setTextColor(Color.parseColor("#E83A2D"));
                    ((ViewHolder) holder).tv_cash.setTextColor(Color.parseColor("#E83A2D"));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_data;
        TextView tv_income;
        TextView tv_gold;
        TextView tv_status;
        ColorStateList statusColors;
        TextView tv_content;
        TextView tv_cash;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_income = itemView.findViewById(R.id.tv_income);
            tv_gold = itemView.findViewById(R.id.tv_gold);
            tv_status = itemView.findViewById(R.id.tv_status);
            // This is captured right after inflation, before any bind recolours tv_status, so it
            // holds the layout's own colours, which names other than the two matched ones keep.
            statusColors = tv_status.getTextColors();
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_cash = itemView.findViewById(R.id.tv_cash);
        }
    }
}
