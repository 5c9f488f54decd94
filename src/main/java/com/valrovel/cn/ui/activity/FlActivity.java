/*
 * Screen titled "分类" that shows the activity_fl layout. open() starts it with no extras, and
 * initBodyView does no setup, so the layout shows as inflated.
 */
package com.valrovel.cn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseTitleActivity;

public class FlActivity extends BaseTitleActivity {

    private int index = 0;

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, FlActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getBodyViewResLayout() {

        return R.layout.activity_fl;
    }

    @Override
    protected String getTitleName() {
        return "分类";
    }

    /**
     * Nothing is bound or loaded here.
     */
    @Override
    protected void initBodyView(View rootView) {

    }


}
