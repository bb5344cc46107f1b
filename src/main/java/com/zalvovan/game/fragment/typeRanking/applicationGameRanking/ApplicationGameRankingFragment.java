/*
 * Shows ranked games in a pull-to-refresh list that pages automatically, and opens a game's detail
 * page when an item is tapped. The refresh on entry and each pull ask the presenter for page 1;
 * load-more asks for the next page of 10 unless the previous reply held fewer than 10. Replies
 * return through the contract callbacks, which either replace the list and build a new adapter
 * after a refresh or append and notify the inserted range after a load-more. refreshType,
 * currentPage and lastPageSize are the state the listeners and callbacks share.
 */
package com.zalvovan.game.fragment.typeRanking.applicationGameRanking;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.gameWebView.GameDetailsWebViewActivity;
import com.zalvovan.game.adapter.ApplicationGameRankingRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.ApplicationGameModel;
import com.zalvovan.game.utils.RecyclerAdapterAnim;
import com.zalvovan.game.utils.SetThemeColor;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用游戏排行
 */

public class ApplicationGameRankingFragment extends BaseOtherFragment implements ApplicationGameRankingContract {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * True after a pull-to-refresh, false after a load-more; the success callback uses it to
     * choose between rebuilding the adapter and notifying an appended range.
     */
    private boolean refreshType;
    /**
     * One-based page last requested; a value of 1 in the success callback makes the reply replace
     * the list instead of extending it.
     */
    private int currentPage = 1;
    /**
     * Item count of the last successful reply; under 10 means no further page, so load-more stops
     * without a request. Starts at 0, so load-more sends nothing until a reply has arrived.
     */
    private int lastPageSize;

    //适配器
    private ApplicationGameRankingRecyclerViewAdapter adapter;
    //获取到的应用游戏列表
    private List<ApplicationGameModel.DataBeanX.DataBean> applicationGameList=new ArrayList<>();
    //网络请求接口
    private ApplicationGameRankingPersenter presenter;
    //加载后数组的长度
    private int newListSize;
    //添加的数据长度
    private int addListSize;
    //原数组的长度
    private int oldListSize;
    //适配器动画
    private RecyclerAdapterAnim adapterAnim = new RecyclerAdapterAnim();

    public static ApplicationGameRankingFragment newInstance(){
        return new ApplicationGameRankingFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_application_game_ranking;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        //网络请求接口
        presenter = new ApplicationGameRankingImpl(getActivity(),this);
        //主题色设置
        SetThemeColor setThemeColor = new SetThemeColor();
        setThemeColor.setThemeColor(R.color.white, R.color.picker_confirm1, refresh_layout,getActivity(),getContext());
        //初始化刷新
        initRefresh();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 刷新控件
     */
    private void initRefresh(){
        //自动加载更多开启
        refresh_layout.setEnableAutoLoadMore(true);
        //刷新监听
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request is posted one second later on the layout's handler.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新时重新请求第一页
                        refreshType = true;
                        currentPage = 1;
                        // The limit of 10 must match the under-10 test in load-more, or paging
                        // would stop early or never stop. The pull animation is ended right after
                        // the request is sent, not when its reply arrives.
                        presenter.getApplicationListGamesPageMap(String.valueOf(currentPage),"10","1","3","","1");
                        //结束下拉的动画
                        refreshLayout.finishRefresh();
                        //resetNoMoreData 在刷新时，重置 NoMoreData 为 false
                        refreshLayout.resetNoMoreData();
                    }
                }, 1000);
            }
        });

        //加载监听
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = false;
                        // Example: a reply of 7 items sets lastPageSize to 7, so the next
                        // load-more toasts and marks no more data; a full reply of 10 lets it
                        // request the following page. The next refresh resets the no-more-data
                        // state.
                        if(lastPageSize < 10) {
                            ToastUtil.showLong("暂无更多的数据啦~");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // The page number is advanced before sending, so currentPage already names
                        // the page being awaited; a failure gives it back.
                        currentPage++;
                        // finishLoadMore runs straight after sending, before the reply arrives.
                        presenter.getApplicationListGamesPageMap(String.valueOf(currentPage),"10","1","3","","1");
                        //开启加载更多
                        refreshLayout.setEnableLoadMore(true);
                        //加载完成
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        //进入会首次刷新一次
        refresh_layout.autoRefresh();
    }

    @Override
    public void setApplicationListGamesSuccess(final ApplicationGameModel model) {
        // Recorded before the empty check, so an empty page sets it to 0 and blocks further
        // load-more.
        lastPageSize =  model.getData().getData().size();
        //判断是否有值
        if (model.getData().getData().size() != 0) {
            //加载前数组长度
            if (refreshType && applicationGameList != null) {
                // A refresh starts from zero, so the whole new list counts as added.
                oldListSize = 0;
            } else {
                oldListSize = applicationGameList.size();
            }
            // Relies on a refresh having reset currentPage to 1 first, otherwise its reply would
            // be appended to the old list.
            if (currentPage == 1) {
                applicationGameList = model.getData().getData();
            } else {
                applicationGameList.addAll(model.getData().getData());
            }
            //加载后数组长度
            newListSize = applicationGameList.size();
            //添加的数据长度
            addListSize = newListSize - oldListSize;
            // Example of the append branch: 10 items shown and page 2 returns 10, so oldListSize
            // 10, newListSize 20, addListSize 10, and the range notified starts at index 10 with
            // 10 items.
            if (refreshType) {
                //适配器
                recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // A new adapter is built from the replaced list on every refresh, and the item
                // animation is applied again.
                adapter = new ApplicationGameRankingRecyclerViewAdapter(getContext(), applicationGameList);
                recycler_view.setAdapter(adapter);
                //设置item动画
                adapterAnim.initAnim(getContext(), recycler_view);
            } else {
                //item部分刷新
                adapter.notifyItemRangeInserted(applicationGameList.size()-addListSize,addListSize);
                adapter.notifyItemRangeChanged(applicationGameList.size()-addListSize,addListSize);
            }
            recycler_view.setVisibility(View.VISIBLE);
            //点击事件
            adapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(final String adId, final String type, final String id,final String gamePath) {
                    // Set again after every non-empty page; the tapped item's four values go to
                    // the detail page unchanged as extras.
                    Intent receive  = new Intent(getContext(),GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("adId",adId);
                    bundle.putString("type",type);
                    bundle.putString("id",id);
                    bundle.putString("gamePath",gamePath);
                    receive.putExtras(bundle);
                    getContext().startActivity(receive);
                }
            });
        }
    }

    @Override
    public void setApplicationListGamesError(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!refreshType) {
            currentPage--;
        }
        // Fixed text the presenter sends on HTTP 401: the stored token is removed, login opened
        // and this activity finished. Other errors are only logged, so the user sees no message.
        if(("登录失效，请重新登录").equals(msg)){
            //清空本地存的token
            SharedPreferencesUtils.remove(getContext(), "token");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            //网络请求应用游戏列表失败
            Log.e("setApplicationListGames", "网络请求休闲游戏列表失败=========================" + msg);
        }
    }
}
