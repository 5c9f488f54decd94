/*
 * Lets the reader pick one or more error types for a chapter and submit them with a remark and
 * contact text. initView reads the book and chapter ids from the intent, asks MyPresenter for the
 * config with request code 87002 and shows loading. The success callback stores the error list and
 * posts a message; the handler then hides the loading view and fills the five fixed rows. Row
 * clicks toggle titles in selectedTitles. The report button sends them through NovelPresenter with
 * request code 87001, and a successful reply closes the screen.
 */
package com.valrovel.cn.read.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.CommonResponseBean;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.presenter.NovelPresenter;
import com.valrovel.cn.read.model.ReportBean;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.myokhttp.HttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ErrorActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ErrorActivityClass";
    public static final String BOOK_ID = "BOOK_ID";
    public static final String CAPTURE_ID = "CAPTURE_ID";
    private MyPresenter presenter;
    private int captureId;
    private EditText remarkInput;
    private EditText contactInput;
    private NovelPresenter novelPresenter;
    private TextView reportButton;
    private int bookId;
    private AppBarLayout appBar;
    private Toolbar toolbar;
    private String reportTag;
    /**
     * Created without a Looper, so it binds to the thread that builds the activity and
     * handleMessage runs there; the request callback only stores data and posts, leaving the view
     * updates to this handler.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG,"handleMessage");
            showSuccessful();
            refreshTitles();
        }
    };
    /**
     * Replaced wholesale by the config response; until then it is empty, so refreshTitles fills
     * nothing and preselects nothing.
     */
    private List<ReportBean.DataBean.ErrorListBean> errorList=new ArrayList<>();
    private List<TextView> titleViews=new ArrayList<>();
    private List<ImageView> selectViews=new ArrayList<>();
    private List<LinearLayout> titleLayouts=new ArrayList<>();
    /**
     * Titles that will be joined into the submitted error field, kept in the order they were
     * selected.
     */
    private List<String> selectedTitles=new ArrayList<>();

    /**
     * Fills at most as many title views as errorList has entries.
     */
    private void refreshTitles(){
        Log.d(TAG,"notifyDataSetChanged");
        for (int i=0;i<Math.min(titleViews.size(), errorList.size());i++){
            TextView textView = titleViews.get(i);
            textView.setText(errorList.get(i).getTitle());
            textView.setTag(errorList.get(i).getTitle());
        }

        // Listeners go on all five row layouts regardless of how many titles arrived; onClick maps
        // each layout id to its row index.
        for (int i=0;i<titleLayouts.size();i++){
            LinearLayout linearLayout = titleLayouts.get(i);
            linearLayout.setOnClickListener(this);
        }
        // The first title starts selected, so a report can be sent without any tap; with titles A
        // and B, selectedTitles becomes [A] and row 1's indicator shows as selected.
        if (!errorList.isEmpty()) {
            selectViews.get(0).setSelected(true);
            selectedTitles.add(errorList.get(0).getTitle());
        }
    }

    /**
     * Flips the indicator at index and mirrors the change in selectedTitles, using the title
     * stored as that row's tag. The indicator's previous state decides whether to add or remove.
     * Example: row 2 unselected with tag B adds B, and a second tap removes it.
     */
    private void toggleSelection(int index) {
        ImageView selectView=selectViews.get(index);
        boolean selected = selectView.isSelected();
        selectView.setSelected(!selected);
        String tag = (String) titleViews.get(index).getTag();
        if (selected){
            selectedTitles.remove(tag);
        }else {
            selectedTitles.add(tag);
        }

    }

    /**
     * Starts this screen with the book and chapter ids as int extras under BOOK_ID and CAPTURE_ID.
     */
    public static void open(Context context,int bookId,int captureId){
        Intent intent=new Intent(context,ErrorActivity.class);
        intent.putExtra(BOOK_ID,bookId);
        intent.putExtra(CAPTURE_ID,captureId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Missing extras fall back to 0.
        bookId = getIntent().getIntExtra(BOOK_ID, 0);
        captureId=getIntent().getIntExtra(CAPTURE_ID,0);

        presenter=new MyPresenter(this);
        // The reply arrives in onRequestDataSuccess under the same code 87002.
        presenter.queryConfig(ReportBean.class, 87002);
        showLoading();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("章节错误");
        appBar = (AppBarLayout) findViewById(R.id.appbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorActivity.this.finish();
            }
        });
        reportButton = findViewById(R.id.tv_report);
        reportButton.setOnClickListener(this);
        novelPresenter=new NovelPresenter(this);

        // The three lists are filled in the same row order, so index i in each refers to the same
        // row, which toggleSelection and refreshTitles rely on.
        titleLayouts.add((LinearLayout) findViewById(R.id.ll_title1));
        titleLayouts.add((LinearLayout) findViewById(R.id.ll_title2));
        titleLayouts.add((LinearLayout) findViewById(R.id.ll_title3));
        titleLayouts.add((LinearLayout) findViewById(R.id.ll_title4));
        titleLayouts.add((LinearLayout) findViewById(R.id.ll_title5));

        titleViews.add((TextView) findViewById(R.id.tv_title1));
        titleViews.add((TextView) findViewById(R.id.tv_title2));
        titleViews.add((TextView) findViewById(R.id.tv_title3));
        titleViews.add((TextView) findViewById(R.id.tv_title4));
        titleViews.add((TextView) findViewById(R.id.tv_title5));

        selectViews.add((ImageView) findViewById(R.id.iv_select1));
        selectViews.add((ImageView) findViewById(R.id.iv_select2));
        selectViews.add((ImageView) findViewById(R.id.iv_select3));
        selectViews.add((ImageView) findViewById(R.id.iv_select4));
        selectViews.add((ImageView) findViewById(R.id.iv_select5));

        TextView captureView = (TextView) findViewById(R.id.tv_capture);
        // The chapter heading shown here is looked up by chapter id in the map ReadUtils returns
        // for this book.
        Map<Integer, String> captures = ReadUtils.getCaptures(this, bookId);
        String title = captures.get(captureId);
        captureView.setText(title);

        remarkInput = (EditText) findViewById(R.id.edittext_remark);
        contactInput = (EditText) findViewById(R.id.edittext_contact);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_report:
                if (selectedTitles.size() == 0) {
                    ToastUtils.s(this, "请先选择错误类型");
                    return;
                }
                // Each title is followed by a comma, so [A, B] becomes "A,B," with a trailing
                // comma.
                StringBuilder stringBuilder = new StringBuilder();
                for (String equipment : selectedTitles) {

                    stringBuilder.append(equipment);
                    stringBuilder.append(",");
                }

                // The chapter id goes as a string; the book id is not part of this request.
                novelPresenter.error(CommonResponseBean.class, 87001, captureId + "", stringBuilder.toString(), remarkInput.getText().toString(), contactInput.getText().toString());
                break;
            case R.id.ll_title1:
                toggleSelection(0);
                break;
            case R.id.ll_title2:
                toggleSelection(1);
                break;
            case R.id.ll_title3:
                toggleSelection(2);
                break;
            case R.id.ll_title4:
                toggleSelection(3);
                break;
            case R.id.ll_title5:
                toggleSelection(4);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        Log.d(TAG, "onRequestDataSuccess" + requestCode);
        Log.d(TAG, "publicBean = " + response.data);
        switch (requestCode) {
            case 87002:
                // An unsuccessful config reply posts nothing, so the handler never runs for it.
                if (response.success){
                    ReportBean reportBean = (ReportBean) response.result;
                    errorList = reportBean.getData().getErrorList();
                    Log.d(TAG, "reportList = " + errorList.size());
                    handler.sendEmptyMessage(1);
                }
                break;
            // The screen closes only when the submit response reports success.
            case 87001:
                if (response.success) {
                    ToastUtils.s(this,"提交报错成功");
                    this.finish();
                } else {
                    ToastUtils.s(this,"提交报错失败");
                }
                break;
            default:
                break;
        }
    }

}
