/*
 * Tests the taste-preference screen against a local test server. setUp starts the server, saves an
 * empty token before StandInClient.visitor(), and stores a female gender preference; open builds
 * the activity with a "type" extra. The one test seeds a saved hobby on the server and checks that
 * it comes back checked. It then switches to male, picks two categories and confirms. Finally it
 * checks the local preferences, the launched main screen and the hobby the server now holds.
 */
package com.valrovel.cn.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.adapter.FlexAdapter;
import com.valrovel.cn.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.saveToken("");
        StandInClient.visitor();
        // The stored female gender decides which chip list loads first: the four female categories
        // that the test expects to see.
        SpUtils.putString(AppConstants.PREFERENCE_GENDER_KEY, "female");
    }

    private PreferenceActivity open(int type) {
        Intent intent = new Intent().putExtra("type", type);
        // setup() drives the activity through create, start and resume, so its views are laid out
        // before the test looks them up.
        return Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
    }

    @Test
    public void theSavedTasteIsShownAndANewOneReachesTheStandInBeforeTheMainScreen() {
        // Seeds the server-side hobby with female and category 13, which the screen should load
        // and show as checked at position 2.
        StandInClient.post(ApiUrls.HOBBY_UPDATE_URL, "{\"gender\":\"female\",\"categoryIdList\":[\"13\"]}");
        PreferenceActivity page = open(1);
        RecyclerView chips = page.findViewById(R.id.rv_flex);
        FlexAdapter adapter = (FlexAdapter) chips.getAdapter();
        // 古言 现言 幻言 悬疑: the stand-in's 幻言 comes back checked.
        assertTrue(TestSupport.waitFor(() -> adapter.getItemCount() == 4 && adapter.getItem(2).isCheck()));

        // Switching to male reloads the chips. The wait holds until four children are laid out and
        // the first is 玄幻, so the clicks by child index below hit the male list.
        page.findViewById(R.id.fl_male).performClick();
        assertTrue(TestSupport.waitFor(() -> chips.getChildCount() == 4 && adapter.getItem(0).getName().equals("玄幻")));
        // Selecting children 0 and 2 makes two picks, which the confirm label counts against its
        // limit of five.
        chips.getChildAt(0).performClick();
        chips.getChildAt(2).performClick();
        assertEquals("确认口味(2/5)", ((TextView) page.findViewById(R.id.tv_confirm)).getText().toString());
        page.findViewById(R.id.tv_confirm).performClick();

        // Confirming writes the choice locally: gender "male" and the two picked ids joined by a
        // comma, which the test expects to be "1,3".
        assertEquals("male", SpUtils.getString2(AppConstants.PREFERENCE_GENDER_KEY, ""));
        assertEquals("1,3", SpUtils.getString2(AppConstants.PREFERENCE_LIST_KEY, ""));
        // The same click starts MainActivity and finishes this page.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The upload runs asynchronously, so the test polls the server's hobby query until gender
        // reads "male". Only then does it compare the id list, which the server keeps as JSON
        // strings.
        assertTrue(TestSupport.waitFor(() -> StandInClient.get(ApiUrls.HOBBY_QUERY_URL).has("gender")
                && "male".equals(StandInClient.get(ApiUrls.HOBBY_QUERY_URL).get("gender").getAsString())));
        JsonObject hobby = StandInClient.get(ApiUrls.HOBBY_QUERY_URL);
        assertEquals("[\"1\",\"3\"]", hobby.get("categoryIdList").toString());
    }
}
