/*
 * Fills a list of withdrawal records, one row for each entry of the list given to the constructor.
 * Each holder finds its text views once and remembers tv_status's starting colour.
 * onBindViewHolder writes the record's time, status, rejection reason and remark into those views.
 * A missing time, status or remark shows the placeholder 空 rather than a blank. Each bind first
 * resets the status text, status colour and reason, so a reused row does not carry them over from
 * an earlier record.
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
import com.zalvovan.game.model.WithdrawsModel;

import java.util.List;

public class WithdrawRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<WithdrawsModel.DataBean.RecordsBean> mList;

    public WithdrawRecyclerAdapter(Context mContext, List<WithdrawsModel.DataBean.RecordsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Unlike the income adapters, this adapter shows the placeholder 空 for empty fields
        // instead of an empty string.
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())) {
            ((ViewHolder) holder).tv_data.setText(mList.get(position).getCreateTime());
        } else {
            ((ViewHolder) holder).tv_data.setText("空");
        }
        // These are separate ifs, not else-if, but the codes are exclusive, so at most one branch
        // runs. Status "1" and any code outside 0, 2, 3 and 4 leave tv_status empty, in the
        // layout's colour.
        ((ViewHolder) holder).tv_status.setText("");
        ((ViewHolder) holder).tv_status.setTextColor(((ViewHolder) holder).statusColors);
        ((ViewHolder) holder).tv_reason.setText("");
        // A null or empty status shows the placeholder. The reset just above has already cleared
        // the reason and restored the colour.
        if (!TextUtils.isEmpty(mList.get(position).getStatus())){
            if ("0".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).tv_status.setText("(审核中)\t剩余+24小时");
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#138208"));
            }
            // Statuses "2" and "3" use the same colour as "0" and differ only in their label.
            if ("2".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).tv_status.setText("(已审批)");
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#138208"));
            }
            if ("3".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).tv_status.setText("(已发放)");
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#138208"));
            }
            // Only a rejected record ("4") fills tv_reason, taken from the opinion field. It is
            // also the only status drawn in red; all the others use green.
            if ("4".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).tv_status.setText("(驳回)");
                ((ViewHolder) holder).tv_reason.setText(mList.get(position).getOpinion());
                ((ViewHolder) holder).tv_status.setTextColor(Color.parseColor("#E83A2D"));
            }
        } else {
            ((ViewHolder) holder).tv_status.setText("空");
        }
        // The remark field feeds tv_content.
        if (!TextUtils.isEmpty(mList.get(position).getRemark())) {
            ((ViewHolder) holder).tv_content.setText(mList.get(position).getRemark());
        } else {
            ((ViewHolder) holder).tv_content.setText("空");
        }
    }

    @Override
    public int getItemCount() {
        // The size is read from the stored list on every call, so changes to that list appear only
        // once RecyclerView is notified of them.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_data;
        TextView tv_status;
        ColorStateList statusColors;
        TextView tv_content;
        TextView tv_reason;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
            tv_status = itemView.findViewById(R.id.tv_status);
            // This is read before any bind recolours tv_status, so it holds the layout's own
            // colours, which the reset in onBindViewHolder puts back.
            statusColors = tv_status.getTextColors();
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_reason = itemView.findViewById(R.id.tv_reason);
        }
    }
}
