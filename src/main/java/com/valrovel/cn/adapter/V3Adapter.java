/*
 * Binds article rows in the item_v layout. Glide loads the cover image from the article's cover
 * URL, and the row shows the article name. V4Adapter binds the same bean type into the same
 * layout.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.JxListBean;

public class V3Adapter extends BaseQuickAdapter<JxListBean.DataBean.BlockListBean.ArticleListBean, BaseViewHolder> {
    public V3Adapter() {
        super(R.layout.item_v, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, JxListBean.DataBean.BlockListBean.ArticleListBean item) {
        Glide.with(mContext).load(item.getCover()).into((ImageView)helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name,item.getArticleName());
    }
}
