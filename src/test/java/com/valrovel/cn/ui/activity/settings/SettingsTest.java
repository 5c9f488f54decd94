/*
 * Tests the settings-side screens against a local test server, with a newly registered user for
 * each test. setUp saves that user's token and tearDown logs out. The helpers read a TextView's
 * text, read the data list of a screen's R.id.rv quick adapter, call an API and assert code "0"
 * before returning its data object, and post a chapter comment to get its id. Each test drives a
 * screen through Robolectric, then checks both the visible UI and the server's state through
 * direct API calls with the same token.
 */
package com.valrovel.cn.ui.activity.settings;

import static com.valrovel.cn.ApiCalls.call;
import static com.valrovel.cn.ApiCalls.click;
import static com.valrovel.cn.ApiCalls.toasted;
import static com.valrovel.cn.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.ApiCalls;
import com.valrovel.cn.R;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.ui.activity.login.LoginActivity;
import com.valrovel.cn.util.PublicHttpParams;
import com.valrovel.cn.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Token of the user registered in setUp. Tests pass it to direct API calls to check what the
     * server holds after UI actions.
     */
    private String token;

    @Before
    public void setUp() {
        TestSupport.startServer();
        token = ApiCalls.newUser();
        UserManager.saveToken(token);
    }

    @After
    public void tearDown() {
        // Logging out after each test means the next test starts without this user's login.
        UserManager.userLogout();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<?> rows(Activity a) {
        // Only works on screens whose R.id.rv adapter is a BaseQuickAdapter; on any other screen
        // the cast throws.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private static JSONObject data(String url, String token, String json) {
        JSONObject r = call(url, token, json);
        // The whole response is the assertion message, so a failing call reports the server's
        // reply.
        assertEquals(r.toJSONString(), "0", r.getString("code"));
        return r.getJSONObject("data");
    }

    private static int comment(String token, String content) {
        // The content goes into the JSON unescaped, so it must contain no quotes or backslashes.
        // Every comment lands on chapter 100101, and the server's new commentId is returned.
        return data(ApiUrls.REPLY_CHAPTER_URL, token, "{\"chapterId\":\"100101\",\"content\":\"" + content + "\"}").getIntValue("commentId");
    }

    @Test
    public void logoutReturnsToTheVisitorToken() {
        // The device name includes the user's token, so each run registers a distinct visitor.
        // That visitor token is stored as the one to fall back to after logout.
        String visitor = data(ApiUrls.DEVICE_REGISTER_URL, "", "{\"device\":\"settings-test-" + token + "\"}").getString("token");
        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, visitor);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The account-cancellation row shows only while logged in, which confirms the screen saw
        // the saved token.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cl_cancellation).getVisibility());
        click(a, R.id.tv_logout);
        // Logout asks for confirmation; tv_right in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(a.isFinishing());
        assertFalse(UserManager.isUserLogin());
        // After logout, the shared request headers carry the stored visitor token as x-token.
        assertEquals(visitor, new PublicHttpParams().getHeaders().get("x-token"));
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        // Logging out first gives the visitor layout, where the logout entry is hidden.
        UserManager.userLogout();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        // A 2048-byte file under cacheDir/img gives a nonzero cache size, which the screen shows
        // in KB.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.tv_logout).getVisibility());
        assertTrue(text(a, R.id.tv_cache_size).endsWith("KB"));
        click(a, R.id.cl_cache);
        // Clearing drops the shown size to "0" and deletes the file from disk.
        assertEquals("0", text(a, R.id.tv_cache_size));
        assertFalse(cached.exists());
    }

    @Test
    public void cancellingTheAccountOpensLogin() {
        CancellationActivity a = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        a.findViewById(R.id.btn_continue).performClick();
        // Confirming the dialog starts the cancellation request, which completes asynchronously;
        // hence the wait on the login state.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> !UserManager.isUserLogin()));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The cancelled user's old token is now refused by the server with code 10001.
        assertEquals("10001", call(ApiUrls.USER_CENTER_URL, token, null).getString("code"));
    }

    @Test
    public void newNicknameAndAvatarReachTheServerAndShow() throws Exception {
        // The extras give the info screen an old nickname and an empty avatar to start from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity.class)
                .putExtra("nickname", "old").putExtra("avatar", "");
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class, intent).setup().get();
        click(a, R.id.cl_nickname);
        assertEquals(ChangeNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Robolectric records started activities without launching them, so the rename screen is
        // built by hand. The name is entered with surrounding spaces and is expected back trimmed,
        // both on screen and on the server.
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        ((TextView) change.findViewById(R.id.et)).setText(" 新的昵称 ");
        click(change, R.id.tv_commit);
        // The info screen `a` is still open and must show the new name without being rebuilt.
        assertTrue(waitFor(() -> "新的昵称".equals(text(a, R.id.tv_nickname))));
        assertEquals("新的昵称", data(ApiUrls.USER_CENTER_URL, token, null).getJSONObject("userInfo").getString("nickname"));

        // Granting camera and storage permissions up front means the avatar click goes straight to
        // the chooser dialog with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.iv_avatar);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // dl_select in the chooser starts the picker for a result, which the test then intercepts.
        dialog.findViewById(R.id.dl_select).performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;

        // Writes a real 40x40 PNG so the upload carries valid image bytes.
        File image = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setRealPath(image.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult builds the result extras the screen reads, so the screen
        // handles this file as if the user had picked it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertTrue(waitFor(() -> toasted("头像修改成功")));
        String avatar = data(ApiUrls.USER_CENTER_URL, token, null).getJSONObject("userInfo").getString("avatar");
        // The server stores uploads under /files/avatar/. Downloading the URL and comparing bytes
        // shows the file arrived unchanged.
        assertTrue(avatar, avatar.contains("/files/avatar/"));
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), served.body().bytes());
        }
    }

    @Test
    public void messagesCountAndListWhatOthersDid() {
        // A second user likes this user's comment once and replies to it once, giving one unread
        // like and one unread reply.
        String other = ApiCalls.newUser();
        int id = comment(token, "我的评论");
        data(ApiUrls.LIKES_URL, other, "{\"commentId\":\"" + id + "\"}");
        data(ApiUrls.REPLY_COMMENT_URL, other, "{\"commentId\":\"" + id + "\",\"content\":\"说得好\"}");

        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity a = screen.get();
        // Counts load asynchronously; once the like count shows, the other counts are read
        // straight away.
        assertTrue(waitFor(() -> "1".equals(text(a, R.id.tv_like_num))));
        assertEquals("1", text(a, R.id.tv_comment_num));
        assertEquals("1", text(a, R.id.tv_system_num));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_like_num).getVisibility());

        click(a, R.id.cl_like);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The likes list is built from the intent the messages screen started, so it gets the same
        // extras.
        UnreadActivity likes = Robolectric.buildActivity(UnreadActivity.class, next).setup().get();
        assertTrue(waitFor(() -> rows(likes).size() == 1));
        // Opening the likes list marks likes as read on the server, while the comment count stays
        // at 1.
        assertTrue(waitFor(() -> data(ApiUrls.UNREAD_MESSAGE_URL, token, null).getIntValue("likesNum") == 0));
        assertEquals(1, data(ApiUrls.UNREAD_MESSAGE_URL, token, null).getIntValue("commentNum"));
        // Back on the messages screen, the read list's badge is gone.
        screen.pause().resume();
        // Pausing and resuming reloads the badges: the like badge hides, and the unread comment
        // badge stays.
        assertTrue(waitFor(() -> a.findViewById(R.id.tv_like_num).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_comment_num).getVisibility());
    }

    @Test
    public void bookRequestIsAcceptedAndAnsweredInOtherMessages() {
        FindingBookActivity a = Robolectric.buildActivity(FindingBookActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_key)).setText("修仙");
        // With only a keyword and no book name, commit just shows a toast and sends nothing.
        click(a, R.id.tv_commit);
        assertTrue(toasted("请输入书名"));
        ((TextView) a.findViewById(R.id.et_name)).setText("不存在的书");
        click(a, R.id.tv_commit);
        // With a name filled in, the request succeeds, the screen finishes and a success toast
        // shows.
        assertTrue(waitFor(a::isFinishing));
        assertTrue(toasted("操作成功"));

        OtherMessageActivity other = Robolectric.buildActivity(OtherMessageActivity.class).setup().get();
        // The accepted request then appears as one row in other messages and one in system
        // messages.
        assertTrue(waitFor(() -> rows(other).size() == 1));
        SystemMessageActivity system = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        assertTrue(waitFor(() -> rows(system).size() == 1));
    }

    @Test
    public void myCommentsListAndDelete() {
        comment(token, "第一条");
        comment(token, "第二条");
        CommentHistroyActivity a = Robolectric.buildActivity(CommentHistroyActivity.class).setup().get();
        // Both comments posted through the API are listed, so the empty-state view stays hidden.
        assertTrue(waitFor(() -> rows(a).size() == 2));
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_data).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv);
        // The first row must be bound before its delete button can be clicked.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        assertTrue(waitFor(() -> rows(a).size() == 1));
        assertTrue(toasted("删除成功!"));
        // The server's own comment list also shrinks to one, not just the screen's.
        assertEquals(1, data(ApiUrls.COMMENT_LIST_URL, token, null).getJSONArray("list").size());
    }

    @Test
    public void aboutShowsTheServersContacts() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The QQ line fills once the about data loads; waiting on it comes before the company name
        // is read.
        assertTrue(waitFor(() -> text(a, R.id.tv_qq).startsWith("客服QQ:")));
        assertEquals("示例小说工作室", text(a, R.id.tv_company));
    }
}
