package com.valrovel.cn.read.view.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the reader popups: the subclass inflates its view in createConvertView, and setSize is
 * given the screen size, both from this constructor, so the size is known before the popup is
 * shown. A tap outside closes it.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mConvertView;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mConvertView = createConvertView();
        setContentView(mConvertView);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        setSize(dm.widthPixels, dm.heightPixels);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected abstract View createConvertView();

    protected void setSize(int windowWidth, int windowHeight) {
        setWidth(windowWidth);
        setHeight(windowHeight);
    }
}
