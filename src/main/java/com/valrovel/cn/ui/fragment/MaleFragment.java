/*
 * Shows a page of recommendation blocks with an optional top banner and a two-card navigation row,
 * all filled from one list request. initView wires the views and sends the first request, and each
 * server reply returns through onRequestDataSuccess, where the numeric request code picks the
 * handler. Three requests share state: the main list replaces all blocks, a block refresh replaces
 * the articles of the block whose index is held in position, and load-more appends to the last
 * block's paging list using pageNum. The banner color chosen from a reply is kept in color and
 * also posted on EventBus with the tag "male".
 */
package com.valrovel.cn.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.BannerAdatper;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.AdTabClickEvent;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.OnTopColorEvent;
import com.valrovel.cn.bean.PageingListBean;
import com.valrovel.cn.bean.RefreshBlockBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.ui.H5Activity;
import com.valrovel.cn.widget.HorizontalRecyclerView;
import com.valrovel.cn.widget.LooperLayoutManager;
import com.valrovel.myokhttp.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MaleFragment extends BaseFragment {
    /**
     * Fallback background color, used when the reply has no banner or the first banner's color
     * string cannot be parsed.
     */
    private static final String DEFAULT_COLOR = "#7eb2c0";
    /**
     * The bound views below are assigned by MaleFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only while the binding is live.
     */
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv_banner)
    HorizontalRecyclerView rvBanner;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_intro1)
    TextView tvIntro1;
    @BindView(R.id.fl_fl)
    FrameLayout flFl;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_intro2)
    TextView tvIntro2;
    @BindView(R.id.fl_phb)
    FrameLayout flPhb;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;

    private MyPresenter presenter;
    private JxListAdapter jxAdapter;
    private BannerAdatper bannerAdapter;
    /**
     * Index of the block whose change control was tapped last; the 87002 reply writes its new
     * articles into the adapter item at this index.
     */
    private int position = 0;
    /**
     * Page number for the next load-more request; it starts at 2, goes back to 2 on refresh and
     * grows by one only after a full page arrives.
     */
    private int pageNum = 2;
    /**
     * Page size for load-more; a reply holding exactly this many items is read as a sign that more
     * pages exist.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_male;
    }

    /**
     * Must run after initView has created jxAdapter and presenter, since both listeners use them.
     */
    private void setListeners() {
        jxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                if (view.getId() == R.id.ll_change) {
                    position = pos;
                    // The block id is sent as a string, and the reply comes back under code 87002.
                    presenter.refreshJxBlock(((JxListBean.DataBean.BlockListBean) jxAdapter.getItem(pos)).getId() + "", RefreshBlockBean.class, 87002);
                }
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // pageNum is reset before the list is fetched again, so paging restarts for the
                // new last block.
                pageNum = 2;
                presenter.getMaleList(JxListBean.class, 87001);
                // The refresh indicator closes after a fixed 1500 ms, not when the reply arrives.
                srf.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The footer is closed on a fixed delay before the request is even sent.
                srf.finishLoadMore(1500);
                // Pages always belong to the last block in the adapter: its id, pageNum and
                // pageSize are sent and the reply arrives with code 87003. The adapter must not be
                // empty; load-more is enabled only by the 87001 and 87003 handlers after data is
                // present.
                presenter.getJxPageList(((JxListBean.DataBean.BlockListBean) jxAdapter.getItem(jxAdapter.getItemCount() - 1)).getId() + "", pageNum, pageSize, PageingListBean.class, 87003);
            }
        });
    }

    /**
     * Banner color chosen by the last successful 87001 reply; empty until then.
     */
    private String color = "";

    /**
     * Returns the current banner color, or "#ffffff" before any list has loaded. When the carousel
     * is shown it is also nudged 10 px, which fires its scroll listener and recomputes the card
     * scales.
     */
    public String getColor() {
        if (rvBanner != null && rvBanner.isShown()) {
            rvBanner.smoothScrollBy(10, 0);
        }
        return TextUtils.isEmpty(color) ? "#ffffff" : color;
    }

    @Override
    protected void initView(View inflate) {
        presenter = new MyPresenter(this);
        // The block list never scrolls vertically on its own.
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        jxAdapter = new JxListAdapter();
        rv.setAdapter(jxAdapter);
        // LooperLayoutManager together with PagerSnapHelper makes a swipe settle with one card
        // snapped into place.
        LooperLayoutManager layoutManager = new LooperLayoutManager();
        rvBanner.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(rvBanner);
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Each visible card is scaled by its distance from the carousel's centre: a
                // centred card shows at full size, and others shrink linearly down to the clamp.
                int childCount = rvBanner.getChildCount();

                int[] location = new int[2];
                for (int i = 0; i < childCount; i++) {
                    View v = rvBanner.getChildAt(i);
                    v.getLocationOnScreen(location);
                    int x = location[0];

                    int sx = rvBanner.getLeft() + rvBanner.getWidth() / 2;
                    int ex = x + v.getWidth() / 2;
                    // Example: card width 300 with its centre 150 px from sx gives 1 - 0.15 * 150
                    // / 300 = 0.925; a distance of 300 px or more gives 0.85 or less.
                    float sc = 1 - (1 - 0.85f) * Math.abs(ex - sx) / v.getWidth();

                    // minimum scale is 0.85f
                    if (sc < 0.85f) {
                        sc = 0.85f;
                    }

                    v.setScaleX(sc);
                    v.setScaleY(sc);
                }
            }
        });
        bannerAdapter = new BannerAdatper();
        rvBanner.setAdapter(bannerAdapter);

        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a carousel card opens the detail page for that card's article id.
                NovelDetailActivity.open(getActivity(), ((JxListBean.DataBean.BannerListBean.ListBean) bannerAdapter.getItem(position)).getArticleId());
            }
        });

        // First list request, answered under code 87001; setListeners runs after it, once
        // jxAdapter exists.
        presenter.getMaleList(JxListBean.class, 87001);
        setListeners();
    }

    @Override
    public void onRequestDataSuccess(int reqCode, HttpResponse tHttpResponse) throws Exception {
        super.onRequestDataSuccess(reqCode, tHttpResponse);
        RefreshBlockBean rBean = null;
        // The request code given when each call was made selects the handler here; every branch
        // ignores replies whose success flag is false.
        switch (reqCode) {
            case 87001:
                if (tHttpResponse.success) {
                    JxListBean listBean = (JxListBean) tHttpResponse.result;
                    if (listBean.getData().getBlockList().size() != 0) {
                        // Load-more is enabled only when the last block's recomType is "HP" and
                        // its paging list holds exactly its own page size. Example: page size 10
                        // with 10 items turns it on, and 7 items turns it off.
                        if (TextUtils.equals(listBean.getData().getBlockList().get(listBean.getData().getBlockList().size() - 1).getRecomType(), "HP") && listBean.getData().getBlockList().get(listBean.getData().getBlockList().size() - 1).getPagingList().getList().size() == listBean.getData().getBlockList().get(listBean.getData().getBlockList().size() - 1).getPagingList().getPageSize()) {
                            srf.setEnableLoadMore(true);
                        } else {
                            srf.setEnableLoadMore(false);
                        }
                    } else {
                        srf.setEnableLoadMore(false);
                    }
                    // Replaces every block, so pages appended earlier and articles refreshed
                    // earlier are dropped.
                    jxAdapter.setNewData(listBean.getData().getBlockList());

                    List<JxListBean.DataBean.BannerListBean> bannerList = listBean.getData().getBannerList();
                    // Only the first banner entry is used; its color is kept only if parseColor
                    // accepts it, otherwise DEFAULT_COLOR stays.
                    color = DEFAULT_COLOR;
                    if (bannerList != null && !bannerList.isEmpty()) {
                        color = bannerList.get(0).getColor();
                        try {
                            Color.parseColor(color);
                        } catch (Exception e) {
                            color = DEFAULT_COLOR;
                        }
                    }
                    OnTopColorEvent event = new OnTopColorEvent();
                    event.setTag("male");
                    event.setColor(color);
                    // Posted even when the default is used, so listeners get a color for the
                    // "male" tag after every successful list reply.
                    EventBus.getDefault().post(event);

                    // parseColor cannot throw here, because color is either the default or a
                    // string that already parsed.
                    fl.setBackgroundColor(Color.parseColor(color));
                    if (bannerList != null && !bannerList.isEmpty()) {
                        fl.setVisibility(View.VISIBLE);
                        // The first banner's type picks the display: "swiper" shows the carousel
                        // with its articles, "cover" loads one cover image, and any other type
                        // hides both while keeping the colored frame visible.
                        if (bannerList.get(0).getType().equals("swiper")) {
                            rvBanner.setVisibility(View.VISIBLE);
                            ivTop.setVisibility(View.GONE);
                            bannerAdapter.setNewData(bannerList.get(0).getArticleList());
                            // The small scroll makes the scale listener run once for the newly
                            // bound cards.
                            rvBanner.smoothScrollBy(10, 0);
                        } else if (bannerList.get(0).getType().equals("cover")) {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(bannerList.get(0).getCover()).into(ivTop);
                        } else {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.GONE);
                        }
                    } else {
                        fl.setVisibility(View.GONE);
                    }

                    // fixedList is read at both index 0 and index 1, so it needs at least two entries.
                    if (listBean.getData().getFixedList() == null || listBean.getData().getFixedList().size() < 2) {
                        llNav.setVisibility(View.GONE);
                    } else {
                        llNav.setVisibility(View.VISIBLE);
                        Glide.with(getContext()).load(listBean.getData().getFixedList().get(0).getCover()).into(iv1);
                        Glide.with(getContext()).load(listBean.getData().getFixedList().get(1).getCover()).into(iv2);
                        tvTitle1.setText(listBean.getData().getFixedList().get(0).getTitle());
                        tvIntro1.setText(listBean.getData().getFixedList().get(0).getIntro());
                        tvTitle2.setText(listBean.getData().getFixedList().get(1).getTitle());
                        tvIntro2.setText(listBean.getData().getFixedList().get(1).getIntro());
                        // Link types: 1 posts an in-app tab event, 2 opens the URL in the in-app
                        // web page, 3 opens the URL with ACTION_VIEW on tap. Other values leave the
                        // card's click listener as it was.
                        switch (listBean.getData().getFixedList().get(0).getLinkType()) {
                            case 1:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        AdTabClickEvent event = new AdTabClickEvent();
                                        // These handlers read the captured listBean when tapped,
                                        // so a card keeps the links of the reply that set its
                                        // listener.
                                        event.setType(listBean.getData().getFixedList().get(0).getLinkUrl());
                                        EventBus.getDefault().post(event);
                                    }
                                });
                                break;
                            case 2:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        H5Activity.open(getActivity(), listBean.getData().getFixedList().get(0).getLinkUrl());
                                    }
                                });
                                break;
                            case 3:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Uri uri = Uri.parse(listBean.getData().getFixedList().get(0).getLinkUrl());
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                });
                                break;
                        }
                        // Same three link types as the first card, applied to flPhb with the
                        // second fixed entry.
                        switch (listBean.getData().getFixedList().get(1).getLinkType()) {
                            case 1:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        AdTabClickEvent event = new AdTabClickEvent();
                                        event.setType(listBean.getData().getFixedList().get(1).getLinkUrl());
                                        EventBus.getDefault().post(event);
                                    }
                                });
                                break;
                            case 2:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        H5Activity.open(getActivity(), listBean.getData().getFixedList().get(1).getLinkUrl());
                                    }
                                });
                                break;
                            case 3:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Uri uri = Uri.parse(listBean.getData().getFixedList().get(1).getLinkUrl());
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                });
                                break;
                        }
                    }
                }
                break;
            case 87002:
                if (tHttpResponse.success) {
                    // The returned articles replace those of the block at position, and only that
                    // row is redrawn.
                    rBean = (RefreshBlockBean) tHttpResponse.result;
                    ((JxListBean.DataBean.BlockListBean) jxAdapter.getItem(position)).setArticleList(rBean.getData());
                    jxAdapter.notifyItemChanged(position);
                }

                break;
            case 87003:
                if (tHttpResponse.success) {
                    PageingListBean data = (PageingListBean) tHttpResponse.result;
                    // A full page keeps load-more on and advances pageNum; a short page or null
                    // data turns it off. Example: with pageNum 2, a reply of 10 items makes the
                    // next request ask for page 3, while 4 items stop paging and leave pageNum at
                    // 2.
                    if (data.getData() != null && data.getData().getList().size() == pageSize) {
                        srf.setEnableLoadMore(true);
                        pageNum++;
                    } else {
                        srf.setEnableLoadMore(false);
                    }
                    // New items are appended to the last block's own paging list, then only that
                    // row is redrawn.
                    if (data.getData() != null) {
                        ((JxListBean.DataBean.BlockListBean) jxAdapter.getItem(jxAdapter.getItemCount() - 1)).getPagingList().getList().addAll(data.getData().getList());
                    }
                    jxAdapter.notifyItemChanged(jxAdapter.getItemCount() - 1);
                }
                break;
        }
    }
}
