package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrovel.cn.R;
import com.valrovel.cn.adapter.UnreadListAdapter;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.bean.UnreadMessageListBean;
import com.valrovel.cn.databinding.ActivityUnreadMessageBinding;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

/**
 * @describe 未读的评论（type 0）或点赞（type 1）消息，列出后全部标为已读
 */
public class UnreadActivity extends BaseTitleActivity {

    private ActivityUnreadMessageBinding binding;
    private MyPresenter presenter;
    private UnreadListAdapter adapter;
    private int type;

    public static void open(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, UnreadActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_unread_message;
    }

    @Override
    protected String getTitleName() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initBodyView(View view) {
        binding = ActivityUnreadMessageBinding.bind(view);
        presenter = new MyPresenter(this);
        type = getIntent().getIntExtra("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnreadListAdapter();
        binding.rv.setAdapter(adapter);
        if (type == 0) {
            presenter.unreadCommentList(UnreadMessageListBean.class, 87001);
        } else {
            presenter.unreadLikeList(UnreadMessageListBean.class, 87001);
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        if (requestCode == 87001) {
            if (response.success) {
                UnreadMessageListBean bean = (UnreadMessageListBean) response.result;
                adapter.setNewData(bean.getData().getList());
                if (type == 0) {
                    presenter.allReadCommentList(CommonResponseBean.class, 87002);
                } else {
                    presenter.allReadLikeList(CommonResponseBean.class, 87002);
                }
            }
        }
    }
}
