/*
 * Shows one ranking's items in a two-column grid, taking the RankingListBean from the "data"
 * argument, and opens a novel's detail page when an item is tapped. A "more" link is shown or
 * hidden from the stored gender preference, and its target depends on that same value.
 */
package com.valrovel.cn.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.NewerInsideAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.NewerListBean;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.ui.activity.FxActivity;

public class NewerInsideFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private NewerInsideAdapter adapter;
    private NewerListBean.DataBean.RankingListBean ranking;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newer_inside;
    }

    @Override
    protected void initView(View view) {
        // The arguments must hold "data"; a null ranking leaves the grid empty.
        ranking = (NewerListBean.DataBean.RankingListBean) getArguments().getSerializable("data");
        // The grid never scrolls vertically by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv.setLayoutManager(layoutManager);
        adapter = new NewerInsideAdapter();
        rv.setAdapter(adapter);
        if (ranking != null) {
            adapter.setNewData(ranking.getList());
        }

        // Hidden only when the stored gender value reads as empty.
        if(TextUtils.isEmpty(SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY,"female"))){
            tvMore.setVisibility(View.GONE);
        }else{
            tvMore.setVisibility(View.VISIBLE);
        }


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Refers to the field through NewerInsideFragment.this because the parameter named
                // adapter hides it.
                NovelDetailActivity.open(getContext(), NewerInsideFragment.this.adapter.getItem(position).getArticleId());
            }
        });
        tvMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // "female" opens FxActivity with 1 and "male" with 0; any other value does nothing
                // on click.
                if (TextUtils.equals(SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY,"female"),"female")) {
                    FxActivity.open(getActivity(), 1);
                }
                if (TextUtils.equals(SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY,"female"),"male")) {
                    FxActivity.open(getActivity(), 0);
                }
            }
        });
    }
}
