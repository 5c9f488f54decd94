/*
 * Shows the settings page: cache size and a clear action, an about link, account cancellation and
 * logout. initBodyView attaches the click listeners, fills in the cache size, and shows the logout
 * and cancellation rows only for a logged-in user. Logout goes through a confirm dialog. Its right
 * button logs the user out, posts a LoginStateChangeEvent on the default EventBus, sends the saved
 * device token to the server and closes the page.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.LoginStateChangeEvent;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.FileUtils;
import com.valrovel.cn.util.UserManager;
import com.valrovel.cn.widget.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseTitleActivity {

    @BindView(R.id.cl_about)
    ConstraintLayout clAbout;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.cl_cache)
    ConstraintLayout clCache;
    @BindView(R.id.sw)
    Switch sw;
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @BindView(R.id.cl_cancellation)
    ConstraintLayout clCancellation;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }

    @Override
    protected void initBodyView(View mContentView) {
        setClickListeners();
        // Reading the cache size can throw; the error is only printed, and the label keeps its
        // layout text.
        try {
            tvCacheSize.setText(FileUtils.getInstance(this).getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Login state is read only once here, so these rows don't change while the page stays
        // open.
        tvLogout.setVisibility(UserManager.isUserLogin() ? View.VISIBLE : View.GONE);
        clCancellation.setVisibility(UserManager.isUserLogin() ? View.VISIBLE : View.GONE);

    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    private void setClickListeners() {
        clCache.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                //执行清理缓存操作
                FileUtils.getInstance(SettingActivity.this).clearAllCache();
                // The label is set to "0" directly rather than measured again after clearing.
                tvCacheSize.setText("0");
            }
        });
        clAbout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AboutActivity.open(SettingActivity.this);
            }
        });


        // A plain lambda, so repeat taps are not filtered the way the NoDoubleClickListener rows
        // are.
        clCancellation.setOnClickListener(v -> {
            startActivity(new Intent(v.getContext(), CancellationActivity.class));
        });

        tvLogout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new CommonDialog(SettingActivity.this).setTitle("提示").setContent("你确定要退出登录吗？").setLeftText("取消").setRightText("确定").setOnClickItemListener(new CommonDialog.ClickItemListener() {
                    @Override
                    public void clickRight() {
                        UserManager.userLogout();
                        // Posted after logout, so subscribers see the logged-out state.
                        EventBus.getDefault().post(new LoginStateChangeEvent());
                        MyPresenter presenter = new MyPresenter(null);
                        // An empty string is sent when no device token has been saved.
                        String deviceToken = SpUtils.getString2(AppConstants.DEVICE_TOKEN_KEY, "");
                        presenter.updateDeviceToken(deviceToken, String.class, 87001);
                        finish();

                    }

                    @Override
                    public void clickLeft() {

                    }
                });
            }
        });
    }
}
