/*
 * A popup for the reading screen that shows the book's cover and title above three actions: report
 * an error, send feedback and share. All setup happens in the constructor that takes the book
 * data. It reads the cover URL and name, finds the views inside mConvertView, wires each click
 * through NoDoubleClickListener, and loads the cover with Glide. The one-argument constructor
 * builds only the base popup and leaves every field unset. Tapping the fl view dismisses the
 * popup, while the three action rows open their screens and leave the popup showing.
 */
package com.valrovel.cn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.view.ErrorActivity;
import com.valrovel.cn.read.view.LocalShareDialog;
import com.valrovel.cn.read.view.ReportActivity;
import com.valrovel.cn.read.view.popupWindow.BasePopupWindow;
import com.valrovel.statistics.Reporter;
import com.valrovel.statistics.entity.ReportData;

public class ReadMorePop extends BasePopupWindow {
    private NovelBean.DataBean novelData;
    private LinearLayout errorLayout;
    private LinearLayout shareLayout;
    private LinearLayout feedbackLayout;
    private String coverUrl;
    private String articleName;
    private int novelId;
    private ImageView coverView;
    private TextView nameView;
    private int chapterId;


    public ReadMorePop(Context context) {
        super(context);
    }

    @Override
    protected View createConvertView() {
        // Inflating with a null parent means the root of pop_read_more gets no layout params from
        // a parent view.
        View LAYOUT = LayoutInflater.from(mContext).inflate(R.layout.pop_read_more, null);
        return LAYOUT;
    }

    public ReadMorePop(Context context, int novelId, int chapterId, NovelBean.DataBean novelData) {
        super(context);
        this.novelId = novelId;
        this.novelData = novelData;
        this.chapterId = chapterId;
        // novelData must not be null, since getCover is called on it directly.
        coverUrl = novelData.getCover();
        articleName = novelData.getArticleName();
        coverView = mConvertView.findViewById(R.id.iv_cover);
        nameView = mConvertView.findViewById(R.id.tv_name);
        errorLayout = mConvertView.findViewById(R.id.ll_error);
        shareLayout = mConvertView.findViewById(R.id.ll_share);
        feedbackLayout = mConvertView.findViewById(R.id.ll_feedback);
        mConvertView.findViewById(R.id.fl).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        Glide.with(mContext).load(coverUrl).into(coverView);
        nameView.setText(articleName);
        feedbackLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Feedback passes -1 where the error action passes novelId, so only the chapter id
                // reaches the report screen.
                ReportActivity.open(mContext, -1, chapterId);
            }
        });
        errorLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ErrorActivity.open(mContext, novelId, chapterId);
            }
        });
        shareLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The share dialog opens only for the share types "local" and "thirdParty". Any
                // other type skips it but still sends the report below, and a null share type
                // throws at equals.
                if (novelData.getArticleShareType().equals("local") || novelData.getArticleShareType().equals("thirdParty")) {//第三方分享
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_local_share_dialog, null);
                    Dialog loadDialogView = new LocalShareDialog(mContext, 0, 0, view1, R.style.DialogTheme,novelData);
                    loadDialogView.setCancelable(true);
                    loadDialogView.show();
                }
                // This report is sent on every share tap, whether or not a dialog was opened.
                Reporter.Companion.report(new ReportData.Builder().id(100045).build());
            }
        });

    }

}
