/*
 * Shows a list of messages fetched for the "other" category. initBodyView builds the presenter,
 * the list layout and the adapter, then starts the request tagged 87001. The reply arrives through
 * onRequestDataSuccess, which fills the adapter only when the tag matches and the response reports
 * success. A failed response leaves the list as it was.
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

/**
 * @packageName com.valrovel.cn.ui.activity.settings
 * @describe 其他消息
 */

public class OtherMessageActivity extends BaseTitleActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    private MyPresenter presenter;
    private UnreadListAdapter adapter;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_other_message;
    }

    @Override
    protected String getTitleName() {
        return "其他消息";
    }

    /**
     * Left empty, so the title bar's right-hand text view keeps its default state.
     */
    @Override
    protected void initTitleRight(TextView textView) {

    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, OtherMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnreadListAdapter();
        rv.setAdapter(adapter);
        // The adapter has to be attached before this call, so that the success callback has a list
        // to fill.
        presenter.messageList("other", UnreadMessageListBean.class, 87001);
    }

    @Override
    public void onRequestDataSuccess(int method_id, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(method_id, response);
        if (method_id == 87001) {
            if (response.success) {
                UnreadMessageListBean bean = (UnreadMessageListBean) response.result;
                // setNewData replaces the adapter's contents with the returned list instead of
                // appending to it.
                adapter.setNewData(bean.getData().getList());
            }
        }
    }
}
