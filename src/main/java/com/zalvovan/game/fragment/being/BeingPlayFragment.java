/*
 * Shows the games-being-played screen, which has a horizontal task strip, a vertical money-making
 * list and a vertical list of games in progress. Each list is filled from its own request.
 * initView registers this fragment on the event bus, creates the presenter with this fragment as
 * its callback target, and fires the task and money requests. onResume fires the in-progress
 * request, and an event of type "1" refetches all three lists. Each success callback replaces its
 * list and builds a fresh adapter, toggling placeholders when data is empty. Each error callback
 * handles the login-expired text by dropping the stored token, opening login and finishing the
 * activity.
 */
package com.zalvovan.game.fragment.being;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.R;
import com.zalvovan.game.activity.search.SearchActivity;
import com.zalvovan.game.adapter.BeingPlayRecyclerViewAdapter;
import com.zalvovan.game.adapter.ListSpecialRecyclerViewAdapter;
import com.zalvovan.game.adapter.NormalRecyclerViewAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.model.BeingPlayEventBusModel;
import com.zalvovan.game.model.ListSpecialModel;
import com.zalvovan.game.model.MakeMoneyModel;
import com.zalvovan.game.model.NormalModel;
import com.zalvovan.game.utils.EventBusUtils;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正在玩的
 * A simple {@link Fragment} subclass.
 * Use the {@link BeingPlayFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BeingPlayFragment extends BaseOtherFragment implements BeingPlayContract, View.OnClickListener {
    //赚钱列表
    private List<MakeMoneyModel.DataBean> mList;
    //任务列表
    private List<ListSpecialModel.DataBean> specialModelList;
    //普通赚钱列表
    private List<NormalModel.DataBeanX.DataBean> normaModelList;
    //赚钱列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //任务列表
    @BindView(R.id.task_recycler_view)
    RecyclerView task_recycler_view;
    //普通赚钱列表
    @BindView(R.id.normal_recycler_view)
    RecyclerView normal_recycler_view;
    private ListSpecialRecyclerViewAdapter specialRecyclerViewAdapter;
    private BeingPlayRecyclerViewAdapter adapter;
    private NormalRecyclerViewAdapter normalRecyclerViewAdapter;
    //默认值
    @BindView(R.id.lin_default)
    LinearLayout lin_default;
    //任务默认值
    @BindView(R.id.lin_task_default)
    LinearLayout lin_task_default;
    //标题名称
    @BindView(R.id.tv_title)
    TextView tv_title;
    //搜索按钮
    @BindView(R.id.lin_search)
    LinearLayout lin_search;

    /**
     * Created in initView; onResume and the event handler both call it, so they depend on initView
     * having run first.
     */
    private BeingPlayPresenter presenter;
    /**
     * One instance is kept for the fragment's life, so every tap on search is checked against the
     * same throttle state.
     */
    private IsNormalClick click = new IsNormalClick();

    {
        mList = new ArrayList<>();
        specialModelList = new ArrayList<>();
        normaModelList = new ArrayList<>();
    }

    public BeingPlayFragment() {
        // Required empty public constructor
    }


    public static BeingPlayFragment newInstance() {
        return new BeingPlayFragment();
    }

    //初始化视图
    @Override
    protected void initView(View view) {
        tv_title.setText("正在玩的");
        // Paired with the unregister in onDestroy; beingPlayEventBusModel only receives events
        // after this call.
        EventBusUtils.register(this);
        // Responses arrive later through this fragment's BeingPlayContract methods, not as return
        // values.
        presenter = new BeingPlayImpl(getActivity(), this);
        presenter.getListSpecial();
        presenter.getListMakeMoney();
        ButterKnife.bind(getActivity());
        lin_search.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beingPlayEventBusModel(BeingPlayEventBusModel model) {
        // TextUtils.isEmpty is true for both null and "", so events without a type are ignored,
        // and only type "1" triggers the refresh.
        if (!TextUtils.isEmpty(model.getType())) {
            if ("1".equals(model.getType())) {
                presenter.getListSpecial();
                presenter.getListMakeMoney();
                // Uses the same page "1" and size "200" as onResume, so both refresh paths load
                // the same range.
                presenter.getPageProceed("1", "200");
            }
        }
    }

    //初始化动作
    @Override
    protected void initAction() {

    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_being_play;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View getResourceView() {
        return null;
    }

    //点击搜索按钮
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_search:
                //防止连续点击
                if (click.isNormalClick(500)) {
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    //任务列表请求成功
    @Override
    public void listSpecialSuccess(ListSpecialModel model) {
        // An empty list shows both placeholders and hides the strip, rather than leaving an empty
        // horizontal row.
        if (model.getData().size() != 0) {
            specialModelList = model.getData();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            task_recycler_view.setLayoutManager(layoutManager);
            specialRecyclerViewAdapter = new ListSpecialRecyclerViewAdapter(getContext(), specialModelList);
            task_recycler_view.setAdapter(specialRecyclerViewAdapter);
            task_recycler_view.setVisibility(View.VISIBLE);
            // lin_task_default is also toggled by pageProceedSuccess, so whichever of those two
            // responses is handled last decides whether it shows.
            lin_task_default.setVisibility(View.GONE);
            lin_default.setVisibility(View.GONE);
        } else {
            lin_task_default.setVisibility(View.VISIBLE);
            lin_default.setVisibility(View.VISIBLE);
            task_recycler_view.setVisibility(View.GONE);
        }

    }

    //任务列表请求失败
    @Override
    public void listSpecialError(String error) {
        if ("登录失效，请重新登录".equals(error)) {
            // The three lists are asked for together and fail alike: the first failure opens
            // login and closes the screen, the others find it closing (or gone) and stop here.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // The presenter sends this exact text on an HTTP 401, so the saved "token" entry is
            // dropped before the user is sent to login.
            SharedPreferencesUtils.remove(getContext(), "token");
            //表示跳转到登录页面
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);

            // Finishing after starting login removes this screen; later login-expired callbacks
            // then hit the isFinishing guard and return early.
            getActivity().finish();
        } else {
            Log.e("listSpecialError", "网络请求任务列表失败===================" + error);
        }
    }

    //赚钱列表请求成功
    @Override
    public void listMakeMoneySuccess(MakeMoneyModel model) {
        // Unlike the task list, an empty response here leaves the previous adapter and rows in
        // place and changes no placeholder.
        if (model.getData().size() != 0) {
            mList = model.getData();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            adapter = new BeingPlayRecyclerViewAdapter(getContext(), mList);
            recyclerView.setAdapter(adapter);
        }
    }

    //赚钱列表请求失败
    @Override
    public void listMakeMoneyError(String error) {
        if ("登录失效，请重新登录".equals(error)) {
            // Same guard as in listSpecialError: only the first login-expired failure among the
            // concurrent requests performs the redirect.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            //表示跳转到登录页面
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);

            getActivity().finish();
        } else {
            Log.e("listSpecialError", "网络请求任务列表失败===================" + error);
        }
    }

    //正在玩的游戏列表请求完成
    @Override
    public void pageProceedSuccess(NormalModel model) {
        // Reads the list nested inside the page object; each refresh replaces the list and
        // rebuilds the adapter rather than appending.
        if (model.getData().getData().size() != 0) {
            normaModelList = model.getData().getData();
            normal_recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            normalRecyclerViewAdapter = new NormalRecyclerViewAdapter(getContext(), normaModelList);
            normal_recycler_view.setAdapter(normalRecyclerViewAdapter);
            lin_task_default.setVisibility(View.GONE);
        } else {
            // An empty in-progress list shows the task placeholder but leaves lin_default alone.
            lin_task_default.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void pageProceedError(String error) {
        if ("登录失效，请重新登录".equals(error)) {
            // Same guard as the other error callbacks, because this request can fail together with
            // the other two.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            SharedPreferencesUtils.remove(getContext(), "token");
            //表示跳转到登录页面
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);

            getActivity().finish();
        } else {
            Log.e("pageProceedError", "网络请求正在玩的游戏列表失败========================" + error);
        }

    }

    @Override
    public void onResume() {
        // Refetches the in-progress list each time the screen returns to the foreground, for
        // example after coming back from SearchActivity.
        super.onResume();
        //重新请求正在玩的列表
        presenter.getPageProceed("1", "200");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the bus stops delivering events to this fragment
        // once it is destroyed.
        EventBusUtils.unregister(this);
    }
}
