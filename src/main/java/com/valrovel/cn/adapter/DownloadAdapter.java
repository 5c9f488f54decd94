/*
 * Binds each stored book record into a download-list row that shows only the book's name, with no
 * other state kept by the adapter.
 */
package com.valrovel.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.BookDataBaseBean;

public class DownloadAdapter extends BaseQuickAdapter<BookDataBaseBean, BaseViewHolder> {

  public DownloadAdapter() {
    super(R.layout.item_download_list, null);
  }

  @Override protected void convert(BaseViewHolder helper, BookDataBaseBean item) {
    helper.setText(R.id.tv_name, item.getBookName());
  }
}
