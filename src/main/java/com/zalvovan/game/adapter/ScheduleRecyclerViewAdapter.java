/*
 * Shows a farm production schedule, one row per FarmInfoModel animal entry, either as a running
 * item with its time or as a finished item that can be collected. Each bind first resets the
 * picture and the state views, then branches on the status string. Status "2" shows the complete
 * label, a receive button and a finished picture chosen by the animal name; any other status loads
 * the avatar with Glide and shows the time. Tapping receive passes the row's id, remark, work
 * income and avatar to a ScheduleReceiveClickListener, gated by a shared IsNormalClick.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.ScheduleReceiveClickListener;
import com.zalvovan.game.model.FarmInfoModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

/**
 *  牧场-生产进度表 adapter
 */
public class ScheduleRecyclerViewAdapter extends RecyclerView.Adapter{

    /**
     * Used for inflating rows and for Glide loads.
     */
    private Context mContext;
    private List<FarmInfoModel.DataBean.AnimalListBean> mList;
    private ScheduleReceiveClickListener receiveClickListener;
    /**
     * One instance shared by the receive taps of every row.
     */
    private IsNormalClick click = new IsNormalClick();

    public ScheduleRecyclerViewAdapter(Context context, List<FarmInfoModel.DataBean.AnimalListBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Inflates item_schedule_recycler_view unattached and caches its views in a ViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A recycled holder starts again as the layout does: no picture, state views gone.
        Glide.with(mContext).clear(((ViewHolder) holder).image_icon);
        ((ViewHolder) holder).image_icon.setBackgroundResource(0);
        ((ViewHolder) holder).lin_time.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_complete.setVisibility(View.GONE);
        ((ViewHolder) holder).image_receive.setVisibility(View.GONE);
        // Status "2" takes the finished branch; any other value, null included, takes the time
        // branch.
        if ("2".equals(mList.get(position).getStatus())){
            ((ViewHolder) holder).tv_complete.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).image_receive.setVisibility(View.VISIBLE);
            // The finished picture is set as the background by exact name match; a name matching
            // none of the eight leaves the background at 0 as reset above.
            if ("浣熊".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_civet_cat_complete);
            }
            if ("兔子".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_rabbit_complete);
            }
            if ("小羊".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_sheep_complete);
            }
            if ("小猫".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_cat_complete);
            }
            if ("小猪".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_pig_complete);
            }
            if ("刺猬".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_hedgehog_complete);
            }
            if ("草泥马".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_alpaca_complete);
            }
            if ("小奶牛".equals(mList.get(position).getPersonnelName())){
                ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.pasture_cow_complete);
            }
            ((ViewHolder) holder).image_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs only when click.isNormalClick(500) returns true, and the
                    // listener is read at tap time.
                    if (click.isNormalClick(500)){
                        if (receiveClickListener != null) {
                            // position is the one captured at this bind; the four values are read
                            // from the list when the button is tapped.
                            receiveClickListener.receive(mList.get(position).getCharacterId(), mList.get(position).getRemark(), mList.get(position).getWorkIncome(), mList.get(position).getAvatar());
                        }
                    }
                }
            });
        }else {
            // In this branch image_receive stays GONE, so a listener left on this holder by an
            // earlier finished bind cannot be tapped.
            Glide.with(mContext).load(mList.get(position).getAvatar()).into(((ViewHolder) holder).image_icon);
            ((ViewHolder) holder).lin_time.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_time.setText(mList.get(position).getTime());
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the shared list's size.
        return mList.size();
    }

    /**
     * Caches the five views the bind touches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_time, tv_complete;
        ImageView image_icon, image_receive;
        LinearLayout lin_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_time = itemView.findViewById(R.id.lin_time);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_complete = itemView.findViewById(R.id.tv_complete);
            image_icon = itemView.findViewById(R.id.image_icon);
            image_receive = itemView.findViewById(R.id.image_receive);
        }
    }

    /**
     * Replaces any earlier listener; until one is set, receive taps do nothing.
     */
    public void setReceiveClick(ScheduleReceiveClickListener listClickListener){
        this.receiveClickListener = listClickListener;
    }
}
