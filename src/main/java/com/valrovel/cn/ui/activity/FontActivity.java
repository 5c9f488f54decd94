/*
 * Lets the user pick a reading font from a list the server supplies, downloading font files when
 * needed and previewing the chosen face. On start it sends the config request with code 87001.
 * Each font is marked present or missing by checking for its file in the font folder under the
 * download directory, and a system-font entry with id -1 is put first in the list. Tapping a
 * present font saves its name and path to preferences, posts a ChangeFontEvent on the EventBus and
 * applies the face to both preview texts. Tapping a missing font downloads it behind a progress
 * dialog, and tapping the system entry resets everything to the default face.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.FontAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.ChangeFontEvent;
import com.valrovel.cn.bean.ConfigBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.read.util.DownLoadUtils;
import com.valrovel.cn.widget.UpdateProgressDialog;
import com.valrovel.myokhttp.HttpResponse;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class FontActivity extends BaseTitleActivity {


    /**
     * These fields are filled by FontActivity_ViewBinding from the views with these ids, and its
     * unbind sets them back to null.
     */
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_ex)
    TextView tvEx;
    @BindView(R.id.tv_name)
    TextView tvName;

    public static void open(Activity context) {
        Intent intent = new Intent(context, FontActivity.class);
        context.startActivity(intent);
    }

    private MyPresenter presenter;

    @Override
    protected void initBodyView(View v) {

        // The presenter hands each response to onRequestDataSuccess along with the request code
        // passed here, so the 87001 below must match the case there.
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets rows only from the 87001 response, which also sets
        // config; so by the time any item is clicked, config is already set.
        adapter = new FontAdapter();
        rv.setAdapter(adapter);
        presenter.queryConfig(ConfigBean.class, 87001);
        // Restores the saved choice in the preview. If the saved name is the system-font name, or
        // the saved path no longer names an existing file, both previews keep their default face
        // and text.
        String name = SpUtils.getString2(AppConstants.FONT_NAME_KEY, "系统字体");
        if (!name.equals("系统字体")) {
            File file = new File(SpUtils.getString2(AppConstants.FONT_PATH_KEY, "default"));
            if (file.exists()) {
                Typeface face = Typeface.createFromFile(file.getAbsolutePath());
                tvEx.setTypeface(face);
                tvName.setTypeface(face);
                tvName.setText(SpUtils.getString2(AppConstants.FONT_NAME_KEY, "default") + "-字体预览");
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // id -1 is the built-in system font entry
                if (((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getId() != -1) {
                    // A present font is applied at once. The path saved here must be built the
                    // same way as the existence check in onRequestDataSuccess, or a downloaded
                    // font would look missing.
                    if (((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).isExist()) {
                        SpUtils.putString(AppConstants.FONT_NAME_KEY, ((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getName());
                        // The file name is the last "/"-separated part of the URL. For example, a
                        // URL ending in "/fonts/kai.ttf" gives download/font/kai.ttf under the
                        // files directory.
                        File file = new File(FileUtils2.getFilesFile("download"), "font/" + ((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getUrl().split("/")[((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getUrl().split("/").length - 1]);
                        SpUtils.putString(AppConstants.FONT_PATH_KEY, file.getAbsolutePath());
                        ChangeFontEvent event = new ChangeFontEvent();
                        // The event carries that same file name, not the display name, together
                        // with the absolute path.
                        event.setName(((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getUrl().split("/")[((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getUrl().split("/").length - 1]);
                        event.setPath(file.getAbsolutePath());
                        EventBus.getDefault().post(event);
                        Typeface face = Typeface.createFromFile(file.getAbsolutePath());
                        tvEx.setTypeface(face);
                        tvName.setTypeface(face);
                        tvName.setText(((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getName() + "-字体预览");
                    } else {
                        // A missing font is only downloaded here; nothing is saved or posted. The
                        // user has to tap the entry again after the download to apply it.
                        DownLoadUtils utils = new DownLoadUtils(new DownLoadUtils.DownloadFontListener() {
                            @Override
                            public void onFinish() {
                                // The finish, progress and error callbacks post their UI work to
                                // the main thread with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        showSuccessful();
                                        ((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).setExist(true);
                                        FontActivity.this.adapter.notifyDataSetChanged();
                                        ToastUtils2.showShort("字体下载成功");
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Progress can be reported before onStart has created the
                                        // dialog; the null check skips those updates.
                                        if (progressDialog != null) {
                                            progressDialog.setProgress(progress);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onError() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        showSuccessful();
                                        ToastUtils2.showShort("字体下载失败");
                                    }
                                });
                            }

                            @Override
                            public void onStart() {
                                // The dialog cannot be closed by tapping outside it, so it stays
                                // up until onFinish or onError dismisses it.
                                progressDialog = new UpdateProgressDialog(FontActivity.this).setCanceledOnTouchOut(false);
                                progressDialog.setContent("正在下载，请耐心等候");
                            }
                        });
                        // Starts the download from the item's URL and passes its display name; the
                        // listener above drives the dialog and the toasts.
                        utils.downloadFont(((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getUrl(), ((ConfigBean.DataBean.FontListBean) FontActivity.this.adapter.getItem(position)).getName());
                    }
                } else {
                    // The system entry sets both previews back to Typeface.DEFAULT and posts an
                    // event with no name or path. It then stores the system-font name and the
                    // "default" path, which the restore step in initBodyView treats as no custom
                    // font.
                    tvEx.setTypeface(Typeface.DEFAULT);
                    tvName.setTypeface(Typeface.DEFAULT);

                    ChangeFontEvent event = new ChangeFontEvent();
                    EventBus.getDefault().post(event);
                    SpUtils.putString(AppConstants.FONT_NAME_KEY, "系统字体");
                    SpUtils.putString(AppConstants.FONT_PATH_KEY, "default");
                    tvName.setText("系统字体" + "-字体预览");
                }


                // This runs after every branch, so all rows are redrawn from the config list,
                // which still holds the system entry at index 0.
                FontActivity.this.adapter.setNewData(config.getData().getFontList());

            }
        });
    }

    private UpdateProgressDialog progressDialog;
    private FontAdapter adapter;

    private ConfigBean config;

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        switch (requestCode) {
            case 87001:
                if (response.success) {
                    // Kept in a field so the click handler can reuse the same list later.
                    config = (ConfigBean) response.result;
                    for (ConfigBean.DataBean.FontListBean bean : config.getData().getFontList()) {
                        // The flag reflects the disk only when this response arrives. After that,
                        // only a finished download sets it to true again.
                        boolean exist = new File(FileUtils2.getFilesFile("download"), "font/" + bean.getUrl().split("/")[bean.getUrl().split("/").length - 1]).exists();
                        bean.setExist(exist);
                    }
                    // prepend the system font entry
                    ConfigBean.DataBean.FontListBean fontListBean = new ConfigBean.DataBean.FontListBean();
                    // The click handler checks for id -1 to take the reset branch, so this entry
                    // never reaches the download path.
                    fontListBean.setExist(true);
                    fontListBean.setId(-1);
                    fontListBean.setSizeStr("");
                    fontListBean.setName("系统字体");
                    // Inserting into the config's own list means the list passed to the adapter in
                    // the click handler also starts with this entry.
                    config.getData().getFontList().add(0, fontListBean);
                    adapter.setNewData(config.getData().getFontList());

                }
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_font;
    }

    @Override
    protected String getTitleName() {
        return "字体设置";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the base class's showSuccessful on every resume; the download callbacks also call
        // it when they end.
        showSuccessful();
    }
}
