/*
 * Hosts a two-page swipe screen whose current page is kept in step with a bubble navigation bar.
 * initView sets the title and builds the pager from two child fragments. A swipe moves the bar's
 * active item, and a bar tap moves the pager with animation. Page indices and bar positions must
 * therefore refer to the same items in the same order.
 */
package com.zalvovan.game.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.zalvovan.game.R;
import com.zalvovan.game.adapter.ScreenSlidePagerAdapter;
import com.zalvovan.game.base.BaseOtherFragment;
import com.zalvovan.game.fragment.dailymovable.DailyMovableFragment;
import com.zalvovan.game.fragment.redenvelopecontinuous.RedEnvelopeContinuousFragment;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RedEnvelopeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RedEnvelopeFragment extends BaseOtherFragment implements BubbleNavigationChangeListener {
    private ScreenSlidePagerAdapter adapter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tab_viewpager)
    ViewPager viewPager;
    @BindView(R.id.top_navigation_constraint)
    BubbleNavigationConstraintView top_navigation_constraint;

    private ArrayList<Fragment> list;

    {
        // Created once per fragment instance in the initializer, so the list outlives repeated
        // view setup and must be cleared before it is refilled.
        list = new ArrayList<>();
    }

    public RedEnvelopeFragment() {
        // Required empty public constructor
    }


    public static RedEnvelopeFragment newInstance() {
        return new RedEnvelopeFragment();
    }


    @Override
    protected View getResourceView() {
        return null;
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_red_envelope;
    }

    @Override
    protected void initView(View view) {
        title.setText("红包狂欢盛典30日");
        initViewPagerData();
    }

    private void initViewPagerData() {
        // Clearing first keeps exactly two pages if initView runs again for the same instance,
        // instead of appending duplicates.
        list.clear();
        // Add order fixes the page indices: 0 is the continuous red envelope page and 1 the daily
        // activity page, matching bar positions 0 and 1.
        list.add(RedEnvelopeContinuousFragment.newInstance());
        list.add(DailyMovableFragment.newInstance());
        // The child fragment manager scopes the page fragments to this fragment rather than to the
        // hosting activity.
        adapter = new ScreenSlidePagerAdapter(list, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        //设置viewPager的滑动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the bar, so the bar highlights the same index the pager now
                // shows.
                top_navigation_constraint.setCurrentActiveItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This fragment receives bar taps through onNavigationChanged below.
        top_navigation_constraint.setNavigationChangeListener(this);
    }

    @Override
    public void onNavigationChanged(View view, int position) {
        // The bar position is used directly as the page index, with smooth scrolling enabled.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void lazyLoad() {

    }
}
