/*
 * Shows a list of game entries as RecyclerView rows and opens GameDetailsWebViewActivity for the
 * row whose action image is tapped. The caller passes the list to the constructor, and
 * getItemCount reports its size. onCreateViewHolder inflates item_fragment_make_the_most_money and
 * wraps it in a ViewHolder that looks up its views once. onBindViewHolder then copies the entry at
 * the given position into those views and attaches the click listener. The adapter keeps the
 * caller's list reference, so a change to that list shows up when rows are next bound.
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

public class MakeTheMostMoneyInSevenSaysRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * One instance is shared by every row's listener, so taps on all rows in this adapter go
     * through the same isNormalClick check.
     */
    private IsNormalClick click = new IsNormalClick();

    private List<TodayTOPModel.DataBean.GameMoneyWeekBean> mList;

    public MakeTheMostMoneyInSevenSaysRecyclerViewAdapter(Context mContext, List<TodayTOPModel.DataBean.GameMoneyWeekBean> mList) {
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

        // Glide rounds the loaded icon's corners with a radius of 30 pixels; the transformation
        // and options are rebuilt on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // Each view is written only when its value is non-empty, so for a null or empty value the
        // view keeps whatever it already shows.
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

                // The activity is started only when isNormalClick(500) returns true; otherwise the
                // tap does nothing.
                if (click.isNormalClick(500)){

                    Intent go_make_money = new Intent(mContext, GameDetailsWebViewActivity.class);

                    // The four extras come from the entry at the position captured when this
                    // listener was attached, and their keys are the names the receiving activity
                    // has to look up.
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

    @Override
    public int getItemCount() {

        // The size is read from the list on every call, so the list passed to the constructor must
        // not be null.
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

            // Each id must exist in item_fragment_make_the_most_money; findViewById returns null
            // for an id the layout lacks, and binding would then throw on that field.
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            tv_game_type_name = (TextView) itemView.findViewById(R.id.tv_game_type_name);
            tv_game_description = (TextView) itemView.findViewById(R.id.tv_game_description);
            tv_game_number = (TextView) itemView.findViewById(R.id.tv_game_number);
            image_go_make_money = (ImageView) itemView.findViewById(R.id.image_go_make_money);

        }
    }

}
