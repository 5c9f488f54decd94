/*
 * Runs the launch screen: it decides between the first-run privacy dialog and a returning-user
 * launch, probes the API hosts, and routes to the main, preferences or offline screens. On a first
 * launch, accepting the dialog starts the SDKs and the host probe. The first host that answers is
 * saved, then config is fetched and, if no visitor token is stored, a visitor login runs; that
 * login's completion ends the splash. On later launches, a network check comes first, then the
 * SDKs, the probe and a launch-ad request. The ad reply picks a GDT or CSJ splash, a local
 * countdown, or the main screen, and request codes tie each presenter call to its reply.
 */
package com.valrovel.cn.ui.activity.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.valrovel.baseutils.ApiHosts;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.StatusBarUtils;
import com.valrovel.baseutils.device.UniqueIdHolder;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.bean.ADBean;
import com.valrovel.cn.bean.AccountLoginBean;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.bean.ConfigBean;
import com.valrovel.cn.biz.DataKeys;
import com.valrovel.cn.biz.DataTransfer;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.ui.H5Activity;
import com.valrovel.cn.ui.activity.DownloadActivity;
import com.valrovel.cn.ui.activity.settings.PreferenceActivity;
import com.valrovel.cn.util.TTAdManagerHolder;
import com.valrovel.cn.widget.FirstDialog;
import com.valrovel.myokhttp.HttpResponse;
import com.valrovel.myokhttp.utils.NetworkUtils;
import com.valrovel.statistics.Reporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements SplashADListener {

    private MyPresenter presenter;

    @BindView(R.id.ll_skip)
    LinearLayout llSkip;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.view)
    View view;

    /**
     * Read from the stored first-run flag in initView; it also limits the all-hosts-failed offline
     * redirect to first launches.
     */
    private boolean firstLaunch;
    private boolean pendingFinish = false;

    private SplashAD gdtSplashAd;
    private TTAdNative ttAdNative;
    /**
     * Server id of the chosen ad entry, sent back with click and display reports; set from the
     * first list entry of the launch-ad reply.
     */
    private String adId;
    private CountDownTimer countDownTimer;
    private boolean adLoaded = false;
    /**
     * Platform-side slot key of that same entry, passed to whichever splash SDK is used.
     */
    private String adCodeId;

    /**
     * Set by the first successful probe response; later successes are ignored and the offline
     * redirect is suppressed once it is true.
     */
    boolean hostChanged = false;
    /**
     * Milliseconds the CSJ loader may take before onTimeout sends the user to the main screen.
     */
    private int adTimeoutMs = 3000;

    private long gdtStartTime = 0;

    /**
     * Must run after the launch-ad reply has set adCodeId and adId. Any error, timeout, skip or
     * end of the ad leads to goToMain.
     */
    private void loadCsjAd() {
        Log.e("Splash", "CSJ");
        Log.e("Splash", "flWidth = " + px2dip(fl.getWidth()) + "  flHeight = " + px2dip(fl.getHeight()));
        ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Sizes are converted to dp from the container's current pixel size, e.g. 1080 px at
        // density 3.0 gives 360 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setImageAcceptedSize(px2dip(fl.getWidth()), px2dip(fl.getHeight()))
                .build();
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.e("Splash", "csj onError:" + message);
                goToMain();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is only attached while the container exists and the activity is not
                // finishing; otherwise the splash is abandoned for the main screen.
                if (view != null && fl != null && !isFinishing()) {
                    fl.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    fl.addView(view);
                } else {
                    goToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Same report codes as the GDT callbacks below, so both SDKs feed the same
                        // click and display statistics.
                        presenter.adClick(adId, CommonResponseBean.class, 87004);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        presenter.statDisplayNum(adId, CommonResponseBean.class, 87005);
                    }

                    @Override
                    public void onAdSkip() {
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMain();
                    }
                });
            }

            @MainThread
            @Override
            public void onTimeout() {
                goToMain();
            }
        }, adTimeoutMs);
    }

    /**
     * From API 23 on, the splash waits for the runtime-permission check; older versions show it at
     * once.
     */
    private void loadGdtAd() {
        Log.e("Splash", "GDT");
        //6.0及以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions();
        } else {
            showGdtSplash(this, fl, llSkip, adCodeId, this, 0);
        }
    }

    /**
     * 检查开屏广告所需权限，缺少时先申请
     */
    @TargetApi(23)
    private void checkPermissions() {
        // Collects only the permissions not yet granted, so the request dialog asks for nothing
        // the app already holds.
        List<String> lackedPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermissions.size() == 0) {
            showGdtSplash(this, fl, llSkip, adCodeId, this, 0);
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermissions.size()];
            lackedPermissions.toArray(requestPermissions);
            // Request code 1024 is matched in onRequestPermissionsResult, which shows the splash
            // whatever the user chose.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Sends one config request to every known host in parallel on OkHttp's own threads. The
     * callback object is shared, so its synchronized methods serialize replies and guard
     * hostChanged and the failure counter.
     */
    private void probeHosts() {
        List<String> hosts = ApiHosts.apiHosts;
        OkHttpClient okHttpClient = new OkHttpClient();
        // One-element array so the anonymous callback can increment a counter captured from this
        // method.
        final int[] failedProbes = {0};
        final Callback callback = new Callback() {

            @Override
            public synchronized void onFailure(@NonNull Call call, @NonNull IOException e) {
                HttpUrl url = call.request().url();
                Log.e("TAG", "-> host check failed: " + String.format("%s://%s", url.scheme(), url.host()));
                probeFailed();
            }

            private void probeFailed() {
                // On first launch, when every probe has failed, open the offline screen.
                if (++failedProbes[0] == hosts.size() && !hostChanged && firstLaunch) {
                    DownloadActivity.open(SplashActivity.this, 1);
                    finish();
                }
            }

            @Override
            public synchronized void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is never read, so the response is closed at once; status and request
                // URL stay readable afterwards.
                response.close();

                if (!hostChanged && response.isSuccessful()) {
                    hostChanged = true;
                    HttpUrl url = response.request().url();
                    String host = String.format("%s://%s", url.scheme(), url.host());
                    SpUtils.putString(AppConstants.HOST_KEY, host);
                    Log.e("TAG", "-> change host to : " + host);
                    // Config and visitor login go through the presenter, which is expected to use
                    // the newly stored host.
                    fetchConfig();
                    if (TextUtils.isEmpty(SpUtils.getString2(AppConstants.VISITOR_TOKEN_KEY, ""))) {
                        loginAsVisitor();
                    }
                } else if (!response.isSuccessful()) {
                    probeFailed();
                }
            }
        };

        for (String host : hosts) {
            Request request = new Request.Builder()
                    .url(host + "/api/v1/setting/queryConfig")
                    .build();
            okHttpClient.newCall(request).enqueue(callback);
        }
    }

    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        firstLaunch = SpUtils.getBoolean2(AppConstants.IS_FIRST_KEY, true);
        if (firstLaunch) {
            showPrivacyDialog();
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                DownloadActivity.open(this, 1);
                finish();
                return;
            }

            initAdSdks();
            probeHosts();

            loadLaunchAd();
        }
    }

    private void loadLaunchAd() {
        // The version is stored only when none is saved yet, so the first recorded version name is
        // kept.
        if (TextUtils.isEmpty(SpUtils.getString2(AppConstants.VERSION_KEY, ""))) {
            SpUtils.putString(AppConstants.VERSION_KEY, getVersion());
        }

        // Show splash AD or goto main
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.areaLaunch("areaLaunch", ADBean.class, 87003);
                // Leaving via the skip area is also the exit for the countdown case, where no SDK
                // skip button exists.
                llSkip.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        goToMain();
                    }
                });
            }
        });
    }

    /**
     * GDT splash callbacks; this activity is the listener passed into showGdtSplash, and each end
     * state (dismissed or no ad) leads to goToMain.
     */
    @Override
    public void onADClicked() {
        presenter.adClick(adId, CommonResponseBean.class, 87004);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADPresent() {
        presenter.statDisplayNum(adId, CommonResponseBean.class, 87005);
    }

    @Override
    public void onADDismissed() {
        goToMain();
    }

    @Override
    public void onNoAD(AdError error) {
        goToMain();
    }


    private void showGdtSplash(Activity activity, ViewGroup container, final View skipContainer,
                               String posId, final SplashADListener listener, final int fetchDelay) {
        // The skip area hidden when the ad reply arrived is shown again because GDT uses it as its
        // skip button container.
        llSkip.setVisibility(View.VISIBLE);
        gdtStartTime = System.currentTimeMillis();
        // A fetch delay of 0 is passed through unchanged to the SDK.
        gdtSplashAd = new SplashAD(activity, skipContainer, posId, listener, fetchDelay);
        gdtSplashAd.fetchAndShowIn(container);
    }

    /**
     * Every exit to the main screen finishes the splash so it is not left on the back stack.
     */
    private void goToMain() {
        MainActivity.open(this);
        finish();
    }

    private void goToPreferences() {
        // The preferences screen opens after a 1000 ms delay, then the splash finishes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PreferenceActivity.open(SplashActivity.this, 1);
                finish();
            }
        }, 1000);
    }

    private void fetchConfig() {
        presenter.queryConfig(ConfigBean.class, 87001);
    }

    /**
     * Agreement links use stored URLs from a previous config reply, falling back to the built-in
     * defaults before any config was saved.
     */
    private void showPrivacyDialog() {
        FirstDialog firstDialog = new FirstDialog(this);
        firstDialog.setOnClickItemListener(new FirstDialog.ClickItemListener() {
            @Override
            public void clickUserAgreement() {
                H5Activity.open(SplashActivity.this, SpUtils.getString2(AppConstants.USER_AGREEMENT_URL_KEY, "https://agreements.example/agreement/user/android.html"));
            }

            @Override
            public void clickPrivacyAgreement() {
                H5Activity.open(SplashActivity.this, SpUtils.getString2(AppConstants.PRIVACY_AGREEMENT_URL_KEY, "https://agreements.example/agreement/privacy/android.html"));
            }

            // Accepting starts the same SDK and host-probe setup as a returning launch but skips
            // the launch ad; the first-run flag is only cleared after visitor login completes.
            @Override
            public void clickAgree() {
                report(100001);
                initAdSdks();
                probeHosts();
            }

            // Declining closes the splash without storing anything, so the dialog appears again on
            // the next start.
            @Override
            public void clickDisagree() {
                finish();
            }
        });
    }

    private void loginAsVisitor() {
        // The device's unique id is the visitor identity; the reply is handled under 87002 and
        // completion under onComplete.
        presenter.visitorLogin(UniqueIdHolder.getUniqueId(this), AccountLoginBean.class, 87002);
    }

    @Override
    public void onRequestDataSuccess(int whichRequest, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(whichRequest, response);
        switch (whichRequest) {
            // Config reply: stores the agreement URLs and login type, and joins the domain list's
            // hosts into one comma-separated value.
            case 87001:
                if (response.success) {
                    ConfigBean configBean = (ConfigBean) response.result;
                    SpUtils.putString(AppConstants.USER_AGREEMENT_URL_KEY, configBean.getData().getAndroidUserAgreementUrl());
                    SpUtils.putString(AppConstants.PRIVACY_AGREEMENT_URL_KEY, configBean.getData().getAndroidPrivacyAgreementUrl());
                    SpUtils.putString(AppConstants.LOGIN_TYPE_KEY, configBean.getData().getLoginType().toString());

                    if (configBean.getData().getDomainList() != null && configBean.getData().getDomainList().size() > 0) {
                        String str = "";
                        // No trailing comma is added after the last host, e.g. hosts a, b, c
                        // become "a,b,c".
                        for (int i = 0; i < configBean.getData().getDomainList().size(); i++) {
                            if (i == configBean.getData().getDomainList().size() - 1) {
                                str += configBean.getData().getDomainList().get(i).getHost();
                            } else {
                                str += configBean.getData().getDomainList().get(i).getHost() + ",";
                            }
                        }
                        SpUtils.putString(AppConstants.HOST_LIST_KEY, str);
                    }
                }
                break;
            // Launch-ad reply for the alias requested in loadLaunchAd. A non-empty list selects an
            // SDK ad from its first entry; an empty list runs a local countdown instead.
            case 87003:
                if (response.success) {
                    ADBean adBean = (ADBean) response.result;
                    if (adBean.getData().getAlias().equals("areaLaunch")) {
                        if (adBean.getData().getList().size() > 0) {
                            llSkip.setVisibility(View.GONE);
                            ADBean.DataBean.ListBean bean = adBean.getData().getList().get(0);
                            if (bean == null) {
                                goToMain();
                                break;
                            }
                            String type = bean.getType();
                            if (TextUtils.isEmpty(type)) {
                                goToMain();
                                break;
                            }
                            adCodeId = bean.getAndroidKey();
                            adId = String.valueOf(bean.getId());
                            // Only the type strings "GDT" and "CSJ" start an SDK splash; any other
                            // value goes straight to the main screen.
                            switch (type) {
                                case "GDT":
                                    loadGdtAd();
                                    break;
                                case "CSJ":
                                    loadCsjAd();
                                    break;
                                default:
                                    goToMain();
                                    break;
                            }
                        } else {
                            // The timer is created once and reused if this reply arrives again; a
                            // duration of d seconds counts d*1000 ms in 1-second ticks.
                            if (countDownTimer == null) {
                                view.setVisibility(View.VISIBLE);
                                countDownTimer = new CountDownTimer(adBean.getData().getDuration() * 1000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Integer division floors the remaining time, e.g. 4200 ms
                                        // left shows 4秒.
                                        tvTime.setText(millisUntilFinished / 1000 + "秒");
                                    }

                                    @Override
                                    public void onFinish() {
                                        goToMain();
                                    }
                                };
                            }

                            countDownTimer.start();
                        }
                    }
                }
                break;
            // Visitor login reply: stores the token, whether the server flagged a new device (1
            // means new), and the login-day count.
            case 87002:
                if (response.success) {
                    AccountLoginBean.DataBean dataBean = ((AccountLoginBean) response.result).getData();
                    if (dataBean != null) {
                        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, dataBean.getToken());
                        SpUtils.putBoolean(AppConstants.IS_NEW_DEVICE_KEY, dataBean.getIsNewDevice() == 1);
                        SpUtils.putInt(AppConstants.LOGIN_DAYS_KEY, dataBean.loginDays);
                    }
                }
                break;
        }
    }

    /**
     * Returns true for the base activity's lifecycle hook.
     */
    @Override
    protected boolean ignoreLifecycle() {
        return true;
    }

    /**
     * Rounds to the nearest whole dp by adding 0.5 before truncation, e.g. 1000 px at density 2.75
     * gives 364.1 and then 364.
     */
    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Called on both launch paths before any ad is loaded.
     */
    private void initAdSdks() {
        TTAdManagerHolder.init(getApplicationContext());
        GDTADManager.getInstance().initWith(getApplicationContext(), "YOUR_GDT_APP_ID");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024)
        {
            showGdtSplash(this, fl, llSkip, adCodeId, this, 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingFinish) {
            finish();
            MainActivity.open(this);
        }
    }


    /**
     * Returns an empty string when the package info cannot be read, so the caller can store "" as
     * the version.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager pm = getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    public void openAndroidLStyle() {
        Window window = getWindow();
        if (null != window) {
            // From API 21, content is laid out under a transparent status bar; on API 19 and 20,
            // the translucent-status flag is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 布局内容全屏展示,显示在StatusBar之下
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        StatusBarUtils.setLightStatusBar(this, true);
    }


    /**
     * Shared by the wake-up calls in onCreate and onNewIntent.
     */
    private final AppWakeUpListener openInstallListener = (data, error) -> handleOpenInstall(data);

    private void handleOpenInstall(AppData data) {
        // Null data (for example on an error) is dropped without initializing the reporter.
        if (data == null) return;
        String channel = data.getChannel();
        Log.e("TAG", "novel channel : " + channel);
        Reporter.Companion.setChannel(channel);
        Reporter.Companion.setOpenInstallAppData(data);
        Reporter.Companion.init(this);

        // The flag is cleared before parsing, so install data is read at most once per install
        // even if the JSON is invalid.
        if (SpUtils.getBoolean2("open_install_first_install", true)) {
            SpUtils.putBoolean("open_install_first_install", false);
            String installData = data.getData();
            if (!TextUtils.isEmpty(installData)) {
                try {
                    JSONObject jsonObject = new JSONObject(installData);
                    if (jsonObject.has(DataKeys.OPEN_SECOND_CHAPTER_ARTICLE_ID)) {
                        int novelId = jsonObject.getInt(DataKeys.OPEN_SECOND_CHAPTER_ARTICLE_ID);
                        Log.e("TAG", "novel id : " + novelId);
                        // The id is handed to later screens through DataTransfer rather than
                        // passed in an intent.
                        DataTransfer.get().put(DataKeys.OPEN_SECOND_CHAPTER_ARTICLE_ID, novelId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it cannot close the splash. Other keys return false without reaching
        // the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles wake-up links delivered to an already running instance of this activity.
        OpenInstall.getWakeUp(intent, openInstallListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling is applied after the superclass's onCreate.
        openAndroidLStyle();

        // openinstall
        OpenInstall.getWakeUp(getIntent(), openInstallListener);
        // Install data is requested on every start, but handleOpenInstall's stored flag limits the
        // payload parsing to the first time.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                handleOpenInstall(appData);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ad views are removed, and the timer is cancelled so its onFinish cannot call goToMain
        // after the activity is gone.
        if (fl != null) {
            fl.removeAllViews();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onComplete(int taskId) {
        super.onComplete(taskId);
        if (taskId == 87002) {
            SpUtils.putBoolean(AppConstants.IS_FIRST_KEY, false);
            if (SpUtils.getBoolean2(AppConstants.IS_NEW_DEVICE_KEY, true)) {
                goToPreferences();
            } else {
                goToMain();
            }
        }
    }

}
