/*
 * Shows personnel entries in a RecyclerView, one row per AllPersonneModel.DataBean, and opens a
 * detail dialog when a row's icon is tapped. onBindViewHolder fills the row's text. It hides every
 * status badge and action button, then shows the ones picked by string status codes. It also
 * attaches click listeners that pass the entry's character id to the listener set through
 * setAllPersonneClick. Money fields arrive as numeric strings and are shown in 元 by multiplying by
 * 0.001 and rounding half up to two places. The adapter reads the caller's list directly, so
 * changes to that list must be followed by a RecyclerView notify call.
 */
package com.zalvovan.game.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.listener.AllPersonneClickListener;
import com.zalvovan.game.model.AllPersonneModel;
import com.zalvovan.game.utils.DoubleToString;

import java.math.BigDecimal;
import java.util.List;

public class AllPersonneRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Finds each child view once when the row is created, so binding does not search the layout on
     * every scroll.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_icon,image_busy,image_unwanted,image_unlock;
        TextView tv_user_name,tv_position,tv_duration,tv_income,tv_surplus_duration,tv_receive_money;
        LinearLayout lin_hire,lin_part_time_job,lin_unlock,lin_receive;

        public ViewHolder(View itemView) {
            super(itemView);
            image_icon = itemView.findViewById(R.id.image_icon);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_income = itemView.findViewById(R.id.tv_income);
            image_busy = itemView.findViewById(R.id.image_busy);
            image_unwanted = itemView.findViewById(R.id.image_unwanted);
            image_unlock = itemView.findViewById(R.id.image_unlock);
            lin_hire = itemView.findViewById(R.id.lin_hire);
            lin_part_time_job = itemView.findViewById(R.id.lin_part_time_job);
            tv_surplus_duration = itemView.findViewById(R.id.tv_surplus_duration);
            lin_receive = itemView.findViewById(R.id.lin_receive);
            tv_receive_money = itemView.findViewById(R.id.tv_receive_money);
            lin_unlock = itemView.findViewById(R.id.lin_unlock);
        }
    }

    /**
     * Content view of the most recent detail dialog, replaced on every showPersonnelDetailsDialog
     * call.
     */
    private View inflate;
    private Context mContext;
    private List<AllPersonneModel.DataBean> mList;
    /**
     * Corner radius of 30 pixels for avatar images; used only through options below.
     */
    private RoundedCorners roundedCorners = new RoundedCorners(30);
    private AllPersonneClickListener allPersonneClickListener; //我的店铺监听
    /**
     * Latest detail dialog, kept in a field so the close button's listener can dismiss it.
     */
    private Dialog dialog;
    private RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
    /**
     * Formats the income figure shown before the 商币 label in each row.
     */
    private DoubleToString doubleToString  = new DoubleToString();

    /**
     * Stores the caller's list itself, so getItemCount and binding always follow its current
     * contents.
     */
    public AllPersonneRecyclerViewAdapter(Context context, List<AllPersonneModel.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view,
        // since RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_restaurant_recycler_view, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {
        // Rows are recycled, so an empty avatar must clear the image; otherwise a previous row's
        // picture would stay.
        if(!TextUtils.isEmpty(mList.get(position).getAvatar())){
            Glide.with(mContext).load(mList.get(position).getAvatar()).apply(options).into(((ViewHolder) holder).image_icon);
        }else{
            Glide.with(mContext).clear(((ViewHolder) holder).image_icon);
        }
        // Each empty field sets "" for the same recycling reason: a reused row would otherwise
        // show old text.
        if(!TextUtils.isEmpty(mList.get(position).getPersonnelName())){
            ((ViewHolder) holder).tv_user_name.setText(mList.get(position).getPersonnelName());
        }else{
            ((ViewHolder) holder).tv_user_name.setText("");
        }
        if(!TextUtils.isEmpty(mList.get(position).getPersonnelType())){
            ((ViewHolder) holder).tv_position.setText(mList.get(position).getPersonnelType());
        }else{
            ((ViewHolder) holder).tv_position.setText("");
        }
        if(!TextUtils.isEmpty(mList.get(position).getWorkTime())){
            ((ViewHolder) holder).tv_duration.setText(mList.get(position).getWorkTime()+"小时");
        }else{
            ((ViewHolder) holder).tv_duration.setText("");
        }
        if(!TextUtils.isEmpty(mList.get(position).getWorkIncome())){
            // workIncome must be a numeric string, since both parseDouble and BigDecimal throw on
            // anything else. For example, "12345" becomes 12345 × 0.001 = 12.345, which rounds
            // half up to 12.35, giving "…商币\t(12.35元)".
            String workIncome = doubleToString.doubleToString(Double.parseDouble(mList.get(position).getWorkIncome()));
            BigDecimal cash = new BigDecimal(mList.get(position).getWorkIncome());
            cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            ((ViewHolder) holder).tv_income.setText(workIncome+"商币\t("+cash+"元)");
        }else{
            ((ViewHolder) holder).tv_income.setText("");
        }
        ((ViewHolder) holder).image_unwanted.setVisibility(View.GONE);
        ((ViewHolder) holder).image_busy.setVisibility(View.GONE);
        ((ViewHolder) holder).image_unlock.setVisibility(View.GONE);
        // All three badges are hidden first so a recycled row keeps none. Status "0", "1" and "-1"
        // each show one badge, and any other value leaves all three hidden.
        if(!TextUtils.isEmpty(mList.get(position).getStatus())){
            if("0".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).image_unwanted.setVisibility(View.VISIBLE);
            }
            if("1".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).image_busy.setVisibility(View.VISIBLE);
            }
            if("-1".equals(mList.get(position).getStatus())){
                ((ViewHolder) holder).image_unlock.setVisibility(View.VISIBLE);
            }
        }
        ((ViewHolder) holder).lin_hire.setVisibility(View.GONE);
        ((ViewHolder) holder).lin_part_time_job.setVisibility(View.GONE);
        ((ViewHolder) holder).lin_unlock.setVisibility(View.GONE);
        ((ViewHolder) holder).lin_receive.setVisibility(View.GONE);
        // The four action areas are reset the same way. Working status "0" shows hire, "1" shows
        // part-time with the remaining time, "-1" shows unlock and "2" shows receive with the
        // wage. Any other value shows none.
        if(!TextUtils.isEmpty(mList.get(position).getWorkingStatus())){
            if("0".equals(mList.get(position).getWorkingStatus())){
                ((ViewHolder) holder).lin_hire.setVisibility(View.VISIBLE);
            }
            if("1".equals(mList.get(position).getWorkingStatus())){
                ((ViewHolder) holder).lin_part_time_job.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_surplus_duration.setText("剩余时长："+mList.get(position).getWorkingDescribe());
            }
            if("-1".equals(mList.get(position).getWorkingStatus())){
                ((ViewHolder) holder).lin_unlock.setVisibility(View.VISIBLE);
            }
            if("2".equals(mList.get(position).getWorkingStatus())){
                ((ViewHolder) holder).lin_receive.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tv_receive_money.setText("收取工钱："+mList.get(position).getWorkingDescribe()+"元");
            }
        }
        ((ViewHolder) holder).image_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonnelDetailsDialog(mList,position);
            }
        });
        ((ViewHolder) holder).lin_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; clicks do nothing until setAllPersonneClick has been
                // given one.
                if(allPersonneClickListener!=null){
                    allPersonneClickListener.receiveWagesClick(mList.get(position).getCharacterId()); //收取工钱的人物id
                }
            }
        });
        ((ViewHolder) holder).lin_hire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(allPersonneClickListener!=null){
                    allPersonneClickListener.hireEmployeeClick(mList.get(position).getCharacterId()); //雇佣的人物id
                }
            }
        });
        ((ViewHolder) holder).lin_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(allPersonneClickListener!=null){
                    allPersonneClickListener.unlockEmployeesClick(mList.get(position).getCharacterId()); //解锁的人物id
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the shared list, so it reflects the caller's latest
        // additions and removals.
        return mList.size();
    }

    /**
     * 点击头像应该出现的职业详情
     *
     */
    private void showPersonnelDetailsDialog(List<AllPersonneModel.DataBean> list,int position) {
        // A new dialog is built on every tap; the field keeps only the latest one.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(mContext).inflate(R.layout.my_restaurant_item, null);
        //初始化控件
        ImageView image_icon = inflate.findViewById(R.id.image_icon);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_upper_limit = inflate.findViewById(R.id.tv_upper_limit);
        TextView tv_game_description = inflate.findViewById(R.id.tv_game_description);
        TextView tv_working_time = inflate.findViewById(R.id.tv_working_time);
        TextView tv_employment_price = inflate.findViewById(R.id.tv_employment_price);
        TextView tv_employee_income = inflate.findViewById(R.id.tv_employee_income);
        TextView tv_single_income = inflate.findViewById(R.id.tv_single_income);
        TextView tv_single_profit = inflate.findViewById(R.id.tv_single_profit);
        TextView tv_full_income = inflate.findViewById(R.id.tv_full_income);
        TextView tv_full_profit = inflate.findViewById(R.id.tv_full_profit);
        TextView tv_condition = inflate.findViewById(R.id.tv_condition);

        // The dialog view is freshly inflated each time, so empty fields here just keep the
        // layout's default text and need no reset.
        if(!TextUtils.isEmpty(list.get(position).getAvatar())){
            Glide.with(mContext).load(list.get(position).getAvatar()).apply(options).into(image_icon);
        }
        if(!TextUtils.isEmpty(list.get(position).getPersonnelName())){
            tv_name.setText(list.get(position).getPersonnelName());
        }
        if(!TextUtils.isEmpty(list.get(position).getPersonnelCount())){
            tv_upper_limit.setText(list.get(position).getPersonnelCount());
        }
        if(!TextUtils.isEmpty(list.get(position).getRemark())){
            tv_game_description.setText(list.get(position).getRemark());
        }
        if(!TextUtils.isEmpty(list.get(position).getWorkTime())){
            tv_working_time.setText(list.get(position).getWorkTime()+"小时");
        }
        // Same conversion as the row income: for example, an employPrice of "5000" becomes 5000 ×
        // 0.001, shown as "5.00元".
        if(!TextUtils.isEmpty(list.get(position).getEmployPrice())){
            BigDecimal cash = new BigDecimal(list.get(position).getEmployPrice());
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_employment_price.setText(rmb+"元");
        }
        // The hourly figure is converted the same way but labelled per hour.
        if(!TextUtils.isEmpty(list.get(position).getHourIncome())){
            BigDecimal cash = new BigDecimal(list.get(position).getHourIncome());
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_employee_income.setText(rmb+"元/小时");
        }
        if(!TextUtils.isEmpty(list.get(position).getWorkIncome())){
            BigDecimal cash = new BigDecimal(list.get(position).getWorkIncome());
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_single_income.setText(rmb+"元");
        }
        if(!TextUtils.isEmpty(list.get(position).getWorkProfit())){
            BigDecimal cash = new BigDecimal(list.get(position).getWorkProfit());
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_single_profit.setText(rmb+"元");
        }
        if(!TextUtils.isEmpty(list.get(position).getAllWorkIncome())){
            BigDecimal cash = new BigDecimal(list.get(position).getAllWorkIncome());
            BigDecimal rmb = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_full_income.setText(rmb+"元");
        }
        if(!TextUtils.isEmpty(list.get(position).getAllWorkProfit())){
            BigDecimal cash = new BigDecimal(list.get(position).getAllWorkProfit());
            cash = cash.multiply(new BigDecimal("0.001")).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_full_profit.setText(cash+"元");
        }
        //点击关闭
        LinearLayout lin_close = inflate.findViewById(R.id.lin_close);
        lin_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog held in the field, which is the one this view belongs to,
                // since each tap replaces both together.
                dialog.dismiss();
            }
        });
        if(!TextUtils.isEmpty(list.get(position).getUnlockContent())){
            tv_condition.setText(list.get(position).getUnlockContent());
        }
        dialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Centers the dialog at full width, then moves it 20 pixels down from the centered
        // position through lp.y.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;//设置Dialog的纵向偏移
        dialogWindow.setAttributes(lp);
       dialog.show();
    }

    /**
     * 定义监听接口  用于接收用户传递的值--》activity调用我的店铺点击监听接口
     */
    public void setAllPersonneClick(AllPersonneClickListener listClickListener) {
        // Replaces any earlier listener; passing null makes the row clicks do nothing again.
        this.allPersonneClickListener = listClickListener;
    }
}
