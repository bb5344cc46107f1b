/*
 * Lists the seven-day GamersWeekBean entries passed in by the caller in a vertical RecyclerView.
 * The list goes through the argument bundle: newInstance writes it, and initView reads it back.
 * initView then builds a MostPeoplePlayInDevenDaysRecyclerViewAdapter around it and makes the
 * RecyclerView visible. The fragment loads nothing itself and keeps no state beyond the list and
 * the adapter.
 */
package com.zalvovan.game.fragment.seemore;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvovan.game.R;
import com.zalvovan.game.adapter.MostPeoplePlayInDevenDaysRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.TodayTOPModel;

import java.util.ArrayList;

/**
 * 七日最多开玩
 * A simple {@link Fragment} subclass.
 * Use the {@link MostPeoplePlayInDevenDaysFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MostPeoplePlayInDevenDaysFragment extends BaseOtherFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MostPeoplePlayInDevenDaysRecyclerViewAdapter adapter;
    private ArrayList<TodayTOPModel.DataBean.GamersWeekBean> weekBeanArrayList;

    /**
     * Android re-creates fragments with this constructor, so the data must come from the arguments
     * bundle set in newInstance.
     */
    public MostPeoplePlayInDevenDaysFragment() {
        // Required empty public constructor
    }

    public static MostPeoplePlayInDevenDaysFragment newInstance(ArrayList<TodayTOPModel.DataBean.GamersWeekBean> weekBeanArrayList) {
        MostPeoplePlayInDevenDaysFragment fragment = new MostPeoplePlayInDevenDaysFragment();
        Bundle bundle = new Bundle();
        // The same key is read in initView, and the elements must be Parcelable to fit in the
        // bundle.
        bundle.putParcelableArrayList("weekBeanArrayList", weekBeanArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_most_people_play_in_deven_days;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        weekBeanArrayList = getArguments().getParcelableArrayList("weekBeanArrayList");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MostPeoplePlayInDevenDaysRecyclerViewAdapter(getContext(), weekBeanArrayList);
        recyclerView.setAdapter(adapter);
        // Forces the list visible after the adapter is set, whatever visibility the layout gave
        // it.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
