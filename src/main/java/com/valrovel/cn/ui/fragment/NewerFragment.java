/*
 * Shows a tabbed ranking list and a top banner, both filled by a single presenter request with
 * code 87001 that takes a string read from preferences. The request is sent from initView and
 * again on each pull-to-refresh. onRequestDataSuccess builds the tab titles, creates or updates
 * the pager adapter, and reads the first banner to choose between a card strip, a cover image or
 * nothing. It checks the banner color, keeps it in bannerColor, posts it on EventBus and paints
 * the banner frame with it; getColor returns it to callers. A scroll listener scales each visible
 * banner card by its distance from the strip's center.
 */
package com.valrovel.cn.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.BannerAdatper;
import com.valrovel.cn.adapter.NewerPagerAdapter;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.NewerListBean;
import com.valrovel.cn.bean.OnTopColorEvent;
import com.valrovel.cn.biz.ViewsReportStorage;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.widget.HorizontalRecyclerView;
import com.valrovel.cn.widget.LooperLayoutManager;
import com.valrovel.cn.widget.MyViewPager;
import com.valrovel.myokhttp.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NewerFragment extends BaseFragment {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv_banner)
    HorizontalRecyclerView rvBanner;
    /**
     * Rebuilt on each successful response with one entry per ranking, in the same order as the
     * list handed to the pager adapter.
     */
    private String[] tabTitles;
    /**
     * Stays null until the first response with a non-null ranking list; after that it is reused
     * through setData.
     */
    private NewerPagerAdapter pagerAdapter;
    private NewerListBean newerListBean;
    private MyPresenter presenter;
    /**
     * Starts empty, so getColor returns "#ffffff" until a banner arrives; once set, the value has
     * passed Color.parseColor or been replaced by "#ffffff".
     */
    private String bannerColor = "";

    private void initRefresh() {
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String string = SpUtils.getString2(AppConstants.PREFERENCE_LIST_KEY, "");
                // Closes the refresh header after 1500 ms, whether or not the request has
                // finished; the result arrives separately through onRequestDataSuccess.
                srf.finishRefresh(1500);
                presenter.getNewerList(string, NewerListBean.class, 87001);
            }

            // Left empty because load-more is switched off in initView.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newer;
    }

    /**
     * When the strip is on screen, a 10 px nudge fires onScrolled so the card scales are worked
     * out again before the color is returned.
     */
    public String getColor() {
        if (rvBanner != null) {
            if (rvBanner.isShown()) {
                rvBanner.smoothScrollBy(10, 0);
            }
        }
        if (!TextUtils.isEmpty(bannerColor)) {
            return bannerColor;
        } else {
            return "#ffffff";
        }

    }

    @Override
    public void initData() {
        super.initData();
        // A static field, so whichever fragment runs initData last sets the value every reader
        // sees.
        ViewsReportStorage.entryPage = "NEWCOMER";
    }

    @Override
    protected void initView(View view) {
        // Must exist before the request below and before the refresh listener can fire.
        presenter = new MyPresenter(this);
        LooperLayoutManager looperLayoutManager = new LooperLayoutManager();

        rvBanner.setLayoutManager(looperLayoutManager);
        // Makes the strip settle on one card at a time after a fling.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvBanner);
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //拿到当前屏幕可见的item个数
                int visibleCount = rvBanner.getChildCount();
                int[] position = new int[2];//0是x坐标，1是y坐标
                //让所有屏幕可见的item按离中线的距离缩放
                for (int i = 0; i < visibleCount; i++) {
                    View child = rvBanner.getChildAt(i);
                    //获取每个孩子距离屏幕左侧的距离
                    child.getLocationOnScreen(position);
                    int recycleCenter = rvBanner.getLeft() + rvBanner.getWidth() / 2;//recycleView中间线
                    int childCenter = position[0] + child.getWidth() / 2;//获取每一个child中间线
                    //最小0.85，最大1：不断地计算当前View的中线和recyclerView的距离差，距离越小，缩放越大
                    float scale = 1 - Math.abs(childCenter - recycleCenter) * (1 - 0.85f) / child.getWidth();

                    // Scale drops by 0.15 for each full child width of offset: a 400 px child
                    // whose center is 200 px off gets 1 - 200*0.15/400 = 0.925, and at 400 px off
                    // it reaches 0.85; farther offsets would go below that, so they are held at
                    // 0.85.
                    if (scale < 0.85f) {//最小0.85
                        scale = 0.85f;
                    }
                    // The same factor on both axes keeps each card's aspect ratio.
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
            }
        });
        // Assigned before the click listener is set and before any response fills it.
        bannerAdapter = new BannerAdatper();
        rvBanner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NovelDetailActivity.open(getActivity(), bannerAdapter.getItem(position).getArticleId());
            }
        });

        String string = SpUtils.getString2(AppConstants.PREFERENCE_LIST_KEY, "");
        presenter.getNewerList(string, NewerListBean.class, 87001);
        // Only refresh is offered; onLoadMore is never reached.
        srf.setEnableLoadMore(false);
        initRefresh();
    }

    /**
     * Declared here but assigned in initView, which must run before a response reaches
     * onRequestDataSuccess.
     */
    private BannerAdatper bannerAdapter;

    @Override
    public void onRequestDataSuccess(int method, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(method, response);
        // Only code 87001 is handled, and an unsuccessful response leaves every view as it was.
        switch (method) {
            case 87001:
                if (response.success) {
                    newerListBean = (NewerListBean) response.result;
                    List<NewerListBean.DataBean.RankingListBean> rankingList = newerListBean.getData().getRankingList();
                    // A null ranking list leaves the tabs and pager untouched.
                    if (rankingList != null) {
                        tabTitles = new String[rankingList.size()];
                        for (int i = 0; i < rankingList.size(); i++) {
                            tabTitles[i] = rankingList.get(i).getName();
                        }
                        // The first response creates the adapter on the child fragment manager;
                        // later refreshes swap the data on that same adapter.
                        if (pagerAdapter == null) {
                            pagerAdapter = new NewerPagerAdapter(getChildFragmentManager(), rankingList);
                            vp.setAdapter(pagerAdapter);
                        } else {
                            pagerAdapter.setData(rankingList);
                            pagerAdapter.notifyDataSetChanged();
                        }
                        // Binding again each time keeps the tab titles matched to the current
                        // list.
                        tab.setViewPager(vp, tabTitles);
                    }
                    // Only the first banner's color is used, and white when Color.parseColor
                    // rejects it.
                    if (newerListBean.getData().getBannerList() != null && newerListBean.getData().getBannerList().size() != 0) {
                        if (newerListBean.getData().getBannerList().get(0) != null) {
                            bannerColor = newerListBean.getData().getBannerList().get(0).getColor();
                            //本地测试颜色合法性
                            try {
                                Color.parseColor(bannerColor);
                            } catch (Exception e) {
                                bannerColor = "#ffffff";
                            }
                            // The event carries the checked color and the tag "new".
                            OnTopColorEvent onTopColorEvent = new OnTopColorEvent();
                            onTopColorEvent.setColor(bannerColor);
                            onTopColorEvent.setTag("new");
                            EventBus.getDefault().post(onTopColorEvent);
                            // This parse succeeds because bannerColor either passed the first
                            // parse or was set to white.
                            fl.setBackgroundColor(Color.parseColor(bannerColor));
                        }

                    }


                    // The first banner's type picks the view: "swiper" shows the strip with its
                    // article list, "cover" loads the cover into ivTop, and any other type hides
                    // both while fl stays visible; a null or empty list hides fl.
                    if (newerListBean.getData().getBannerList() != null && newerListBean.getData().getBannerList().size() != 0) {
                        fl.setVisibility(View.VISIBLE);
                        if (newerListBean.getData().getBannerList().get(0).getType().equals("swiper")) {
                            rvBanner.setVisibility(View.VISIBLE);
                            ivTop.setVisibility(View.GONE);
                            bannerAdapter.setNewData(newerListBean.getData().getBannerList().get(0).getArticleList());
                            // Nudges the strip after new data so the scroll listener scales the
                            // newly bound cards.
                            rvBanner.smoothScrollBy(10, 0);
                        } else if (newerListBean.getData().getBannerList().get(0).getType().equals("cover")) {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(newerListBean.getData().getBannerList().get(0).getCover()).into(ivTop);
                        } else {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.GONE);
                        }
                    } else {
                        fl.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
