/*
 * Builds the rows of a ranked list of application games, one row per element of the list passed to
 * the constructor. The adapter keeps that list by reference, so getItemCount and every bind read
 * it as it is at that moment. onCreateViewHolder inflates the ranking row layout, and ViewHolder
 * looks up its seven views once. onBindViewHolder fills those views from the item at the bound
 * position and loads the icon through Glide with rounded corners. Tapping the row's make-money
 * image, when the shared click guard allows it, starts GameDetailsWebViewActivity with the item's
 * adId, type, id and gamePath as string extras.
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
import com.zalvovan.game.model.ApplicationGameModel;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

/**
 *  应用游戏排行适配器
 */
public class ApplicationGameRankingRecyclerViewAdapter extends RecyclerView.Adapter {

    //防止重复点击类
    private IsNormalClick click = new IsNormalClick();

    /**
     * Serves three purposes: it inflates rows, it scopes the Glide requests, and it starts the
     * details activity on a tap.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so it must not be null; after changing it, call one of this
     * adapter's notify methods so RecyclerView rebinds.
     */
    private List<ApplicationGameModel.DataBeanX.DataBean> mList;

    private ListGamesClickListener listGamesClickListener;

    public ApplicationGameRankingRecyclerViewAdapter(Context mContext, List<ApplicationGameModel.DataBeanX.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false takes the layout parameters from the RecyclerView
        // but leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_game_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //圆角大小
        RoundedCorners roundedCorners = new RoundedCorners(30);

        // 通过RequestOptions应用圆角变换
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // An empty or null icon URL starts no load for this row and clears its earlier icon.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            // The 30 given to RoundedCorners is Glide's corner radius in pixels, applied to the
            // decoded bitmap before it is shown.
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game_icon);
        }else {
            Glide.with(mContext).clear(((ViewHolder) holder).image_game_icon);
        }

        // Each text view is written in both branches so a recycled row never keeps text from an
        // earlier item; name, label and remark fall back to an empty string.
        if (!TextUtils.isEmpty(mList.get(position).getName())){//游戏名称
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }else {
            ((ViewHolder) holder).tv_game_name.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getLabel())){//游戏类型
            ((ViewHolder) holder).tv_game_type_name.setText(mList.get(position).getLabel());
        }else {
            ((ViewHolder) holder).tv_game_type_name.setText("");
        }

        if (!TextUtils.isEmpty(mList.get(position).getRemark())){//游戏内容
            ((ViewHolder) holder).tv_game_content.setText(mList.get(position).getRemark());
        }else {
            ((ViewHolder) holder).tv_game_content.setText("");
        }

        // Of all the text fields, only the task title has a visible placeholder when it is empty
        // or null.
        if (!TextUtils.isEmpty(mList.get(position).getTaskTitle())){//充值奖励内容
            ((ViewHolder) holder).tv_game_recharge.setText(mList.get(position).getTaskTitle());
        }else {
            ((ViewHolder) holder).tv_game_recharge.setText("暂无充值奖励内容");
        }

        if (!TextUtils.isEmpty(mList.get(position).getTaskMaxProfit())){//赚钱内容
            ((ViewHolder) holder).tv_game_recharge_money.setText("\t\t"+mList.get(position).getTaskMaxProfit()+mList.get(position).getTaskUnit());
        }else {
            ((ViewHolder) holder).tv_game_recharge_money.setText("");
        }

        ((ViewHolder) holder).image_to_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single IsNormalClick field is shared by every row, so this gate, called with
                // 500, applies to taps across the whole list; when it returns false the tap does
                // nothing.
                if (click.isNormalClick(500)){
                    Intent go_make_money = new Intent(mContext, GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The details activity reads these four string extras by key; a getter that
                    // returns null is stored as a null value under its key.
                    bundle.putString("adId",mList.get(position).getAdId());
                    bundle.putString("type",mList.get(position).getType());
                    bundle.putString("id",mList.get(position).getId());
                    bundle.putString("gamePath",mList.get(position).getGamePath());
                    go_make_money.putExtras(bundle);
                    mContext.startActivity(go_make_money);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the held list on each call, so the count follows that list's current
        // contents.
        return mList.size();
    }

    /**
     * Caches the row's two images and five texts so that binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView image_game_icon,image_to_make_money;
        private TextView tv_game_name,tv_game_type_name,tv_game_content,tv_game_recharge,tv_game_recharge_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_game_icon = (ImageView) itemView.findViewById(R.id.image_game_icon);
            tv_game_name = (TextView) itemView.findViewById(R.id.tv_game_name);
            tv_game_type_name = (TextView) itemView.findViewById(R.id.tv_game_type_name);
            tv_game_content = (TextView) itemView.findViewById(R.id.tv_game_content);
            tv_game_recharge = (TextView) itemView.findViewById(R.id.tv_game_recharge);
            tv_game_recharge_money = (TextView) itemView.findViewById(R.id.tv_game_recharge_money);
            image_to_make_money = (ImageView) itemView.findViewById(R.id.image_to_make_money);
        }
    }

    //列表game点击事件
    public void setListGamesClick(ListGamesClickListener listClickListener) {
        this.listGamesClickListener = listClickListener;
    }
}
