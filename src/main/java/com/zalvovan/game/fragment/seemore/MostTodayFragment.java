/*
 * Lists today's GamersDayBean entries supplied by the caller in a vertical RecyclerView.
 * newInstance stores them in the argument bundle. initView reads them back and sets up the layout
 * manager and MostTodayRecyclerViewAdapter only when at least one entry exists.
 */
package com.zalvovan.game.fragment.seemore;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.MostTodayRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.TodayTOPModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日最多开玩
 * A simple {@link Fragment} subclass.
 * Use the {@link MostTodayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MostTodayFragment extends BaseOtherFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The empty list set here is replaced in initView by whatever the arguments hold.
     */
    private List<TodayTOPModel.DataBean.GamersDayBean> dayBeanArrayList = new ArrayList<>();
    private MostTodayRecyclerViewAdapter adapter;

    public MostTodayFragment() {
        // Required empty public constructor
    }

    /**
     * Takes an ArrayList because the bundle stores Parcelable lists only as ArrayList values.
     */
    public static MostTodayFragment newInstance(ArrayList<TodayTOPModel.DataBean.GamersDayBean> dayBeanArrayList) {
        MostTodayFragment fragment = new MostTodayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dayBeanArrayList", dayBeanArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_most_today;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        dayBeanArrayList = getArguments().getParcelableArrayList("dayBeanArrayList");
        // With an empty list neither a layout manager nor an adapter is attached, so the
        // RecyclerView stays blank. For example, a list of 0 entries skips this block, while 1 or
        // more are handed to the adapter.
        if (dayBeanArrayList.size() != 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new MostTodayRecyclerViewAdapter(getContext(), dayBeanArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
