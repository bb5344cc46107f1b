/*
 * Lists newly released games as rows, each with a rounded-corner icon and a name. Tapping a row
 * opens GameDetailsWebViewActivity with the game's identifiers. The list given to the constructor
 * is read on each bind and count.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.model.LatestOnlineModel;

import java.util.List;

/**
 * 最新上线
 */
public class LatestOnlineRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LatestOnlineModel.DataBean> mList;

    public LatestOnlineRecyclerViewAdapter(Context mContext, List<LatestOnlineModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_latest_online, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The radius of 30 is in pixels, the unit Glide's RoundedCorners takes. The options are
        // rebuilt on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // An empty icon URL skips the load, so the ImageView keeps whatever it last showed.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())) {
            Glide.with(mContext).load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game_icon);
        }
        // An empty name likewise leaves the previous text in place.
        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }
        ((ViewHolder) holder).lin_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. Its four values travel as string
                // extras under the keys adId, type, id and gamePath.
                Intent lin_game = new Intent(mContext, GameDetailsWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("adId", mList.get(position).getAdId());
                bundle.putString("type", mList.get(position).getType());
                bundle.putString("id", mList.get(position).getId());
                bundle.putString("gamePath", mList.get(position).getGamePath());
                lin_game.putExtras(bundle);
                // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
                // throws, so mContext is expected to be an Activity.
                mContext.startActivity(lin_game);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return mList.size();
    }

    /**
     * Looks up the icon, name and clickable container once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_game_icon;
        TextView tv_game_name;
        LinearLayout lin_game;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            lin_game = (LinearLayout) itemView.findViewById(R.id.lin_game);
        }
    }
}
