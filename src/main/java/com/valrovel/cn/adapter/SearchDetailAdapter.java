/*
 * Binds search result rows: a rounded cover, a title passed through StringUtil.highlight with the
 * search keyword, the intro, the author and the category. setKeyword stores the keyword, and every
 * bind reads it, so it should be set before results are bound.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.SearchDetailBean;
import com.valrovel.cn.util.GlideRoundTransform;
import com.valrovel.cn.util.StringUtil;

public class SearchDetailAdapter extends BaseQuickAdapter<SearchDetailBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Null until setKeyword is called. Rows bound earlier keep whatever highlight the keyword gave
     * them at the time they were bound.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchDetailAdapter() {
        super(R.layout.item_search_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDetailBean.DataBean.ListBean item) {
        // The cover goes through GlideRoundTransform with 4 passed as its argument, applied as a
        // bitmap transform.
        Glide.with(mContext).load(item.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 4))).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_title, StringUtil.highlight(mContext, item.getArticleName(), keyword));
        helper.setText(R.id.tv_content, item.getIntro());
        // The tv_date view receives the author name, not a date.
        helper.setText(R.id.tv_date, item.getAuthor());
        helper.setText(R.id.tv_type, item.getCategoryName());
    }
}
