/*
 * Shelf management screen that lists the locally stored shelf in manager mode, either as a list or
 * a three-column grid, and removes the selected books. Selection changes from the adapter and from
 * the select-all control both go through updateSelectionUi, which keeps the counter and the delete
 * button in step. Delete sends request 87015 with the selected ids. Its success goes through the
 * handler, which dismisses loading, posts a BookShelfEvent and finishes.
 */
package com.valrovel.cn.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.BookShelfBean;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.view.BookShelfAdapter;
import com.valrovel.myokhttp.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShelfManagerActivity extends BaseTitleActivity implements View.OnClickListener {

    public static final String LAYOUT_TYPE = "LAYOUT_TYPE";
    public static final String BOOK_ID = "BOOK_ID";
    private NovelPresenter presenter;
    private RecyclerView recyclerView;
    private BookShelfAdapter adapter;
    private List<BookShelfBean.DataBean.ListBean> bookBeans = new ArrayList<>();
    private TextView selectAllView;
    private TextView deleteView;
    /**
     * Created while the activity is constructed, so it runs on the main thread. It ignores the
     * message contents, so any message ends the screen.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.d("nms", "handleMessage");
            showSuccessful();
            postEventAndFinish();
        }
    };
    /**
     * String ids of every shelf book. Select-all decisions compare the selection size with this
     * list's size.
     */
    private List<String> allBookIds = new ArrayList<>();

    private void postEventAndFinish() {
        EventBus.getDefault().post(new BookShelfEvent());
        finish();
    }

    /**
     * Zero selected disables and greys the delete button. For example, 2 selected shows "已选择2本"
     * and "移出书架(2)" in red, and the button is enabled.
     */
    private void updateSelectionUi(int size) {
        if (size == 0) {
            tvRight.setText("未选");
            deleteView.setText("移出书架");
            deleteView.setTextColor(getResources().getColor(R.color.bg_gray));
            deleteView.setEnabled(false);
            deleteView.setClickable(false);
        } else {
            tvRight.setText("已选择" + size + "本");
            deleteView.setText("移出书架(" + size + ")");
            deleteView.setTextColor(getResources().getColor(R.color.red));
            deleteView.setEnabled(true);
            deleteView.setClickable(true);
        }
    }

    public static void open(Context context, boolean isLinearLayout, int bookId) {
        Intent intent = new Intent(context, ShelfManagerActivity.class);
        intent.putExtra(LAYOUT_TYPE, isLinearLayout);
        intent.putExtra(BOOK_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return "整理书架";
    }

    @Override
    protected void initBodyView(View rootView) {
        // -1 means no book is preselected.
        int currentBookId = getIntent().getIntExtra(BOOK_ID, -1);
        bookBeans = ReadUtils.getBookShelf(this).getData().getList();
        Log.d("nms", "mBookBeans = " + bookBeans.size());

        presenter = new NovelPresenter(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        //true为线性列表 false为九宫格
        boolean isLinearLayout = getIntent().getBooleanExtra(LAYOUT_TYPE, true);
        if (!isLinearLayout) {
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(manager);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter = new BookShelfAdapter(bookBeans, this);
        adapter.setmIsLinearLayout(isLinearLayout);
        adapter.setmIsInManagerMode(true);
        if (currentBookId != -1) {
            adapter.setSelectId(currentBookId + "");
        }
        adapter.setSelectListener(new BookShelfAdapter.SelectListener() {
            @Override
            public void onClick(String bookId) {

            }

            @Override
            public void onSelect(List<String> selectIds) {
                int selectSize = selectIds.size();
                // Compared by count only, so selecting as many ids as the shelf holds counts as
                // all selected.
                if (selectSize < allBookIds.size()) {
                    selectAllView.setText("全选");
                } else {
                    selectAllView.setText("取消全选");
                }
                updateSelectionUi(selectSize);
            }
        });
        recyclerView.setAdapter(adapter);

        View selectAllLayout = findViewById(R.id.ll_del_all);
        selectAllView = (TextView) findViewById(R.id.tv_select_all);
        selectAllLayout.setOnClickListener(this);
        deleteView = (TextView) findViewById(R.id.tv_del);
        deleteView.setOnClickListener(this);
        for (BookShelfBean.DataBean.ListBean book : bookBeans) {
            allBookIds.add(book.getArticleId() + "");
        }
        // A preselected book counts as one selection. When the shelf has exactly one book, that
        // one book is all of them, so the toggle offers to deselect all.
        if (currentBookId == -1) {
            updateSelectionUi(0);
        } else {
            if (allBookIds.size() == 1) {
                selectAllView.setText("取消全选");
            }
            updateSelectionUi(1);
        }

    }

    @Override
    protected void initTitleRight(TextView tvRight) {
        // The initial "未选" matches the zero-selection state that updateSelectionUi sets.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextSize(14);
        tvRight.setTextColor(Color.parseColor("#2F3740"));
        tvRight.setText("未选");
    }

    @Override
    public void onClick(View view) {
        // For select-all, the returned list is cleared and refilled in place before the adapter is
        // told to redraw.
        List<String> selectBooks = adapter.getSelectBookId();
        switch (view.getId()) {
            case R.id.ll_del_all:
                if (selectBooks.size() < allBookIds.size()) {
                    selectAllView.setText("取消全选");
                    selectBooks.clear();
                    selectBooks.addAll(allBookIds);
                } else {
                    selectAllView.setText("全选");
                    selectBooks.clear();
                }
                updateSelectionUi(selectBooks.size());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                // Removes every selected id in one request. Its result is handled under 87015 in
                // onRequestDataSuccess.
                presenter.removeBookShelf(null, 87015, adapter.getSelectBookId());
                showLoading();
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse publicBean) throws Exception {
        super.onRequestDataSuccess(requestCode, publicBean);
        Log.d("nms", "onRequestDataSuccess" + requestCode);
        switch (requestCode) {
            case 87015:
                Log.d("nms", "publicBean.data = " + publicBean.data);
                // Dismissing loading, posting the event and finishing all go through the handler.
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_shelf_manager;
    }
}
