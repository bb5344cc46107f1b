/*
 * Shows a ranked list of games, each row holding an icon, a total amount followed by 元, and a
 * name, inflated from item_fragment_today_top and filled from the list given at construction. A
 * tap on a row's icon is passed to the ListGamesClickListener registered through
 * setListGamesClick, along with that game's adId, type, id and gamePath. If no listener has been
 * set, taps do nothing.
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

public class MostTodaysRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so it must not be
     * null, and changes to it show only after a notify call on this adapter.
     */
    private List<TodayTOPModel.DataBean.GameMoneyDayBean> mList;
    /**
     * Stays null until setListGamesClick is called, and clicks are dropped while it is null. It
     * can be replaced, or set back to null, at any time.
     */
    private ListGamesClickListener listGamesClickListener;
    /**
     * A single guard is shared by every row, so an icon tap on any row is acted on only when
     * isNormalClick(500) returns true.
     */
    private IsNormalClick click = new IsNormalClick();

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_game_icon;
        TextView tv_game_number;
        TextView tv_game_name;

        public ViewHolder(View itemView) {
            super(itemView);
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_number = (TextView) itemView.findViewById(R.id.tv_game_number);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
        }
    }

    public MostTodaysRecyclerViewAdapter(Context context, List<TodayTOPModel.DataBean.GameMoneyDayBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_today_top,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Icons get a 30-pixel corner radius through Glide's bitmap transform. The options object
        // is rebuilt on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        if(!TextUtils.isEmpty(mList.get(position).getIcon())) {
            Glide.with(mContext).load(mList.get(position).getIcon()).apply(options).into(((ViewHolder)holder).image_game_icon);
        } else {
            // When there is no icon URL, any load still tied to this reused row is cleared, so the
            // previous game's icon is not left showing.
            Glide.with(mContext).clear(((ViewHolder)holder).image_game_icon);
        }

        // A total of "88" is shown as "88元". An empty total, like an empty name below, sets no
        // text on the view.
        if(!TextUtils.isEmpty(mList.get(position).getTotal())) {
            ((ViewHolder)holder).tv_game_number.setText(mList.get(position).getTotal() + "元");
        }

        if(!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder)holder).tv_game_name.setText(mList.get(position).getName());
        }

        ((ViewHolder)holder).image_game_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click.isNormalClick(500))
                {
                    if (listGamesClickListener != null) {

                        // Looks up the item at the position this row was bound with, and hands its
                        // four identifiers to the listener in this order.
                        listGamesClickListener.listGamesClick(mList.get(position).getAdId(),
                                mList.get(position).getType(),mList.get(position).getId(),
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

    /**
     * Registers the receiver for icon taps on every row, including rows that are already bound,
     * because the click handler reads this field at tap time.
     */
    public void setListGamesClick(ListGamesClickListener listClickListener){

        listGamesClickListener = listClickListener;
    }
}
