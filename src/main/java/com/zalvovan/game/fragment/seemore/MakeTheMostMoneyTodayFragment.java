/*
 * Shows a vertical list of today's GameMoneyDayBean entries supplied by the caller. newInstance
 * stores the list in the argument bundle, and initView reads it back under the same key and hands
 * it to a MakeTheMostMoneyTodayRecyclerViewAdapter on the bound RecyclerView. Nothing is fetched
 * here, and unlike the seven-day lists the RecyclerView's visibility is left as the layout sets
 * it.
 */
package com.zalvovan.game.fragment.seemore;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.MakeTheMostMoneyTodayRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.TodayTOPModel;

import java.util.ArrayList;

/**
 * 今日获赚积分
 * A simple {@link Fragment} subclass.
 * Use the {@link MakeTheMostMoneyTodayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MakeTheMostMoneyTodayFragment extends BaseOtherFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArrayList<TodayTOPModel.DataBean.GameMoneyDayBean> moneyBeanArrayList;
    private MakeTheMostMoneyTodayRecyclerViewAdapter adapter;

    /**
     * Android uses this constructor when it re-creates the fragment, so the list must come back
     * from the saved arguments rather than from a field.
     */
    public MakeTheMostMoneyTodayFragment() {
        // Required empty public constructor
    }

    public static MakeTheMostMoneyTodayFragment newInstance(ArrayList<TodayTOPModel.DataBean.GameMoneyDayBean> moneyBeanArrayList) {
        MakeTheMostMoneyTodayFragment fragment = new MakeTheMostMoneyTodayFragment();
        Bundle bundle = new Bundle();
        // The key "moneyBeanArrayList" must match the one in initView exactly, since a mismatch
        // yields a null list.
        bundle.putParcelableArrayList("moneyBeanArrayList", moneyBeanArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_make_the_most_money_today;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Reads the list saved by newInstance, and no emptiness check is made before it goes to
        // the adapter.
        moneyBeanArrayList = getArguments().getParcelableArrayList("moneyBeanArrayList");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MakeTheMostMoneyTodayRecyclerViewAdapter(getContext(), moneyBeanArrayList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
