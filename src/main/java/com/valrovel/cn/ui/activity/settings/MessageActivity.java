/*
 * Message hub screen: four rows open the comment, like, other and system message screens. Each
 * time the screen resumes, it asks the presenter for unread counts under code 87001. The reply
 * updates the four badges, showing each nonzero count and hiding each zero one. The presenter made
 * in initBodyView must exist before onResume issues that request.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.UnreadMessageBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

/**
 * @description: 我的消息
 **/
public class MessageActivity extends BaseTitleActivity {
    @BindView(R.id.cl_comment)
    ConstraintLayout clComment;
    @BindView(R.id.cl_like)
    ConstraintLayout clLike;
    @BindView(R.id.cl_other)
    ConstraintLayout clOther;
    @BindView(R.id.cl_system)
    ConstraintLayout clSystem;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_system_num)
    TextView tvSystemNum;
    @BindView(R.id.tv_other_num)
    TextView tvOtherNum;

    private MyPresenter presenter;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);
        bindClickListeners();
    }

    private void bindClickListeners() {
        clComment.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The comment and like rows open the same UnreadActivity, distinguished by the
                // title string and the values 0 and 1 passed here.
                UnreadActivity.open(MessageActivity.this, "评论", 0);
            }
        });
        clLike.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                UnreadActivity.open(MessageActivity.this, "赞", 1);
            }
        });
        clOther.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                OtherMessageActivity.open(MessageActivity.this);
            }
        });
        clSystem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                SystemMessageActivity.open(MessageActivity.this);
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int reqCode, HttpResponse response) throws Exception {
        // The base class handles the response first; only code 87001 is acted on here.
        super.onRequestDataSuccess(reqCode, response);
        switch (reqCode) {
            case 87001:
                // A failed reply leaves the badges as they were from the previous resume.
                if (response.success) {
                    UnreadMessageBean bean = (UnreadMessageBean) response.result;
                    // Each badge is set and shown only for a nonzero count. A null data object or
                    // a zero count hides it.
                    if (bean.getData() != null && bean.getData().getCommentNum() != 0) {
                        // The count is concatenated with "" so setText gets a string; a bare int
                        // would be read as a string resource id.
                        tvCommentNum.setText("" + bean.getData().getCommentNum());
                        tvCommentNum.setVisibility(View.VISIBLE);
                    } else {
                        tvCommentNum.setVisibility(View.GONE);
                    }

                    if (bean.getData() != null && bean.getData().getLikesNum() != 0) {
                        tvLikeNum.setText("" + bean.getData().getLikesNum());
                        tvLikeNum.setVisibility(View.VISIBLE);
                    } else {
                        tvLikeNum.setVisibility(View.GONE);
                    }

                    if (bean.getData() != null && bean.getData().getSystemNum() != 0) {
                        tvSystemNum.setText("" + bean.getData().getSystemNum());
                        tvSystemNum.setVisibility(View.VISIBLE);
                    } else {
                        tvSystemNum.setVisibility(View.GONE);
                    }

                    if (bean.getData() != null && bean.getData().getOtherNum() != 0) {
                        tvOtherNum.setText("" + bean.getData().getOtherNum());
                        tvOtherNum.setVisibility(View.VISIBLE);
                    } else {
                        tvOtherNum.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // The counts are re-requested on every return to the foreground, so badges update after
        // the user comes back from a message screen. This relies on presenter already being set by
        // initBodyView.
        super.onResume();
        presenter.unreadMessage(UnreadMessageBean.class, 87001);
    }

    /**
     * Body layout inflated by the base class; it must hold the four rows and four badge views that
     * are bound.
     */
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected String getTitleName() {
        return "我的消息";
    }
}
