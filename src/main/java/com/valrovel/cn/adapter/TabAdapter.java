/*
 * Binds a tab strip in which the checked tab gets larger text and a visible indicator. The colour
 * scheme switches between white and blue/grey based on the selected page index and
 * BizUtils.shouldShowNewbie(). selectPosition is set from outside and read on each bind, so a
 * change only shows on rows bound after it.
 */
package com.valrovel.cn.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrovel.cn.R;
import com.valrovel.cn.bean.TabBean;
import com.valrovel.cn.biz.BizUtils;

public class TabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public TabAdapter() {
        super(R.layout.item_tab, null);
    }

    /**
     * Defaults to 0, which never takes the white scheme in either branch.
     */
    private int selectPosition = 0;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        View view = helper.getView(R.id.view);
        tvName.setText(item.getTitle());
        // Checked tabs use 18sp text and unchecked tabs 14sp, whatever the colour scheme.
        tvName.setTextSize(item.isCheck() ? 18f : 14f);
        boolean shouldShowNewbie = BizUtils.shouldShowNewbie();
        // With the newbie flag on, positions 1 to 4 get white. With it off, only positions 1 to 3
        // do. Example: with the flag off and selectPosition 4, the code falls to the else branch,
        // so the checked tab shows #4891F2 text and the blue indicator.
        if (shouldShowNewbie&&(selectPosition==1||selectPosition==2||selectPosition==3||selectPosition==4)){
            tvName.setTextColor(Color.parseColor("#ffffff"));
            if (item.isCheck()) {
                view.setBackgroundResource(R.drawable.bg_tab_indicator_white);
                view.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's layout space for unchecked
                // tabs.
                view.setVisibility(View.INVISIBLE);
            }
        }else if(!shouldShowNewbie&&(selectPosition==1||selectPosition==2||selectPosition==3)){
            tvName.setTextColor(Color.parseColor("#ffffff"));
            if (item.isCheck()) {
                view.setBackgroundResource(R.drawable.bg_tab_indicator_white);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }else{
            tvName.setTextColor(Color.parseColor(item.isCheck() ? "#4891F2" : "#303741"));
            if (item.isCheck()) {
                view.setBackgroundResource(R.drawable.bg_tab_indicator_blue);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        }


    }
}
