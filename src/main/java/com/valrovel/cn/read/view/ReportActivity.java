/*
 * Lets the reader pick one of four report reasons and submit it. initView requests the config with
 * code 87002 and shows loading. On success the report list is stored and a message is posted to a
 * handler, which hides loading and writes the titles into the four views. Selection is exclusive:
 * selectedReason holds the chosen view's tag or null, and updateReportButton swaps the button
 * background to match. Submitting sends the reason with either the chapter id or the book id
 * through NovelPresenter using code 87001, and a successful reply closes the screen.
 */
package com.valrovel.cn.read.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.valrovel.myokhttp.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ReportActivityClass";
    public static final String BOOK_ID = "BOOK_ID";
    public static final String CAPTURE_ID = "CAPTURE_ID";
    private MyPresenter presenter;
    private int bookId;
    private int captureId;
    private TextView reportButton;
    private NovelPresenter novelPresenter;
    /**
     * Bound to the creating thread's Looper; after the config reply is stored, handleMessage hides
     * loading and fills the titles on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG,"handleMessage");
            showSuccessful();
            refreshTitles();
        }
    };
    private List<ReportBean.DataBean.ReportListBean> reportList=new ArrayList<>();
    private List<TextView> titleViews=new ArrayList<>();
    private Toolbar toolbar;
    private AppBarLayout appBar;
    /**
     * Null means nothing is chosen; the report button refuses to submit in that state.
     */
    private String selectedReason;

    /**
     * Indexes reportList by view position, so it expects at least as many entries as there are
     * title views (four); the title text doubles as the tag that becomes selectedReason.
     */
    private void refreshTitles(){
        Log.d(TAG,"notifyDataSetChanged");
        for (int i=0;i<titleViews.size();i++){
            TextView textView = titleViews.get(i);
            textView.setText(reportList.get(i).getTitle());
            textView.setTag(reportList.get(i).getTitle());
            textView.setOnClickListener(this);
        }
    }

    /**
     * The background only signals state; the click handler checks selectedReason again itself.
     */
    private void updateReportButton() {
        if (selectedReason==null){
            reportButton.setBackground(getResources().getDrawable(R.drawable.bg_report));
        }else {
            reportButton.setBackground(getResources().getDrawable(R.drawable.bg_report_enable));
        }
    }

    public static void open(Context context,int bookId,int captureId){
        Intent intent=new Intent(context,ReportActivity.class);
        intent.putExtra(BOOK_ID,bookId);
        intent.putExtra(CAPTURE_ID,captureId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Missing extras fall back to 0, so the chapter-id branch of the report is taken only when
        // a caller passes -1 as the book id.
        bookId = getIntent().getIntExtra(BOOK_ID, 0);
        captureId=getIntent().getIntExtra(CAPTURE_ID,0);

        presenter=new MyPresenter(this);
        presenter.queryConfig(ReportBean.class,87002);
        showLoading();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("举报");
        appBar = (AppBarLayout) findViewById(R.id.appbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportActivity.this.finish();
            }
        });
        reportButton = (TextView) findViewById(R.id.tv_report);
        reportButton.setOnClickListener(this);
        novelPresenter=new NovelPresenter(this);

        titleViews.add((TextView) findViewById(R.id.tv_title1));
        titleViews.add((TextView) findViewById(R.id.tv_title2));
        titleViews.add((TextView) findViewById(R.id.tv_title3));
        titleViews.add((TextView) findViewById(R.id.tv_title4));
    }

    @Override
    public void onClick(View v) {
        int vid=v.getId();
        // Tag, cast and previous selected state are read before the switch; the report button is a
        // TextView too, so the cast holds for it as well.
        String tag= (String) v.getTag();
        TextView title= (TextView) v;
        boolean selected = title.isSelected();
        switch (vid) {
            case R.id.tv_report:
                if (selectedReason==null){
                    ToastUtils.s(this,"请先选择举报原因");
                    return;
                }

                // Exactly one of the two id arguments is non-null; the other is passed as null.
                if (bookId==-1){
                    // 没有书籍id时传递章节id
                    novelPresenter.report(CommonResponseBean.class,87001,null,""+captureId,selectedReason);
                }else {
                    // 否则传递书籍id
                    novelPresenter.report(CommonResponseBean.class,87001,""+bookId,null,selectedReason);

                }

                return;
            case R.id.tv_title1:
            case R.id.tv_title2:
            case R.id.tv_title3:
            case R.id.tv_title4:
                // Title clicks fall through to the selection code below.
                break;
            default:
                return;

        }
        // Every title is cleared first, so at most one stays selected after this click.
        for (TextView textView : titleViews) {
            textView.setSelected(false);
            textView.setTextColor(getResources().getColor(R.color.bg_gray));
        }
        // Example: tapping an unselected title selects it and stores its tag; tapping the selected
        // one leaves all four cleared and sets selectedReason to null.
        if (!selected){
            title.setSelected(!selected);
            title.setTextColor(getResources().getColor(R.color.bg_blue));
            selectedReason=tag;
        }else {
            selectedReason=null;
        }
        updateReportButton();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    /**
     * Returns true without inflating any menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        Log.d(TAG, "onRequestDataSuccess" + requestCode);
        Log.d(TAG, "publicBean = " + response.data);

        switch (requestCode){
            case 87002:
                // An unsuccessful config reply posts nothing, so refreshTitles is not reached.
                if (response.success){
                    ReportBean reportBean= (ReportBean) response.result;
                    reportList = reportBean.getData().getReportList();
                    Log.d(TAG,"reportList = "+reportList.size());
                    handler.sendEmptyMessage(1);
                }
                break;
            // The screen closes only when the report response reports success.
            case 87001:
                if (response.success){
                    ToastUtils.s(this,"提交举报成功");
                    this.finish();
                }else {
                    ToastUtils.s(this,"提交举报失败");
                }
                break;
            default:
                break;
        }
    }

}
