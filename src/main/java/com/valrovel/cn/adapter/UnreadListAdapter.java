/*
 * Binds unread-message rows, showing each message's creation time in the "yyyy/MM/dd HH:mm"
 * pattern and its content text.
 */
package com.valrovel.cn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.baseutils.FormatUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.UnreadMessageListBean;

public class UnreadListAdapter extends BaseQuickAdapter<UnreadMessageListBean.DataBean.ListBean, BaseViewHolder> {

    public UnreadListAdapter() {
        super(R.layout.item_unread_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnreadMessageListBean.DataBean.ListBean item) {
        // createdAt is treated as seconds. Multiplying by 1000L does the arithmetic in long, so 5
        // becomes 5000 and large values do not overflow int.
        helper.setText(R.id.tv_time, FormatUtils.formatDate(Long.parseLong("" + item.getCreatedAt() * 1000L), "yyyy/MM/dd HH:mm"));//时间戳（单位：毫秒）
        helper.setText(R.id.tv_content, item.getContent());
    }
}
