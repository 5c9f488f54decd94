/*
 * Shows the user's reading history as a paged list fetched through NovelPresenter, and lets them
 * open a book, add it to the shelf, or select entries and delete them. Pull-to-refresh sets page
 * to 1 and load-more moves it forward; every reply arrives in onRequestDataSuccess, keyed by
 * request code. A successful history reply is stored in historyBean and handed to a main-looper
 * Handler, which merges it into historyList, the same list the adapter reads. Edit mode is one
 * flag toggled by the title button or the menu item; rows read it and selectedIds on each bind,
 * and a deletion reloads from page 1. Tapping a book with no locally saved detail fetches the
 * detail, saves it, downloads its chapter index and only then opens ReadingActivity.
 */
package com.valrovel.cn.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.BookHistoryBean;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.myokhttp.HttpResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter and view holder are inner classes, so rows read editMode, selectedIds and presenter
 * straight from this activity instead of keeping their own copies.
 */
public class BookHistoryActivity extends BaseTitleActivity implements View.OnClickListener {

  public static final String BOOK_ID = "BOOK_ID";
  public static final String CAPTURE_ID = "CAPTURE_ID";
  /**
   * Used both as the request size and as the load-more threshold: a reply with fewer than 10 items
   * means there are no further pages.
   */
  private static final int PAGE_SIZE = 10;
  private Toolbar toolbar;
  private RecyclerView recyclerView;
  private Menu menu;
  private HistoryAdapter adapter;
  private boolean editMode = false;
  private SmartRefreshLayout refreshLayout;
  private BookHistoryBean historyBean;
  /**
   * This exact list instance is handed to the adapter, so it must be changed in place and followed
   * by notifyDataSetChanged rather than replaced.
   */
  private List<BookHistoryBean.DataBean.ListBean> historyList = new ArrayList<>();
  /**
   * Article ids stored as strings; bind checks membership with the same String.valueOf form, so
   * both sides must keep that format.
   */
  private List<String> selectedIds = new ArrayList<>();
  /**
   * Grows with every row ever loaded, without duplicates, and is the id list sent by the
   * delete-all control.
   */
  private List<String> articleIds = new ArrayList<>();
  private NovelPresenter presenter;
  private AppBarLayout appBarLayout;
  private LinearLayout bottomBar;
  private LinearLayout delAllLayout;
  private TextView deleteButton;
  /**
   * One-based page of the next or current history request.
   */
  private int page = 1;

  @Override
  protected int getBodyViewResLayout() {
    return R.layout.activity_book_history;
  }

  @Override
  protected String getTitleName() {
    return "阅读记录";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
  }

  /**
   * Request code 87014 tags this call; its reply is matched in onRequestDataSuccess, which sets
   * historyBean before the list is rebuilt.
   */
  private void loadHistory() {
    presenter.getHistoryList(BookHistoryBean.class, 87014, page, PAGE_SIZE);
  }

  @Override
  protected void initBodyView(View contentView) {
    refreshLayout = contentView.findViewById(R.id.srf);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout layout) {
        // The page counter moves forward before the request. It steps back when the reply fails or
        // has no list, and is reset to 1 by a refresh or a deletion.
        page++;
        loadHistory();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout layout) {
        page = 1;
        loadHistory();
      }
    });
    adapter = new HistoryAdapter(historyList);
    recyclerView = contentView.findViewById(R.id.recycle_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    bottomBar = (LinearLayout) contentView.findViewById(R.id.bottom_bar);
    delAllLayout = (LinearLayout) contentView.findViewById(R.id.ll_del_all);
    deleteButton = (TextView) contentView.findViewById(R.id.tv_del);

    delAllLayout.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    // The presenter must exist before the first loadHistory call on the next line.
    presenter = new NovelPresenter(this);
    loadHistory();
    showLoading();
  }

  @Override
  protected void initTitleRight(final TextView tvRight) {
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!editMode) {
          tvRight.setText("取消");
          editMode = true;
          bottomBar.setVisibility(View.VISIBLE);
          selectedIds.clear();
          updateDeleteButton(selectedIds.size());
        } else {
          tvRight.setText("管理");
          editMode = false;
          bottomBar.setVisibility(View.GONE);

        }
        adapter.notifyDataSetChanged();
      }
    });
    tvRight.setText("管理");
    tvRight.setTextColor(Color.parseColor("#303741"));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_del_all:
        presenter.removeHistory(null, 87013, articleIds);
        showLoading();
        break;

      case R.id.tv_del:
        presenter.removeHistory(null, 87013, selectedIds);
        showLoading();
        break;
    }
  }

  private static final int REFRESH_COMPLETE = 1;
  /**
   * Any message posted here, whatever its what value, dismisses the loading view and applies the
   * latest historyBean on the main thread.
   */
  private final Handler handler =
      new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

          Log.d("nms", "handleMessage");
          showSuccessful();
          refreshHistoryList();
        }
      };

  public static void open(Context context) {
    context.startActivity(new Intent(context, BookHistoryActivity.class));
  }

  /**
   * Always leaves edit mode first, so each reply resets the title and menu labels. For example,
   * page 1 returning 10 items replaces the list and keeps load-more on; page 2 then returning 4
   * appends them for 14 rows and turns load-more off.
   */
  private void refreshHistoryList() {
    tvRight.setText("管理");
    if (menu != null) {
      menu.findItem(R.id.action_administration).setTitle("管理");
    }
    editMode = false;
    bottomBar.setVisibility(View.GONE);
    // A reply with no data or no list undoes the earlier page++ so the next load-more asks for the
    // same page again.
    if (this.historyBean.getData() == null || this.historyBean.getData().getList() == null) {
      if (page > 1) {
        page--;
      }
      return;
    }
    List<BookHistoryBean.DataBean.ListBean> list = this.historyBean.getData().getList();
    int start = adapter.getItemCount();
    int itemCount = list.size();
    if (page == 1) {
      historyList.clear();
    }
    historyList.addAll(list);
    adapter.notifyDataSetChanged();
    // Rescans the whole list after each page; the contains check keeps articleIds free of repeats
    // across pages and refreshes.
    for (BookHistoryBean.DataBean.ListBean bean : historyList) {
      String temp = String.valueOf(bean.getArticleId());
      if (!articleIds.contains(temp)) {
        articleIds.add(temp);
      }
    }
    refreshLayout.setEnableLoadMore(itemCount >= PAGE_SIZE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Kept so refreshHistoryList can reset the administration item's title after a reload.
    this.menu = menu;
    getMenuInflater().inflate(R.menu.book_history_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.action_administration) {
      if (!editMode) {
        item.setTitle("取消");
        editMode = true;
        bottomBar.setVisibility(View.VISIBLE);
        selectedIds.clear();
        updateDeleteButton(selectedIds.size());
      } else {
        item.setTitle("管理");
        editMode = false;
        bottomBar.setVisibility(View.GONE);
      }
      adapter.notifyDataSetChanged();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
    super.onRequestDataSuccess(requestCode, response);
    Log.d("nms", "onRequestDataSuccess" + requestCode);
    Log.d("nms", "history, publicBean.bean = " + response.data);
    switch (requestCode) {
      case 87014:
        if (response.success) {
          historyBean = (BookHistoryBean) response.result;
        } else {
          // A failed history request steps the page back, so load-more retries the same page; page
          // 1 is never decremented.
          if (page > 1) {
            page--;
          }
          break;
        }
        // The list update runs through the handler instead of directly inside this callback.
        handler.sendEmptyMessage(REFRESH_COMPLETE);
        break;
      case 87012:
        if (response.success) {
          final NovelBean.DataBean data = ((NovelBean) response.result).getData();
          // Saving the detail lets a later tap on the same row open the reader directly, because
          // ReadUtils.getDetail then finds it.
          ReadUtils.saveDetail(this, data);
          //下载书籍源文件
          new DownLoadUtils(
              new DownLoadUtils.DownloadListener() {
                @Override
                public void onFinish(File out, String result) {
                  // The downloaded file's path is stored under the article id followed by
                  // NOVEL_CONTENT_PATH.
                  SaveHelper.save(
                      BookHistoryActivity.this,
                      data.getArticleId() + "NOVEL_CONTENT_PATH",
                      out.getPath());
                  // Both listener outcomes touch views or start an activity, so they are posted to
                  // the UI thread.
                  runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          showSuccessful();
                          ReadingActivity.open(BookHistoryActivity.this, data.getArticleId(), -1);
                        }
                      });
                }

                @Override
                public void onError() {
                  runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {
                          showSuccessful();
                          ToastUtils.s(BookHistoryActivity.this, "网络错误，请稍后重试");
                        }
                      });
                }
              }).downloadCaptureIndex(data.getChapterUrl(), data.getArticleId());
        }
        break;
      case 87013:
        // Resetting to page 1 makes the reload replace the list, so deleted rows disappear.
        page = 1;
        loadHistory();
        break;
      case 87015:
        if (response.success) {
          // Posts a BookShelfEvent to EventBus subscribers once the server confirms the shelf
          // addition.
          EventBus.getDefault().post(new BookShelfEvent());
          ToastUtils.s(this, "已成功加入书架");
        }
        break;
    }
  }

  @Override
  public void onComplete(int requestCode) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  /**
   * Holds a reference to the activity's historyList rather than a copy, so item counts follow that
   * list.
   */
  private class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    private List<BookHistoryBean.DataBean.ListBean> items;

    public HistoryAdapter(List<BookHistoryBean.DataBean.ListBean> items) {
      this.items = items;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
      holder.bind(items.get(position));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
      View target = LayoutInflater.from(BookHistoryActivity.this)
          .inflate(R.layout.item_history_list, arg0, false);

      HistoryViewHolder vh = new HistoryViewHolder(target);
      return vh;
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }

  private class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ImageView coverView;
    private final View itemLayout;
    private TextView titleView;
    private TextView authorStatusView;
    private TextView captureView;
    private TextView dateView;
    private TextView bookShelfButton;
    private TextView goToReadButton;
    private ImageView selectView;

    public HistoryViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      authorStatusView = itemView.findViewById(R.id.tv_author_status);
      captureView = itemView.findViewById(R.id.tv_capture);
      dateView = itemView.findViewById(R.id.tv_date);
      bookShelfButton = itemView.findViewById(R.id.tv_book_shelf);
      goToReadButton = itemView.findViewById(R.id.tv_go_to_read);
      selectView = itemView.findViewById(R.id.tv_select);
      // The selection state lives on the reused view, not the item. It starts cleared here and
      // bind sets it from selectedIds for each row.
      selectView.setSelected(false);
      coverView = itemView.findViewById(R.id.iv_cover);
      itemLayout = itemView.findViewById(R.id.ll_item);
      itemLayout.setOnClickListener(this);
      bookShelfButton.setOnClickListener(this);
      selectView.setOnClickListener(this);
    }

    /**
     * Each clickable view is tagged with the article id so onClick can recover it without a
     * position lookup. In edit mode only the select marker shows; otherwise exactly one of the
     * shelf and read buttons shows.
     */
    public void bind(BookHistoryBean.DataBean.ListBean item) {
      titleView.setText(item.getArticleName());
      authorStatusView.setText(item.getAuthor() + "/" + item.getStatusName());
      captureView.setText("读至:" + item.getLastReadChapterName());
      dateView.setText(item.getLastReadAt());
      Glide.with(BookHistoryActivity.this).load(item.getCover()).into(coverView);
      itemLayout.setTag(item.getArticleId());
      bookShelfButton.setTag(item.getArticleId());
      selectView.setTag(item.getArticleId());
      selectView.setSelected(selectedIds.contains(String.valueOf(item.getArticleId())));
      if (editMode) {
        selectView.setVisibility(View.VISIBLE);
        bookShelfButton.setVisibility(View.GONE);
        goToReadButton.setVisibility(View.GONE);
      } else {
        selectView.setVisibility(View.GONE);
        // An inShelf value of 1 shows the read button; any other value offers the add-to-shelf
        // button.
        if (item.getInShelf() == 1) {
          goToReadButton.setVisibility(View.VISIBLE);
          bookShelfButton.setVisibility(View.GONE);
        } else {
          goToReadButton.setVisibility(View.GONE);
          bookShelfButton.setVisibility(View.VISIBLE);
        }
      }
    }

    @Override
    public void onClick(View view) {
      int id = view.getId();
      // The cast relies on bind having stored the article id as the tag of each view that carries
      // this listener.
      int tag = (int) view.getTag();
      switch (id) {
        case R.id.ll_item:
          // Row taps do nothing while selecting, so only the select marker reacts.
          if (editMode) {
            return;
          }
          Log.d("nms", "bookId = " + tag);
          if (ReadUtils.getDetail(BookHistoryActivity.this, tag) == null) {
            presenter.queryNovelDetail(NovelBean.class, 87012, tag + "");
            showLoading();
          } else {
            ReadingActivity.open(BookHistoryActivity.this, tag, -1);
          }
          break;
        case R.id.tv_book_shelf:
          presenter.addBookShelf(CommonResponseBean.class, 87015, tag);
          // The buttons are swapped at once, before the shelf request replies, and are not
          // restored if it fails.
          bookShelfButton.setVisibility(View.GONE);
          goToReadButton.setVisibility(View.VISIBLE);
          break;

        case R.id.tv_select:
          // The marker's selected state is the source of the toggle; the id is added or removed in
          // the same string form that bind checks.
          boolean selected = selectView.isSelected();
          if (!selected) {
            selectedIds.add("" + tag);
          } else {
            selectedIds.remove("" + tag);
          }
          selectView.setSelected(!selected);
          updateDeleteButton(selectedIds.size());
          break;
      }
    }
  }

  /**
   * Zero selections grey out and disable the button; otherwise the label shows the count, so 3
   * selections read as the delete label followed by (3), in red and clickable.
   */
  private void updateDeleteButton(int number) {
    if (number == 0) {
      deleteButton.setText("删除");
      deleteButton.setTextColor(getResources().getColor(R.color.bg_gray));
      deleteButton.setEnabled(false);
      deleteButton.setClickable(false);
    } else {
      deleteButton.setText("删除(" + number + ")");
      deleteButton.setTextColor(getResources().getColor(R.color.red));
      deleteButton.setEnabled(true);
      deleteButton.setClickable(true);
    }
  }
}
