package com.valrovel.cn.read.view.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.cn.R;
import com.valrovel.cn.read.util.bookPageUtil.Label;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup listing the book's bookmarks, newest first; a tap reports the bookmark to the listener.
 */
public class LabelPopup extends BasePopupWindow {

    private OnLabelSelectedListener listener;

    public LabelPopup(Context context, int bookId) {
        super(context);
        List<Label> labels = new ArrayList<>();
        List<Label> find = DataSupport.where("mBookId=?", bookId + "").find(Label.class);
        for (int i = find.size() - 1; i >= 0; i--) {
            labels.add(find.get(i));
        }
        RecyclerView recyclerView = mConvertView.findViewById(R.id.pop_label_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LabelAdapter(labels));
    }

    @Override
    protected View createConvertView() {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_label_layout, null);
    }

    public void setOnLabelClicked(OnLabelSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setSize(int windowWidth, int windowHeight) {
        setWidth(windowWidth);
        setHeight((int) (windowHeight * 0.65));
    }

    private class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Label label;
        private final TextView detailsView;
        private final TextView progressView;
        private final TextView timeView;

        LabelViewHolder(View itemView) {
            super(itemView);
            detailsView = itemView.findViewById(R.id.label_popup_details);
            progressView = itemView.findViewById(R.id.label_popup_progress);
            timeView = itemView.findViewById(R.id.label_popup_time);
            itemView.setOnClickListener(this);
        }

        void bind(Label bean) {
            label = bean;
            detailsView.setText(label.getDetails());
            progressView.setText(label.getProgress());
            timeView.setText(label.getTime());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnLabelClicked(label);
            }
            dismiss();
        }
    }

    private class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {

        private final List<Label> labels;

        LabelAdapter(List<Label> labels) {
            this.labels = labels;
        }

        @Override
        public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_view_label, parent, false));
        }

        @Override
        public void onBindViewHolder(LabelViewHolder holder, int position) {
            holder.bind(labels.get(position));
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }

    public interface OnLabelSelectedListener {
        void OnLabelClicked(Label label);
    }
}
