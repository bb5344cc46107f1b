/*
 * Binds each invited friend's record into a my_promote_recycler_view row: name, activation status,
 * invitation date, contributed income, finished-task count and last login day. Each field falls
 * back to a fixed placeholder when its value is null or empty, so all six views are written on
 * every bind and a reused row never keeps text from an earlier record. The list is kept by
 * reference, must not be null, and supplies the item count directly.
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
import com.zalvovan.game.model.MyPromoteModel;
import com.zalvovan.game.utils.DateUtils;
import com.zalvovan.game.utils.DoubleToString;

import java.util.Date;
import java.util.List;

/**
 * 片段：我的推广  适配器
 */
public class MyPromoteRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MyPromoteModel.DataBean> mList;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user_name;  //好友名字
        TextView tv_status;//好友状态
        TextView tv_date;//邀请日期
        TextView tv_money;//贡献收益
        TextView tv_task;//完成任务
        TextView tv_day;//最近登录的时间

        public ViewHolder(View itemView) {
            super(itemView);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_task = (TextView) itemView.findViewById(R.id.tv_task);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
        }
    }

    /**
     * The list is stored as given, so later changes to it are seen by the adapter once it is
     * notified.
     */
    public MyPromoteRecyclerAdapter(Context context, List<MyPromoteModel.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false; the RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_promote_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(!TextUtils.isEmpty(mList.get(position).getFriendName())) {
            ((ViewHolder)holder).tv_user_name.setText(mList.get(position).getFriendName());
        }else {
            ((ViewHolder)holder).tv_user_name.setText("暂无好友名字");
        }

        // Status is a string code. "0" shows 未激活, any other non-empty value shows 已激活, and null or
        // empty shows the placeholder.
        if(!TextUtils.isEmpty(mList.get(position).getFriendStatus())) {
            // The comparison is on exact text, so values such as " 0" or "00" are shown as
            // activated.
            if(("0").equals(mList.get(position).getFriendStatus())){
                ((ViewHolder)holder).tv_status.setText("未激活");
            }else {
                ((ViewHolder)holder).tv_status.setText("已激活");
            }
        }else {
            ((ViewHolder)holder).tv_status.setText("暂无好友状态");
        }

        if(!TextUtils.isEmpty(mList.get(position).getInvitationDate())) {
            // The stored time is parsed by DateUtils with the full date-time pattern, then written
            // back with only the yyyy-MM-dd pattern, which drops the time of day.
            Date date = DateUtils.getDate(mList.get(position).getInvitationDate(), "yyyy-MM-dd HH:mm:ss");
            ((ViewHolder)holder).tv_date.setText(DateUtils.getTime(date, "yyyy-MM-dd"));
        }else {
            ((ViewHolder)holder).tv_date.setText("暂无邀请日期");
        }

        // Income arrives as text and goes through Double.parseDouble, which throws
        // NumberFormatException on non-numeric text such as "abc". A value like "12.5" is parsed
        // and then handed to DoubleToString for display.
        if(!TextUtils.isEmpty(mList.get(position).getContributionIncome())) {

            // A new formatter instance is created on each bind.
            DoubleToString doubleToString = new DoubleToString();
            ((ViewHolder)holder).tv_money.setText(doubleToString.doubleToString(Double.parseDouble(mList.get(position).getContributionIncome())));
        }else {
            ((ViewHolder)holder).tv_money.setText("暂无贡献收益");
        }

        // The count is shown as the raw string from the model, with no number parsing.
        if(!TextUtils.isEmpty(mList.get(position).getFinishTaskCount())) {
            ((ViewHolder)holder).tv_task.setText(mList.get(position).getFinishTaskCount());
        }else {
            ((ViewHolder)holder).tv_task.setText("暂无完成任务");
        }

        if(!TextUtils.isEmpty(mList.get(position).getLastLoginTime())) {

            // This uses the same parse-and-reformat as the invitation date; here the empty
            // fallback is only 暂无.
            Date date = DateUtils.getDate(mList.get(position).getLastLoginTime(),"yyyy-MM-dd HH:mm:ss");
            ((ViewHolder)holder).tv_day.setText(DateUtils.getTime(date,"yyyy-MM-dd"));
        }else {

            ((ViewHolder)holder).tv_day.setText("暂无");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
