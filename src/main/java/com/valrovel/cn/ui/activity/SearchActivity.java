/*
 * Provides the search entry screen. When it is created, it requests recommendation blocks (code
 * 87001) for rvHot. Each time it resumes, it rebuilds the history chips from a comma-joined
 * keyword string kept in SpUtils. Typing a query, via the keyboard action or the search button,
 * saves the keyword to that string and opens SearchDetailActivity with it. A "change" click inside
 * a block requests fresh articles for that block (code 87002). clickedPosition records which row
 * the reply should update. The clear button empties both the stored string and the chips.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.FlexAdapter;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.bean.FlexBoxBean;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.RefreshBlockBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.flex_box_recommend)
    FlexboxLayout flexBoxRecommend;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.cl_history)
    ConstraintLayout clHistory;
    private JxListAdapter jxAdapter;
    private FlexAdapter historyAdapter;
    /**
     * Row of the block whose refresh is pending; the 87002 reply writes into this row.
     */
    private int clickedPosition = 0;
    private MyPresenter presenter;
    private int coloumns = 2;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


    public static void open(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        // The request is sent before the adapter below exists, so the reply is expected after
        // initView returns.
        presenter.getSearchRecommendList(JxListBean.class, 87001);

        rvHot.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        jxAdapter = new JxListAdapter();
        rvHot.setAdapter(jxAdapter);

        // History chips are laid out in rows by the flexbox manager, wrapping as needed.
        FlexboxLayoutManager rvHotManager = new FlexboxLayoutManager(this);
        rvHotManager.setFlexDirection(FlexDirection.ROW);
        rvHistory.setLayoutManager(rvHotManager);
        historyAdapter = new FlexAdapter();
        rvHistory.setAdapter(historyAdapter);
        bindListeners();
    }

    private void bindListeners() {
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FlexBoxBean item = (FlexBoxBean) adapter.getItem(position);
                SearchDetailActivity.open(SearchActivity.this, item.getName());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the send action or on an Enter key event; other editor actions
                // return false and keep default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For a key event, only the press (ACTION_DOWN) runs the search, so the
                    // matching release does not save and open a second time. Both events are still
                    // consumed.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        saveHistory(etSearch.getText().toString().trim());
                        SearchDetailActivity.open(SearchActivity.this, etSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                saveHistory(etSearch.getText().toString().trim());
                SearchDetailActivity.open(SearchActivity.this, etSearch.getText().toString().trim());
            }
        });
        // Only clicks on the ll_change child refresh a block; its id is sent as a string with code
        // 87002.
        jxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_change) {
                    clickedPosition = position;
                    presenter.refreshJxBlock(jxAdapter.getItem(position).getId()+"", RefreshBlockBean.class, 87002);
                }
            }
        });
        ivDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Storing an empty string means the next onResume hides the history section.
                SpUtils.putString(AppConstants.SEARCH_KEYWORD_LIST_KEY, "");
                historyAdapter.setNewData(null);
            }
        });
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears the chips, then makes one chip per comma-separated stored entry; for example, "a,b"
     * gives chips "a" and "b". It is only called when the stored string is not empty.
     */
    private void loadHistory() {
        historyAdapter.setNewData(null);
        String historyStr = SpUtils.getString2(AppConstants.SEARCH_KEYWORD_LIST_KEY, "");
        String[] split = historyStr.split(",");
        List<FlexBoxBean> historyList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            FlexBoxBean beanEntity = new FlexBoxBean();
            beanEntity.setName(split[i]);
            beanEntity.setCheck(false);
            historyList.add(beanEntity);
        }
        historyAdapter.setNewData(historyList);
    }


    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    JxListBean mData = (JxListBean) response.result;
                    // The whole block list is replaced by the recommendation reply.
                    jxAdapter.setNewData(mData.getData().getBlockList());
                }
                break;
            case 87002:
                if (response.success) {
                    RefreshBlockBean mData = (RefreshBlockBean) response.result;
                    // Only the block at clickedPosition gets the new articles, and only that row
                    // is redrawn.
                    jxAdapter.getItem(clickedPosition).setArticleList(mData.getData());
                    jxAdapter.notifyItemChanged(clickedPosition);
                }
                break;
        }
    }

    /**
     * If nothing is stored yet, the keyword becomes the whole stored string. Otherwise empty or
     * already stored keywords are skipped, and a new one is appended after a comma. For example,
     * "a,b" plus "c" becomes "a,b,c", while "b" changes nothing. A chip is added only when the
     * string was written.
     */
    private void saveHistory(String string) {
        if (TextUtils.isEmpty(SpUtils.getString2(AppConstants.SEARCH_KEYWORD_LIST_KEY, ""))) {
            SpUtils.putString(AppConstants.SEARCH_KEYWORD_LIST_KEY, string);
        } else {
            String old = SpUtils.getString2(AppConstants.SEARCH_KEYWORD_LIST_KEY, "");
            if (string.isEmpty() || Arrays.asList(old.split(",")).contains(string)) {
                return;
            } else {
                String substring = old + "," + string;
                SpUtils.putString(AppConstants.SEARCH_KEYWORD_LIST_KEY, substring);
            }

        }
        FlexBoxBean beanEntity = new FlexBoxBean();
        beanEntity.setName(string);
        beanEntity.setCheck(false);
        historyAdapter.addData(beanEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the chips from storage, so the view matches the stored string after
        // returning from a search.
        if (TextUtils.isEmpty(SpUtils.getString2(AppConstants.SEARCH_KEYWORD_LIST_KEY, ""))) {
            clHistory.setVisibility(View.GONE);
            rvHistory.setVisibility(View.GONE);
        } else {
            clHistory.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.VISIBLE);
            loadHistory();
        }
    }
}
