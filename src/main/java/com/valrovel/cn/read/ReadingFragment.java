/*
 * Shows one chapter of a downloaded book as page bitmaps in a FlipView, and surrounds the pages
 * with menus, popups, several ad slots and reading-time reports. A chapter is fetched through
 * DownLoadUtils, decrypted and split into paragraphs by parseChapter, then handed to a new
 * BookPageFactory; the factory draws page bitmaps, and the resulting list is pushed into flipView.
 * Page and chapter callbacks from flipView slide that list forward or back and trigger the next
 * download. Server replies arrive in onRequestDataSuccess keyed by numeric request codes, and each
 * reply decides which ad slot to fill and which SDK path to use. The first chapter load waits for
 * the battery broadcast registered in onStart, because batteryLevel is passed to every page draw.
 * The reading position is a ReadInfo saved under bookId + "BookPageFactory_draw_info": chapter
 * loads and onStop write it, and onResume reads it back; per-chapter read times collect in
 * chapterReadTimes and are reported from onDestroy.
 */
package com.valrovel.cn.read;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.BitmapUtils;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.baseutils.UiUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.ADBean;
import com.valrovel.cn.bean.BookDataBaseBean;
import com.valrovel.cn.bean.ChangeFontEvent;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.bean.ReadTimeRequestBean;
import com.valrovel.cn.biz.BizUtils;
import com.valrovel.cn.biz.ViewsReportStorage;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.Book;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.model.CaptureBean;
import com.valrovel.cn.read.model.Comment;
import com.valrovel.cn.read.model.CommentBean;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.read.util.MyIntentService;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.YueDuDecrypt;
import com.valrovel.cn.read.util.bookPageUtil.BookPageFactory;
import com.valrovel.cn.read.util.bookPageUtil.Label;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.cn.read.view.ErrorActivity;
import com.valrovel.cn.read.view.FlipView;
import com.valrovel.cn.read.view.LocalShareDialog;
import com.valrovel.cn.read.view.ReportActivity;
import com.valrovel.cn.read.view.popupWindow.ContentPopup;
import com.valrovel.cn.read.view.popupWindow.FlipAnimateStylePopup;
import com.valrovel.cn.read.view.popupWindow.LabelPopup;
import com.valrovel.cn.read.view.popupWindow.SettingPopup;
import com.valrovel.cn.read.view.popupWindow.TextPaddingPopup;
import com.valrovel.cn.ui.activity.DownloadActivity;
import com.valrovel.cn.ui.activity.FontActivity;
import com.valrovel.cn.util.StringUtil;
import com.valrovel.cn.util.TTAdManagerHolder;
import com.valrovel.cn.util.UserManager;
import com.valrovel.cn.widget.AdTipsDialog;
import com.valrovel.cn.widget.ConfirmDialog;
import com.valrovel.cn.widget.DislikeDialog;
import com.valrovel.cn.widget.DownloadChapterDialog;
import com.valrovel.cn.widget.FreeAdDialog;
import com.valrovel.cn.widget.ReadMorePop;
import com.valrovel.cn.widget.ReadingMotivationDialog;
import com.valrovel.myokhttp.HttpResponse;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

/**
 * Also acts as the click listener for the bottom bar buttons, the previous and next chapter texts,
 * the tips overlay, the send-comment view, the add-to-bookshelf view and the more-messages view,
 * which bindViews and initFlipListener wire up. onClick tells them apart by view id.
 */
public class ReadingFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "ReadingFragment";
    /**
     * Bundle keys written by newInstance and read back in readArguments. Both sides use these same
     * constants, so the exact key text only has to stay consistent between them.
     */
    public static final String ARG_FLIP_BOOK_ID = "ARG_FLIP_BOOK_ID ";
    public static final String CAPTURE_POSITION = "CAPTURE_POSITION ";
    public static final String ACTION_TYPE_DOWNLOAD = "ACTION_TYPE_DOWNLOAD ";

    /**
     * MSG_MOTIVATION is the only what-code that uiHandler treats specially. The alpha messages
     * from dimScreen and restoreBrightness come from obtainMessage, whose default what is 0, so
     * they never collide with it.
     */
    private static final int MSG_MOTIVATION = 1;
    /**
     * The ACTION_ values are stored in pendingAction before a reward video plays.
     * performPendingAction dispatches on them once the video is closed, skipped or fails.
     */
    private static final int ACTION_LISTEN = 0;
    private static final int ACTION_DOWNLOAD = 1;
    private static final int ACTION_MOTIVATION = 2;

    private Context context;
    private boolean unusedFlag = true;

    private FlipView flipView;
    private LinearLayout bottomBarLayout;
    private ConstraintLayout topMenuLayout;
    private ContentPopup contentPopup;
    private SettingPopup settingPopup;
    private FlipAnimateStylePopup flipStylePopup;
    private TextPaddingPopup textPaddingPopup;
    private LabelPopup labelPopup;
    private BookPageFactory pageFactory;
    private SeekBar progressBar;

    /**
     * Rebuilt on every chapter load from the parsed paragraphs. The current pageFactory draws from
     * it, and ContentPopup receives it when the popups are built.
     */
    private Book book;
    /**
     * Window of rendered page bitmaps shared with flipView through updateBitmapList. A page flip
     * keeps the size of the list by removing a page at one end and adding one at the other. A
     * chapter load or a settings change replaces the whole list with a fresh one from pageFactory.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    //打开书本的ID
    private int bookId;
    //打开的章节位置
    private int capturePosition;
    private TextView downloadProgressText;
    private LinearLayout[] bottomButtons;
    private ImageView themeImage;
    private TextView themeText;
    private TextView lineLoadingText;
    private TextView pvLoadingText;
    private TextView sendCommentText;
    /**
     * Book details loaded in readArguments. They supply the title, the chapter content URL, the
     * shelf flag, the share type, the audio flag and the article id used across this screen.
     */
    private NovelBean.DataBean novelDetail;
    private String bookName;
    private RelativeLayout readTipsLayout;
    private LinearLayout addBookshelfLayout;
    /**
     * True once the book is on the shelf, either from novelDetail or from a successful 87015
     * reply. showBars and checkAddShelf consult it.
     */
    private boolean inShelf;
    private EditText commentEdit;
    private LinearLayout moreMessageLayout;
    private FrameLayout bottomAdContainer;
    private ImageView downloadImage;
    private ImageView freeImage;
    private ImageView listenImage;
    private ImageView moreImage;
    private ImageView backImage;
    private TextView commentsText;
    private FrameLayout pvContainer, lineAdContainer;
    /**
     * Base URL passed to every chapter download and to every new Book.
     */
    private String chapterUrl;
    private FrameLayout lineAdFrame;
    private FrameLayout pvAdContainer;

    private int theme;
    /**
     * Latest list of TT express ads loaded for the pv, bottom or end slot; each load overwrites
     * it. A dislike choice removes an ad from it, and onDestroy destroys whatever it still holds.
     */
    private List<TTNativeExpressAd> ttAdList;
    private TTRewardVideoAd rewardVideoAd;
    private ExpressRewardVideoAD expressRewardVideoAd;
    private AdTipsDialog adTipsDialog;
    private NativeExpressAD2 bottomNativeAd;
    private NativeExpressADData2 bottomFeedAd;
    private NativeExpressAD2 endNativeAd;
    private NativeExpressADData2 lineFeedAd;
    private NativeExpressAD2 pvNativeAd;
    private NativeExpressADData2 pvFeedAd;
    private UnifiedBannerView bottomBannerView;
    private UnifiedBannerView pvBannerView;
    private UnifiedBannerView topBannerView;
    /**
     * Starts at -1 until a reward-video flow sets one of the ACTION_ values. performPendingAction
     * reads it but does not clear it.
     */
    private int pendingAction = -1;
    /**
     * Data of the areaArticleTop reply. Its list and readingDuration feed the motivation dialog
     * and the result activity.
     */
    private ADBean.DataBean topAdData;
    /**
     * Ad width in dp, set by initAdWidth; it is 0 until then.
     */
    private int adWidth = 0;
    /**
     * Pixels left below the text on the current page, computed in updateEndAd. showEndAd then
     * reduces it to 500 or 300, and showBottomAd later uses that value as a feed ad height.
     */
    private int remainingHeight = 0;
    private ADBean.DataBean.ListBean pvAdBean;
    //感知用户手机电量
    private BatteryReceiver batteryReceiver;
    private float batteryLevel;
    /**
     * Mirrors whether the top and bottom menus are showing. hideBars and showBars keep it in step,
     * and the fold-click callback toggles on it.
     */
    private boolean bottomBarVisible = true;
    /**
     * Lets only the first battery broadcast start the opening chapter download; later broadcasts
     * just update batteryLevel.
     */
    private boolean initialLoad = true;
    /**
     * Set false as soon as a page flip starts and true when updateEndAd requests an end ad. As a
     * result, an end ad view is attached only while the reader is still on the page that asked for
     * it.
     */
    private boolean lineAdAllowed = true;
    /**
     * Last pv ad view passed to showPvAdView. FlipTouchListener re-places it after a touch ends,
     * and onPageTurningOver clears it.
     */
    private View renderedAdView;
    /**
     * Rendered end-of-chapter ad view kept for reuse. On the next end-of-chapter page, showEndAd
     * attaches it at once while a new ad loads.
     */
    private View feedAdView;
    private boolean firstPvAdSkipped = false;
    /**
     * novelPresenter handles comments, the shelf and history, while adPresenter handles ad slots,
     * ad statistics and read-time reports. Both answer through onRequestDataSuccess with the
     * request code they were given.
     */
    private NovelPresenter novelPresenter;
    private MyPresenter adPresenter;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Set on the pv ad container, and on renderedAdView if one exists when initFlipListener runs,
     * so touches on the ad overlay still drive flipView. Every event is forwarded to flipView and
     * its result returned.
     */
    private class FlipTouchListener implements View.OnTouchListener {

        /**
         * X position of the last ACTION_DOWN, compared against the touch slop on each move.
         */
        float touchStartX;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = event.getX();
                    return flipView.onTouchEvent(event);
                case MotionEvent.ACTION_MOVE:
                    ViewConfiguration configuration = ViewConfiguration.get(getContext());
                    int slop = configuration.getScaledTouchSlop();
                    // A horizontal drag beyond the platform touch slop counts as a page swipe, so
                    // the ad overlay is hidden, while a smaller jitter leaves it up. For example,
                    // with a slop of 24 px a 30 px move hides it and a 10 px move does not.
                    if (Math.abs(event.getX() - touchStartX) > slop) {
                        if (pvContainer.getVisibility() != View.GONE) {
                            pvContainer.setVisibility(View.GONE);
                        }
                    }
                    return flipView.onTouchEvent(event);
                // There is no return in this branch: after the ad view is re-placed, up and cancel
                // fall out of the switch to the shared forward call below.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (renderedAdView != null) {
                        placePvView(renderedAdView);
                    }
            }
            return flipView.onTouchEvent(event);
        }
    }

    /**
     * Loads the in-page (pv) ad for one areaArticlePV entry and shows it over the page through
     * pvContainer. androidAreaType selects feed-style (1) or banner-style (2) placement, and the
     * type string picks either the TT SDK path or the NativeExpressAD2 / UnifiedBannerView path.
     * When nothing matches, the overlay and its loading text stay visible and no request is made.
     * Load failures hide pvContainer and empty pvAdContainer.
     */
    private void loadPvAd(ADBean.DataBean.ListBean adBean) {
        // 第一次请求到的插页广告不展示
        if (!firstPvAdSkipped) {
            firstPvAdSkipped = true;
            return;
        }
        pvContainer.setVisibility(View.VISIBLE);
        pvLoadingText.setVisibility(View.VISIBLE);
        int areaType = adBean.getAndroidAreaType();
        if (areaType == 1) {
            // 按广告类型选择加载方式
            String type = adBean.getType();
            // The type is matched by hashCode and then equals, in the shape of a string switch.
            // typeIndex 0 sends the request through the TT SDK, 1 through NativeExpressAD2, and -1
            // loads nothing. The same pattern repeats in showBottomAd, showRewardAd and showEndAd.
            int typeHash = type.hashCode();
            int typeIndex = 0;
            if (typeHash != 67034) {
                if (typeHash == 70423 && type.equals("")) {
                    typeIndex = 1;
                } else {
                    typeIndex = -1;
                }
            } else if (!type.equals("")) {
                typeIndex = -1;
            }
            if (typeIndex == 0) {
                // The TT native loader is created lazily, once, and then shared by every ad slot
                // in this fragment.
                if (ttAdNative == null) {
                    ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                    TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                }
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(adBean.getAndroidKey())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adWidth, 500.0F).build();
                ttAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        pvContainer.setVisibility(View.GONE);
                        pvAdContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // Kept so that setupDislike and onDestroy can find these ads and destroy
                        // them.
                        ttAdList = list;
                        for (TTNativeExpressAd ad : list) {
                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    Log.e(TAG, s);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    // On render the view becomes the pv overlay and, half a second
                                    // later, also a captured page in flipView (see showPvAdView).
                                    if (view != null) {
                                        showPvAdView(view);
                                    }
                                }
                            });
                            setupDislike(ad, false);
                            ad.render();
                        }
                    }
                });
            } else if (typeIndex == 1) {
                pvNativeAd = new NativeExpressAD2(getActivity(), adBean.getAndroidKey(), new NativeExpressAD2.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(List<NativeExpressADData2> list) {
                        showPvFeedAd(list, adBean);
                        pvLoadingText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        pvContainer.setVisibility(View.GONE);
                        pvAdContainer.removeAllViews();
                        pvLoadingText.setVisibility(View.GONE);
                    }
                });
                // The previous pvFeedAd is destroyed right after the new request is issued. The
                // field is replaced only when showPvFeedAd receives the new list.
                pvNativeAd.setAdSize(adWidth, 500);
                pvNativeAd.loadAd(1);
                destroyPvFeedAd();
            }
        } else if (areaType == 2) {
            String type = adBean.getType();
            int typeHash = type.hashCode();
            int typeIndex = 0;
            if (typeHash != 67034) {
                if (typeHash == 70423 && type.equals("")) {
                    typeIndex = 1;
                } else {
                    typeIndex = -1;
                }
            } else if (!type.equals("")) {
                typeIndex = -1;
            }
            if (typeIndex == 0) {
                if (ttAdNative == null) {
                    ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                }
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adBean.getAndroidKey())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adWidth, 500.0F).build();
                ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, s);
                        pvContainer.setVisibility(View.GONE);
                        pvAdContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // pvTtAd holds the banner so its listeners and render outlive this
                        // callback. setSlideIntervalTime asks for rotation every 30 000 ms.
                        pvTtAd = list.get(0);
                        pvTtAd.setSlideIntervalTime(30 * 1000);
                        bindPvTtAd(pvTtAd, adBean, pvAdContainer);
                        if (pvTtAd != null) {
                            pvTtAd.render();
                        }
                    }
                });
            } else if (typeIndex == 1) {
                // showPvBannerAd returns the cached banner when one exists, so loadAD refreshes
                // that same view.
                showPvBannerAd(adBean, pvAdContainer).loadAD();
            }
        }
    }

    private TTNativeExpressAd pvTtAd;

    /**
     * Wires click and show reporting and render handling for a TT banner in the pv slot. A
     * successful render swaps the rendered view into adContainer, while a failure hides the whole
     * pv overlay and its loading text.
     */
    private void bindPvTtAd(TTNativeExpressAd ttNativeExpressAd, ADBean.DataBean.ListBean adBean, ViewGroup adContainer) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }

            @Override
            public void onAdShow(View view, int type) {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.e(TAG, s);
                pvContainer.setVisibility(View.GONE);
                pvAdContainer.removeAllViews();
                pvLoadingText.setVisibility(View.GONE);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                adContainer.removeAllViews();
                adContainer.addView(view);
                pvLoadingText.setVisibility(View.GONE);
            }
        });
        setupDislike(ttNativeExpressAd, false);
        if (ttNativeExpressAd.getInteractionType() != 4) {
            return;
        }
    }

    private Bitmap nextPageBitmap;
    private Bitmap prePageBitmap;

    /**
     * Switches to chapter index by starting the asynchronous chapter download and, without waiting
     * for it, booking the time spent on the chapter being left. The download callback rebuilds
     * book and pageFactory and refreshes flipView. The time bookkeeping runs at once, so
     * currentChapterId already names the new chapter while the old pages are still on screen.
     * isPreCapture true opens the chapter at its last paragraph, for reading backward.
     */
    private void loadNextCapture(final int index, final boolean isPreCapture) {
        // A new chapter restarts the page counter that the pv and bottom ad schedules measure
        // from. chapterChanged tells onDestroy that chapterReadTimes already holds booked entries.
        pageFlipCount = 0;
        chapterChanged = true;
        fromContent = false;

        DownLoadUtils downLoadUtils = new DownLoadUtils(new DownLoadUtils.DownloadCaptureListener() {
            @Override
            public void onStart(int capturePosition) {

            }

            @Override
            public void onError() {
                ToastUtils2.showShort("网络错误，请稍后重试");
            }

            @Override
            public void onFinish(File file, String chapterId) {
                // A fresh Book is made for each chapter; paragraphs are added to it only after
                // parsing succeeds.
                book = new Book(getActivity(), bookName, bookId, chapterUrl);
                String[] paragraphs = parseChapter(file);
                List<String> paragraphList = Arrays.asList(paragraphs);
                // An empty result means the file was unreadable or held no text, so the reader
                // screen is closed instead of showing blank pages.
                if (paragraphList.size() == 0) {
                    ToastUtils2.showShort("");
                    getActivity().finish();
                    return;
                }
                book.getParagraphList().addAll(paragraphList);
                ReadInfo readInfo = new ReadInfo();
                readInfo.captureIndex = index;
                if (isPreCapture) {
                    // Setting nextParaIndex to the last paragraph makes drawing begin at the
                    // chapter's end. With 40 paragraphs it is 39.
                    readInfo.nextParaIndex = paragraphList.size() - 1;
                    flipView.setPrePageOver(true);
                } else {
                    flipView.setPrePageOver(false);
                }

                // The ReadInfo is saved before the factory is built. It uses the same key that the
                // battery path and onResume read back as the saved position.
                SaveHelper.saveObject(context, bookId + "BookPageFactory_draw_info", readInfo);
                pageFactory = new BookPageFactory(context, bookId, bookName, book);
                Bitmap lastBitmap = null;
                if (bitmapList.size() > 0) {
                    lastBitmap = bitmapList.get(bitmapList.size() - 1);
                }
                bitmapList.clear();
                // If the flip went backward and a page was on screen, that page stays first and
                // only the new chapter's next page is drawn after it, so the pair spans the
                // chapter boundary. Otherwise the factory draws its two current pages.
                if (!flipView.isFlipNext() && lastBitmap != null) {
                    bitmapList.add(lastBitmap);
                    bitmapList.add(pageFactory.drawNextPage(batteryLevel));
                } else {
                    bitmapList = pageFactory.drawCurTwoPages(batteryLevel);
                }
                flipView.updateBitmapList(bitmapList);
                // The end-ad space check measures the page that was on screen before this load.
                updateEndAd(lastBitmap);
                recordHistory();
            }
        });
        downLoadUtils.downloadChapter(chapterUrl, bookId, chapterIds.get(index));

        ReadTimeRequestBean.ChapterListBean item = new ReadTimeRequestBean.ChapterListBean();
        // Time on the previous chapter in whole seconds, capped at 20. For example, 95 s since
        // chapterStartTime records 20, and 12 s records 12.
        item.setReadTime((int) ((System.currentTimeMillis() - chapterStartTime) / 1000));
        if (item.getReadTime() > 20) {
            item.setReadTime(20);
        }
        // Set before the download finishes, so saveCaptureState stores the new chapter id straight
        // away.
        currentChapterId = chapterIds.get(index);
        item.setChapterId(currentChapterId);
        saveCaptureState();
        // An entry for the same chapter id is updated in place, and only a chapter not yet in the
        // list adds an entry. This keeps one entry per chapter.
        boolean needAdd = true;
        for (ReadTimeRequestBean.ChapterListBean chapterListBean : chapterReadTimes) {
            if (chapterListBean.getChapterId() == item.getChapterId()) {
                chapterListBean.setReadTime(chapterListBean.getReadTime() + item.getReadTime() / 1000);
                if (item.getReadTime() > 20) {
                    item.setReadTime(20);
                }
                needAdd = false;
            }
        }
        if (needAdd) {
            chapterReadTimes.add(item);
        }
        // The clock restarts here, so the next switch measures the time spent on the chapter just
        // opened.
        chapterStartTime = System.currentTimeMillis();
    }

    /**
     * Same flow as loadNextCapture, but for moving to an earlier chapter. The ReadInfo is marked
     * isNextRes = false, the factory always draws its two current pages without keeping the old
     * page, and no end-ad check runs.
     */
    private void loadPreCapture(final int index, final boolean isPreCapture) {
        pageFlipCount = 0;
        chapterChanged = true;
        fromContent = false;

        DownLoadUtils downLoadUtils = new DownLoadUtils(new DownLoadUtils.DownloadCaptureListener() {
            @Override
            public void onStart(int capturePosition) {

            }

            @Override
            public void onError() {
                ToastUtils2.showShort("网络错误，请稍后重试");
            }

            @Override
            public void onFinish(File file, String chapterId) {
                book = new Book(getActivity(), bookName, bookId, chapterUrl);
                String[] paragraphs = parseChapter(file);
                List<String> paragraphList = Arrays.asList(paragraphs);
                if (paragraphList.size() == 0) {
                    ToastUtils2.showShort("");
                    getActivity().finish();
                    return;
                }
                book.getParagraphList().addAll(paragraphList);
                ReadInfo readInfo = new ReadInfo();
                readInfo.isNextRes = false;
                readInfo.captureIndex = index;
                if (isPreCapture) {
                    readInfo.nextParaIndex = paragraphList.size() - 1;
                    flipView.setPrePageOver(true);
                } else {
                    flipView.setPrePageOver(false);
                }

                SaveHelper.saveObject(context, bookId + "BookPageFactory_draw_info", readInfo);
                pageFactory = new BookPageFactory(context, bookId, bookName, book);
                bitmapList.clear();
                bitmapList = pageFactory.drawCurTwoPages(batteryLevel);
                flipView.updateBitmapList(bitmapList);
                recordHistory();
            }
        });
        downLoadUtils.downloadChapter(chapterUrl, bookId, chapterIds.get(index));

        ReadTimeRequestBean.ChapterListBean item = new ReadTimeRequestBean.ChapterListBean();
        item.setReadTime((int) ((System.currentTimeMillis() - chapterStartTime) / 1000));
        if (item.getReadTime() > 20) {
            item.setReadTime(20);
        }
        currentChapterId = chapterIds.get(index);
        item.setChapterId(currentChapterId);
        saveCaptureState();
        boolean needAdd = true;
        for (ReadTimeRequestBean.ChapterListBean chapterListBean : chapterReadTimes) {
            if (chapterListBean.getChapterId() == item.getChapterId()) {
                chapterListBean.setReadTime(chapterListBean.getReadTime() + item.getReadTime() / 1000);
                if (item.getReadTime() > 20) {
                    item.setReadTime(20);
                }
                needAdd = false;
            }
        }
        if (needAdd) {
            chapterReadTimes.add(item);
        }
        chapterStartTime = System.currentTimeMillis();
    }

    /**
     * Every NativeExpressADData2 handed to the show methods, across all slots, so that onDestroy
     * can destroy them all. The list only grows.
     */
    private List<NativeExpressADData2> feedAdList = new ArrayList<>();

    /**
     * Each destroy helper releases only the ad currently held in its field, and does nothing while
     * that field is null.
     */
    private void destroyBottomFeedAd() {
        if (bottomFeedAd != null) {
            bottomFeedAd.destroy();
        }
    }

    private void destroyLineFeedAd() {
        if (lineFeedAd != null) {
            lineFeedAd.destroy();
        }
    }

    private void destroyPvFeedAd() {
        if (pvFeedAd != null) {
            pvFeedAd.destroy();
        }
    }

    /**
     * Turns a downloaded chapter file into display paragraphs. The JSON is read into a
     * CaptureBean, its content is decrypted with YueDuDecrypt using the bean's iv, line breaks are
     * normalised to \n, and each non-empty line passes through StringUtil.replaceFH. It returns an
     * empty array when the file looks truncated, holds no lines or fails to parse. A parse failure
     * also shows a toast and finishes the activity.
     */
    private String[] parseChapter(File file) {
        String jsonStr = FileUtils2.readFileTrimmed(file.getPath());
        // Trimmed text that does not end in a closing brace is treated as incomplete JSON. The
        // file is read once more, and a second miss gives up with a toast asking the reader to
        // slow down.
        if (!jsonStr.endsWith("}")) {
            // 文件可能尚未写完，再读一次
            jsonStr = FileUtils2.readFileTrimmed(file.getPath());
            if (!jsonStr.endsWith("}")) {
                ToastUtils2.showShort("翻页太快了，休息一会吧~");
                return new String[]{};
            }
        }
        try {
            CaptureBean captureBean = new Gson().fromJson(jsonStr, CaptureBean.class);
            if (captureBean != null) {
                String decryptData = captureBean.getContent();
                String key = YueDuDecrypt.decrypt(decryptData, "", captureBean.getIv());
                if (key != null) {
                    // Several line-break variants, including \r\n, \n\r and a lone \r, are folded
                    // into \n before splitting.
                    key = key.replace("", "\n").replace("", "\n").replace("", "\n")
                            .replace("", "\n").replace("", "\n").replace("", "\n").replace("\r\n", "\n")
                            .replace("\n\r", "\n").replace("\r", "\n");
                }
                // A null decryption result skips the replacements and fails at this split. The
                // exception is caught below, which closes the activity.
                final String key1[] = key.split("\n");
                final List<String> list = new ArrayList<>();
                for (int i = 0; i < key1.length; i++) {
                    // Blank pieces from consecutive breaks are dropped, so two line breaks in a
                    // row never produce an empty paragraph.
                    if (!TextUtils.isEmpty(key1[i])) {
                        String replaceFH = StringUtil.replaceFH(key1[i]);
                        list.add(replaceFH);
                    }
                }
                if (list.size() == 0) {
                    return new String[]{};
                }
                return list.toArray(new String[list.size()]);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            ToastUtils2.showShort("");
            getActivity().finish();
        }
        return new String[]{};
    }

    /**
     * Returns the single UnifiedBannerView for the pv slot. The first call creates it and adds it
     * to adContainer at full screen width and 500 px high; later calls only show pvContainer again
     * and return the existing banner. The caller starts the load. On no ad the banner is removed
     * and destroyed, and the comments label margin is reset.
     */
    private UnifiedBannerView showPvBannerAd(final ADBean.DataBean.ListBean adBean, final ViewGroup adContainer) {
        if (pvBannerView != null) {
            pvContainer.setVisibility(View.VISIBLE);
            return pvBannerView;
        }
        pvBannerView = new UnifiedBannerView(getActivity(), adBean.getAndroidKey(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (pvBannerView != null) {
                    adContainer.removeView(pvBannerView);
                    pvBannerView.destroy();
                }
                adjustLabelMargin(false);
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
            }

            @Override
            public void onADExposure() {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onADClosed() {
                pvContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClicked() {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }
        });
        adContainer.addView(pvBannerView, createAdLayoutParams(0));
        pvLoadingText.setVisibility(View.GONE);
        return pvBannerView;
    }

    /**
     * Renders the first NativeExpressADData2 from list into adContainer for the bottom slot. The
     * list is recorded for onDestroy even when it is empty. The container is emptied before
     * rendering and again on success, so only this ad view remains in it.
     */
    private void showBottomFeedAd(List<NativeExpressADData2> list, final ADBean.DataBean.ListBean adBean, ViewGroup adContainer) {
        feedAdList.addAll(list);
        if (list.size() <= 0) {
            return;
        }

        // 渲染广告
        adContainer.removeAllViews();
        bottomFeedAd = list.get(0);
        bottomFeedAd.setAdEventListener(new AdEventListener() {
            @Override
            public void onRenderSuccess() {
                // 渲染成功后显示广告位
                adContainer.removeAllViews();
                if (bottomFeedAd.getAdView() != null) {
                    adContainer.addView(bottomFeedAd.getAdView());
                    if (adContainer instanceof ConstraintLayout) {
                        adContainer.setBackgroundColor(Color.parseColor(""));
                    }

                    adContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onExposed() {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onClick() {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }

            // Closing the ad also tears down a visible pv overlay, then empties this slot and
            // destroys the ad.
            @Override
            public void onAdClosed() {
                if (pvAdContainer.isShown()) {
                    pvContainer.setVisibility(View.GONE);
                    pvAdContainer.removeAllViews();
                }
                adContainer.removeAllViews();
                bottomFeedAd.destroy();
            }
        });

        // 调用render方法后开始渲染广告
        bottomFeedAd.render();
    }

    /**
     * Renders the first end-of-chapter feed ad but does not attach it. The rendered view is kept
     * in feedAdView and attached by addLineAdView on the next showEndAd call.
     */
    private void showLineFeedAd(List<NativeExpressADData2> list, final ADBean.DataBean.ListBean adBean) {
        feedAdList.addAll(list);
        if (list.size() <= 0) {
            return;
        }

        // 渲染广告
        lineFeedAd = list.get(0);
        lineFeedAd.setAdEventListener(new AdEventListener() {
            @Override
            public void onRenderSuccess() {
                lineLoadingText.setVisibility(View.GONE);
                // 渲染成功后保存广告View
                feedAdView = lineFeedAd.getAdView();
                Log.e(TAG, "");
                Log.e(TAG, "-> mFeedAdView : " + String.valueOf(feedAdView));
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onExposed() {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onClick() {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }

            @Override
            public void onAdClosed() {
                if (pvAdContainer.isShown()) {
                    pvContainer.setVisibility(View.GONE);
                    pvAdContainer.removeAllViews();
                }
                lineAdContainer.removeAllViews();
                lineFeedAd.destroy();
            }
        });

        // 调用render方法后开始渲染广告
        lineFeedAd.render();
    }

    /**
     * Renders the first pv feed ad and hands its view to showPvAdView, which overlays it and also
     * captures it as a page.
     */
    private void showPvFeedAd(List<NativeExpressADData2> list, final ADBean.DataBean.ListBean adBean) {
        feedAdList.addAll(list);
        if (list.size() <= 0) {
            return;
        }
        // 渲染广告
        pvAdContainer.removeAllViews();

        pvFeedAd = list.get(0);
        pvFeedAd.setAdEventListener(new AdEventListener() {
            @Override
            public void onRenderSuccess() {
                // 渲染成功后显示广告位
                View adView = pvFeedAd.getAdView();
                if (adView != null) {
                    showPvAdView(adView);
                }
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onExposed() {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onClick() {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }

            @Override
            public void onAdClosed() {
                if (pvAdContainer.isShown()) {
                    pvContainer.setVisibility(View.GONE);
                    pvAdContainer.removeAllViews();
                }
                pvAdContainer.removeAllViews();
                pvFeedAd.destroy();
            }
        });

        // 调用render方法后开始渲染广告
        pvFeedAd.render();
    }

    /**
     * MSG_MOTIVATION 用于阅读激励提示计时，其余消息用于调整窗口透明度
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // When BizUtils says the prompt is due, the dialog is shown and the loop stops.
            // Otherwise 5 is added to the stored motivation_total_time and the check repeats after
            // 5000 ms. The loop is started by the areaArticleTop reply and restarted when the
            // motivation result activity returns.
            if (msg.what == MSG_MOTIVATION) {
                if (BizUtils.shouldShowMotivationPrompt()) {
                    showMotivationDialog();
                } else {
                    long totalMinutes = SpUtils.getLong2("motivation_total_time", 0L);
                    totalMinutes += 5;
                    SpUtils.putLong("motivation_total_time", totalMinutes);
                    sendEmptyMessageDelayed(MSG_MOTIVATION, 5 * 1000);
                }
            } else if (getActivity() != null && getActivity().getWindow() != null) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // msg.obj holds the boxed float posted by dimScreen or restoreBrightness.
                lp.alpha = (float) msg.obj;
                getActivity().getWindow().setAttributes(lp);
            }
        }
    };

    /**
     * Chapter ids in reading order, from ReadUtils.getKeyList. ReadInfo.captureIndex and the
     * progressBar position both index into this list.
     */
    private List<Integer> chapterIds = new ArrayList<>();
    /**
     * Per-chapter seconds sent in the read-time report from onDestroy.
     */
    private ArrayList<ReadTimeRequestBean.ChapterListBean> chapterReadTimes = new ArrayList<>();
    /**
     * Epoch millis when timing of the current chapter began.
     */
    private Long chapterStartTime = 0l;


    /**
     * 感知手机电量变化，首次收到时加载章节
     */
    private class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            //LEVEL键代表当前电量
            int level = intent.getExtras().getInt("level");
            //SCALE键代表最大电量
            int scale = intent.getExtras().getInt("scale");
            // Fraction of full charge; for example, level 45 on a scale of 100 gives 0.45. The
            // value is passed to every page draw.
            batteryLevel = level * 1.0f / scale;
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering in onStart delivers one
            // at once, and that first delivery opens the starting chapter.
            if (initialLoad) {
                DownLoadUtils downLoadUtils = new DownLoadUtils(new DownLoadUtils.DownloadCaptureListener() {
                    @Override
                    public void onStart(int capturePosition) {

                    }

                    @Override
                    public void onError() {
                        ToastUtils2.showShort("网络错误，请稍后重试");
                    }

                    @Override
                    public void onFinish(File file, String chapterId) {
                        String[] paragraphs = parseChapter(file);
                        List<String> paragraphList = Arrays.asList(paragraphs);
                        if (paragraphList.size() == 0) {
                            ToastUtils2.showShort("");
                            getActivity().finish();
                            return;
                        }
                        book = new Book(getActivity(), bookName, bookId, chapterUrl);
                        book.getParagraphList().addAll(paragraphList);
                        pageFactory = new BookPageFactory(context, bookId, bookName, book);
                        // The factory is given the starting chapter position. initPopups later
                        // reads the factory's ReadInfo to set the progress bar.
                        pageFactory.setChapterPosition(capturePosition);

                        // Requests the areaArticleEnd ad data and builds the popups now that book
                        // and pageFactory exist; ContentPopup needs the Book.
                        reportAreaEnd();
                        initPopups();

                        ReadInfo readInfo = (ReadInfo) SaveHelper.getObject(context, bookId + "BookPageFactory_draw_info");
                        // With no saved position, the first two pages are drawn in sequence from
                        // the factory's start. Any null page is skipped, so a short chapter can
                        // give a one-item list.
                        if (readInfo == null) {
                            Bitmap bitmap = pageFactory.drawNextPage(batteryLevel);
                            if (bitmap != null) {
                                bitmapList.add(bitmap);
                            }

                            Bitmap bitmap2 = pageFactory.drawNextPage(batteryLevel);
                            if (bitmap2 != null) {
                                bitmapList.add(bitmap2);
                            }
                            flipView.setPrePageOver(false);
                        } else {
                            bitmapList = pageFactory.drawCurTwoPages(batteryLevel);
                        }
                        flipView.updateBitmapList(bitmapList);
                        recordHistory();
                    }
                });
                // Choice of starting chapter: an explicit capturePosition wins, while -1 resumes
                // from the saved ReadInfo, or chapter 0 if none was saved. The result is clamped
                // to the last chapter, so 12 with 10 chapters becomes 9.
                int position;
                if (capturePosition == -1) {
                    ReadInfo readInfo = (ReadInfo) SaveHelper.getObject(context, bookId + "BookPageFactory_draw_info");
                    position = (readInfo == null) ? 0 : readInfo.captureIndex;
                } else {
                    position = capturePosition;
                }
                // With no chapter ids nothing is downloaded, yet initialLoad still turns false, so
                // no later broadcast tries again.
                if (!chapterIds.isEmpty()) {
                    if (position >= chapterIds.size()) {
                        position = chapterIds.size() - 1;
                    }
                    // currentChapterId is set in the same expression, before the download
                    // finishes.
                    downLoadUtils.downloadChapter(chapterUrl, bookId, currentChapterId = chapterIds.get(position));
                }
                initialLoad = false;
            }
        }
    }

    /**
     * Reports the current chapter to the reading history through addHistory. It uses the factory's
     * captureIndex, clamped to the last chapter id.
     */
    private void recordHistory() {
        int position = pageFactory.getReadInfo().captureIndex;
        if (position >= chapterIds.size()) {
            position = chapterIds.size() - 1;
        }
        novelPresenter.addHistory(null, 87014,
                chapterIds.get(position));
    }

    /**
     * Shared by the dim and restore threads, and applied on the main thread through messages. 1 is
     * full brightness, and dimming stops near 0.4.
     */
    private float windowAlpha = 1f;

    /**
     * 逐渐调暗窗口
     */
    private void dimScreen() {
        // Steps alpha down by 0.01 every 8 ms on a background thread, posting each value to
        // uiHandler. From 1.0 that is about 60 steps, or roughly half a second. The window itself
        // is changed only on the main thread, in handleMessage.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (windowAlpha > 0.4f) {
                    try {
                        Thread.sleep(8);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    windowAlpha = windowAlpha - 0.01f;
                    Message message = uiHandler.obtainMessage();
                    message.obj = windowAlpha;
                    uiHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * 恢复屏幕亮度
     */
    private void restoreBrightness() {
        // Mirror of dimScreen: alpha climbs by 0.01 every 8 ms until it reaches 1, so starting
        // from 0.4 it takes about 60 steps.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (windowAlpha < 1f) {
                    try {
                        Thread.sleep(8);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    windowAlpha = windowAlpha + 0.01f;
                    Message message = uiHandler.obtainMessage();
                    message.obj = windowAlpha;
                    uiHandler.sendMessage(message);
                }
            }
        }).start();
    }

    private int[] pageCounts;

    /**
     * Asks the server for the areaArticleEnd slot; the reply arrives as request 87003.
     */
    private void reportAreaEnd() {
        adPresenter.areaLaunch("areaArticleEnd", ADBean.class, 87003);
    }

    /**
     * Decides, from the free space under the text on bitmap, whether to request an end-of-chapter
     * ad. Free height is the screen height minus the text height on the page minus 120 dp. For
     * example, 2000 − 1100 − 360 (120 dp at density 3) = 540, which falls in the 350–600 band and
     * requests areaArticleEnd. More than 600 requests the larger areaArticleEnd2, and 350 or less
     * just hides the line ad frame.
     */
    private void updateEndAd(Bitmap bitmap) {
        remainingHeight = (int) (pageFactory.getScreenHeight() - pageFactory.getHeightByBitmap(bitmap) - UiUtils.dpToPx(120.0F));
        Log.e("Reading", "-> left height " + remainingHeight);
        if (remainingHeight > 600) {
            // The view changes are posted to the view's queue, so they run on its thread even when
            // this is reached from a download callback.
            pvContainer.post(() -> {
                pvContainer.setVisibility(View.GONE);
                pvAdContainer.removeAllViews();
            });

            // Re-enables attaching the line ad, which was turned off when the flip began.
            lineAdAllowed = true;
            adPresenter.areaLaunch("areaArticleEnd2", ADBean.class, 87009);
        } else if (remainingHeight > 350) {
            pvContainer.post(() -> {
                pvContainer.setVisibility(View.GONE);
                pvAdContainer.removeAllViews();
            });

            lineAdAllowed = true;
            adPresenter.areaLaunch("areaArticleEnd", ADBean.class, 87003);
        } else {
            lineAdFrame.post(() -> lineAdFrame.setVisibility(View.GONE));
        }
    }

    /**
     * Caches one banner in topBannerView and places it in adContainer at full width and 63 dp
     * high; showBottomAd uses it for the bottom slot. A cached banner is returned without being
     * re-added.
     */
    private UnifiedBannerView showTopBannerAd(final ADBean.DataBean.ListBean adBean, final ViewGroup adContainer) {
        if (topBannerView != null) {
            return topBannerView;
        }
        topBannerView = new UnifiedBannerView(getActivity(), adBean.getAndroidKey(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (topBannerView != null) {
                    adContainer.removeView(topBannerView);
                    topBannerView.destroy();
                }
                adjustLabelMargin(false);
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
            }

            @Override
            public void onADExposure() {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClicked() {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }
        });
        adContainer.removeAllViews();
        adContainer.addView(topBannerView, createAdLayoutParams(1));
        return topBannerView;
    }

    /**
     * adWidth in dp is the screen width in dp minus 40. For example, a 1080 px wide screen at
     * density 2.75 is 392 dp, which gives 352.
     */
    private void initAdWidth() {
        if (getActivity() == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        final int screenWidthDp = (int) (dm.widthPixels / dm.density);

        adWidth = screenWidthDp - 40;
    }

    /**
     * Single UnifiedBannerView for the end-of-chapter line slot, added to lineAdContainer with the
     * full-width 6.4:1 layout. Later calls show the frame again and reuse the banner. On no ad the
     * slot is emptied and hidden, and the banner is destroyed.
     */
    private UnifiedBannerView showBottomBannerAd(final ADBean.DataBean.ListBean adBean) {
        if (bottomBannerView != null) {
            lineAdFrame.setVisibility(View.VISIBLE);
            return bottomBannerView;
        }
        bottomBannerView = new UnifiedBannerView(getActivity(), adBean.getAndroidKey(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                lineAdContainer.removeAllViews();
                lineAdFrame.setVisibility(View.GONE);
                if (bottomBannerView != null) {
                    bottomBannerView.destroy();
                }
                adjustLabelMargin(false);
            }

            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
                lineLoadingText.setVisibility(View.GONE);
            }

            @Override
            public void onADExposure() {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
                Log.e(TAG, "");
            }

            @Override
            public void onADClosed() {
                lineAdFrame.setVisibility(View.GONE);
                pvAdContainer.removeAllViews();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }

            @Override
            public void onADClicked() {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }
        });
        lineAdContainer.removeAllViews();
        lineAdContainer.addView(bottomBannerView, createAdLayoutParams(2));
        lineAdFrame.setVisibility(View.VISIBLE);
        return bottomBannerView;
    }

    /**
     * Builds the reader popups and sets up the progress bar once the first chapter is loaded. The
     * work goes through runOnUiThread, so it can be called from the download callback on any
     * thread. It returns silently when the fragment is detached.
     */
    private void initPopups() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Max is the last chapter index, so with 120 contents the bar runs from 0 to 119,
                // and progress equals captureIndex.
                progressBar.setMax(book.getBookContents().size() - 1);
                progressBar.setProgress(pageFactory.getReadInfo().captureIndex);

                contentPopup = new ContentPopup(context, book, bookId, bookName);
                settingPopup = new SettingPopup(context);
                labelPopup = new LabelPopup(context, bookId);
                flipStylePopup = new FlipAnimateStylePopup(context);
                textPaddingPopup = new TextPaddingPopup(context);
                setupPopupListeners();
                theme = SaveHelper.getInt(context, "SettingPopup_Theme");
                // Theme 3 is shown as selected here and painted with the day color in
                // applyThemeBackground; every other value counts as the other mode.
                if (theme == 3) {
                    themeImage.setSelected(true);
                    themeText.setText("");
                } else {
                    themeImage.setSelected(false);
                    themeText.setText("");
                }
                applyThemeBackground(theme);
            }
        });
    }

    /**
     * Wires the popup callbacks to pageFactory and flipView. Every look change asks the factory
     * for redrawn bitmaps and pushes them into flipView. Dismissing any popup hides the menu bars,
     * and the popups opened with dimScreen also restore brightness when dismissed.
     */
    private void setupPopupListeners() {
        settingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideBars();
            }
        });
        contentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBrightness();
                hideBars();
            }
        });
        labelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBrightness();
                hideBars();
            }
        });
        flipStylePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBrightness();
                hideBars();
            }
        });
        textPaddingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBrightness();
                hideBars();
            }
        });

        settingPopup.setOnSettingChangedListener(new SettingPopup.OnSettingChangedListener() {
            @Override
            public void onThemeChanged(int theme) {
                applyThemeBackground(theme);
                bitmapList = pageFactory.updateTheme(theme, batteryLevel);
                flipView.updateBitmapList(bitmapList);
            }

            @Override
            public void onColorChanged(int color) {
                bitmapList = pageFactory.updateBgColor(color, batteryLevel);
                flipView.updateBitmapList(bitmapList);
            }

            @Override
            public void onSizeChanged(int textSize) {
                bitmapList = pageFactory.updateTextSize(textSize, batteryLevel);
                flipView.updateBitmapList(bitmapList);
                // Here only a text size change writes paint info; onStop saves it again as well.
                SaveHelper.saveObject(context, "BookPageFactory_paint_info", pageFactory.getPaintInfo());
            }

            @Override
            public void onFlipStyleChanged(int flipStyle) {
                flipView.setFlipStyle(flipStyle);
            }

            @Override
            public void onAnimateClick() {
                // The settings popup closes first. The flip-style popup then opens anchored to the
                // bottom bar, shifted up by its own height so that it sits over the bar.
                settingPopup.dismiss();

                //显示翻页动画选择PopWindow
                flipStylePopup.setAnimationStyle(R.style.pop_window_anim_style);
                flipStylePopup.showAsDropDown(bottomBarLayout, 0, -flipStylePopup.getHeight());
                dimScreen();
            }

            @Override
            public void onTextPaddingClick() {
                settingPopup.dismiss();

                textPaddingPopup.setAnimationStyle(R.style.pop_window_anim_style);
                textPaddingPopup.showAsDropDown(bottomBarLayout, 0, -textPaddingPopup.getHeight());
                dimScreen();
            }

            @Override
            public void onTextStyleChange() {
                FontActivity.open(getActivity());
            }
        });

        flipStylePopup.setOnSettingChangedListener(new FlipAnimateStylePopup.OnFlipStyleChangedListener() {
            @Override
            public void onFlipStyleChanged(int flipStyle) {
                flipView.setFlipStyle(flipStyle);
                SaveHelper.save(context, "SettingPopup_FlipStyle", flipStyle);
            }
        });

        textPaddingPopup.setOnTextPaddingChangedListener(new TextPaddingPopup.OnTextPaddingChangedListener() {
            @Override
            public void onTextPaddingChanged(int textPadding) {
                bitmapList = pageFactory.updateTextHeight(textPadding, batteryLevel);
                flipView.updateBitmapList(bitmapList);
            }
        });

        contentPopup.setOnContentClicked(new ContentPopup.OnContentSelectedListener() {
            @Override
            public void OnContentClicked(int position) {
                fromContent=true;
                // A chapter picked from the contents list is loaded from its start.
                loadNextCapture(position, false);
                progressBar.setProgress(position);
                contentPopup.dismiss();
            }

            @Override
            public void OnLabelClicked(Label label) {
                // A bookmark in the contents popup may point at any chapter. Its chapter is
                // downloaded, and the saved ReadInfo is written to the draw-info key before a new
                // factory is built.
                final ReadInfo readInfo = (ReadInfo) SaveHelper.deserObject(label.getReadInfoStr());
                final boolean isPrePageOver = label.isPrePageOver();

                DownLoadUtils downLoadUtils = new DownLoadUtils(new DownLoadUtils.DownloadCaptureListener() {
                    @Override
                    public void onStart(int capturePosition) {

                    }

                    @Override
                    public void onError() {
                        ToastUtils2.showShort("网络错误，请稍后重试");
                    }

                    @Override
                    public void onFinish(File file, String chapterId) {
                        book = new Book(getActivity(), bookName, bookId, chapterUrl);
                        String[] paragraphs = parseChapter(file);
                        List<String> paragraphList = Arrays.asList(paragraphs);
                        if (paragraphList.size() == 0) {
                            ToastUtils2.showShort("");
                            getActivity().finish();
                            return;
                        }
                        book.getParagraphList().addAll(paragraphList);

                        flipView.setPrePageOver(isPrePageOver);
                        SaveHelper.saveObject(context, bookId + "BookPageFactory_draw_info", readInfo);
                        pageFactory = new BookPageFactory(context, bookId, bookName, book);
                        bitmapList.clear();
                        bitmapList = pageFactory.drawCurTwoPages(batteryLevel);
                        flipView.updateBitmapList(bitmapList);
                        recordHistory();
                    }
                });
                // The chapter comes from the bookmark's own captureIndex, not from the current
                // chapter.
                downLoadUtils.downloadChapter(chapterUrl, bookId, chapterIds.get(readInfo.captureIndex));

            }
        });

        labelPopup.setOnLabelClicked(new LabelPopup.OnLabelSelectedListener() {
            @Override
            public void OnLabelClicked(Label label) {
                // A LabelPopup bookmark is applied to the existing factory without a download.
                // Without a factory only the flip side and the current list are pushed.
                final ReadInfo readInfo = (ReadInfo) SaveHelper.deserObject(label.getReadInfoStr());
                final boolean isPrePageOver = label.isPrePageOver();
                if (pageFactory != null) {
                    pageFactory.setReadInfo(readInfo);
                    bitmapList = pageFactory.drawCurTwoPages(batteryLevel);
                }

                flipView.setPrePageOver(isPrePageOver);
                flipView.updateBitmapList(bitmapList);
            }
        });
    }

    /**
     * Paints the backgrounds of the bottom ad area and the pv overlay to match the page theme: 3
     * uses color_theme_day and any other value uses color_theme_night.
     */
    private void applyThemeBackground(int theme) {
        bottomAdContainer.setBackgroundColor(theme == 3 ? ContextCompat.getColor(getContext(), R.color.color_theme_day)
                : ContextCompat.getColor(getContext(), R.color.color_theme_night));

        pvContainer.setBackgroundColor(theme == 3 ? ContextCompat.getColor(getContext(), R.color.color_theme_day)
                : ContextCompat.getColor(getContext(), R.color.color_theme_night));
    }

    /**
     * Lifts the comments label 75 dp off the bottom when an ad is there, and 12 dp otherwise. If
     * the label's params are not FrameLayout params, the cast throws, the exception is caught, and
     * the margin stays as it was.
     */
    private void adjustLabelMargin(boolean showAd) {
        try {
            FrameLayout.LayoutParams lp =
                    (FrameLayout.LayoutParams) commentsText.getLayoutParams();

            if (showAd) {
                lp.setMargins(0, 0, 0, ScreenUtils.dip2px(getContext(), 75));
            } else {
                lp.setMargins(0, 0, 0, ScreenUtils.dip2px(getContext(), 12));
            }
            commentsText.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * INVISIBLE keeps the bars' space in the layout, so hiding and showing them does not reflow
     * the screen.
     */
    private void hideBars() {
        topMenuLayout.setVisibility(View.INVISIBLE);
        bottomBarLayout.setVisibility(View.INVISIBLE);
        addBookshelfLayout.setVisibility(View.INVISIBLE);
        bottomBarVisible = false;
    }

    /**
     * The add-to-bookshelf prompt returns only while the book is not on the shelf.
     */
    private void showBars() {
        topMenuLayout.setVisibility(View.VISIBLE);
        bottomBarLayout.setVisibility(View.VISIBLE);
        if (!inShelf) {
            addBookshelfLayout.setVisibility(View.VISIBLE);
        }
        bottomBarVisible = true;
    }

    /**
     * Reads the book id and chapter position from the arguments and loads the book details. It
     * must run before the chapter ids are loaded in onCreate and before bindViews, which reads
     * novelDetail. The book id and position are also stored as the last-read book.
     */
    private void readArguments() {
        context = getActivity();
        bookId = getArguments().getInt(ARG_FLIP_BOOK_ID);

        novelDetail = ReadUtils.getDetail(context, bookId);
        bookName = novelDetail.getArticleName();
        chapterUrl = novelDetail.getChapterContentUrl();

        // getInt gives 0 when the key is missing; -1 is the value that asks to resume from the
        // saved position.
        capturePosition = getArguments().getInt(CAPTURE_POSITION);
        SpUtils.putInt(AppConstants.READING_BOOK_ID_KEY, bookId);
        SpUtils.putInt(AppConstants.LAST_READING_BOOK_POSITION_KEY, capturePosition);
        // Applies only while currentChapterId still holds its initial -1, replacing it with the
        // chapter id that saveCaptureState last stored for this book.
        if (currentChapterId < 0) {
            currentChapterId = SaveHelper.getInt(getContext(), bookId + "NOVEL_CAPTURE_ID");
        }
        pageCounts = new int[]{

        };
    }

    /**
     * Direction of the last page move: true after a backward flip or slide up, false after a
     * forward flip. Only onLastPage logs it.
     */
    private boolean slidePrePage = false;

    /**
     * Connects the flipView callbacks to the chapter loaders, the ad schedules and the menus. It
     * then routes touches on the ad overlay through FlipTouchListener and the bottom buttons to
     * onClick. The menus are hidden first, so reading starts full screen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initFlipListener() {
        if (bottomBarVisible) {
            hideBars();
        }
        flipView.setOnPageFlippedListener(new FlipView.OnPageFlippedListener() {

            @Override
            public void onFlipStarted() {
                Log.e(TAG, "-> onFlipStarted");
                // Leaving the page cancels any end ad that was about to be attached there.
                lineAdAllowed = false;
                if (bottomBarVisible) {
                    hideBars();
                }
            }

            @Override
            public void onFoldViewClicked() {
                Log.e(TAG, "-> onFoldViewClicked");
                if (bottomBarVisible) {
                    hideBars();
                } else {
                    showBars();
                }
            }

            @Override
            public void onLastPage() {
                Log.e(TAG, "-> onLastPage isSlidePre: " + slidePrePage);
                lineAdFrame.setVisibility(View.GONE);
                // Reaching the chapter's last page runs the end-ad space check on the page now
                // showing.
                updateEndAd(flipView.getCurBitmap());
            }

            @Override
            public void onNextCapture() {
                Log.e(TAG, "-> onNextCapture");
                lineAdFrame.setVisibility(View.GONE);

                if (pageFactory == null) {
                    return;
                }
                int progress = pageFactory.getReadInfo().captureIndex;
                // Already on the last chapter: only a toast is shown, and nothing loads.
                if (progress == pageFactory.getmContents().size() - 1) {
                    Toast.makeText(context, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    progressBar.setProgress(progress + 1);
                    loadNextCapture(progress + 1, false);
                    commentsText.setVisibility(View.GONE);
                    novelPresenter.getCommentList(CommentBean.class,
                            87002, bookId,
                            chapterIds.get(pageFactory.getReadInfo().captureIndex), 1, 10);
                }
            }

            @Override
            public List<Bitmap> onNextPageFlipped() {
                Log.e(TAG, "-> onNextPageFlipped");
                // pageFlipCount counts forward flips since the chapter began and drops on backward
                // flips. It drives both ad schedules below.
                pageFlipCount++;
                // The bottom slot is requested again when the count reaches one less than the
                // server's displayCount; with displayCount 5 that happens on the fourth forward
                // flip.
                if (pageFlipCount == bottomDisplayCount - 1) {
                    adPresenter.areaLaunch("areaArticleBottom", ADBean.class, 87005);
                }

                // Pv ad schedule. It is active only once an areaArticlePV reply has set
                // firstAdInterval, and only while fromContent is false. A page triggers an ad
                // request when the count equals firstAdInterval, or when it is at least
                // firstAdInterval + regularAdInterval and a multiple of regularAdInterval;
                // otherwise the overlay is hidden. With 3 and 5, requests come at 3, 10, 15 and
                // 20, while 8 is skipped because 8 % 5 ≠ 0.
                if (pageFactory != null && firstAdInterval != -1 && !fromContent
                        && pageFactory.getReadInfo().captureIndex != pageFactory.getmContents().size()) {
                    if (pageFlipCount != firstAdInterval && (pageFlipCount < firstAdInterval + regularAdInterval
                            || pageFlipCount % regularAdInterval != 0)) {
                        pvContainer.setVisibility(View.GONE);
                        pvAdContainer.removeAllViews();
                    } else {
                        adPresenter.areaLaunch("areaArticlePV", ADBean.class, 87004);
                    }
                }

                if (pageFactory != null) {
                    // Sliding window: the oldest page is dropped and the new one appended, keeping
                    // the list length. A null page, at the end of the chapter, returns null and
                    // leaves the list untouched.
                    nextPageBitmap = pageFactory.drawNextPage(batteryLevel);
                }
                if (nextPageBitmap == null) {
                    return null;
                }
                if (bitmapList != null) {
                    if (!bitmapList.isEmpty()) {
                        bitmapList.remove(0);
                    }
                    bitmapList.add(nextPageBitmap);
                }

                slidePrePage = false;
                return bitmapList;
            }

            @Override
            public void onPageTurningOver() {
                Log.e(TAG, "-> onPageTurningOver");
                // Once a turn completes, FlipTouchListener stops re-placing the previous ad view.
                renderedAdView = null;
            }

            @Override
            public void onPreCapture() {
                Log.e(TAG, "");

                if (pageFactory == null) {
                    return;
                }
                lineAdFrame.setVisibility(View.GONE);
                int progress = pageFactory.getReadInfo().captureIndex;
                // At chapter 0 only a toast is shown. Otherwise the previous chapter loads, opened
                // at its end (isPreCapture true).
                if (progress == 0) {
                    Toast.makeText(context, "已经是第一页了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int preIndex = progress - 1;
                    progressBar.setProgress(preIndex);
                    loadPreCapture(preIndex, true);
                }
            }

            @Override
            public List<Bitmap> onPrePageFlipped() {
                Log.e(TAG, "-> onPrePageFlipped");
                // Backward flips undo forward counts and can take the counter below zero.
                pageFlipCount--;
                lineAdFrame.setVisibility(View.GONE);
                if (pageFactory != null) {
                    prePageBitmap = pageFactory.drawPrePage(batteryLevel);
                }
                if (prePageBitmap == null) {
                    return null;
                }

                if (bitmapList != null) {
                    // Mirror of the forward window: the newest page is dropped and the previous
                    // page inserted at the front.
                    if (!bitmapList.isEmpty()) {
                        bitmapList.remove(bitmapList.size() - 1);
                    }
                    bitmapList.add(0, prePageBitmap);
                }

                slidePrePage = true;
                return bitmapList;
            }

            @Override
            public void onSlideUpPage() {
                Log.e(TAG, "-> onSlideUpPage");
                slidePrePage = true;

                //如果当前页面有广告则隐藏
                if (lineAdFrame.isShown()) {
                    lineAdFrame.setVisibility(View.GONE);
                }
            }
        });
        // Touches on the ad overlay are forwarded to flipView, so the reader can still flip while
        // an ad covers the page.
        if (renderedAdView != null) {
            renderedAdView.setOnTouchListener(new FlipTouchListener());
        }
        pvAdContainer.setOnTouchListener(new FlipTouchListener());
        for (LinearLayout button : bottomButtons) {
            button.setOnClickListener(this);
        }
    }

    /**
     * Chapter id being read. It stays -1 until readArguments restores the saved one or a chapter
     * load sets it. saveCaptureState persists it, and onDestroy reports read time against it.
     */
    private int currentChapterId = -1;

    /**
     * Looks up the reader views and attaches their handlers, shows the first-run tips overlay, and
     * applies the saved theme to the ad backgrounds. It also fires the first areaArticlePV and
     * areaArticleBottom ad requests. novelDetail must already be loaded, since inShelf is read
     * from it.
     */
    private void bindViews(View v) {
        flipView = v.findViewById(R.id.flip_view);
        bottomBarLayout = v.findViewById(R.id.bottom_bar_layout);
        bottomButtons = new LinearLayout[]{
                v.findViewById(R.id.button_content),
                v.findViewById(R.id.button_dayornight),
                v.findViewById(R.id.button_setting)
        };
        TextView preTextView = v.findViewById(R.id.tv_pre);
        TextView nextTextView = v.findViewById(R.id.tv_next);
        downloadProgressText = v.findViewById(R.id.tv_download_process);
        themeImage = v.findViewById(R.id.read_iv2);
        themeText = v.findViewById(R.id.read_tv2);
        lineLoadingText = v.findViewById(R.id.tv_line_loading);
        boolean hasShowTips = SaveHelper.getBoolean(getContext(), "HAS_SHOW_TIPS");
        readTipsLayout = v.findViewById(R.id.rl_read_tips);
        // The tips overlay keeps appearing until it is tapped once; onClick then stores
        // HAS_SHOW_TIPS.
        if (!hasShowTips) {
            readTipsLayout.setVisibility(View.VISIBLE);
            readTipsLayout.setOnClickListener(this);
        }
        addBookshelfLayout = v.findViewById(R.id.ll_add_bookshelf);
        inShelf = novelDetail.getInShelf() == 1;
        addBookshelfLayout.setOnClickListener(this);
        moreMessageLayout = v.findViewById(R.id.ll_more_message);
        moreMessageLayout.setOnClickListener(this);
        sendCommentText = v.findViewById(R.id.image_send_comment);
        pvLoadingText = v.findViewById(R.id.tv_pv_loading);
        sendCommentText.setOnClickListener(this);
        commentEdit = v.findViewById(R.id.edit_text_comment);
        bottomAdContainer = v.findViewById(R.id.fl_ad_bottom);
        topMenuLayout = v.findViewById(R.id.cl_top_menu);
        downloadImage = v.findViewById(R.id.iv_download);
        freeImage = v.findViewById(R.id.iv_free);
        listenImage = v.findViewById(R.id.iv_listen);
        moreImage = v.findViewById(R.id.iv_more);
        backImage = v.findViewById(R.id.v_back);
        commentsText = v.findViewById(R.id.tv_comments);
        pvAdContainer = v.findViewById(R.id.cl_pv);
        pvContainer = v.findViewById(R.id.fl_pv_container);
        lineAdContainer = v.findViewById(R.id.fl_line_container);
        // An empty click handler makes the overlay clickable, so taps on it do not fall through to
        // the views beneath.
        pvContainer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });
        lineAdFrame = v.findViewById(R.id.fl_ad_line);
        preTextView.setOnClickListener(this);
        nextTextView.setOnClickListener(this);
        commentsText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the comments of the chapter that the factory's ReadInfo currently points
                // at.
                int position = pageFactory.getReadInfo().captureIndex;
                CommentActivity.open(getContext(), bookId, chapterIds.get(position));
            }
        });
        progressBar = v.findViewById(R.id.sb_progress);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The chapter loads only when the thumb is released, not while dragging, so one
                // drag triggers one chapter download.
                loadNextCapture(seekBar.getProgress(), false);
            }
        });
        backImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                checkAddShelf();
            }
        });
        listenImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Listening first checks an ad slot: the areaArticleAudio reply (87006) either
                // gates listening behind a reward video or opens it directly.
                ReadingFragment.this.report(100035);
                adPresenter.areaLaunch("areaArticleAudio", ADBean.class, 87006);
            }
        });
        freeImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new FreeAdDialog(getActivity()).setListener(new FreeAdDialog.OnFreeClickListener() {
                    @Override
                    public void onFreeClick() {

                    }
                });
            }
        });
        downloadImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ReadingFragment.this.report(100039);
                // Download likewise asks for areaArticleDownload first. Its reply (87007) puts
                // showDownloadDialog behind a reward video when the slot has ads.
                adPresenter.areaLaunch("areaArticleDownload", ADBean.class, 87007);
            }
        });
        moreImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (pageFactory == null) {
                    return;
                }
                // The more popup is built once, with the chapter that is current at the first tap,
                // and reused after that.
                if (readMorePopup == null) {
                    readMorePopup = new ReadMorePop(getContext(), novelDetail.getArticleId(), chapterIds.get(pageFactory.getReadInfo().captureIndex), novelDetail);
                }
                readMorePopup.showAsDropDown(topMenuLayout);
                ReadingFragment.this.report(100044);
            }
        });
        theme = SaveHelper.getInt(context, "SettingPopup_Theme");
        applyThemeBackground(theme);

        // Initial pv and bottom ad requests. The pv reply is the one that loadPvAd skips while
        // still taking its intervals.
        adPresenter.areaLaunch("areaArticlePV", ADBean.class, 87004);
        adPresenter.areaLaunch("areaArticleBottom", ADBean.class, 87005);
    }

    private boolean canShowLineAd() {
        return lineAdAllowed;
    }

    /**
     * Layout for a banner at full screen width. countTag 1 is 63 dp tall. countTag 2 uses the
     * display width, with height width / 6.4; for example, 1080 gives 168.75, which rounds to 169
     * px. countTag 0 is 500 px tall, and any other tag gives a height of 0.
     */
    private FrameLayout.LayoutParams createAdLayoutParams(int countTag) {
        int adHeight = 0;
        switch (countTag) {
            case 1:
                adHeight = ScreenUtils.dip2px(getActivity(), 63);
                break;
            case 2:
                Point point = new Point();
                getActivity().getWindowManager().getDefaultDisplay().getSize(point);
                return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
            case 0:
                adHeight = 500;
                break;
        }
        return new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(getActivity()), adHeight);
    }

    /**
     * The TT banners for the end and bottom slots, kept so that their listeners and rendered views
     * stay referenced. onDestroy destroys bottomTtAd.
     */
    private TTNativeExpressAd endTtAd;
    private TTNativeExpressAd bottomTtAd;
    private TTAdNative ttAdNative;

    /**
     * Pass capturePosition -1 to resume from the saved reading position. Any other value is an
     * index into the book's chapter id list.
     */
    public static ReadingFragment newInstance(int bookId, int capturePosition) {
        Bundle args = new Bundle();
        args.putInt(ARG_FLIP_BOOK_ID, bookId);
        args.putInt(CAPTURE_POSITION, capturePosition);
        ReadingFragment fragment = new ReadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ReadMorePop readMorePopup;

    /**
     * Registers for EventBus font events, creates the presenters, reads the arguments and loads
     * the chapter id list. It then asks for the comment count of the opening chapter and requests
     * the areaArticleTop slot, whose reply starts the motivation timer.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        novelPresenter = new NovelPresenter(this);
        adPresenter = new MyPresenter(this);
        // Needs the activity for display metrics, and leaves adWidth at 0 when detached.
        initAdWidth();

        this.localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        readArguments();
        setHasOptionsMenu(true);
        chapterIds.clear();
        chapterStartTime = System.currentTimeMillis();
        chapterIds = ReadUtils.getKeyList(getContext(), bookId);
        if (!chapterIds.isEmpty()) {
            // For -1 the comment count is requested for the first chapter id; otherwise it is
            // requested for the given position.
            if (capturePosition == -1) {
                novelPresenter.getCommentList(CommentBean.class,
                        87002, bookId,
                        chapterIds.get(0), 1, 10);
            } else {
                novelPresenter.getCommentList(CommentBean.class,
                        87002, bookId,
                        chapterIds.get(capturePosition), 1, 10);
            }
        }
        adPresenter.areaLaunch("areaArticleTop", ADBean.class, 87018);
    }

    /**
     * Records the book in the LitePal table when no row has this book id yet. It then starts
     * MyIntentService and opens DownloadActivity, both with the same preFifty choice.
     */
    private void startDownload() {
        // getDatabase creates or opens the LitePal database before the table is queried.
        Connector.getDatabase();
        BookDataBaseBean bookDataBaseBean = new BookDataBaseBean();
        bookDataBaseBean.setBookId(bookId);
        bookDataBaseBean.setBookName(bookName);
        List<BookDataBaseBean> bookDataBaseBeanList = DataSupport.findAll(BookDataBaseBean.class);
        boolean bookIsUpdate = true;
        for (BookDataBaseBean baseBean : bookDataBaseBeanList) {
            if (baseBean.getBookId() == bookId) {
                bookIsUpdate = false;
                break;
            }
        }
        if (bookIsUpdate) {
            bookDataBaseBean.save();
        }
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        Intent msgIntent = new Intent(getContext(), MyIntentService.class);
        msgIntent.putExtra("BOOK_ID", bookId);
        msgIntent.putExtra("CAPTURE_ID", 1);
        // downloadStart is raised to 0 if negative before it is passed to DownloadActivity.
        if (downloadStart < 0) {
            downloadStart = 0;
        }
        msgIntent.putExtra("preFifty", preFifty);
        getContext().startService(msgIntent);
        DownloadActivity.openDownload(getActivity(), bookName, 0, bookId, downloadStart, preFifty);
    }


    /**
     * Handles clicks for every view wired with this. index is the current chapter from the
     * factory, or 0 before the first chapter has loaded.
     */
    @Override
    public void onClick(View view) {
        int index = 0;
        if (pageFactory != null) {
            index = pageFactory.getReadInfo().captureIndex;
        }
        switch (view.getId()) {
            case R.id.tv_pre:
                if (index == 0) {
                    ToastUtils.s(context, "已经是第一章");
                    return;
                } else {
                    progressBar.setProgress(index - 1);
                    // The previous-chapter button opens the earlier chapter at its start
                    // (isPreCapture false), unlike a backward page flip, which opens it at its
                    // end.
                    loadPreCapture(index - 1, false);
                }
                break;
            case R.id.button_content:
                if (contentPopup == null) {
                    return;
                }
                int popupWidth = contentPopup.getWidth();
                int popupHeight = contentPopup.getHeight();
                // Centers the popup over the bottom bar and lifts it by its own height. For a 1080
                // px bar and a 900 px popup, offsetX is 90.
                int offsetX = (bottomBarLayout.getWidth() - popupWidth) / 2;
                int offsetY = -popupHeight;
                contentPopup.setAnimationStyle(R.style.pop_window_anim_style);
                contentPopup.showAsDropDown(bottomBarLayout, offsetX, offsetY);
                dimScreen();
                report(100048);
                break;
            case R.id.button_dayornight:
                // Toggles between theme 3 and 0 and hands the new value to settingPopup when it
                // exists. onStop later saves settingPopup's theme.
                if (theme == 3) {
                    themeText.setText("");
                    theme = 0;
                    bottomAdContainer.setBackgroundColor(Color.parseColor(""));
                } else {
                    themeText.setText("");
                    bottomAdContainer.setBackgroundColor(Color.parseColor(""));
                    theme = 3;
                }
                if (settingPopup != null) {
                    settingPopup.setTheme(theme);
                }
                SaveHelper.saveObject(context, "BookPageFactory_paint_info", pageFactory.getPaintInfo());
                report(100049);
                break;
            case R.id.button_setting:
                if (settingPopup == null) {
                    return;
                }
                int popupWidth2 = settingPopup.getWidth();
                int popupHeight2 = settingPopup.getHeight();
                int offsetX2 = (bottomBarLayout.getWidth() - popupWidth2) / 2;
                int offsetY2 = -popupHeight2;
                settingPopup.setAnimationStyle(R.style.pop_window_anim_style);
                settingPopup.showAsDropDown(bottomBarLayout, offsetX2, offsetY2);
                report(100050);
                break;
            case R.id.tv_next:
                // Stops at the last chapter. Before the first chapter loads, pageFactory is null
                // and chapter index 1 (0 + 1) is loaded directly.
                if (pageFactory != null && index == pageFactory.getmContents().size() - 1) {
                    ToastUtils.s(context, "已经是最后一章");
                    return;
                }
                progressBar.setProgress(index + 1);
                loadNextCapture(index + 1, false);
                break;
            case R.id.rl_read_tips:
                readTipsLayout.setVisibility(View.GONE);
                SaveHelper.save(getContext(), "HAS_SHOW_TIPS", true);
                break;
            case R.id.image_send_comment:
                // Sending a comment needs a login. An empty text stops with a toast; otherwise the
                // comment is posted for the current chapter, and the input is cleared on the 87001
                // reply.
                if (!UserManager.isUserLogin()) {
                    UserManager.goToLogin(getContext());
                    return;
                }
                String comment = commentEdit.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.s(getContext(), "");
                    return;
                }
                novelPresenter.comment(Comment.class, 87001, String.valueOf(chapterIds.get(pageFactory.getReadInfo().captureIndex)) + "", comment);
                report(100047);
                break;
            case R.id.ll_add_bookshelf:
                // The 87015 reply hides this prompt, posts a BookShelfEvent and sets inShelf.
                novelPresenter.addBookShelf(CommonResponseBean.class, 87015, bookId);
                report(100046);
                break;
            case R.id.ll_more_message:
                CommentActivity.open(getContext(), bookId, chapterIds.get(pageFactory.getReadInfo().captureIndex));
                break;
            default:
                break;
        }
    }

    /**
     * With more than downloadStart + 50 chapters, the reader picks either the first 50 or the
     * whole book; otherwise the download starts at once. For example, downloadStart 0 with 120
     * chapters shows the choice, while 40 chapters does not.
     */
    private void showDownloadDialog() {
        if (ReadUtils.getCaptures(getActivity(), bookId).size() > downloadStart + 50) {
            new DownloadChapterDialog(getActivity()).setOnClickItemListener(new DownloadChapterDialog.ClickItemListener() {
                @Override
                public void click1() {
                    //前50章
                    preFifty = true;
                    startDownload();
                    report(100041);
                }

                @Override
                public void click2() {
                    //下载全本
                    preFifty = false;
                    startDownload();
                    report(100042);
                }

                @Override
                public void onCancel() {
                    report(100043);
                }
            });
        } else {
            startDownload();
        }
    }

    /**
     * Runs the feature the reward video was gating. Listening opens ListenBookActivity on the
     * current chapter, download shows the download dialog, and motivation launches the result
     * activity with topAdData's readingDuration. The reward listeners call this on close, skip and
     * error, so a failed ad still grants the feature. Any other value, including the initial -1,
     * does nothing.
     */
    private void performPendingAction() {
        switch (pendingAction) {
            case ACTION_LISTEN:
                ListenBookActivity.open(getActivity(),
                        bookId,
                        chapterIds.get(pageFactory.getReadInfo().captureIndex),
                        true);
                break;
            case ACTION_DOWNLOAD:
                showDownloadDialog();
                break;
            case ACTION_MOTIVATION:
                if (topAdData != null) {
                    motivationLauncher.launch(topAdData.readingDuration);
                }
                break;
        }
    }

    /**
     * Shows the pv overlay with view as its only child and hides the loading text. The view is
     * added with pvAdContainer's default layout params.
     */
    private void placePvView(View view) {
        pvLoadingText.setVisibility(View.GONE);
        pvContainer.setVisibility(View.VISIBLE);
        pvAdContainer.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        pvAdContainer.addView(view);
    }

    /**
     * Shows view as the pv overlay. 500 ms later it captures the container as a bitmap in the
     * current theme and inserts it into flipView's list at the current index, so the ad also
     * becomes a page in the flip sequence. A null capture, or an index outside the list, inserts
     * nothing.
     */
    private void showPvAdView(View view) {
        renderedAdView = view;
        Log.e(TAG, "doRender -> " + view);
        placePvView(view);
        // 延迟截取广告画面并插入到当前页之前
        pvAdContainer.postDelayed((() -> {
            Bitmap bitmap = BitmapUtils.captureView(pvAdContainer, theme);
            if (bitmap != null) {
                List<Bitmap> bitmapList = flipView.getBitmapList();
                if (bitmapList != null) {
                    int currIndex = flipView.getCurrIndex();
                    if (currIndex >= 0 && currIndex < bitmapList.size()) {
                        // Inserting at currIndex pushes the current page one slot later. For a
                        // two-page list with currIndex 1, the list becomes page, ad, page.
                        bitmapList.add(currIndex, bitmap);
                        flipView.updateBitmapList(bitmapList);
                    }
                }
            }
        }), 500L);
    }

    /**
     * Fills the bottom ad slot from one areaArticleBottom entry. areaType 1 requests a native feed
     * ad, either a TT express ad or a NativeExpressAD2 sized adWidth by remainingHeight. areaType
     * 2 requests a banner: a TT banner sized to the container width in dp by 63, or the
     * UnifiedBannerView cached in topBannerView. The type string decides which SDK is used.
     */
    private void showBottomAd(ADBean.DataBean.ListBean bottomAdBean, ViewGroup adContainer) {
        int areaType = bottomAdBean.getAndroidAreaType();
        if (areaType == 1) {
            String type = bottomAdBean.getType();
            int typeHash = type.hashCode();
            int typeIndex = 0;
            if (typeHash != 67034) {
                if (typeHash == 70423 && type.equals("")) {
                    typeIndex = 1;
                } else {
                    typeIndex = -1;
                }
            } else if (!type.equals("")) {
                typeIndex = -1;
            }
            if (typeIndex == 0) {
                if (ttAdNative == null) {
                    ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                }
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(bottomAdBean.getAndroidKey())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adWidth, 0.0F).build();
                ttAdNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        ttAdList = list;
                        for (TTNativeExpressAd ad : list) {
                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    adPresenter.adClick(bottomAdBean.getId() + "", CommonResponseBean.class, 87007);
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    adPresenter.statDisplayNum(bottomAdBean.getId() + "", CommonResponseBean.class, 87008);
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {

                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    adContainer.removeAllViews();
                                    adContainer.addView(view);
                                }
                            });
                            setupDislike(ad, false);
                            ad.render();
                        }
                    }
                });
            } else if (typeIndex == 1) {
                bottomNativeAd = new NativeExpressAD2(getActivity(), bottomAdBean.getAndroidKey(), new NativeExpressAD2.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(List<NativeExpressADData2> list) {
                        showBottomFeedAd(list, bottomAdBean, adContainer);
                    }

                    @Override
                    public void onNoAD(AdError adError) {

                    }
                });
                // remainingHeight is the value last left by updateEndAd or showEndAd, and 0 before
                // either has run.
                bottomNativeAd.setAdSize(adWidth, remainingHeight);
                bottomNativeAd.loadAd(1);
                destroyBottomFeedAd();
            }
        } else if (areaType == 2) {
            String type = bottomAdBean.getType();
            int typeHash = type.hashCode();
            int typeIndex = 0;
            if (typeHash != 67034) {
                if (typeHash == 70423 && type.equals("")) {
                    typeIndex = 1;
                } else {
                    typeIndex = -1;
                }
            } else if (!type.equals("")) {
                typeIndex = -1;
            }
            if (typeIndex == 0) {
                if (ttAdNative == null) {
                    ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                }
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                // px2dip converts the container's pixel width; for example, 1080 px at density 3
                // is 360.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(bottomAdBean.getAndroidKey())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(px2dip(adContainer.getWidth()), 63.0F).build();
                ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, s);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        bottomTtAd = list.get(0);
                        bottomTtAd.setSlideIntervalTime(30 * 1000);
                        bindBottomTtAd(bottomTtAd, bottomAdBean, adContainer);
                        if (bottomTtAd != null) {
                            bottomTtAd.render();
                        }
                    }
                });
            } else if (typeIndex == 1) {
                // Once created, the cached banner is returned unchanged, so later bottom requests
                // reload the same view.
                showTopBannerAd(bottomAdBean, adContainer).loadAD();
            }
        }
    }

    /**
     * Same listener wiring as bindPvTtAd, but for the bottom slot. A render failure is only
     * logged, and the slot keeps its previous content.
     */
    private void bindBottomTtAd(TTNativeExpressAd ttNativeExpressAd, ADBean.DataBean.ListBean adBean, ViewGroup adContainer) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }

            @Override
            public void onAdShow(View view, int type) {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.e(TAG, s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });
        setupDislike(ttNativeExpressAd, false);
        if (ttNativeExpressAd.getInteractionType() != 4) {
            return;
        }
    }

    /**
     * For the end slot the rendered view is stored in feedAdView rather than shown. showEndAd
     * attaches it on the next end-of-chapter page.
     */
    private void bindEndTtAd(TTNativeExpressAd ttNativeExpressAd, ADBean.DataBean.ListBean adBean) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
            }

            @Override
            public void onAdShow(View view, int type) {
                adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.e(TAG, s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                pvLoadingText.setVisibility(View.GONE);
                feedAdView = view;
                Log.e(TAG, "");
            }
        });
        setupDislike(ttNativeExpressAd, false);
        if (ttNativeExpressAd.getInteractionType() != 4) {
            return;
        }
    }

    /**
     * Shows a loading state and plays a reward video, from the TT SDK or from ExpressRewardVideoAD
     * depending on the type string, then runs pendingAction when the video ends. Callers set
     * pendingAction before calling.
     */
    private void showRewardAd(final ADBean.DataBean.ListBean rewardAdBean) {
        showLoading();
        String type = rewardAdBean.getType();
        int typeHash = type.hashCode();
        int typeIndex;
        if (typeHash != 67034) {
            if (typeHash == 70423 && type.equals("")) {
                typeIndex = 1;
            } else {
                typeIndex = -1;
            }
        } else if (type.equals("")) {
            typeIndex = 0;
        } else {
            typeIndex = -1;
        }
        if (typeIndex == 0) {
            if (ttAdNative == null) {
                ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
            }
            TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
            // The reward slot carries the user id stored under UUID, so the reward is tied to this
            // install's user.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(rewardAdBean.getAndroidKey())
                    .setUserID(SpUtils.getString2("UUID", ""))
                    .setOrientation(1)
                    .build();
            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    showSuccessful();
                    performPendingAction();
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    rewardVideoAd = ad;
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            showSuccessful();
                            adPresenter.statDisplayNum(rewardAdBean.getId() + "", CommonResponseBean.class, 87008);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            adPresenter.adClick(rewardAdBean.getId() + "", CommonResponseBean.class, 87007);
                        }

                        // Close, skip and video error all release the gated feature; completion
                        // alone only hides the loading state.
                        @Override
                        public void onAdClose() {
                            showSuccessful();
                            performPendingAction();
                        }

                        @Override
                        public void onVideoComplete() {
                            showSuccessful();
                        }

                        @Override
                        public void onVideoError() {
                            showSuccessful();
                            performPendingAction();
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int error, String errorMsg) {

                        }

                        @Override
                        public void onSkippedVideo() {
                            showSuccessful();
                            performPendingAction();
                        }
                    });
                    // The video is shown as soon as it loads and the field is then cleared, so
                    // each call loads a fresh video.
                    rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "listen_book");
                    rewardVideoAd = null;
                }
            });
        } else if (typeIndex == 1) {

            // The express reward video plays as soon as it is cached; closing it, or a load error,
            // runs the pending action.
            expressRewardVideoAd = new ExpressRewardVideoAD(getActivity(), rewardAdBean.getAndroidKey(), new ExpressRewardVideoAdListener() {

                @Override
                public void onVideoCached() {
                    showSuccessful();
                    expressRewardVideoAd.showAD(getActivity());
                }

                @Override
                public void onReward(Map<String, Object> map) {

                }

                @Override
                public void onClick() {
                    adPresenter.adClick(rewardAdBean.getId() + "", CommonResponseBean.class, 87008);
                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onClose() {
                    performPendingAction();
                }

                @Override
                public void onShow() {
                    adPresenter.statDisplayNum(rewardAdBean.getId() + "", CommonResponseBean.class, 87007);
                }

                @Override
                public void onExpose() {

                }

                @Override
                public void onError(AdError adError) {
                    showSuccessful();
                    performPendingAction();
                }

                @Override
                public void onAdLoaded() {

                }
            });
            expressRewardVideoAd.setVolumeOn(true);
            expressRewardVideoAd.loadAD();
            VideoAdValidity validity = expressRewardVideoAd.checkValidity();
            switch (validity) {
                default:
                    break;
            }
        }


    }

    /**
     * Attaches dislike handling to a TT express ad. With isExpressAd true, a custom DislikeDialog
     * is built from the ad's filter words, and no dialog is set when there are none; otherwise the
     * SDK's own dislike callback is used. Either way, choosing a reason removes the ad from
     * ttAdList and destroys it, but only while that list is non-empty.
     */
    protected void setupDislike(TTNativeExpressAd ad, boolean isExpressAd) {
        if (isExpressAd) {
            DislikeInfo info = ad.getDislikeInfo();
            if (info != null && info.getFilterWords() != null && !info.getFilterWords().isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(context, info);
                dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                    @Override
                    public void onItemClick(FilterWord filterWord) {
                        if (ttAdList != null && !ttAdList.isEmpty()) {
                            ttAdList.remove(ad);
                            ad.destroy();
                        }
                    }
                });
                dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                    @Override
                    public void onClick(PersonalizationPrompt personalizationPrompt) {

                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }
            return;
        }
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onSelected(int position, String value) {
                if (ttAdList != null && !ttAdList.isEmpty()) {
                    ttAdList.remove(ad);
                    ad.destroy();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Places the end-of-chapter ad frame just under the last text line and loads an ad into it.
     * The frame is as wide as the page, as tall as the measured free height, and its top sits at
     * the text height plus 10 dp. After sizing, remainingHeight is reduced to 500 (if it was over
     * 600) or otherwise 300. Any earlier rendered end ad is shown at once; a new feed or TT ad
     * rendered now is only stored for the next call, while a banner is shown directly.
     */
    private void showEndAd(ADBean.DataBean.ListBean adBean) {
        if (pageFactory == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = pageFactory.getWidth();
        lp.height = remainingHeight;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // With text 1100 px tall at density 3, the frame top is 1100 + 30 = 1130 px.
        lp.topMargin = pageFactory.getHeightByBitmap(flipView.getCurBitmap()) + ScreenUtils.dip2px(getContext(), 10);
        lineAdFrame.setLayoutParams(lp);
        if (remainingHeight > 600) {
            remainingHeight = 500;
        } else {
            remainingHeight = 300;
        }
        // The pv overlay is cleared so that it does not cover the end ad.
        pvContainer.setVisibility(View.GONE);
        pvAdContainer.removeAllViews();
        if (feedAdView != null) {
            addLineAdView(feedAdView);
        }
        int areaType = adBean.getAndroidAreaType();
        if (areaType == 1) {
            String type = adBean.getType();
            int typeHash = type.hashCode();
            int typeIndex = -1;
            if (typeHash != 67034) {
                if (typeHash == 70423 && type.equals("")) {
                    typeIndex = 1;
                }
            } else if (type.equals("")) {
                typeIndex = 0;
            }
            if (typeIndex == 0) {
                if (ttAdNative == null) {
                    ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                }
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adBean.getAndroidKey())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adWidth, 0.0F).build();
                ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        lineAdContainer.removeAllViews();
                        lineAdFrame.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        ttAdList = list;
                        for (TTNativeExpressAd ad : list) {
                            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int type) {
                                    adPresenter.adClick(adBean.getId() + "", CommonResponseBean.class, 87007);
                                }

                                @Override
                                public void onAdShow(View view, int type) {
                                    adPresenter.statDisplayNum(adBean.getId() + "", CommonResponseBean.class, 87008);
                                }

                                @Override
                                public void onRenderFail(View view, String s, int i) {
                                    lineAdFrame.setVisibility(View.GONE);
                                }

                                @Override
                                public void onRenderSuccess(View view, float v, float v1) {
                                    lineLoadingText.setVisibility(View.GONE);
                                    feedAdView = view;
                                    Log.e(TAG, "");
                                    Log.e(TAG, "-> mFeedAdView : " + String.valueOf(feedAdView));
                                }
                            });
                            setupDislike(ad, false);
                            ad.render();
                        }
                    }
                });
            } else if (typeIndex == 1) {
                endNativeAd = new NativeExpressAD2(getActivity(), adBean.getAndroidKey(), new NativeExpressAD2.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(List<NativeExpressADData2> list) {
                        showLineFeedAd(list, adBean);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        lineAdContainer.removeAllViews();
                        lineAdFrame.setVisibility(View.GONE);
                    }
                });
                endNativeAd.setAdSize(adWidth, 0);
                endNativeAd.loadAd(1);
                destroyLineFeedAd();
            }
        } else if (areaType == 2) {
            String type = adBean.getType();
            int typeHash = type.hashCode();
            int typeIndex = -1;
            if (typeHash != 67034) {
                if (typeHash == 70423 && type.equals("")) {
                    typeIndex = 1;
                }
            } else if (type.equals("")) {
                typeIndex = 0;
            }
            if (typeIndex == 0) {
                if (ttAdNative == null) {
                    ttAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                }
                TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(adBean.getAndroidKey())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(adWidth, 0.0F).build();
                ttAdNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG, s);
                        pvAdContainer.removeAllViews();
                        lineAdContainer.removeAllViews();
                        lineAdFrame.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        endTtAd = list.get(0);
                        endTtAd.setSlideIntervalTime(30 * 1000);
                        bindEndTtAd(endTtAd, adBean);
                        if (endTtAd != null) {
                            endTtAd.render();
                        }
                        lineLoadingText.setVisibility(View.GONE);
                    }
                });
            } else if (typeIndex == 1 && canShowLineAd()) {
                // The banner is requested only while the reader is still on the page that
                // triggered updateEndAd; a flip since then blocks it.
                showBottomBannerAd(adBean).loadAD();
            }
        }
    }

    /**
     * Always shows the frame and empties it, but adds adView only while lineAdAllowed is true.
     * After a flip, the frame stays visible and empty.
     */
    public void addLineAdView(View adView) {
        lineAdFrame.setVisibility(View.VISIBLE);
        lineAdContainer.removeAllViews();
        if (canShowLineAd()) {
            Log.e(TAG, "-> 相同页，展示广告");
            lineAdContainer.addView(adView);
        } else {
            Log.e(TAG, "-> 不同页，不展示广告");
        }
    }

    /**
     * Back handling. A book not yet on the shelf gets a confirm dialog: declining just closes the
     * screen, while accepting requests the add and closes the screen in onComplete once that
     * request finishes. A shelved book closes at once.
     */
    public void checkAddShelf() {
        if (getActivity() == null) {
            return;
        }
        if (!inShelf) {
            new ConfirmDialog(context)
                    .setMessage(getString(R.string.check_shelf_content))
                    .setCallback(new ConfirmDialog.Callback() {
                        @Override
                        public void onCancel() {
                            getActivity().finish();
                        }

                        @Override
                        public void onConfirm() {
                            finishOnComplete = true;
                            novelPresenter.addBookShelf(CommonResponseBean.class, 87015, bookId);
                        }
                    }).show();
        } else {
            getActivity().finish();
        }
    }

    /**
     * finishOnComplete is set only by the shelf confirm, so other completed requests leave the
     * screen open.
     */
    @Override
    public void onComplete(int request) {
        super.onComplete(request);
        if (finishOnComplete) {
            getActivity().finish();
        }
    }

    private boolean fromContent=false;
    private boolean finishOnComplete = false;
    private int pageFlipCount = 0;
    /**
     * True after any chapter switch. onDestroy then relies on chapterReadTimes alone, instead of
     * adding the open chapter's time as one entry.
     */
    private boolean chapterChanged = false;

    /**
     * Dispatches server replies by request code. Ad replies are checked against their alias before
     * use, and every reply with success false is ignored.
     */
    @Override
    public void onRequestDataSuccess(int method, HttpResponse data) throws Exception {
        super.onRequestDataSuccess(method, data);
        switch (method) {
            case 87015:
                if (data.success) {
                    ToastUtils.s(getContext(), "已成功加入书架");
                    addBookshelfLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new BookShelfEvent());
                    inShelf = true;
                }
                break;
            case 87001:
                if (data.success) {
                    ToastUtils.s(getContext(), "");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                commentEdit.setText("");
                            }
                        });
                    }
                }
                break;
            case 87002:
                if (data.success) {
                    CommentBean commentBean = (CommentBean) data.result;
                    // The comments label is shown only when the chapter has at least one comment.
                    if (commentBean.getData().getTotalSize() > 0) {
                        commentsText.setVisibility(View.VISIBLE);
                    } else {
                        commentsText.setVisibility(View.GONE);
                    }
                }
                break;
            case 87003:
                if (data.success) {
                    ADBean adBean = (ADBean) data.result;
                    // Both 87003 and 87009 lead to showEndAd with the first list entry. A visible
                    // comments label is hidden first so it does not overlap the end ad.
                    if (adBean.getData().getAlias().equals("areaArticleEnd")) {
                        if (commentsText.isShown()) {
                            commentsText.setVisibility(View.GONE);
                        }
                        if (adBean.getData().getList().size() != 0) {
                            showEndAd(adBean.getData().getList().get(0));
                        }
                    }
                }
                break;
            case 87009:
                if (data.success) {
                    ADBean adBean = (ADBean) data.result;
                    if (adBean.getData().getAlias().equals("areaArticleEnd2")) {
                        if (commentsText.isShown()) {
                            commentsText.setVisibility(View.GONE);
                        }
                        if (adBean.getData().getList().size() != 0) {
                            showEndAd(adBean.getData().getList().get(0));
                        }
                    }
                }
                break;
            case 87004: {
                if (data.success) {
                    ADBean adBean = (ADBean) data.result;
                    if (adBean.getData().getAlias().equals("areaArticlePV")) {
                        if (adBean.getData().getList().size() != 0) {
                            // These intervals drive the pv schedule in onNextPageFlipped. An empty
                            // list hides the overlay and leaves the intervals unchanged.
                            firstAdInterval = (adBean.getData().getFirstInterval());
                            regularAdInterval = (adBean.getData().getRegularInterval());
                            pvAdBean = adBean.getData().getList().get(0);
                            loadPvAd(pvAdBean);
                        } else {
                            pvContainer.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case 87005: {
                if (data.success) {
                    ADBean adBean = (ADBean) data.result;
                    if (adBean.getData().getAlias().equals("areaArticleBottom")) {
                        // displayCount sets when onNextPageFlipped requests this slot again. With
                        // no entries, the bottom area is hidden and the comments label drops back
                        // to its 12 dp margin.
                        bottomDisplayCount = adBean.getData().getDisplayCount();
                        if (adBean.getData().getList().size() != 0) {
                            bottomAdContainer.setVisibility(View.VISIBLE);
                            showBottomAd(adBean.getData().getList().get(0), bottomAdContainer);
                        } else {
                            bottomAdContainer.setVisibility(View.GONE);
                            adjustLabelMargin(false);
                        }
                    }
                }
                break;
            }
            case 87006:
                if (data.success) {
                    ADBean adBean = (ADBean) data.result;
                    if (adBean.getData().getList() != null && adBean.getData().getList().size() > 0) {
                        // An ad in the audio slot means listening is gated behind a reward video:
                        // the tips dialog's button plays it, and performPendingAction opens
                        // listening afterwards. With no ad, listening opens at once.
                        pendingAction = ACTION_LISTEN;
                        if (adTipsDialog == null) {
                            adTipsDialog = new AdTipsDialog(getActivity());
                        }
                        adTipsDialog.setTvContent("客官，听书需要观看完一段完整小视频");
                        adTipsDialog.setListener(new AdTipsDialog.OnFreeClickListener() {
                            @Override
                            public void onBtnClick() {
                                report(100036);
                                showRewardAd(adBean.getData().getList().get(0));
                            }
                        });
                    } else {
                        ListenBookActivity.open(context,
                                bookId,
                                chapterIds.get(pageFactory.getReadInfo().captureIndex),
                                true);
                        report(100037);
                    }
                }
                break;
            case 87007:
                if (data.success) {
                    ADBean adBean = (ADBean) data.result;
                    if (adBean.getData().getList() != null && adBean.getData().getList().size() > 0) {
                        // Same gate for download: with an ad the tips dialog leads to the reward
                        // video and then performPendingAction; without one the download dialog
                        // opens directly.
                        pendingAction = ACTION_DOWNLOAD;
                        if (adTipsDialog == null) {
                            adTipsDialog = new AdTipsDialog(getActivity());
                        }
                        adTipsDialog.setTvContent("客官，下载需要观看完一段完整小视频");
                        adTipsDialog.setListener(new AdTipsDialog.OnFreeClickListener() {
                            @Override
                            public void onBtnClick() {
                                report(100040);
                                showRewardAd(adBean.getData().getList().get(0));
                            }
                        });
                    } else {
                        showDownloadDialog();
                    }
                }
                break;
            case 87019:
                boolean success = data.success;
                break;
            case 87018:
                // topAdData is kept from every successful reply, but the motivation loop starts
                // only when the areaArticleTop list has at least one entry.
                if (data.success) {
                    topAdData = ((ADBean) data.result).getData();
                    if (TextUtils.equals("areaArticleTop", topAdData.getAlias())) {
                        List<ADBean.DataBean.ListBean> list = topAdData.getList();
                        if ((list != null) && !list.isEmpty()) {
                            uiHandler.sendEmptyMessage(MSG_MOTIVATION);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stops the motivation loop and the result launcher, destroys every loaded ad, unregisters
     * from EventBus and sends the read-time report, and records the current chapter id with
     * ViewsReportStorage.
     */
    @Override
    public void onDestroy() {
        // Removing all callbacks and messages stops the motivation loop and drops any queued alpha
        // steps.
        uiHandler.removeCallbacksAndMessages(null);
        motivationLauncher.unregister();
        if (feedAdList != null) {
            for (NativeExpressADData2 ad : feedAdList) {
                ad.destroy();
            }
        }
        if (ttAdList != null && !ttAdList.isEmpty()) {
            for (TTNativeExpressAd ad : ttAdList) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        if (topBannerView != null) {
            topBannerView.destroy();
        }
        if (bottomTtAd != null) {
            bottomTtAd.destroy();
        }
        EventBus.getDefault().unregister(this);
        ReadTimeRequestBean readTimeRequestBean = new ReadTimeRequestBean();
        readTimeRequestBean.setArticleId(bookId);
        // When no chapter switch happened, nothing has been booked yet, so the time since opening
        // becomes the only entry, without the 20 s cap.
        if (!chapterChanged) {
            ReadTimeRequestBean.ChapterListBean item = new ReadTimeRequestBean.ChapterListBean();
            item.setChapterId(currentChapterId);
            item.setReadTime((int) ((System.currentTimeMillis() - chapterStartTime) / 1000));
            chapterReadTimes.add(item);
        }
        readTimeRequestBean.setChapterList(chapterReadTimes);
        // The percent string becomes a number times 1000; for example, "12.5%" gives 12500.
        if (pageFactory != null && !TextUtils.isEmpty(pageFactory.getPercentStr())) {
            String percent = pageFactory.getPercentStr();
            percent = percent.replace("%", "");
            float percentF = Float.parseFloat(percent) * 1000;
            int progress = (int) percentF;
            readTimeRequestBean.setProgress(progress);
        }
        adPresenter.readTimeReport(readTimeRequestBean, CommonResponseBean.class, 87019);
        ViewsReportStorage.setChapterId(currentChapterId);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reading_layout;
    }

    @Override
    protected void initView(View v) {
        // Views are bound first, because initFlipListener hides the bars and sets listeners on
        // those bound views.
        bindViews(v);
        initFlipListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_jubao: {
                ReportActivity.open(context, -1, chapterIds.get(pageFactory.getReadInfo().captureIndex));
                return true;
            }
            case R.id.action_send_error: {
                ErrorActivity.open(context, bookId, chapterIds.get(pageFactory.getReadInfo().captureIndex));
                return true;
            }
            case R.id.action_share: {
                String shareType = novelDetail.getArticleShareType();
                if (shareType.equals("local") || shareType.equals("thirdParty")) {
                    View localView = getLayoutInflater().inflate(R.layout.layout_local_share_dialog, null);
                    Dialog dialog = new LocalShareDialog(getContext(), 0, 0, localView, R.style.DialogTheme, this.novelDetail);
                    dialog.setCancelable(true);
                    dialog.show();
                }
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.read, menu);
        // Reflection turns on icons in the overflow menu when the menu is the support MenuBuilder.
        // Any failure is swallowed, and the menu then shows without icons.
        if (menu != null) {
            if (menu.getClass() == MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }

        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The listen entry is hidden unless the book's audio flag is 1.
        if (novelDetail.getEnableArticleAudio() != 1) {
            menu.findItem(R.id.action_listen).setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stores a bookmark Label for the current position. It holds the serialized ReadInfo, the page
     * text, the percent, the flip side and a year/month/day string built from
     * android.text.format.Time fields, whose month counts from 0.
     */
    private void saveLabel() {
        Time time = new Time();
        time.setToNow();
        String s = time.year + "/" + time.month + "/" + time.monthDay;
        String readInfoStr = SaveHelper.serObject(pageFactory.getReadInfo());
        Label label = new Label();
        label.setBookId(bookId);
        label.setDetails(pageFactory.getCurContent());
        label.setProgress(pageFactory.getPercentStr());
        label.setTime(s);
        label.setPrePageOver(flipView.isPrePageOver());
        label.setReadInfoStr(readInfoStr);

        label.save();
    }

    /**
     * Saves reader state and reading time when the screen leaves view. It unregisters the battery
     * receiver registered in onStart; persists the theme, flip side, position and paint settings;
     * and adds the time since onStart to today's total. On a new day the total restarts from this
     * session.
     */
    @Override
    public void onStop() {
        super.onStop();

        context.unregisterReceiver(batteryReceiver);

        if (settingPopup != null) {
            SaveHelper.save(context, "SettingPopup_Theme", settingPopup.getTheme());
        }
        SaveHelper.save(context, "FlipView_IsPrePageOver", flipView.isPrePageOver());
        if (pageFactory != null) {
            SaveHelper.saveObject(context, bookId + "BookPageFactory_draw_info", pageFactory.getReadInfo());
            SaveHelper.saveObject(context, "BookPageFactory_paint_info", pageFactory.getPaintInfo());
        }
        String today = SaveHelper.getString(context, "KEY_TODAY");
        String todayNow = ReadUtils.getTimeString();
        // For example, a stored 600 000 ms today plus a 120 000 ms session gives 720 000 ms.
        if (todayNow.equals(today)) {
            long time = SaveHelper.getLong(context, "KEY_READ_TIME");
            SaveHelper.save(context, "KEY_READ_TIME", time + System.currentTimeMillis() - startedAtMillis);
        } else {
            SaveHelper.save(context, "KEY_READ_TIME", System.currentTimeMillis() - startedAtMillis);
        }
        SaveHelper.save(context, "KEY_TODAY", todayNow);
    }

    /**
     * 保存章节信息
     */
    private void saveCaptureState() {
        // The per-book key is read back by readArguments. Posting BookShelfEvent notifies EventBus
        // subscribers that the reading position changed.
        SaveHelper.save(getContext(), bookId + "NOVEL_CAPTURE_ID", currentChapterId);
        EventBus.getDefault().post(new BookShelfEvent());
    }

    /**
     * Registering here pairs with unregistering in onStop. The sticky battery broadcast arrives at
     * once and, on the first start, opens the chapter. startedAtMillis begins the session that
     * onStop adds to today's total.
     */
    @Override
    public void onStart() {
        super.onStart();
        //注册电量的广播接收者
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        //注册定义的电量广播接收者
        context.registerReceiver(batteryReceiver, intentFilter);
        startedAtMillis = System.currentTimeMillis();
    }

    /**
     * Once a factory exists, the position saved under the draw-info key is re-applied and the two
     * current pages are redrawn. This picks up a position written while the screen was away, for
     * example by onStop or a bookmark load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageFactory != null) {
            ReadInfo readInfo = (ReadInfo) SaveHelper.getObject(getContext(), bookId + "BookPageFactory_draw_info");
            if (readInfo != null) {
                pageFactory.setReadInfo(readInfo);
                bitmapList = pageFactory.drawCurTwoPages(batteryLevel);
                flipView.updateBitmapList(bitmapList);
                recordHistory();
            }
        }
    }

    /**
     * Applies a font sent as a ChangeFontEvent. An empty name uses typeface index 0. Any other
     * name uses one plus the position of the matching file in download/font/, in the order
     * File.listFiles returns. With files a.ttf and b.ttf, b.ttf gives 2, and a name that is not
     * found gives 1.
     */
    @Subscribe
    public void onChangeFontEvent(ChangeFontEvent event) {
        if (TextUtils.isEmpty(event.getName())) {
            bitmapList = pageFactory.updateTypeface(0, batteryLevel);
        } else {
            File file = new File(FileUtils2.getFilesFile("download"), "font/");
            int index = 0;
            if (file.exists()) {
                for (int i = 0; i < file.listFiles().length; i++) {
                    if (file.listFiles()[i].getName().equals(event.getName())) {
                        index = i;
                        break;
                    }
                }
            }
            bitmapList = pageFactory.updateTypeface(index + 1, batteryLevel);
        }
        flipView.updateBitmapList(bitmapList);
        SaveHelper.saveObject(context, "BookPageFactory_paint_info", pageFactory.getPaintInfo());
    }

    /**
     * Accepting the dialog sets ACTION_MOTIVATION and plays a reward video for topAdData's first
     * entry. Afterwards performPendingAction launches the result activity, and its return restarts
     * the timer.
     */
    private void showMotivationDialog() {
        new ReadingMotivationDialog(context)
                .setCallback(() -> {
                    pendingAction = ACTION_MOTIVATION;
                    showRewardAd(topAdData.first());
                })
                .show();
    }

    private long startedAtMillis;
    /**
     * Registered as a field initializer, because registerForActivityResult has to be called before
     * the fragment reaches the created state. The intent carries the input as the duration extra
     * and is built from the fragment's context field. The result is ignored; returning only
     * restarts the motivation timer.
     */
    private final ActivityResultLauncher<Integer> motivationLauncher =
            registerForActivityResult(new ActivityResultContract<Integer, Uri>() {
                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, Integer input) {
                    return new Intent(
                            ReadingFragment.this.context,
                            ReadingMotivationResultActivity.class
                    ).putExtra("duration", input);
                }

                @Override
                public Uri parseResult(int resultCode, @Nullable Intent intent) {
                    return null;
                }
            }, new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri result) {
                    uiHandler.sendEmptyMessage(MSG_MOTIVATION);
                }
            });

    /**
     * Stays -1 until the first areaArticlePV reply; while it is -1, no pv ad is scheduled during
     * flips.
     */
    private int firstAdInterval = -1;
    private int regularAdInterval = -1;

    /**
     * Taken from areaArticleBottom's displayCount, and 0 until that reply arrives.
     */
    private int bottomDisplayCount = 0;

    /**
     * Start chapter for downloads; showDownloadDialog compares the chapter count with
     * downloadStart + 50.
     */
    private int downloadStart;

    /**
     * Rounds to the nearest dp by adding 0.5 before truncating. At density 3, 1081 px is 360.33,
     * giving 360, and 1082 px is 360.67, giving 361.
     */
    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * True limits the download to the first 50 chapters. It is set by the download choice dialog,
     * and the direct path keeps its current value, true unless a dialog changed it.
     */
    private boolean preFifty = true;

}
