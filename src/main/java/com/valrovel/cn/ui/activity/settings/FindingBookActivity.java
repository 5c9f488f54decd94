/*
 * Collects a book name and keyword and submits them as a find-book request with code 87001. A
 * successful reply shows a toast and closes the screen. Turning the push switch on opens the
 * system settings page for this app. The two listeners are attached in initBodyView after the
 * presenter exists, so a tap can always reach it.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

/**
 * @description: 我想找书
 **/
public class FindingBookActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.sw_push)
    Switch swPush;

    private MyPresenter presenter;

    public static void open(Activity activity){
        activity.startActivity(new Intent(activity,FindingBookActivity.class));
    }

    @Override
    protected void initBodyView(View view) {
        presenter=new MyPresenter(this);
        bindListeners();

    }

    private void bindListeners(){
        tvCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Fields are checked in order after trimming. With both empty, only the name
                // prompt is shown, and whitespace-only input counts as empty.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtils2.showShort("请输入书名");
                }else if(TextUtils.isEmpty(etKey.getText().toString().trim())){
                    ToastUtils2.showShort("请输入关键字");
                }else{
                    // The same trimmed values that passed the checks are sent; the reply arrives
                    // under 87001.
                    presenter.findBook(etName.getText().toString().trim(),etKey.getText().toString().trim(), CommonResponseBean.class,87001);
                }
            }
        });

        swPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on reacts, by starting the application-details settings screen
                // for this package. Switching off does nothing, and the switch state is not stored
                // here.
                if(isChecked){
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.addCategory("android.intent.category.DEFAULT");
                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(localIntent);
                }
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int reqCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(reqCode, response);
        switch (reqCode){
            case 87001:
                // On failure the screen stays open with the entered text, so the user can submit
                // again.
                if(response.success){
                    ToastUtils2.showShort("操作成功");
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_finding_book;
    }

    @Override
    protected String getTitleName() {
        return "我想找书";
    }
}
