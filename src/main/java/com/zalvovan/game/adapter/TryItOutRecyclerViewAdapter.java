/*
 * Fills a ranked list of game income rows, one row for each entry in the list given to the
 * constructor. onCreateViewHolder inflates each row, and the ViewHolder caches its views together
 * with the rank view's starting text colour. onBindViewHolder then writes every field of the entry
 * at that position into those views. Each bind sets or clears every view it touches, because
 * RecyclerView reuses holders and a row must not keep the previous entry's icon, text, colour or
 * type background. Amounts are shown both as given and scaled down by 1000 to two decimal places.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import com.zalvovan.game.model.AllIncomeListModel;

import java.math.BigDecimal;
import java.util.List;

public class TryItOutRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The adapter keeps the list reference it was passed, so getItemCount and each bind read
     * whatever that list holds at the time of the call.
     */
    private List<AllIncomeListModel.DataBean.GameIncomeBean> mList;
    public TryItOutRecyclerViewAdapter(Context mContext, List<AllIncomeListModel.DataBean.GameIncomeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_try_it_out,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // A new transformation with a 30 pixel corner radius is built on every bind, and every
        // icon load in this method applies it through options.
        RoundedCorners roundedCorners= new RoundedCorners(30);
        //图片圆角
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        // Positions 0 to 2 each get their own rank colour. Later positions set the text in the
        // layout's colour, so position 3 shows "4".
        if (position == 0){
            ((ViewHolder) holder).tv_game_rank.setText((position+1)+"");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E83A2D"));
        }else if (position == 1){
            ((ViewHolder) holder).tv_game_rank.setText((position+1)+"");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#E8812D"));
        }else if (position == 2){
            ((ViewHolder) holder).tv_game_rank.setText((position+1)+"");
            ((ViewHolder) holder).tv_game_rank.setTextColor(Color.parseColor("#C6A212"));
        }else {
            ((ViewHolder) holder).tv_game_rank.setText((position+1)+"");
            ((ViewHolder) holder).tv_game_rank.setTextColor(((ViewHolder) holder).rankColors);
        }

        // No load is started for an empty or null icon URL; the image view is cleared instead.
        if (!TextUtils.isEmpty(mList.get(position).getIcon())){
            // Glide ties the load to mContext and, when loading into a view, cancels any earlier
            // request for that view, so a reused row does not end up with an older entry's icon.
            Glide.with(mContext).load(mList.get(position).getIcon())
                    .apply(options).into(((ViewHolder) holder).image_game_image);
        }else {
            Glide.with(mContext).clear(((ViewHolder) holder).image_game_image);
        }
        if (!TextUtils.isEmpty(mList.get(position).getName())){
            ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getName());
        }else {
            ((ViewHolder) holder).tv_game_name.setText("");
        }
        // Types "3" and "4" share one background drawable and differ only in the label. Any other
        // code leaves both views empty.
        ((ViewHolder) holder).lin_game_type.setBackgroundResource(0);
        ((ViewHolder) holder).tv_game_type_name.setText("");
        // A null or empty type skips every branch and keeps the cleared background and label set
        // just above.
        if (!TextUtils.isEmpty(mList.get(position).getType())){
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
                ((ViewHolder) holder).tv_game_type_name.setText("其他类");
            }

        }
        if (!TextUtils.isEmpty(mList.get(position).getCreateTime())){
            ((ViewHolder) holder).tv_game_time.setText(mList.get(position).getCreateTime());
        }else {
            ((ViewHolder) holder).tv_game_time.setText("");
        }
        if (!TextUtils.isEmpty(mList.get(position).getRemark())){
            ((ViewHolder) holder).tv_game_content.setText(mList.get(position).getRemark());
        }else {
            ((ViewHolder) holder).tv_game_content.setText("");
        }
        // The amount string is shown as given and also converted. It is multiplied by 0.001 and
        // rounded half up to two places, so "1500" gives 1.50 and "1235" gives 1.24 (1.235 rounds
        // up). A string that BigDecimal cannot parse throws NumberFormatException here.
        if (!TextUtils.isEmpty(mList.get(position).getAmount())){
            BigDecimal cash = new BigDecimal(mList.get(position).getAmount());
            BigDecimal multiply = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_game_reward.setText(mList.get(position).getAmount()+"商币\t\t("+multiply+"元)");
        }else {
            ((ViewHolder) holder).tv_game_reward.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The view lookups run once per inflated row, so each bind only reads these fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_game_rank;
        ColorStateList rankColors;
        ImageView image_game_image;
        LinearLayout lin_game_type;
        TextView tv_game_type_name;
        TextView tv_game_name;
        TextView tv_game_content;
        TextView tv_game_reward;
        TextView tv_game_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_game_rank = itemView.findViewById(R.id.tv_game_rank);
            // This is read right after inflation, before any bind has recoloured the view, so it
            // holds the layout's own colours. Ranks from 4 onward restore these colours, which
            // removes a top-three colour left by an earlier bind.
            rankColors = tv_game_rank.getTextColors();
            image_game_image = itemView.findViewById(R.id.image_game_image);
            lin_game_type = itemView.findViewById(R.id.lin_game_type);
            tv_game_type_name = itemView.findViewById(R.id.tv_game_type_name);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            tv_game_content = itemView.findViewById(R.id.tv_game_content);
            tv_game_reward = itemView.findViewById(R.id.tv_game_reward);
            tv_game_time = itemView.findViewById(R.id.tv_game_time);
        }
    }
}
