/*
 * Hosts the book store's top bar and a paged set of channel fragments with a horizontal tab strip
 * kept in step with the pager. initView builds the page list, where the newcomer page is present
 * only when BizUtils says so, builds matching tab titles, and wires tab clicks and page changes
 * both ways. Each page change recolours the top bar from the selected page, swaps the search icon,
 * and reports an event code. EventBus events can switch pages by channel name or recolour the bar
 * for the visible page. The last tab is saved on pause and restored on the next initView.
 */
package com.valrovel.cn.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.TabAdapter;
import com.valrovel.cn.adapter.ViewPagerAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.AdTabClickEvent;
import com.valrovel.cn.bean.OnTopColorEvent;
import com.valrovel.cn.bean.TabBean;
import com.valrovel.cn.biz.BizUtils;
import com.valrovel.cn.ui.activity.SearchActivity;
import com.valrovel.cn.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookStoreFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.vp)
    NoScrollViewPager mVp;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.rv_tab)
    RecyclerView rvTab;

    /**
     * Page order is category, optional newcomer, selected, male, female, and it must match the
     * title array in use, since tab positions are used directly as pager positions.
     */
    private ArrayList<Fragment> fragments;



    private TabAdapter tabAdapter;

    private final String[] titlesWithNewbie = {
            "分类", "新人驾到", "精选", "男频", "女频"
    };

    private final String[] titlesWithoutNewbie = {
            "分类", "精选", "男频", "女频"
    };

    /**
     * Set once in initView; every index mapping in this class shifts by one depending on it.
     */
    private boolean hasNewbie = false;

    private final int mainTabIndex = 1;
    private final int defaultPageIndex = 1;

    public BookStoreFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_store;
    }

    @Override
    protected void initView(View rootView) {

        // Registered here and unregistered in onDestroy, so both subscriber methods can fire for
        // the fragment's whole life.
        EventBus.getDefault().register(this);

        fragments = new ArrayList<>();

        fragments.add(new FlFragment());
        hasNewbie = BizUtils.shouldShowNewbie();
        if (hasNewbie) {
            fragments.add(new NewerFragment());
        }
        fragments.add(new JxFragment());
        fragments.add(new MaleFragment());
        fragments.add(new FemaleFragment());

        ArrayList<TabBean> bTitles = new ArrayList<>();
        if (hasNewbie){
            for (int i = 0; i < titlesWithNewbie.length; i++) {
                TabBean tabBean = new TabBean();
                tabBean.setTitle(titlesWithNewbie[i]);
                // The saved index is compared against each tab position to mark the initially
                // checked tab; it is stored by onPause with the newcomer page removed, so with a
                // newcomer page it is read against the shifted positions.
                tabBean.setCheck(SpUtils.getInt2(AppConstants.CURRENT_TAB_POSITION_KEY,0) == i?true:false);
                bTitles.add(tabBean);
            }
        }else {
            for (int i = 0; i < titlesWithoutNewbie.length; i++) {
                TabBean tabBean = new TabBean();
                tabBean.setTitle(titlesWithoutNewbie[i]);
                tabBean.setCheck(SpUtils.getInt2(AppConstants.CURRENT_TAB_POSITION_KEY,0) == i?true:false);
                bTitles.add(tabBean);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(linearLayoutManager);
        tabAdapter = new TabAdapter();
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setNewData(bTitles);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tab positions equal pager positions, so the page change listener below does the
                // recolouring and tab check update.
                mVp.setCurrentItem(position);
            }
        });


        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        mVp.setAdapter(mAdapter);


        ivSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SearchActivity.open(getActivity());
                report(100008);
            }
        });

        // There are at most five pages, so a limit of five keeps every page created and avoids
        // rebuilding them when tabs are switched.
        mVp.setOffscreenPageLimit(5);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colour strings go through Color.parseColor, which throws
                // IllegalArgumentException if a page returns a value it cannot parse.
                if (fragments.get(position) instanceof JxFragment) {
                    llTop.setBackgroundColor(Color.parseColor(((JxFragment) fragments.get(position)).getColor()));
                    ivSearch.setBackgroundResource(R.mipmap.icon_search_white);
                    report(100004);
                } else if (fragments.get(position) instanceof FemaleFragment) {
                    llTop.setBackgroundColor(Color.parseColor(((FemaleFragment) fragments.get(position)).getColor()));
                    ivSearch.setBackgroundResource(R.mipmap.icon_search_white);
                    report(100007);
                } else if (fragments.get(position) instanceof MaleFragment) {
                    llTop.setBackgroundColor(Color.parseColor(((MaleFragment) fragments.get(position)).getColor()));
                    ivSearch.setBackgroundResource(R.mipmap.icon_search_white);
                    report(100006);
                } else if (fragments.get(position) instanceof NewerFragment){
                    llTop.setBackgroundColor(Color.parseColor(((NewerFragment) fragments.get(position)).getColor()));
                    ivSearch.setBackgroundResource(R.mipmap.icon_search_white);
                    report(100003);
                }else {
                    llTop.setBackgroundColor(Color.parseColor("#ffffff"));
                    ivSearch.setBackgroundResource(R.mipmap.icon_search_black);
                    report(100005);
                }

                tabAdapter.setSelectPosition(position);

                // Unchecks all tabs and checks only the selected one, so exactly one tab is
                // highlighted after every page change.
                for (int i = 0; i < tabAdapter.getItemCount(); i++) {
                    tabAdapter.getItem(i).setCheck(position == i);
                }
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is attached before this call, so moving off the first page here runs the
        // same colour, icon and tab update as a user swipe.
        if (hasNewbie){
            //有新人驾到 直接跳到新人驾到页面
            mVp.setCurrentItem(1);
        }else {
            // The default of 1 is the selected page when there is no newcomer page.
            mVp.setCurrentItem(SpUtils.getInt2(AppConstants.CURRENT_TAB_POSITION_KEY, defaultPageIndex));
        }
    }

    @Subscribe
    public void onAdClickEvent(AdTabClickEvent event) {
        // Names a channel and maps it to its position in the five-page layout with a newcomer
        // page; an unknown type leaves -1 and no page change happens.
        String type = event.getType();
        int oPosition = -1;

        switch (type) {
            case "category":
                oPosition = 0;
                break;
            case "newcomer":
                oPosition = 1;
                break;
            case "selected":
                oPosition = 2;
                break;
            case "maleChannel":
                oPosition = 3;
                break;
            case "femaleChannel":
                oPosition = 4;
                break;
        }

        switch (oPosition) {
            case 0:
                mVp.setCurrentItem(0);
                break;
            // Newcomer is ignored when that page is absent, because no page stands for it.
            case 1:
                if (hasNewbie){
                    mVp.setCurrentItem(1);
                }
                break;
            case 2:
                if (hasNewbie){
                    mVp.setCurrentItem(2);
                }else {
                    mVp.setCurrentItem(1);
                }
                break;
            case 3:
                if (hasNewbie){
                    mVp.setCurrentItem(3);
                }else {
                    mVp.setCurrentItem(2);
                }
                break;
            case 4:
                if (hasNewbie){
                    mVp.setCurrentItem(4);
                }else {
                    mVp.setCurrentItem(3);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The saved position removes the newcomer page: position 1 becomes 0 and positions above 1
        // drop by one, so with a newcomer page, male at 3 is saved as 2.
        int currentItem = mVp.getCurrentItem();
        if (hasNewbie){
            if (currentItem == 1){
                currentItem = 0;
            }else if (currentItem > 1){
                currentItem = currentItem - 1;
            }
        }
        SpUtils.putInt(AppConstants.CURRENT_TAB_POSITION_KEY, currentItem);
    }

    @Subscribe
    public void onTopColorEvent(OnTopColorEvent event) {
        // The colour is applied only when the event tag matches the type of the page now shown, so
        // colours sent by pages that are not visible are dropped. An empty colour falls back to
        // white.
        if ((fragments.get(mVp.getCurrentItem()) instanceof JxFragment) && TextUtils.equals(event.getTag(), "jx")){
            llTop.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(event.getColor()) ? "#ffffff" : event.getColor()));
        }
        if ((fragments.get(mVp.getCurrentItem()) instanceof MaleFragment) && TextUtils.equals(event.getTag(), "male")){
            llTop.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(event.getColor()) ? "#ffffff" : event.getColor()));
        }
        if ((fragments.get(mVp.getCurrentItem()) instanceof FemaleFragment) && TextUtils.equals(event.getTag(), "female")){
            llTop.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(event.getColor()) ? "#ffffff" : event.getColor()));
        }
        if ((fragments.get(mVp.getCurrentItem()) instanceof NewerFragment) && TextUtils.equals(event.getTag(), "new")){
            llTop.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(event.getColor()) ? "#ffffff" : event.getColor()));
        }
    }

}
