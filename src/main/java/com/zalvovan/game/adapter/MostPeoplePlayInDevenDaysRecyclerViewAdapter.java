/*
 * Shows a list of games, each row with a rounded icon, a name, a label, a remark and a total.
 * Tapping the row's go-make-money image opens GameDetailsWebViewActivity. onCreateViewHolder
 * inflates item_fragment_most_today. onBindViewHolder copies each non-empty field of the entry
 * into its view and attaches a click listener gated by the adapter's single IsNormalClick
 * instance. The list is held by reference and getItemCount reads its size on every call, so the
 * caller must keep the list non-null.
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

public class MostPeoplePlayInDevenDaysRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TodayTOPModel.DataBean.GamersWeekBean> mList;

    /**
     * One gate is shared by every row, so its state spans all rows of this adapter.
     */
    private IsNormalClick click = new IsNormalClick();

    public MostPeoplePlayInDevenDaysRecyclerViewAdapter(Context mContext, List<TodayTOPModel.DataBean.GamersWeekBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_most_today, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The radius of 30 is in pixels, and the transform is rebuilt on every bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);


        // Each field below is written only when it is non-empty. An empty icon, name, label,
        // remark or total leaves its view as it was, which on a recycled row is the previous
        // entry's content.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())) {
            Glide.with(mContext)
                    .load(mList.get(position).getIcon())
                    .apply(options)
                    .into(((ViewHolder) holder).image_game_icon);
        }

        if (!TextUtils.isEmpty(mList.get(position).getName())) {
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }

        if (!TextUtils.isEmpty(mList.get(position).getLabel())) {
            ((ViewHolder) holder).tv_game_type_name.setText(mList.get(position).getLabel());
        }

        if (!TextUtils.isEmpty(mList.get(position).getRemark())) {
            ((ViewHolder) holder).tv_game_description.setText(mList.get(position).getRemark());
        }

        // getTotal is shown as the raw string, with no number formatting or suffix.
        if (!TextUtils.isEmpty(mList.get(position).getTotal())) {
            ((ViewHolder) holder).tv_game_number.setText(mList.get(position).getTotal());
        }

        ((ViewHolder) holder).image_go_make_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that fails isNormalClick(500) is dropped.
                if (click.isNormalClick(500)) {
                    Intent go_make_money = new Intent(mContext, GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The four extras are stored under the keys adId, type, id and gamePath.
                    // Changing a key changes what the started activity finds under that key.
                    bundle.putString("adId", mList.get(position).getAdId());
                    bundle.putString("type", mList.get(position).getType());
                    bundle.putString("id", mList.get(position).getId());
                    bundle.putString("gamePath", mList.get(position).getGamePath());
                    go_make_money.putExtras(bundle);//Bundle内容传递给意图
                    // Needs mContext to be an Activity, because the intent carries no
                    // FLAG_ACTIVITY_NEW_TASK.
                    mContext.startActivity(go_make_money);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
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
            // All six ids must exist in item_fragment_most_today, or the matching field stays
            // null.
            image_game_icon = itemView.findViewById(R.id.image_game_icon);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_game_type_name = itemView.findViewById(R.id.tv_game_type_name);
            tv_game_description = itemView.findViewById(R.id.tv_game_description);
            tv_game_number = itemView.findViewById(R.id.tv_game_number);
            image_go_make_money = itemView.findViewById(R.id.image_go_make_money);

        }
    }

}
