/*
 * Fills talent-market rows from a list of personnel entries: avatar, name, type, count, total
 * income, hire price, income per work, remark and unlock condition. Two status strings decide
 * which of five state views appear on the row. The hire and unlock buttons report the entry's
 * characterId to an optional TalentMarketClickListener. Each bind hides all state views before it
 * shows the ones that apply, so recycled rows do not carry state over from an earlier entry.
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

public class ConstructionSiteRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    //定义一个回调接口
    private TalentMarketClickListener talentMarketClickListener;
    //数据
    private List<RestaurantModel.DataBean> mList;

    /**
     * Both references are kept as given. The list must not be null, because getItemCount calls
     * size() on it.
     */
    public ConstructionSiteRecyclerViewAdapter(Context mContext, List<RestaurantModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against parent but not attached, because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_construction_site_recycler_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The avatar gets 30-pixel rounded corners. When the avatar URL is empty, no image is
        // loaded and the row's earlier avatar is cleared.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        //通过RequestOptions扩展功能
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        //保留两位小数
        DoubleToString doubleToString = new DoubleToString();
        // Glide.with(mContext) scopes the load to the context. clear() also cancels a pending load
        // from the holder's previous entry.
        if (!TextUtils.isEmpty(mList.get(position).getAvatar())) {
            Glide.with(mContext).load(mList.get(position).getAvatar()).apply(options).into(((ViewHolder) holder).image_icon);
        } else {
            Glide.with(mContext).clear(((ViewHolder) holder).image_icon);
        }
        // Each text field is set only when its value is non-empty; otherwise the TextView keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(mList.get(position).getPersonnelName())) {
            ((ViewHolder) holder).tv_name.setText(mList.get(position).getPersonnelName());
        }
        if (!TextUtils.isEmpty(mList.get(position).getPersonnelType())) {
            ((ViewHolder) holder).tv_position.setText(mList.get(position).getPersonnelType());
        }
        if (!TextUtils.isEmpty(mList.get(position).getPersonnelCount())) {
            ((ViewHolder) holder).tv_number.setText(mList.get(position).getPersonnelCount());
        }
        //商币转换成总收益
        if (!TextUtils.isEmpty(mList.get(position).getAllWorkIncome())) {
            // new BigDecimal parses the string exactly and throws NumberFormatException on
            // non-numeric text. Example: "12345" times 0.001 gives 12.345, and HALF_UP at scale 2
            // turns that into 12.35, shown as "12.35元".
            BigDecimal profit = new BigDecimal(mList.get(position).getAllWorkIncome());
            profit = profit.multiply(new BigDecimal("0.001"));
            profit = profit.setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_money.setText(profit +"元");
        }

        if (!TextUtils.isEmpty(mList.get(position).getEmployPrice())) {
            // Double.parseDouble throws on non-numeric text. The parsed value goes through
            // DoubleToString before the "商币" suffix is added.
            String price = doubleToString.doubleToString(Double.parseDouble(mList.get(position).getEmployPrice()));
            ((ViewHolder) holder).tv_price.setText(price +"商币");
        }
        if (!TextUtils.isEmpty(mList.get(position).getWorkIncome())) {
            String income = doubleToString.doubleToString(Double.parseDouble(mList.get(position).getWorkIncome()));
            ((ViewHolder) holder).tv_income.setText(income +"商币");
        }
        if (!TextUtils.isEmpty(mList.get(position).getRemark())) {
            ((ViewHolder) holder).tv_introduction.setText(mList.get(position).getRemark());
        }
        ((ViewHolder) holder).image_hire.setVisibility(View.GONE);
        ((ViewHolder) holder).image_unlock.setVisibility(View.GONE);
        ((ViewHolder) holder).image_unlock_1.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_unlock.setVisibility(View.GONE);
        ((ViewHolder) holder).tv_hireable.setVisibility(View.GONE);
        // "0".equals(...) stays false on a null status, so null takes the else branch. Status "0"
        // shows tv_hireable and the hire button; any other value shows tv_unlock and keeps the
        // hire button hidden.
        if ("0".equals(mList.get(position).getStatus())) {
            ((ViewHolder) holder).tv_unlock.setVisibility(View.GONE);
            ((ViewHolder) holder).tv_hireable.setVisibility(View.VISIBLE);
            //可雇佣
            ((ViewHolder) holder).image_hire.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder) holder).tv_unlock.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv_hireable.setVisibility(View.GONE);
            //不可雇佣
            ((ViewHolder) holder).image_hire.setVisibility(View.GONE);
        }

        // unlockStatus "0" takes priority and shows image_unlock_1. Otherwise a status of "-1"
        // shows image_unlock; for example, status "-1" with unlockStatus "1" shows both tv_unlock
        // from the block above and the unlock button. All other cases leave both images hidden.
        if ("0".equals(mList.get(position).getUnlockStatus())) {
            ((ViewHolder) holder).image_unlock_1.setVisibility(View.VISIBLE);
        } else if ("-1".equals(mList.get(position).getStatus())) {
            ((ViewHolder) holder).image_unlock.setVisibility(View.VISIBLE);
        }else{
            ((ViewHolder) holder).image_unlock.setVisibility(View.GONE);
        }

        // Like the other text fields, the condition text is set only when it is non-empty.
        if (!TextUtils.isEmpty(mList.get(position).getUnlockContent())) {
            ((ViewHolder) holder).tv_condition.setText(mList.get(position).getUnlockContent());
        }
        ((ViewHolder) holder).image_hire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (talentMarketClickListener != null) {
                    // The handler uses the position captured at bind time and passes only the
                    // characterId of the entry at that index.
                    talentMarketClickListener.hireEmployeesClick(mList.get(position).getCharacterId());
                }
            }
        });
        ((ViewHolder) holder).image_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (talentMarketClickListener != null) {
                    // This handler fires only when image_unlock is visible, which happens when
                    // status is "-1" and unlockStatus is not "0".
                    talentMarketClickListener.unlockEmployeesClick(mList.get(position).getCharacterId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //添加点击事件的方法
    public void setTalentMarketrClick(TalentMarketClickListener listClickListener) {
        // The handlers read the field at tap time, so setting the listener after binding still
        // takes effect; null disables both buttons.
        this.talentMarketClickListener = listClickListener;
    }


    /**
     * The holder resolves all fourteen views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_icon;
        TextView tv_name;
        TextView tv_position;
        TextView tv_number;
        TextView tv_money;
        TextView tv_hireable;
        TextView tv_price;
        TextView tv_income;
        TextView tv_introduction;
        //雇佣
        ImageView image_hire;
        //解锁
        ImageView image_unlock;
        //不可解锁
        ImageView image_unlock_1;
        TextView tv_condition;

        TextView tv_unlock;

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
}
