/*
 * Home screen that pages between shelf, store and mine fragments and keeps a custom bottom bar in
 * step with the current page. Tab taps only move the pager, and the page-selected callback
 * recolors the bar, so taps and swipes take the same path. On first data load and on each new
 * intent it drains one-shot requests from DataTransfer. An article id either opens the detail page
 * or starts request 87001, which saves the detail, downloads the chapter index and opens the
 * reader.
 */
package com.valrovel.cn;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.base.DefaultFragmentPagerAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.bean.AdTabClickEvent;
import com.valrovel.cn.biz.DataKeys;
import com.valrovel.cn.biz.DataTransfer;
import com.valrovel.cn.databinding.ActivityMainBinding;
import com.valrovel.cn.databinding.ViewHomeBottomBinding;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.ReadingActivity;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.ui.fragment.BookShelfFragment;
import com.valrovel.cn.ui.fragment.BookStoreFragment;
import com.valrovel.cn.ui.fragment.MineFragment;
import com.valrovel.myokhttp.HttpResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页：书架、书城、我的三个页面，底部导航切换（底部第三项没有页面，隐藏）。
 * 也处理外部链接/安装参数带来的跳转（DataKeys）。
 */
public class MainActivity extends BaseActivity {

    /**
     * These pager positions must match both the fragment order added in initView and the order of
     * the tabIcons and tabTexts arrays.
     */
    private static final int TAB_SHELF = 0;
    private static final int TAB_STORE = 1;
    private static final int TAB_MINE = 2;

    private ActivityMainBinding binding;
    private ViewHomeBottomBinding bottomBinding;
    private NovelPresenter presenter;
    private ImageView[] tabIcons;
    private TextView[] tabTexts;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        presenter = new NovelPresenter(this);
        // Binds to the layout already set as content, the first child of android.R.id.content, so
        // the content view must exist before initView runs.
        binding = ActivityMainBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        bottomBinding = ViewHomeBottomBinding.inflate(getLayoutInflater(), (ViewGroup) binding.getRoot(), true);
        // The third slot is hidden and left out of the arrays, so index 2 maps to ll4, iv4 and
        // tv4.
        bottomBinding.ll3.setVisibility(View.GONE);
        tabIcons = new ImageView[]{bottomBinding.iv1, bottomBinding.iv2, bottomBinding.iv4};
        tabTexts = new TextView[]{bottomBinding.tv1, bottomBinding.tv2, bottomBinding.tv4};

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BookShelfFragment());
        fragments.add(new BookStoreFragment());
        fragments.add(new MineFragment());
        binding.vp.setAdapter(new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        binding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        setTabClick(bottomBinding.ll1, TAB_SHELF);
        setTabClick(bottomBinding.ll2, TAB_STORE);
        setTabClick(bottomBinding.ll4, TAB_MINE);
        // Colors the first tab by hand, because the pager starts on page 0 without calling
        // onPageSelected.
        selectTab(TAB_SHELF);
    }

    private void setTabClick(View tab, final int position) {
        tab.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                binding.vp.setCurrentItem(position);
            }
        });
    }

    /**
     * Loops over all three entries and tints each icon with its text color. For example, position
     * 1 gives the store tab #44a3f9 and the other two #303741.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabTexts.length; i++) {
            int color = Color.parseColor(i == position ? "#44a3f9" : "#303741");
            tabTexts[i].setTextColor(color);
            tabIcons[i].setImageTintList(ColorStateList.valueOf(color));
        }
    }

    @Override
    public void initData() {
        super.initData();
        handleDataTransfer();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a link that arrives while this screen already exists be handled as well as one at
        // first launch.
        handleDataTransfer();
    }

    /**
     * 外部链接带来的跳转：打开详情页，或直接从第二章开始阅读
     */
    private void handleDataTransfer() {
        Object detailArticleId = DataTransfer.get().getData(DataKeys.OPEN_DETAIL_ARTICLE_ID);
        // Removed right after reading, so each request acts once even though this method runs
        // again on later intents. A null or non-Integer value is ignored.
        DataTransfer.get().remove(DataKeys.OPEN_DETAIL_ARTICLE_ID);
        if (detailArticleId instanceof Integer) {
            NovelDetailActivity.open(this, (Integer) detailArticleId);
        }
        // Checked independently of the detail key, so both can act in one call.
        Object secondChapterArticleId = DataTransfer.get().getData(DataKeys.OPEN_SECOND_CHAPTER_ARTICLE_ID);
        DataTransfer.get().remove(DataKeys.OPEN_SECOND_CHAPTER_ARTICLE_ID);
        if (secondChapterArticleId instanceof Integer) {
            // 阅读页需要本地的书详情和章节目录，先取详情
            presenter.queryNovelDetail(NovelBean.class, 87001, secondChapterArticleId + "");
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        // 87001 must match the code passed in handleDataTransfer. Failed responses reach only the
        // base class.
        if (requestCode == 87001 && response.success) {
            NovelBean.DataBean data = ((NovelBean) response.result).getData();
            ReadUtils.saveDetail(this, data);
            new DownLoadUtils(new DownLoadUtils.DownloadListener() {
                @Override
                public void onFinish(File file, String filePath) {
                    // The key is the article id followed by NOVEL_CONTENT_PATH; for example,
                    // article 1024 gives "1024NOVEL_CONTENT_PATH".
                    SaveHelper.save(MainActivity.this, data.getArticleId() + "NOVEL_CONTENT_PATH", file.getPath());
                    // Starting the reader goes through runOnUiThread, so it works whichever thread
                    // calls onFinish.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ReadingActivity.open(MainActivity.this, data.getArticleId(), 1);
                        }
                    });
                }

                @Override
                public void onError() {
                    // Only a toast: the DataTransfer key is already removed, so the request is not
                    // retried.
                    ToastUtils2.showShort("网络错误，请稍后重试");
                }
            }).downloadCaptureIndex(data.getChapterUrl(), data.getArticleId());
        }
    }

    /**
     * 广告位切换书城的频道时，先切到书城
     */
    @Subscribe
    public void onAdTabClickEvent(AdTabClickEvent event) {
        // The event's type is not read here; this only brings the store page forward.
        binding.vp.setCurrentItem(TAB_STORE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it EventBus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
