/*
 * Shows a ranked list of games using item_fragment_today_top. Each row has a rounded icon, a name
 * and a total with "元" appended. Tapping the icon, not the whole row, passes the item's adId,
 * type, id and gamePath to the ListGamesClickListener set through setListGamesClick. A tap is
 * forwarded only when the adapter's single IsNormalClick instance accepts it.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.TodayTOPModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

public class SevenDaysMakeRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<TodayTOPModel.DataBean.GameMoneyWeekBean> mList;
    private Context mContext;
    /**
     * There is one instance per adapter, shared by every row, so whatever it tracks between taps
     * spans the whole list rather than a single row.
     */
    private IsNormalClick click=new IsNormalClick();
    private ListGamesClickListener listGamesClickListener;
    public SevenDaysMakeRecyclerViewAdapter(Context context, List<TodayTOPModel.DataBean.GameMoneyWeekBean> mList) {
        mContext=context;
        this.mList=mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_fragment_today_top,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RoundedCorners roundedCorners=new RoundedCorners(30);
        RequestOptions options=RequestOptions.bitmapTransform(roundedCorners);
        // Each field is written only when its value is non-empty. The three checks are
        // independent, so a row can show a name without an icon.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game_icon);
        }
        // The total is shown with the suffix appended directly, with no space. For example, "35"
        // is displayed as "35元".
        if (!TextUtils.isEmpty(mList.get(position).getTotal())){
            ((ViewHolder) holder).tv_game_number.setText(mList.get(position).getTotal()+"元");
        }
        if (!TextUtils.isEmpty(mList.get(position).getName())){
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }

        ((ViewHolder) holder).image_game_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on to the listener only when isNormalClick(500) returns true. After
                // that, the listener must also be non-null.
                if (click.isNormalClick(500)){
                    if (listGamesClickListener != null){
                        listGamesClickListener.listGamesClick(mList.get(position).getAdId(),
                                mList.get(position).getType(),
                                mList.get(position).getId(),
                                mList.get(position).getGamePath());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image_game_icon;
        TextView tv_game_number;
        TextView tv_game_name;
        public ViewHolder(View itemView) {
            super(itemView);
            image_game_icon=itemView.findViewById(R.id.image_game_icon);
            tv_game_number=itemView.findViewById(R.id.tv_game_number);
            tv_game_name=itemView.findViewById(R.id.tv_game_name);
        }
    }

    /**
     * Can be called before or after rows are bound, because the click handler reads this field
     * when the tap happens.
     */
    public void setListGamesClick(ListGamesClickListener listClickListener){
        this.listGamesClickListener = listClickListener;
    }
}
