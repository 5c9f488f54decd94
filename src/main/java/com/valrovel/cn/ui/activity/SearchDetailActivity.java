/*
 * Shows the results of one keyword search, where the keyword comes from the "keyword" intent
 * extra. initBodyView hands the keyword to the adapter and sends it to MyPresenter.doSearch under
 * code 87001. onRequestDataSuccess either fills the list or, when no results come back, hides the
 * list and shows the no-data view. Tapping a row opens the novel detail for that entry's article
 * id.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.SearchDetailAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.SearchDetailBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.myokhttp.HttpResponse;

/**
 * 搜索详情
 */
public class SearchDetailActivity extends BaseTitleActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private SearchDetailAdapter adapter;
    private MyPresenter presenter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected String getTitleName() {
        return "搜索结果";
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchDetailAdapter();
        // The keyword is read from the intent twice: once for the adapter, once for the request
        // below.
        adapter.setKeyword(getIntent().getStringExtra("keyword"));
        rv.setAdapter(adapter);
        presenter.doSearch(getIntent().getStringExtra("keyword"), SearchDetailBean.class, 87001);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row comes from this activity's typed adapter field, which provides
                // getArticleId.
                NovelDetailActivity.open(SearchDetailActivity.this, SearchDetailActivity.this.adapter.getItem(position).getArticleId());
            }
        });
    }


    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    SearchDetailBean searchDetailBean = (SearchDetailBean) response.result;
                    // A null data block, a null list and an empty list all count as no results.
                    if (searchDetailBean.getData() == null || searchDetailBean.getData().getList() == null || searchDetailBean.getData().getList().size() == 0) {
                        rv.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setNewData(searchDetailBean.getData().getList());
                    }
                }
                break;
        }
    }


    public static void open(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchDetailActivity.class);
        intent.putExtra("keyword", keyword);
        // With these flags, an instance already in the task is brought back to the top rather than
        // stacked, and the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }


}
