/*
 * Builds the app's own dislike dialog from a DislikeInfo. The constructor copies the filter words
 * and keeps the personalization prompt. Once the base class has set up the content, onCreate binds
 * the list to an inner adapter over those words and either labels the prompt text or hides it. The
 * two click listeners are read only when a tap happens, so they can be set before or after the
 * dialog is shown.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.valrovel.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own dislike dialog for an express ad: lists the ad's filter words, and a tap on one
 * closes the dialog and reports the word. Below the list sits the personalization prompt, when the
 * ad has one.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Holds the filter words copied in the constructor. The adapter rows and the click positions
     * both index into this list, so a position from the list view maps straight to a word.
     */
    private final List<FilterWord> mList = new ArrayList<>();
    private final PersonalizationPrompt mPersonalizationPrompt;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        // A null word list leaves mList empty, which shows an empty list instead of failing.
        if (dislikeInfo.getFilterWords() != null) {
            mList.addAll(dislikeInfo.getFilterWords());
        }
        // May be null; onCreate then hides the prompt view.
        mPersonalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class inflates getLayoutId() as the content.
        super.onCreate(savedInstanceState);
        // Uses the same id that getTTDislikeListViewIds reports to the base class.
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new DislikeAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the dialog before reporting the word. With no listener set, a tap only
                // closes the dialog.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    // The position equals the index in mList because the adapter maps rows one to
                    // one.
                    mOnDislikeItemClick.onItemClick(mList.get(position));
                }
            }
        });
        TextView promptView = findViewById(R.id.tv_personalize_prompt);
        if (mPersonalizationPrompt != null) {
            promptView.setText(mPersonalizationPrompt.getName());
            promptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a tap on a filter word, a tap here leaves the dialog open.
                    if (mOnPersonalizationPromptClick != null) {
                        mOnPersonalizationPromptClick.onClick(mPersonalizationPrompt);
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the unused prompt takes no space below the list.
            promptView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Same id as the list view bound in onCreate.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Full width, with the height wrapping the list and the prompt.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    /**
     * Receives the filter word of the tapped row.
     */
    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    /**
     * Receives the prompt whose text was tapped.
     */
    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    /**
     * One row per filter word, showing its name.
     */
    private class DislikeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row index serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates the platform's one-line text row only when no recycled view is offered;
                // a recycled row is reused and only gets a new label.
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(mList.get(position).getName());
            return convertView;
        }
    }
}
