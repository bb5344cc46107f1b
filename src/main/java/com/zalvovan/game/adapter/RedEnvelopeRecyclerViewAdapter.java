/*
 * Shows a list of red-envelope tiles in two layouts, chosen by each item's layout string, with
 * each tile's image chosen by its status string. Statuses "0" and "1" set a drawable as the view
 * background, while status "2" loads a drawable through Glide into the image content. Because rows
 * are reused, each branch first clears what the other kind may have left. A tap on a tile whose
 * status is neither "0" nor "1" goes to the listener's hireEmployeesClick("1"), and other taps
 * show a toast asking the user to watch a video first.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.TalentMarketClickListener;
import com.zalvovan.game.model.RedEnvelopeModel;
import com.zalvovan.game.utils.ToastUtil;

import java.util.List;

public class RedEnvelopeRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<RedEnvelopeModel.DataBean.ListBean> mList;

    /**
     * These view type ids are returned by getItemViewType and matched again in onCreateViewHolder
     * and onBindViewHolder.
     */
    private final int TYPE1 = 0;
    private final int TYPE2 = 1;

    private TalentMarketClickListener talentMarketClickListener;


    public RedEnvelopeRecyclerViewAdapter(Context context, List<RedEnvelopeModel.DataBean.ListBean> list) {
        mContext = context;
        mList=list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact value "red" gives TYPE1; for example "red" gives 0, and any other string,
        // including empty, gives 1.
        if (mList.get(position).getLayout().equals("red")){
            return TYPE1;
        }else {
            return TYPE2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE1:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_red_envelope, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            // The default branch covers TYPE2 and any other id, so a holder is always returned.
            default:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_red_envelope_1, parent, false);
                viewHolder = new ViewHolder1(view1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is computed again here so that each cast matches the holder class made in
        // onCreateViewHolder for this position.
        switch (getItemViewType(position)) {
            case TYPE1:
                // For the "red" layout an empty status skips the image and the click listener
                // altogether.
                if (!TextUtils.isEmpty(mList.get(position).getStatus())){
                    // Statuses "0" and "1" clear the image that a status "2" row may have left.
                    if ("0".equals(mList.get(position).getStatus())){
                        Glide.with(mContext).clear(((ViewHolder) holder).image_icon);
                        ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.home_watching_video_to_make_money_not);
                    }
                    if ("1".equals(mList.get(position).getStatus())){
                        Glide.with(mContext).clear(((ViewHolder) holder).image_icon);
                        ((ViewHolder) holder).image_icon.setBackgroundResource(R.mipmap.home_watching_video_to_make_money_11);
                    }
                    if ("2".equals(mList.get(position).getStatus())) {
                        // Status "2" loads through Glide into the image content. Statuses "0" and
                        // "1" set the view background instead, so one they left is cleared first.
                        ((ViewHolder) holder).image_icon.setBackgroundResource(0);
                        Glide.with(mContext).load(R.mipmap.home_watching_video_to_make_money_2).into(((ViewHolder) holder).image_icon);
                    }

                    ((ViewHolder) holder).image_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The status is read at tap time: "2" or any value other than "0" and
                            // "1" calls the listener with "1", and nothing happens if no listener
                            // is set.
                            if(!"0".equals(mList.get(position).getStatus()) && !"1".equals(mList.get(position).getStatus())) {
                                if (talentMarketClickListener != null) {
                                    talentMarketClickListener.hireEmployeesClick("1");
                                }
                            }else {
                                ToastUtil.showLong("您暂无红包可领取！请先观看视频");
                            }
                        }
                    });
                }
                break;
            case TYPE2:
                // This layout has no empty check; the constant-first equals calls accept a null
                // status, which then matches no image branch, yet its tap still reaches the
                // listener because it is neither "0" nor "1".
                if ("0".equals(mList.get(position).getStatus())){
                    Glide.with(mContext).clear(((ViewHolder1) holder).image_icon_1);
                    ((ViewHolder1) holder).image_icon_1.setBackgroundResource(R.mipmap.home_watching_video_to_make_money_1_1);
                }
                if ("1".equals(mList.get(position).getStatus())){
                    Glide.with(mContext).clear(((ViewHolder1) holder).image_icon_1);
                    ((ViewHolder1) holder).image_icon_1.setBackgroundResource(R.mipmap.home_watching_video_to_make_money_received);
                }
                if ("2".equals(mList.get(position).getStatus())) {
                    ((ViewHolder1) holder).image_icon_1.setBackgroundResource(0);
                    Glide.with(mContext).load(R.mipmap.home_watching_video_to_make_money_3).into(((ViewHolder1) holder).image_icon_1);
                }
                ((ViewHolder1) holder).image_icon_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!"0".equals(mList.get(position).getStatus()) && !"1".equals(mList.get(position).getStatus())){
                            if (talentMarketClickListener != null) {
                                talentMarketClickListener.hireEmployeesClick("1");
                            }
                        }else {
                            ToastUtil.showLong("您暂无红包可领取！请先观看视频");
                        }
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 去雇佣listener
     */
    public void setTalentMarketrClick(TalentMarketClickListener listClickListener) {
        // If this is never set or is null, qualifying taps do nothing.
        this.talentMarketClickListener = listClickListener;
    }

    /**
     * This holder is for the "red" layout item_fragment_red_envelope.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            image_icon = itemView.findViewById(R.id.image_icon);
        }
    }

    /**
     * This holder is for every other layout value, using item_fragment_red_envelope_1.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        ImageView image_icon_1;

        public ViewHolder1(View itemView) {
            super(itemView);
            image_icon_1 = itemView.findViewById(R.id.image_icon_1);
        }
    }
}
