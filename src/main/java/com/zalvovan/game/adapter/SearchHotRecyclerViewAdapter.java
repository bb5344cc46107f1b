/*
 * Shows hot-search game names, one TextView per row inflated from item_search_hot_list, and passes
 * a tapped name to the SearchHotClickListener set through setSearchHotClick. The adapter keeps a
 * reference to the caller's list rather than a copy, so the caller owns that list and must notify
 * the adapter after changing it. A tap made while no listener is set does nothing.
 */
package com.zalvovan.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvovan.game.R;
import com.zalvovan.game.listener.SearchHotClickListener;
import com.zalvovan.game.model.SearchHotModel;

import java.util.List;

public class SearchHotRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<SearchHotModel> mList;
    private Context mContext;
    private SearchHotClickListener searchHotClickListener;
    public SearchHotRecyclerViewAdapter(Context context, List<SearchHotModel> mList) {
        this.mContext=context;
        this.mList=mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_search_hot_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv_game_name.setText(mList.get(position).getGameName());
        ((ViewHolder) holder).tv_game_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read when the tap happens, not when the row is bound, so a
                // listener set after binding still receives taps.
                if (searchHotClickListener != null){
                    searchHotClickListener.searchHotyClick(mList.get(position).getGameName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the caller's list.
        return mList.size();
    }


    /**
     * Looks up the name view once per inflated row, so that each later bind skips findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_game_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_game_name=itemView.findViewById(R.id.tv_game_name);
        }
    }

    /**
     * Sets the hot-search tap listener; passing null turns taps off.
     */
    public void setSearchHotClick(SearchHotClickListener listClickListener){
        this.searchHotClickListener = listClickListener;
    }
}
