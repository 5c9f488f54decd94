/*
 * Shows a paged book list filtered by gender, category and status, with the first three results of
 * page one in fixed cover slots and the rest in a scrolling list. initView sets up the views,
 * sends the config request and the first list request, then binds the listeners. Every tab, gender
 * or refresh action updates the shared filter fields (gender, categoryIds, statusIds, pageIndex)
 * and calls loadList. Both replies come back through onRequestDataSuccess, routed by action code.
 * The config reply fills the tab rows with a leading "全部" entry, and the list reply either
 * rebuilds page one or appends later pages and decides whether load-more stays on.
 */
package com.valrovel.cn.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.FlListAdapter;
import com.valrovel.cn.adapter.FlTaFemaleAdapter;
import com.valrovel.cn.adapter.FlTabMaleAdapter;
import com.valrovel.cn.adapter.FlTabStatusAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.ConfigBean;
import com.valrovel.cn.bean.FlListBean;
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
 * 分类
 */
public class FlFragment extends BaseFragment {
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.cl_male)
    ConstraintLayout clMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.cl_female)
    ConstraintLayout clFemale;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_cover_top2)
    ImageView ivCoverTop2;
    @BindView(R.id.tv_name_top2)
    TextView tvNameTop2;
    @BindView(R.id.iv_cover_top1)
    ImageView ivCoverTop1;
    @BindView(R.id.tv_name_top1)
    TextView tvNameTop1;
    @BindView(R.id.iv_cover_top3)
    ImageView ivCoverTop3;
    @BindView(R.id.tv_name_top3)
    TextView tvNameTop3;
    @BindView(R.id.ll_top3)
    LinearLayout llTop3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_top2)
    FrameLayout flTop2;
    @BindView(R.id.fl_top1)
    FrameLayout flTop1;
    @BindView(R.id.fl_top3)
    FrameLayout flTop3;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * Built in initView with this fragment; the action codes it is called with are the ones
     * onRequestDataSuccess switches on.
     */
    private MyPresenter presenter;
    /**
     * Category ids sent with each list request: empty while the "全部" tab at position 0 is
     * selected, otherwise the one selected id as a string.
     */
    private List<String> categoryIds = new ArrayList<>();
    /**
     * Status ids sent with each list request, kept the same way as categoryIds: empty for "全部",
     * otherwise one id string.
     */
    private List<String> statusIds = new ArrayList<>();
    /**
     * Set from the config reply and read only while that reply is handled.
     */
    private ConfigBean config;
    private FlListAdapter flListAdapter;
    /**
     * Page-one items from the fourth on, since the first three go to the cover slots; cleared at
     * the start of each page-one reply.
     */
    private List<FlListBean.DataBean.ListBean> listItems = new ArrayList<>();
    /**
     * 男频分类
     */
    private List<ConfigBean.DataBean.ArticleCategoryBean.MaleBean> maleCategories = new ArrayList<>();
    /**
     * Both gender adapters share rvTab, which shows one of them at a time, or none until the
     * config reply or a gender click attaches one.
     */
    private FlTabMaleAdapter maleTabAdapter;

    /**
     * 女频分类
     */
    private List<ConfigBean.DataBean.ArticleCategoryBean.FemaleBean> femaleCategories = new ArrayList<>();
    private FlTaFemaleAdapter femaleTabAdapter;
    /**
     * Adapter for the status row, filled from the config reply with an inserted "全部" head.
     */
    private FlTabStatusAdapter statusTabAdapter;

    /**
     * 1-based page number; reset to 1 by every filter change and refresh, and compared with 1 in
     * the reply to choose between rebuilding and appending.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-data threshold: a reply with fewer than 10 items turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Sent with every list request; replaced from preferences in initView and by the gender
     * clicks.
     */
    private String gender = "female";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fl;
    }

    /**
     * Sends the current filter state under action 87001. The reply handler reads the pageIndex
     * current when the reply arrives, not the value that was sent.
     */
    private void loadList() {
        presenter.getFlList(gender, pageIndex, pageSize, categoryIds, statusIds, FlListBean.class, 87001);
    }

    /**
     * Called at the end of initView, after all adapters exist; each handler below changes the
     * shared filter or page fields and then calls loadList.
     */
    private void bindListeners() {
        flListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list adapter, which holds only items after the top three;
                // the cover-slot books open through their own listeners set in showTopItem.
                NovelDetailActivity.open(getContext(), flListAdapter.getItem(position).getArticleId());
            }
        });
        //点击切换板块
        maleTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the "全部" bean with a null id added in the config reply, so it
                // leaves categoryIds empty; another position, say 2, sends that bean's id as a
                // string. The loop then marks exactly one tab as checked.
                categoryIds.clear();
                if (position != 0) categoryIds.add(maleTabAdapter.getItem(position).getId() + "");
                for (int i = 0; i < maleTabAdapter.getItemCount(); i++) {
                    maleTabAdapter.getItem(i).setCheck(i == position);
                }
                // Redraws every tab so the previous selection loses its check.
                maleTabAdapter.notifyDataSetChanged();
                // Any tab change restarts paging so the reply replaces the current results instead
                // of appending to them.
                pageIndex = 1;
                loadList();
            }
        });
        femaleTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryIds.clear();
                if (position != 0) categoryIds.add(femaleTabAdapter.getItem(position).getId() + "");
                for (int i = 0; i < femaleTabAdapter.getItemCount(); i++) {
                    femaleTabAdapter.getItem(i).setCheck(i == position);
                }
                femaleTabAdapter.notifyDataSetChanged();
                pageIndex = 1;
                loadList();
            }
        });
        // Same single-select scheme as the category tabs, over the status row whose head "全部" was
        // inserted into the config list.
        statusTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                statusIds.clear();
                // Position 0 leaves statusIds empty; any other position sends that status bean's
                // id as a string.
                if (position != 0)
                    statusIds.add(statusTabAdapter.getItem(position).getId() + "");
                for (int i = 0; i < statusTabAdapter.getItemCount(); i++) {
                    statusTabAdapter.getItem(i).setCheck(i == position);
                }
                statusTabAdapter.notifyDataSetChanged();
                pageIndex = 1;
                loadList();
            }
        });
        // One listener handles both gestures; pageIndex is shared with the tab and gender
        // handlers, so a tab click during load-more resets it to 1.
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the handler sees pageIndex > 1 and
                // appends. If the request fails, the number steps back.
                pageIndex++;
                loadList();
                // finishLoadMore(1500) closes the footer after a 1.5 s delay, whether or not the
                // reply has arrived.
                srf.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current gender and filters and only restarts from page one;
                // the reply then rebuilds the cover slots and the list.
                pageIndex = 1;

                loadList();
                // finishRefresh(1500) likewise closes the header after 1.5 s, independent of the
                // reply.
                srf.finishRefresh(1500);

            }
        });

        clMale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The styling below duplicates the male branch of initView; keep the two in step
                // when changing either.
                gender = "male";
                clMale.setBackground(getContext().getDrawable(R.drawable.bg_fl_gender_select));
                clFemale.setBackground(null);
                Drawable selected = getResources().getDrawable(R.mipmap.icon_male_select);
                tvMale.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
                tvMale.setTextColor(getContext().getColor(R.color.text_color_male_check));
                Drawable unselected = getResources().getDrawable(R.mipmap.icon_female_unselect);
                tvFemale.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
                tvFemale.setTextColor(getContext().getColor(R.color.text_color_female_uncheck));
                // Switching gender drops both filters so no category id from the other gender is
                // sent. The status tabs are reset to "全部" to match the emptied statusIds.
                statusIds.clear();
                for (int i = 0; i < statusTabAdapter.getData().size(); i++) {
                    statusTabAdapter.getItem(i).setCheck(i == 0);
                }
                statusTabAdapter.notifyDataSetChanged();
                categoryIds.clear();
                for (int i = 0; i < maleCategories.size(); i++) {
                    maleCategories.get(i).setCheck(i == 0);
                }
                rvTab.setAdapter(maleTabAdapter);
                // Rebinds the shared FlexboxLayoutManager-backed row to this gender's list. The
                // check flags on the beans are reset so "全部" is selected again.
                maleTabAdapter.setNewData(maleCategories);
                pageIndex = 1;
                loadList();
            }
        });
        clFemale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Mirror of the male handler with the roles swapped: female styling, status reset,
                // category reset on femaleCategories, and femaleTabAdapter attached to rvTab.
                gender = "female";
                clMale.setBackground(null);
                clFemale.setBackground(getContext().getDrawable(R.drawable.bg_fl_gender_select));
                Drawable selected = getResources().getDrawable(R.mipmap.icon_male_unselect);
                tvMale.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
                tvMale.setTextColor(getContext().getColor(R.color.text_color_male_uncheck));
                Drawable unselected = getResources().getDrawable(R.mipmap.icon_female_select);
                tvFemale.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
                tvFemale.setTextColor(getContext().getColor(R.color.text_color_female_check));
                statusIds.clear();
                for (int i = 0; i < statusTabAdapter.getData().size(); i++) {
                    statusTabAdapter.getItem(i).setCheck(i == 0);
                }
                statusTabAdapter.notifyDataSetChanged();
                categoryIds.clear();
                for (int i = 0; i < femaleCategories.size(); i++) {
                    femaleCategories.get(i).setCheck(i == 0);
                }
                rvTab.setAdapter(femaleTabAdapter);
                femaleTabAdapter.setNewData(femaleCategories);
                pageIndex = 1;
                loadList();
            }
        });
    }

    /**
     * Fills one of the three cover slots: index 0, 1 and 2 go to slots top1, top2 and top3, and
     * any other index does nothing. Each call replaces the slot's click listener with a new one
     * bound to the given book.
     */
    private void showTopItem(int index, FlListBean.DataBean.ListBean entity) {
        switch (index) {
            case 0:
                Glide.with(getContext())
                        .load(entity.getCover())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 4)))
                        .into(ivCoverTop1);
                tvNameTop1.setText(entity.getArticleName());
                flTop1.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // entity is captured by this listener, so the slot opens the book shown by
                        // the latest page-one reply that filled it.
                        NovelDetailActivity.open(getContext(), entity.getArticleId());
                    }
                });
                break;
            case 1:
                Glide.with(getContext())
                        .load(entity.getCover())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 4)))
                        .into(ivCoverTop2);
                tvNameTop2.setText(entity.getArticleName());
                flTop2.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        NovelDetailActivity.open(getContext(), entity.getArticleId());
                    }
                });
                break;
            case 2:
                Glide.with(getContext())
                        .load(entity.getCover())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(), 4)))
                        .into(ivCoverTop3);
                tvNameTop3.setText(entity.getArticleName());
                flTop3.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        NovelDetailActivity.open(getContext(), entity.getArticleId());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View view) {
        // Created first because loadList and queryConfig below both go through it.
        presenter = new MyPresenter(this);
        // Vertical scrolling is turned off in this list's layout manager.
        rv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        flListAdapter = new FlListAdapter();
        // Change animations are turned off for this list right after the adapter is set, so
        // changed rows are redrawn in place without the default fade.
        rv.setAdapter(flListAdapter);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Flexbox lets category tabs wrap onto several lines; both gender adapters are shown
        // through this one manager.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(getContext());
        rvTab.setLayoutManager(layoutManager1);
        femaleTabAdapter = new FlTaFemaleAdapter();
        maleTabAdapter = new FlTabMaleAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvStatus.setLayoutManager(layoutManager);
        statusTabAdapter = new FlTabStatusAdapter();
        rvStatus.setAdapter(statusTabAdapter);
        // Config request; its reply fills the category and status rows, so those rows stay empty
        // until it arrives.
        presenter.queryConfig(ConfigBean.class, 87002);
        // The stored gender replaces the default. Only "male" gets male styling; any other value
        // gets female styling.
        if (!TextUtils.isEmpty(SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY, "female"))) {
            //已选过性别
            gender = SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY, "female");
            if (TextUtils.equals(gender, "male")) {
                //男
                clMale.setBackground(getContext().getDrawable(R.drawable.bg_fl_gender_select));
                clFemale.setBackground(null);
                Drawable selected = getResources().getDrawable(R.mipmap.icon_male_select);
                tvMale.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
                tvMale.setTextColor(getContext().getColor(R.color.text_color_male_check));
                Drawable unselected = getResources().getDrawable(R.mipmap.icon_female_unselect);
                tvFemale.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
                tvFemale.setTextColor(getContext().getColor(R.color.text_color_female_uncheck));
            } else {
                //女
                clMale.setBackground(null);
                clFemale.setBackground(getContext().getDrawable(R.drawable.bg_fl_gender_select));
                Drawable selected = getResources().getDrawable(R.mipmap.icon_male_unselect);
                tvMale.setCompoundDrawablesWithIntrinsicBounds(selected, null, null, null);
                tvMale.setTextColor(getContext().getColor(R.color.text_color_male_uncheck));
                Drawable unselected = getResources().getDrawable(R.mipmap.icon_female_select);
                tvFemale.setCompoundDrawablesWithIntrinsicBounds(unselected, null, null, null);
                tvFemale.setTextColor(getContext().getColor(R.color.text_color_female_check));
            }
        }
        // The first list request goes out before the config reply and before the listeners exist,
        // so it carries empty category and status filters.
        loadList();
        bindListeners();
    }


    @Override
    public void onRequestDataSuccess(int action, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(action, response);
        switch (action) {
            case 87001:
                // A failed reply only steps pageIndex back on later pages; on page one the views
                // keep showing the previous results.
                if (response.success) {
                    FlListBean entity;
                    entity = (FlListBean) response.result;
                    // Page one rebuilds everything: the first three items go to the cover slots
                    // and only items from the fourth on reach the list. For example, 10 items fill
                    // slots 1 to 3 and put 7 rows in the list; an empty or null list hides all
                    // slots and empties the list.
                    if (pageIndex == 1) {
                        listItems.clear();
                        if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            // With three or fewer items the switch shows exactly that many slots;
                            // for example, 2 items show slots 1 and 2 and hide slot 3. The loops'
                            // else branches are not reached here, and setNewData(null) after the
                            // switch leaves the list empty in each case.
                            if (entity.getData().getList().size() <= 3) {
                                switch (entity.getData().getList().size()) {

                                    case 1:
                                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                                            if (i < 3) {
                                                //显示前三个
                                                showTopItem(i, entity.getData().getList().get(i));
                                            } else {
                                                //添加其他item
                                                listItems.add(entity.getData().getList().get(i));
                                            }

                                        }
                                        flTop1.setVisibility(View.VISIBLE);
                                        flTop2.setVisibility(View.GONE);
                                        flTop3.setVisibility(View.GONE);
                                        llTop3.setVisibility(View.VISIBLE);
                                        break;
                                    case 2:
                                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                                            if (i < 3) {
                                                //显示前三个
                                                showTopItem(i, entity.getData().getList().get(i));
                                            } else {
                                                //添加其他item
                                                listItems.add(entity.getData().getList().get(i));
                                            }

                                        }
                                        flTop1.setVisibility(View.VISIBLE);
                                        flTop2.setVisibility(View.VISIBLE);
                                        flTop3.setVisibility(View.GONE);
                                        llTop3.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        for (int i = 0; i < entity.getData().getList().size(); i++) {
                                            if (i < 3) {
                                                //显示前三个
                                                showTopItem(i, entity.getData().getList().get(i));
                                            } else {
                                                //添加其他item
                                                listItems.add(entity.getData().getList().get(i));
                                            }

                                        }
                                        flTop1.setVisibility(View.VISIBLE);
                                        flTop2.setVisibility(View.VISIBLE);
                                        flTop3.setVisibility(View.VISIBLE);
                                        flListAdapter.setNewData(listItems);
                                        llTop3.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                                flListAdapter.setNewData(null);
                            } else {
                                for (int i = 0; i < entity.getData().getList().size(); i++) {
                                    if (i < 3) {
                                        //显示前三个
                                        showTopItem(i, entity.getData().getList().get(i));
                                    } else {
                                        //添加其他item
                                        listItems.add(entity.getData().getList().get(i));
                                    }

                                }
                                flTop1.setVisibility(View.VISIBLE);
                                flTop2.setVisibility(View.VISIBLE);
                                flTop3.setVisibility(View.VISIBLE);
                                flListAdapter.setNewData(listItems);
                                llTop3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            flTop1.setVisibility(View.GONE);
                            flTop2.setVisibility(View.GONE);
                            flTop3.setVisibility(View.GONE);
                            flListAdapter.setNewData(null);
                            llTop3.setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages append every item to the list; none go to the cover slots.
                        flListAdapter.addData(entity.getData().getList());
                    }
                    //是否显示尾巴
                    if (entity.getData().getList() == null || entity.getData().getList().size() < pageSize) {
                        // Reached when the reply's list is null or shorter than pageSize. For
                        // example, 7 items with pageSize 10 end paging, disabling load-more and
                        // hiding tvBottom, while exactly 10 keeps both on. This check runs for
                        // page one as well.
                        srf.setEnableLoadMore(false);
                        tvBottom.setVisibility(View.GONE);
                    } else {
                        srf.setEnableLoadMore(true);
                        tvBottom.setVisibility(View.VISIBLE);
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                break;
            case 87002:
                if (response.success) {
                    // Each tab list is rebuilt as a checked "全部" bean with a null id, followed by
                    // the server's categories, so position 0 maps to an empty id list in the tab
                    // click handlers.
                    config = (ConfigBean) response.result;
                    //初始化male category
                    maleCategories.clear();
                    femaleCategories.clear();
                    ConfigBean.DataBean.ArticleCategoryBean.MaleBean maleAll = new ConfigBean.DataBean.ArticleCategoryBean.MaleBean();
                    maleAll.setCheck(true);
                    maleAll.setGender("");
                    maleAll.setId(null);
                    maleAll.setName("全部");
                    maleCategories.add(maleAll);
                    // addAll keeps the server order after the head, so server category i sits at
                    // tab position i + 1.
                    maleCategories.addAll(config.getData().getArticleCategory().getMale());
                    ConfigBean.DataBean.ArticleCategoryBean.FemaleBean femaleAll = new ConfigBean.DataBean.ArticleCategoryBean.FemaleBean();
                    femaleAll.setCheck(true);
                    femaleAll.setGender("");
                    femaleAll.setId(null);
                    femaleAll.setName("全部");
                    femaleCategories.add(femaleAll);
                    femaleCategories.addAll(config.getData().getArticleCategory().getFemale());
                    config.getData().getArticleCategory().getFemale().set(0, femaleAll);
                    //状态
                    ConfigBean.DataBean.ArticleStatusBean statusAll = new ConfigBean.DataBean.ArticleStatusBean();
                    statusAll.setCheck(true);
                    statusAll.setId(null);
                    statusAll.setName("全部");
                    // The status head is inserted into the config's own list, which is then handed
                    // to the status adapter as its data.
                    config.getData().getArticleStatus().add(0, statusAll);
                    // Attaches the tab adapter for the gender current when the reply arrives,
                    // matching what the gender clicks do.
                    if (TextUtils.equals(gender, "male")) {
                        rvTab.setAdapter(maleTabAdapter);
                        maleTabAdapter.setNewData(maleCategories);
                    } else {
                        rvTab.setAdapter(femaleTabAdapter);
                        femaleTabAdapter.setNewData(femaleCategories);
                    }
                    // The status row is filled the same way for both genders.
                    statusTabAdapter.setNewData(config.getData().getArticleStatus());
                }
                break;
            default:
                break;
        }
    }
}
