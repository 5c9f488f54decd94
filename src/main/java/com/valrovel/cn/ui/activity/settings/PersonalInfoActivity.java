/*
 * Lets the user view and change their nickname and avatar. The starting values arrive as intent
 * extras and are shown in initBodyView, which also subscribes the activity to EventBus until
 * onDestroy. A nickname change comes back as a ChangeNameEvent and is sent through the presenter
 * under tag 87001; the success reply updates the label. An avatar change runs through the camera
 * permission, the photo dialog, the storage permission, the picture selector (request code 10001),
 * Luban compression in onActivityResult and a blocking multipart upload on a worker thread, whose
 * result is shown back on the UI thread.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.PermissionUtils;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.ChangeNameEvent;
import com.valrovel.cn.bean.UpdateInfoBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.GlideEngine;
import com.valrovel.cn.util.UserManager;
import com.valrovel.cn.widget.AddPhotoDialog;
import com.valrovel.myokhttp.HttpResponse;
import com.yanzhenjie.permission.runtime.Permission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @packageName com.valrovel.cn.ui.activity.settings
 * @describe 设置的个人资料页面
 */

public class PersonalInfoActivity extends BaseTitleActivity {

    @BindView(R.id.cl_nickname)
    ConstraintLayout clNickName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    private MyPresenter presenter;
    /**
     * The initial nickname and avatar URL read from the intent; they are used only once, to fill
     * the views.
     */
    private String nickname;
    private String avatarUrl;
    /**
     * The last file produced by compression, set just before the upload starts.
     */
    private File compressedFile;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected String getTitleName() {
        return "个人资料编辑";
    }

    /**
     * Both dialog choices check the storage permission group, then hand a selector model to
     * configPictureSelection with request code 10001, which onActivityResult matches. A denied
     * permission does nothing.
     */
    private void showAddPhotoDialog() {
        AddPhotoDialog addPhotoDialog = new AddPhotoDialog(this);
        addPhotoDialog.setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
            @Override
            public void clickCamera() {
                PermissionUtils.requestPermissions(PersonalInfoActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        PictureSelectionModel cameraModel = PictureSelector.create(PersonalInfoActivity.this).openCamera(PictureMimeType.ofImage());
                        configPictureSelection(cameraModel, 10001);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Permission.Group.STORAGE);
            }

            @Override
            public void clickPhoto() {
                PermissionUtils.requestPermissions(PersonalInfoActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The gallery loads thumbnails through Glide and hides its in-grid camera
                        // entry, because the dialog offers the camera as a separate choice.
                        PictureSelectionModel galleryModel = PictureSelector.create(PersonalInfoActivity.this).openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine()).isCamera(false);
                        configPictureSelection(galleryModel, 10001);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Permission.Group.STORAGE);
            }
        });
    }

    /**
     * 配置图片选择器的参数
     *
     * @param model       模型
     * @param requestCode 请求码
     */
    private void configPictureSelection(PictureSelectionModel model, int requestCode) {
        // A minimum and maximum of 1 together with single selection mode mean exactly one image
        // comes back. Cropping and the selector's own compression are off; the image is compressed
        // later with Luban in onActivityResult.
        model.maxSelectNum(1)//单选
                .minSelectNum(1)//单选
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)// 单选模式
                .previewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(480, 480)// glide加载宽高
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(requestCode);//结果回调onActivityResult code
    }

    private void setClickListeners() {
        clNickName.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ChangeNameActivity.open(PersonalInfoActivity.this);
            }
        });
        ivAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The camera permission is asked before the dialog appears, and the storage
                // permission later for each choice, so taking a photo needs both.
                PermissionUtils.requestPermissions(PersonalInfoActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showAddPhotoDialog();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils2.showShort("获取权限失败");
                    }
                }, "android.permission.CAMERA");
            }
        });
    }

    /**
     * Runs on the worker thread started in onActivityResult, because execute blocks until the
     * server answers. It posts the file as a form part named file, with version, platform and
     * token headers.
     */
    private void uploadAvatar(File file) {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .addHeader("version", SpUtils.getString2(AppConstants.VERSION_KEY, ""))
                .addHeader("platform", "android")
                .addHeader("x-token", UserManager.getToken())
                .url(ApiUrls.UPDATE_USER_INFO_URL)
                .post(requestBody)
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            // The body is read as a string and mapped to UpdateInfoBean. A code of 0 counts as
            // success; any other code shows the server's message.
            String result = response.body().string();
            JSONObject jsonObject = JSON.parseObject(result);
            UpdateInfoBean info = jsonObject.toJavaObject(UpdateInfoBean.class);
            if (info.getCode() == 0) {
                // Glide has to load into the view on the UI thread, so loading the new avatar URL
                // from the reply is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(PersonalInfoActivity.this).load(info.getData().getAvatar()).into(ivAvatar);
                    }
                });
                ToastUtils2.showShort("头像修改成功");
            } else {
                ToastUtils2.showShort(info.getMessage());
            }
            // Called for both server codes, after the reply is handled; an IOException skips it.
            showSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils2.showShort("头像修改失败");
        }
    }

    /**
     * The extra keys nickname and avatar must match the keys read back in initBodyView.
     */
    public static void open(Activity activity, String nickName, String avatar) {
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        intent.putExtra("nickname", nickName);
        intent.putExtra("avatar", avatar);
        activity.startActivity(intent);
    }

    @Override
    protected void initBodyView(View view) {
        // Registered here and unregistered in onDestroy, so onChangeNameEvent receives names
        // posted while this screen exists.
        EventBus.getDefault().register(this);
        presenter = new MyPresenter(this);
        nickname = getIntent().getStringExtra("nickname");
        avatarUrl = getIntent().getStringExtra("avatar");
        tvNickname.setText(nickname);
        Glide.with(this).load(avatarUrl).into(ivAvatar);
        setClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 10001 from configPictureSelection is handled;
        // any other result falls through.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            try {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    final String path;
                    // From Android P on, the real path is taken, and before P the plain path.
                    // Either way only the first item is used, which is the single image the
                    // selector allows.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        path = selectList.get(0).getRealPath();
                    } else {
                        path = selectList.get(0).getPath();
                    }
                    // Luban skips files under 100 KB and writes its results into the app cache
                    // directory. onStart shows loading, and both onSuccess and onError call
                    // showSuccessful.
                    Luban.with(this)
                            .load(path)
                            .ignoreBy(100)
                            .setTargetDir(getCacheDir().getPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    showSuccessful();
                                    compressedFile = file;
                                    // The upload moves to a new thread because uploadAvatar makes
                                    // a blocking network call.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            uploadAvatar(file);
                                        }
                                    }.start();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showSuccessful();
                                    ToastUtils2.showShort("头像修改失败");
                                }

                                @Override
                                public void onStart() {
                                    showLoading();
                                }
                            }).launch();
                }
            } catch (Exception e) {
                // Any exception while reading the selection or starting compression is only
                // printed, so the screen stays unchanged.
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onChangeNameEvent(ChangeNameEvent event) {
        // The nickname from the change screen is sent under tag 87001, the same tag that
        // onRequestDataSuccess checks.
        presenter.updateNickname(event.getName(), UpdateInfoBean.class, 87001);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestDataSuccess(int method_id, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(method_id, response);
        if (method_id == 87001) {
            // The label shows the nickname returned by the server rather than the one the event
            // carried.
            if (response.success) {
                UpdateInfoBean info = (UpdateInfoBean) response.result;
                tvNickname.setText(info.getData().getNickname());
                ToastUtils2.showShort("修改成功");
            }
        }
    }
}
