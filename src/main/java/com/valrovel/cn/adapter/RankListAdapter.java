/*
 * Binds one ranking row with up to three books in fixed slots, plus a caption and a tag icon
 * chosen by the row's ranking order key. Each bind first blanks the caption, the tag and slots two
 * and three. It then fills as many slots as the row's book list has entries, so a recycled row
 * never keeps books from an earlier binding in the slots this row leaves empty. The list's order
 * decides the slot order: entry 0 goes to slot one, entry 1 to slot two, and so on.
 */
package com.valrovel.cn.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.RankListBean;

public class RankListAdapter extends BaseQuickAdapter<RankListBean.DataBean.RankingListBean, BaseViewHolder> {
    /**
     * Every row uses the item_rank_list layout, and the adapter starts with no data until rows are
     * handed to the base adapter.
     */
    public RankListAdapter() {
        super(R.layout.item_rank_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.DataBean.RankingListBean item) {
        // The clearing runs before the switch because RecyclerView reuses row views. Slot one is
        // not cleared here, since every matched case writes it.
        helper.setText(R.id.tv_intro, "");
        helper.getView(R.id.iv_tag).setBackgroundResource(0);
        helper.setText(R.id.tv_index2, "");
        helper.setText(R.id.tv_index3, "");
        helper.setText(R.id.tv_name2, "");
        helper.setText(R.id.tv_name3, "");
        helper.setText(R.id.tv_desc2, "");
        helper.setText(R.id.tv_desc3, "");
        // Loading a null model through Glide cancels any pending request on that view and clears
        // its image, so covers from a reused row do not linger in slots two and three.
        Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv2));
        Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv3));
        // The list size picks how many slots to fill. Any size other than 1, 2 or 3 matches no
        // case, so nothing is written after the clearing above.
        switch (item.getList().size()) {
            case 1:
                helper.setText(R.id.tv_index1, "1");
                // Maps the order key to a caption and a tag icon, and the same five-way mapping
                // repeats in each size case. A key outside these five leaves the caption blank and
                // the tag background removed from the clearing step. getOrder() must be non-null,
                // because a switch on a null String throws NullPointerException.
                switch (item.getOrder()) {
                    case "hot_num":
                        helper.setText(R.id.tv_intro, "潜力好书全收集");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_xinshu);
                        break;
                    case "daily_comment_num":
                        helper.setText(R.id.tv_intro, "火爆神评出没");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_reping);
                        break;
                    case "daily_collect_num":
                        helper.setText(R.id.tv_intro, "飙升书籍火热预警");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_biaosheng);
                        break;
                    case "daily_search_num":
                        helper.setText(R.id.tv_intro, "站内热搜HOT");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_resou);
                        break;
                    case "daily_popular_num":
                        helper.setText(R.id.tv_intro, "人气书籍一网打尽");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_renqi);
                        break;
                }

                // Slot one takes entry 0: its cover URL goes into iv1, and its article name and
                // category name become the title and subtitle.
                Glide.with(mContext).load(item.getList().get(0).getCover()).into((ImageView) helper.getView(R.id.iv1));
                helper.setText(R.id.tv_name1, item.getList().get(0).getArticleName());
                helper.setText(R.id.tv_desc1, item.getList().get(0).getCategoryName());
                break;
            // Example: a two-book row ordered by daily_search_num gets indices "1" and "2" and the
            // icon_resou tag, with entries 0 and 1 in slots one and two. Slot three stays blank
            // from the clearing step.
            case 2:
                helper.setText(R.id.tv_index1, "1");
                helper.setText(R.id.tv_index2, "2");
                switch (item.getOrder()) {
                    case "hot_num":
                        helper.setText(R.id.tv_intro, "潜力好书全收集");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_xinshu);
                        break;
                    case "daily_comment_num":
                        helper.setText(R.id.tv_intro, "火爆神评出没");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_reping);
                        break;
                    case "daily_collect_num":
                        helper.setText(R.id.tv_intro, "飙升书籍火热预警");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_biaosheng);
                        break;
                    case "daily_search_num":
                        helper.setText(R.id.tv_intro, "站内热搜HOT");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_resou);
                        break;
                    case "daily_popular_num":
                        helper.setText(R.id.tv_intro, "人气书籍一网打尽");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_renqi);
                        break;
                }
                // Each entry's index equals its slot number minus one, so reordering the list
                // reorders the slots.
                Glide.with(mContext).load(item.getList().get(0).getCover()).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(item.getList().get(1).getCover()).into((ImageView) helper.getView(R.id.iv2));
                helper.setText(R.id.tv_name1, item.getList().get(0).getArticleName());
                helper.setText(R.id.tv_name2, item.getList().get(1).getArticleName());
                helper.setText(R.id.tv_desc1, item.getList().get(0).getCategoryName());
                helper.setText(R.id.tv_desc2, item.getList().get(1).getCategoryName());
                break;
            // Three is the most slots the row has. A list of four entries matches no case.
            case 3:
                helper.setText(R.id.tv_index1, "1");
                helper.setText(R.id.tv_index2, "2");
                helper.setText(R.id.tv_index3, "3");
                switch (item.getOrder()) {
                    case "hot_num":
                        helper.setText(R.id.tv_intro, "潜力好书全收集");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_xinshu);
                        break;
                    case "daily_comment_num":
                        helper.setText(R.id.tv_intro, "火爆神评出没");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_reping);
                        break;
                    case "daily_collect_num":
                        helper.setText(R.id.tv_intro, "飙升书籍火热预警");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_biaosheng);
                        break;
                    case "daily_search_num":
                        helper.setText(R.id.tv_intro, "站内热搜HOT");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_resou);
                        break;
                    case "daily_popular_num":
                        helper.setText(R.id.tv_intro, "人气书籍一网打尽");
                        helper.getView(R.id.iv_tag).setBackgroundResource(R.mipmap.icon_renqi);
                        break;
                }
                Glide.with(mContext).load(item.getList().get(0).getCover()).into((ImageView) helper.getView(R.id.iv1));
                Glide.with(mContext).load(item.getList().get(1).getCover()).into((ImageView) helper.getView(R.id.iv2));
                Glide.with(mContext).load(item.getList().get(2).getCover()).into((ImageView) helper.getView(R.id.iv3));
                helper.setText(R.id.tv_name1, item.getList().get(0).getArticleName());
                helper.setText(R.id.tv_name2, item.getList().get(1).getArticleName());
                helper.setText(R.id.tv_name3, item.getList().get(2).getArticleName());
                helper.setText(R.id.tv_desc1, item.getList().get(0).getCategoryName());
                helper.setText(R.id.tv_desc2, item.getList().get(1).getCategoryName());
                helper.setText(R.id.tv_desc3, item.getList().get(2).getCategoryName());
                break;
        }
    }
}
