/*
 * Lists the system messages. initBodyView sets up a vertical list with an UnreadListAdapter and
 * requests the "system" message list under code 87001. A successful response replaces the
 * adapter's items with the returned list, while a failed one leaves the list empty.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrovel.cn.R;
import com.valrovel.cn.adapter.UnreadListAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.UnreadMessageListBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

public class SystemMessageActivity extends BaseTitleActivity {

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, SystemMessageActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    private MyPresenter presenter;
    private UnreadListAdapter adapter;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_other_message;
    }

    /**
     * The empty body replaces the base setup, so this page adds nothing to the title's right view.
     */
    @Override
    protected void initTitleRight(TextView tvTitleRight) {

    }

    @Override
    protected String getTitleName() {
        return "系统消息";
    }

    @Override
    protected void initBodyView(View mContentView) {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnreadListAdapter();
        rv.setAdapter(adapter);
        presenter.messageList("system", UnreadMessageListBean.class, 87001);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        if (requestCode == 87001) {
            if (result.success) {
                UnreadMessageListBean bean = (UnreadMessageListBean) result.result;
                // Replaces the whole list, and assumes the response's data is non-null.
                adapter.setNewData(bean.getData().getList());
            }
        }
    }
}
