/*
 * Lets the user pick a gender and up to five reading categories, then saves the choice locally and
 * sends it to the server. Startup reads the saved gender and requests the category config (87001).
 * A successful config response builds the chip list for that gender and requests the user's stored
 * hobby (87002). The hobby response's gender then replaces the local one, the list is rebuilt, and
 * the stored ids are checked. The adapter items, selectedIds and the confirm label are shared
 * state: each gender switch clears them and rebuilds the items from config in config order, which
 * the item click handler relies on when it looks up ids by position.
 */
package com.valrovel.cn.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.adapter.FlexAdapter;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.ConfigBean;
import com.valrovel.cn.bean.FlexBoxBean;
import com.valrovel.cn.bean.HobbyResponse;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.myokhttp.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class PreferenceActivity extends BaseTitleActivity {

    @BindView(R.id.fl_male)
    FrameLayout flMale;
    @BindView(R.id.fl_female)
    FrameLayout flFemale;
    @BindView(R.id.rv_flex)
    RecyclerView rvFlex;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private MyPresenter presenter;
    /**
     * Launch mode from the "type" extra; exitPage finishes for 0, opens MainActivity and finishes
     * for 1, and does nothing for any other value.
     */
    private int type = 0;
    /**
     * Current gender key, "male" or "female". It starts as "female" and is overwritten first by
     * the saved value and then by the server hobby response.
     */
    private String gender = "female";
    private static final int MAX_SELECT_COUNT = 5; // 最多可选择的数量
    @BindView(R.id.iv_boy_state)
    ImageView ivBoyState;
    @BindView(R.id.iv_girl_state)
    ImageView ivGirlState;
    private ConfigBean config;
    private FlexAdapter adapter;
    /**
     * Ids as strings, in the order they were chosen. They are kept in step with the adapter items'
     * check flags and capped at MAX_SELECT_COUNT by the click handler.
     */
    private List<String> selectedIds = new ArrayList<>(); // 已选中的分类 id

    /**
     * Starts the page with the given type, which later decides what leaving the page does.
     */
    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, PreferenceActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_preference;
    }

    @Override
    protected String getTitleName() {
        return "阅读口味";
    }

    @Override
    protected void initBodyView(View mContentView) {
        type = getIntent().getIntExtra("type", 0);
        // The saved gender drives the first list build; the gender from the hobby response
        // replaces it later.
        gender = SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY, "female");
        presenter = new MyPresenter(this);
        // Only the config request starts here; the hobby request is chained from its success so
        // the chip list exists before stored ids are matched against it.
        presenter.queryConfig(ConfigBean.class, 87001);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // ROW direction lets the category chips wrap across lines.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        rvFlex.setLayoutManager(flexboxLayoutManager);
        adapter = new FlexAdapter();
        rvFlex.setAdapter(adapter);
        // The listeners use adapter and presenter, so they are attached only after both exist.
        setListeners();
    }

    @Override
    public void initData() {
        super.initData();
        // If config is still null here, the call only sets the icons and label and leaves the list
        // empty.
        applyGender();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press is handled here; held-key repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitPage() {
        switch (type) {
            case 0:
                finish();
                break;
            case 1:
                MainActivity.open(PreferenceActivity.this);
                finish();
                break;
        }
    }

    /**
     * 选择男性
     */
    private void selectMale() {
        // Clearing selectedIds and dropping the count from the label together keeps the shown
        // "n/5" in step with the empty selection.
        tvConfirm.setText("确认口味");
        gender = "male";
        ivBoyState.setBackgroundResource(R.mipmap.icon_boy_select_pf);
        ivGirlState.setBackgroundResource(R.mipmap.icon_girl_unselect_pf);
        selectedIds.clear();
        // The list is emptied first, so it stays empty when config or its male list is null or
        // empty.
        adapter.setNewData(null);
        // Assumes that config's data and article category are non-null whenever config itself is.
        if (config != null && config.getData().getArticleCategory().getMale() != null && config.getData().getArticleCategory().getMale().size() > 0) {
            List<FlexBoxBean> list = new ArrayList<>();
            for (ConfigBean.DataBean.ArticleCategoryBean.MaleBean maleBean : config.getData().getArticleCategory().getMale()) {
                FlexBoxBean flexBoxBean = new FlexBoxBean();
                flexBoxBean.setId(maleBean.getId());
                flexBoxBean.setName(maleBean.getName());
                // Every chip starts unchecked; restoreSelection is what rechecks the stored ids.
                flexBoxBean.setCheck(false);
                list.add(flexBoxBean);
            }
            adapter.setNewData(list);
        }
    }

    /**
     * 选择女性
     */
    private void selectFemale() {
        tvConfirm.setText("确认口味");
        gender = "female";
        ivGirlState.setBackgroundResource(R.mipmap.icon_girl_select_pf);
        ivBoyState.setBackgroundResource(R.mipmap.icon_boy_unselect_pf);
        // Same steps as selectMale for the female list: icons, label, selection and chips are all
        // reset.
        adapter.setNewData(null);
        selectedIds.clear();
        if (config != null && config.getData().getArticleCategory().getFemale() != null && config.getData().getArticleCategory().getFemale().size() > 0) {
            List<FlexBoxBean> list = new ArrayList<>();
            for (ConfigBean.DataBean.ArticleCategoryBean.FemaleBean femaleBean : config.getData().getArticleCategory().getFemale()) {
                FlexBoxBean flexBoxBean = new FlexBoxBean();
                flexBoxBean.setId(femaleBean.getId());
                flexBoxBean.setName(femaleBean.getName());
                flexBoxBean.setCheck(false);
                list.add(flexBoxBean);
            }
            adapter.setNewData(list);
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, HttpResponse result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                if (result.success) {
                    config = (ConfigBean) result.result;
                    // Rebuilds the chips now that config is set, still using the locally saved
                    // gender.
                    applyGender();
                    // Chained after config so that restoreSelection below has items to match
                    // against.
                    presenter.queryHobby(HobbyResponse.class,87002);
                }
                break;
            case 87002:
                if (result.success) {
                    HobbyResponse hobbyResponse = (HobbyResponse) result.result;
                    if (hobbyResponse != null) {
                        HobbyResponse.Data data = hobbyResponse.data;
                        if (data != null) {
                            // Kept so the gender toggles can reapply the stored ids after
                            // rebuilding the list.
                            hobbyData = data;
                            // The server gender wins over the saved one. applyGender needs it to
                            // be non-null, because a switch on a null String throws
                            // NullPointerException.
                            gender = data.gender;
                            applyGender();
                            restoreSelection(hobbyData);
                        }
                    }
                }
                break;
        }
    }

    private HobbyResponse.Data hobbyData;

    private void applyGender() {
        // Strings other than "male" and "female" match no case, so the icons and list stay as they
        // were.
        switch (gender) {
            case "male":
                selectMale();
                break;
            case "female":
                selectFemale();
                break;
        }
    }


    /**
     * 回显已选兴趣并刷新 RecyclerView
     */
    private void restoreSelection(HobbyResponse.Data data) {
        if (data == null) {
            return;
        }
        List<String> categoryIds = data.categoryIdList;
        if (categoryIds == null || categoryIds.isEmpty()) {
            return;
        }

        // There is nothing to match before config has produced chips, for example when the
        // gender's list was empty.
        List<FlexBoxBean> datalist = adapter.getData();
        if (datalist.isEmpty()) {
            return;
        }

        // 按已选 categoryIdList 映射到适配器中的每个 item，设置 check = true
        List<String> selectedTmpIds = new ArrayList<>();
        // Example: stored ids ["3", "", "7", "3"] against chip ids 3, 5, 7 check chips 3 and 7,
        // skip the empty string and keep "3" once. That gives selectedIds ["3", "7"] and the label
        // "确认口味(2/5)".
        for (FlexBoxBean item : datalist) {
            for (String catId : categoryIds) {
                // Chip ids are compared by their String.valueOf text, so "3" matches an id of 3
                // but "03" does not.
                if (!TextUtils.isEmpty(catId) && TextUtils.equals(String.valueOf(item.getId()), catId)) {
                    item.setCheck(true);
                    if (!selectedTmpIds.contains(catId)) {
                        selectedTmpIds.add(catId);
                    }
                }
            }
        }

        // When no stored id matches a chip, selectedIds and the label stay as the gender switch
        // left them: empty and without a count.
        if (!selectedTmpIds.isEmpty()) {
            selectedIds.clear();
            selectedIds.addAll(selectedTmpIds);
            // Setting the same list again makes the adapter redraw with the new check flags.
            adapter.setNewData(datalist);
            tvConfirm.setText("确认口味(" + selectedIds.size() + "/" + MAX_SELECT_COUNT + ")");
        }
    }


    private void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both cases look up the clicked id in the config list at the same position. This
                // works because the chips were built from that list in the same order.
                switch (gender) {
                    case "male": {
                        FlexBoxBean item = (FlexBoxBean) PreferenceActivity.this.adapter.getItem(position);
                        if (item.isCheck()) {
                            // The id is removed in the same string form it was added in, so equals
                            // finds the list entry.
                            selectedIds.remove(config.getData().getArticleCategory().getMale().get(position).getId() + "");
                            item.setCheck(false);
                        } else {
                            // Example: with 5 ids selected, tapping an unchecked chip shows the
                            // limit toast and leaves the chip and the "5/5" label unchanged.
                            // Unchecking one first brings the count to 4/5 and frees a slot.
                            if (selectedIds.size() < MAX_SELECT_COUNT) {
                                selectedIds.add(config.getData().getArticleCategory().getMale().get(position).getId() + "");
                                item.setCheck(true);
                            } else {
                                ToastUtils2.showShort("最多选择" + MAX_SELECT_COUNT + "个！");
                            }
                        }
                        // Redraws only the tapped chip, and runs even when the limit blocked the
                        // change.
                        PreferenceActivity.this.adapter.notifyItemChanged(position);
                        tvConfirm.setText("确认口味(" + selectedIds.size() + "/" + MAX_SELECT_COUNT + ")");
                        break;
                    }
                    case "female": {
                        FlexBoxBean item = (FlexBoxBean) PreferenceActivity.this.adapter.getItem(position);
                        if (item.isCheck()) {
                            // Same toggle rules as the male case, reading ids from the female
                            // list.
                            selectedIds.remove(config.getData().getArticleCategory().getFemale().get(position).getId() + "");
                            item.setCheck(false);
                        } else {
                            if (selectedIds.size() < MAX_SELECT_COUNT) {
                                selectedIds.add(config.getData().getArticleCategory().getFemale().get(position).getId() + "");
                                item.setCheck(true);
                            } else {
                                ToastUtils2.showShort("最多选择" + MAX_SELECT_COUNT + "个！");
                            }
                        }
                        PreferenceActivity.this.adapter.notifyItemChanged(position);
                        tvConfirm.setText("确认口味(" + selectedIds.size() + "/" + MAX_SELECT_COUNT + ")");
                        break;
                    }
                }
            }
        });
        flMale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Rebuilding clears the selection. The stored server ids are then rechecked
                // wherever their ids appear in the new list; a null hobbyData returns at once.
                selectMale();
                restoreSelection(hobbyData);
            }
        });
        flFemale.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectFemale();
                restoreSelection(hobbyData);
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SpUtils.putString(AppConstants.PREFERENCE_GENDER_KEY, gender);
                // Joins the ids with commas in selection order; for example ["3", "7"] gives "3,7"
                // and an empty selection gives "".
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(selectedIds.get(i));
                }
                // The page exits right after sending. The 87003 response has no case in
                // onRequestDataSuccess, so the local copies are stored whatever the update's
                // outcome.
                presenter.updateHobby(HobbyResponse.class, gender, ids.toString(), 87003);
                SpUtils.putString(AppConstants.PREFERENCE_LIST_KEY, ids.toString());
                report(100002);
                exitPage();
            }
        });
    }
}
