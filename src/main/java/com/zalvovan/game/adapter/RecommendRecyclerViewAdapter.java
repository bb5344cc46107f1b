/*
 * Shows a list of games as rows with a rounded icon and a name, and opens a game details screen
 * when a row is tapped. onCreateViewHolder inflates the row layout into a ViewHolder holding the
 * three views. onBindViewHolder loads the icon through Glide, sets the name and attaches a click
 * listener that packs the item's ids and path into an Intent.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.model.LatestOnlineModel;

import java.util.List;

public class RecommendRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<LatestOnlineModel.DataBean> mList;

    public RecommendRecyclerViewAdapter(Context context, List<LatestOnlineModel.DataBean> data) {
        mContext = context;
        mList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Corner radius of 30 pixels; the transform options are rebuilt on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // An empty icon starts no load and leaves the image view as it is; likewise, an empty name
        // at the next check leaves the name text unchanged.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())) {
            // Glide.with(mContext) ties the request to that context's lifecycle.
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game_icon);
        }

        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }

        ((ViewHolder) holder).lin_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads mList at click time, at the position captured when the row
                // was bound.
                Intent intent = new Intent(mContext, GameDetailsWebViewActivity.class);
                Bundle bundle = new Bundle();
                // Each of the four values goes into the Bundle under its own key; putString
                // accepts null values.
                bundle.putString("adId", mList.get(position).getAdId());
                bundle.putString("type", mList.get(position).getType());
                bundle.putString("id", mList.get(position).getId());
                bundle.putString("gamePath", mList.get(position).getGamePath());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image_game_icon;
        TextView tv_game_name;
        LinearLayout lin_game;

        public ViewHolder(View itemView) {
            super(itemView);
            image_game_icon = itemView.findViewById(R.id.image_game_icon);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            lin_game = itemView.findViewById(R.id.lin_game);
        }
    }
}
