/*
 * Full-screen reader that hosts a ReadingFragment built from the book id and chapter position
 * extras. While it lives, the CAPTURE_CONTENT_URL_KEY preference is false; it is set back to true
 * in onDestroy. After the fragment exists, back presses go to the fragment's checkAddShelf instead
 * of closing the activity.
 */
package com.valrovel.cn.read;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;

public class ReadingActivity extends SingleFragmentActivity {
    // intent extra
    public static final String EXTRA_BOOK_ID = "EXTRA_BOOK_ID";
    public static final String EXTRA_CAPTURE_POSITION = "EXTRA_CAPTURE_POSITION";
    private ReadingFragment fragment;

    public static void open(Context from, int bookId, int capturePosition) {
        Intent mIntent = new Intent(from, ReadingActivity.class);
        mIntent.putExtra(EXTRA_BOOK_ID, bookId);
        mIntent.putExtra(EXTRA_CAPTURE_POSITION, capturePosition);
        from.startActivity(mIntent);
    }

    @Override
    protected Fragment createFragment() {
        // Missing extras become book 0 and position -1. The fragment is kept so onBackPressed can
        // reach it.
        fragment = ReadingFragment.newInstance(getIntent().getIntExtra(EXTRA_BOOK_ID, 0), getIntent().getIntExtra(EXTRA_CAPTURE_POSITION, -1));
        return fragment;
    }

    @Override
    protected void setScreen() {
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity does not finish here; closing is left to the fragment's checkAddShelf.
        if (fragment != null) {
            fragment.checkAddShelf();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.putBoolean(AppConstants.CAPTURE_CONTENT_URL_KEY, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SpUtils.putBoolean(AppConstants.CAPTURE_CONTENT_URL_KEY, true);
    }
}
