/*
 * Lists the VideoIncomeBean entries handed in at creation vertically, or shows a placeholder when
 * the list is empty. newInstance saves the list in the fragment's arguments under a string key,
 * and initView reads that same key back, so the two spellings must agree. No data is fetched here.
 */
package com.zalvovan.game.fragment.personalincome;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.VideoRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.AllIncomeListModel;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseOtherFragment {

    /**
     * Built only when there is at least one entry, and otherwise left null.
     */
    private VideoRecyclerViewAdapter adapter;
    private List<AllIncomeListModel.DataBean.VideoIncomeBean> mList;

    /**
     * Filled by ButterKnife from the layout by id, so these fields must not be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lin_default)
    LinearLayout lin_default;

    public VideoFragment() {
        // Required empty public constructor
    }

    public static VideoFragment newInstance(ArrayList<AllIncomeListModel.DataBean.VideoIncomeBean> videoIncomeBeanArrayList) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle=new Bundle();
        // Arguments are kept across a system recreation of the fragment, so the list survives it.
        bundle.putParcelableArrayList("videoIncomeBeanArrayList",videoIncomeBeanArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_video;
    }

    @Override
    protected View getResourceView() {
        // No view is returned; the layout id above is what this class provides.
        return null;
    }

    @Override
    protected void initView(View view) {
        mList = getArguments().getParcelableArrayList("videoIncomeBeanArrayList");
        // Exactly one view is made visible. Neither is hidden here, so their starting visibility
        // comes from the layout.
        if (mList.size()!=0){
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
            adapter=new VideoRecyclerViewAdapter(getContext(),mList);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            lin_default.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
