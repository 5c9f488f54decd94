/*
 * Shows a featured screen made of three parts: a top banner (a carousel or a single cover image),
 * two fixed navigation tiles, and a vertical list of content blocks. initView wires the adapters,
 * the scroll effect and the listeners, then sends the initial list request. Responses return
 * through onRequestDataSuccess, where the integer request id decides the action: rebuild the whole
 * screen, swap the articles of one block, or append a page to the last block. The fields
 * clickedPosition and pageNum carry state from the click or scroll that sent a request to the
 * response that answers it. The chosen banner color is stored for getColor and is also posted on
 * the EventBus under the tag "jx".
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

/**
 * 精选
 */
public class JxFragment extends BaseFragment {
    private MyPresenter presenter;
    private JxListAdapter listAdapter;
    /**
     * Index of the block whose change button was tapped most recently. The 87002 response writes
     * its articles into this position, so if several taps are in flight, only the block of the
     * latest tap receives the result.
     */
    private int clickedPosition=0;
    /**
     * Next page to request when loading more. It starts at 2 because page one arrives as the
     * paging list of the last block in the 87001 response. A refresh resets it to 2, and it
     * advances only when a full page of pageSize items comes back.
     */
    private int pageNum=2;
    private int pageSize=10;
    /**
     * Fallback banner color, used when the response has no banners or when the first banner's
     * color fails Color.parseColor.
     */
    private static final String DEFAULT_COLOR="#9294de";
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.fl_fl)
    FrameLayout flFl;
    @BindView(R.id.fl_phb)
    FrameLayout flPhb;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.rv_banner)
    HorizontalRecyclerView rvBanner;
    @BindView(R.id.ll_nav)
    LinearLayout llNav;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_intro1)
    TextView tvIntro1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_intro2)
    TextView tvIntro2;
    private BannerAdatper bannerAdapter;
    /**
     * Stays empty until the first successful list response, so getColor reports white until then.
     */
    private String color="";
    /**
     * Returns the current banner color, or "#ffffff" while none is set. It also nudges a visible
     * banner 10 pixels sideways, which fires the banner's scroll listener and reapplies the item
     * scaling.
     */
    public String getColor(){
        if (rvBanner!=null){
            if (rvBanner.isShown()){
                rvBanner.smoothScrollBy(10,0);
            }
        }
        return TextUtils.isEmpty(color)?"#ffffff":color;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jx;
    }

    @Override
    protected void initView(View view) {
        presenter=new MyPresenter(this);
        // The block list refuses vertical scrolling itself, which leaves vertical movement to the
        // enclosing refresh layout.
        rv.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listAdapter=new JxListAdapter();
        rv.setAdapter(listAdapter);
        // Initial request. Its response, handled under id 87001, fills the banner, the navigation
        // tiles and the block list together.
        presenter.getJxList(JxListBean.class,87001);
        LooperLayoutManager layoutManager = new LooperLayoutManager();
        rvBanner.setLayoutManager(layoutManager);
        // 绑定 RecycleView 分页滚动
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // The snap helper settles the banner on one item after each fling or drag.
        pagerSnapHelper.attachToRecyclerView(rvBanner);
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int childCount = rvBanner.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = rvBanner.getChildAt(i);

                    int[] vlocation = new int[2];
                    view.getLocationOnScreen(vlocation);
                    int vCenterX = vlocation[0] + view.getWidth() / 2;

                    // 获取组件中点
                    int parentCenterX = rvBanner.getLeft() + rvBanner.getWidth() / 2;

                    // 差距
                    int offsetX = Math.abs(vCenterX - parentCenterX);

                    // 偏移百分比
                    float s2 = 1 - offsetX * (1 - 0.85f) / view.getWidth();

                    // 控制最小下限
                    s2 = s2 < 0.85f ? 0.85f : s2;

                    // 设置缩放
                    view.setScaleX(s2);
                    view.setScaleY(s2);
                }
            }
        });
        bannerAdapter=new BannerAdatper();
        rvBanner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Opens the detail screen for the tapped banner article, identified by its article
                // id.
                NovelDetailActivity.open(getActivity(), bannerAdapter.getItem(position).getArticleId());
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //换一批
                if (view.getId() == R.id.ll_change){
                    // The position is stored before the request is sent, so that the 87002
                    // response knows which block to update. Only the child view with id ll_change
                    // triggers this.
                    clickedPosition=position;
                    presenter.refreshJxBlock(listAdapter.getItem(position).getId()+"",RefreshBlockBean.class,87002);
                }
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more footer animation after 1.5 seconds, however long the page
                // request takes.
                srf.finishLoadMore(1500);
                // The page request is keyed by the id of the last block, because paged items are
                // appended to that block. This requires the adapter to hold at least one block.
                presenter.getJxPageList(listAdapter.getItem(listAdapter.getItemCount()-1).getId()+"",pageNum,pageSize,PageingListBean.class,87003);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging and reloads the whole screen with the same request
                // that initView sends.
                pageNum=2;
                presenter.getJxList(JxListBean.class,87001);
                srf.finishRefresh(1500);
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestId, HttpResponse result) throws Exception {
        super.onRequestDataSuccess(requestId, result);
        switch (requestId){
            case 87001:
                if (result.success){
                    JxListBean jxListBean= (JxListBean) result.result;
                    // An empty block list leaves nothing to page through, so load more is switched
                    // off.
                    if (jxListBean.getData().getBlockList().size()==0){
                        srf.setEnableLoadMore(false);
                    }else {
                        // Load more is enabled only when the last block's recomType equals "HP"
                        // and its paging list is exactly full. For example, with pageSize 10, ten
                        // items enable it and seven items disable it.
                        if (TextUtils.equals(jxListBean.getData().getBlockList().get(jxListBean.getData().getBlockList().size()-1).getRecomType(),"HP")&&jxListBean.getData().getBlockList().get(jxListBean.getData().getBlockList().size()-1).getPagingList().getList().size()==jxListBean.getData().getBlockList().get(jxListBean.getData().getBlockList().size()-1).getPagingList().getPageSize()){
                            srf.setEnableLoadMore(true);
                        }else {
                            srf.setEnableLoadMore(false);
                        }
                    }
                    listAdapter.setNewData(jxListBean.getData().getBlockList());
                    List<JxListBean.DataBean.BannerListBean> bannerList=jxListBean.getData().getBannerList();
                    // The color is reset to the default before the banners are checked, so a
                    // response without banners does not keep the previous color.
                    color=DEFAULT_COLOR;
                    if (bannerList!=null&&!bannerList.isEmpty()){
                        color = bannerList.get(0).getColor();
                        //本地测试颜色合法性
                        try {
                            // The parsed value is discarded; the call only tests validity, because
                            // parseColor throws on a malformed string. This way the later
                            // setBackgroundColor call always receives a color that parses.
                            Color.parseColor(color);
                        }catch (Exception e){
                            color=DEFAULT_COLOR;
                        }
                    }
                    OnTopColorEvent onTopColorEvent=new OnTopColorEvent();
                    onTopColorEvent.setTag("jx");
                    onTopColorEvent.setColor(color);
                    EventBus.getDefault().post(onTopColorEvent);
                    //banner
                    fl.setBackgroundColor(Color.parseColor(color));
                    // The first banner's type chooses the view: "swiper" shows the carousel,
                    // "cover" shows a single image, and any other type hides both while the
                    // container stays visible with its background color.
                    if (bannerList!=null&&!bannerList.isEmpty()){
                        fl.setVisibility(View.VISIBLE);
                        if (bannerList.get(0).getType().equals("swiper")){
                            rvBanner.setVisibility(View.VISIBLE);
                            ivTop.setVisibility(View.GONE);
                            bannerAdapter.setNewData(bannerList.get(0).getArticleList());
                            // Nudges the freshly filled carousel so the scroll listener scales its
                            // first items.
                            rvBanner.smoothScrollBy(10,0);
                        }else if (bannerList.get(0).getType().equals("cover")){
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(bannerList.get(0).getCover()).into(ivTop);
                        }else {
                            rvBanner.setVisibility(View.GONE);
                            ivTop.setVisibility(View.GONE);
                        }
                    }else {
                        fl.setVisibility(View.GONE);
                    }
                    // The tile row needs two entries; a null list or a list with fewer than two
                    // entries hides the whole row.
                    if (jxListBean.getData().getFixedList()==null||jxListBean.getData().getFixedList().size()<2){
                        llNav.setVisibility(View.GONE);
                    }else {
                        llNav.setVisibility(View.VISIBLE);
                        // Once the list holds at least two entries, indexes 0 and 1 are read.
                        Glide.with(getContext()).load(jxListBean.getData().getFixedList().get(0).getCover()).into(iv1);
                        Glide.with(getContext()).load(jxListBean.getData().getFixedList().get(1).getCover()).into(iv2);
                        tvTitle1.setText(jxListBean.getData().getFixedList().get(0).getTitle());
                        tvIntro1.setText(jxListBean.getData().getFixedList().get(0).getIntro());
                        tvTitle2.setText(jxListBean.getData().getFixedList().get(1).getTitle());
                        tvIntro2.setText(jxListBean.getData().getFixedList().get(1).getIntro());
                        //第一点击事件
                        switch (jxListBean.getData().getFixedList().get(0).getLinkType()){
                            case 1:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        AdTabClickEvent adTabClickEvent=new AdTabClickEvent();
                                        // The listener reads from the response object it captured.
                                        // Clicks therefore use that response's data until a later
                                        // response replaces the listener.
                                        adTabClickEvent.setType(jxListBean.getData().getFixedList().get(0).getLinkUrl());
                                        EventBus.getDefault().post(adTabClickEvent);
                                    }
                                });
                                break;
                            case 2:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        H5Activity.open(getActivity(), jxListBean.getData().getFixedList().get(0).getLinkUrl());
                                    }
                                });
                                break;
                            case 3:
                                flFl.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Uri uri = Uri.parse(
                                                jxListBean.getData().getFixedList().get(0).getLinkUrl());
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                });
                                break;
                        }
                        //第二点击事件
                        switch (jxListBean.getData().getFixedList().get(1).getLinkType()){
                            case 1:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        AdTabClickEvent adTabClickEvent=new AdTabClickEvent();
                                        adTabClickEvent.setType(jxListBean.getData().getFixedList().get(1).getLinkUrl());
                                        EventBus.getDefault().post(adTabClickEvent);
                                    }
                                });
                                break;
                            case 2:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        H5Activity.open(getActivity(), jxListBean.getData().getFixedList().get(1).getLinkUrl());
                                    }
                                });
                                break;
                            case 3:
                                flPhb.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        Uri uri = Uri.parse(
                                                jxListBean.getData().getFixedList().get(1).getLinkUrl());
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                });
                                break;
                        }
                    }

                }
                break;
            case 87002:
                if (result.success){
                    RefreshBlockBean refreshBlockBean= (RefreshBlockBean) result.result;
                    // Replaces the article list of the block at clickedPosition and redraws only
                    // that row.
                    listAdapter.getItem(clickedPosition).setArticleList(refreshBlockBean.getData());

                    listAdapter.notifyItemChanged(clickedPosition);

                }
                break;
            case 87003:
                if (result.success){
                    PageingListBean pageingListBean= (PageingListBean)result.result;
                    // A full page of pageSize items means more may follow, so load more stays on
                    // and pageNum advances. A short page or missing data turns load more off.
                    if (pageingListBean.getData()!=null&&pageingListBean.getData().getList().size()==pageSize){
                        srf.setEnableLoadMore(true);
                        pageNum++;
                    }else {
                        srf.setEnableLoadMore(false);
                    }
                    if (pageingListBean.getData()!=null){
                        // New items are appended in place to the last block's existing paging
                        // list, and the notify call below then redraws only that row.
                        listAdapter.getItem(listAdapter.getItemCount()-1).getPagingList().getList().addAll(pageingListBean.getData().getList());
                    }
                    listAdapter.notifyItemChanged(listAdapter.getItemCount()-1);
                }
                break;
        }

    }

}
