/*
 * Shows a list of daily game entries as RecyclerView rows and opens GameDetailsWebViewActivity
 * when a row's action image is tapped. It uses the same item layout, view ids and bundle keys as
 * the seven-day adapter and differs only in taking GameMoneyDayBean entries. The constructor
 * stores the caller's list. getItemCount returns that list's size, onCreateViewHolder inflates the
 * row and builds a ViewHolder that finds its views once, and onBindViewHolder fills the views from
 * the entry and sets the click listener.
 */
package com.zalvovan.game.adapter;

import android.annotation.SuppressLint;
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
import com.zalvovan.game.model.TodayTOPModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

public class MakeTheMostMoneyTodayRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Shared by the listeners of all rows, so every tap in this list is checked against the same
     * IsNormalClick state.
     */
    private IsNormalClick click = new IsNormalClick();

    private List<TodayTOPModel.DataBean.GameMoneyDayBean> mList;

    public MakeTheMostMoneyTodayRecyclerViewAdapter(Context mContext, List<TodayTOPModel.DataBean.GameMoneyDayBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_make_the_most_money, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The icon is drawn with corners rounded to a 30-pixel radius by Glide's RoundedCorners
        // transformation.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // No branch writes the view when the value is null or empty, so the view then keeps its
        // current icon or text.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            Glide.with(mContext).load(mList.get(position).getIcon()).apply(options).into(((ViewHolder) holder).image_game_icon);
        }

        if (!TextUtils.isEmpty(mList.get(position).getName())){
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }

        if (!TextUtils.isEmpty(mList.get(position).getLabel())){
            ((ViewHolder) holder).tv_game_type_name.setText(mList.get(position).getLabel());
        }

        if (!TextUtils.isEmpty(mList.get(position).getRemark())){
            ((ViewHolder) holder).tv_game_description.setText(mList.get(position).getRemark());
        }

        if (!TextUtils.isEmpty(mList.get(position).getTotal())){
            ((ViewHolder) holder).tv_game_number.setText(mList.get(position).getTotal());
        }

        ((ViewHolder) holder).image_go_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When isNormalClick(500) returns false, the tap is ignored and no activity is
                // started.
                if (click.isNormalClick(500)){

                    Intent go_make_money = new Intent(mContext, GameDetailsWebViewActivity.class);

                    // The extras are read from mList at the position fixed when the listener was
                    // created, under the keys adId, type, id and gamePath.
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", mList.get(position).getAdId());
                    bundle.putString("type", mList.get(position).getType());
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("gamePath", mList.get(position).getGamePath());

                    go_make_money.putExtras(bundle);

                    // mContext is the Context given to the constructor; it also serves for
                    // inflation and for Glide.
                    mContext.startActivity(go_make_money);
                }


            }
        });

    }

    @Override
    public int getItemCount() {

        // mList must be non-null, as its size is read here each time the RecyclerView asks.
        return mList.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_game_icon;
        private TextView tv_game_name;
        private TextView tv_game_type_name;
        private TextView tv_game_description;
        private TextView tv_game_number;
        private ImageView image_go_make_money;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            // The six ids are looked up in item_fragment_make_the_most_money; an id missing from
            // it leaves the field null.
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            tv_game_type_name = (TextView) itemView.findViewById(R.id.tv_game_type_name);
            tv_game_description = (TextView) itemView.findViewById(R.id.tv_game_description);
            tv_game_number = (TextView) itemView.findViewById(R.id.tv_game_number);
            image_go_make_money = (ImageView) itemView.findViewById(R.id.image_go_make_money);

        }
    }

}
