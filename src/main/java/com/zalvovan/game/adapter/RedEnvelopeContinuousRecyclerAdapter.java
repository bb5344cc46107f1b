/*
 * Binds each day's red-envelope entry to a card that shows its title, description, carry-over
 * amount, which reward sources apply, and one of three claim panels chosen by the status string.
 * Binding and every tap read the list by position at that moment, so the list given to the
 * constructor is used as is. A tap on the claim button either goes to the listener set through
 * setDailyMovableClick or opens a centered notice dialog built by showConditionDialog. One
 * IsNormalClick instance gates taps for all rows.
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

import com.zalvovan.game.R;
import com.zalvovan.game.listener.DailyMovableClickListener;
import com.zalvovan.game.model.RedEnvelopeContinuousModel;
import com.zalvovan.game.utils.DoubleToString;
import com.zalvovan.game.utils.IsNormalClick;

import java.util.List;

public class RedEnvelopeContinuousRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RedEnvelopeContinuousModel.DataBean> mList;
    private DailyMovableClickListener dailyMovableClickListener;
    /**
     * One instance serves every row's claim listener, so the isNormalClick(500) check in onClick
     * runs against the whole list, not each row separately.
     */
    private IsNormalClick click=new IsNormalClick();

    /**
     * These hold the most recently built notice dialog and its content view; each
     * showConditionDialog call replaces both.
     */
    private Dialog dialogCondition;
    private View inflateCondition;

    /**
     * The list is kept by reference and read directly by getItemCount and binding, so later
     * changes to it show only after the adapter is notified.
     */
    public RedEnvelopeContinuousRecyclerAdapter(Context context, List<RedEnvelopeContinuousModel.DataBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but attachToRoot is false,
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_envelope_continuous_recycler_view, parent, false);
        return new RedEnvelopeContinuousRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(mList.get(position).getTitle())){
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_day.setText(mList.get(position).getTitle());
        }
        // An empty description falls back to the text 暂无.
        if (!TextUtils.isEmpty(mList.get(position).getDescribes())){
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_content.setText(mList.get(position).getDescribes());
        }else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_content.setText("暂无");
        }
        // The carry-over amount is inserted as given, e.g. a rewardTomorrow of "3.5" gives
        // 剩余3.5元累积到明天一并领取; empty falls back to 暂无.
        if (!TextUtils.isEmpty(mList.get(position).getRewardTomorrow())){
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_content_1.setText("剩余"+mList.get(position).getRewardTomorrow()+"元累积到明天一并领取");
        }else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_content_1.setText("暂无");
        }
        // Each reward source row shows only when its field in getRewardMap() is non-empty; the
        // basic reward toggles just lin_basis, while the other four also toggle their matching
        // label tv_0 to tv_3.
        if (!TextUtils.isEmpty(mList.get(position).getRewardMap().getBasicReward())) {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_basis.setVisibility(View.VISIBLE);
        } else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_basis.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getRewardMap().getRewardTomorrow())) {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_tomorrow.setVisibility(View.VISIBLE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_0.setVisibility(View.VISIBLE);
        } else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_tomorrow.setVisibility(View.GONE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_0.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getRewardMap().getFriendsReward())) {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_buddy.setVisibility(View.VISIBLE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_1.setVisibility(View.VISIBLE);
        } else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_buddy.setVisibility(View.GONE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getRewardMap().getGameReward())) {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_game.setVisibility(View.VISIBLE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_2.setVisibility(View.VISIBLE);
        } else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_game.setVisibility(View.GONE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mList.get(position).getRewardMap().getAdReward())) {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_video.setVisibility(View.VISIBLE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_3.setVisibility(View.VISIBLE);
        } else {
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_video.setVisibility(View.GONE);
            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_3.setVisibility(View.GONE);
        }
        // The status picks one of three panels: "0" available, "1" received, "-1" expired; the
        // checks are separate ifs over distinct values, so at most one of them runs.
        if (!TextUtils.isEmpty(mList.get(position).getStatus())){
            if ("0".equals(mList.get(position).getStatus())) {
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_received.setVisibility(View.GONE);
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_expired.setVisibility(View.GONE);
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_available.setVisibility(View.VISIBLE);
                // The button text in the available panel needs both dayStatus and amountReceived
                // non-empty, and amountReceived must parse as a double.
                if (!TextUtils.isEmpty(mList.get(position).getDayStatus())){
                    DoubleToString toString=new DoubleToString();
                    if (!TextUtils.isEmpty(mList.get(position).getAmountReceived())) {
                        double received = Double.parseDouble(mList.get(position).getAmountReceived());
                        String amountReceived=toString.doubleToString(received);
                        // A dayStatus of "0" means the amount can be claimed now and gets the
                        // collection background with 领取 text; "1" gets the tomorrow background
                        // with a 可领 question text.
                        if ("0".equals(mList.get(position).getDayStatus())) {
                            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_available.setBackgroundResource(R.mipmap.red_envelope_collection_button);
                            ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_available.setText("领取"+amountReceived+"元");
                        } else if ("1".equals(mList.get(position).getDayStatus())) {
                            // If the formatted amount comes back empty, the button shows 暂无红包信息
                            // and keeps its current background.
                            if (!TextUtils.isEmpty(amountReceived)) {
                                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_available.setBackgroundResource(R.mipmap.red_envelope_collectino_button_tomorrow);
                                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_available.setText("可领"+amountReceived+"元？");
                            } else {
                                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_available.setText("暂无红包信息");
                            }
                        }
                    }
                }
            }

            // The received panel shows 已领取 followed by the formatted amount.
            if("1".equals(mList.get(position).getStatus())){
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_received.setVisibility(View.VISIBLE);
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_available.setVisibility(View.GONE);
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_expired.setVisibility(View.GONE);
                // As in the "0" branch, an empty amountReceived is not parsed.
                if (!TextUtils.isEmpty(mList.get(position).getAmountReceived())) {
                    // The amount goes through parseDouble and doubleToString here, as in the
                    // available panel.
                    DoubleToString toString=new DoubleToString();
                    double received = Double.parseDouble(mList.get(position).getAmountReceived());
                    String amountReceived=toString.doubleToString(received);
                    ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).tv_received.setText("已领取"+amountReceived+"元");
                }
            }
            // The expired panel has no text to fill in, so only the visibilities change.
            if ("-1".equals(mList.get(position).getStatus())){
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_expired.setVisibility(View.VISIBLE);
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_received.setVisibility(View.GONE);
                ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_available.setVisibility(View.GONE);
            }
        }
        ((RedEnvelopeContinuousRecyclerAdapter.ViewHolder) holder).lin_available.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only goes on when the shared click gate passes. A dayStatus of "0" sends
                // the item id to receiveLotteryClick, and nothing happens if no listener is set.
                // Any other non-empty dayStatus opens the notice dialog, and an empty dayStatus
                // ignores the tap. The status field is not checked here, and the values are read
                // at tap time for the position captured at bind.
                if (click.isNormalClick(500)) {
                    if (!TextUtils.isEmpty(mList.get(position).getDayStatus())) {
                        if ("0".equals(mList.get(position).getDayStatus())) {
                            if (dailyMovableClickListener != null) {
                                dailyMovableClickListener.receiveLotteryClick(mList.get(position).getId());
                            }
                        }else {
                            showConditionDialog();
                        }
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mList.size();
    }

    /**
     * Passing null is allowed; taps with dayStatus "0" are then dropped.
     */
    public void setDailyMovableClick(DailyMovableClickListener listClickListener) {
        this.dailyMovableClickListener = listClickListener;
    }


    /**
     * Each call builds a new dialog with ActionSheetDialogStyle around condition_item, fills in a
     * fixed notice text and wires the confirm image to close it.
     */
    private void showConditionDialog() {
        //定义bottomsheet对象
        dialogCondition = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //添加view
        inflateCondition = LayoutInflater.from(mContext).inflate(R.layout.condition_item, null);
        TextView tv_remark = (TextView) inflateCondition.findViewById(R.id.tv_remark);
        ImageView image_determine = (ImageView) inflateCondition.findViewById(R.id.image_determine);
        tv_remark.setText("时间未到不能领取红包！");

        image_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes whatever dialogCondition refers to at tap time, which is the dialog
                // from the latest showConditionDialog call.
                dialogCondition.dismiss();
            }
        });

        dialogCondition.setContentView(inflateCondition);
        //获取Dialog所在的窗体
        Window dialogWindow = dialogCondition.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // The window is stretched to the full width, and the lp.y of 20 shifts it vertically from
        // the centered position set just above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 20;//设置Dialog的纵向偏移
        dialogWindow.setAttributes(lp);
        // The dialog is shown only after the window attributes are applied, so it opens with that
        // size and position.
        dialogCondition.show();

    }


    /**
     * Holds the view lookups, done once per inflated row, so that each bind reuses them instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_day;
        TextView tv_content;
        TextView tv_content_1;
        LinearLayout lin_basis;
        LinearLayout lin_tomorrow;
        LinearLayout lin_buddy;
        LinearLayout lin_game;
        LinearLayout lin_video;
        TextView tv_0;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        LinearLayout lin_received;
        LinearLayout lin_available;
        LinearLayout lin_expired;
        TextView tv_available;
        TextView tv_received;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_day = itemView.findViewById(R.id.tv_day);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_content_1 = itemView.findViewById(R.id.tv_content_1);

            lin_basis = itemView.findViewById(R.id.lin_basis);
            lin_tomorrow = itemView.findViewById(R.id.lin_tomorrow);
            lin_buddy = itemView.findViewById(R.id.lin_buddy);
            lin_game = itemView.findViewById(R.id.lin_game);
            lin_video = itemView.findViewById(R.id.lin_video);

            tv_0 = itemView.findViewById(R.id.tv_0);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_3 = itemView.findViewById(R.id.tv_3);

            lin_received = itemView.findViewById(R.id.lin_received);
            lin_available = itemView.findViewById(R.id.lin_available);
            lin_expired = itemView.findViewById(R.id.lin_expired);
            tv_available = itemView.findViewById(R.id.tv_available);
            tv_received = itemView.findViewById(R.id.tv_received);

        }
    }
}
