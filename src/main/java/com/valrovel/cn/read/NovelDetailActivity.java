/*
 * Shows one novel's detail page. initView requests the detail for the article id from the intent,
 * and a successful reply saves it and downloads the chapter index. When the download finishes, a
 * message to the main-thread handler binds the views. The listen and download menu items first
 * request an ad-area config: if it lists ads, the tips dialog's button plays a rewarded video, and
 * its close, skip or error continues to listening or downloading, chosen by listenAfterAd. Shelf
 * state is kept in inShelf and shared through EventBus events, and bindNovelData and the scroll
 * listener rely on the menu stored by onPrepareOptionsMenu.
 */
package com.valrovel.cn.read;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.ViewPagerAdapter;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.bean.ADBean;
import com.valrovel.cn.bean.BookDataBaseBean;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.callback.OnDetailsFetchCallback;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.cn.read.view.AutoHeightViewPager;
import com.valrovel.cn.read.view.LocalShareDialog;
import com.valrovel.cn.read.view.ReportActivity;
import com.valrovel.cn.ui.activity.DownloadActivity;
import com.valrovel.cn.util.TTAdManagerHolder;
import com.valrovel.cn.widget.AdTipsDialog;
import com.valrovel.cn.widget.DownloadChapterDialog;
import com.valrovel.cn.widget.MySlidTabLayout;
import com.valrovel.myokhttp.HttpResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class NovelDetailActivity extends BaseActivity implements OnDetailsFetchCallback {
    /**
     * Intent extra key that open() writes and initView reads; initView falls back to article id 1
     * when the extra is absent.
     */
    public static String EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID";
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private ImageView coverImage;
    private ImageView bgImage;
    private NovelPresenter novelPresenter;
    private NovelBean novelBean;
    /**
     * Holds zero until bindNovelData copies the server's article id into it; the shelf request,
     * listening, downloading and report all read it afterwards.
     */
    private int articleId;
    private RelativeLayout bgLayout;
    /**
     * tabLayout sits inside the scrolling content and titleTabLayout in the top bar; both drive
     * the same pager, and the scroll listener keeps exactly one of them visible.
     */
    MySlidTabLayout tabLayout, titleTabLayout;
    AutoHeightViewPager viewPager;
    private final String[] tabTitles = {"详情", "目录"};
    private TextView downloadProcessText;
    private ScrollView scrollView;
    private View viewBg;
    private TextView addShelfText;
    private ImageView addShelfIcon;
    /**
     * Becomes true from the server's inShelf flag, a successful add reply or a BookShelfEvent, and
     * never goes back to false here; the add button returns early while it is true.
     */
    private boolean inShelf;
    /**
     * Assigned in onPrepareOptionsMenu; bindNovelData and the scroll listener call findItem on it,
     * so they depend on the options menu having been prepared first.
     */
    private Menu menu;
    private RelativeLayout topLayout;
    private MyPresenter myPresenter;
    /**
     * Assigned only in bindNovelData; saveBookAndDownload and the scroll listener read names and
     * the audio flag from it.
     */
    private NovelBean.DataBean novelData;
    private TTRewardVideoAd rewardVideoAd;
    private TTAdNative ttAdNative;
    /**
     * Kept as a field so the GDT listener callbacks can show and destroy the same ad object that
     * showRewardAd created.
     */
    private ExpressRewardVideoAD expressRewardVideoAD;

    /**
     * Posts to the main looper, so bindNovelData touches views on the UI thread whatever thread
     * the download callback runs on. Any message, whatever its what value, shows the content and
     * binds the data. onDestroy clears pending messages, and a message sent after it is ignored, so
     * a late download cannot bind into a destroyed activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (isDestroyed()) {
                return;
            }
            showSuccessful();
            bindNovelData();

        }
    };
    /**
     * Created lazily and shared by the listen and download flows; each ad reply overwrites its
     * text and click listener, so the last reply decides what the button does.
     */
    private AdTipsDialog adTipsDialog;
    /**
     * Read in bindNovelData from a stored preference with default 1; it is the base of the
     * 50-chapter threshold and is passed to DownloadActivity.
     */
    private int chapterCount;
    /**
     * click1 in the range dialog sets it to true and click2 to false, and saveBookAndDownload
     * forwards it to DownloadActivity.
     */
    private boolean downloadAllChapters = true;//是否下载全本
    /**
     * The 87001 reply sets it to true and the 87002 reply to false; every ad-ending callback
     * checks it to open ListenBookActivity or go to showDownloadChapterDialog.
     */
    private boolean listenAfterAd = true;

    /**
     * Plays a rewarded video for one ad entry, picking the SDK by the entry's type string, "CSJ"
     * or "GDT"; on close, skip or any error the user continues to the same next step as without an
     * ad, so a failing ad does not block listening or downloading.
     */
    private void showRewardAd(ADBean.DataBean.ListBean item) {
        // The loading state stays up until an ad callback calls showSuccessful: the CSJ branch
        // does this on show, close, complete, error or skip, the GDT branch once the video is
        // cached or loading fails.
        showLoading();
        String type = item.getType();
        switch (type) {
            case "CSJ":
                // A new ad-native object is created on every call, so nothing is carried over from
                // an earlier ad.
                ttAdNative = TTAdManagerHolder.get().createAdNative(this);
                TTAdManagerHolder.get().requestPermissionIfNecessary(this);

                // The slot uses the entry's Android key as the code id, the stored UUID (empty
                // when not stored) as user id, and a vertical layout.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(item.getAndroidKey())
                        .setUserID(SpUtils.getString2("UUID", ""))
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();
                ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A load failure takes the same path as a closed ad, so the listen or
                        // download step still runs.
                        showSuccessful();
                        if (listenAfterAd) {
                            ListenBookActivity.open(NovelDetailActivity.this, articleId, getCurrentChapterKey(), true);
                        } else {
                            showDownloadChapterDialog();
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        rewardVideoAd = ad;
                        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {


                            @Override
                            public void onAdShow() {
                                showSuccessful();
                                // Counts a display for this entry's id under request key 87003;
                                // clicks are counted under 87004.
                                myPresenter.statDisplayNum("" + item.getId(), CommonResponseBean.class, 87003);

                            }

                            @Override
                            public void onAdVideoBarClick() {
                                myPresenter.adClick("" + item.getId(), CommonResponseBean.class, 87004);

                            }

                            @Override
                            public void onAdClose() {
                                // Closing, video error and skipping all share this branch, so only
                                // an ad that is never shown or dismissed leaves the user on this
                                // page.
                                showSuccessful();

                                if (listenAfterAd) {
                                    ListenBookActivity.open(NovelDetailActivity.this, articleId, getCurrentChapterKey(), true);
                                } else {
                                    showDownloadChapterDialog();
                                }

                            }

                            @Override
                            public void onVideoComplete() {
                                showSuccessful();
                            }

                            @Override
                            public void onVideoError() {
                                showSuccessful();

                                if (listenAfterAd) {
                                    ListenBookActivity.open(NovelDetailActivity.this, articleId, getCurrentChapterKey(), true);
                                } else {
                                    showDownloadChapterDialog();
                                }
                            }

                            // Left empty: continuing does not depend on reward verification, only
                            // on the close, skip or error callbacks.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            }

                            @Override
                            public void onSkippedVideo() {
                                showSuccessful();

                                if (listenAfterAd) {
                                    ListenBookActivity.open(NovelDetailActivity.this, articleId, getCurrentChapterKey(), true);
                                } else {
                                    showDownloadChapterDialog();
                                }
                            }

                        });
                        // Both flows use the scene name "listen_book", including download.
                        rewardVideoAd.showRewardVideoAd(NovelDetailActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "listen_book");
                        // Clears the field right after showing; the interaction listener
                        // registered above stays attached to the ad object and still delivers its
                        // callbacks.
                        rewardVideoAd = null;
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }
                });
                break;
            case "GDT":
                // The GDT ad is built with the entry's Android key; it is shown from
                // onVideoCached, not right after loading.
                expressRewardVideoAD = new ExpressRewardVideoAD(this, item.getAndroidKey(), new ExpressRewardVideoAdListener() {
                    @Override
                    public void onClick() {
                        myPresenter.adClick("" + item.getId(), CommonResponseBean.class, 87004);
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onVideoCached() {
                        // Clears loading only once the video is cached, then plays it.
                        showSuccessful();
                        expressRewardVideoAD.showAD(NovelDetailActivity.this);
                    }

                    @Override
                    public void onShow() {
                        myPresenter.statDisplayNum("" + item.getId(), CommonResponseBean.class, 87003);
                    }

                    @Override
                    public void onExpose() {
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                    }

                    @Override
                    public void onClose() {
                        // Unlike the CSJ close, this does not call showSuccessful, since
                        // onVideoCached already did so before the ad was shown.
                        if (listenAfterAd) {
                            ListenBookActivity.open(NovelDetailActivity.this, articleId, getCurrentChapterKey(), true);
                        } else {
                            showDownloadChapterDialog();
                        }
                    }

                    @Override
                    public void onError(AdError adError) {
                        showSuccessful();

                        if (listenAfterAd) {
                            ListenBookActivity.open(NovelDetailActivity.this, articleId, getCurrentChapterKey(), true);
                        } else {
                            showDownloadChapterDialog();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Destroys the ad when playback completes, before the user closes it.
                        expressRewardVideoAD.destroy();
                    }
                });
                expressRewardVideoAD.setVolumeOn(true);
                // Loading runs asynchronously; the validity check below reads the state right
                // after the request starts.
                expressRewardVideoAD.loadAD();
                VideoAdValidity validity = expressRewardVideoAD.checkValidity();
                // 广告有效性只做检查，不做处理
                switch (validity) {
                    case SHOWED:
                        //激励视频当前已经展示过
                    case OVERDUE:
                        //激励视频资源已过期
                    case NONE_CACHE:
                        //激励视频资源还没有缓存
                    case VALID:
                        //激励视频广告资源已经缓存完毕
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the download range: when the saved chapter list has more than chapterCount + 50
     * entries it builds the range dialog, otherwise it saves and downloads directly. Example: 200
     * chapters with chapterCount 120 gives 200 > 170, so the dialog path; with chapterCount 160,
     * 200 > 210 fails and the download starts at once.
     */
    private void showDownloadChapterDialog() {
        //剩余章节超过50章时，提示选择下载范围
        if (ReadUtils.getCaptures(this, articleId).size() > chapterCount + 50) {
            DownloadChapterDialog downloadChapterDialog = new DownloadChapterDialog(this);
            downloadChapterDialog.setOnClickItemListener(new DownloadChapterDialog.ClickItemListener() {
                @Override
                public void click1() {
                    // click1 downloads the whole book and click2 clears downloadAllChapters; each
                    // sends its own report code, and cancel only reports.
                    downloadAllChapters = true;
                    saveBookAndDownload();
                    report(100029);
                }

                @Override
                public void click2() {
                    downloadAllChapters = false;
                    saveBookAndDownload();
                    report(100030);
                }

                @Override
                public void onCancel() {
                    report(100031);
                }
            });
        } else {
            saveBookAndDownload();
        }
    }

    /**
     * Finds the chapter key to start listening from: the saved ReadInfo stored under articleId +
     * "BookPageFactory_draw_info" gives the chapter index, and with no saved info index 0, the
     * first chapter, is used.
     */
    private int getCurrentChapterKey() {
        ReadInfo readInfo = (ReadInfo) SaveHelper.getObject(
                this,
                articleId + "BookPageFactory_draw_info");
        int captureIndex = 0;
        if (readInfo != null) {
            captureIndex = readInfo.captureIndex;
        }
        // Maps the index to a key through the stored key list; for example captureIndex 3 returns
        // the fourth key in that list.
        int chapterKey = (Integer) ReadUtils.getKeyList(this, articleId).get(captureIndex);
        return chapterKey;
    }


    /**
     * Turns a raw word count into units of ten thousand with two decimals by integer division.
     * Example: 123456 gives scaled 12345600, hundreds 1234, result 12.34; anything below 100 words
     * gives 0.0.
     */
    private double formatWordCount(int wordCount) {
        int scaled = wordCount * 100;
        int hundreds = scaled / 10000;
        return Math.round(hundreds) / 100.0;
    }

    private void saveBookAndDownload() {
        // Makes sure the LitePal database exists before the query and save below.
        Connector.getDatabase();
        BookDataBaseBean bookDataBaseBean = new BookDataBaseBean();
        bookDataBaseBean.setBookId(articleId);
        bookDataBaseBean.setBookName(novelData.getArticleName());
        // Loads every stored book and inserts this one only if no row has the same book id, so
        // repeated downloads do not duplicate shelf rows.
        List<BookDataBaseBean> all = DataSupport.findAll(BookDataBaseBean.class);
        boolean b = true;
        for (BookDataBaseBean datum : all) {
            if (datum.getBookId() == articleId) {
                b = false;
                break;
            }
        }
        if (b) {
            bookDataBaseBean.save();
        }
        // Opens the download screen with the book name, 0, the article id, chapterCount and the
        // chosen range flag.
        DownloadActivity.openDownload(this,
                novelData.getArticleName(),
                0,
                articleId,
                chapterCount, downloadAllChapters);
    }

    /**
     * Fills the page from novelBean once the chapter index is saved, always on the main thread
     * through the handler; it needs novelBean from the 87014 reply and the prepared menu.
     */
    private void bindNovelData() {
        novelData = novelBean.getData();
        // The server's id replaces the one from the intent, so later requests use the id the
        // detail actually belongs to.
        articleId = novelData.getArticleId();
        saveViewsReportArticleId(articleId);
        // Glide refuses to start a load for a destroyed activity, so each load is guarded.
        if (!isDestroyed()) {
            Glide.with(this)
                    .load(novelData.getCover())
                    .into(coverImage);
        }
        // A background image wins; without one the layout and the fading overlay take the server
        // colour, or #6A87C8 when none is given, and Color.parseColor throws on a malformed colour
        // string.
        if (!TextUtils.isEmpty(novelData.getBgCover()) ) {
            if (!isDestroyed()) {
                Glide.with(this)
                        .load(novelData.getBgCover())
                        .into(bgImage);
            }
        } else {
            if (TextUtils.isEmpty(novelData.getBgColor())) {
                bgLayout.setBackgroundColor(Color.parseColor("#6A87C8"));
                viewBg.setBackgroundColor(Color.parseColor("#6A87C8"));
            } else {
                bgLayout.setBackgroundColor(Color.parseColor(novelData.getBgColor()));
                viewBg.setBackgroundColor(Color.parseColor(novelData.getBgColor()));
            }
        }

        final TextView detail_title = findViewById(R.id.detail_title);
        detail_title.setText(novelData.getArticleName());

        final TextView detail_auther = findViewById(R.id.detail_auther);
        detail_auther.setText(novelData.getAuthor());
        final TextView detail_status = findViewById(R.id.detail_status);
        detail_status.setText(novelData.getStatusName());
        final TextView detail_type_and_size = findViewById(R.id.detail_type_and_size);

        // Shows category and formatted size, for example a size of 123456 becomes "category /
        // 12.34万字".
        detail_type_and_size.setText(
                novelData.getCategoryName()
                        + " / "
                        + formatWordCount(novelData.getSize())
                        + "万字");
        final TextView detail_score = findViewById(R.id.detail_score);
        detail_score.setText(novelData.getScore());
        final TextView detail_redu = findViewById(R.id.detail_redu);
        detail_redu.setText(novelData.getTotalPopularNum() + "");
        final TextView detail_fensi = findViewById(R.id.detail_fensi);
        detail_fensi.setText(novelData.getTotalCollectNum() + "");

        // The score string is parsed as a float, which throws on a non-numeric value, and halved
        // for the rating bar, so "8.6" shows 4.3 stars.
        float score = Float.parseFloat(novelData.getScore());
        float rate = score / 2;

        RatingBar ratingBar = findViewById(R.id.ratingbar);
        ratingBar.setRating(rate);

        // Fragment order must match tabTitles: index 0 is the detail page and index 1 the chapter
        // index.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(IntroFragment.newInstance(novelData.getArticleId()));
        fragments.add(IndexFragment.newInstance(articleId, novelData.getArticleName(), novelData.getChapterContentUrl()));

        ViewPagerAdapter mViewpagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mViewpagerAdapter);
        tabLayout.setViewPager(viewPager, tabTitles);
        titleTabLayout.setViewPager(viewPager, tabTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the auto-height pager to the selected page, since the two pages differ
                // in height inside the scroll view.
                viewPager.resetHeight(position);
                if (position == 1) {
                    //目录被选中
                   report(100032);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Takes shelf state from the server, where 1 means the book is already on the shelf.
        inShelf = novelData.getInShelf() == 1;
        if (inShelf) {
            showInShelfState();

        }
        // Any audio flag other than 1 hides the listen item; the scroll listener reshows it only
        // under the same condition.
        if (novelData.getEnableArticleAudio() != 1) {
          menu.findItem(R.id.action_listen).setVisible(false);
        }
        // Reads the shared last-reading-position preference, with default 1, as the chapter count
        // used for downloading.
        chapterCount = SpUtils.getInt2(AppConstants.LAST_READING_BOOK_POSITION_KEY, 1);
    }


    /**
     * Marks the shelf button as done: fixed text, disabled colour and selected icon; nothing here
     * turns that state back off.
     */
    private void showInShelfState() {
        addShelfText.setText("已入书架");
        addShelfText.setTextColor(getColor(R.color.color_add_bookshelf_disable));
        addShelfIcon.setSelected(true);
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }

    /**
     * Starts this page for an article id; initView reads the id back from the same extra.
     */
    public static void open(Context context, int articleId) {
        Intent intent = new Intent(context, NovelDetailActivity.class);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel_detail;
    }

    @Override
    public AutoHeightViewPager fetchViewPager() {
        return viewPager;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
       report(100021);
    }

    @Override
    protected void initView() {
        // Starts the detail request (key 87014) and the bottom ad-area request (key 87005) before
        // finding views; both replies arrive in onRequestDataSuccess by key.
        novelPresenter = new NovelPresenter(this);
        myPresenter = new MyPresenter(this);
        novelPresenter
                .queryNovelDetail(NovelBean.class, 87014, "" + getIntent().getIntExtra(EXTRA_ARTICLE_ID, 1));

        // The reply to this request only records a bottom ad height preference and shows nothing
        // here.
        myPresenter.areaLaunch("areaArticleBottom", ADBean.class, 87005);
        showLoading();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        appBarLayout = findViewById(R.id.appbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView readBtn = findViewById(R.id.detail_read);
        readBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NovelBean.DataBean dataBean = novelBean.getData();
                // Opens reading for the loaded article with -1 as the second argument.
                ReadingActivity.open(NovelDetailActivity.this, dataBean.getArticleId(), -1);

                report(100034);
            }
        });
        coverImage = findViewById(R.id.detail_iv_cover);
        bgImage = findViewById(R.id.iv_bg);
        bgLayout = findViewById(R.id.rl_bg);
        viewPager = findViewById(R.id.detail_viewpager);
        tabLayout = (MySlidTabLayout) findViewById(R.id.detail_tab);
        tabLayout.setmUnSelectTextSize(16f);
        tabLayout.setTextsize(18f);
        titleTabLayout = findViewById(R.id.detail_tab_title);
        topLayout = findViewById(R.id.rl_top);
        titleTabLayout.setmUnSelectTextSize(16f);
        titleTabLayout.setTextsize(18f);


        downloadProcessText = findViewById(R.id.tv_download_process);

        scrollView = findViewById(R.id.scroll_view);
        viewBg = findViewById(R.id.view_bg);
        // The overlay starts fully transparent; the scroll listener raises its alpha as the page
        // scrolls.
        viewBg.setAlpha(0f);

        LinearLayout addShelfLayout = findViewById(R.id.ll_add_bookshelf);
        addShelfText = findViewById(R.id.detail_add_bookshelf_tv);
        addShelfIcon = findViewById(R.id.iv_add_bookshelf);
        addShelfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A book already on the shelf sends no second add request.
                if (inShelf) {
                    return;
                }
                novelPresenter.addBookShelf(CommonResponseBean.class, 87015, articleId);
                report(100033);
            }
        });
        // Switches between the in-content tabs and the top-bar tabs at the tab layout's position,
        // and fades the overlay in proportion to the scroll.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Above the tab position the top bar is transparent and the menu items show; past
                // it the top bar turns #6A87C8 and all four items hide.
                if (scrollY < tabLayout.getY()) {
                    tabLayout.setVisibility(View.VISIBLE);
                    titleTabLayout.setVisibility(View.INVISIBLE);
                    topLayout.setBackgroundColor(Color.parseColor("#00000000"));

                    menu.findItem(R.id.action_download).setVisible(true);
                    if (novelData.getEnableArticleAudio() == 1) {
                        menu.findItem(R.id.action_listen).setVisible(true);
                    }
                    menu.findItem(R.id.action_share).setVisible(true);
                    menu.findItem(R.id.action_jubao).setVisible(true);

                } else {
                    tabLayout.setVisibility(View.INVISIBLE);
                    titleTabLayout.setVisibility(View.VISIBLE);
                    topLayout.setBackgroundColor(Color.parseColor("#6A87C8"));

                    menu.findItem(R.id.action_download).setVisible(false);
                    menu.findItem(R.id.action_listen).setVisible(false);
                    menu.findItem(R.id.action_share).setVisible(false);
                    menu.findItem(R.id.action_jubao).setVisible(false);

                }
                // Alpha is scroll offset over tab position; for example a tab at y 600 and scrollY
                // 300 give 0.5.
                float f = (float) scrollY / tabLayout.getY();
                viewBg.setAlpha((float) f);
            }
        });
    }

    /**
     * Runs for any BookShelfEvent, including the one this activity posts after a successful add,
     * since it is registered too.
     */
    @Subscribe
    public void onBookShelfChanged(BookShelfEvent event) {
        inShelf = true;
        showInShelfState();
        if (novelBean != null) {
            NovelBean.DataBean data = novelBean.getData();
            if (data != null) {
                // Writes inShelf 1 into the cached detail so data read later from storage shows
                // the book as shelved.
                data.setInShelf(1);
                ReadUtils.saveDetail(this, data);
            }
        }
    }

    /**
     * Inflates the four items that the scroll listener and bindNovelData toggle.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.novel_detail_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages keeps a finished index download from binding views after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listen and download only request an ad-area config here; the rest of each flow runs in the
     * 87001 and 87002 replies.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_listen:
                report(100023);
                myPresenter.areaLaunch("areaArticleAudio", ADBean.class, 87001);
                return true;
            case R.id.action_download:
                report(100027);
                myPresenter.areaLaunch("areaArticleDownload", ADBean.class, 87002);
                return true;
            case R.id.action_share:
                NovelBean.DataBean data = novelBean.getData();

                String articleShareType = data.getArticleShareType();
                // Only the "local" and "thirdParty" share types open the share dialog; any other
                // type still consumes the click and does nothing.
                if (articleShareType.equals("local") || articleShareType.equals("thirdParty")) {
                    View localShareView = getLayoutInflater().inflate(R.layout.layout_local_share_dialog, null);
                           Dialog dialog = new LocalShareDialog(this, 0, 0, localShareView, R.style.DialogTheme, data);
                    dialog.setCancelable(true);
                    dialog.show();
                }
                return true;
            // Opens the report screen for this article with -1 as the second argument.
            case R.id.action_jubao:
                //点击进入举报界面
                ReportActivity.open(this, articleId, -1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu for later visibility changes made outside the menu callbacks.
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestDataSuccess(int key, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(key, response);
        switch (key) {
            case 87014:
                // On success the detail is saved first, then the chapter index is downloaded, and
                // views are bound only after that download finishes; a failed reply closes the
                // page.
                if (response.success) {
                    novelBean = (NovelBean) response.result;
                    //存储
                    NovelBean.DataBean data = novelBean.getData();
                    ReadUtils.saveDetail(this, data);
                    // The listener may run off the main thread, so results are passed on through
                    // the handler or runOnUiThread instead of touching views directly.
                    new DownLoadUtils(new DownLoadUtils.DownloadListener() {
                        @Override
                        public void onFinish(File file, String requestUrl) {
                            //缓存目录
                            SaveHelper.save(NovelDetailActivity.this, data.getArticleId() + "NOVEL_CONTENT_PATH", file.getPath());
                            // The message's what value is never read; any message triggers
                            // binding.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onError() {
                            // Without the index nothing can be shown, as with a failed detail
                            // request.
                            ToastUtils2.showShort("网络错误，请稍后重试");
                            // Finishing is posted to the UI thread because this callback may run
                            // elsewhere.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            });
                        }
                    }).downloadCaptureIndex(data.getChapterUrl(), data.getArticleId());
                } else {
                    finish();
                }
                break;
            case 87015:
                if (response.success) {
                    // A successful add updates the button at once and broadcasts the change, which
                    // this activity also receives.
                    ToastUtils.s(this, "已成功加入书架");
                    inShelf = true;
                    showInShelfState();
                    //通知书架刷新bean
                    EventBus.getDefault().post(new BookShelfEvent());
                }
                break;
            case 87005:
                if (response.success) {
                    ADBean adBean = (ADBean) response.result;
                    ADBean.DataBean data = adBean.getData();
                    // Acts only on the bottom area's reply and stores one of two height strings
                    // depending on whether that area lists any ads.
                    if (data.getAlias().equals("areaArticleBottom")) {
                        if (adBean.getData().getList().size() != 0) {
                            SpUtils.putString(AppConstants.BOTTOM_AD_HEIGHT_KEY, "63");
                        } else {
                            SpUtils.putString(AppConstants.BOTTOM_AD_HEIGHT_KEY, "0");
                        }
                    }
                }
                break;
            case 87001:
                // A non-null, non-empty ad list routes listening through the tips dialog and the
                // first ad entry; otherwise listening opens at once at the current chapter key and
                // is reported.
                if (response.success) {
                    ADBean adBean = (ADBean) response.result;
                    if (adBean.getData().getList() != null
                            && adBean.getData().getList().size() > 0) {
                        //听书-有广告
                        listenAfterAd = true;
                        // Reuses the shared dialog, only replacing its text and button action.
                        if (adTipsDialog == null) {
                            adTipsDialog = new AdTipsDialog(this);
                        }
                        adTipsDialog.setTvContent("客官，听书需要观看完一段完整小视频");
                        adTipsDialog.setListener(new AdTipsDialog.OnFreeClickListener() {
                            @Override
                            public void onBtnClick() {
                                report(100024);

                                // Always plays the first ad in the list; later entries are not
                                // tried.
                                showRewardAd(adBean.getData().getList().get(0));
                            }
                        });
                    } else {
                        //听书-无广告
                        ListenBookActivity.open(this, articleId, getCurrentChapterKey(), true);
                        report(100025);
                    }
                }
                break;
            case 87002:
                // With ads, listenAfterAd is set to false so the ad-ending callbacks go to the
                // range dialog; without ads the range dialog path starts directly.
                if (response.success) {
                    ADBean adBean = (ADBean) response.result;
                    if (adBean.getData().getList() != null
                            && adBean.getData().getList().size() > 0) {
                        //下载-有广告
                        listenAfterAd = false;
                        if (adTipsDialog == null) {
                            adTipsDialog = new AdTipsDialog(this);
                        }
                        adTipsDialog.setTvContent("客官，下载需要观看完一段完整小视频");
                        adTipsDialog.setListener(new AdTipsDialog.OnFreeClickListener() {
                            @Override
                            public void onBtnClick() {
                                report(100028);

                                // The download flow also plays only the first listed ad.
                                showRewardAd(adBean.getData().getList().get(0));
                            }
                        });
                    } else {
                        //下载-无广告
                        showDownloadChapterDialog();
                    }
                }
                break;
            default:
                break;
        }
    }
}
