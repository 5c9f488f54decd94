/*
 * Renders a feed of recommendation blocks, each drawn with one of nine row layouts chosen by the
 * block's item type. convert first shows or hides the block's refresh control. It then dispatches
 * on the type to a show method, which fills the block header (title, optional subtitle) and builds
 * a nested RecyclerView with its own child adapter over the block's articles. Each article tap in
 * a child adapter opens the novel detail screen with that article's id. A new child adapter and
 * layout manager are made every time a row is bound, so rows share no state.
 */
package com.valrovel.cn.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.read.NovelDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class JxListAdapter extends BaseMultiItemQuickAdapter<JxListBean.DataBean.BlockListBean, BaseViewHolder> {

  public JxListAdapter() {
    // Passing null starts the adapter with no blocks; data arrives later through the library's
    // data setters.
    super(null);
    // The type numbers registered here must match the cases in convert's switch, or a block gets a
    // layout whose views its show method does not fill.
    addItemType(0, R.layout.item_jx_list_v3);
    addItemType(1, R.layout.item_jx_list_v4);
    addItemType(2, R.layout.item_jx_list_v6);
    addItemType(3, R.layout.item_jx_list_v8);
    addItemType(4, R.layout.item_jx_list_h1v3);
    addItemType(5, R.layout.item_jx_list_v3h3);
    addItemType(6, R.layout.item_jx_list_vs);
    addItemType(7, R.layout.item_jx_list_hs);
    // Types 7 and 8 share one layout: type 7 fills it from the article list and type 8 fills it
    // from the paging list.
    addItemType(8, R.layout.item_jx_list_hs);
  }

  /**
   * 大图 + 3*n
   */
  public void showH1V3(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // Article 0 fills the large header area and the remaining articles go into a 3-column grid.
    // For example, with 7 articles, article 0 is shown large and 6 fill two grid rows.
    helper.setText(R.id.tv_title, bean.getTitle());

    // Views are recycled between blocks, so visibility must be set in both branches; a null or
    // empty subtitle hides the intro line.
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    // The listener reads article 0 only when tapped, and does nothing for a block with an empty
    // article list.
    helper.getView(R.id.ll_h1v3).setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        if (bean.getArticleList().size() > 0) {
          NovelDetailActivity.open(mContext, bean.getArticleList().get(0).getArticleId());
        }
      }
    });

    // Header fields are filled only when the block has at least one article.
    if (bean.getArticleList().size() > 0) {
      Glide.with(mContext).load(bean.getArticleList().get(0).getCover()).into(((ImageView) helper.getView(R.id.iv_cover)));
      helper.setText(R.id.tv_name, bean.getArticleList().get(0).getArticleName());
      helper.setText(R.id.tv_date, bean.getArticleList().get(0).getIntro());
      helper.setText(R.id.tv_author, bean.getArticleList().get(0).getAuthor());
      helper.setText(R.id.tv_status, bean.getArticleList().get(0).getStatusName());
      helper.setText(R.id.tv_category, bean.getArticleList().get(0).getCategoryName());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    // The grid refuses scrolling in both directions, so drag gestures over it are left to the
    // outer list.
    rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    V3Adapter v3Adapter = new V3Adapter();
    rv.setAdapter(v3Adapter);
    // Copies every article except index 0, which the header already shows.
    List<JxListBean.DataBean.BlockListBean.ArticleListBean> list = new ArrayList<>();
    for (int i = 0; i < bean.getArticleList().size(); i++) {
      if (i == 0) {
        continue;
      }
      list.add(bean.getArticleList().get(i));
    }
    v3Adapter.setNewData(list);
    // Positions here index the sublist, so grid position 0 is article 1 of the block; getItem on
    // the child adapter resolves the right article.
    v3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view,
                    int position) {
        NovelDetailActivity.open(mContext, v3Adapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * Unlike the other show methods, this one lists the block's paging list rather than its article
   * list. convert never shows the refresh control for "HP" blocks.
   */
  public void showHP(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    helper.setText(R.id.tv_title, bean.getTitle());
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    // A vertical list that refuses vertical scrolling, so the outer list scrolls past it.
    rv.setLayoutManager(new LinearLayoutManager(mContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    HPAdapter hpAdapter = new HPAdapter();
    rv.setAdapter(hpAdapter);
    hpAdapter.setNewData(bean.getPagingList().getList());
    hpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelDetailActivity.open(mContext, hpAdapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 垂直列表
   */
  public void showHs(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // Every article goes into a plain vertical list that does not scroll on its own.
    helper.setText(R.id.tv_title, bean.getTitle());
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    rv.setLayoutManager(new LinearLayoutManager(mContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    ChuiZhiAdapter chuiZhiAdapter = new ChuiZhiAdapter();
    rv.setAdapter(chuiZhiAdapter);
    chuiZhiAdapter.setNewData(bean.getArticleList());
    chuiZhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelDetailActivity.open(mContext, chuiZhiAdapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 3*n
   */
  public void showV3(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // Every article fills a 3-column grid, so 7 articles give rows of 3, 3 and 1.
    helper.setText(R.id.tv_title, bean.getTitle());
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    V3Adapter v3Adapter = new V3Adapter();
    rv.setAdapter(v3Adapter);
    v3Adapter.setNewData(bean.getArticleList());
    v3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelDetailActivity.open(mContext, v3Adapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 前三个展示3*1网格 后面列表
   */
  public void showV3H3(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // The first three articles fill a single grid row and the rest follow as a vertical list.
    helper.setText(R.id.tv_title, bean.getTitle());
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }

    // Index below 3 goes to the grid, the rest to the list. With 5 articles that is 3 and 2; with
    // 3 or fewer, the list is empty.
    List<JxListBean.DataBean.BlockListBean.ArticleListBean> list1 = new ArrayList<>();
    List<JxListBean.DataBean.BlockListBean.ArticleListBean> list2 = new ArrayList<>();
    for (int i = 0; i < bean.getArticleList().size(); i++) {
      if (i < 3) {
        list1.add(bean.getArticleList().get(i));
      } else {
        list2.add(bean.getArticleList().get(i));
      }
    }
    RecyclerView rv = helper.getView(R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    V3Adapter v3Adapter = new V3Adapter();
    rv.setAdapter(v3Adapter);
    v3Adapter.setNewData(list1);
    v3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view,
                    int position) {
        NovelDetailActivity.open(mContext, v3Adapter.getItem(position).getArticleId());
      }
    });
    // The second list has its own child adapter and click listener, so its positions index list2
    // only; position 0 is article 3 of the block.
    RecyclerView rv1 = helper.getView(R.id.rv1);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    // VERTICAL is already the default orientation of LinearLayoutManager.
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rv1.setLayoutManager(linearLayoutManager);
    HAdapter hAdapter = new HAdapter();
    rv1.setAdapter(hAdapter);
    hAdapter.setNewData(list2);
    hAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelDetailActivity.open(mContext, hAdapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 4*n
   */
  public void showV4(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // Every article fills a 4-column grid; 9 articles give rows of 4, 4 and 1.
    helper.setText(R.id.tv_title, bean.getTitle());
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(mContext, 4) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    V4Adapter v4Adapter = new V4Adapter();
    rv.setAdapter(v4Adapter);
    v4Adapter.setNewData(bean.getArticleList());
    v4Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view,
                    int position) {
        NovelDetailActivity.open(mContext, v4Adapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 3*n
   */
  public void showV6(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // Binds the same way as showV3 (3-column grid over every article); only the row layout
    // registered for type 2 differs.
    helper.setText(R.id.tv_title, bean.getTitle());
    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    V3Adapter v3Adapter = new V3Adapter();
    rv.setAdapter(v3Adapter);
    v3Adapter.setNewData(bean.getArticleList());
    v3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelDetailActivity.open(mContext, v3Adapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 4 * n
   */
  public void showV8(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // Binds the same way as showV4 (4-column grid over every article); only the row layout
    // registered for type 3 differs.
    helper.setText(R.id.tv_title, bean.getTitle());

    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    rv.setLayoutManager(new GridLayoutManager(mContext, 4) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }

      @Override
      public boolean canScrollHorizontally() {
        return false;
      }
    });
    V4Adapter v4Adapter = new V4Adapter();
    rv.setAdapter(v4Adapter);
    v4Adapter.setNewData(bean.getArticleList());
    v4Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NovelDetailActivity.open(mContext, v4Adapter.getItem(position).getArticleId());
      }
    });
  }

  /**
   * 横向滚动
   */
  public void showVs(BaseViewHolder helper, JxListBean.DataBean.BlockListBean bean) {
    // The one nested list that keeps its own scrolling: a horizontal strip over every article.
    helper.setText(R.id.tv_title, bean.getTitle());

    if (TextUtils.isEmpty(bean.getSubTitle())) {
      helper.getView(R.id.tv_intro).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
      helper.setText(R.id.tv_intro, bean.getSubTitle());
    }
    RecyclerView rv = helper.getView(R.id.rv);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rv.setLayoutManager(linearLayoutManager);
    // With focus turned off, the strip does not take focus when it is bound.
    rv.setFocusableInTouchMode(false);
    rv.setFocusable(false);
    // Tells RecyclerView that adapter changes do not alter the strip's own size, so it can skip
    // relaying itself out on data changes.
    rv.setHasFixedSize(true);
    VsAdapter vsAdapter = new VsAdapter();
    rv.setAdapter(vsAdapter);
    vsAdapter.setNewData(bean.getArticleList());
    vsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view,
                    int position) {
        NovelDetailActivity.open(mContext, vsAdapter.getItem(position).getArticleId());
      }
    });
  }

  @Override
  protected void convert(BaseViewHolder helper, JxListBean.DataBean.BlockListBean item) {
    // The refresh control shows only when enableRefresh equals 1 and the type is not "HP". Its
    // taps go to the outer adapter's child click listener, keyed by R.id.ll_change.
    if (item.getEnableRefresh() == 1 && !TextUtils.equals(item.getRecomType(), "HP")) {
      helper.getView(R.id.ll_change).setVisibility(View.VISIBLE);
      helper.addOnClickListener(R.id.ll_change);
    } else {
      helper.getView(R.id.ll_change).setVisibility(View.GONE);

    }
    // The item type comes from the block bean itself; a type outside 0 to 8 gets no content beyond
    // the refresh control state.
    switch (item.getItemType()) {
      case 0:
        showV3(helper, item);
        break;
      case 1:
        showV4(helper, item);
        break;
      case 2:
        showV6(helper, item);
        break;
      case 3:
        showV8(helper, item);
        break;
      case 4:
        showH1V3(helper, item);
        break;
      case 5:
        showV3H3(helper, item);
        break;
      case 6:
        showVs(helper, item);
        break;
      case 7:
        showHs(helper, item);
        break;
      case 8:
        showHP(helper, item);
        break;
      default:
        break;
    }
  }
}
