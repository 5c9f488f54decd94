/*
 * Shows a popup for one book with two tabs, a chapter list and a bookmark list, and reports taps
 * on either list to an OnContentSelectedListener. The constructor connects the chapter adapter to
 * the book's contents, sets up the order toggle on indexIcon, the book name and the tabs, and
 * calls updateUI to load the book's labels from the LitePal database. Selecting the first tab
 * shows the chapter list and hides the labels; any other tab does the reverse. A chapter tap
 * reports the chapter's index in the book's list rather than its row, so the order toggle never
 * changes what is reported.
 */
package com.valrovel.cn.read.view.popupWindow;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valrovel.cn.R;
import com.valrovel.cn.read.model.Book;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.bookPageUtil.Label;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ContentPopup extends BasePopupWindow {

    private int bookId;//书籍的id
    private ChapterIndexAdapter contentAdapter;
    private LinearLayout labelContainer;
    private RecyclerView labelRecycler;
    private RecyclerView contentsRecycler;
    private OnContentSelectedListener listener;
    private LabelAdapter labelAdapter;
    private TabLayout tabLayout;
    private Book book;
    private final ImageView indexIcon;

    public ContentPopup(Context context,Book book, int bookId, String bookName) {
        super(context);

        this.book=book;
        this.bookId = bookId;

        labelContainer = mConvertView.findViewById(R.id.pop_content_linear_layout);

        contentsRecycler = mConvertView.findViewById(R.id.pop_contents_recycle_view);

        indexIcon = (ImageView) mConvertView.findViewById(R.id.iv_index);

        // The adapter keeps the list returned by getBookContents and starts in ascending order.
        contentAdapter = new ChapterIndexAdapter(this.book.getBookContents());

        indexIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon's selected state tracks descending order. If the icon was selected, the
                // list goes back to ascending; otherwise it turns descending. Then the whole list
                // is rebound.
                boolean selected = indexIcon.isSelected();
                indexIcon.setSelected(!selected);
                if (selected) {
                    contentAdapter.setAscending(true);
                } else {
                    contentAdapter.setAscending(false);
                }
                contentAdapter.notifyDataSetChanged();
            }
        });

        contentsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        contentsRecycler.setAdapter(contentAdapter);

        labelRecycler = mConvertView.findViewById(R.id.pop_label_recycle_view);
        labelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ReadUtils.getDetail(mContext,this.bookId).getCover();
        TextView tvBookName = (TextView) mConvertView.findViewById(R.id.tv_book_name);
        tvBookName.setText(bookName);
        updateUI();
        /*目录添加 */
        tabLayout =  (TabLayout) mConvertView.findViewById(R.id.tablayout);
        // The tabs are added before the listener is registered, so the listener runs only for
        // later tab changes.
        TabLayout.Tab Catalog = tabLayout.newTab();
        Catalog.setText("目录");
        tabLayout.addTab(Catalog,0);
        TabLayout.Tab Bookmark = tabLayout.newTab();
        Bookmark.setText("书签");
        tabLayout.addTab(Bookmark,1);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                  if (tabLayout.getSelectedTabPosition()==0){
                      contentsRecycler.setVisibility(View.VISIBLE);
                      labelRecycler.setVisibility(View.GONE);
                  }else{

                      contentsRecycler.setVisibility(View.GONE);
                      labelRecycler.setVisibility(View.VISIBLE);
                  }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected View createConvertView() {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_content_layout, null);
    }

    public void setBackgroundColor(int color) {
        // Only the pop_content_linear_layout container receives the color.
        labelContainer.setBackgroundColor(color);
    }

    public void setOnContentClicked(OnContentSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setSize(int windowWidth, int windowHeight) {
        setWidth(windowWidth);
        // The popup takes the full window width and 65% of its height, e.g. 1248 of 1920 pixels.
        setHeight((int) (windowHeight * 0.65));
    }

    public void updateUI() {

        List<Label> labels = new ArrayList<>();
        // Labels are matched on the mBookId column as a string. The loop copies them in reverse of
        // the query's order, so the last row returned is shown first.
        List<Label> find = DataSupport.where("mBookId=?", bookId + "").find(Label.class);
        Log.d("nms", "label = " +find.size() );
        if (find.size()>0){
            for (int i = find.size () -1 ; i>= 0; i--) {
                labels.add(find.get(i));
            }
        }
        // The adapter is built on the first call and reused afterwards, with its list replaced and
        // fully rebound, so this method can be called again after the labels change.
        if (labelAdapter == null) {
            labelAdapter = new LabelAdapter(labels);
            labelRecycler.setAdapter(labelAdapter);
        } else {
            labelAdapter.setLabels(labels);
            labelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the label it was last bound to, so a tap reports that label.
     */
    private class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Label label;
        private TextView detailsView;
        private TextView progressView;
        private TextView timeView;

        public LabelViewHolder(View itemView) {
            super(itemView);

            detailsView = (TextView) itemView.findViewById(R.id.label_popup_details);
            progressView = (TextView) itemView.findViewById(R.id.label_popup_progress);
            timeView = (TextView) itemView.findViewById(R.id.label_popup_time);

            itemView.setOnClickListener(this);
        }

        public void bind(Label bean) {
            label = bean;
            detailsView.setText(label.getDetails());
            progressView.setText(label.getProgress());
            timeView.setText(label.getTime());
        }

        @Override
        public void onClick(View v) {
            // Taps before a listener is set are ignored.
            if (listener != null) {
                listener.OnLabelClicked(label);
            }
        }
    }

    private class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {

        private List<Label> labels;

        public LabelAdapter(List<Label> labels) {
            this.labels = labels;
        }

        @Override
        public void onBindViewHolder(LabelViewHolder holder, int position) {
            holder.bind(labels.get(position));
        }

        @Override
        public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View recyclerView = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_label, parent, false);
            return new LabelViewHolder(recyclerView);
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }
    }

    /**
     * position holds the chapter's index in the book's list as passed in by the adapter, not the
     * row on screen.
     */
    private class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int position;
        private TextView titleView;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_capture);
            itemView.setOnClickListener(this);
        }

        public void bind(String title, int position) {
            this.position = position;
            titleView.setText(title);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnContentClicked(position);
            }
        }
    }

    private class ChapterIndexAdapter extends RecyclerView.Adapter<ChapterViewHolder> {

        private List<String> chapters;
        private boolean ascending = true;

        public ChapterIndexAdapter(List<String> chapters) {
            this.chapters = chapters;
        }

        @Override
        public void onBindViewHolder(ChapterViewHolder holder, int position) {
            // In descending order the row positions are mirrored: with 10 chapters, row 0 binds
            // chapter 9 and row 9 binds chapter 0. A tap reports the mirrored index.
            if (!ascending) {
                position = (chapters.size() - 1) - position;
            }
            holder.bind(chapters.get(position), position);
        }

        @Override
        public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View recyclerView = LayoutInflater.from(mContext).inflate(R.layout.item_index_detail, parent, false);
            return new ChapterViewHolder(recyclerView);
        }

        public void setAscending(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int getItemCount() {
            // The count is the same in both orders, because descending order only remaps
            // positions.
            return chapters.size();
        }
    }

    public interface OnContentSelectedListener {

        /**
         * Receives the chapter's index in the book's content list.
         */
        void OnContentClicked(int position);

        void OnLabelClicked(Label label);
    }
}
