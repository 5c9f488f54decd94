/*
 * Checks the ranking screens against the ranking-detail endpoint the app calls. A RankActivity
 * card leads to RankDetailActivity, which shows the first three results in top slots and the rest
 * in its list, and FxActivity's daily blocks reload on pull to refresh. Expected data is fetched
 * directly through StandInClient with the query the screen should send, so the tests compare order
 * and values taken from the response rather than fixed titles.
 */
package com.valrovel.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.adapter.RankDetailAdapter;
import com.valrovel.cn.adapter.RankListAdapter;
import com.valrovel.cn.bean.RankDetailListBean;
import com.valrovel.cn.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
    }

    @Test
    public void aRankingCardOpensItsDetailListedInTheRankingsOrder() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class);
        // Type 2 opens the channel whose first card is the daily popular ranking and whose card
        // passes gender female.
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, start.putExtra("type", 2)).setup().get();
        RecyclerView cards = rank.findViewById(R.id.rv);
        RecyclerView blocks = rank.findViewById(R.id.rv1);
        // The cards and the block list load separately, so the wait covers both before the first
        // card is clicked.
        assertTrue(TestSupport.waitFor(() -> cards.getChildCount() > 0 && ((JxListAdapter) blocks.getAdapter()).getItemCount() > 0));
        RankListAdapter rankAdapter = (RankListAdapter) cards.getAdapter();
        assertEquals("daily_popular_num", rankAdapter.getItem(0).getOrder());
        cards.getChildAt(0).performClick();
        Intent next = shadowOf(rank).getNextStartedActivity();
        assertEquals("female", next.getStringExtra("gender"));

        // The detail screen is built from the card's intent, so the gender and order it carries
        // decide which page the screen requests.
        RankDetailActivity detail = Robolectric.buildActivity(RankDetailActivity.class, next).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        RankDetailAdapter adapter = (RankDetailAdapter) rv.getAdapter();
        assertTrue(TestSupport.waitFor(() -> adapter.getItemCount() > 0));
        // The expected page uses gender female, order daily_popular_num and the first page of ten,
        // matching the card's choice.
        JsonArray expected = StandInClient.get(ApiUrls.RANKING_DETAIL_URL
                + "?gender=female&order=daily_popular_num&pageNum=1&pageSize=10").getAsJsonArray("list");
        // Response items 0 and 2 fill the first and third top slots.
        assertEquals(expected.get(0).getAsJsonObject().get("articleName").getAsString(),
                ((TextView) detail.findViewById(R.id.tv_name_top1)).getText().toString());
        assertEquals(expected.get(2).getAsJsonObject().get("articleName").getAsString(),
                ((TextView) detail.findViewById(R.id.tv_name_top3)).getText().toString());
        List<RankDetailListBean.DataBean.ListBean> rows = adapter.getData();
        // The adapter holds only the items after the top three, in response order: with ten
        // results it has seven rows, the first being response item 3.
        assertEquals(expected.size() - 3, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(expected.get(i + 3).getAsJsonObject().get("articleId").getAsInt(), rows.get(i).getArticleId());
        }
    }

    @Test
    public void eachRowShowsTheCountItsRankingIsSortedBy() {
        // Opened without gender, so the expected query carries only order and paging.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RankDetailActivity.class).putExtra("order", "daily_collect_num");
        RankDetailActivity detail = Robolectric.buildActivity(RankDetailActivity.class, start).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() > 0));
        JsonArray expected = StandInClient.get(ApiUrls.RANKING_DETAIL_URL
                + "?order=daily_collect_num&pageNum=1&pageSize=10").getAsJsonArray("list");
        // Response item 3 is the first adapter row, because the first three go to the top slots;
        // its daily collect count is formatted by StringUtil.getWanNum and given a fixed suffix.
        String collected = expected.get(3).getAsJsonObject().get("dailyCollectNum").getAsString();
        assertEquals(StringUtil.getWanNum(collected) + "飙升值",
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_renqi)).getText().toString());
    }

    @Test
    public void theDailyListShowsTheChannelsBlocks() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FxActivity.class);
        // Type 1 picks the channel whose last block title is checked.
        FxActivity fx = Robolectric.buildActivity(FxActivity.class, start.putExtra("type", 1)).setup().get();
        JxListAdapter adapter = (JxListAdapter) ((RecyclerView) fx.findViewById(R.id.rv)).getAdapter();
        assertTrue(TestSupport.waitFor(() -> adapter.getItemCount() > 0));
        assertEquals(View.GONE, fx.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("女生每日必读", adapter.getItem(adapter.getItemCount() - 1).getTitle());

        // Pulling to refresh reloads the same channel's daily list.
        adapter.setNewData(null);
        View srf = fx.findViewById(R.id.srf);
        TestSupport.drag(srf, 10, srf.getHeight());
        assertTrue(TestSupport.waitFor(() -> adapter.getItemCount() > 0));
        assertEquals("女生每日必读", adapter.getItem(adapter.getItemCount() - 1).getTitle());
    }
}
