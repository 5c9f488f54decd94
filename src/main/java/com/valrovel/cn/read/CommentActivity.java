/*
 * Shows the comments on one chapter of a book and lets the user post a comment, reply to a comment
 * or toggle a like. initView reads the book and chapter ids from the intent and asks the presenter
 * for the list. Each server answer returns to onRequestDataSuccess, keyed by the sign number sent
 * with the request: 87002 list, 87001 comment, 87003 reply, 87004 unlike, 87005 like. The list
 * answer refills commentList, which the adapter shares, and a main-looper handler then redraws it.
 * Tapping reply on a row switches to reply mode, so the next send goes to that comment instead of
 * the chapter.
 */
package com.valrovel.cn.read;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.Comment;
import com.valrovel.cn.read.model.CommentBean;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.view.ScrollLinearLayoutManager;
import com.valrovel.myokhttp.HttpResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：评论列表页
 */

public class CommentActivity extends BaseTitleActivity implements View.OnClickListener {

    private RecyclerView commentRecyclerView;
    public static final String TAG = "CommentActivityClass";
    private CommentAdapter commentAdapter;
    /**
     * The adapter holds this same list object, so the clear and addAll in onRequestDataSuccess are
     * what the RecyclerView shows once it is notified.
     */
    private ArrayList<CommentBean.DataBean.ListBean> commentList = new ArrayList();
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView sendImageView;
    private EditText commentEditText;
    /**
     * Set to true by a row's reply tap and reset only by a reply (87003) answer; it decides which
     * presenter call the send button makes.
     */
    private boolean isReply;
    /**
     * Comment id, held as a String, taken from the tag of the tapped reply view; used only when
     * isReply is true.
     */
    private String replyCommentId;
    private NovelPresenter presenter;
    /**
     * Read from the intent extras in initView and default to 0 when an extra is missing; captureId
     * is sent both when listing and when posting.
     */
    private int bookId, captureId;
    public static final String BOOK_ID = "BOOK_ID";
    public static final String CAPTURE_ID = "CAPTURE_ID";
    private NovelBean.DataBean novelDetail;

    /**
     * Any message, whatever its what value, ends the loading state and redraws the list, and both
     * happen on the main thread whichever thread sent it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "handleMessage");
            showSuccessful();
            refreshList();
        }
    };

    private void refreshList() {
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_comment;
    }

    /**
     * Starts this activity with the two ids that initView reads back under the BOOK_ID and
     * CAPTURE_ID keys.
     */
    public static void open(Context context, int bookId, int captureId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(BOOK_ID, bookId);
        intent.putExtra(CAPTURE_ID, captureId);
        context.startActivity(intent);
    }


    /**
     * The adapter is built over the still-empty shared list, so the RecyclerView starts blank
     * until the first 87002 answer fills it.
     */
    @Override
    protected void initBodyView(View view) {
        commentAdapter = new CommentAdapter(commentList);
        commentRecyclerView = (RecyclerView) findViewById(R.id.comment_recycle_view);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecyclerView.setAdapter(commentAdapter);
        sendImageView = (ImageView) findViewById(R.id.image_send_comment);
        sendImageView.setOnClickListener(this);
        commentEditText = (EditText) findViewById(R.id.edit_text_comment);
    }

    /**
     * Requests the first list before showing the loading state, and the handler later clears that
     * state with showSuccessful.
     */
    @Override
    protected void initView() {

        bookId = getIntent().getIntExtra(BOOK_ID, 0);
        captureId = getIntent().getIntExtra(CAPTURE_ID, 0);
        presenter = new NovelPresenter(this);
        // Sign 87002 routes the answer to the list case of onRequestDataSuccess, which is also
        // where a successful post triggers a refetch.
        presenter.getCommentList(CommentBean.class, 87002, bookId, captureId, 1, 10);
        novelDetail = ReadUtils.getDetail(this, bookId);
        showLoading();
        super.initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_send_comment:
                String comment = commentEditText.getText().toString();
                Log.d(TAG, "isReply = " + isReply);
                Log.d(TAG, "commentId = " + replyCommentId);
                // Empty input only shows a toast, in both modes, and nothing is sent.
                if (TextUtils.isEmpty(comment)) {
                    if (isReply) {
                        ToastUtils.s(this, "");
                    } else {
                        ToastUtils.s(this, "");
                    }
                } else {
                    // A new comment is posted against captureId. A reply goes to the comment whose
                    // id the last reply tap stored.
                    if (!isReply) {
                        presenter.comment(Comment.class, 87001, captureId + "", comment);
                    } else {
                        presenter.replyComment(null, 87003, replyCommentId, comment);
                    }
                }
                break;
        }
    }


    /**
     * Binds one row per top-level comment, reading straight from the list it was given, with no
     * copy of its own.
     */
    private class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {
        private List<CommentBean.DataBean.ListBean> comments;

        public CommentAdapter(List<CommentBean.DataBean.ListBean> comments) {
            this.comments = comments;
        }

        @Override
        public void onBindViewHolder(CommentViewHolder holder, int position) {
            holder.bind(comments.get(position));
        }

        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CommentActivity.this).inflate(R.layout.item_comments, parent, false);
            return new CommentViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }

    /**
     * One comment row. It owns its own nested RecyclerView of replies and sends the reply and like
     * taps on this row to its onClick.
     */
    private class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RecyclerView replyRecyclerView;
        private final ImageView likeIconView;
        private TextView nameView;
        private TextView contentView;
        private TextView timeView;
        private LinearLayout replyLayout;
        private LinearLayout likeLayout;
        private final CircleImageView avatarView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            replyLayout = (LinearLayout) itemView.findViewById(R.id.tv_reply);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.tv_zan);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_head);
            likeIconView = (ImageView) itemView.findViewById(R.id.iv_zan);
            replyRecyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            replyLayout.setOnClickListener(this);
            likeLayout.setOnClickListener(this);
        }

        public void bind(CommentBean.DataBean.ListBean comment) {
            nameView.setText(comment.getUser().getNickname());
            Glide.with(CommentActivity.this).load(comment.getUser().getAvatar()).into(avatarView);
            contentView.setText(comment.getContent());
            Log.d(TAG, "getCreatedAt = " + comment.getCreatedAt());
            // createdAt holds seconds. Casting to long before multiplying avoids int overflow:
            // 3,000,000 seconds × 1000 is 3,000,000,000 ms, which is above the int maximum of
            // 2,147,483,647.
            long time = ((long) comment.getCreatedAt()) * 1000;
            Log.d(TAG, "time = " + time);
            Date date = new Date(time);
            // The time is formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
            timeView.setText(sdf.format(date));
            // The comment id is stored as a String tag so onClick can read it back with a String
            // cast without knowing the row's position.
            replyLayout.setTag(comment.getCommentId() + "");
            likeLayout.setTag(comment.getCommentId() + "");
            // The like icon's selected state mirrors isLikes == 1 from the server. onClick reads
            // that state to decide between like and unlike.
            likeIconView.setSelected(comment.getIsLikes() == 1);
            // Holders are recycled across comments, so a new reply adapter and layout manager are
            // attached on each bind. Otherwise a recycled row would keep the previous comment's
            // replies.
            ReplyAdapter replyAdapter = new ReplyAdapter(comment.getReplyList());
            replyRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(CommentActivity.this,LinearLayoutManager.VERTICAL,false));
            replyRecyclerView.setAdapter(replyAdapter);
        }

        /**
         * The reply tap focuses the input and forces the soft keyboard open, then enters reply
         * mode for this row's comment. The like tap flips the icon at once and then sends the
         * matching request.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_reply:
                    commentEditText.setFocusable(true);
                    commentEditText.setFocusableInTouchMode(true);
                    commentEditText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                    // Reply mode stays on until a reply answer arrives, so a later plain send
                    // still goes to this comment.
                    isReply = true;
                    replyCommentId = (String) v.getTag();
                    break;
                case R.id.tv_zan:
                    // The state before the flip decides the request. An icon that was selected
                    // sends unlike (87004), otherwise like (87005). The icon has already changed
                    // before the server answers.
                    boolean isSelected = likeIconView.isSelected();
                    likeIconView.setSelected(!isSelected);
                    String commentId = (String) v.getTag();
                    if (isSelected) {
                        presenter.unlikes(null, 87004, commentId);
                    } else {
                        presenter.likes(null, 87005, commentId);
                    }
                    break;
            }
        }
    }


    /**
     * Lists the replies of one comment inside its row, reading from the reply list of that
     * comment's bean.
     */
    private class ReplyAdapter extends RecyclerView.Adapter<ReplyViewHolder> {

        private List<CommentBean.DataBean.ListBean.ReplyListBean> replies;

        public ReplyAdapter(List<CommentBean.DataBean.ListBean.ReplyListBean> replies) {
            this.replies = replies;
        }


        @Override
        public void onBindViewHolder(ReplyViewHolder holder, int position) {
            holder.bind(replies.get(position));
        }

        @Override
        public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(CommentActivity.this).inflate(R.layout.item_comments_reply, parent, false);
            return new ReplyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return replies.size();
        }
    }

    /**
     * One reply row showing the replier's name and avatar, the replied-to user before the text,
     * and the time.
     */
    private class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CircleImageView avatarView;
        private TextView nameView;
        private TextView contentView;
        private TextView timeView;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_head);
        }

        public void bind(CommentBean.DataBean.ListBean.ReplyListBean replyListBean) {
            nameView.setText(replyListBean.getUser().getNickname());
            Glide.with(CommentActivity.this).load(replyListBean.getUser().getAvatar()).into(avatarView);
            // The replied-to user and a colon come before the reply text, so for user "ab" and
            // text "hi" the row reads "ab:hi".
            String content = "" + replyListBean.getReplyUser() + ":" + replyListBean.getContent();
            String replyName = "" + replyListBean.getReplyUser();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 2, replyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
            Log.d(TAG, "getCreatedAt = " + replyListBean.getCreatedAt());
            // Same seconds-to-milliseconds conversion as in CommentViewHolder.bind, with the long
            // cast done before the multiply.
            long time = ((long) replyListBean.getCreatedAt()) * 1000;
            Log.d(TAG, "time = " + time);
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
            timeView.setText(sdf.format(date));

        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The sign passed with each presenter request picks the case here. Signs with no case are
     * ignored after the base class handles them.
     */
    @Override
    public void onRequestDataSuccess(int sign, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(sign, response);
        Log.d(TAG, "onRequestDataSuccess" + sign);
        Log.d(TAG, "publicBean.success = " + response.success);
        Log.d(TAG, "publicBean.data = " + response.data);
        switch (sign) {
            case 87002:
                if (response.success) {
                    CommentBean commentBean = (CommentBean) response.result;
                    commentList.clear();
                    commentList.addAll(commentBean.getData().getList());
                    // Redrawing is handed to the main-looper handler, so the adapter is notified
                    // on the main thread whichever thread delivered this callback.
                    handler.sendEmptyMessage(1);
                }
                break;
            case 87001:
                if (response.success) {
                    ToastUtils.s(this, "");
                    // The input is cleared on the UI thread, because this callback may arrive on
                    // another thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            commentEditText.setText("");
                        }
                    });
                    // A successful post refetches the list so that the new comment appears. The
                    // answer comes back through the 87002 case.
                    presenter.getCommentList(CommentBean.class, 87002, bookId, captureId, 1, 10);
                }
                break;
            // Unlike the two cases above, this one does not check response.success. Any reply
            // answer leaves reply mode and empties and unfocuses the input, and the list is not
            // refetched.
            case 87003:
                ToastUtils.s(this, "");
                isReply = false;
                commentEditText.setText("");
                commentEditText.clearFocus();
                break;
            // Like and unlike answers only show a toast, because the row's icon was already
            // flipped when it was tapped.
            case 87004:
                ToastUtils.s(this, "");
                break;
            case 87005:
                ToastUtils.s(this, "");
                break;
        }
    }
}
