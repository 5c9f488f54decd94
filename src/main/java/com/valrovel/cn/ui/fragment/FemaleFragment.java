/*
 * Builds a scrolling page from one list response: a banner area that shows either a snapping
 * carousel or one cover image, two fixed navigation tiles, and a vertical list of content blocks.
 * initView sets up the adapters and listeners and sends the first list request. Every network
 * result comes back through onRequestDataSuccess, which branches on the integer action code passed
 * with each request. A full reload fills the list, banner and tiles and decides whether paging is
 * allowed; a block refresh replaces one block's articles at refreshPosition; a page result appends
 * items to the last block and advances pageIndex. The chosen banner color is stored in color,
 * posted on the event bus and returned by getColor.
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

import java.util.List;

public class FemaleFragment extends BaseFragment {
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
    /**
     * Created in initView; each request it sends is answered in onRequestDataSuccess under the
     * action code passed with it.
     */
    private MyPresenter presenter;
    private JxListAdapter listAdapter;
    /**
     * Adapter position of the block whose change button was tapped last; the 87002 reply is
     * written to whatever position this holds when the reply arrives.
     */
    private int refreshPosition = 0;
    /**
     * Starts at 2 because the full list response already carries the first page of the last block.
     * It is reset to 2 on pull-to-refresh and incremented only after a full page arrives.
     */
    private int pageIndex = 2;
    /**
     * A page reply with exactly this many items counts as full and keeps load-more on; for
     * example, 10 items keeps it on and 7 items turns it off.
     */
    private int pageSize = 10;
    private static final String DEFAULT_COLOR = "#f9a3ca";
    /**
     * Empty until the first list response arrives, so getColor returns white until then.
     */
    private String color = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_female;
    }

    private void initListeners() {
        // Only taps on the change button act. They remember the row and request new articles for
        // that block, passing the block id as a string.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_change) {//换一换
                    refreshPosition = position;
                    presenter.refreshJxBlock("" + ((JxListBean.DataBean.BlockListBean) listAdapter.getItem(position)).getId(), RefreshBlockBean.class,
                            87002);
                }
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes the footer after a fixed 1500 ms whether or not the reply has arrived;
                // the reply switches load-more on or off separately.
                srf.finishLoadMore(1500);
                // Paging always targets the last block in the adapter, using its id and the
                // current pageIndex.
                presenter.getJxPageList("" + ((JxListBean.DataBean.BlockListBean) listAdapter.getItem(listAdapter.getItemCount() - 1)).getId(),
                        pageIndex,
                        pageSize,
                        PageingListBean.class,
                        87003);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the reload so the next load-more asks for page 2 again.
                pageIndex = 2;
                presenter.getFemaleList(JxListBean.class, 87001);
                srf.finishRefresh(1500);
            }
        });
    }

    /**
     * Besides returning the color, this nudges the carousel 10 px while it is shown, which runs
     * the scroll listener and reapplies the item scaling.
     */
    public String getColor() {
        if (rvBanner != null && rvBanner.isShown()) {
            rvBanner.smoothScrollBy(10, 0);
        }
        return TextUtils.isEmpty(color) ? "#ffffff" : color;

    }

    @Override
    protected void initView(View view) {
        presenter = new MyPresenter(this);

        // canScrollVertically returns false, so the block list never scrolls vertically by itself.
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listAdapter = new JxListAdapter();
        rv.setAdapter(listAdapter);

        LooperLayoutManager manager = new LooperLayoutManager();
        rvBanner.setLayoutManager(manager);
        //一次只滚动一页
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // With the snap helper attached, each fling of the carousel settles on a single item.
        pagerSnapHelper.attachToRecyclerView(rvBanner);
        //给中间的view设置放大动画
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each visible child is scaled by how far its centre lies from the carousel's
                // centre.
                int childCount = rvBanner.getChildCount();
                int[] location = new int[2];
                for (int i = 0; i < childCount; i++) {
                    View view = rvBanner.getChildAt(i);
                    view.getLocationOnScreen(location);
                    // 计算视图中心与 RecyclerView 中心的距离
                    int rvCenterX = rvBanner.getLeft() + rvBanner.getWidth() / 2;
                    int viewCenterX = location[0] + view.getWidth() / 2;
                    float offset = Math.abs(viewCenterX - rvCenterX);
                    // 计算缩放比例，最大为 1.0，最小为 0.85
                    float scale = 1 - (1 - 0.85f) * offset / view.getWidth();
                    scale = scale < 0.85f ? 0.85f : scale;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        });
        // This assigns the field declared below initView.
        bannerAdapter = new BannerAdatper();
        rvBanner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the article id of the tapped carousel item.
                NovelDetailActivity.open(getActivity(),
                        ((JxListBean.DataBean.BannerListBean.ListBean) bannerAdapter.getItem(position)).getArticleId());
            }
        });
        //第一次加载
        presenter.getFemaleList(JxListBean.class, 87001);
        // Must run after presenter and listAdapter are created, because the listeners it installs
        // use both.
        initListeners();
    }

    private BannerAdatper bannerAdapter;

    @Override
    public void onRequestDataSuccess(int action, HttpResponse response) throws Exception {
        // The base class gets the result first; the switch then handles only this fragment's
        // action codes.
        super.onRequestDataSuccess(action, response);
        switch (action) {
            // Full list reload, sent from initView and from pull-to-refresh.
            case 87001:
                if (response.success) {
                    JxListBean bean = (JxListBean) response.result;
                    // Load-more is enabled only when the last block has recomType "HP" and its
                    // first page is full (list size equals its pageSize). An empty block list, a
                    // short page or any other type turns it off.
                    if (bean.getData().getBlockList().size() == 0) {

                        srf.setEnableLoadMore(false);
                    } else if (TextUtils.equals(bean.getData().getBlockList().get(bean.getData().getBlockList().size() - 1).getRecomType(), "HP")) {
                        if (bean.getData().getBlockList().get(bean.getData().getBlockList().size() - 1).getPagingList().getList().size() == bean.getData().getBlockList().get(bean.getData().getBlockList().size() - 1).getPagingList().getPageSize()) {
                            srf.setEnableLoadMore(true);
                        } else {
                            srf.setEnableLoadMore(false);
                        }

                    } else {
                        srf.setEnableLoadMore(false);
                    }
                    // Replaces all blocks, discarding any pages appended earlier by load-more.
                    listAdapter.setNewData(bean.getData().getBlockList());
                    List<JxListBean.DataBean.BannerListBean> bannerList = bean.getData().getBannerList();
                    // Falls back to the default when there is no banner. Color.parseColor throws
                    // on a malformed string, so the catch also resets it, which keeps the parse
                    // below from failing.
                    color = DEFAULT_COLOR;
                    if (bannerList != null && !bannerList.isEmpty()) {
                        color = bannerList.get(0).getColor();
                        try{
                            Color.parseColor(color);
                        }catch (Exception e){
                            color=DEFAULT_COLOR;
                        }
                    }
                    // The tag "female" lets receivers tell which page's top color this is.
                    OnTopColorEvent event = new OnTopColorEvent();
                    event.setColor(color);
                    event.setTag("female");
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    fl.setBackgroundColor(Color.parseColor(color));
                    // Only the first banner entry is used. Its type picks the carousel ("swiper"),
                    // a single cover image ("cover"), or neither, while the colored frame stays
                    // visible.
                    if (bannerList != null && !bannerList.isEmpty()) {//处理banner
                        fl.setVisibility(View.VISIBLE);
                        if (bannerList.get(0).getType().equals("swiper")) {
                            rvBanner.setVisibility(View.VISIBLE);
                            ivTop.setVisibility(View.GONE);
                            bannerAdapter.setNewData(bannerList.get(0).getArticleList());
                            // The nudge fires onScrolled so the new carousel items are scaled
                            // right away.
                            rvBanner.smoothScrollBy(10, 0);
                        } else if (bannerList.get(0).getType().equals("cover")) {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.VISIBLE);
                            com.bumptech.glide.Glide.with(getContext()).load(bannerList.get(0).getCover()).into(ivTop);
                        } else {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.GONE);
                        }
                    } else {
                        fl.setVisibility(View.GONE);
                    }
                    // The tiles need two entries; fewer, or null, hides the whole row.
                    if (bean.getData().getFixedList() == null || bean.getData().getFixedList().size() < 2) {
                        llNav.setVisibility(View.GONE);
                    } else {
                        llNav.setVisibility(View.VISIBLE);
                        // Once the list holds at least two entries, indexes 0 and 1 are read.
                        com.bumptech.glide.Glide.with(getContext()).load(bean.getData().getFixedList().get(0).getCover()).into(iv1);
                        com.bumptech.glide.Glide.with(getContext()).load(bean.getData().getFixedList().get(1).getCover()).into(iv2);
                        tvTitle1.setText(bean.getData().getFixedList().get(0).getTitle());
                        tvIntro1.setText(bean.getData().getFixedList().get(0).getIntro());
                        tvTitle2.setText(bean.getData().getFixedList().get(1).getTitle());
                        tvIntro2.setText(bean.getData().getFixedList().get(1).getIntro());
                        //第一张图跳转
                        switch (bean.getData().getFixedList().get(0).getLinkType()) {
                            case 1:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        AdTabClickEvent event = new AdTabClickEvent();
                                        event.setType(bean.getData().getFixedList().get(0).getLinkUrl());
                                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                                    }
                                });
                                break;
                            case 2:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        H5Activity.open(getActivity(),
                                                bean.getData().getFixedList().get(0).getLinkUrl());
                                    }
                                });
                                break;
                            case 3:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Uri uri = Uri.parse(bean.getData().getFixedList().get(0).getLinkUrl());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            default:
                                break;
                        }

                        // The second tile follows the same mapping, using the entry at index 1.
                        switch (bean.getData().getFixedList().get(1).getLinkType()) {
                            case 1:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        AdTabClickEvent event = new AdTabClickEvent();
                                        event.setType(bean.getData().getFixedList().get(1).getLinkUrl());
                                        org.greenrobot.eventbus.EventBus.getDefault().post(event);
                                    }
                                });
                                break;
                            case 2:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        H5Activity.open(getActivity(),
                                                bean.getData().getFixedList().get(1).getLinkUrl());
                                    }
                                });
                                break;
                            case 3:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Uri uri = Uri.parse(bean.getData().getFixedList().get(1).getLinkUrl());
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }

                }
                break;
            // Block refresh reply: it replaces the article list of the block at refreshPosition
            // and redraws only that row.
            case 87002:
                if (response.success) {
                    RefreshBlockBean refreshBlockBean = (RefreshBlockBean) response.result;
                    ((JxListBean.DataBean.BlockListBean) listAdapter.getItem(refreshPosition)).setArticleList(refreshBlockBean.getData());
                    listAdapter.notifyItemChanged(refreshPosition);
                }
                break;
            // Page reply for the last block, answering the load-more request.
            case 87003:
                if (response.success) {
                    PageingListBean pageingListBean = (PageingListBean) response.result;
                    // Null data also turns load-more off and leaves pageIndex unchanged.
                    if (pageingListBean.getData() != null && pageingListBean.getData().getList().size() == pageSize) {
                        srf.setEnableLoadMore(true);
                        pageIndex++;
                    } else {
                        srf.setEnableLoadMore(false);
                    }

                    // New items are appended in place to the last block's paging list, then that
                    // row is redrawn.
                    if (pageingListBean.getData() != null) {
                        ((JxListBean.DataBean.BlockListBean) listAdapter.getItem(listAdapter.getItemCount() - 1)).getPagingList().getList().addAll(pageingListBean.getData().getList());
                    }
                    listAdapter.notifyItemChanged(listAdapter.getItemCount() - 1);
                }
                break;
            default:
                break;
        }
    }
}
