/*
 * Shows one ranking as three featured cover cards followed by a paged list, with the ranking
 * chosen by the "gender" and "order" intent extras. The title comes from order, and the list
 * request uses an all-gender endpoint when gender is empty. loadData asks MyPresenter for the
 * current page under request code 87001, and the reply comes back through onRequestDataSuccess. On
 * page 1, that method fills the three cards through showTopItem and rebuilds the list. On later
 * pages it appends to the list. The shared page counter moves forward on load-more, resets on
 * refresh, and steps back when a later page fails.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.RankDetailAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.RankDetailListBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.util.GlideRoundTransform;
import com.valrovel.myokhttp.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜详情
 */
public class RankDetailActivity extends BaseTitleActivity {
    @BindView(R.id.iv_cover_top2)
    ImageView ivCoverTop2;
    @BindView(R.id.tv_name_top2)
    TextView tvNameTop2;
    @BindView(R.id.fl_top2)
    FrameLayout flTop2;
    @BindView(R.id.iv_cover_top1)
    ImageView ivCoverTop1;
    @BindView(R.id.tv_name_top1)
    TextView tvNameTop1;
    @BindView(R.id.fl_top1)
    FrameLayout flTop1;
    @BindView(R.id.iv_cover_top3)
    ImageView ivCoverTop3;
    @BindView(R.id.tv_name_top3)
    TextView tvNameTop3;
    @BindView(R.id.fl_top3)
    FrameLayout flTop3;
    @BindView(R.id.ll_top3)
    LinearLayout llTop3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private RankDetailAdapter adapter;
    /**
     * Page number sent with each request; it starts at 1, and every value other than 1 is treated
     * as an append.
     */
    private int page = 1;
    /**
     * Requested rows per page; a reply shorter than this ends paging.
     */
    private int pageSize = 10;
    private MyPresenter presenter;
    /**
     * Read from the intent; an empty value selects the all-gender request in loadData.
     */
    private String gender;
    /**
     * Read from the intent; it picks the title text and is handed to the adapter.
     */
    private String order;
    /**
     * Holds page 1 list entries, from index 3 onward when the top cards are shown. It is cleared before each rebuild so that a
     * refresh does not duplicate rows.
     */
    private List<RankDetailListBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_rank_detail;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initTitleName(TextView titleName) {
        // Both extras are stored here and read later by initBodyView and loadData. Any order value
        // not matched below leaves the title text as it is.
        gender = getIntent().getStringExtra("gender");
        order = getIntent().getStringExtra("order");
        if (!TextUtils.isEmpty(order)) {
            switch (order) {
                case "daily_popular_num":
                    titleName.setText("今日人气榜");
                    break;
                case "daily_collect_num":
                    titleName.setText("今日飙升榜");
                    break;
                case "daily_search_num":
                    titleName.setText("今日热搜榜");
                    break;
                case "daily_comment_num":
                    titleName.setText("今日热评榜");
                    break;
                case "hot_num":
                    titleName.setText("今日新书榜");
                    break;
            }
        }
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);
        // Vertical scrolling is switched off inside the list itself, so it does not take vertical
        // drags on its own.
        rv.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new RankDetailAdapter();
        // The adapter gets the order value before any data arrives.
        adapter.setValue(order);
        rv.setAdapter(adapter);
        // The first request goes out with page 1.
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in this activity's adapter field, not the callback
                // parameter, so getItem returns the typed entry that carries the article id.
                NovelDetailActivity.open(RankDetailActivity.this, RankDetailActivity.this.adapter.getItem(position).getArticleId());
            }
        });
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onRequestDataSuccess rebuild the cards and list
                // instead of appending.
                page = 1;
                loadData();
                // The refresh indicator is closed after 1500 ms whether or not the reply has
                // arrived.
                srf.finishRefresh(1500);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onRequestDataSuccess steps it back if
                // that page fails.
                page++;
                loadData();
                srf.finishLoadMore(1500);
            }
        });

    }

    /**
     * With an empty or null gender, the request goes to the all-ranking endpoint; otherwise gender
     * is sent as well. Both use code 87001 so the same handler processes either reply.
     */
    private void loadData() {
        if (TextUtils.isEmpty(gender)) {
            presenter.getAllRankDetailList(page, pageSize, order, RankDetailListBean.class, 87001);
        } else {
            presenter.getRankDetailList(page, pageSize, order, gender, RankDetailListBean.class, 87001);
        }
    }


    /**
     * Starts the screen with the two extras it reads on creation; gender may be empty for the
     * all-gender ranking.
     */
    public static void open(Activity activity, String gender, String order) {
        Intent intent = new Intent(activity, RankDetailActivity.class);
        intent.putExtra("gender", gender);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    RankDetailListBean mData = (RankDetailListBean) response.result;
                    // Only page 1 touches the top cards; for example, 10 entries give cards for
                    // indexes 0 to 2 and 7 list rows.
                    if (page == 1) {
                        dataList.clear();
                        // Three or fewer entries cannot fill the cards plus a list, so the
                        // top-card block is hidden and all entries go to the list.
                        if (mData.getData().getList() == null || mData.getData().getList().size() <= 3) {
                            llTop3.setVisibility(View.GONE);
                            if (mData.getData().getList() != null) {
                                dataList.addAll(mData.getData().getList());
                            }
                        } else {
                            // first three go to the top cards, the rest to the list
                            llTop3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mData.getData().getList().size(); i++) {
                                if (i < 3) {
                                    showTopItem(i, mData.getData().getList().get(i));
                                } else {
                                    dataList.add(mData.getData().getList().get(i));
                                }
                            }
                        }
                        adapter.setNewData(dataList);

                    } else {
                        // Later pages are appended whole, since the first three entries overall
                        // were already taken by the cards on page 1.
                        adapter.addData(mData.getData().getList());
                    }
                    // A missing list or fewer rows than pageSize means there are no more pages;
                    // for example, 7 rows against 10 turns load-more off.
                    if (mData.getData().getList() == null || mData.getData().getList().size() < pageSize) {
                        srf.setEnableLoadMore(false);
                    } else {
                        srf.setEnableLoadMore(true);
                    }
                } else if (page > 1) {
                    // A failed later page undoes the increment from onLoadMore, so the next
                    // load-more asks for the same page again.
                    page--;
                }
                break;
        }
    }

    /**
     * Index 0 fills the top1 card, index 1 top2 and index 2 top3; any other index changes nothing.
     * Each card loads the cover through GlideRoundTransform with argument 4, sets the name, and
     * replaces its click listener. That way, after a refresh, each card opens the entry it now
     * shows.
     */
    private void showTopItem(int i, RankDetailListBean.DataBean.ListBean listBean) {
        switch (i) {
            case 0:
                Glide.with(this).load(listBean.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(RankDetailActivity.this, 4))).into(ivCoverTop1);
                tvNameTop1.setText(listBean.getArticleName());
                flTop1.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        NovelDetailActivity.open(RankDetailActivity.this, listBean.getArticleId());
                    }
                });
                break;
            case 1:
                Glide.with(this).load(listBean.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(RankDetailActivity.this, 4))).into(ivCoverTop2);
                tvNameTop2.setText(listBean.getArticleName());
                flTop2.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        NovelDetailActivity.open(RankDetailActivity.this, listBean.getArticleId());
                    }
                });
                break;
            case 2:
                Glide.with(this).load(listBean.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(RankDetailActivity.this, 4))).into(ivCoverTop3);
                tvNameTop3.setText(listBean.getArticleName());
                flTop3.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        NovelDetailActivity.open(RankDetailActivity.this, listBean.getArticleId());
                    }
                });
                break;
        }

    }

}
