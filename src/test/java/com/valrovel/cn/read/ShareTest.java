package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.model.NovelBean;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.view.LocalShareDialog;
import com.valrovel.cn.widget.ShareWxDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private NovelDetailActivity detail;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
        detail = NovelDetailTest.open(1014);
        TextView title = detail.findViewById(R.id.detail_title);
        assertTrue(TestSupport.waitFor(() -> title.getText().length() > 0));
    }

    @Test
    public void aLocalShareCopiesTheTextToTheClipboard() {
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("《绣坊里的小掌柜》", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ReadUtils.getDetail(detail, 1014).getArticleShareLocal().getDesc(), clipboard.getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aThirdPartyShareOffersWeChatAndHandsTheLinkToItsSdk() {
        // The stand-in's books share locally; the third-party branch is taken with the same book
        // set to that type, as the server may send it.
        NovelBean.DataBean data = ReadUtils.getDetail(detail, 1014);
        data.setArticleShareType("thirdParty");
        View view = detail.getLayoutInflater().inflate(R.layout.layout_local_share_dialog, null);
        new LocalShareDialog(detail, 0, 0, view, R.style.DialogTheme, data).show();
        view.findViewById(R.id.tv_share).performClick();

        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ShareWxDialog);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.dl_photograph).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.dl_select).getVisibility());
        picker.findViewById(R.id.dl_photograph).performClick();
        assertFalse(picker.isShowing());
        // With no WeChat installed the SDK declines the request: no screen opens and nothing fails.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse("分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
