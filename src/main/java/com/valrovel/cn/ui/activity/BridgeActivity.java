/*
 * Turns an incoming deep link into a stored article id, then always hands off to SplashActivity
 * and closes. A link on one of two known paths puts its articleId into DataTransfer under a key
 * that says whether to open the article's detail or its second chapter. entryPage is set to "H5"
 * before any of that.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.valrovel.cn.biz.DataKeys;
import com.valrovel.cn.biz.DataTransfer;
import com.valrovel.cn.biz.ViewsReportStorage;
import com.valrovel.cn.ui.activity.login.SplashActivity;

public class BridgeActivity extends Activity {

    public static final String PATH_OPEN_SECOND_CHAPTER = "/open-second-chapter";
    public static final String PATH_DETAIL = "/detail";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewsReportStorage.entryPage = "H5";
        handleDeepLink();
        // Splash starts whether or not the link was recognised, so an unknown path or a missing
        // URI still opens the app.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }


    private void handleDeepLink() {
        Intent intent = getIntent();


        Uri uri = intent.getData();

        // These checks must come before the switch, which would throw on a null String.
        if (uri == null || uri.getPath() == null) return;
        String path = uri.getPath();
        // Paths must match exactly; a link with path /detail and query articleId=42 stores the
        // Integer 42.
        switch (path) {
            case PATH_OPEN_SECOND_CHAPTER:
                handleOpenSecondChapter(uri);
                break;
            case PATH_DETAIL:
                handleOpenDetail(uri);
                break;
        }
    }

    private void handleOpenDetail(Uri uri) {
        String articleId = uri.getQueryParameter("articleId");
        //跳转到详情页 articleId
        if (articleId != null) {
            // A non-numeric articleId makes parseInt throw; the catch swallows it and nothing is
            // stored.
            try {
                Log.e("TAG", "-> handleOpenDetail articleId " + articleId);
                DataTransfer.get().put(DataKeys.OPEN_DETAIL_ARTICLE_ID, Integer.parseInt(articleId));
            } catch (Exception e) {
            }
        }
    }

    private void handleOpenSecondChapter(Uri uri) {
        String articleId = uri.getQueryParameter("articleId");
        //跳转到详情页并打开第二章 articleId
        if (articleId != null) {
            try {
                Log.e("TAG", "-> handleOpenSecondChapter articleId " + articleId);
                DataTransfer.get().put(DataKeys.OPEN_SECOND_CHAPTER_ARTICLE_ID, Integer.parseInt(articleId));
            } catch (Exception e) {
            }
        }
    }
}
