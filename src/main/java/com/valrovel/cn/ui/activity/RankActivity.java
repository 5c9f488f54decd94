/*
 * Shows ranking lists and recommended blocks for all readers (type 0), male readers (1) or female
 * readers (2). initBodyView sends two requests for the type, 87001 for the rankings and 87003 for
 * the blocks. It also records the channel string that is later passed to RankDetailActivity. The
 * responses fill two RecyclerViews that don't scroll. Tapping a block's change control sends
 * 87002, and its reply replaces that block's articles at the remembered position.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.adapter.RankListAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.RankListBean;
import com.valrovel.cn.bean.RefreshBlockBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseTitleActivity {
    public static void open(Activity context, int type) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private MyPresenter presenter;
    private RankListAdapter rankAdapter;
    private JxListAdapter blockAdapter;
    /**
     * blockPosition holds the block waiting for an 87002 reply; only the latest tap is kept.
     */
    private int type = 0, blockPosition = 0;
    private String channel;

    @Override
    protected void initBodyView(View v) {
        type = getIntent().getIntExtra("type", 0);
        presenter = new MyPresenter(this);
        // Returning false from canScrollVertically stops this list from scrolling vertically by
        // itself; rv1 below is set up the same way.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rankAdapter = new RankListAdapter();
        rv.setAdapter(rankAdapter);
        rv1.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        blockAdapter = new JxListAdapter();
        rv1.setAdapter(blockAdapter);
        blockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_change:
                        blockPosition = position;
                        presenter.refreshJxBlock(blockAdapter.getItem(position).getId() + "", RefreshBlockBean.class, 87002);
                        break;

                }
            }
        });
        // Reads the same extra as the field set at the top of this method. A type outside 0 to 2
        // sends no request and leaves channel null.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                presenter.getAllRankList(RankListBean.class, 87001);
                presenter.top(JxListBean.class, 87003);
                // The all-readers case uses an empty channel string, and that is what the detail
                // screen receives.
                channel = "";
                break;
            case 1:
                presenter.getRankList("male", RankListBean.class, 87001);
                channel = "male";
                presenter.maleChannelTop(JxListBean.class, 87003);
                break;
            case 2:
                presenter.getRankList("female", RankListBean.class, 87001);
                presenter.femaleChannelTop(JxListBean.class, 87003);
                channel = "female";

                break;
        }
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped ranking's order within the current
                // channel.
                RankDetailActivity.open(RankActivity.this, channel, rankAdapter.getItem(position).getOrder());
            }
        });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    RankListBean bean = (RankListBean) response.result;
                    List<RankListBean.DataBean.RankingListBean> list1 = new ArrayList<>();
                    // Rankings with an empty list are dropped. For example, three rankings holding
                    // 5, 0 and 3 entries leave two rows.
                    for (RankListBean.DataBean.RankingListBean rankingListBean : bean.getData().getRankingList()) {
                        if (rankingListBean.getList().size() > 0) {
                            list1.add(rankingListBean);
                        }
                    }
                    rankAdapter.setNewData(list1);

                }
                break;
            case 87002:
                if (response.success) {
                    RefreshBlockBean bean = (RefreshBlockBean) response.result;
                    // The reply replaces only the articles of the block at blockPosition, and only
                    // that row is redrawn.
                    blockAdapter.getItem(blockPosition).setArticleList(bean.getData());
                    blockAdapter.notifyItemChanged(blockPosition);

                }
                break;
            case 87003:
                if (response.success) {

                    JxListBean bean = (JxListBean) response.result;
                    // Replaces every block in the lower list with the response's blocks.
                    blockAdapter.setNewData(bean.getData().getBlockList());

                }

                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected String getTitleName() {
        return "排行榜";
    }
}
