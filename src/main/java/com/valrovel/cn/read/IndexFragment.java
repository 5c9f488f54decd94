/*
 * Shows a book's chapter list as one page of the host's AutoHeightViewPager, with a status line
 * and a button that reverses the order. initView builds the list from ReadUtils.getCaptures and
 * the status from ReadUtils.getDetail. ChapterAdapter maps each row position to a list index
 * according to its ascending flag. Tapping a chapter saves a ReadInfo holding that index under a
 * key made from the book id, then opens ReadingActivity at the same index.
 */
package com.valrovel.cn.read;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.cn.R;
import com.valrovel.cn.base.fragment.BaseFragment;
import com.valrovel.cn.callback.OnDetailsFetchCallback;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.cn.read.view.AutoHeightViewPager;
import com.valrovel.cn.read.view.ScrollLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class IndexFragment extends BaseFragment {

    public static final String BOOK_ID = "BOOK_ID";
    public static final String BOOK_TITLE = "BOOK_TITLE";
    public static final String BOOK_CAPTURE_URL = "BOOK_CAPTURE_URL";
    private RecyclerView recyclerView;
    private int bookId;
    private AutoHeightViewPager viewPager;
    private String bookTitle;
    private String bookCaptureUrl;
    private TextView statusView;
    private ImageView sortButton;
    private ChapterAdapter chapterAdapter;

    /**
     * The pager is only reachable when the hosting context implements OnDetailsFetchCallback.
     * Otherwise this returns null and initView skips registering the page.
     */
    private AutoHeightViewPager getViewPager() {
        if (getContext() instanceof OnDetailsFetchCallback) {
            return ((OnDetailsFetchCallback) getContext()).fetchViewPager();
        } else {
            return null;
        }
    }

    /**
     * Packs the id, title and chapter URL into the arguments that initView reads back.
     */
    public static IndexFragment newInstance(int bookId, String bookTitle, String bookCaptureUrl) {
        Bundle args = new Bundle();
        args.putInt(BOOK_ID, bookId);
        args.putString(BOOK_TITLE, bookTitle);
        args.putString(BOOK_CAPTURE_URL, bookCaptureUrl);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        AutoHeightViewPager viewPager = getViewPager();
        // Registers this fragment's view as page 1 of the pager, while IntroFragment registers as
        // page 0.
        if (viewPager != null) viewPager.setObjectForPosition(view, 1);
        bookId = getArguments().getInt(BOOK_ID);
        bookTitle = getArguments().getString(BOOK_TITLE);
        bookCaptureUrl = getArguments().getString(BOOK_CAPTURE_URL);
        int bookId = getArguments().getInt(BOOK_ID);
        // Chapter titles are taken in the map's value iteration order. Null titles are dropped, so
        // list indices count only the non-null entries.
        Map<Integer, String> captures = ReadUtils.getCaptures(getContext(), bookId);
        List<String> capturesList = new ArrayList<>();
        for (String value : captures.values()) {
            if (value == null) {
                continue;
            }
            capturesList.add(value);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.index_contents_recycle_view);
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        chapterAdapter = new ChapterAdapter(capturesList);
        recyclerView.setAdapter(chapterAdapter);
        NovelBean.DataBean detail = ReadUtils.getDetail(getContext(), bookId);
        int status = detail.getStatus();
        statusView = (TextView) view.findViewById(R.id.tv_status);
        // Status 1 shows the chapter count with the status name. Any other status shows the count
        // with the last chapter update time, converted from seconds to milliseconds.
        if (status == 1) {
            statusView.setText("" + capturesList.size() + "" + detail.getStatusName());
        } else {
            long time = ((long) detail.getLastChapterUpdateTime()) * 1000;
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
            statusView.setText("" + capturesList.size() + "" + sdf.format(date));
        }
        sortButton = (ImageView) view.findViewById(R.id.iv_index);
        // The button's selected state means descending order. Tapping while selected switches back
        // to ascending, otherwise to descending, and the whole list is rebound.
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = sortButton.isSelected();
                sortButton.setSelected(!selected);
                if (selected) {
                    chapterAdapter.setAscending(true);
                } else {
                    chapterAdapter.setAscending(false);
                }
                chapterAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Keeps the list in stored order and only reverses how positions map to indices, so switching
     * order costs no copy or sort.
     */
    private class ChapterAdapter extends RecyclerView.Adapter<ChapterViewHolder> {

        private List<String> captures;
        private boolean ascending = true;

        public ChapterAdapter(List<String> captures) {
            this.captures = captures;
        }

        /**
         * In descending order, position p maps to size - 1 - p. With 5 chapters, row 0 shows index
         * 4 and row 4 shows index 0.
         */
        @Override
        public void onBindViewHolder(ChapterViewHolder holder, int position) {
            int index;
            if (ascending) {
                index = position;
            } else {
                index = captures.size() - 1 - position;
            }
            // The real list index, not the row position, is handed to the holder, so a tap opens
            // the same chapter in either order.
            holder.bind(captures.get(index), index);
        }

        @Override
        public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_index_detail, parent, false);
            return new ChapterViewHolder(view);
        }

        public void setAscending(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int getItemCount() {
            return captures.size();
        }
    }

    private class ChapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView captureView;
        private int captureIndex;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            captureView = (TextView) itemView.findViewById(R.id.tv_capture);
            itemView.setOnClickListener(this);
        }

        public void bind(String capture, int index) {
            captureIndex = index;
            captureView.setText(capture);
        }

        /**
         * Saves a fresh ReadInfo with only captureIndex set, under the key bookId +
         * "BookPageFactory_draw_info", then opens ReadingActivity at that index. This uses the
         * fragment's bookId field set in initView.
         */
        @Override
        public void onClick(View view) {
            ReadInfo readInfo = new ReadInfo();
            readInfo.captureIndex = captureIndex;
            SaveHelper.saveObject(getContext(), bookId + "BookPageFactory_draw_info", readInfo);
            ReadingActivity.open(getContext(), bookId, captureIndex);
        }
    }
}
