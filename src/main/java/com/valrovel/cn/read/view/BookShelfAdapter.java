/*
 * Adapts a list of shelf book entries to a RecyclerView. It inflates either a row layout or a grid
 * cell depending on linearLayout, then fills each holder from its ListBean in bind. Each row's
 * article id is stored as a string tag on its root view, and onClick reads it back. Outside
 * manager mode a tap passes that id to SelectListener.onClick and a long press opens
 * ShelfManagerActivity. In manager mode a tap toggles the id in selectBookIds and reports the
 * whole list through onSelect. setSelectListener has to be called before rows can be tapped,
 * because onClick calls the listener without a null check.
 */
package com.valrovel.cn.read.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrovel.cn.R;
import com.valrovel.cn.read.ShelfManagerActivity;
import com.valrovel.cn.read.model.BookShelfBean;

import java.util.ArrayList;
import java.util.List;

public class BookShelfAdapter extends RecyclerView.Adapter<BookShelfAdapter.BookShelfHolder> {
    private SelectListener selectListener;
    /**
     * Read in onCreateViewHolder to pick the layout and in bind to pick the texts; holders already
     * created keep the layout they were inflated with.
     */
    private boolean linearLayout;
    private boolean inManagerMode=false;
    private List<BookShelfBean.DataBean.ListBean> bookList;
    private Context context;
    /**
     * Article ids as strings, matching the tags set in bind; both bind and onClick work on
     * whatever list this field refers to at the time.
     */
    private List<String> selectBookIds=new ArrayList<>();

    public BookShelfAdapter(List<BookShelfBean.DataBean.ListBean> bookList, Context context) {
        this.bookList=bookList;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }


    public void setmIsLinearLayout(boolean isLinearLayout){
        this.linearLayout=isLinearLayout;
    }

    /**
     * Appends without a duplicate check, so the same id can appear twice; a later remove in
     * onClick takes out only one copy.
     */
    public void setSelectId(String bookId){
        selectBookIds.add(bookId);
    }
    public void setmIsInManagerMode(boolean isInManagerMode){
        this.inManagerMode =isInManagerMode;
    }

    public boolean ismIsInManagerMode(){
        return inManagerMode;
    }

    /**
     * Stores the given list itself, so later taps in manager mode add to and remove from the
     * caller's list.
     */
    public void setSelectBookId(List<String> bookIds){
        this.selectBookIds=bookIds;
    }

    public List<String> getSelectBookId(){
        return selectBookIds;
    }

    public boolean ismIsLinearLayout() {
        return linearLayout;
    }


    @Override
    public void onBindViewHolder(BookShelfHolder holder, int position) {
        BookShelfBean.DataBean.ListBean item = bookList.get(position);
        holder.bind(item);

    }


    @Override
    public BookShelfHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; every holder comes from whichever layout linearLayout selects
        // at this moment.
        LayoutInflater from = LayoutInflater.from(context);
        View con;
        if (linearLayout){
            con=from.inflate(R.layout.item_book_shelf,parent,false);
        }else {
            con=from.inflate(R.layout.item_book_shelf_grid,parent,false);
        }
        return new BookShelfHolder(con);
    }

    public class BookShelfHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private final TextView lastReadView;
        private TextView statusView;
        private TextView captureView;
        private final ImageView coverView;
        private final ImageView selectView;
        private final TextView updateView;
        private View rootView;

        public BookShelfHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            lastReadView = itemView.findViewById(R.id.tv_last_read);
            statusView = itemView.findViewById(R.id.tv_status);
            captureView = itemView.findViewById(R.id.tv_capture);
            coverView = itemView.findViewById(R.id.iv_cover);
            selectView = itemView.findViewById(R.id.iv_select);
            updateView = itemView.findViewById(R.id.tv_update);
            rootView=itemView;
            itemView.setOnClickListener(this);
        }

        public void bind(BookShelfBean.DataBean.ListBean item){
            Glide.with(context).load(item.getCover())
                    .into(coverView);
            titleView.setText(item.getArticleName());
            if (item.isTodayUpdated()){
                updateView.setVisibility(View.VISIBLE);
            }else {
                updateView.setVisibility(View.GONE);
            }
            // Example in list mode: a status other than the compared literal, with 120 chapters,
            // shows the status name followed by "/共120章"; an equal status shows the last chapter
            // name instead.
            if (linearLayout){
                //线性布局
                if (TextUtils.equals(item.getStatusName(),"连载中")){
                    statusView.setText("更新至："+item.getLastChapterName());
                }else {
                    statusView.setText(item.getStatusName()+ "/共"+item.getChapterCount()+"章");
                }


                if (item.getReadChapterNum()==0){
                    captureView.setText("还未开始读");
                }else {
                    captureView.setText("已读"+item.getReadChapterNum()+"章");
                }
            }else {
                //grid布局
                if (item.getReadChapterNum()==0){
                    captureView.setText("还未开始读");
                }else {
                    // Grid cells show chapters read over the total, e.g. 5 read of 120 gives
                    // "5章/120章".
                    captureView.setText(item.getReadChapterNum()+"章/"+item.getChapterCount()+"章");
                }
            }
            // Concatenating with an empty string turns the article id into the String that onClick
            // casts the tag back to.
            rootView.setTag(""+item.getArticleId());
            if (item.isLastRead()){
                lastReadView.setVisibility(View.VISIBLE);
            }else {
                lastReadView.setVisibility(View.GONE);
            }

            if (inManagerMode){
                selectView.setVisibility(View.VISIBLE);
                if (selectBookIds.contains(""+item.getArticleId())){
                    selectView.setSelected(true);
                }else {
                    selectView.setSelected(false);
                }
            }else {
                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Log.d("nms","onLongClick");
                        ShelfManagerActivity.open(context,linearLayout,item.getArticleId());
                        return true;
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            String bookId = (String) v.getTag();
            if (!inManagerMode){
                selectListener.onClick(bookId);
            }else {
                // The indicator's current selected state, set in bind from selectBookIds, decides
                // whether this tap adds or removes the id.
                boolean selected = selectView.isSelected();
                if (selected){
                    selectBookIds.remove(bookId);
                }else {
                    selectBookIds.add(bookId);
                }
                selectView.setSelected(!selected);
                selectListener.onSelect(selectBookIds);

            }
        }
    }

    public interface SelectListener{
        void onSelect(List<String> selectBookIds);
        void onClick(String bookId);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }
}
