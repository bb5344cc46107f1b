/*
 * Shows the casual game ranking as a paged list with pull-to-refresh and load-more. Each gesture
 * waits one second, sets currentPage and refreshType, and asks the presenter for a page of 10. The
 * presenter answers asynchronously through setCasualListGamesSuccess or setCasualListGamesError.
 * Those callbacks read refreshType and currentPage to decide whether to replace or extend
 * casualGameList, and whether to rebuild the adapter or notify it. lastPageSize is written by the
 * success callback and is what the load-more handler checks to decide whether another page may
 * exist.
 */
package com.zalvovan.game.fragment.typeRanking.casualGameRanking;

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
import com.zalvovan.game.adapter.CasualGameRankingRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.listener.ListGamesClickListener;
import com.zalvovan.game.model.CasualGameModel;
import com.zalvovan.game.utils.RecyclerAdapterAnim;
import com.zalvovan.game.utils.SetThemeColor;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import com.zalvovan.game.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CasualGameRankingFragment extends BaseOtherFragment implements CasualGameRankingContract {

    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    private CasualGameRankingPresenter presenter;

    private CasualGameRankingRecyclerViewAdapter adapter;
    /**
     * One-based number of the last page requested: refresh resets it to 1, a load-more that passes
     * the size check adds one, and a failed load-more takes one away.
     */
    private int currentPage = 1;
    private int lastPageSize;//标注当前页数据是否满一页,不满则不可加载更多数据
    private boolean refreshType;//标注此次刷新类型,true为下拉刷新,false为加载更多
    private int addListSize, oldListSize, newListSize;//标注前页数据量,本页添加数据量,刷新后数据量
    /**
     * Rows currently shown. A first page replaces this reference with the response's own list, and
     * that same object is passed to the adapter's constructor, so later pages are appended to it.
     */
    private List<CasualGameModel.DataBeanX.DataBean> casualGameList = new ArrayList<>();
    /**
     * Kept for the fragment's lifetime; initAnim is run on the recycler view again each time a
     * refresh builds a new adapter.
     */
    private RecyclerAdapterAnim adapterAnim = new RecyclerAdapterAnim();

    public static CasualGameRankingFragment newInstance(){
        return new CasualGameRankingFragment();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_casual_game_ranking;
    }

    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // getActivity() is the Context the presenter uses to obtain the network service, and the
        // fragment itself is the contract that receives results.
        presenter = new CasualGameRankingImpl(getActivity(), this);

        SetThemeColor setThemeColor = new SetThemeColor();
        setThemeColor.setThemeColor(R.color.white, R.color.picker_confirm1, refresh_layout, getActivity(), getContext());

        // Must run after the presenter is created, because initRefresh ends with autoRefresh,
        // which leads to a request through the presenter.
        initRefresh();
    }

    /**
     * 初始化刷新功能
     */
    private void initRefresh() {
        refresh_layout.setEnableAutoLoadMore(true);//是否开启自动加载到底部就自动加载更多

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request is sent one second after the gesture. finishRefresh then runs as
                // soon as the call is queued, not when the response arrives, so the spinner stops
                // before the data is shown.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshType = true;
                        // Refresh always restarts at page 1, which makes the success callback
                        // replace the list and rebuild the adapter.
                        currentPage = 1;
                        // Arguments are page, limit, flag, type, name and more. The limit "10"
                        // must stay equal to the 10 in the load-more size check, and type is "2"
                        // here where the mobile ranking sends "1".
                        presenter.getCasualListGamesPageMap(String.valueOf(currentPage), "10", "1", "2", "", "1");
                        refreshLayout.finishRefresh();
                        // Clears any no-more-data state left by an earlier load-more, so scrolling
                        // to the bottom can load again after a refresh.
                        refreshLayout.resetNoMoreData();
                    }

                }, 1000);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Set before the size check, so a blocked load-more also leaves
                        // refreshType false until the next refresh.
                        refreshType = false;
                        // Example: pages of 10, 10 and 3 items stop after the third. If the total
                        // is an exact multiple of 10, one more request returns 0 items,
                        // lastPageSize becomes 0, and the next attempt stops here. lastPageSize
                        // starts at 0, so no page past 1 is asked for before a full page arrives.
                        if (lastPageSize < 10) {//每次从接口获得的数据为10个,此处判断是否满10个
                            ToastUtil.showLong("暂无更多的数据啦~");
                            refreshLayout.finishLoadMoreWithNoMoreData();

                        }else {
                            // The page is advanced before the request is sent;
                            // setCasualListGamesError undoes this if the request fails.
                            currentPage ++;
                            presenter.getCasualListGamesPageMap(String.valueOf(currentPage), "10", "1", "2", "", "1");
                            refreshLayout.setEnableLoadMore(true);
                            // As with refresh, the spinner finishes when the request is queued;
                            // the new rows appear later through the notify calls in the success
                            // callback.
                            refreshLayout.finishLoadMore();
                        }
                    }

                },1000);
            }
        });

        // Starts the first load as if the user had pulled to refresh, so the list fills without a
        // gesture.
        refresh_layout.autoRefresh();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setCasualListGamesSuccess(CasualGameModel model) {
        lastPageSize = model.getData().getData().size();//所剩数据未必是10个,这里记录实际加载数量

        // An empty page leaves the list and views untouched. Only lastPageSize changes, which ends
        // further load-more.
        if (model.getData().getData().size() != 0) {
            //侧滑刷新时为空
            if (refreshType && casualGameList != null) {
                // After a refresh every row counts as new, so addListSize becomes the size of the
                // whole first page.
                oldListSize = 0;
            }else {
                oldListSize = casualGameList.size();
            }

            // The choice between replace and append uses currentPage rather than refreshType. The
            // two agree because refresh sends page 1 and load-more only sends pages above 1.
            if (currentPage == 1) {
                casualGameList = model.getData().getData();//第一次加载时
            }else {
                casualGameList.addAll(model.getData().getData());
            }

            newListSize = casualGameList.size();
            addListSize = newListSize - oldListSize;

            // Refresh builds a new layout manager and adapter each time. The load-more branch
            // needs an adapter from an earlier non-empty page. lastPageSize stays below 10 until
            // such a page arrives, so that branch is not reached first.
            if (refreshType) {
                recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                adapter = new CasualGameRankingRecyclerViewAdapter(getContext(), casualGameList);
                recycler_view.setAdapter(adapter);
                adapterAnim.initAnim(getContext(), recycler_view);

            }else {
                // The start index, size minus added, equals the old size. Example: 10 rows are
                // shown and page 2 returns 10, so old is 10, new is 20, added is 10, and positions
                // 10 to 19 are announced.
                adapter.notifyItemRangeInserted(casualGameList.size() - addListSize, addListSize);
                adapter.notifyItemRangeChanged(casualGameList.size() - addListSize, addListSize);
            }

            // Made visible on every non-empty page, whether it came from a refresh or a load-more.
            recycler_view.setVisibility(View.VISIBLE);

            // The click handler is set again on every non-empty page, with the same behaviour each
            // time.
            adapter.setListGamesClick(new ListGamesClickListener() {
                @Override
                public void listGamesClick(String adId, String type, String id, String gamePath) {
                    // Opens the game detail screen with the four values of the clicked row under
                    // the keys adId, type, id and gamePath.
                    Intent receive = new Intent(getContext(), GameDetailsWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("adId", adId);
                    bundle.putString("type", type);
                    bundle.putString("id", id);
                    bundle.putString("gamePath", gamePath);
                    receive.putExtras(bundle);
                    getContext().startActivity(receive);
                }
            });
        }
    }

    @Override
    public void setCasualListGamesError(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!refreshType) {
            currentPage--;
        }
        // This exact text is what CasualGameRankingImpl sends on HTTP 401, and a server message
        // with the same text takes the same path: the stored token is removed, the login screen
        // opens and the host activity closes.
        if ("登录失效，请重新登录".equals(msg)) {
            //删除数据
            SharedPreferencesUtils.remove(getContext(), "token");
            //重新登录
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            // Every other error is only logged, including a null message from a network failure,
            // and the list and refresh layout keep their current state.
            Log.e("listGamesError", "网络请求休闲游戏列表失败=========================" + msg);
        }
    }
}
