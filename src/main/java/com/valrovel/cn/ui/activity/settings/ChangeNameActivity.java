/*
 * Lets the user type a new nickname and passes it on through EventBus. Tapping commit posts a
 * ChangeNameEvent with the trimmed text on the default bus, then closes the screen. This screen
 * sends no request itself; only subscribers to ChangeNameEvent receive the name.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.ChangeNameEvent;

import org.greenrobot.eventbus.EventBus;

public class ChangeNameActivity extends BaseTitleActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    public static void open(Activity activity){
        activity.startActivity(new Intent(activity,ChangeNameActivity.class));
    }

    @Override
    protected void initBodyView(View view) {
        tvCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ChangeNameEvent changeNameEvent=new ChangeNameEvent();
                // The text is trimmed but not checked, so blank input is posted as an empty name.
                changeNameEvent.setName(et.getText().toString().trim());
                EventBus.getDefault().post(changeNameEvent);
                // finish comes after the post, so the event has been sent before the screen
                // closes.
                finish();
            }
        });
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_change_name;
    }

    @Override
    protected String getTitleName() {
        return "修改昵称";
    }
}
