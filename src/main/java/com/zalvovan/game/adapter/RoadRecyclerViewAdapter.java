/*
 * Shows the road's staff list, one row per RestaurantModel.DataBean, with the same row rules as
 * the restaurant list but no guide mask. onBindViewHolder copies text fields from the bean, scales
 * total income by 0.001 to two places, formats hire price and work income through DoubleToString,
 * and then picks the hire and unlock views from the status strings. Taps on the hire and unlock
 * images report the row's character id to a TalentMarketClickListener set through
 * setTalentMarketrClick, which is checked for null at tap time.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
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
import com.zalvovan.game.listener.TalentMarketClickListener;
import com.zalvovan.game.model.RestaurantModel;
import com.zalvovan.game.utils.DoubleToString;

import java.math.BigDecimal;
import java.util.List;

/**
 *  道路-人员 adapter
 */
public class RoadRecyclerViewAdapter extends RecyclerView.Adapter{

    /**
     * Used for inflating rows and for Glide loads.
     */
    private Context mContext;
    /**
     * Held by reference; binds and getItemCount read it directly.
     */
    private List<RestaurantModel.DataBean> mList;
    private TalentMarketClickListener talentMarketClickListener;

    public RoadRecyclerViewAdapter(Context context, List<RestaurantModel.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Inflates item_road_recycler_view unattached and wraps it in a ViewHolder that caches its
     * views.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_road_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rounded avatar corners of radius 30, built fresh for each bind.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        DoubleToString doubleToString = new DoubleToString();
        // Clearing the image when there is no avatar stops a recycled row from showing an earlier
        // picture.
        if(!TextUtils.isEmpty(mList.get(position).getAvatar())){
            Glide.with(mContext).load(mList.get(position).getAvatar()).apply(options).into(((ViewHolder) holder).image_icon);
        }else {
            Glide.with(mContext).clear(((ViewHolder) holder).image_icon);
        }
        // Every text view is written on both branches so nothing carries over between recycled
        // rows.
        if(!TextUtils.isEmpty(mList.get(position).getPersonnelName())){
            ((ViewHolder) holder).tv_name.setText(mList.get(position).getPersonnelName());
        }else {
            ((ViewHolder) holder).tv_name.setText("");
        }
        if(!TextUtils.isEmpty(mList.get(position).getPersonnelType())){
            ((ViewHolder) holder).tv_position.setText(mList.get(position).getPersonnelType());
        }else {
            ((ViewHolder) holder).tv_position.setText("");
        }
        if(!TextUtils.isEmpty(mList.get(position).getPersonnelCount())){
            ((ViewHolder) holder).tv_number.setText(mList.get(position).getPersonnelCount());
        }else {
            ((ViewHolder) holder).tv_number.setText("");
        }
        // Example: "2500" times 0.001 is 2.500, rounded half up to 2.50 and shown as 2.50元.
        // Non-numeric text throws NumberFormatException from the BigDecimal constructor.
        if(!TextUtils.isEmpty(mList.get(position).getAllWorkIncome())){
            BigDecimal cash = new BigDecimal(mList.get(position).getAllWorkIncome());
            cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_money.setText(cash + "元");
        }else {
            ((ViewHolder) holder).tv_money.setText("");
        }
        // Parsed with Double.parseDouble and handed to DoubleToString; the unit 商币 is appended
        // after formatting.
        if(!TextUtils.isEmpty(mList.get(position).getEmployPrice())){
            String price = doubleToString.doubleToString(Double.parseDouble(mList.get(position).getEmployPrice()));
            ((ViewHolder) holder).tv_price.setText(price + "商币");
        }else {
            ((ViewHolder) holder).tv_price.setText("");
        }
        // Same parse and format as the hire price; an empty value leaves the income text blank
        // instead.
        if(!TextUtils.isEmpty(mList.get(position).getWorkIncome())){
            String workIncome = doubleToString.doubleToString(Double.parseDouble(mList.get(position).getWorkIncome()));
            ((ViewHolder) holder).tv_income.setText(workIncome + "商币");
        }else {
            ((ViewHolder) holder).tv_income.setText("");
        }
        if(!TextUtils.isEmpty(mList.get(position).getRemark())){
            ((ViewHolder) holder).tv_introduction.setText(mList.get(position).getRemark());
        }else {
            ((ViewHolder) holder).tv_introduction.setText("");
        }
        ((ViewHolder) holder).image_hire.setVisibility(View.GONE);
        ((ViewHolder) holder).image_unlock.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_hireable.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_unlock.setVisibility(View.GONE);
        ((ViewHolder) holder).image_unlock_1.setVisibility(View.GONE);
        // The five state views were set GONE just before, so only what this check and the next
        // turn on is shown: status "0" gives the hire button and hireable label, anything else the
        // unlock label.
        if ("0".equals(mList.get(position).getStatus())){
            ((ViewHolder) holder).tv_unlock.setVisibility(View.GONE);
            ((ViewHolder) holder).tv_hireable.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).image_hire.setVisibility(View.VISIBLE);
        }else {
            ((ViewHolder) holder).tv_unlock.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_hireable.setVisibility(View.GONE);
            ((ViewHolder) holder).image_hire.setVisibility(View.GONE);
        }
        // Unlock status "0" shows image_unlock_1 and never the tappable unlock image; otherwise
        // that image shows only for status "-1".
        if ("0".equals(mList.get(position).getUnlockStatus())){
            ((ViewHolder) holder).image_unlock_1.setVisibility(View.VISIBLE);
        }else{
            if ("-1".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).image_unlock.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).image_unlock.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(mList.get(position).getUnlockContent())){
            ((ViewHolder) holder).tv_condition.setText(mList.get(position).getUnlockContent());
        }else {
            ((ViewHolder) holder).tv_condition.setText("");
        }
        ((ViewHolder) holder).image_hire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (talentMarketClickListener != null) {
                    // Uses the position captured at bind time and reads the item again from the
                    // list when tapped.
                    talentMarketClickListener.hireEmployeesClick(mList.get(position).getCharacterId());
                }
            }
        });
        ((ViewHolder) holder).image_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (talentMarketClickListener != null) {
                    // The unlock image is only visible for status "-1" with unlock status other
                    // than "0", so only such rows can send this request.
                    talentMarketClickListener.unlockEmployeesClick(mList.get(position).getCharacterId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the shared list; there are no header or footer rows.
        return mList.size();
    }

    /**
     * Finds each row's views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image_icon, image_hire, image_unlock, image_unlock_1;
        TextView tv_unlock, tv_hireable, tv_name, tv_position, tv_introduction, tv_number, tv_money, tv_condition, tv_price, tv_income;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_icon = itemView.findViewById(R.id.image_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_hireable = itemView.findViewById(R.id.tv_hireable);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_income = itemView.findViewById(R.id.tv_income);
            tv_introduction = itemView.findViewById(R.id.tv_introduction);
            image_hire = itemView.findViewById(R.id.image_hire);
            image_unlock = itemView.findViewById(R.id.image_unlock);
            image_unlock_1 = itemView.findViewById(R.id.image_unlock_1);
            tv_condition = itemView.findViewById(R.id.tv_condition);
            tv_unlock = itemView.findViewById(R.id.tv_unlock);
        }
    }
    /**
     * Replaces any earlier listener; taps made while it is null do nothing.
     */
    public void setTalentMarketrClick(TalentMarketClickListener listClickListener){
        this.talentMarketClickListener = listClickListener;
    }
}
