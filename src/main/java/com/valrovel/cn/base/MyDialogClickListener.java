package com.valrovel.cn.base;

import android.app.Dialog;

/**
 * Callbacks for two-button dialogs, passing the dialog and any caller data back.
 */
public interface MyDialogClickListener {
    /**
     * @param dialog   传入的Dialog
     * @param userData 自定义数据
     */
    void clickLeft(final Dialog dialog, final Object userData);

    /**
     * @param dialog   传入的Dialog
     * @param userData 自定义数据
     */
    void clickRight(final Dialog dialog, final Object userData);


}
