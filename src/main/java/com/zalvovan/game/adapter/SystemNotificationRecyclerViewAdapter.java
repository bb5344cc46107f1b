/*
 * Rows are built in code, not inflated: each is a full-width TextView with 16 dp padding on every
 * side, and that TextView is also the holder's item view. The list sets only the row count; every
 * row shows the same text whatever its position.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.model.MoneyMakerModel;
import com.zalvovan.game.utils.Utility;

import java.util.List;

/**
 * 系统通知 list. Nothing fills it yet, so each row is a plain one-line TextView; a null list counts
 * as empty.
 */
public class SystemNotificationRecyclerViewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MoneyMakerModel> mList;

    public SystemNotificationRecyclerViewAdapter(Context mContext, List<MoneyMakerModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        int padding = Utility.dp2px(mContext, 16);
        textView.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams is used because the row's parent is the RecyclerView; the
        // width fills the list and the height wraps the text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tv_content.setText("系统通知");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;

        ViewHolder(TextView itemView) {
            super(itemView);
            // The holder keeps the TextView it was built with, so binding needs no view lookup.
            tv_content = itemView;
        }
    }
}
