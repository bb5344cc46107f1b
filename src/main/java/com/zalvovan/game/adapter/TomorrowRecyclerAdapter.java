/*
 * Lists the tasks for tomorrow, one item_tomorrow_recycler_view row per item, with no click
 * handling. Each row writes the title followed by a tab, the finish progress, and a "/" before the
 * game count, into three separate text views. A text view is written only when its source value is
 * non-empty.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvovan.game.R;
import com.zalvovan.game.model.DailyMovablesModel;

import java.util.List;

public class TomorrowRecyclerAdapter extends RecyclerView.Adapter {
    private List<DailyMovablesModel.DataBean.TomorrowBean> mList;
    private Context mContext;

    public TomorrowRecyclerAdapter(Context context, List<DailyMovablesModel.DataBean.TomorrowBean> mList) {
        this.mContext=context;
        this.mList=mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_tomorrow_recycler_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RoundedCorners roundedCorners=new RoundedCorners(30);
        RequestOptions options=RequestOptions.bitmapTransform(roundedCorners);
        // A tab character is appended to the title, so it sits apart from the progress text.
        if (!TextUtils.isEmpty(mList.get(position).getTitle())){
            ((ViewHolder) holder).tv_content.setText(mList.get(position).getTitle()+"\t");
        }

        // The progress is shown exactly as received, with no formatting or parsing.
        if (!TextUtils.isEmpty(mList.get(position).getTaskFinishProgressTate())){
            ((ViewHolder) holder).tv_quantity.setText(mList.get(position).getTaskFinishProgressTate());
        }
        // The progress and the count sit in adjacent views. For example, a progress of "3" and a
        // game count of "10" read as "3" followed by "/10".
        if (!TextUtils.isEmpty(mList.get(position).getGameNum())){
            ((ViewHolder) holder).tv_content1.setText("/" +mList.get(position).getGameNum());
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list passed to the constructor. That list is kept by reference
        // rather than copied.
        return mList.size();
    }

    /**
     * Finds the icon view and the three text views once, when each row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image_icon;
        TextView tv_content;
        TextView tv_quantity;
        TextView tv_content1;
        public ViewHolder(View itemView) {
            super(itemView);
            image_icon=itemView.findViewById(R.id.image_icon);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_content1=itemView.findViewById(R.id.tv_content1);
            tv_quantity=itemView.findViewById(R.id.tv_quantity);
        }
    }
}
