/*
 * Lists the previous day's task entries, each showing a title, a progress value over a game count,
 * and one of two status panels. Rows are inflated from item_daily_movable_next_dayrecycler_view
 * and filled from the list given at construction, and the adapter has no click handling. Both
 * status panels are hidden at the start of each bind, so the receive status decides whether
 * exactly one panel or neither is shown.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.model.DailyMovablesModel;

import java.util.List;

/**
 * 片段：每次动账（次日）
 */
public class NextDayRecyclerAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference; getItemCount reads its size, so it must not be null.
     */
    private List<DailyMovablesModel.DataBean.YesterDayBean> mList;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_icon; //头像 未做
        TextView tv_content;  //内容
        TextView tv_content1; //数量
        TextView tv_quantity; //数量
        LinearLayout lin_received;  //领取成功
        LinearLayout lin_expired;  //已过期

        public ViewHolder(View itemView) {
            super(itemView);
            image_icon = (ImageView) itemView.findViewById(R.id.image_icon);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_content1 = (TextView) itemView.findViewById(R.id.tv_content1);
            tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            lin_received = (LinearLayout) itemView.findViewById(R.id.lin_received);
            lin_expired = (LinearLayout) itemView.findViewById(R.id.lin_expired);
        }
    }

    public NextDayRecyclerAdapter(Context context, List<DailyMovablesModel.DataBean.YesterDayBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_movable_next_dayrecycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // A tab is appended after the title. An empty title sets no text.
        if(!TextUtils.isEmpty(mList.get(position).getTitle())) {
            ((ViewHolder)holder).tv_content.setText(mList.get(position).getTitle()+"\t");
        }

        if(!TextUtils.isEmpty(mList.get(position).getTaskFinishProgressTate())) {
            ((ViewHolder)holder).tv_quantity.setText(mList.get(position).getTaskFinishProgressTate());
        }

        // Works together with tv_quantity: progress "3" and a game count of "5" appear as 3 and
        // /5.
        if(!TextUtils.isEmpty(mList.get(position).getGameNum())) {
            ((ViewHolder)holder).tv_content1.setText("/"+mList.get(position).getGameNum());
        }

        ((ViewHolder)holder).lin_received.setVisibility(View.GONE);
        ((ViewHolder)holder).lin_expired.setVisibility(View.GONE);

        // Both panels were just hidden, so an empty status shows neither. "0" reveals only
        // lin_expired, and any other non-empty value, such as "1", reveals only lin_received.
        if(!TextUtils.isEmpty(mList.get(position).getReceiveStatus())) {
            if(("0").equals(mList.get(position).getReceiveStatus())) {
                ((ViewHolder)holder).lin_expired.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder)holder).lin_received.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
