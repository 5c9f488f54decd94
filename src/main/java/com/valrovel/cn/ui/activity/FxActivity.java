/*
 * Shows a daily channel list of blocks (male for type 0, female for type 1) with pull-to-refresh
 * and load-more. The 87001 response replaces all blocks and decides whether load-more is allowed.
 * The 87003 response adds one more page to the paging list inside the last block, and 87002
 * replaces the articles of a single block after its change control is tapped. The fields page,
 * pageSize and blockPosition carry state from each request to its response.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.PageingListBean;
import com.valrovel.cn.bean.RefreshBlockBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FxActivity extends BaseTitleActivity {

    /**
     * type picks the daily channel in getDailyList: 0 for male, 1 for female.
     */
    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, FxActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);

    }


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyPresenter presenter;
    private JxListAdapter adapter;

    @Override
    protected void initBodyView(View v) {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new JxListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_change:
                        // Only one pending position is kept, so the 87002 reply is applied to the
                        // most recently tapped block.
                        blockPosition = position;
                        presenter.refreshJxBlock(FxActivity.this.adapter.getItem(position).getId() + "", RefreshBlockBean.class, 87002);

                        break;
                }
            }
        });

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The loading indicator closes after 1500 ms, whether or not the reply has
                // arrived.
                srf.finishLoadMore(1500);
                // The next page is keyed by the id of the last block, which is the block whose
                // paging list the 87003 reply extends.
                presenter.getJxPageList(adapter.getItem(adapter.getItemCount() - 1).getId() + "", page, pageSize, PageingListBean.class, 87003);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the daily list of the type given at launch.
                page = 2;
                getDailyList();
                srf.finishRefresh(1500);
            }
        });
        getDailyList();
    }

    private void getDailyList() {
        // A type other than 0 or 1 sends no request, so the list stays as it was.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                presenter.maleChannelDaily(JxListBean.class, 87001);
                break;
            case 1:
                presenter.femaleChannelDaily(JxListBean.class, 87001);

                break;
        }
    }

    /**
     * Paging starts at page 2 with pageSize 10. blockPosition is the block waiting for an 87002
     * reply.
     */
    private int page = 2, pageSize = 10, blockPosition = 0;

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    JxListBean bean = (JxListBean) response.result;
                    if (bean.getData().getBlockList().size() != 0) {
                        // Load-more is offered only when the last block has recomType "HP" and a
                        // full paging list. With page size 10, a list of 10 turns it on and a list
                        // of 7 turns it off.
                        if (TextUtils.equals(bean.getData().getBlockList().get(bean.getData().getBlockList().size() - 1).getRecomType(), "HP")) {
                            if (bean.getData().getBlockList().get(bean.getData().getBlockList().size() - 1).getPagingList().getList().size() == bean.getData().getBlockList().get(bean.getData().getBlockList().size() - 1).getPagingList().getPageSize()) {
                                srf.setEnableLoadMore(true);
                            } else {
                                srf.setEnableLoadMore(false);
                            }
                        } else {
                            srf.setEnableLoadMore(false);
                        }
                        llNoData.setVisibility(View.GONE);
                    } else {
                        // An empty block list shows the no-data view and turns load-more off.
                        llNoData.setVisibility(View.VISIBLE);
                        srf.setEnableLoadMore(false);
                    }

                    adapter.setNewData(bean.getData().getBlockList());
                }

                break;
            case 87002:
                if (response.success) {
                    RefreshBlockBean bean = (RefreshBlockBean) response.result;
                    this.adapter.getItem(blockPosition).setArticleList(bean.getData());
                    adapter.notifyItemChanged(blockPosition);

                }
                break;
            case 87003:
                if (response.success) {
                    PageingListBean bean = (PageingListBean) response.result;
                    if (bean.getData() != null) {
                        // A full page of 10 items keeps load-more on and moves page forward, for
                        // example from 2 to 3. A shorter page, or no data at all, ends paging.
                        if (bean.getData().getList().size() == pageSize) {
                            srf.setEnableLoadMore(true);
                            page++;
                        } else {
                            srf.setEnableLoadMore(false);
                        }
                    } else {
                        srf.setEnableLoadMore(false);

                    }
                    if (bean.getData() != null) {
                        // New items are added to the last block's existing list, and only that row
                        // is redrawn.
                        adapter.getItem(adapter.getItemCount() - 1).getPagingList().getList().addAll(bean.getData().getList());
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }

                }
                break;
        }

    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_fx;
    }

    @Override
    protected String getTitleName() {
        return null;
    }
}
