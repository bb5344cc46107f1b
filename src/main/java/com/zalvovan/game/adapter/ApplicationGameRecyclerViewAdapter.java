/*
 * Builds a list of application games where each row shows a rounded icon and a name taken from the
 * list passed in. Unlike the ranking adapters, it launches nothing itself. A tap on a row's
 * container passes that item's adId, type, id and gamePath to the listener set through
 * setListGamesClick. While no listener is set, taps do nothing.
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
import com.zalvovan.game.model.ApplicationGameModel;

import java.util.List;

/**
 *  应用游戏page适配器
 */
public class ApplicationGameRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ApplicationGameModel.DataBeanX.DataBean> mList;
    /**
     * Stays null until setListGamesClick is called; onClick reads it on every tap, so it may be
     * set before or after rows are bound.
     */
    private ListGamesClickListener listGamesClickListener;

    public ApplicationGameRecyclerViewAdapter(Context mContext, List<ApplicationGameModel.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Using parent with attachToRoot false applies the RecyclerView's layout parameters and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_mobile_game, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //圆角大小
        RoundedCorners roundedCorners = new RoundedCorners(30);

        // 通过RequestOptions应用圆角变换
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // A non-empty icon URL is loaded with 30-pixel rounded corners; an empty or null one sets
        // a mipmap as the image view's background and starts no load.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game);
        }else {
            ((ViewHolder) holder).image_game.setBackgroundResource(R.mipmap.home_road_scene_to_be_unlocked_2);
        }

        // The name is written only when it is non-empty or non-null.
        if (!TextUtils.isEmpty(mList.get(position).getName())){
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }

        ((ViewHolder) holder).lin_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listGamesClickListener!=null){
                    // Arguments go in the order adId, type, id, gamePath, the same four values the
                    // ranking adapters put into their intent extras.
                    listGamesClickListener.listGamesClick(mList.get(position).getAdId(),mList.get(position).getType(),mList.get(position).getId(),mList.get(position).getGamePath());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the icon, the name and the clickable LinearLayout container found in the mobile game
     * row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView image_game;
        TextView tv_game_name;
        LinearLayout lin_game;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_game = (ImageView) itemView.findViewById(R.id.image_game);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            lin_game = (LinearLayout) itemView.findViewById(R.id.lin_game);
        }
    }

    //列表game点击事件
    public void setListGamesClick(ListGamesClickListener listClickListener) {
        // Replaces any earlier listener; passing null turns every row tap into a no-op.
        this.listGamesClickListener = listClickListener;
    }
}
