/*
 * Binds a list of games to ranking rows built from item_fragment_game_ranking. When a row's action
 * image is tapped, it opens GameDetailsWebViewActivity with that game's identifiers. The
 * constructor keeps the caller's list, and getItemCount returns its size. On each bind,
 * onBindViewHolder sets every view, either from the entry or to an empty or default value. It also
 * attaches a new click listener that reads the entry at the bound position. A
 * ListGamesClickListener can be stored through setListGamesClick.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.ListGamesModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

public class MobileGameRankingRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * A single instance serves every row's listener, so all taps in this list pass through the
     * same isNormalClick check.
     */
    private IsNormalClick click = new IsNormalClick();

    private ListGamesClickListener listGamesClickListener;

    /**
     * The list is held by reference, not copied, so changes the caller makes to it appear when
     * rows are next bound.
     */
    private List<ListGamesModel.DataBeanX.DataBean> mList;

    public MobileGameRankingRecyclerViewAdapter(Context mContext, List<ListGamesModel.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_game_ranking, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


        // RoundedCorners(30) makes Glide round the icon's corners with a 30-pixel radius; the
        // options are created again on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // Empty values clear the view, so a recycled row does not keep its earlier icon or text.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            Glide.with(mContext).load(mList.get(position).getIcon()).apply(options).into(((ViewHolder) holder).image_game_icon);
        } else {
            // Glide's clear also cancels any load still pending for this view, so a slow load
            // started for an earlier entry cannot land after the reset.
            Glide.with(mContext).clear(((ViewHolder) holder).image_game_icon);
        }

        if (!TextUtils.isEmpty(mList.get(position).getName())){
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        } else {
            ((ViewHolder) holder).tv_game_name.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getLabel())){
            ((ViewHolder) holder).tv_game_type_name.setText(mList.get(position).getLabel());
        } else {
            ((ViewHolder) holder).tv_game_type_name.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getRemark())){
            ((ViewHolder) holder).tv_game_content.setText(mList.get(position).getRemark());
        } else {
            ((ViewHolder) holder).tv_game_content.setText("");
        }

        // Both branches write text here, so this view never keeps a previous row's content.
        if (!TextUtils.isEmpty(mList.get(position).getTaskTitle())){
            ((ViewHolder) holder).tv_game_recharge.setText(mList.get(position).getTaskTitle());
        } else {
            ((ViewHolder) holder).tv_game_recharge.setText("暂无充值奖励内容");
        }

        // Only the profit is checked for emptiness, and the unit is appended as it is. A profit of
        // "50" is shown as a tab, a plus sign, a tab, then 50 followed by the unit.
        if (!TextUtils.isEmpty(mList.get(position).getTaskMaxProfit())){
            ((ViewHolder) holder).tv_game_recharge_money.setText("\t+\t" + mList.get(position).getTaskMaxProfit() + mList.get(position).getTaskUnit());
        } else {
            ((ViewHolder) holder).tv_game_recharge_money.setText("");
        }

        ((ViewHolder) holder).image_to_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The game page opens only if isNormalClick(500) returns true; on false the tap
                // has no effect.
                if (click.isNormalClick(500)){

                    Intent go_make_money = new Intent(mContext, GameDetailsWebViewActivity.class);

                    // The four values come from the entry at the position captured when this
                    // listener was created, under the keys adId, type, id and gamePath.
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", mList.get(position).getAdId());
                    bundle.putString("type", mList.get(position).getType());
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("gamePath", mList.get(position).getGamePath());

                    go_make_money.putExtras(bundle);

                    mContext.startActivity(go_make_money);

                }


            }
        });

    }


    /**
     * Stores the given listener in place of any set before; a null argument is stored as well.
     */
    public void setListGamesClick(ListGamesClickListener listClickListener) {

        this.listGamesClickListener = listClickListener;

    }

    @Override
    public int getItemCount() {

        // mList must be non-null because its size is read on every call.
        return mList.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_game_icon;
        private TextView tv_game_name;
        private TextView tv_game_type_name;
        private TextView tv_game_content;
        private TextView tv_game_recharge;
        private TextView tv_game_recharge_money;
        private ImageView image_to_make_money;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            // All seven ids must exist in item_fragment_game_ranking; findViewById returns null
            // for a missing id, and binding would then throw on that field.
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            tv_game_type_name = (TextView) itemView.findViewById(R.id.tv_game_type_name);
            tv_game_content = (TextView) itemView.findViewById(R.id.tv_game_content);
            tv_game_recharge = (TextView) itemView.findViewById(R.id.tv_game_recharge);
            tv_game_recharge_money = (TextView) itemView.findViewById(R.id.tv_game_recharge_money);
            image_to_make_money = (ImageView) itemView.findViewById(R.id.image_to_make_money);

        }
    }

}
