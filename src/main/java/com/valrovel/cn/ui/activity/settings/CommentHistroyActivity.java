/*
 * Lists the user's own comments in pages and lets them delete entries. setup requests page 1 under
 * code 87001. Pull-to-refresh resets to page 1, and load-more advances the page. Replies land in
 * onRequestDataSuccess, which replaces or appends list data and turns load-more on or off. A
 * delete tap queues the tapped bean and sends request 87002; each 87002 reply pops one queued bean
 * to decide which row to remove. pageIndex and the deleteItems queue are the state these steps
 * share.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.LinkedList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.MyCommentListAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.bean.MyCommentListBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @description: 评论记录
 **/
public class CommentHistroyActivity extends BaseTitleActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyPresenter presenter;

    private MyCommentListAdapter adapter;

    public static void open(Activity activity){
        activity.startActivity(new Intent(activity,CommentHistroyActivity.class));
    }

    /**
     * One-based page number. Load-more raises it, refresh resets it, and a failed later page rolls
     * it back.
     */
    private int pageIndex=1;
    /**
     * Both the request size and the threshold used to decide that the last page has been reached.
     */
    private int pageSize=10;
    /**
     * The tapped items, queued just before each delete request so each success case knows which row
     * to remove.
     */
    private final LinkedList<MyCommentListBean.DataBean.ListBean> deleteItems=new LinkedList<>();
    @Override
    protected void initBodyView(View view) {
        presenter=new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MyCommentListAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_delete){
                    // The bean is stored rather than the position, so the row is later found by
                    // identity even if the list has changed by the time the reply arrives.
                    deleteItems.add((MyCommentListBean.DataBean.ListBean) CommentHistroyActivity.this.adapter.getItem(position));
                    // The comment id is sent as a string by concatenating it with "".
                    presenter.deleteMyComment(""+((MyCommentListBean.DataBean.ListBean) CommentHistroyActivity.this.adapter.getItem(position)).getCommentId(), CommonResponseBean.class,87002);
                }
            }
        });

        // The first page is requested at once, with pageIndex still 1.
        presenter.myCommentList(""+pageIndex,""+pageSize, MyCommentListBean.class,87001);

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the reply fails, the handler steps
                // it back.
                pageIndex++;
                presenter.myCommentList(""+pageIndex,""+pageSize, MyCommentListBean.class,87001);
                // The footer spinner is closed after 1500 ms whether or not the reply has arrived.
                srf.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply handler replace the list instead of appending to
                // it.
                pageIndex=1;
                presenter.myCommentList(""+pageIndex,""+pageSize, MyCommentListBean.class,87001);
                srf.finishRefresh(1500);
            }
        });
    }


    @Override
    public void onRequestDataSuccess(int reqCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(reqCode, response);
        switch (reqCode){
            case 87001:
                if(response.success){
                    MyCommentListBean bean=(MyCommentListBean)response.result;

                    // The handler reads pageIndex as it is when the reply arrives. Page 1 replaces
                    // the data and shows the empty view for a null or empty list. Later pages
                    // append, and a null list adds nothing.
                    if(pageIndex==1){
                        if(bean.getData().getList()==null||bean.getData().getList().size()==0){
                            llNoData.setVisibility(View.VISIBLE);
                        }else{
                            llNoData.setVisibility(View.GONE);
                        }
                        adapter.setNewData(bean.getData().getList());
                    }else{
                        if(bean.getData().getList()!=null){
                            adapter.addData(bean.getData().getList());
                        }
                    }

                    // A short page ends paging. For example, 7 items with pageSize 10 disables
                    // load-more, while 10 items, or a null list, leave it enabled.
                    if(bean.getData().getList()!=null&&bean.getData().getList().size()<pageSize){
                        srf.setEnableLoadMore(false);
                    }else{
                        srf.setEnableLoadMore(true);
                    }

                }else if(pageIndex>1){
                    // Only pages after the first are rolled back, so the next load-more asks for
                    // the same page again. A failed first page leaves pageIndex at 1.
                    pageIndex--;
                }
                break;
            case 87002:
                if(response.success){
                    // poll takes the oldest queued bean, which assumes delete replies arrive in
                    // the order the requests were sent. An empty queue or an item no longer in the
                    // list gives -1, and no row is removed.
                    int deletePosition=adapter.getData().indexOf(deleteItems.poll());
                    if(deletePosition>=0){
                        adapter.remove(deletePosition);
                    }
                    adapter.notifyDataSetChanged();
                    ToastUtils2.showShort("删除成功!");
                }else{
                    // A failed delete still pops its bean, so the queue stays matched one-for-one
                    // with outstanding requests.
                    deleteItems.poll();
                }
                break;
        }
    }

    /**
     * Body layout inflated by the base class; it must contain the rv, srf and ll_no_data ids that
     * are bound.
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_comment_histroy;
    }

    @Override
    protected String getTitleName() {
        return "评论记录";
    }
}
