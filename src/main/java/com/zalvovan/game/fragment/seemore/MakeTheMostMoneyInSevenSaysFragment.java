/*
 * Shows a vertical list of seven-day GameMoneyWeekBean entries handed over by the caller.
 * newInstance puts the list into the argument bundle, and initView reads it back under the same
 * key. It then wraps the list in a MakeTheMostMoneyInSevenSaysRecyclerViewAdapter and attaches
 * that to the bound RecyclerView. No request is made here, so the rows come only from the list
 * passed in.
 */
package com.zalvovan.game.fragment.seemore;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.MakeTheMostMoneyInSevenSaysRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.TodayTOPModel;

import java.util.ArrayList;

/**
 * 七日均入积分
 * A simple {@link Fragment} subclass.
 * Use the {@link MakeTheMostMoneyInSevenSaysFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MakeTheMostMoneyInSevenSaysFragment extends BaseOtherFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<TodayTOPModel.DataBean.GameMoneyWeekBean> moneyWeekBeanArrayList;
    private MakeTheMostMoneyInSevenSaysRecyclerViewAdapter adapter;

    /**
     * Android re-creates fragments with this no-argument constructor, so the data must travel in
     * the arguments bundle, which survives that re-creation.
     */
    public MakeTheMostMoneyInSevenSaysFragment() {
        // Required empty public constructor
    }

    public static MakeTheMostMoneyInSevenSaysFragment newInstance(ArrayList<TodayTOPModel.DataBean.GameMoneyWeekBean> moneyWeekBeanArrayList) {
        MakeTheMostMoneyInSevenSaysFragment fragment = new MakeTheMostMoneyInSevenSaysFragment();
        Bundle bundle = new Bundle();
        // The key must equal the one read in initView, or the list comes back null.
        bundle.putParcelableArrayList("moneyWeekBeanArrayList", moneyWeekBeanArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_make_the_most_money_in_seven_says;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Relies on newInstance having set the arguments, and recyclerView must already be bound
        // because it is used straight away.
        moneyWeekBeanArrayList = getArguments().getParcelableArrayList("moneyWeekBeanArrayList");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MakeTheMostMoneyInSevenSaysRecyclerViewAdapter(getContext(), moneyWeekBeanArrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
