/*
 * Game search screen: the user types a name or taps one of the hot-search entries, then taps
 * search, and paged results from SearchPresenter fill a pull-to-refresh list. A pull-down refresh
 * asks for page 1 and rebuilds the adapter. A load-more asks for the next page only when the last
 * page came back full, and appends it. The fields currentPage, refreshType and lastPageSize carry
 * state from the refresh callbacks, which set them, to setSearchResultSuccess and
 * setSearchResultError, which read them when the presenter answers.
 */
package com.zalvovan.game.activity.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.SearchHotRecyclerViewAdapter;
import com.zalvovan.game.adapter.SearchResultRecyclerViewAdapter;
import com.zalvovan.game.base.BaseActivity;
import com.zalvovan.game.listener.SearchHotClickListener;
import com.zalvovan.game.model.SearchHotModel;
import com.zalvovan.game.model.SearchResultModel;
import com.zalvovan.game.utils.SetThemeColor;
import com.zalvovan.game.utils.StatusBarUtil;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：搜索游戏结果
 */

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View,View.OnClickListener,  TextWatcher {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.lin_search)
    LinearLayout lin_search;
    @BindView(R.id.lin_history)
    LinearLayout lin_history;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerView_history;
    @BindView(R.id.lin_hot)
    LinearLayout lin_hot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lin_list)
    LinearLayout lin_list;
    @BindView(R.id.recyclerView_List)
    RecyclerView recyclerView_List;

    /**
     * Adapter for the fixed hot-search grid built in initData; it is separate from
     * searchResultAdapter.
     */
    private SearchHotRecyclerViewAdapter adapter;
    private List<SearchHotModel> mlist;
    /**
     * 当前加载的页码
     */
    private int currentPage = 1;
    /**
     * 是否刷新
     */
    private boolean refreshType;

    /**
     * 保存老数据
     */
    private List<SearchResultModel.DataBeanX.DataBean> searchResultList = new ArrayList<>();
    /**
     * 保存新增长度
     */
    private int oldListSize, newListSize, addListSize;
    /**
     * 游戏列表展示适配器
     */
    private SearchResultRecyclerViewAdapter searchResultAdapter;
    /**
     * 判读刷新请求状态
     */
    private int lastPageSize;
    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarLayoutStyle3(SearchActivity.this,false);
        StatusBarUtil.setStatusBar(this);
        tv_title.setText("搜索");
        ll_back.setOnClickListener(this);
        lin_search.setOnClickListener(this);
        et_search.addTextChangedListener(this);
        // The hot list is shown before any search, so it is built during view setup.
        initData();
        SetThemeColor setThemeColor = new SetThemeColor();
        setThemeColor.setThemeColor(R.color.gray5,R.color.picker_confirm1,refreshLayout,this,SearchActivity.this);
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.lin_search: //搜索
                // Text that is empty after trimming only shows a toast, and no request is sent.
                if(TextUtils.isEmpty(et_search.getText().toString().trim())){
                    ToastUtil.showLong("请输入搜索游戏的名称");
                }else{
                    lin_list.setVisibility(View.VISIBLE);
                    // Each tap registers both listeners again and ends in autoRefresh, so every
                    // new search starts at page 1 with a fresh adapter.
                    initRefresh();
                }
                break;
        }
    }

    /**
     * 刷新上拉下拉请求
     */
    private void initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both handlers wait 1000 ms, then send the request and finish the refresh at
                // once. They do not wait for the response, which arrives later through
                // setSearchResultSuccess.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This must be set before the request, because the response handler reads
                        // it to choose between replacing the list and appending to it.
                        refreshType = true;//刷新重新加载数据
                        currentPage = 1;//请求页默认为 1
                        mPresenter.setSearchResult(SearchActivity.this,"1","",et_search.getText().toString().trim(),String.valueOf(currentPage),"10");
                        refreshLayout.finishRefresh();
                        // Clears any no-more-data state left by an earlier load-more, so paging
                        // works again after a refresh.
                        refreshLayout.resetNoMoreData();
                    }
                },1000);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = false;//不是刷新下啦则是继续加载数据
                        // lastPageSize is the size of the last page received, and the page size
                        // sent is "10". For example, 7 items means no more pages, while exactly 10
                        // means another request is sent. Before any response it is 0.
                        if(lastPageSize < 10){ //最后一页的数据小于10条无需在加载更多数据
                            ToastUtil.showLong("暂无更多的数据啦~");
                            // Marks the footer as having no more data; it stays that way until the
                            // next refresh resets it.
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        }else{
                            // The page is raised before the request is sent, and
                            // setSearchResultError lowers it again if the request fails.
                            currentPage++;
                            mPresenter.setSearchResult(SearchActivity.this,"1","",et_search.getText().toString().trim(),String.valueOf(currentPage),"10");
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.finishLoadMore();
                        }


                    }
                },1000);
            }
        });

        // Triggers the onRefresh handler above, so the first page is fetched through the same path
        // as a manual pull-down.
        refreshLayout.autoRefresh();
    }

    /**
     * 展示搜索结果列表
     * @param mode
     */
    @Override
    public void setSearchResultSuccess(SearchResultModel mode) {
        // A null data list counts as 0, so the next load-more stops with the no-more-data toast.
        lastPageSize = mode.getData().getData() == null ? 0 : mode.getData().getData().size(); //本页总共的数据
        if (refreshType && searchResultList != null) {
            // On a refresh the old list is about to be replaced, so its length must not count
            // toward the new rows.
            oldListSize = 0;
        } else {
            oldListSize = searchResultList.size();
        }
        if (mode.getData().getData() != null) {
            // Page 1 takes over the model's list as the new backing list, and later pages are
            // added to it. If the data is null, the list is left unchanged and addListSize becomes
            // 0.
            if (currentPage == 1) {
                searchResultList = mode.getData().getData();
            } else {
                //把新数加到老数据上
                searchResultList.addAll(mode.getData().getData());
            }
        }
        newListSize = searchResultList.size();
        // Example: 10 rows are held and page 2 returns 10. Then oldListSize is 10, newListSize is
        // 20 and addListSize is 10. On a refresh oldListSize is 0, so addListSize is the whole
        // list.
        addListSize = newListSize - oldListSize;

        if (refreshType) {
            // A refresh builds a new layout manager and adapter over the replaced list, instead of
            // notifying the old adapter.
            recyclerView_List.setLayoutManager(new LinearLayoutManager(SearchActivity.this,RecyclerView.VERTICAL,false));
            searchResultAdapter = new SearchResultRecyclerViewAdapter(this,searchResultList);
            recyclerView_List.setAdapter(searchResultAdapter);

        } else {
            // The start index works out to oldListSize, so only the appended rows are announced,
            // for example from 10 with a count of 10.
            searchResultAdapter.notifyItemRangeInserted(searchResultList.size()-addListSize, addListSize);
            searchResultAdapter.notifyItemRangeChanged(searchResultList.size()-addListSize, addListSize);
        }

        // Once results are shown, the hot and history sections are hidden.
        recyclerView_List.setVisibility(View.VISIBLE);
        lin_hot.setVisibility(View.GONE);
        lin_history.setVisibility(View.GONE);
    }
    @Override
    public void setSearchResultError(String meg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!refreshType) {
            currentPage--;
        }
    }

    private void initData() {
        // Seven fixed entries, created locally, make up the hot list; nothing is loaded from the
        // network here.
        mlist = new ArrayList<>();
        SearchHotModel searchHotModel1 = new SearchHotModel();
        searchHotModel1.setGameName("罪恶都市");
        mlist.add(searchHotModel1);
        SearchHotModel searchHotModel2 = new SearchHotModel();
        searchHotModel2.setGameName("虐杀原形");
        mlist.add(searchHotModel2);
        SearchHotModel searchHotModel3 = new SearchHotModel();
        searchHotModel3.setGameName("寂静岭3");
        mlist.add(searchHotModel3);
        SearchHotModel searchHotModel4 = new SearchHotModel();
        searchHotModel4.setGameName("完美风暴6");
        mlist.add(searchHotModel4);
        SearchHotModel searchHotModel5 = new SearchHotModel();
        searchHotModel5.setGameName("鬼刀4");
        mlist.add(searchHotModel5);
        SearchHotModel searchHotModel6 = new SearchHotModel();
        searchHotModel6.setGameName("之狼");
        mlist.add(searchHotModel6);
        SearchHotModel searchHotModel7 = new SearchHotModel();
        searchHotModel7.setGameName("源计划");
        mlist.add(searchHotModel7);


        // With 4 columns, the seven entries fill two rows of 4 and 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        adapter = new SearchHotRecyclerViewAdapter(this, mlist);
        recyclerView.setAdapter(adapter);
        adapter.setSearchHotClick(new SearchHotClickListener() {
            @Override
            public void searchHotyClick(String gameName) {
                // Clearing first fires onTextChanged with empty text, which hides the old results
                // before the picked name is filled in. Picking a name does not start a search; the
                // search button must still be tapped.
                et_search.setText("");
                et_search.setText(gameName);
                lin_hot.setVisibility(View.GONE);
                lin_history.setVisibility(View.GONE);
            }
        });

    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Typed text hides the hot and history sections. Empty text hides only the result list and
        // does not show those sections again.
        if(!TextUtils.isEmpty(charSequence)){
            lin_hot.setVisibility(View.GONE);
            lin_history.setVisibility(View.GONE);
        }else{
            lin_list.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
