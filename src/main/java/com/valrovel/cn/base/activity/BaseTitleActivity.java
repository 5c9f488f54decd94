/*
 * Builds on the fragment activity to show a fixed title bar above a body layout from
 * getBodyViewResLayout, with no fragment. getTitleViewResLayout, called during initLayout, also
 * turns on the light status bar flag on Android M and later. initTitleView then wires the back
 * view to clickBack, fills in the title text and line visibility, and gives both right-side views
 * to overridable hooks. The body view goes through the bottom-view slot and reaches initBodyView.
 */
package com.valrovel.cn.base.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valrovel.cn.R;

public abstract class BaseTitleActivity extends BaseFragmentActivity {

    protected TextView tvRight;
    protected View vBack;

    protected void clickBack(View back) {
        finish();
    }

    @Override
    protected int getBottomViewResLayout() {
        // The body reuses the bottom slot, so it sits after fl_container, which stays hidden
        // because getFragmentClass returns null.
        return getBodyViewResLayout();
    }

    @Override
    protected int getTitleViewResLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getWindow() != null) {
            View decorView = getWindow().getDecorView();
            // The flag is added to the existing visibility flags rather than replacing them.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.view_base_title_bar;
    }

    protected void initBack(View back) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBack(view);
            }
        });
    }

    @Override
    protected void initBottomView(View bottomView) {
        initBodyView(bottomView);
    }

    @Override
    protected void initTitleView(View titleView) {
        vBack = titleView.findViewById(R.id.v_back);
        TextView tvTitle = titleView.findViewById(R.id.tv_title);
        ImageView imgRight = titleView.findViewById(R.id.img_right);
        tvRight = titleView.findViewById(R.id.tv_right);
        // The divider is hidden unless getLineVisibility is overridden to return true.
        titleView.findViewById(R.id.v_line).setVisibility(getLineVisibility() ? View.VISIBLE : View.GONE);
        tvTitle.setText(getTitleName());
        initBack(vBack);
        initTitleName(tvTitle);
        initTitleRight(imgRight);
        // The static type of each view picks the overload: the ImageView goes to one hook and the
        // TextView to the other, and both do nothing by default.
        initTitleRight(tvRight);
    }


    protected abstract int getBodyViewResLayout();

    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        // Null makes resetFragment hide the fragment container.
        return null;
    }

    protected boolean getLineVisibility() {
        return false;
    }

    protected abstract String getTitleName();

    protected abstract void initBodyView(View bodyView);

    protected void initTitleName(TextView tvName) {

    }

    protected void initTitleRight(ImageView imgRight) {
    }

    protected void initTitleRight(TextView tvRight) {
    }

}
