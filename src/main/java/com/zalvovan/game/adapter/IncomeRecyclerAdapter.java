/*
 * Shows income records grouped by day. Each adapter item is one day with a header and a body list
 * of entries, and one row holds every entry of that day. The first entry fills the row's own
 * views, and each later entry gets an inflated copy appended beneath, so the row's child count
 * grows with the body size. Each entry shows a reward label and icon by type, a member name, an
 * amount with a currency suffix, and the time of day.
 */
package com.zalvovan.game.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;
import com.zalvovan.game.model.IncomeModel;
import com.zalvovan.game.utils.DateUtils;
import com.zalvovan.game.utils.DoubleToString;
import com.zalvovan.game.utils.SharedPreferencesUtils;

import java.util.Date;
import java.util.List;

/**
 * 赚钱收益
 */
public class IncomeRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Each element is one day, and its body holds that day's entries.
     */
    private List<IncomeModel.DataBean> mList;


    public IncomeRecyclerAdapter(Context mContext, List<IncomeModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_income_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty header leaves tv_date with whatever text it already had.
        if (!TextUtils.isEmpty(mList.get(position).getHeader())) {
            ((ViewHolder) holder).tv_date.setText(mList.get(position).getHeader());
        }
        // Read from preferences on every bind. The same name goes into the row and is copied into
        // each extra entry below it.
        String username = (String) SharedPreferencesUtils.get(mContext, "userName", "");
        if (!TextUtils.isEmpty(username)) {
            ((ViewHolder) holder).tv_user_name.setText(username);
        }
        // The first entry in the body fills the row's own views; each later entry gets its own copy
        // of the row, date hidden, below it. A recycled row first drops the copies of its earlier
        // day. getBody() must not be null.
        LinearLayout day = (LinearLayout) holder.itemView;
        // The layout root must be a LinearLayout whose first three children are its own views. For
        // example, a row last bound to a 3-entry day has 5 children and loses indexes 3 and 4,
        // while a freshly inflated row removes nothing.
        day.removeViews(3, day.getChildCount() - 3);
        for (int i = 0; i < mList.get(position).getBody().size(); i++) {
            ViewHolder entry = (ViewHolder) holder;
            if (i > 0) {
                // Inflated with day as parent only to get LinearLayout params. addView attaches it
                // below.
                entry = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_income_recycler_view, day, false));
                entry.tv_date.setVisibility(View.GONE);
                entry.tv_user_name.setText(((ViewHolder) holder).tv_user_name.getText());
                day.addView(entry.itemView);
            }
            // Types other than these three leave the label and icon as they were.
            if ("INVITATION_REWARD".equals(mList.get(position).getBody().get(i).getType())) {
                entry.tv_task_name.setText("邀请奖励");
                entry.image_type.setBackgroundResource(R.mipmap.promotion_and_make_money_promotion_label);
            } else if ("TRY_GAME".equals(mList.get(position).getBody().get(i).getType())) {
                entry.tv_task_name.setText("试玩奖励");
                entry.image_type.setBackgroundResource(R.mipmap.promotion_and_make_money_demo_label);
            } else if ("DISTRIBUTION_REWARD".equals(mList.get(position).getBody().get(i).getType())) {
                entry.tv_task_name.setText("分销奖励");
                entry.image_type.setBackgroundResource(R.mipmap.promotion_and_make_money_task_label);
            }
            if (!TextUtils.isEmpty(mList.get(position).getBody().get(i).getMemberUidName())) {
                entry.tv_user_name_1.setText(mList.get(position).getBody().get(i).getMemberUidName());
            }
            // The amount must parse as a double, or parseDouble throws NumberFormatException.
            // Amount types other than COIN and CNY leave the amount view unset.
            if (!TextUtils.isEmpty(mList.get(position).getBody().get(i).getAmount())) {
                DoubleToString doubleToString = new DoubleToString();
                if (!TextUtils.isEmpty(mList.get(position).getBody().get(i).getAmountType())) {
                    if ("COIN".equals(mList.get(position).getBody().get(i).getAmountType())) {
                        entry.tv_gold_quantity.setText(doubleToString.doubleToString(Double.parseDouble(mList.get(position).getBody().get(i).getAmount())) + "商币");
                    } else if ("CNY".equals(mList.get(position).getBody().get(i).getAmountType())) {
                        entry.tv_gold_quantity.setText(doubleToString.doubleToString(Double.parseDouble(mList.get(position).getBody().get(i).getAmount())) + "元");
                    }
                }
            }


            // createTime must match the full date-time pattern, and only the hours and minutes are
            // shown.
            if (!TextUtils.isEmpty(mList.get(position).getBody().get(i).getCreateTime())) {
                Date date = DateUtils.getDate(mList.get(position).getBody().get(i).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                entry.tv_time.setText(DateUtils.getTime(date, "HH:mm"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts days, not entries.
        return mList.size();
    }

    /**
     * Also wraps each inflated copy, so the binding loop treats copies and the original row the
     * same way.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_user_name;
        TextView tv_task_name;
        TextView tv_user_name_1;
        TextView tv_gold_quantity;
        TextView tv_time;
        ImageView image_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_task_name = (TextView) itemView.findViewById(R.id.tv_task_name);
            tv_user_name_1 = (TextView) itemView.findViewById(R.id.tv_user_name_1);
            tv_gold_quantity = (TextView) itemView.findViewById(R.id.tv_gold_quantity);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            image_type = (ImageView) itemView.findViewById(R.id.image_type);
        }
    }
}
