/*
 * Shows a list of game entries as rows, each with a rounded icon and a name, and reports a tap on
 * a row to a listener that the host registers. The host passes in a Context and the list.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills it from the entry at that
 * position. getItemCount reads the list size on every call, so the adapter sees the caller's list
 * by reference. A tap reaches listGamesClickListener only after setListGamesClick has been called
 * and the shared IsNormalClick gate lets it through.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.ListGamesModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

public class MobileGameRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The adapter holds the caller's list reference as given. It must be non-null, because
     * getItemCount calls size() on it.
     */
    private List<ListGamesModel.DataBeanX.DataBean> mList;

    /**
     * One instance serves every row, so whatever state it keeps is shared across all rows of this
     * adapter.
     */
    private IsNormalClick click = new IsNormalClick();

    public MobileGameRecyclerViewAdapter(Context mContext, List<ListGamesModel.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_mobile_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The radius of 30 is in pixels, as Glide's RoundedCorners takes it. A new transform is
        // built on each bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // A null or empty icon URL skips the Glide load, clears the row's earlier icon and shows a
        // fixed placeholder background instead.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())) {
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game);
        } else {
            Glide.with(mContext).clear(((ViewHolder) holder).image_game);
            ((ViewHolder) holder).image_game.setBackgroundResource(R.mipmap.home_road_scene_to_be_unlocked_2);
        }

        // A null or empty name writes an empty string, so a recycled row does not keep the
        // previous entry's name.
        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        } else {
            ((ViewHolder) holder).tv_game_name.setText("");
        }

        ((ViewHolder) holder).lin_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when isNormalClick(500) returns true; otherwise the
                // tap is dropped.
                if (click.isNormalClick(500)) {
                    if (null != listGamesClickListener) {
                        // Passes the entry's adId, type, id and gamePath. These are the same four
                        // values that the other adapters here put into the game-details intent.
                        listGamesClickListener.listGamesClick(mList.get(position).getAdId(), mList.get(position).getType(), mList.get(position).getId(), mList.get(position).getGamePath());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_game;
        TextView tv_game_name;
        LinearLayout lin_game;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in item_fragment_mobile_game. Otherwise the field stays null and
            // binding fails when it is used.
            image_game = itemView.findViewById(R.id.image_game);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            lin_game = itemView.findViewById(R.id.lin_game);
        }
    }

    /**
     * This is null until setListGamesClick is called, and the null check in onClick ignores taps
     * made before then.
     */
    private ListGamesClickListener listGamesClickListener;

    public void setListGamesClick(ListGamesClickListener listClickListener) {
        // Replaces any earlier listener, and later taps go to the new one. Passing null turns tap
        // reporting off again.
        this.listGamesClickListener = listClickListener;
    }

}
