/*
 * Binds a list of game entries to rows built from item_fragment_mobile_game, each row showing a
 * rounded icon and a name. A tap on the row's lin_game container is passed to an optional
 * ListGamesClickListener, which receives four fields of the tapped entry. The adapter keeps the
 * caller's list by reference, so the caller must change it and then notify the adapter, and
 * getItemCount follows that list's current size.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.CasualGameModel;

import java.util.List;

public class CasualGameRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    //游戏数据
    private List<CasualGameModel.DataBeanX.DataBean> mList;
    //定义一个回调接口
    private ListGamesClickListener listGamesClickListener;

    /**
     * Both references are stored as given. mList must not be null, because getItemCount and every
     * bind call read it directly.
     */
    public CasualGameRecyclerViewAdapter(Context mContext, List<CasualGameModel.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, since RecyclerView attaches each row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_mobile_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every icon gets a 30-pixel rounded-corner transform. An empty icon URL loads nothing,
        // clears the row's earlier icon and sets a local placeholder as the background instead.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        //通过RequestOptions扩展功能
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // Glide.with(mContext) ties each request to that context's lifecycle. The clear in the
        // else branch cancels any request still pending on a recycled holder, so a late load
        // cannot overwrite the placeholder.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())) {
            Glide.with(mContext).load(mList.get(position).getIcon()).apply(options).into(((ViewHolder) holder).image_game);
        } else {
            Glide.with(mContext).clear(((ViewHolder) holder).image_game);
            ((ViewHolder) holder).image_game.setBackgroundResource(R.mipmap.home_road_scene_to_be_unlocked_2);
        }
        // The empty-name branch sets "" so that a recycled row does not keep the name of the entry
        // it showed before.
        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        } else {
            ((ViewHolder) holder).tv_game_name.setText("");
        }


        //添加点击事件
        ((ViewHolder) holder).lin_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件调用回调接口将其数据进行传递
                if (listGamesClickListener != null) {
                    // The handler captures the position passed to this bind call, then reads adId,
                    // type, id and gamePath from mList at that index when the tap happens.
                    listGamesClickListener.listGamesClick(mList.get(position).getAdId(), mList.get(position).getType(), mList.get(position).getId(), mList.get(position).getGamePath());
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Each holder looks up its three views once when it is inflated, and later binds reuse those
     * references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_game;
        TextView tv_game_name;
        LinearLayout lin_game;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_game = itemView.findViewById(R.id.image_game);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            lin_game = itemView.findViewById(R.id.lin_game);
        }
    }

    //添加点击事件的方法
    public void setListGamesClick(ListGamesClickListener listClickListener) {
        // The click handler reads this field at tap time, so a listener set here also applies to
        // rows already bound; passing null turns taps into no-ops.
        this.listGamesClickListener = listClickListener;
    }
}
