/*
 * Renders game search results. Each row shows a rounded Glide icon, the name, a type badge chosen
 * from the type code, a description and the maximum reward formatted by DoubleToString. Every
 * field is reset to empty or cleared when its value is missing, so a recycled row shows nothing
 * left over from the item it held before. Tapping anywhere on a row opens
 * GameDetailsWebViewActivity with adId, type, id and gamePath put into its extras.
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
import com.zalvovan.game.model.SearchResultModel;
import com.zalvovan.game.utils.DoubleToString;

import java.util.List;

public class SearchResultRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<SearchResultModel.DataBeanX.DataBean> mList;
    private Context mContext;

    public SearchResultRecyclerViewAdapter(Context context, List<SearchResultModel.DataBeanX.DataBean> mList) {
        this.mContext=context;
        this.mList=mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_search_result_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The value 30 is the corner radius in pixels for Glide's RoundedCorners. These options
        // are rebuilt on every bind and shared by this row's icon load only.
        RoundedCorners roundedCorners=new RoundedCorners(30);
        RequestOptions options=RequestOptions.bitmapTransform(roundedCorners);

        /**
         * 图标
         */
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            // An empty or null icon URL skips the load and clears the image view.
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game_icon);
        }else {
            // Clearing also cancels any load still pending for this view from an earlier bind, so
            // a slow earlier request cannot fill in the icon later.
            Glide.with(mContext).clear(((ViewHolder) holder).image_game_icon);
        }

        /**
         * 游戏名称
         */
        if (!TextUtils.isEmpty(mList.get(position).getName())){
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }else {
            ((ViewHolder) holder).tv_game_name.setText("");
        }

        /**
         * 类型
         */
        ((ViewHolder) holder).lin_game_type.setBackgroundResource(0);
        ((ViewHolder) holder).tv_game_type_name.setText("");
        // The badge background and label are blanked just above, before any match is tried. An
        // empty type or a code outside 1 to 4 therefore shows no badge at all. Codes are compared
        // as exact strings, so "1" matches but "01" or " 1" do not.
        if (!TextUtils.isEmpty(mList.get(position).getType())){
            // Types 3 and 4 share one background drawable and differ only in label. Any other
            // value leaves the badge empty.
            if ("1".equals(mList.get(position).getType())){
                ((ViewHolder) holder).lin_game_type.setBackgroundResource(R.drawable.bg_search_game_mobile_game);
                ((ViewHolder) holder).tv_game_type_name.setText("手游类");
            }else if ("2".equals(mList.get(position).getType())){
                ((ViewHolder) holder).lin_game_type.setBackgroundResource(R.drawable.bg_search_game_casual_game);
                ((ViewHolder) holder).tv_game_type_name.setText("休闲类");
            }else if ("3".equals(mList.get(position).getType())){
                ((ViewHolder) holder).lin_game_type.setBackgroundResource(R.drawable.bg_search_game_application_game);
                ((ViewHolder) holder).tv_game_type_name.setText("应用类");
            }else if ("4".equals(mList.get(position).getType())){
                ((ViewHolder) holder).lin_game_type.setBackgroundResource(R.drawable.bg_search_game_application_game);
                ((ViewHolder) holder).tv_game_type_name.setText("竞技类");
            }
        }

        /**
         * 简介
         */
        if (!TextUtils.isEmpty(mList.get(position).getRemark())){
            ((ViewHolder) holder).tv_game_description.setText(mList.get(position).getRemark());
        }else {
            ((ViewHolder) holder).tv_game_description.setText("");
        }

        /**
         * 最大回报
         */
        if (!TextUtils.isEmpty(mList.get(position).getMaxProfit())){
            // The maximum profit arrives as text and is parsed as a double before formatting. For
            // example, "12.5" becomes 12.5 and is then passed to DoubleToString. Text that is not
            // a number makes Double.parseDouble throw NumberFormatException during the bind.
            DoubleToString doubleToString=new DoubleToString();
            ((ViewHolder) holder).tv_game_reward.setText(doubleToString.doubleToString(Double.parseDouble(mList.get(position).getMaxProfit())));
        }else {
            ((ViewHolder) holder).tv_game_reward.setText("");
        }

        ((ViewHolder) holder).lin_search_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are read from the item at the position captured when the row was
                // bound. A getter that returns null stores a null string under its key.
                Intent search_game=new Intent(mContext, GameDetailsWebViewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("adId",mList.get(position).getAdId());
                bundle.putString("type",mList.get(position).getType());
                bundle.putString("id",mList.get(position).getId());
                bundle.putString("gamePath",mList.get(position).getGamePath());
                search_game.putExtras(bundle);
                mContext.startActivity(search_game);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the seven views that a bind writes to, each found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image_game_icon;
        TextView tv_game_name;
        LinearLayout lin_game_type;
        TextView tv_game_type_name;
        TextView tv_game_description;
        TextView tv_game_reward;
        LinearLayout lin_search_game;
        public ViewHolder(View itemView) {
            super(itemView);
            image_game_icon=itemView.findViewById(R.id.image_game_icon);
            tv_game_name=itemView.findViewById(R.id.tv_game_name);
            lin_game_type=itemView.findViewById(R.id.lin_game_type);
            tv_game_type_name=itemView.findViewById(R.id.tv_game_type_name);
            tv_game_description=itemView.findViewById(R.id.tv_game_description);
            tv_game_reward=itemView.findViewById(R.id.tv_game_reward);
            lin_search_game=itemView.findViewById(R.id.lin_search_game);
        }
    }
}
