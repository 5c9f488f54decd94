package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.LoginStateChangeEvent;
import com.valrovel.cn.bean.LoginSuccessEvent;
import com.valrovel.cn.bean.RefreshBlockBean;
import com.valrovel.cn.databinding.FragmentBookShelfBinding;
import com.valrovel.cn.databinding.FragmentShelfLayoutBinding;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.BookHistoryActivity;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.ShelfManagerActivity;
import com.valrovel.cn.read.model.BookShelfBean;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.view.BookShelfAdapter;
import com.valrovel.cn.ui.activity.SearchActivity;
import com.valrovel.cn.ui.activity.login.LoginActivity;
import com.valrovel.cn.ui.activity.settings.MessageActivity;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.HttpResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架：搜索栏(FragmentShelfLayoutBinding) + 书架内容(FragmentBookShelfBinding)。
 * 请求：87001 书架列表，87002 为你推荐，87003 今日阅读时长，87004 合并游客书架，87005 推荐换一批。
 */
public class BookShelfFragment extends BaseFragment {

    private static final int PAGE_SIZE = 100;

    private FragmentShelfLayoutBinding shelfBinding;
    private FragmentBookShelfBinding binding;
    private NovelPresenter presenter;
    private MyPresenter myPresenter;
    private BookShelfAdapter adapter;
    private JxListAdapter blockAdapter;
    private final List<BookShelfBean.DataBean.ListBean> bookList = new ArrayList<>();
    //true为线性列表 false为九宫格
    private boolean isLinearLayout = true;
    private int changePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shelf_layout;
    }

    @Override
    protected void initView(View rootView) {
        EventBus.getDefault().register(this);
        presenter = new NovelPresenter(this);
        myPresenter = new MyPresenter(this);

        shelfBinding = FragmentShelfLayoutBinding.bind(rootView);
        binding = FragmentBookShelfBinding.inflate(getLayoutInflater(), shelfBinding.getRoot(), false);
        // 书架内容放在搜索栏下方，占据原列表的位置
        LinearLayout root = shelfBinding.getRoot();
        int index = root.indexOfChild(shelfBinding.fragmentBookShelfRecyclerView);
        root.removeView(shelfBinding.fragmentBookShelfRecyclerView);
        root.addView(binding.getRoot(), index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        adapter = new BookShelfAdapter(bookList, getContext());
        adapter.setSelectListener(new BookShelfAdapter.SelectListener() {
            @Override
            public void onSelect(List<String> selectBookIds) {
            }

            @Override
            public void onClick(String bookId) {
                NovelDetailActivity.open(getActivity(), Integer.parseInt(bookId));
            }
        });
        setShelfLayout();

        blockAdapter = new JxListAdapter();
        binding.recycleViewBlock.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recycleViewBlock.setAdapter(blockAdapter);
        blockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //换一批
                if (view.getId() == R.id.ll_change) {
                    changePosition = position;
                    myPresenter.refreshJxBlock(blockAdapter.getItem(position).getId() + "", RefreshBlockBean.class, 87005);
                }
            }
        });

        setListeners();
    }

    /**
     * 按当前模式设置列表布局
     */
    private void setShelfLayout() {
        adapter.setmIsLinearLayout(isLinearLayout);
        if (isLinearLayout) {
            binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            binding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // 重新设置adapter，让已有的holder按新模式重建
        binding.recycleView.setAdapter(adapter);
    }

    private void setListeners() {
        shelfBinding.llSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SearchActivity.open(getActivity());
            }
        });
        binding.ivControl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                isLinearLayout = !isLinearLayout;
                setShelfLayout();
            }
        });
        binding.ivHistory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BookHistoryActivity.open(getActivity());
            }
        });
        binding.ivManager.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 整理书架读取本地保存的书架，书架为空时没有可整理的书
                if (!bookList.isEmpty()) {
                    ShelfManagerActivity.open(getActivity(), isLinearLayout, -1);
                }
            }
        });
        binding.ivMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (UserManager.isUserLogin()) {
                    MessageActivity.open(getActivity());
                } else {
                    LoginActivity.open(getActivity());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        presenter.getBookShelfList(BookShelfBean.class, 87001, 1, PAGE_SIZE);
        presenter.blockShelf(JxListBean.class, 87002);
        myPresenter.dailyReadTime(JSONObject.class, 87003);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    BookShelfBean bookShelfBean = (BookShelfBean) response.result;
                    // 整理书架页读取这里保存的书架
                    ReadUtils.saveBookShelf(getContext(), bookShelfBean);
                    bookList.clear();
                    if (bookShelfBean.getData() != null && bookShelfBean.getData().getList() != null) {
                        bookList.addAll(bookShelfBean.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                    binding.tvBookTotal.setText("共" + bookList.size() + "本");
                    // 书架为空时展示为你推荐，有书时列表占满
                    binding.recycleViewBlock.setVisibility(bookList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
            case 87002:
                if (response.success) {
                    JxListBean jxListBean = (JxListBean) response.result;
                    blockAdapter.setNewData(jxListBean.getData().getBlockList());
                }
                break;
            case 87003:
                if (response.success) {
                    JSONObject data = ((JSONObject) response.result).getJSONObject("data");
                    binding.tvReadTime.setText("今日阅读：" + data.getIntValue("readMinutes") + "分钟");
                }
                break;
            case 87004:
                // 合并游客书架后（成功与否）重新加载
                loadData();
                break;
            case 87005:
                if (response.success) {
                    RefreshBlockBean refreshBlockBean = (RefreshBlockBean) response.result;
                    blockAdapter.getItem(changePosition).setArticleList(refreshBlockBean.getData());
                    blockAdapter.notifyItemChanged(changePosition);
                }
                break;
        }
    }

    @Subscribe
    public void onBookShelfEvent(BookShelfEvent event) {
        loadData();
    }

    /**
     * 登录后把游客书架合并进账号，再刷新
     */
    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        presenter.mergeShelf(CommonResponseBean.class, 87004);
    }

    /**
     * 退出登录后按游客身份刷新
     */
    @Subscribe
    public void onLoginStateChangeEvent(LoginStateChangeEvent event) {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
