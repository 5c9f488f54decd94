/*
 * Drives the user-center screen. It fills the profile, wallet, reminder, version and ad views,
 * sends taps to other screens, and fetches data through MyPresenter, passing action codes that
 * onRequestDataSuccess switches on. initView wires the listeners and sends a version query. Each
 * onResume asks for profile data when the user is logged in, re-syncs the sign-in reminder switch
 * and requests the ad slot. Accepting an update stores its URL and binds DownloadService; the
 * service connection then starts the download, feeds progress to a dialog and calls installApk on
 * finish. onDestroy unbinds only if a bind was made.
 */
package com.valrovel.cn.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrovel.baseutils.ActivityTracker;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.AppUtils;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.baseutils.PackageUtils;
import com.valrovel.baseutils.PermissionUtils;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.bean.ADBean;
import com.valrovel.cn.bean.AdTabClickEvent;
import com.valrovel.cn.bean.MineBean;
import com.valrovel.cn.bean.UpdateBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.BookHistoryActivity;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.service.DownloadService;
import com.valrovel.cn.ui.H5Activity;
import com.valrovel.cn.ui.activity.DownloadActivity;
import com.valrovel.cn.ui.activity.login.LoginActivity;
import com.valrovel.cn.ui.activity.settings.CommentHistroyActivity;
import com.valrovel.cn.ui.activity.settings.FindingBookActivity;
import com.valrovel.cn.ui.activity.settings.MessageActivity;
import com.valrovel.cn.ui.activity.settings.PersonalInfoActivity;
import com.valrovel.cn.ui.activity.settings.PreferenceActivity;
import com.valrovel.cn.ui.activity.settings.SettingActivity;
import com.valrovel.cn.util.CalendarReminderUtils;
import com.valrovel.cn.util.UserManager;
import com.valrovel.cn.widget.UpdateDialog;
import com.valrovel.cn.widget.UpdateProgressDialog;
import com.valrovel.myokhttp.HttpResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ll_info_unload)
    LinearLayout llInfoUnload;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_today)
    TextView tvTimeToday;
    @BindView(R.id.tv_yqm)
    TextView tvYqm;
    @BindView(R.id.ll_info_load)
    LinearLayout llInfoLoad;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_jinbi)
    TextView tvJinbi;
    @BindView(R.id.cl_jinbi)
    ConstraintLayout clJinbi;
    @BindView(R.id.sw_push)
    Switch swPush;
    @BindView(R.id.sw_sign)
    Switch swSign;
    @BindView(R.id.cl_record)
    ConstraintLayout clRecord;
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.cl_favor)
    ConstraintLayout clFavor;
    @BindView(R.id.cl_find)
    ConstraintLayout clFind;
    @BindView(R.id.cl_update)
    ConstraintLayout clUpdate;
    @BindView(R.id.cl_setting)
    ConstraintLayout clSetting;
    @BindView(R.id.tv_qsn_state)
    TextView tvQsnState;
    @BindView(R.id.cl_qsn)
    ConstraintLayout clQsn;
    @BindView(R.id.ll_tixian)
    LinearLayout llTixian;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    private MyPresenter presenter;
    @BindView(R.id.cl_download)
    ConstraintLayout clDownload;
    /**
     * Holds the last successful 87001 reply. It stays null until then, so the avatar and
     * invitation-code taps do nothing before the first profile reply.
     */
    private MineBean mineBean;
    /**
     * Created in clickUpdate before the service is bound, because the download listener sets its
     * progress and dismisses it.
     */
    private UpdateProgressDialog progressDialog;
    private DownloadService.MyBinder downloadBinder;
    /**
     * Set in clickUpdate before bindService, so that onServiceConnected can hand it to
     * startDownloadApp.
     */
    private String downloadUrl;
    /**
     * Set to true right after bindService for an update; onDestroy checks it so that unbindService
     * is called only for a connection that was bound.
     */
    private boolean downloading = false;
    @BindView(R.id.tv_current_version)
    TextView tv_current_version;

    /**
     * Gives true only when the remote version is non-empty and compares strictly greater than the
     * installed version name. An equal, older or blank remote value gives false, so no dialog is
     * built.
     */
    private boolean isNewerVersion(String remote_version) {
        if (!TextUtils.isEmpty(remote_version)) {
            int n = compareVersion(remote_version, AppUtils.getVersionName());
            return n > 0;
        } else {
            return false;
        }
    }

    /**
     * Drops every character except digits and dots, splits on dots and compares the parts
     * numerically from left to right. For example, "V1.0.10" against "1.0.9" becomes [1,0,10]
     * against [1,0,9], and 10 > 9 gives 1.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] pb = b.replaceAll("[^0-9.]", "").split("\\.");
        // A part that is missing or empty counts as 0, so "1.0" against "1.0.0" gives 0 and "1..2"
        // reads as 1.0.2.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length && !pa[i].isEmpty() ? Long.parseLong(pa[i]) : 0;
            long y = i < pb.length && !pb[i].isEmpty() ? Long.parseLong(pb[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    /**
     * Mirrors the system's notification permission for this app. It is called before the switch
     * listener is attached, so this setChecked does not open the settings page.
     */
    private void refreshPushSwitch() {
        swPush.setChecked(NotificationManagerCompat.from(getContext()).areNotificationsEnabled());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        presenter = new MyPresenter(this);
        // The reading time is written only here and is not refreshed in onResume.
        tvTimeToday.setText("今日阅读：" + ReadUtils.getReadTime(getContext()) + "分钟");

        refreshPushSwitch();

        setupClickListeners();


        // The flag defaults to true and is cleared at once, so only the first run uses 87002,
        // which also shows the up-to-date toast. Later runs use 87004, which stays silent unless
        // the update is forced.
        if (SpUtils.getBoolean2("first_open", true)) {
            SpUtils.putBoolean("first_open", false);
            presenter.queryVersion(UpdateBean.class, 87002);
        } else {
            presenter.queryVersion(UpdateBean.class, 87004);
        }
    }

    private void setupClickListeners() {
        clDownload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                DownloadActivity.open(getActivity(), 1);
            }
        });
        // 提现
        llTixian.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
            }
        });
        // 头部评论历史
        clComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Comment history needs a login; without one the user is sent to login through
                // UserManager.
                if (UserManager.isUserLogin()) {
                    CommentHistroyActivity.open(getActivity());
                } else {
                    UserManager.goToLogin(getContext());
                }
            }
        });
        // 阅读记录
        clRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BookHistoryActivity.open(getActivity());
            }
        });
        // 书荒
        clFind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FindingBookActivity.open(getActivity());
            }
        });
        // 设置
        clSetting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SettingActivity.open(getActivity());
            }
        });

        // 通知栏的推送设置
        swPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on acts: it opens this app's system details page, where
                // notifications can be changed. Switching off does nothing, and the switch is read
                // back from the system only in initView.
                if (isChecked) {
                    //用于控制通知快开关状态
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivity(intent);
                }
            }
        });

        // 点头像
        ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When logged in but no profile reply has arrived yet, the tap does nothing.
                if (UserManager.isUserLogin()) {
                    if (mineBean != null)
                        PersonalInfoActivity.open(getActivity(),
                                mineBean.getData().getUserInfo().getNickname(),
                                mineBean.getData().getUserInfo().getAvatar());
                } else {
                    UserManager.goToLogin(getContext());
                }

            }
        });

        //点消息
        ivMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the comment entry, this opens LoginActivity directly rather than going
                // through UserManager.goToLogin.
                if (UserManager.isUserLogin())
                    MessageActivity.open(getActivity());
                else {
                    LoginActivity.open(getActivity());
                }
            }
        });

        // 偏好
        clFavor.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PreferenceActivity.open(getActivity(), 0);
            }
        });

        // 签到提醒开关
        swSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Calendar permissions are requested on every toggle. Both granted branches store
                // DAY_SIGN_NOTICE_KEY, which onResume reads to restore the switch.
                PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (isChecked) {
                            SpUtils.putBoolean(AppConstants.DAY_SIGN_NOTICE_KEY, true);
                            // The event time is one day plus 10 000 ms from now; with now = T it
                            // is T + 86 400 000 + 10 000 ms.
                            CalendarReminderUtils.addCalendarEvent(getActivity(),
                                    "闲看签到提醒", "签到领金币",
                                    System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS + 10000, 1);
                        } else {
                            SpUtils.putBoolean(AppConstants.DAY_SIGN_NOTICE_KEY, false);
                            CalendarReminderUtils.deleteCalendarEvent(getActivity(), "闲看签到提醒");
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils2.showShort("获取权限失败!");
                        // If the switch was on, unchecking it runs this listener again with
                        // isChecked false, which requests the permissions once more.
                        swSign.setChecked(false);
                    }
                }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);

            }
        });

        llInfoUnload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                LoginActivity.open(getActivity());
                report(100015);
            }
        });

        //点击复制邀请码
        llInfoLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Copies the invitation code only after a profile reply has been stored.
                if (mineBean != null) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("yqm", mineBean.getData().getUserInfo().getInvitationCode()));
                    ToastUtils2.showShort("复制邀请码成功");
                }
            }
        });

        // 检测版本
        clUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A manual check uses 87002, so the user also gets the "already latest" toast when
                // no newer version exists.
                presenter.queryVersion(UpdateBean.class, 87002);
            }
        });


        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // tvTop is hidden at the top and shown for scrollY from 1 to 100. Above 100 its
                // visibility is left as it was, so it depends on the scroll passing through that
                // band.
                if (scrollY <= 0) {
                    //滚到顶部了
                    tvTop.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 100) {

                    tvTop.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_current_version.setText(String.format("当前版本：%s", AppUtils.getVersionName()));


    }


    /**
     * 安装应用的流程:创建一个安装包 – 获取安装包的Uri –> 创建一个Intent并设置相关的参数 – > 启动startActivity() . 核心是Uri的获取
     */
    public void installApk() {

        // Expects the downloaded package at download/newApp.apk under the directory from
        // FileUtils2.getFilesFile.
        File apkfile = new File(FileUtils2.getFilesFile("download"), "newApp.apk");
        Uri uri;
        // android7.0起禁止直接使用文件uri（安全原因），file的uri变成了content的Uri，所以我们做一个兼容
        if (Build.VERSION.SDK_INT <= 23) {            //android版本号不大于23，即android 6.0及以前不做处理
            uri = Uri.fromFile(apkfile);
        } else {          // 此处为android 6.0以上，需要用FileProvider获取安装路径的Uri
            // 参数2:清单文件中provider节点里面的属性android:authorities的值
            uri = FileProvider.getUriForFile(getActivity(), PackageUtils.getPackageName(getActivity())
                    + ".provider", apkfile);
        }
        // 此处就是具体的安装逻辑，也就是把Uri传给安装器
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK starts the installer as its own task, and the read grant lets it open the
        // content Uri that FileProvider returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);

        // After the installer is started, every activity that ActivityTracker returns is finished,
        // which closes the app's screens.
        for (Activity activity : ActivityTracker.getActivities()) {
            activity.finish();
        }

    }


    @Override
    public void onRequestDataSuccess(int action, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(action, response);
        // Each case matches an action code passed to a presenter call in this class; any other
        // code is ignored.
        switch (action) {
            case 87001:
                if (response.success) {
                    mineBean = (MineBean) response.result;
                    // The first wallet entry goes to tvTotal with a "¥" prefix and the second to
                    // tvJinbi. With one entry tvJinbi keeps its old text, and with none both keep
                    // their text.
                    if (mineBean.getData().getWallet().getList().size() > 0) {
                        tvTotal.setText(String.format("¥%s", mineBean.getData().getWallet().getList().get(0).getValue()));
                        if (mineBean.getData().getWallet().getList().size() > 1)
                            tvJinbi.setText(mineBean.getData().getWallet().getList().get(1).getValue());
                    }

                    final String invitationCode = mineBean.getData().getUserInfo().getInvitationCode();
                    final String nickname = mineBean.getData().getUserInfo().getNickname();
                    String avatarUrl = mineBean.getData().getUserInfo().getAvatar();

                    // The three profile values are stored in UserManager before they are shown.
                    UserManager.saveInvitationCode(invitationCode);
                    UserManager.saveNickname(nickname);
                    UserManager.saveAvatar(avatarUrl);

                    tvYqm.setText(String.format("邀请码 %s", invitationCode));
                    tvName.setText(nickname);
                    Glide.with(getActivity()).load(avatarUrl).into(ivAvatar);
                }


                break;
            case 87002:
                if (response.success) {
                    final UpdateBean updateBean = (UpdateBean) response.result;
                    // Builds the dialog only for a newer version. Otherwise it shows the "already
                    // latest" toast, which is why both the first run and the manual check use this
                    // code.
                    if (isNewerVersion(updateBean.getData().getVersion())) {
                        new UpdateDialog(getContext())
                                .setCanceledOnTouchOut(false)
                                .setContent(updateBean.getData().getRemark())
                                .setOnClickItemListener(new UpdateDialog.ClickItemListener() {
                                    @Override
                                    public void clickUpdate() {
                                        // The URL and progress dialog must be set before
                                        // bindService, because onServiceConnected reads both.
                                        downloadUrl = updateBean.getData().getUrl();
                                        progressDialog = new UpdateProgressDialog(getContext())
                                                .setCanceledOnTouchOut(false);
                                        progressDialog.setContent("正在下载新版本，请耐心等候");
                                        Intent intent = new Intent(getContext(), DownloadService.class);
                                        getActivity().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
                                        downloading = true;
                                    }
                                });

                    } else {
                        ToastUtils2.showShort("已经是最新版本！");
                    }

                }

                break;
            case 87004:
                if (response.success) {
                    final UpdateBean updateBean = (UpdateBean) response.result;
                    // 实际版本号 V1.0.1 更新比 V1.0.0的大
                    if (isNewerVersion(updateBean.getData().getVersion()) && updateBean.getData().isForceUpdate()) {
                        new UpdateDialog(getContext())
                                .setCanceledOnTouchOut(false)
                                .hideCancel()
                                .setContent(updateBean.getData().getRemark())
                                .setOnClickItemListener(new UpdateDialog.ClickItemListener() {
                                    @Override
                                    public void clickUpdate() {
                                        downloadUrl = updateBean.getData().getUrl();
                                        progressDialog = new UpdateProgressDialog(getContext())
                                                .setCanceledOnTouchOut(false);
                                        progressDialog.setContent("正在下载新版本，请耐心等候");
                                        Intent intent = new Intent(getContext(), DownloadService.class);
                                        getActivity().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
                                        downloading = true;
                                    }
                                });

                    }

                }

                break;
            case 87003:
                if (response.success) {
                    final ADBean adBean = (ADBean) response.result;
                    // Needs the matching alias and a non-empty list. If either is missing, ivAd
                    // keeps its current visibility and click listener.
                    if (adBean.getData().getAlias().equals("areaUserCenterTop")
                            && adBean.getData().getList() != null && adBean.getData().getList().size() > 0) {
                        ivAd.setVisibility(View.VISIBLE);
                        Glide.with(getActivity())
                                .load(adBean.getData().getList().get(0).getCover())
                                .into(ivAd);
                        ivAd.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // The list is checked again at tap time, and only its first entry
                                // is ever used.
                                if (adBean.getData().getList() == null || adBean.getData().getList().size() == 0) {
                                    return;
                                }
                                // An entry of type "Article" opens its detail page. Other entries
                                // are sent on by link type 1, 2 or 3, and any other link type does
                                // nothing.
                                if (adBean.getData().getList().get(0).getType().equals("Article")) {
                                    NovelDetailActivity.open(getActivity(), adBean.getData().getList().get(0).getArticleId());
                                } else {
                                    switch (adBean.getData().getList().get(0).getLinkType()) {
                                        case 1:
                                            // Posts the link URL as the event type on the default
                                            // EventBus for a subscriber to handle.
                                            AdTabClickEvent event1 = new AdTabClickEvent();
                                            event1.setType(adBean.getData().getList().get(0).getLinkUrl());
                                            EventBus.getDefault().post(event1);
                                            break;
                                        case 2:
                                            H5Activity.open(getActivity(), adBean.getData().getList().get(0).getLinkUrl());
                                            break;
                                        case 3:
                                            Uri uri = Uri.parse(adBean.getData().getList().get(0).getLinkUrl());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Only a failed reply hides the ad slot.
                    ivAd.setVisibility(View.GONE);
                }
                break;
            default:
                break;


        }
    }

    /**
     * Bound only from clickUpdate. Each connection attaches a fresh listener to the binder and
     * starts the download of downloadUrl.
     */
    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            downloadBinder = (DownloadService.MyBinder) iBinder;
            // The listener is attached before startDownloadApp is called, so the download's
            // callbacks already have a receiver.
            downloadBinder.setListener(new DownloadService.DownloadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(final int progress) {
                    // Progress is posted to the UI thread before it reaches the dialog.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    // The dialog is dismissed first, then installApk hands the package to the
                    // system installer.
                    installApk();
                }

                @Override
                public void onFail() {
                    progressDialog.dismiss();
                    ToastUtils2.showShort("更新失败");
                }
            });
            downloadBinder.startDownloadApp(downloadUrl);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Switches between the logged-in and logged-out header panels on every resume, so a login
        // made elsewhere shows up on return.
        if (UserManager.isUserLogin()) {
            presenter.getMine(MineBean.class, 87001);
            llInfoLoad.setVisibility(View.VISIBLE);
            llInfoUnload.setVisibility(View.GONE);
        } else {
            ivAvatar.setBackgroundResource(R.mipmap.icon_header);
            llInfoUnload.setVisibility(View.VISIBLE);
            llInfoLoad.setVisibility(View.GONE);
        }

        // When the reminder flag is stored, the switch is checked. If it was unchecked, setChecked
        // also runs the switch listener, which adds its own one-day event.
        if (SpUtils.getBoolean2(AppConstants.DAY_SIGN_NOTICE_KEY, false)) {
            swSign.setChecked(true);
            PermissionUtils.requestPermissions(getActivity(), new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    SpUtils.putBoolean(AppConstants.DAY_SIGN_NOTICE_KEY, true);
                    // Here the time is two days plus 10 000 ms ahead; with now = T it is T + 172
                    // 800 000 + 10 000 ms.
                    CalendarReminderUtils.addCalendarEvent(getActivity(),
                            "闲看签到提醒", "签到领金币",
                            System.currentTimeMillis() + 2 * DateUtils.DAY_IN_MILLIS + 10000, 2);
                }

                @Override
                public void onDenied() {

                }
            }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);

        } else {
            swSign.setChecked(false);
        }
        //请求广告位

        presenter.areaLaunch("areaUserCenterTop", ADBean.class, 87003);


    }

    @Override
    public void onDestroy() {
        // Unbinds only when an update bind was made, and clears the flag so it does not happen
        // twice.
        if (downloading) {
            getActivity().unbindService(downloadConnection);
            downloading = false;
        }
        super.onDestroy();
    }
}
