package com.valrovel.cn.read;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.RefreshBlockBean;
import com.valrovel.cn.callback.OnDetailsFetchCallback;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.view.AutoHeightViewPager;
import com.valrovel.cn.util.StringUtil;
import com.valrovel.myokhttp.HttpResponse;

import java.util.List;

public class IntroFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private JxListAdapter jxListAdapter;
    private MyPresenter presenter;
    /**
     * Position of the last block whose change button was tapped. The 87002 answer is written to
     * this row, so after two quick taps it goes to the later one.
     */
    private int selectedIndex = 0;
    public static final String BOOK_ID = "BOOK_ID";
    /**
     * Package-visible so CaptureDownloadListener can write the decrypted preview here. It stays
     * null until that download finishes.
     */
    String quickReadText;
    public static final String BOOK_COPYRIGHT = "BOOK_COPYRIGHT";//版权声明

    private AutoHeightViewPager getViewPager() {
        if (getContext() instanceof OnDetailsFetchCallback) {
            return ((OnDetailsFetchCallback) getContext()).fetchViewPager();
        } else {
            return null;
        }
    }

    public static IntroFragment newInstance(int bookId) {
        Bundle args = new Bundle();
        args.putInt(BOOK_ID, bookId);
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro;
    }

    @Override
    protected void initView(View view) {
        presenter = new MyPresenter(this);
        AutoHeightViewPager viewPager = getViewPager();
        // Registers this view as page 0 of the host pager, so the pager can size itself to this
        // page.
        if (viewPager != null) viewPager.setObjectForPosition(view, 0);
        int bookId = getArguments().getInt(BOOK_ID, 0);
        NovelBean.DataBean novelDetail = ReadUtils.getDetail(getContext(), bookId);
        TextView introTextView = (TextView) view.findViewById(R.id.intro_tv);
        TextView copyrightTextView = (TextView) view.findViewById(R.id.tv_copyright);
        TextView copyrightTitleTextView = (TextView) view.findViewById(R.id.title_tv_copyright);
        String intro = novelDetail.getIntro();
        introTextView.setText(StringUtil.replaceFH(intro));
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        // Returning false stops the block list from scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        jxListAdapter = new JxListAdapter();
        // Only taps on the ll_change child are handled. The block's id is sent as a string, and
        // the position is kept so the answer can find its row.
        jxListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_change) {
                    selectedIndex = position;
                    presenter.refreshJxBlock("" + jxListAdapter.getItem(position).getId(), RefreshBlockBean.class, 87002);
                }
            }
        });
        recyclerView.setAdapter(jxListAdapter);
        //版权声明
        if (novelDetail.getEnableCopyright() == 1) {
            copyrightTitleTextView.setVisibility(View.VISIBLE);
            copyrightTextView.setVisibility(View.VISIBLE);
            copyrightTextView.setText(novelDetail.getCopyrightContent());
        }
        //快速阅读
        List<Integer> keyList = ReadUtils.getKeyList(getContext(), bookId);
        TextView quickReadTitleView = (TextView) view.findViewById(R.id.quick_read_title);
        TextView quickReadTextView = (TextView) view.findViewById(R.id.quick_read_tv);
        TextView quickReadFullTextView = (TextView) view.findViewById(R.id.quick_read_tv_full);
        LinearLayout quickReadButton = (LinearLayout) view.findViewById(R.id.btn_quick_read);
        if (novelDetail.getEnableQuickReading() == 1) {
            quickReadTitleView.setVisibility(View.VISIBLE);
            quickReadTextView.setVisibility(View.VISIBLE);
            quickReadButton.setVisibility(View.VISIBLE);
            // Swaps the short preview and button for the full view. If the download has not
            // finished, quickReadText is still null and the full view shows no text.
            quickReadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickReadFullTextView.setVisibility(View.VISIBLE);
                    quickReadTextView.setVisibility(View.GONE);
                    quickReadButton.setVisibility(View.GONE);
                    quickReadFullTextView.setText(quickReadText);
                }
            });
            // Downloads the chapter for the first key of keyList, so this path needs a non-empty
            // key list. The listener later fills quickReadTextView and quickReadText.
            new DownLoadUtils(new CaptureDownloadListener(this, quickReadTextView)).downloadChapter(novelDetail.getChapterContentUrl(), bookId, keyList.get(0));
        }
        presenter.articleDetail(JxListBean.class, 87001);
    }


    /**
     * 87001 replaces all blocks with the fetched list. 87002 replaces only the articles of the
     * block at selectedIndex and redraws just that row. Failed answers change nothing.
     */
    @Override
    public void onRequestDataSuccess(int sign, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(sign, response);
        switch (sign) {
            case 87001:
                if (response.success) {
                    JxListBean jxListBean = (JxListBean) response.result;
                    jxListAdapter.setNewData(jxListBean.getData().getBlockList());
                }
                break;
            case 87002:
                if (response.success) {
                    RefreshBlockBean refreshBlockBean = (RefreshBlockBean) response.result;
                    jxListAdapter.getItem(selectedIndex).setArticleList(refreshBlockBean.getData());
                    jxListAdapter.notifyItemChanged(selectedIndex);
                }
                break;
        }
    }
}
